// Stand-in for SmartTable's FontStyle (com.github.huangyanbin:SmartTable, not served here): only the members this app calls.
package com.bin.david.form.data.style;

import android.graphics.Paint;

/** Text size (px) and colour of table text. */
public class FontStyle {
    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
