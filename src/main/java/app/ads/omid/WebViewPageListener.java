/*
 * Callback invoked with the WebView whose page has finished loading.
 */
package app.ads.omid;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface WebViewPageListener {
    void onPageFinished(@NotNull WebView webView);
}
