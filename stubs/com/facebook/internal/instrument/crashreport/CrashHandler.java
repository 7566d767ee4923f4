// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument.crashreport;

/** No Facebook SDK runs here, so the crash handler is not installed and nothing is reported. */
public final class CrashHandler {

    private CrashHandler() {
    }

    public static void enable() {
    }
}
