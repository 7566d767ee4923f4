// Stand-in for haibin CalendarView (com.haibin:calendarview, not served here): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A week-day header over a month grid, or over one week when its show mode is only_week_view. It keeps the
 * selected day (today at start) and the scheme (marked) days, and reports each selection to its listener.
 * Layout attributes read by name: month_view, week_view, week_bar_view (class names of the cell views),
 * calendar_show_mode (only_week_view), calendar_height (month cell height, default 64dp) and the colours
 * current_month_text_color, other_month_text_color, scheme_text_color, selected_text_color,
 * current_day_text_color and selected_theme_color.
 */
public class CalendarView extends LinearLayout {
    static final int MIN_YEAR = 1900;
    static final int MAX_YEAR = 2100;
    private static final String[] COLOR_ATTRS = {"current_month_text_color", "other_month_text_color",
            "scheme_text_color", "selected_text_color", "current_day_text_color", "selected_theme_color"};

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told when a month item of a VerticalCalendarView is bound, so the app can fill its header. */
    public interface OnVerticalItemInitializeListener {
        void onVerticalItemInitialize(VerticalMonthRecyclerView.VerticalMonthViewHolder holder, int position, int year, int month);
    }

    final Map<String, Calendar> mSchemes = new HashMap<>();
    Calendar mSelected = BaseView.cell(Calendar.today().getYear(), Calendar.today().getMonth(), Calendar.today().getDay(), true);
    int mWeekStart = 1;
    int mItemHeight;
    boolean mWeekMode;
    String mMonthViewClass;
    String mWeekViewClass;
    private final String[] mColors = new String[COLOR_ATTRS.length];
    WeekBar mWeekBar;
    OnCalendarSelectListener mListener;
    private BaseView mPageView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = dimension(attrs, "calendar_height", Math.round(64 * getResources().getDisplayMetrics().density));
        String mode = attr(attrs, "calendar_show_mode");
        mWeekMode = "only_week_view".equals(mode) || "1".equals(mode);
        mMonthViewClass = attr(attrs, "month_view");
        mWeekViewClass = attr(attrs, "week_view");
        for (int i = 0; i < COLOR_ATTRS.length; i++) {
            mColors[i] = attr(attrs, COLOR_ATTRS[i]);
        }
        String weekBarClass = attr(attrs, "week_bar_view");
        mWeekBar = weekBarClass != null ? (WeekBar) newInstance(weekBarClass) : new WeekBar(context);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onCreateContent();
        mWeekBar.onWeekStartChange(mWeekStart);
    }

    /** Adds the day views below the week bar. */
    void onCreateContent() {
        mPageView = mWeekMode ? newWeekView() : newMonthView();
        addView(mPageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        showPage(mSelected);
    }

    /** Switches between the month grid and the one-week strip (CalendarLayout's show mode). */
    void setWeekMode(boolean weekMode) {
        if (weekMode != mWeekMode && mPageView != null) {
            mWeekMode = weekMode;
            removeView(mPageView);
            onCreateContent();
        }
    }

    MonthView newMonthView() {
        MonthView view = mMonthViewClass != null ? (MonthView) newInstance(mMonthViewClass) : new MonthView(getContext());
        attach(view);
        return view;
    }

    WeekView newWeekView() {
        WeekView view = mWeekViewClass != null ? (WeekView) newInstance(mWeekViewClass) : new WeekView(getContext());
        attach(view);
        return view;
    }

    /** Links a day view to this calendar and gives its paints the layout's colours. */
    private void attach(BaseView view) {
        view.mDelegate = this;
        android.graphics.Paint[] paints = {view.mCurMonthTextPaint, view.mOtherMonthTextPaint, view.mSchemeTextPaint,
                view.mSelectTextPaint, view.mCurDayTextPaint, view.mSelectedPaint};
        for (int i = 0; i < paints.length; i++) {
            if (mColors[i] != null && mColors[i].startsWith("#")) {
                paints[i].setColor(android.graphics.Color.parseColor(mColors[i]));
            } else if (mColors[i] != null && mColors[i].startsWith("@")) {
                paints[i].setColor(getContext().getColor(Integer.parseInt(mColors[i].substring(1))));
            }
        }
    }

    private Object newInstance(String className) {
        try {
            return Class.forName(className, true, getContext().getClassLoader()).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create calendar view " + className, e);
        }
    }

    /** Shows the page (month or week) that holds the given day. */
    void showPage(Calendar day) {
        if (mPageView instanceof WeekView) {
            ((WeekView) mPageView).setup(day.plusDays(-((day.getWeek() - mWeekStart + 7) % 7)));
        } else if (mPageView instanceof MonthView) {
            ((MonthView) mPageView).setup(day.getYear(), day.getMonth());
        }
    }

    /** Selects a day, shows it unless it was tapped, and tells the week bar and the listener. */
    void select(Calendar day, boolean isClick) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (mListener != null) {
                mListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = BaseView.cell(day.getYear(), day.getMonth(), day.getDay(), true);
        if (!isClick) {
            showPage(mSelected);
        }
        update();
        mWeekBar.onDateSelected(mSelected, mWeekStart, isClick);
        if (mListener != null) {
            mListener.onCalendarSelect(mSelected, isClick);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setWeekStarWithSun() {
        setWeekStart(1);
    }

    public void setWeekStarWithMon() {
        setWeekStart(2);
    }

    private void setWeekStart(int weekStart) {
        if (mWeekStart != weekStart) {
            mWeekStart = weekStart;
            mWeekBar.onWeekStartChange(weekStart);
            if (mWeekMode) {
                showPage(mSelected);
            }
            update();
        }
    }

    /** Replaces the marked days; keys are Calendar.toString() of each day. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes.clear();
        if (schemeDates != null) {
            mSchemes.putAll(schemeDates);
        }
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    /** Redraws the days (after the scheme dates or the week start changed). */
    public void update() {
        if (mPageView != null) {
            mPageView.requestLayout();
            mPageView.invalidate();
        }
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(Calendar.of(year, month, day), false);
    }

    public void scrollToCurrent() {
        select(Calendar.today(), false);
    }

    /** Goes back one page (a week in week mode, otherwise a month) and selects its matching day. */
    public void scrollToPre() {
        select(mWeekMode ? mSelected.plusDays(-7) : monthStep(-1), false);
    }

    public void scrollToNext() {
        select(mWeekMode ? mSelected.plusDays(7) : monthStep(1), false);
    }

    private Calendar monthStep(int months) {
        int index = mSelected.getYear() * 12 + mSelected.getMonth() - 1 + months;
        int year = index / 12;
        int month = index % 12 + 1;
        return Calendar.of(year, month, Math.min(mSelected.getDay(), Calendar.daysInMonth(year, month)));
    }

    /** The value of the layout attribute with this local name (any namespace), or null. */
    static String attr(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }

    private int dimension(AttributeSet attrs, String name, int defaultPx) {
        String value = attr(attrs, name);
        if (value == null) {
            return defaultPx;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int res = name.equals(attrs.getAttributeName(i)) ? attrs.getAttributeResourceValue(i, 0) : 0;
            if (res != 0) {
                return getResources().getDimensionPixelSize(res);
            }
        }
        Matcher m = Pattern.compile("(-?[0-9.]+)(px|dip|dp|sp)").matcher(value);
        if (!m.matches()) {
            return defaultPx;
        }
        int unit = m.group(2).equals("px") ? TypedValue.COMPLEX_UNIT_PX
                : m.group(2).equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return Math.round(TypedValue.applyDimension(unit, Float.parseFloat(m.group(1)), getResources().getDisplayMetrics()));
    }
}
