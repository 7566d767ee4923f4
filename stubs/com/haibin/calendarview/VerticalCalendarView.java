// Stand-in for the vertical CalendarView of haibin CalendarView's vertical fork (not served here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The week-day header over a vertically scrolling list of months. Selection, scheme dates and week
 * start work as in CalendarView; scrolling moves the list to the month of the day.
 */
public class VerticalCalendarView extends CalendarView {
    VerticalMonthRecyclerView mMonthList;
    OnVerticalItemInitializeListener mItemListener;

    public VerticalCalendarView(Context context) {
        super(context);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void onCreateContent() {
        mMonthList = new VerticalMonthRecyclerView(getContext(), this);
        addView(mMonthList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        showPage(mSelected);
    }

    @Override
    void setWeekMode(boolean weekMode) {
    }

    public void setOnVerticalItemInitialize(OnVerticalItemInitializeListener listener) {
        mItemListener = listener;
        update();
    }

    @Override
    void showPage(Calendar day) {
        if (mMonthList != null) {
            mMonthList.scrollToMonth(day.getYear(), day.getMonth());
        }
    }

    @Override
    public void update() {
        if (mMonthList != null && mMonthList.getAdapter() != null) {
            mMonthList.getAdapter().notifyDataSetChanged();
        }
    }

    /** Previous / next month in the list. */
    @Override
    public void scrollToPre() {
        mMonthList.scrollBy(-1);
    }

    @Override
    public void scrollToNext() {
        mMonthList.scrollBy(1);
    }
}
