// Stand-in for contrarywind WheelView (Android-PickerView's wheelview, not served here): the wheel the pickers use.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items with an optional label after the current one. Dragging moves it; on release
 * it settles on the nearest item and tells its OnItemSelectedListener.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<Object> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVisibleCount = 5;
    private float mLineSpacing = 2.0f;
    private String mLabel;
    private int mCurrent;
    private float mOffset;
    private float mLastY;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mLinePaint.setColor(0xFFD5D5D5);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mCurrent = Math.max(0, Math.min(mCurrent, mItems.size() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacing = multiplier;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * (1 + mLineSpacing / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.round(mTextPaint.getTextSize() * 4), widthMeasureSpec),
                resolveSize(Math.round(itemHeight() * mVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mItems.size(); i++) {
            float y = centerY + (i - mCurrent) * h + mOffset;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            boolean current = Math.abs(y - centerY) < h / 2f;
            mTextPaint.setColor(current ? 0xFF25C68A : 0xFF9E9E9E);
            String text = String.valueOf(mItems.get(i));
            if (current && mLabel != null && !mLabel.isEmpty()) {
                text = text + mLabel;
            }
            canvas.drawText(text, cx, y + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mLinePaint);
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
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the nearest item. The library's wheel
                // keeps moving after a fling and then eases onto an item, but this stub has no
                // fling or settling animation.
                int index = Math.max(0, Math.min(mItems.size() - 1, mCurrent - Math.round(mOffset / itemHeight())));
                boolean changed = index != mCurrent;
                mCurrent = index;
                mOffset = 0;
                invalidate();
                if (changed && mListener != null) {
                    mListener.onItemSelected(index);
                }
                return true;
            default:
                return true;
        }
    }
}
