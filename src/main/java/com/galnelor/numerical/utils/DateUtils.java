/*
 * Calendar helpers for week-based ranges, all in the device's default time zone and calendar.
 * getWeekStart aligns a date to Monday or Sunday according to the stored week-start setting,
 * shiftWeek moves a start by seven days, getWeekEnd adds six days, and formatDateRange prints a
 * range in the stored date order. isInDateRange tests the current time against whole days.
 */
package com.galnelor.numerical.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类：日期处理工具，提供一些常用的日期相关方法
 */
public class DateUtils {

    /**
     * 判断当前系统时间是否在指定时间范围内
     */
    public static boolean isInDateRange(Date start, Date end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        // The start is moved to midnight so the whole start day counts.
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        long startMs = startCal.getTimeInMillis();

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        // The end is pushed to 23:59:59 so the end day counts as a whole, and both bounds below
        // are inclusive.
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        long endMs = endCal.getTimeInMillis();

        long now = System.currentTimeMillis();
        return now >= startMs && now <= endMs;
    }

    /**
     * 获取从给定日期起加 6 天的日期（一周的最后一天）
     */
    public static Date getWeekEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_WEEK moves the date itself by six days, crossing month and year
        // boundaries as needed; the time of day is kept.
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return calendar.getTime();
    }

    /**
     * 获取某个日期所在周的起始日（按 spWeekStart 设置为周一或周日）
     */
    public static Date getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A stored weekStartMonday means weeks start on Monday. Any other value, including the
        // unset default 0, means Sunday.
        if (AppPreferences.getInstance().getInt(PrefKeys.weekStartKey) == PrefKeys.weekStartMonday) {
            // DAY_OF_WEEK runs Sunday 1 to Saturday 7. A Wednesday (4) gives offset 2 and moves
            // back to Monday; a Sunday (1) gives -1, which becomes 6 and moves back to the
            // previous Monday.
            int offset = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            // 周日属于以周一开始的本周，回退 6 天
            if (offset < 0) {
                offset += 7;
            }
            calendar.add(Calendar.DAY_OF_WEEK, -offset);
        } else {
            // For a Sunday start, a Wednesday (4) moves back 3 days and a Sunday moves back 0.
            calendar.add(Calendar.DAY_OF_WEEK, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        }
        return calendar.getTime();
    }

    /**
     * 切换到上一周或下一周
     *
     * @param currentStart 当前周的起始时间，为 null 时取本周起始日
     * @param isLastWeek   是否是上一周
     * @return 新的周起始时间
     */
    public static Date shiftWeek(Date currentStart, boolean isLastWeek) {
        if (currentStart == null) {
            // A null start falls back to this week's start, so the result is the week before or
            // after the current one.
            currentStart = getWeekStart(new Date());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentStart);
        calendar.add(Calendar.DAY_OF_WEEK, isLastWeek ? -7 : 7);
        return calendar.getTime();
    }

    /**
     * 格式化输出日期范围，例如：2024/01/01-01/07
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateRange(Date start, Date end) {
        // Date type 1 puts the day first; any other value, including unset, puts the year first.
        String startPattern = AppPreferences.getInstance().getInt(PrefKeys.dateTypeKey) == 1 ? "dd/MM/yyyy" : "yyyy/MM/dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(startPattern, Locale.US);
        String s = sdf1.format(start);
        // The end part drops the year, giving ranges like dd/MM/yyyy-dd/MM or yyyy/MM/dd-MM/dd.
        String endPattern = AppPreferences.getInstance().getInt(PrefKeys.dateTypeKey) == 1 ? "dd/MM" : "MM/dd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(endPattern, Locale.US);
        String e = sdf2.format(end);
        return s + "-" + e;
    }

}
