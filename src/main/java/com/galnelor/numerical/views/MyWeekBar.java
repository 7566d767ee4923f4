/*
 * Week header whose child TextViews, inflated from my_week_bar, are relabelled whenever the week
 * start changes, using a fixed seven-string list that getWeekLabel rotates.
 */
package com.galnelor.numerical.views;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.galnelor.numerical.R;

public class MyWeekBar extends WeekBar {
    public int textColor;

    public MyWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.my_week_bar, this, true);
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        // Every child is cast to TextView, so the layout must hold only TextViews, and at most
        // seven, since getWeekLabel indexes a seven-entry array.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekLabel(i, weekStart));
        }
    }

    public final String getWeekLabel(int i, int weekStart) {
        String[] week = new String[]{getContext().getString(R.string.week07),
                getContext().getString(R.string.week01),
                getContext().getString(R.string.week02),
                getContext().getString(R.string.week03),
                getContext().getString(R.string.week04),
                getContext().getString(R.string.week05),
                getContext().getString(R.string.week06),};

        // Entry 0 is week07 and entries 1 to 6 are week01 to week06. weekStart 1 uses i directly;
        // 2 shifts forward, wrapping i = 6 to entry 0; any other value shifts back, so i = 0 gives
        // week06.
        if (weekStart == 1) {
            return week[i];
        } else if (weekStart == 2) {
            return week[i== 6? 0 : i + 1];
        } else {
            return week[i == 0 ? 6 : i - 1];
        }

    }

    @Override
    public void onDateSelected(Calendar calendar, int launcher, boolean m) {

    }

}
