// Stand-in for gzuliyujiang WheelView (AndroidPicker WheelView, not served here): only the members this app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: five rows with the current item in the middle between two lines.
 * Dragging moves it; on release it settles on the nearest item and reports it to the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final List<Object> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private int mPosition;
    private float mOffset;
    private float mLastY;
    private OnWheelChangedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setData(List<?> data) {
        mItems.clear();
        if (data != null) {
            mItems.addAll(data);
        }
        mPosition = Math.max(0, Math.min(mPosition, mItems.size() - 1));
        invalidate();
    }

    /** Moves to the first item equal to value; a value not in the data leaves the wheel where it is. */
    public void setDefaultValue(Object value) {
        int index = mItems.indexOf(value);
        if (index >= 0) {
            mPosition = index;
            invalidate();
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.round(mTextPaint.getTextSize() * 4), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mItems.size(); i++) {
            float y = centerY + (i - mPosition) * mItemHeight + mOffset;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            boolean current = Math.abs(y - centerY) < mItemHeight / 2f;
            mTextPaint.setColor(current ? 0xFF25C68A : 0xFF9E9E9E);
            canvas.drawText(String.valueOf(mItems.get(i)), cx, y + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, 1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                if (mListener != null) {
                    mListener.onWheelScrolled(this, Math.round(mOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps at once to the nearest item, with no fling, so the
                // scroll state goes from dragging straight to idle. The library's wheel keeps
                // scrolling after a fling before it comes to rest.
                int position = Math.max(0, Math.min(mItems.size() - 1, mPosition - Math.round(mOffset / mItemHeight)));
                boolean changed = position != mPosition;
                mPosition = position;
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, 0);
                    if (changed) {
                        mListener.onWheelSelected(this, position);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
