// Stand-in for the Mintegral SDK (mbridge, not served here): only the members this app calls.
package com.mbridge.msdk.out;

/** The app only passes this listener on; no Mintegral ad runs here, so nothing is reported to it. */
public interface MBSplashLoadWithCodeListener {
}
