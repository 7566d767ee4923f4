// Stand-in for haibin CalendarView's MonthView (com.haibin:calendarview, not served here): the month grid and its draw hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws one month as a grid of weeks (first column = the calendar's week start). For each day it calls
 * onDrawSelected (selected day), onDrawScheme (marked day, unless a selected day's hook returned false)
 * and onDrawText; subclasses override these hooks.
 */
public class MonthView extends BaseView {
    private int mYear = Calendar.today().getYear();
    private int mMonth = Calendar.today().getMonth();

    public MonthView(Context context) {
        super(context);
    }

    void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        requestLayout();
        invalidate();
    }

    private int offset() {
        int weekStart = mDelegate != null ? mDelegate.mWeekStart : 1;
        return (Calendar.of(mYear, mMonth, 1).getWeek() - weekStart + 7) % 7;
    }

    private int rows() {
        return (offset() + Calendar.daysInMonth(mYear, mMonth) + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(rows() * itemHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        int offset = offset();
        int days = Calendar.daysInMonth(mYear, mMonth);
        for (int d = 1; d <= days; d++) {
            int index = offset + d - 1;
            int x = getPaddingLeft() + (index % 7) * mItemWidth;
            int y = getPaddingTop() + (index / 7) * mItemHeight;
            Calendar day = cell(mYear, mMonth, d, true);
            boolean selected = isSelected(day);
            boolean scheme = hasScheme(day);
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, y, scheme);
            if (scheme && drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, scheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        int d = row * 7 + col - offset() + 1;
        if (col < 0 || col > 6 || d < 1 || d > Calendar.daysInMonth(mYear, mMonth)) {
            return null;
        }
        return cell(mYear, mMonth, d, true);
    }

    /** Draws the selected day's background; returning true also draws its scheme mark. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    /** Draws the mark of a day given by setSchemeDate. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    /** Draws the day number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }
}
