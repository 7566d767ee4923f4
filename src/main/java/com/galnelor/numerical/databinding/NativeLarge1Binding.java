/*
 * Holds typed references to the ten required child views of the native_large_1 layout, whose root
 * must be a NativeAdView. A binding comes either from inflate, which inflates the layout and
 * always ends in bind, or from bind on a view tree inflated elsewhere. bind looks up each required
 * ID in a fixed order and either builds an instance or throws. No binding can exist with a missing
 * view. Every field is final and set once in the constructor.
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

public final class NativeLarge1Binding implements ViewBinding {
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

  public NativeLarge1Binding(@NonNull NativeAdView rootView, @NonNull TextView advertiserView,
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
    return rootView;
  }

  @NonNull
  public static NativeLarge1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_* attributes get no parent to
    // resolve against and the view stays detached. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLarge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand keeps the parent's layout
    // params. It also means bind receives the layout's own root rather than the parent, which
    // inflate would return if it had attached.
    View root = inflater.inflate(R.layout.native_large_1, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload never reaches
    // this branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLarge1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the view that failed.
    // For example, if ad_media is absent, the first five lookups succeed, id holds R.id.ad_media,
    // and the exception names that resource.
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

      // The cast assumes the layout root is a NativeAdView. On any other root with all ten IDs
      // present, this line throws ClassCastException rather than the missing-view exception.
      return new NativeLarge1Binding((NativeAdView) rootView, advertiserView, appIconView, bodyView,
          callToActionView, headlineView, mediaView, priceView, starsView, storeView, adTagView);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. Later views are
    // never checked, so a layout lacking several views reports only one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
