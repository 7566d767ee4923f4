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
import com.galnelor.numerical.views.BpHistoryView;

/**
 * Binding for one history_item row: a LinearLayout root holding a single BpHistoryView.
 */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BpHistoryView bpHistoryView;

  public HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull BpHistoryView bpHistoryView) {
    this.rootView = rootView;
    this.bpHistoryView = bpHistoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only resolves layout params here, and attaching is done by addView. So a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bpHistoryView;
      BpHistoryView bpHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bpHistoryView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not a LinearLayout.
      return new HistoryItemBinding((LinearLayout) rootView, bpHistoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
