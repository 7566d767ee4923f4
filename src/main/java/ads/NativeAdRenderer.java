/*
 * Shows or hides the native ad slot and fills a large native ad layout from a loaded NativeAd.
 * setAdVisibility hides the view only when native ads are disabled or the position has no AdCache
 * entry. renderAd inflates the layout, binds media, headline, call-to-action and icon, and
 * replaces the container's content with it.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.utils.ConfigValues;
import com.galnelor.numerical.utils.HealthUtils;

import adcache.AdCache;

public class NativeAdRenderer {

    public static void setAdVisibility(long adPosition, NativeFrameLayout adView, boolean reserved) {
        if (AdCache.isEnabled(2002)) {
            // Returning here leaves the view's visibility unchanged for an enabled position.
            if (AdCache.getAd(adPosition) != null) return;
        }
        if (reserved) {
            // INVISIBLE keeps the slot's space in the layout, while GONE collapses it.
            adView.setVisibility(View.INVISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public static void renderAd(Activity activity, FrameLayout adContainer, NativeAd nativeAd, boolean fromInit) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_relative_large, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // The headline is capped at screen width minus 150dp; if dpToPx(150) yields 450 on a
        // 1080-pixel screen, the cap is 630 pixels.
        int maxWidth = activity.getResources().getDisplayMetrics().widthPixels;
        ((TextView) adView.getHeadlineView()).setMaxWidth(maxWidth - HealthUtils.dpToPx(150));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            String nativeAdTxt = ConfigValues.Companion.getString("native_txt", "");
            // Config "OPEN" uses the app's next_txt string, any other non-empty value is shown
            // verbatim, and an empty value keeps the ad's own call to action.
            if (nativeAdTxt.equals("OPEN")) {
                ((TextView) adView.getCallToActionView()).setText(activity.getString(R.string.next_txt));
            } else if (!nativeAdTxt.isEmpty()) {
                ((TextView) adView.getCallToActionView()).setText(nativeAdTxt);
            } else {
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view after its assets are bound.
        adView.setNativeAd(nativeAd);
        // Clearing first leaves only this ad in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

}
