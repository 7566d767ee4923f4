// Stand-in for the IAB Open Measurement SDK as bundled in the Vungle SDK (not served here): only the
// members this app calls. Measurement is never activated here, so it reports inactive.
package com.iab.omid.library.vungle;

public final class Omid {
    private Omid() {
    }

    public static boolean isActive() {
        return false;
    }
}
