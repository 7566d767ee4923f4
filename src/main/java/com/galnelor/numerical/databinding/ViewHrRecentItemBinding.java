/*
 * Wraps the inflated view_hr_recent_item layout with five child views: the date, rate, time and
 * type texts plus the youBiao image. inflate builds the tree and passes the root to bind. bind
 * finds each child by id in that order and throws, naming the first absent one.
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
 * Holds the views of the view_hr_recent_item layout, found once in bind.
 */
public final class ViewHrRecentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field adds a suffix to its layout id: dateText is R.id.date and youBiaoIcon is
   * R.id.youBiao.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView youBiaoIcon;

  public ViewHrRecentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView rateText, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull ImageView youBiaoIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.rateText = rateText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.youBiaoIcon = youBiaoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHrRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHrRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and addView performs the attach. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_hr_recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHrRecentItemBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // id is written before each search, so a break leaves it on the missing view. With date and
    // rate present but time absent, the message names time.
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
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

      id = R.id.youBiao;
      ImageView youBiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (youBiaoIcon == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all five lookups. A root of another type that has
      // every child throws ClassCastException rather than the missing-view error.
      return new ViewHrRecentItemBinding((LinearLayout) rootView, dateText, rateText, timeText,
          typeText, youBiaoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
