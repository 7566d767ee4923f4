/*
 * Holds typed references to the views of the popup_window_rate layout: a RelativeLayout root with
 * a TextView and an AndRatingBar beneath it. Both inflate overloads end in bind, which is the
 * single place that looks up the children by ID. A binding object exists only once every lookup
 * has succeeded, so its fields are non-null for as long as callers hold it.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

import per.wsj.library.AndRatingBar;

public final class PopupWindowRateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AndRatingBar ratingBar;

  public PopupWindowRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull AndRatingBar ratingBar) {
    this.rootView = rootView;
    this.content = content;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent says, so the parent only supplies layout params
    // and the add happens below; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.popup_window_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the ID that was missing; if content is
    // found but ratingBar is not, the exception names the ratingBar resource.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PopupWindowRateBinding((RelativeLayout) rootView, content, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
