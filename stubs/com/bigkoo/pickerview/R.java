// Stand-in for the R class of bigkoo Android-PickerView (not served here): its resources link with the app's.
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int pickerview_slide_in_bottom = com.galnelor.numerical.R.anim.pickerview_slide_in_bottom;
        public static int pickerview_slide_out_bottom = com.galnelor.numerical.R.anim.pickerview_slide_out_bottom;
    }

    /** Ids the pickers look for in a custom layout given by setLayoutRes. */
    public static final class id {
        private id() {
        }

        public static int btnCancel = com.galnelor.numerical.R.id.btnCancel;
        public static int btnSubmit = com.galnelor.numerical.R.id.btnSubmit;
        public static int year = com.galnelor.numerical.R.id.year;
        public static int month = com.galnelor.numerical.R.id.month;
        public static int day = com.galnelor.numerical.R.id.day;
        public static int hour = com.galnelor.numerical.R.id.hour;
        public static int min = com.galnelor.numerical.R.id.min;
        public static int second = com.galnelor.numerical.R.id.second;
        public static int options1 = com.galnelor.numerical.R.id.options1;
        public static int options2 = com.galnelor.numerical.R.id.options2;
        public static int options3 = com.galnelor.numerical.R.id.options3;
    }
}
