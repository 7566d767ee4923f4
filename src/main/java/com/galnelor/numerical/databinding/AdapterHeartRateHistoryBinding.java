/*
 * Gives an adapter_heart_rate_history row typed access to its views: inflate builds the row and
 * passes its root to bind, which looks up the one required child and wraps it with the root, or
 * throws if the child is absent.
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
import com.galnelor.numerical.views.HrHistoryView;

/**
 * Binding for one adapter_heart_rate_history row: a LinearLayout root holding a single HrHistoryView.
 */
public final class AdapterHeartRateHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HrHistoryView hrHistoryView;

  public AdapterHeartRateHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull HrHistoryView hrHistoryView) {
    this.rootView = rootView;
    this.hrHistoryView = hrHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done by
    // the next lines, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeartRateHistoryBinding bind(@NonNull View rootView) {
    int id = R.id.hrHistoryView;
    HrHistoryView hrHistoryView = ViewBindings.findChildViewById(rootView, id);
    // A row layout without R.id.hrHistoryView fails here, with the missing id turned into its
    // resource name for the message.
    if (hrHistoryView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the row root is a LinearLayout.
    return new AdapterHeartRateHistoryBinding((LinearLayout) rootView, hrHistoryView);
  }
}
