/*
 * Wraps the inflated dialog_loading layout so callers reach its ImageView without repeated
 * lookups. Both inflate overloads end in bind. bind can also take a root inflated elsewhere: it
 * finds the heartRate view under that root and builds the instance.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * Binding for dialog_loading: a LinearLayout root holding the animated heart image.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView heartRateImage;

  public DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartRateImage) {
    this.rootView = rootView;
    this.heartRateImage = heartRateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and addView does the attaching. So attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.heartRate;
    ImageView heartRateImage = ViewBindings.findChildViewById(rootView, id);
    if (heartRateImage == null) {
      // getResourceName turns the numeric id into its resource name, so the exception says which
      // view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoadingBinding((LinearLayout) rootView, heartRateImage);
  }
}
