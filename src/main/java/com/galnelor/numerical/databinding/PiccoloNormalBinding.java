/*
 * Gives typed access to the piccolo_normal layout: a root LinearLayout and four PiccoloLayout
 * children, the same set as PiccoloLargeBinding without ad_media. Inflation delegates to bind,
 * which checks the four IDs in order. It either returns a binding with every field set or throws
 * naming the absent ID.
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

public final class PiccoloNormalBinding implements ViewBinding {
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

  public PiccoloNormalBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout appIcon,
      @NonNull PiccoloLayout body, @NonNull PiccoloLayout callToAction,
      @NonNull PiccoloLayout headline) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiccoloNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiccoloNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.piccolo_normal, parent, false);
    // Attaching is a separate addView after inflation, so bind always receives the inflated root
    // itself rather than the parent. A null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiccoloNormalBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast relies on the layout's root being a LinearLayout. It runs only after all four
      // children are found, so a missing child is reported before any cast failure.
      return new PiccoloNormalBinding((LinearLayout) rootView, appIcon, body, callToAction,
          headline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
