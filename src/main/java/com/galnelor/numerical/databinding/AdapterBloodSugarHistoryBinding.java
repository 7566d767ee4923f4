/*
 * Binds the adapter_blood_sugar_history layout: a LinearLayout holding a single BsHistoryView.
 * inflate hands the new tree to bind. With only one child to check, bind tests it directly instead
 * of using a labeled block.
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
import com.galnelor.numerical.views.BsHistoryView;

public final class AdapterBloodSugarHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BsHistoryView bsHistoryView;

  public AdapterBloodSugarHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BsHistoryView bsHistoryView) {
    this.rootView = rootView;
    this.bsHistoryView = bsHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_blood_sugar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBloodSugarHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.bsHistoryView;
    BsHistoryView bsHistoryView = ViewBindings.findChildViewById(rootView, id);
    if (bsHistoryView == null) {
      // Names the absent view by its full resource name and throws NullPointerException, so a
      // layout lacking bsHistoryView fails at bind time rather than when the field is first used.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterBloodSugarHistoryBinding((LinearLayout) rootView, bsHistoryView);
  }
}
