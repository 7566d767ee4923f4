// Stand-in for haibin CalendarView's WeekView (com.haibin:calendarview, not served here): the one-week strip and its draw hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Draws the seven days of one week in a row, calling the same hooks as MonthView without a row offset.
 * Days outside the selected day's month count as other-month days.
 */
public class WeekView extends BaseView {
    private Calendar mFirstDay = Calendar.today();

    public WeekView(Context context) {
        super(context);
    }

    void setup(Calendar firstDay) {
        mFirstDay = firstDay;
        invalidate();
    }

    Calendar getFirstDay() {
        return mFirstDay;
    }

    private Calendar dayOf(int i) {
        Calendar d = mFirstDay.plusDays(i);
        Calendar anchor = mDelegate != null ? mDelegate.mSelected : Calendar.today();
        return cell(d.getYear(), d.getMonth(), d.getDay(), d.getYear() == anchor.getYear() && d.getMonth() == anchor.getMonth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(itemHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** The strip fills its height: a calendar taller than the week bar plus one row gives taller cells. */
    @Override
    int itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height > 0 ? height : super.itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepare();
        for (int i = 0; i < 7; i++) {
            int x = getPaddingLeft() + i * mItemWidth;
            Calendar day = dayOf(i);
            boolean selected = isSelected(day);
            boolean scheme = hasScheme(day);
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, scheme);
            if (scheme && drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, scheme, selected);
        }
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth <= 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        return col < 0 || col > 6 ? null : dayOf(col);
    }

    /** Draws the selected day's background; returning true also draws its scheme mark. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    /** Draws the mark of a day given by setSchemeDate. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    /** Draws the day number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : !calendar.isCurrentMonth() ? mOtherMonthTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }
}
