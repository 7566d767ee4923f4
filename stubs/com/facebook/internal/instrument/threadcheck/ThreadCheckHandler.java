// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument.threadcheck;

/** No Facebook SDK runs here, so the thread check is not installed and nothing is reported. */
public final class ThreadCheckHandler {

    private ThreadCheckHandler() {
    }

    public static void enable() {
    }
}
