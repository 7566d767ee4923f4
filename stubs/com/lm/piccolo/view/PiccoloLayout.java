// Stand-in for Piccolo's PiccoloLayout (com.lm.piccolo skeleton library, not served here): a shimmering placeholder layout.
package com.lm.piccolo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its children; while shining, a light band sweeps across them every SWEEP_MS. The band is
 * redrawn only while the layout is drawn, so a hidden or detached layout does no work.
 */
public class PiccoloLayout extends FrameLayout {
    private static final long SWEEP_MS = 1200;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShining;

    public PiccoloLayout(Context context) {
        this(context, null);
    }

    public PiccoloLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setShining(boolean shining) {
        mShining = shining;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        if (!mShining || width == 0) {
            return;
        }
        float band = width / 2f;
        float x = (SystemClock.uptimeMillis() % SWEEP_MS) / (float) SWEEP_MS * (width + band) - band;
        mPaint.setShader(new LinearGradient(x, 0, x + band, 0, new int[]{0x00FFFFFF, 0x99FFFFFF, 0x00FFFFFF},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(x, 0, x + band, getHeight(), mPaint);
        postInvalidateOnAnimation();
    }
}
