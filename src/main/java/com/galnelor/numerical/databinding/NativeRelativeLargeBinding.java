/*
 * Binds the five required children of the native_relative_large layout (app icon, call to action,
 * headline, media view and ad tag) under a NativeAdView root. This layout carries no body,
 * advertiser, price, rating or store view. inflate builds the tree and passes its root to bind.
 * bind validates each ID in order and either returns a complete binding or throws.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galnelor.numerical.R;

public final class NativeRelativeLargeBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView callToActionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView adTagView;

  public NativeRelativeLargeBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView appIconView, @NonNull TextView callToActionView,
      @NonNull TextView headlineView, @NonNull MediaView mediaView, @NonNull TextView adTagView) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.callToActionView = callToActionView;
    this.headlineView = headlineView;
    this.mediaView = mediaView;
    this.adTagView = adTagView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeRelativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view comes back detached with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeRelativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees bind sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.native_relative_large, parent, false);
    // attachToParent true demands a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeRelativeLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first records its ID so the code after the block can name the failure. If
    // ad_media is missing, three lookups succeed and id ends as R.id.ad_media. The ad tag is then
    // never searched.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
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

      id = R.id.adTag;
      TextView adTagView = ViewBindings.findChildViewById(rootView, id);
      if (adTagView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NativeAdView, even when all five
      // views exist.
      return new NativeRelativeLargeBinding((NativeAdView) rootView, appIconView, callToActionView,
          headlineView, mediaView, adTagView);
    }
    // Reached only by a break, so the message names the first absent ID in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
