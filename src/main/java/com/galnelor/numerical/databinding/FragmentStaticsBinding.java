/*
 * Binds the fragment_statics layout, rooted in a RelativeLayout, to twenty-three typed child
 * views, including the custom BloodPressView and SafeLinear types. inflate builds the tree and
 * hands its root to bind, which looks up every child by resource id in a fixed order. bind then
 * passes the children, with the cast root, to the constructor. Every field is final and marked
 * non-null, so an instance exists only when all lookups succeeded; otherwise an exception names
 * the first missing id. getRoot returns the same RelativeLayout root.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.BloodPressView;
import com.galnelor.numerical.views.SafeLinear;

public final class FragmentStaticsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The average, maximum and minimum readings each come as separate TextViews for heart, high and
   * low. This class only holds the references and never sets their text.
   */
  @NonNull
  public final TextView avgHeart;

  @NonNull
  public final TextView avgHigh;

  @NonNull
  public final TextView avgLow;

  /**
   * Typed as the custom BloodPressView, so the layout must declare that class under this id, not a
   * plain View.
   */
  @NonNull
  public final BloodPressView bloodPressView;

  @NonNull
  public final TextView chakanquanbu;

  /**
   * Typed as SafeLinear rather than LinearLayout, so bind requires that exact custom class at
   * R.id.dataView.
   */
  @NonNull
  public final SafeLinear dataView;

  @NonNull
  public final TextView dateBlock;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView lastWeek;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryItem;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final LinearLayout lyAdd1;

  @NonNull
  public final TextView maxHeart;

  @NonNull
  public final TextView maxHigh;

  @NonNull
  public final TextView maxLow;

  @NonNull
  public final TextView minHeart;

  @NonNull
  public final TextView minHigh;

  @NonNull
  public final TextView minLow;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final TextView outReport;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters arrive in the same order bind finds the views. They are stored without checks, so a
   * direct caller could pass views from different trees and nothing here would notice.
   */
  public FragmentStaticsBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgHeart,
      @NonNull TextView avgHigh, @NonNull TextView avgLow, @NonNull BloodPressView bloodPressView,
      @NonNull TextView chakanquanbu, @NonNull SafeLinear dataView, @NonNull TextView dateBlock,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView, @NonNull ImageView lastWeek,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutHistoryItem,
      @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyAdd1, @NonNull TextView maxHeart,
      @NonNull TextView maxHigh, @NonNull TextView maxLow, @NonNull TextView minHeart,
      @NonNull TextView minHigh, @NonNull TextView minLow, @NonNull ImageView nextWeek,
      @NonNull TextView outReport, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.avgHeart = avgHeart;
    this.avgHigh = avgHigh;
    this.avgLow = avgLow;
    this.bloodPressView = bloodPressView;
    this.chakanquanbu = chakanquanbu;
    this.dataView = dataView;
    this.dateBlock = dateBlock;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.lastWeek = lastWeek;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryItem = layoutHistoryItem;
    this.lyAdd = lyAdd;
    this.lyAdd1 = lyAdd1;
    this.maxHeart = maxHeart;
    this.maxHigh = maxHigh;
    this.maxLow = maxLow;
    this.minHeart = minHeart;
    this.minHigh = minHigh;
    this.minLow = minLow;
    this.nextWeek = nextWeek;
    this.outReport = outReport;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only lends layout parameters. addView then
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below the root and breaks on null. If avg_low were absent,
    // avg_heart and avg_high would succeed, id would become R.id.avg_low, and the break would skip
    // every later lookup. The exception would then report avg_low's name.
    missingId: {
      id = R.id.avg_heart;
      TextView avgHeart = ViewBindings.findChildViewById(rootView, id);
      if (avgHeart == null) {
        break missingId;
      }

      id = R.id.avg_high;
      TextView avgHigh = ViewBindings.findChildViewById(rootView, id);
      if (avgHigh == null) {
        break missingId;
      }

      id = R.id.avg_low;
      TextView avgLow = ViewBindings.findChildViewById(rootView, id);
      if (avgLow == null) {
        break missingId;
      }

      // findChildViewById is generic, and the result is cast at this assignment. If the layout
      // gives this id to a view of another class, the step throws ClassCastException instead of
      // breaking to the missing-id path.
      id = R.id.bloodPressView;
      BloodPressView bloodPressView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressView == null) {
        break missingId;
      }

      id = R.id.chakanquanbu;
      TextView chakanquanbu = ViewBindings.findChildViewById(rootView, id);
      if (chakanquanbu == null) {
        break missingId;
      }

      id = R.id.dataView;
      SafeLinear dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      TextView dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // emptyView and empty_text are separate ids: this RelativeLayout is a different view from
      // the emptyText TextView found just above.
      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lastWeek;
      ImageView lastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lastWeek == null) {
        break missingId;
      }

      // layout_history and layout_history_item are searched independently by id under the root.
      // Both must exist, even if one sits inside the other.
      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_item;
      LinearLayout layoutHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.lyAdd;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      // lyAdd and lyAdd1 are distinct ids, and each needs its own view in the layout.
      id = R.id.lyAdd1;
      LinearLayout lyAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd1 == null) {
        break missingId;
      }

      id = R.id.max_heart;
      TextView maxHeart = ViewBindings.findChildViewById(rootView, id);
      if (maxHeart == null) {
        break missingId;
      }

      id = R.id.max_high;
      TextView maxHigh = ViewBindings.findChildViewById(rootView, id);
      if (maxHigh == null) {
        break missingId;
      }

      id = R.id.max_low;
      TextView maxLow = ViewBindings.findChildViewById(rootView, id);
      if (maxLow == null) {
        break missingId;
      }

      id = R.id.min_heart;
      TextView minHeart = ViewBindings.findChildViewById(rootView, id);
      if (minHeart == null) {
        break missingId;
      }

      id = R.id.min_high;
      TextView minHigh = ViewBindings.findChildViewById(rootView, id);
      if (minHigh == null) {
        break missingId;
      }

      id = R.id.min_low;
      TextView minLow = ViewBindings.findChildViewById(rootView, id);
      if (minLow == null) {
        break missingId;
      }

      id = R.id.nextWeek;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.outReport;
      TextView outReport = ViewBindings.findChildViewById(rootView, id);
      if (outReport == null) {
        break missingId;
      }

      // The ScrollView is the last lookup, so it is only searched after all twenty-two earlier
      // views were found.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of another layout.
      return new FragmentStaticsBinding((RelativeLayout) rootView, avgHeart, avgHigh, avgLow,
          bloodPressView, chakanquanbu, dataView, dateBlock, emptyText, emptyView, lastWeek,
          layoutHistory, layoutHistoryItem, lyAdd, lyAdd1, maxHeart, maxHigh, maxLow, minHeart,
          minHigh, minLow, nextWeek, outReport, scrollView);
    }
    // getResourceName turns the numeric id kept from the failed step into its full resource name,
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
