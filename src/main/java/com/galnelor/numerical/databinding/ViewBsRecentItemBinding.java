/*
 * Exposes each child view of the recent-item row layout as a typed, non-null field. Like the other
 * bindings in this package, both inflate overloads route into bind. bind looks up eight children
 * by id and builds the binding only when all of them exist; otherwise it throws with the name of
 * the first id it could not find.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * Holds only the view references set at construction, so an instance belongs to exactly one
 * inflated row.
 */
public final class ViewBsRecentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Wraps the state-info area. stateInfoText is resolved from the root on its own, not through
   * this layout.
   */
  @NonNull
  public final LinearLayout stateInfoLayout;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView stateInfoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView youBiaoIcon;

  /**
   * Stores the arguments as given, without checking them. Only instances built by bind are
   * guaranteed to have no null fields.
   */
  public ViewBsRecentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout stateInfoLayout, @NonNull TextView rateText,
      @NonNull TextView stateInfoText, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull TextView unitText, @NonNull ImageView youBiaoIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.stateInfoLayout = stateInfoLayout;
    this.rateText = rateText;
    this.stateInfoText = stateInfoText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.unitText = unitText;
    this.youBiaoIcon = youBiaoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBsRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller must add it before it is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBsRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false here; the parent only
    // supplies layout params. attachToParent being true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_bs_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every listed id. Lookups run in a fixed order,
   * so when several ids are missing, only the first one in that order is reported.
   */
  @NonNull
  public static ViewBsRecentItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ly_stateInfo;
      LinearLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      TextView stateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.youBiao;
      ImageView youBiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (youBiaoIcon == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight lookups succeed, so a root of the wrong
      // type surfaces as a ClassCastException, not as a missing-view error.
      return new ViewBsRecentItemBinding((LinearLayout) rootView, dateText, stateInfoLayout,
          rateText, stateInfoText, timeText, typeText, unitText, youBiaoIcon);
    }
    // When a lookup fails, id holds the id that was not found; it is converted to its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
