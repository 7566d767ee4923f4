// Stand-in for the R class of haibin CalendarView's vertical fork (not served here): its ids link with the app's resources.
package com.haibin.calendarview;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        /** Header TextView of each month item of VerticalMonthRecyclerView. */
        public static int current_month_view = com.galnelor.numerical.R.id.current_month_view;
    }
}
