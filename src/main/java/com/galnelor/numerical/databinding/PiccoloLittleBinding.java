/*
 * Gives typed access to the piccolo_little layout: a root LinearLayout plus three PiccoloLayout
 * children, ad_app_icon, ad_body and ad_headline. The inflate overloads create the tree and
 * delegate to bind, which resolves the children in that order and builds the binding only if all
 * three are present.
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

public final class PiccoloLittleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PiccoloLayout appIcon;

  @NonNull
  public final PiccoloLayout body;

  @NonNull
  public final PiccoloLayout headline;

  public PiccoloLittleBinding(@NonNull LinearLayout rootView, @NonNull PiccoloLayout appIcon,
      @NonNull PiccoloLayout body, @NonNull PiccoloLayout headline) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.body = body;
    this.headline = headline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PiccoloLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container and the
    // view is not attached. The caller must add getRoot to its container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PiccoloLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.piccolo_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PiccoloLittleBinding bind(@NonNull View rootView) {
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

      id = R.id.ad_headline;
      PiccoloLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      return new PiccoloLittleBinding((LinearLayout) rootView, appIcon, body, headline);
    }
    // Converts the ID recorded before the failed lookup into its resource name and fails with that
    // name. For example, the message names package:id/ad_body when the body child is the first
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
