// Stand-in for the Facebook SDK (facebook-core, under the names this app calls): only the members this app calls.
package com.facebook;

/** No Facebook SDK runs here, so its crash reporting is off. */
public final class SdkFeatures {

    private SdkFeatures() {
    }

    public static boolean isCrashReportingEnabled() {
        return false;
    }
}
