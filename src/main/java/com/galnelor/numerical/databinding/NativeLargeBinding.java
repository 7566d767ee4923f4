/*
 * Gives typed, non-null access to the ten ad child views of the native_large layout under a
 * NativeAdView root. inflate creates the view tree and hands its root to bind. bind can also be
 * called directly on a tree built elsewhere. bind checks the IDs one by one in a fixed sequence
 * and either constructs the binding or throws. A caller therefore never sees a partially filled
 * instance. The fields are final and assigned once.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnelor.numerical.R;

public final class NativeLargeBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView advertiserView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView callToActionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar starsView;

  @NonNull
  public final TextView storeView;

  @NonNull
  public final TextView adTagView;

  public NativeLargeBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserView,
      @NonNull ImageView appIconView, @NonNull TextView bodyView,
      @NonNull TextView callToActionView, @NonNull TextView headlineView,
      @NonNull MediaView mediaView, @NonNull TextView priceView, @NonNull RatingBar starsView,
      @NonNull TextView storeView, @NonNull TextView adTagView) {
    this.rootView = rootView;
    this.advertiserView = advertiserView;
    this.appIconView = appIconView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.mediaView = mediaView;
    this.priceView = priceView;
    this.starsView = starsView;
    this.storeView = storeView;
    this.adTagView = adTagView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    // Returns the root exactly as bind cast it. This is the view a caller places in its container.
    return rootView;
  }

  @NonNull
  public static NativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false. The root therefore ignores its layout_*
    // attributes and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout's root. Passing parent still lets
    // the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.native_large, parent, false);
    // parent must not be null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id still holding
    // the ID just searched. For example, a layout without ad_stars passes seven lookups, then
    // breaks with id equal to R.id.ad_stars.
    missingId: {
      id = R.id.ad_advertiser;
      TextView advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView callToActionView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsView = ViewBindings.findChildViewById(rootView, id);
      if (starsView == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.adTag;
      TextView adTagView = ViewBindings.findChildViewById(rootView, id);
      if (adTagView == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded. A root that is not a NativeAdView fails this
      // cast with ClassCastException.
      return new NativeLargeBinding((NativeAdView) rootView, advertiserView, appIconView, bodyView,
          callToActionView, headlineView, mediaView, priceView, starsView, storeView, adTagView);
    }
    // Turns the numeric ID into its resource name so the message names the view, such as the
    // ad_stars ID from the example above. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
