// Stand-in for the Facebook SDK (facebook-core, under the names this app calls): only the members this app calls.
package com.facebook.internal;

/** No Facebook SDK runs here, so no feature is enabled; a listener hears that at once. */
public final class Prefs {

    private Prefs() {
    }

    public enum Feature {
        CrashReport, ErrorReport, AnrReport, CrashShield, ThreadCheck
    }

    public interface Listener {
        void onResult(boolean enabled);
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public static void setListener(Feature feature, Listener listener) {
        listener.onResult(isEnabled(feature));
    }
}
