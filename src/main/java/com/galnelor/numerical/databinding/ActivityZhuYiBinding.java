/*
 * Binds the activity_zhu_yi layout: a SafeLinear root holding a close ImageView and a title
 * TextView. inflate produces the tree and passes it to bind, which looks up the two children in
 * order and throws, naming the first one missing.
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

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityZhuYiBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  public ActivityZhuYiBinding(@NonNull SafeLinear rootView, @NonNull ImageView close,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_zhu_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuYiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both children were found; if close is missing, title is never searched.
      return new ActivityZhuYiBinding((SafeLinear) rootView, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
