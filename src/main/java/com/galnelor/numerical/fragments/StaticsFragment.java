/*
 * Shows weekly statistics for stored BloodPress records: for one week at a time it shows the max,
 * min and average of the shousuoya, shouzhangya and maibo fields from HealthRecordRepository,
 * plots seven daily averages in a BloodPressView, and lists up to three records below. refreshData
 * is the entry point, called when the view is created and on two EventBus events. It either shows
 * the empty view or calls showWeek(null) and then fillHistoryItems. showWeek stores the shown
 * range in weekStart and weekEnd, which the arrow buttons, chart swipes and the date-type event
 * read back. Add and edit taps share an addOrEdit preference that alternates between an
 * interstitial path and a direct launch.
 */
package com.galnelor.numerical.fragments;

import ads.interstitial.AdRequestCallback;
import ads.interstitial.InterstitialHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnelor.numerical.R;
import com.galnelor.numerical.activities.AddBloodPressActivity;
import com.galnelor.numerical.activities.OutReportActivity;
import com.galnelor.numerical.base.CareFragment;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.HistoryAllEvent;
import com.galnelor.numerical.bean.RefreshBloodPressEvent;
import com.galnelor.numerical.bean.RefreshDateTypeEvent;
import com.galnelor.numerical.bean.RefreshWeekStartEvent;
import com.galnelor.numerical.databinding.FragmentStaticsBinding;
import com.galnelor.numerical.databinding.HistoryItemBinding;
import com.galnelor.numerical.views.BloodPressView;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.DateUtils;
import com.galnelor.numerical.utils.HealthRecordRepository;

/**
 * One instance handles clicks for all six buttons and touches on the scroll view, so onClick
 * branches on the view id and onTouch on the touch position.
 */
public class StaticsFragment extends CareFragment implements View.OnClickListener, View.OnTouchListener {
    public FragmentStaticsBinding binding;
    /**
     * Parallel to chartData: showWeek clears both and then appends exactly seven entries, one per
     * day, with 0 for a day that has no records.
     */
    public List<Integer> pulseValues = new ArrayList<>();

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Set only by showWeek; the arrows, swipes and onRefreshDateType all work from this value.
     */
    public Date weekStart;
    public Date weekEnd;
    /**
     * Reassigned by refreshData and repeatedly by showWeek, so after showWeek returns it holds
     * only the last day's query, not the whole week.
     */
    public RealmResults<BloodPress> bloodPresses;

    public static StaticsFragment newInstance() {
        return new StaticsFragment();
    }

    @Nullable
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // binding must be assigned before refreshData below, which dereferences it.
        binding = FragmentStaticsBinding.inflate(inflater, container, false);

        binding.lyAdd.setOnClickListener(this);
        binding.lyAdd1.setOnClickListener(this);
        binding.lastWeek.setOnClickListener(this);
        binding.nextWeek.setOnClickListener(this);
        binding.outReport.setOnClickListener(this);
        binding.chakanquanbu.setOnClickListener(this);
        binding.scrollView.setOnTouchListener(this);
        // The empty view swallows all touches so nothing beneath it reacts.
        binding.emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        refreshData();
        return binding.getRoot();
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void fillHistoryItems() {
        // Clears earlier rows so repeated refreshes do not stack duplicates.
        binding.layoutHistoryItem.removeAllViews();

        // Null bounds fetch every record; rows follow the repository's order and the loop keeps
        // the first three.
        final List<BloodPress> records = HealthRecordRepository.getInstance().getBloodPresses(
                null, null);
        // With 5 records this adds rows for indexes 0 to 2; with 2 records the loop breaks at i =
        // 2.
        for (int i = 0; i < 3; i++) {
            if (i >= records.size())
                break;
            final HistoryItemBinding itemBinding = HistoryItemBinding.inflate(LayoutInflater.from(getContext()));
            // A spDateType of 1 selects day-first dates, so a record is shown as 05/03/2024
            // instead of 2024/03/05.
            if (AppPreferences.getInstance().getInt("spDateType") == 1){
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                itemBinding.dateText.setText(format.format(new Date(records.get(i).getDateTime())));
            }else {
                itemBinding.dateText.setText(dateFormat.format(new Date(records.get(i).getDateTime())));
            }
            itemBinding.systolicText.setText(String.valueOf(records.get(i).getShousuoya()));
            itemBinding.diastolicText.setText(String.valueOf(records.get(i).getShouzhangya()));
            itemBinding.pulseText.setText(String.valueOf(records.get(i).getMaibo()));
            itemBinding.remarkText.setText(records.get(i).getRemark());
            // A final copy of i is needed because the click listener reads records only when the
            // row is tapped.
            final int index = i;
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AddBloodPressActivity.class);
                    intent.putExtra("bloodpress", records.get(index));
                    // addOrEdit flips on every add or edit tap. Starting from false, the first tap
                    // launches directly and sets it true; the second tries the interstitial and
                    // sets it false again.
                    if (AppPreferences.getInstance().getBoolean("addOrEdit")){
                        InterstitialHelper.getInstance().show(getActivity(), 112, new AdRequestCallback() {
                            @Override
                            public void onResult(boolean value) {
                                // A true result stores pendingActivity; a false one marks
                                // AddBloodPressActivity handled at once. Both then reset the flag
                                // and start the activity with hasInter set to the result.
                                if (value){
                                    pendingActivity = "AddBloodPressActivity";
                                } else {
                                    AppState.getInstance().markHandled("AddBloodPressActivity");
                                }
                                AppPreferences.getInstance().saveBoolean("addOrEdit", false);
                                intent.putExtra("hasInter", value);
                                startActivity(intent);
                            }
                        });
                    }else {
                        AppState.getInstance().markHandled("AddBloodPressActivity");
                        AppPreferences.getInstance().saveBoolean("addOrEdit", true);
                        intent.putExtra("hasInter", false);
                        startActivity(intent);
                    }
                }
            });
            binding.layoutHistoryItem.addView(itemBinding.getRoot());
        }
    }

    public final void refreshData() {
        bloodPresses = HealthRecordRepository.getInstance().getBloodPresses(null, null);
        // With no records the empty view covers the data and swallows touches, and showWeek is
        // skipped.
        if (bloodPresses == null || bloodPresses.size() == 0) {
            binding.dataView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.dataView.setVisibility(View.VISIBLE);
            // Passing null resets the display to the current week, so any refresh event also moves
            // a user off an older week.
            showWeek(null);
            fillHistoryItems();
        }
    }

    /**
     * EventBus delivers on the main thread, which the view updates inside refreshData need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshBloodPressEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWeekStart(RefreshWeekStartEvent event) {
        refreshData();
    }

    /**
     * Reused across weeks; showWeek clears it before refilling, so it never holds more than seven
     * points.
     */
    public BloodPressView.PressureData chartData = new BloodPressView.PressureData();

    public final void showWeek(Date date) {

        // A null date means the week that DateUtils.getWeekStart returns for the current time.
        if (date == null) {
            weekStart = DateUtils.getWeekStart(new Date());
        } else {
            weekStart = date;
        }
        weekEnd = DateUtils.getWeekEnd(weekStart);
        binding.dateBlock.setText(DateUtils.formatDateRange(weekStart, weekEnd));
        // When DateUtils.isInDateRange accepts this range, the next arrow is greyed and disabled.
        // That disabled state also gates right swipes on the chart.
        if (DateUtils.isInDateRange(weekStart, weekEnd)) {
            binding.nextWeek.setImageResource(R.mipmap.icon_right_grey);
            binding.nextWeek.setEnabled(false);
        } else {
            binding.nextWeek.setImageResource(R.mipmap.icon_right_light);
            binding.nextWeek.setEnabled(true);
        }
        bloodPresses = HealthRecordRepository.getInstance().getBloodPresses(weekStart, weekEnd);
        // Realm max and min return null when the week has no rows, and the ternaries then show 0.
        Number maxHigh = bloodPresses.max("shousuoya");
        binding.maxHigh.setText(String.valueOf(maxHigh == null ? 0 : maxHigh.intValue()));
        Number maxLow = bloodPresses.max("shouzhangya");
        binding.maxLow.setText(String.valueOf(maxLow == null ? 0 : maxLow.intValue()));
        Number maxHeart = bloodPresses.max("maibo");
        binding.maxHeart.setText(String.valueOf(maxHeart == null ? 0 : maxHeart.intValue()));
        Number minHigh = bloodPresses.min("shousuoya");
        binding.minHigh.setText(String.valueOf(minHigh == null ? 0 : minHigh.intValue()));
        Number minLow = bloodPresses.min("shouzhangya");
        binding.minLow.setText(String.valueOf(minLow == null ? 0 : minLow.intValue()));
        Number minHeart = bloodPresses.min("maibo");
        binding.minHeart.setText(String.valueOf(minHeart == null ? 0 : minHeart.intValue()));
        // intValue truncates, so an average of 121.7 is shown as 121.
        Number avgHigh = bloodPresses.average("shousuoya");
        binding.avgHigh.setText(String.valueOf(avgHigh == null ? 0 : avgHigh.intValue()));
        Number avgLow = bloodPresses.average("shouzhangya");
        binding.avgLow.setText(String.valueOf(avgLow == null ? 0 : avgLow.intValue()));
        Number avgHeart = bloodPresses.average("maibo");
        binding.avgHeart.setText(String.valueOf(avgHeart == null ? 0 : avgHeart.intValue()));

        chartData.clear();
        pulseValues.clear();
        // One Calendar is reused, but it is reset to weekStart on every pass, so each day's offset
        // counts from the week start rather than building on the previous pass.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            calendar.setTime(weekStart);
            // For i = 3 this yields weekStart plus three days.
            calendar.add(Calendar.DAY_OF_WEEK, i);
            Date day = calendar.getTime();
            // Each day makes its own repository query, with the same date as both bounds.
            bloodPresses = HealthRecordRepository.getInstance().getBloodPresses(day, day);
            if (bloodPresses != null && bloodPresses.size() != 0) {
                // The double averages are cast to int, so they are truncated in the same way as
                // the summary values.
                chartData.add((int) bloodPresses.average("shousuoya"),
                        (int) bloodPresses.average("shouzhangya"));
                pulseValues.add((int) bloodPresses.average("maibo"));
            } else {
                chartData.add(0, 0);
                pulseValues.add(0);
            }
        }
        binding.bloodPressView.setData(chartData, pulseValues);
        // A new listener replaces the previous one on every showWeek call, and each one reads the
        // current weekStart field when it fires.
        binding.bloodPressView.setOnRangeBarItemClickListener(new BloodPressView.OnRangeBarItemClickListener() {
            @Override
            public void onItemClick(int index) {
                binding.bloodPressView.setCurrIndex(index);
            }

            @Override
            public void onSwipe(boolean isLeft) {
                // Clears any selected bar before the week changes, so no stale index is carried
                // into the new data.
                binding.bloodPressView.setCurrIndex(-1);
                if (isLeft) {
                    // A left swipe moves back one week with the same shiftWeek argument as the
                    // lastWeek button, and nothing limits how far back it goes.
                    showWeek(DateUtils.shiftWeek(weekStart, true));
                } else {
                    // A right swipe only advances while nextWeek is enabled, mirroring the arrow's
                    // limit.
                    if (binding.nextWeek.isEnabled())
                        showWeek(DateUtils.shiftWeek(weekStart, false));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDateType(RefreshDateTypeEvent event){
        // Only the range text is redrawn here; history rows keep their old date format until
        // refreshData runs again.
        binding.dateBlock.setText(DateUtils.formatDateRange(weekStart, weekEnd));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nextWeek) {
                // A disabled view gets no clicks, so this branch runs only while showWeek has left
                // nextWeek enabled.
                showWeek(DateUtils.shiftWeek(weekStart, false));
        } else if (id == R.id.lastWeek) {
                showWeek(DateUtils.shiftWeek(weekStart, true));
        } else if (id == R.id.lyAdd1 || id == R.id.lyAdd) {
                Intent intent = new Intent(getContext(), AddBloodPressActivity.class);
                // Same alternation as a history-row tap, and it shares the same addOrEdit flag, so
                // adds and edits take turns across both paths.
                if (AppPreferences.getInstance().getBoolean("addOrEdit")){
                    InterstitialHelper.getInstance().show(getActivity(), 112, new AdRequestCallback() {
                        @Override
                        public void onResult(boolean value) {
                            if (value){
                                pendingActivity = "AddBloodPressActivity";
                            } else {
                                AppState.getInstance().markHandled("AddBloodPressActivity");
                            }
                            AppPreferences.getInstance().saveBoolean("addOrEdit", false);
                            intent.putExtra("hasInter", value);
                            startActivity(intent);
                        }
                    });
                }else {
                    AppState.getInstance().markHandled("AddBloodPressActivity");
                    AppPreferences.getInstance().saveBoolean("addOrEdit", true);
                    intent.putExtra("hasInter", false);
                    startActivity(intent);
                }
        } else if (id == R.id.outReport) {
                // Opens the report screen without any interstitial check.
                startActivity(new Intent(getContext(), OutReportActivity.class));
        } else if (id == R.id.chakanquanbu) {
                // MainActivity takes this event and switches to the calendar tab (1).
                EventBus.getDefault().post(new HistoryAllEvent());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forward touches that land inside the chart to the chart view.
        if (event.getX() > binding.bloodPressView.getLeft() && event.getX() < binding.bloodPressView.getRight() && event.getY() > binding.bloodPressView.getTop() && event.getY() < binding.bloodPressView.getBottom()) {
            // The same event object is passed to the chart so it can see taps and swipes while the
            // scroll view also receives them.
            binding.bloodPressView.dispatchTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }

}
