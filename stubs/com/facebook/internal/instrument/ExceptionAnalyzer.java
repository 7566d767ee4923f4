// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument;

/** No Facebook SDK runs here, so the exception analyzer is not installed and nothing is reported. */
public final class ExceptionAnalyzer {

    private ExceptionAnalyzer() {
    }

    public static void enable() {
    }
}
