// Stand-in for haibin CalendarView's CalendarLayout (com.haibin:calendarview, not served here): a vertical container.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stacks a CalendarView over its content. With the layout attribute calendar_show_mode = only_week_view
 * its CalendarView shows one week.
 */
public class CalendarLayout extends LinearLayout {
    private final boolean mOnlyWeek;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String mode = CalendarView.attr(attrs, "calendar_show_mode");
        mOnlyWeek = "only_week_view".equals(mode) || "1".equals(mode);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mOnlyWeek && child instanceof CalendarView) {
            ((CalendarView) child).setWeekMode(true);
        }
    }
}
