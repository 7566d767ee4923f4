/*
 * Binds the activity_blood_sugar_main layout to typed fields. inflate produces the view tree, and
 * bind resolves seventeen required child ids in a fixed order, throwing with the name of the first
 * one absent. Seven more fields, those ending in Button or Layout, get no lookups of their own.
 * bind hands views it has already found to those slots, so each is a second reference to a view
 * that also has its own field, and listeners or visibility set through one name apply to the
 * other.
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
import com.galnelor.numerical.views.BloodSugarView;
import com.galnelor.numerical.views.BsHistoryView;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityBloodSugarMainBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to SafeLinear, so any other root type
   * throws ClassCastException during binding.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final BloodSugarView bloodSugarView;

  @NonNull
  public final BsHistoryView bsHistoryView;

  /**
   * Typed as plain View, so only View methods are available on chartEmpty without a cast.
   */
  @NonNull
  public final View chartEmpty;

  @NonNull
  public final TextView chartType1;

  @NonNull
  public final TextView chartType2;

  @NonNull
  public final LinearLayout chartTypeLayout;

  @NonNull
  public final ImageView close;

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
   * Following the argument order in bind: closeButton is close, exportButton is export,
   * lastWeekButton is lastWeek and nextWeekButton is nextWeek.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView exportButton;

  @NonNull
  public final ImageView lastWeekButton;

  @NonNull
  public final ImageView nextWeekButton;

  /**
   * Refers to the lyAdd view, not to history, because bind passes lyAdd in this slot. Code that
   * uses historyButton therefore acts on lyAdd.
   */
  @NonNull
  public final LinearLayout historyButton;

  /**
   * historyLayout is the history view, and emptyHistoryLayout below is the emptyHistoryList view,
   * both passed again by bind.
   */
  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ConstraintLayout emptyHistoryLayout;

  /**
   * Parameters follow field order. Swapping two arguments of the same type still compiles but
   * binds the wrong view, so any change here must keep bind's call in step.
   */
  public ActivityBloodSugarMainBinding(@NonNull SafeLinear rootView,
      @NonNull BloodSugarView bloodSugarView, @NonNull BsHistoryView bsHistoryView,
      @NonNull View chartEmpty, @NonNull TextView chartType1, @NonNull TextView chartType2,
      @NonNull LinearLayout chartTypeLayout, @NonNull ImageView close,
      @NonNull TextView dateBlock, @NonNull ConstraintLayout emptyHistoryList,
      @NonNull TextView export, @NonNull LinearLayout history, @NonNull ImageView lastWeek,
      @NonNull LinearLayout lyAdd, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull ImageView nextWeek, @NonNull ImageView tip, @NonNull TextView tipContent,
      @NonNull ImageView closeButton, @NonNull TextView exportButton,
      @NonNull ImageView lastWeekButton, @NonNull ImageView nextWeekButton,
      @NonNull LinearLayout historyButton, @NonNull LinearLayout historyLayout,
      @NonNull ConstraintLayout emptyHistoryLayout) {
    this.rootView = rootView;
    this.bloodSugarView = bloodSugarView;
    this.bsHistoryView = bsHistoryView;
    this.chartEmpty = chartEmpty;
    this.chartType1 = chartType1;
    this.chartType2 = chartType2;
    this.chartTypeLayout = chartTypeLayout;
    this.close = close;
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
    this.closeButton = closeButton;
    this.exportButton = exportButton;
    this.lastWeekButton = lastWeekButton;
    this.nextWeekButton = nextWeekButton;
    this.historyButton = historyButton;
    this.historyLayout = historyLayout;
    this.emptyHistoryLayout = emptyHistoryLayout;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    // Returns the SafeLinear root, narrower than the View required by ViewBinding, so callers get
    // the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_blood_sugar_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.bloodSugarView;
      // Lookups run in this order, so when several ids are absent the exception names the
      // earliest. For example, with both bloodSugarView and tip missing it reports bloodSugarView.
      BloodSugarView bloodSugarView = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarView == null) {
        break missingId;
      }

      id = R.id.bsHistoryView;
      BsHistoryView bsHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bsHistoryView == null) {
        break missingId;
      }

      id = R.id.chartEmpty;
      // Assigned to View, so the layout may use any view class under this id. The typed lookups
      // fail with ClassCastException on a mismatched class.
      View chartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chartEmpty == null) {
        break missingId;
      }

      id = R.id.chartType1;
      TextView chartType1 = ViewBindings.findChildViewById(rootView, id);
      if (chartType1 == null) {
        break missingId;
      }

      id = R.id.chartType2;
      TextView chartType2 = ViewBindings.findChildViewById(rootView, id);
      if (chartType2 == null) {
        break missingId;
      }

      id = R.id.chartTypeLayout;
      LinearLayout chartTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // All seventeen lookups succeeded here, so no field is null. The cast of the root to
      // SafeLinear is the one check left.
      return new ActivityBloodSugarMainBinding((SafeLinear) rootView, bloodSugarView, bsHistoryView,
          chartEmpty, chartType1, chartType2, chartTypeLayout, close, dateBlock, emptyHistoryList,
          export, history, lastWeek, lyAdd, nativeFrameLayout, nextWeek, tip, tipContent, close,
          export, lastWeek, nextWeek, lyAdd, history, emptyHistoryList);
    }
    // The int id becomes its full package:type/entry resource name, so the exception identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
