// Stand-in for haibin CalendarView's WeekBar (com.haibin:calendarview, not served here): the weekday header and its hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The header above the days. It starts empty; a subclass fills it (e.g. by inflating its labels) and
 * is told the week start (1 = Sunday, 2 = Monday, 7 = Saturday) and each selected day.
 */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }

    /** Called when the calendar's first day of the week changes, and once at start. */
    protected void onWeekStartChange(int weekStart) {
    }

    /** Called when a day is selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }
}
