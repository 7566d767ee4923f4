/*
 * Shows stored blood-pressure records on a calendar with a month grid and a week strip.
 * refreshSchemeDates marks each record's day on both calendars. Picking a day in the month grid
 * swaps it for the week layout, scrolls the week strip to that day and lists that day's records;
 * picking in the week strip only reloads the list. Adding or opening a record starts
 * AddBloodPressActivity, with an interstitial requested on alternate launches as toggled by the
 * "addOrEdit" preference. EventBus handlers reapply the week start, date and time formats and
 * reload the marks after data changes.
 */
package com.galnelor.numerical.fragments;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.NativeAdCallback;
import ads.NativeAdManager;
import ads.NativeAdRenderer;

import com.google.android.gms.ads.nativead.NativeAd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalMonthRecyclerView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.activities.AddBloodPressActivity;
import com.galnelor.numerical.base.CareFragment;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.RefreshBloodPressEvent;
import com.galnelor.numerical.bean.RefreshDateTypeEvent;
import com.galnelor.numerical.bean.RefreshTimeTypeEvent;
import com.galnelor.numerical.bean.RefreshWeekStartEvent;
import com.galnelor.numerical.databinding.FragmentCalendarBinding;
import com.galnelor.numerical.views.PiccoloHistoryView1;

import ads.interstitial.AdRequestCallback;
import ads.interstitial.InterstitialHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.DateUtils;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;

import app.adapter.BloodPressAdapter;

/**
 * Acts as its own click listener for the five buttons wired in onCreateView and as the month
 * calendar's vertical item initializer.
 */
public class CalendarFragment extends CareFragment implements CalendarView.OnVerticalItemInitializeListener, View.OnClickListener {

    public FragmentCalendarBinding binding;
    /**
     * Bounds of the week shown in weekRange; set by showSelectedDate, reused when the date format
     * changes, and null until a day is picked.
     */
    public Date startDate, endDate;
    /**
     * Last picked day. onRefresh redraws it after data changes and the add buttons pass it to the
     * new-record screen; it is null until a day is picked.
     */
    public com.haibin.calendarview.Calendar selectedDay;
    /**
     * Detached copies of the selected day's records. The list adapter and the item click handler
     * read this same list, so it is cleared in place before each reload.
     */
    public List<BloodPress> pressList;
    public BloodPressAdapter adapter;
    /**
     * Set true when showHistory starts loading and set back to false only when no ad arrives.
     */
    public boolean loading = false;
    /**
     * Native ad currently shown in adContainer. A replaced ad is destroyed first, and the last one
     * is destroyed in onDestroy.
     */
    public NativeAd loadingHandle;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        binding.finish.setOnClickListener(this);
        binding.lastWeek.setOnClickListener(this);
        binding.lyAdd.setOnClickListener(this);
        binding.lyAdd1.setOnClickListener(this);
        binding.nextWeek.setOnClickListener(this);

        // A preference value of 0 means a Sunday-first week; any other value means Monday-first.
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            binding.monthCalendar.setWeekStarWithSun();
        } else {
            binding.monthCalendar.setWeekStarWithMon();
        }
        refreshSchemeDates();
        binding.monthCalendar.scrollToCurrent();
        binding.monthCalendar.setOnCalendarSelectListener(monthSelectListener);
        binding.monthCalendar.setOnVerticalItemInitialize(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases the native ad held from showHistory before the fragment goes away.
        if (null != loadingHandle) {
            loadingHandle.destroy();
            loadingHandle = null;
        }
        super.onDestroy();

    }

    /**
     * A pick in the month grid switches to the week layout and scrolls the week strip to the
     * picked day.
     */
    public CalendarView.OnCalendarSelectListener monthSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarSelect(com.haibin.calendarview.Calendar day, boolean isClick) {
            showSelectedDate(day, true);
        }

        @Override
        public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {

        }
    };

    /**
     * A pick in the week strip keeps the current layout and skips scrolling, since the strip
     * already shows the picked day.
     */
    public CalendarView.OnCalendarSelectListener weekSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarSelect(com.haibin.calendarview.Calendar day, boolean isClick) {
            showSelectedDate(day, false);
        }

        @Override
        public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendarDay) {

        }
    };


    /**
     * 刷新日历有数据，生成带点点小图标
     */
    public final void refreshSchemeDates() {
        // Passing null for both bounds fetches every stored record.
        List<BloodPress> allList = HealthRecordRepository.getInstance().getBloodPresses(null, null);
        if (null == allList || allList.size() == 0) {
            // With no records, both calendars lose their dots, including any left from an earlier
            // load.
            binding.monthCalendar.clearSchemeDate();
            binding.weekCalendar.clearSchemeDate();
            return;
        }
        // copyFromRealm turns the managed results into detached objects, so the loop reads plain
        // copies rather than live Realm data.
        allList = HealthRecordRepository.getInstance().getRealm().copyFromRealm(allList);

        // The map is keyed by the day's string form, so several readings on one day collapse into
        // one mark; three records on the same date leave a single entry.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        com.haibin.calendarview.Calendar calendarDay;
        for (BloodPress item : allList) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(item.getDateTime()));

            calendarDay = new com.haibin.calendarview.Calendar();
            calendarDay.setYear(calendar.get(Calendar.YEAR));
            // java.util.Calendar counts months from 0 to 11, while the calendar view counts from 1
            // to 12, so a March reading (2) is stored as 3.
            calendarDay.setMonth(calendar.get(Calendar.MONTH) + 1);
            calendarDay.setDay(calendar.get(Calendar.DAY_OF_MONTH));

            map.put(calendarDay.toString(), calendarDay);
        }
        // Both calendars get the same map, so their dots match whichever view is visible.
        binding.monthCalendar.setSchemeDate(map);
        binding.weekCalendar.setSchemeDate(map);
    }


    /**
     * Shows one day's records in the list, or shows the empty layout; it is reached from
     * showSelectedDate and onRefresh.
     */
    @SuppressLint("SetTextI18n")
    public final void showDay(com.haibin.calendarview.Calendar day, boolean isMonthMode) {
        selectedDay = day;
        // The week strip's start day is reapplied on each call from the same preference that the
        // month grid uses.
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            binding.weekCalendar.setWeekStarWithSun();
        } else {
            binding.weekCalendar.setWeekStarWithMon();
        }
        if (isMonthMode) {
            // Only a month-grid pick moves the week strip; after a week-strip pick the right week
            // is already on screen.
            binding.weekCalendar.scrollToCalendar(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay(), true);
        }
        binding.weekCalendar.setOnCalendarSelectListener(weekSelectListener);
        binding.monthTitle.setText(getString(HealthUtils.getMonthStringId(day.getMonth())));
        if (null != pressList) {
            // Clearing first means a day with no records leaves pressList empty rather than
            // holding the previous day's rows, which sends the view to the empty layout below.
            pressList.clear();
        }
        // The same instant is passed as both bounds; the repository decides which of the day's
        // records that matches.
        List<BloodPress> allList = HealthRecordRepository.getInstance().getBloodPresses(new Date(day.getTimeInMillis()), new Date(day.getTimeInMillis()));
        if (null != allList && !allList.isEmpty()) {
            pressList = HealthRecordRepository.getInstance().getRealm().copyFromRealm(allList);
        }
        if (null == pressList || pressList.size() == 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each load and kept in the field so that onTimeTypeChanged can
        // reach it.
        adapter = new BloodPressAdapter(this.getContext(), pressList);
        binding.recordList.setAdapter(adapter);
        binding.recordList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), AddBloodPressActivity.class);
            // The detached record at the tapped position is sent to the editor.
            intent.putExtra("bloodpress", pressList.get(position));

            /* 是否展示插屏 */

            if (AppPreferences.getInstance().getBoolean("addOrEdit")) {
                // When "addOrEdit" is true, an interstitial is requested with 112 and the flag is
                // cleared; otherwise no ad is requested and the flag is set. The flag is shared
                // with the add buttons, so requests alternate, e.g. true, false, true over three
                // taps. The activity starts in both branches.
                InterstitialHelper.getInstance().show(getActivity(), 112, new AdRequestCallback() {
                    @Override
                    public void onResult(boolean hasInter) {
                        if (hasInter) {
                            // When an ad was shown, the target is stored in the inherited
                            // pendingActivity field instead of being marked handled; hasInter is
                            // also passed to the activity.
                            pendingActivity = "AddBloodPressActivity";
                        } else {
                            AppState.getInstance().markHandled("AddBloodPressActivity");
                        }
                        intent.putExtra("hasInter", hasInter);
                        AppPreferences.getInstance().saveBoolean("addOrEdit", false);
                        startActivity(intent);
                    }
                });
            } else {
                AppState.getInstance().markHandled("AddBloodPressActivity");
                AppPreferences.getInstance().saveBoolean("addOrEdit", true);
                intent.putExtra("hasInter", false);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onVerticalItemInitialize(VerticalMonthRecyclerView.VerticalMonthViewHolder holder, int position, int year, int month) {
        // The month label view may be absent from an item layout, hence the null check.
        TextView tvMonth = holder.itemView.findViewById(R.id.current_month_view);
        if (null != tvMonth) {
            // spDateType 0 puts the year first and any other value puts the month first. The month
            // is not padded, so month 3 prints as 3, not 03.
            if (AppPreferences.getInstance().getInt("spDateType") == 0) {
                tvMonth.setText(year + "/" + month);
            } else {
                tvMonth.setText(month + "/" + year);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekStartChanged(RefreshWeekStartEvent unused) {
        // Both calendars read the same preference, so their weeks start on the same day.
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            binding.monthCalendar.setWeekStarWithSun();
        } else {
            binding.monthCalendar.setWeekStarWithMon();
        }
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0) {
            binding.weekCalendar.setWeekStarWithSun();
        } else {
            binding.weekCalendar.setWeekStarWithMon();
        }
        // Reloads the dots and, if a day is picked, its records, so the week strip is rebuilt with
        // the new start day.
        onRefresh(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateTypeChanged(RefreshDateTypeEvent unused) {
        // Only the range text is reformatted; startDate and endDate keep the values from the last
        // showSelectedDate.
        binding.weekRange.setText(DateUtils.formatDateRange(startDate, endDate));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshBloodPressEvent unused) {
        // Recomputes the dots from all records, then update redraws the month grid.
        refreshSchemeDates();
        binding.monthCalendar.update();
        if (null != selectedDay) {
            // Passes false so the week strip is not scrolled again.
            showDay(selectedDay, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTypeChanged(RefreshTimeTypeEvent unused) {
        // No adapter exists until a day with records has been shown.
        if (null != adapter) {
            adapter.refreshTimeFormat();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry point for both select listeners; isMonthMode tells whether the pick came from the
     * month grid.
     */
    public final void showSelectedDate(com.haibin.calendarview.Calendar day, boolean isMonthMode) {
        if (isMonthMode) {
            binding.monthCalendar.setVisibility(View.GONE);
            binding.weekLayout.setVisibility(View.VISIBLE);
        }
        // The week containing the picked day sets the range shown above the week strip. The end is
        // computed from the week's start, not from the picked day.
        startDate = DateUtils.getWeekStart(new Date(day.getTimeInMillis()));
        endDate = DateUtils.getWeekEnd(startDate);
        binding.weekRange.setText(DateUtils.formatDateRange(startDate, endDate));
        showDay(day, isMonthMode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lastWeek) {
                binding.weekCalendar.scrollToPre();
        } else if (id == R.id.nextWeek) {
                binding.weekCalendar.scrollToNext();
        } else if (id == R.id.finish) {
                // Finish returns from the week layout to the month grid without clearing
                // selectedDay.
                binding.monthCalendar.setVisibility(View.VISIBLE);
                binding.weekLayout.setVisibility(View.GONE);
        } else if (id == R.id.lyAdd1 || id == R.id.lyAdd) {
                Intent intent = new Intent(getContext(), AddBloodPressActivity.class);
                // Passes the last picked day, which is null if none has been picked.
                intent.putExtra("selectDay", selectedDay);
                /* 是否展示插屏 */

                if (AppPreferences.getInstance().getBoolean("addOrEdit")) {
                    // Follows the same alternating "addOrEdit" rule as opening a record: an ad
                    // request with 112 when the flag is set and a direct launch when it is not,
                    // with the flag flipping either way.
                    InterstitialHelper.getInstance().show(getActivity(), 112, new AdRequestCallback() {
                        @Override
                        public void onResult(boolean hasInter) {
                            if (hasInter) {
                                pendingActivity = "AddBloodPressActivity";
                            } else {
                                AppState.getInstance().markHandled("AddBloodPressActivity");
                            }
                            AppPreferences.getInstance().saveBoolean("addOrEdit", false);
                            intent.putExtra("hasInter", hasInter);
                            startActivity(intent);
                        }
                    });
                } else {
                    AppState.getInstance().markHandled("AddBloodPressActivity");
                    AppPreferences.getInstance().saveBoolean("addOrEdit", true);
                    intent.putExtra("hasInter", false);
                    startActivity(intent);
                }

        }
    }

    /**
     * Adds a PiccoloHistoryView1 to adContainer and requests a native ad with 117; the ad renderer
     * then draws into the same container.
     */
    public final void showHistory() {
        loading = true;
        binding.adContainer.setVisibility(View.VISIBLE);
        PiccoloHistoryView1 rcPiccoloHistoryView = new PiccoloHistoryView1(getContext());
        binding.adContainer.addView(rcPiccoloHistoryView);

        NativeAdManager.getInstance().showAd(getActivity(), 117, new NativeAdCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onResult(boolean success, NativeAd loadingHandle) {
                if (null != loadingHandle) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    // Any earlier ad is destroyed before the new one replaces it, so only one is
                    // held.
                    if (null != CalendarFragment.this.loadingHandle) {
                        CalendarFragment.this.loadingHandle.destroy();
                    }
                    CalendarFragment.this.loadingHandle = loadingHandle;
                    NativeAdRenderer.renderAd(CalendarFragment.this.getActivity(), binding.adContainer, CalendarFragment.this.loadingHandle, true);
                } else {
                    // Without an ad, the container is hidden and loading is reset, which leaves
                    // the added view out of sight.
                    binding.adContainer.setVisibility(View.GONE);
                    loading = false;
                }
            }

            @Override
            public boolean isReady() {
                // Reports not ready when the activity is missing or finishing.
                return CalendarFragment.this.getActivity() != null && !CalendarFragment.this.getActivity().isFinishing();
            }

            @Override
            public void onDismiss() {
                // Closing the ad hides the container but keeps loadingHandle, which onDestroy
                // releases.
                binding.adContainer.setVisibility(View.GONE);

            }
        });
    }
}
