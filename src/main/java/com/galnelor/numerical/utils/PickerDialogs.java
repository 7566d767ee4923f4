/*
 * Shows date, hour-minute and 12-hour AM/PM pickers as dialogs attached to the activity's content
 * view, using the pickerview library. Each show method builds a new picker and stores it in a
 * static field. The custom layout's buttons reach that picker through the static getters. Confirm
 * calls returnData and then dismiss, which delivers the selection to the PickerListener; cancel
 * only dismisses. showDatePicker and showHourMinutePicker share timePicker, so the later call
 * replaces the stored reference.
 */
package com.galnelor.numerical.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnelor.numerical.R;
import com.galnelor.numerical.base.CareApplication;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerDialogs {
    /**
     * Button handlers read this field when clicked instead of capturing the picker.
     */
    @SuppressLint("StaticFieldLeak")
    public static TimePickerView timePicker;
    public static TimePickerView getTimePicker() {
        return timePicker;
    }

    @SuppressLint("StaticFieldLeak")
    public static OptionsPickerView<String> optionsPicker;
    /**
     * onTimeSelect is fired by the date and hour-minute pickers. onOptionsSelect is fired by the
     * AM/PM picker with an "HH: mm" string and the chosen AM/PM label.
     */
    public interface PickerListener {
        void onTimeSelect(Date date, View v);
        void onOptionsSelect(String time, String amPm, View v);
    }

    /**
     * initialCalendar sets the date the wheels open on.
     */
    public static void showDatePicker(Activity activity, Calendar initialCalendar, PickerListener listener) {
        timePicker = null;

        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout must contain btnCancel and btnSubmit, or these casts yield
                // null buttons.
                Button closeButton = (Button) v.findViewById(R.id.btnCancel);
                Button okButton = (Button) v.findViewById(R.id.btnSubmit);
                closeButton.setText(activity.getString(R.string.cancel));
                okButton.setText(activity.getString(R.string.confirm));

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the library call the OnTimeSelectListener with the
                        // current wheel values. Dismissing afterwards delivers the result before
                        // the dialog closes.
                        getTimePicker().returnData();
                        getTimePicker().dismiss();
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimePicker().dismiss();
                    }
                });
            }
        })
                // year, month and day only
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(initialCalendar)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)

                .isDialog(true)
                .setLabel("", "", "", "", "", "")
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The picker is shown only after build, with the static field already set, so the button
        // handlers find it.
        timePicker.show();
    }

    public static OptionsPickerView<String> getOptionsPicker() {
        return optionsPicker;
    }
    /**
     * Converts the 24-hour time to wheel indices. For example, 15:07 gives hour 3, minute 7, amPm
     * 1; 12:00 gives hour 0, amPm 1; 0:30 gives hour 0, amPm 0.
     */
    public static void showAmPmTimePicker(Activity activity, Calendar initialCalendar, PickerListener listener) {

        int hour = initialCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = initialCalendar.get(Calendar.MINUTE);
        int amPm = 0;
        if (hour >= 12) {
            hour -= 12;
            amPm = 1;
        }

        // Two-digit labels "00" to "11". Index equals value, so the converted hour selects its
        // label directly.
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        // Labels "00" to "59", indexed by the minute value.
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(String.valueOf(i));
            }
        }

        // Index 0 holds the shangwu string and index 1 the xiawu string, matching the amPm value
        // computed above.
        List<String> amPmList = Arrays.asList(CareApplication.getAppContext().getString(R.string.shangwu), CareApplication.getAppContext().getString(R.string.xiawu));
        optionsPicker = null;
        optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indices map back through the same lists: options 3, 7, 1 give "03: 07" and the
                // second label. The colon is followed by a space.
                listener.onOptionsSelect(hours.get(options1) + ": " + minutes.get(options2),amPmList.get(options3),v);
                //返回的分别是三个级别的选中位置
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button closeButton = (Button) v.findViewById(R.id.btnCancel);
                Button okButton = (Button) v.findViewById(R.id.btnSubmit);
                closeButton.setText(activity.getString(R.string.cancel));
                okButton.setText(activity.getString(R.string.confirm));

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData here triggers the OnOptionsSelectListener above.
                        getOptionsPicker().returnData();
                        getOptionsPicker().dismiss();
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOptionsPicker().dismiss();
                    }
                });
            }
        })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)
                .isDialog(true)
                .setSubmitText(activity.getString(R.string.confirm))
                .setCancelText(activity.getString(R.string.cancel))
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // Three independent wheels, not linked ones. The lists must be loaded before
        // setSelectOptions so its indices refer to them.
        optionsPicker.setNPicker(hours, minutes,amPmList);
        optionsPicker.setSelectOptions(hour,minute,amPm);
        optionsPicker.show();
    }



    /**
     * Same flow as showDatePicker, but only the hour and minute wheels are shown; the selection
     * arrives as a Date through onTimeSelect.
     */
    public static void showHourMinutePicker(Activity activity, Calendar initialCalendar, PickerListener listener) {
        timePicker = null;
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSelect(date, v);

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button closeButton = (Button) v.findViewById(R.id.btnCancel);
                Button okButton = (Button) v.findViewById(R.id.btnSubmit);
                closeButton.setText(activity.getString(R.string.cancel));
                okButton.setText(activity.getString(R.string.confirm));

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same order as the date picker: return the data first, then dismiss.
                        getTimePicker().returnData();
                        getTimePicker().dismiss();
                    }
                });
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimePicker().dismiss();
                    }
                });
            }
        })
                // hour and minute only
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDate(initialCalendar)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0F)

                .isDialog(true)
                .setLabel("", "", "", "", "", "")
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        timePicker.show();
    }
}
