// Stand-in for bigkoo Android-PickerView's TimePickerView (not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year (1900-2100), month, day, hour, minute and second wheels from the custom layout; setType hides
 * wheels, hidden ones keep the value of setDate. returnData() reports the date on the wheels.
 */
public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final WheelView[] mWheels;

    public TimePickerView(PickerOptions options) {
        super(options);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        mWheels = new WheelView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            WheelView wheel = mContentView.findViewById(ids[i]);
            wheel.setItems(numbers(ranges[i][0], ranges[i][1], i >= 3));
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int year = Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR)));
        mWheels[0].setCurrentItem(year - START_YEAR);
        mWheels[1].setCurrentItem(date.get(Calendar.MONTH));
        updateDays();
        mWheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        mWheels[5].setCurrentItem(date.get(Calendar.SECOND));
        mWheels[0].setOnItemSelectedListener(index -> updateDays());
        mWheels[1].setOnItemSelectedListener(index -> updateDays());
        initCustomLayout();
    }

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits && i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    /** The day wheel holds the days of the month on the year and month wheels. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), 1);
        int current = mWheels[2].getCurrentItem();
        mWheels[2].setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), false));
        mWheels[2].setCurrentItem(current);
    }

    /** Reports the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(START_YEAR + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), mWheels[2].getCurrentItem() + 1,
                    mWheels[3].getCurrentItem(), mWheels[4].getCurrentItem(), mWheels[5].getCurrentItem());
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
