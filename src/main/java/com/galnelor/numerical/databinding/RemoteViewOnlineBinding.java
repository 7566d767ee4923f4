/*
 * Binds the remote_view_online layout, a LinearLayout root containing one TextView named edit.
 * With a single child, bind checks it directly and throws a NullPointerException naming the
 * resource if it is absent. Otherwise bind builds the binding around the cast root.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class RemoteViewOnlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  public RemoteViewOnlineBinding(@NonNull LinearLayout rootView, @NonNull TextView edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attachment happens only through
    // addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.remote_view_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewOnlineBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so no labelled block is used; the failure path builds the same
    // message format the other bindings use.
    int id = R.id.edit;
    TextView edit = ViewBindings.findChildViewById(rootView, id);
    if (edit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casting requires the layout's root to be a LinearLayout.
    return new RemoteViewOnlineBinding((LinearLayout) rootView, edit);
  }
}
