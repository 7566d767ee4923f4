// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument.crashshield;

/** No Facebook SDK runs here, so the crash shield is not installed and nothing is reported. */
public final class CrashShieldHandler {

    private CrashShieldHandler() {
    }

    public static void enable() {
    }
}
