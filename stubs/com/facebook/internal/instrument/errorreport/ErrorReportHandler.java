// Stand-in for the Facebook SDK (facebook-core instrumentation, not served here): only the members this app calls.
package com.facebook.internal.instrument.errorreport;

/** No Facebook SDK runs here, so the error report handler is not installed and nothing is reported. */
public final class ErrorReportHandler {

    private ErrorReportHandler() {
    }

    public static void enable() {
    }
}
