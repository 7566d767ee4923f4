// Stand-in for the Vungle (Liftoff) SDK (not served here): only the members this app calls.
package com.vungle.ads;

/** The app's AdSdk interface only names this type; no Vungle SDK runs here, so nothing calls it. */
public interface InitializationListener {
}
