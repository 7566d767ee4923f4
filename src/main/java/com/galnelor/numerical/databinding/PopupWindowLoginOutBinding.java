/*
 * Gives typed access to the popup_window_login_out layout under a root LinearLayout: four
 * TextViews with IDs account, cancel, logout and nickname, and an ImageView with ID userIcon.
 * Inflation delegates to bind, which finds the five children in that order and either builds the
 * binding or throws naming the first one missing.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class PopupWindowLoginOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView userIcon;

  public PopupWindowLoginOutBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView cancel, @NonNull TextView logout, @NonNull TextView nickname,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.account = account;
    this.cancel = cancel;
    this.logout = logout;
    this.nickname = nickname;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand means root is always the layout's own
    // view, the one bind expects. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.popup_window_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowLoginOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // userIcon is checked last and is the only lookup typed as ImageView. If a view with this ID
      // has another type, the assignment from findChildViewById fails with ClassCastException.
      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new PopupWindowLoginOutBinding((LinearLayout) rootView, account, cancel, logout,
          nickname, userIcon);
    }
    // Reached only through a break. The message carries the resource name, for example
    // package:id/logout when only the logout view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
