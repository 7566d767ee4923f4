/*
 * Gives typed access to the piccolo_relative_large layout, which needs only two PiccoloLayout
 * children, ad_call_to_action and ad_media, under a root LinearLayout. Inflation hands the tree to
 * bind, which looks up both children and either builds the binding or throws with the missing ID's
 * name.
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

public final class PiccoloRelativeLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PiccoloLayout callToAction;

  @NonNull
  public final PiccoloLayout media;

  public PiccoloRelativeLargeBinding(@NonNull LinearLayout rootView,
      @NonNull PiccoloLayout callToAction, @NonNull PiccoloLayout media) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.media = media;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiccoloRelativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiccoloRelativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.piccolo_relative_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiccoloRelativeLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's descendants, not the root itself. If both children are absent,
      // ad_call_to_action is reported because it is checked first.
      id = R.id.ad_call_to_action;
      PiccoloLayout callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_media;
      PiccoloLayout media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      return new PiccoloRelativeLargeBinding((LinearLayout) rootView, callToAction, media);
    }
    // getResourceName returns the full package:type/entry form, so a missing media child gives a
    // message ending in package:id/ad_media rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
