/*
 * Gives typed access to the piccolo_large layout: its root LinearLayout and five PiccoloLayout
 * children, held in final fields. Both inflate overloads build the view tree and hand it to bind,
 * which looks up each child by ID and either constructs the binding or throws naming the missing
 * ID. Instances share no state, and each inflate call yields a new tree.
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

public final class PiccoloLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PiccoloLayout appIcon;

  @NonNull
  public final PiccoloLayout body;

  @NonNull
  public final PiccoloLayout callToAction;

  @NonNull
  public final PiccoloLayout headline;

  @NonNull
  public final PiccoloLayout media;

  public PiccoloLargeBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout appIcon,
      @NonNull PiccoloLayout body, @NonNull PiccoloLayout callToAction,
      @NonNull PiccoloLayout headline, @NonNull PiccoloLayout media) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiccoloLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiccoloLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's LayoutParams apply to the
    // root, while attaching stays under the check below. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.piccolo_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiccoloLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed. When
    // several children are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.ad_app_icon;
      PiccoloLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      PiccoloLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      PiccoloLayout callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      PiccoloLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      PiccoloLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PiccoloLargeBinding((LinearLayout) rootView, appIcon, body, callToAction, headline,
          media);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
