/*
 * Binds the children of the activity_blood_press_main layout to typed, final fields so callers can
 * use them without their own lookups. Both inflate methods end in bind, which can also take a root
 * inflated elsewhere. bind looks up fourteen ids in a fixed order, fills one field per id and
 * builds the object only when all are found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.BloodPressView;
import com.galnelor.numerical.views.BpHistoryView;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityBloodPressureMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to SafeLinear, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final BloodPressView bloodPressView;

  @NonNull
  public final BpHistoryView bpHistoryView;

  /**
   * Held as a plain View, the type bind uses when it looks up chartEmpty.
   */
  @NonNull
  public final View chartEmpty;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dateBlock;

  @NonNull
  public final ConstraintLayout emptyHistoryList;

  @NonNull
  public final TextView export;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ImageView lastWeek;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView nextWeek;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView tipContent;

  /**
   * Only assigns the views it is given; direct callers must supply views from one tree, in
   * parameter order, since several parameters share a type.
   */
  public ActivityBloodPressureMainBinding(@NonNull SafeLinear rootView,
      @NonNull BloodPressView bloodPressView, @NonNull BpHistoryView bpHistoryView,
      @NonNull View chartEmpty, @NonNull ImageView closeIcon, @NonNull TextView dateBlock,
      @NonNull ConstraintLayout emptyHistoryList, @NonNull TextView export,
      @NonNull LinearLayout history, @NonNull ImageView lastWeek, @NonNull LinearLayout lyAdd,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull ImageView nextWeek,
      @NonNull ImageView tip, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.bloodPressView = bloodPressView;
    this.bpHistoryView = bpHistoryView;
    this.chartEmpty = chartEmpty;
    this.closeIcon = closeIcon;
    this.dateBlock = dateBlock;
    this.emptyHistoryList = emptyHistoryList;
    this.export = export;
    this.history = history;
    this.lastWeek = lastWeek;
    this.lyAdd = lyAdd;
    this.nativeFrameLayout = nativeFrameLayout;
    this.nextWeek = nextWeek;
    this.tip = tip;
    this.tipContent = tipContent;
  }

  /**
   * Returns the same SafeLinear passed to bind.
   */
  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ActivityBloodPressureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // attaching waits for the flag; a true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_blood_pressure_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the failing id after a break.
    int id;
    // Each lookup sets id and breaks on null, so the first absent view ends the search; for
    // example, a layout lacking only tip_content passes thirteen lookups and then throws with the
    // tip_content id.
    missingId: {
      id = R.id.bloodPressView;
      BloodPressView bloodPressView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressView == null) {
        break missingId;
      }

      id = R.id.bpHistoryView;
      BpHistoryView bpHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bpHistoryView == null) {
        break missingId;
      }

      id = R.id.chartEmpty;
      View chartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chartEmpty == null) {
        break missingId;
      }

      // The same close id is also looked up by the other binding classes; each search runs only
      // under the root passed in, so each binding finds its own layout's view.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dateBlock;
      TextView dateBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.emptyHistoryList;
      ConstraintLayout emptyHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryList == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.lastWeek;
      ImageView lastWeek = ViewBindings.findChildViewById(rootView, id);
      if (lastWeek == null) {
        break missingId;
      }

      id = R.id.lyAdd;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.nextWeek;
      ImageView nextWeek = ViewBindings.findChildViewById(rootView, id);
      if (nextWeek == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; arguments follow field-declaration
      // order.
      return new ActivityBloodPressureMainBinding((SafeLinear) rootView, bloodPressView,
          bpHistoryView, chartEmpty, closeIcon, dateBlock, emptyHistoryList, export, history,
          lastWeek, lyAdd, nativeFrameLayout, nextWeek, tip, tipContent);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
