/*
 * Binds five PiccoloLayout children, found under the ad_app_icon, ad_body, ad_call_to_action,
 * ad_headline and ad_media IDs, in the piccolo_large_1 layout. The layout's root is a LinearLayout
 * rather than a NativeAdView. inflate builds the tree and hands its root to bind. bind resolves
 * each ID in order and returns a binding only when all five are found, otherwise it throws with
 * the first missing ID.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.lm.piccolo.view.PiccoloLayout;

public final class PiccoloLarge1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PiccoloLayout appIconLayout;

  @NonNull
  public final PiccoloLayout bodyLayout;

  @NonNull
  public final PiccoloLayout callToActionLayout;

  @NonNull
  public final PiccoloLayout headlineLayout;

  @NonNull
  public final PiccoloLayout mediaLayout;

  public PiccoloLarge1Binding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout appIconLayout,
      @NonNull PiccoloLayout bodyLayout, @NonNull PiccoloLayout callToActionLayout,
      @NonNull PiccoloLayout headlineLayout, @NonNull PiccoloLayout mediaLayout) {
    this.rootView = rootView;
    this.appIconLayout = appIconLayout;
    this.bodyLayout = bodyLayout;
    this.callToActionLayout = callToActionLayout;
    this.headlineLayout = headlineLayout;
    this.mediaLayout = mediaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout because bind casts it to that type.
    return rootView;
  }

  @NonNull
  public static PiccoloLarge1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiccoloLarge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value passed to bind is the piccolo_large_1 root, not the
    // parent.
    View root = inflater.inflate(R.layout.piccolo_large_1, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiccoloLarge1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before every lookup and survives the break. For example, a layout without
    // ad_call_to_action stops at the third step with that ID in id.
    missingId: {
      id = R.id.ad_app_icon;
      PiccoloLayout appIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (appIconLayout == null) {
        break missingId;
      }

      id = R.id.ad_body;
      PiccoloLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      PiccoloLayout callToActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callToActionLayout == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      PiccoloLayout headlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      PiccoloLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException here
      // even when every child was found.
      return new PiccoloLarge1Binding((LinearLayout) rootView, appIconLayout, bodyLayout,
          callToActionLayout, headlineLayout, mediaLayout);
    }
    // Reports only the first missing child, because lookups after a failure are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
