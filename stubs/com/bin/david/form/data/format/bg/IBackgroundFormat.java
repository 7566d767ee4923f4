// Stand-in for SmartTable's IBackgroundFormat (com.github.huangyanbin:SmartTable, not served here).
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws the background of a table area (e.g. the column title row) into rect. */
public interface IBackgroundFormat {
    void drawBackground(Canvas canvas, Rect rect, Paint paint);
}
