/*
 * Wraps the my_week_bar layout, which is inflated straight into a required parent, with no child
 * views bound; the binding's root is the parent itself, not a view from the layout.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galnelor.numerical.R;

public final class MyWeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MyWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent already holds it when bind
    // wraps parent.
    inflater.inflate(R.layout.my_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static MyWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyWeekBarBinding(rootView);
  }
}
