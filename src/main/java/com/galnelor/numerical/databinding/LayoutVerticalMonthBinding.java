/*
 * Binds the layout_vertical_month layout, a LinearLayout root with an AppCompatTextView, a plain
 * view and a FrameLayout. inflate creates the layout and passes the root to bind, which finds the
 * three children by ID and throws NullPointerException naming the first one missing.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class LayoutVerticalMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The resource IDs are snake_case: current_month_view, line and month_container map to
   * currentMonthView, line and monthContainer.
   */
  @NonNull
  public final AppCompatTextView currentMonthView;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout monthContainer;

  public LayoutVerticalMonthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentMonthView, @NonNull View line,
      @NonNull FrameLayout monthContainer) {
    this.rootView = rootView;
    this.currentMonthView = currentMonthView;
    this.line = line;
    this.monthContainer = monthContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerticalMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerticalMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vertical_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerticalMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_month_view;
      // findChildViewById returns the match cast to the variable's type, so a view under this ID
      // that is not an AppCompatTextView fails with ClassCastException instead of a null.
      AppCompatTextView currentMonthView = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.month_container;
      FrameLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast requires a LinearLayout.
      return new LayoutVerticalMonthBinding((LinearLayout) rootView, currentMonthView, line,
          monthContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
