/*
 * Exposes the remote_view_small layout as a LinearLayout root plus two TextViews, tip1 and tip2.
 * Both inflate overloads converge on bind. That method resolves tip1 and then tip2 and returns a
 * binding only when both exist. A missing child stops the process with a NullPointerException that
 * carries the resource name of the first absent ID.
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

public final class RemoteViewSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  public RemoteViewSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView tip1,
      @NonNull TextView tip2) {
    this.rootView = rootView;
    this.tip1 = tip1;
    this.tip2 = tip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates stand-alone: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the separate addView honours attachToParent and throws
    // if it is true while parent is null.
    View root = inflater.inflate(R.layout.remote_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteViewSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tip1 is missing the block exits before tip2 is searched, so only tip1 appears in the
    // message even when both are gone.
    missingId: {
      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // Both children were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new RemoteViewSmallBinding((LinearLayout) rootView, tip1, tip2);
    }
    // Only the failing path touches Resources, and only to turn the ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
