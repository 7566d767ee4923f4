// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads;

/** A native ad's media, passed from NativeAd to MediaView; the app reads nothing from it. */
public interface MediaContent {
}
