// Stand-in for haibin CalendarView's BaseView (com.haibin:calendarview, not served here): what MonthView/WeekView share.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Paints, cell size and tap handling shared by the month grid and the week strip. The subclass hooks
 * draw each cell; the owning CalendarView keeps the selected day and the scheme dates.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFFE5484D);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mDelegate;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(textSize);
        }
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF7155F2);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFF25C68A);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        return p;
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    int itemHeight() {
        return mDelegate != null ? mDelegate.mItemHeight : Math.round(64 * getResources().getDisplayMetrics().density);
    }

    /** Sets the cell size and text baseline from the current view size. */
    void prepare() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = itemHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
    }

    boolean isSelected(Calendar day) {
        return mDelegate != null && day.equals(mDelegate.mSelected);
    }

    boolean hasScheme(Calendar day) {
        return mDelegate != null && mDelegate.mSchemes.containsKey(day.toString());
    }

    static Calendar cell(int year, int month, int day, boolean currentMonth) {
        Calendar c = Calendar.of(year, month, day);
        c.setCurrentDay(c.equals(Calendar.today()));
        c.setCurrentMonth(currentMonth);
        return c;
    }

    /** The day under a tap at (x, y), or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    performClick();
                    if (mItemWidth == 0) {
                        prepare();
                    }
                    Calendar day = dayAt(event.getX(), event.getY());
                    if (day != null && mDelegate != null) {
                        mDelegate.select(day, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
