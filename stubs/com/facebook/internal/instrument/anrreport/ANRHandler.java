// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument.anrreport;

/** No Facebook SDK runs here, so the ANR watcher is not installed and nothing is reported. */
public final class ANRHandler {

    private ANRHandler() {
    }

    public static void start() {
    }
}
