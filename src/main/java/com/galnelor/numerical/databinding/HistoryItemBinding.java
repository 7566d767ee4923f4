/*
 * Binds the history_item layout, a LinearLayout holding one BpHistoryView and five text views.
 * inflate creates the layout and passes its root to bind, which finds the six children in order
 * and throws NullPointerException naming the first missing ID. Unlike the fragment bindings in
 * this package, each field is filled by its own lookup, so no two fields share a view.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.BpHistoryView;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BpHistoryView bpHistoryView;

  /**
   * Only bpHistoryView has the same name as its ID: dateText comes from R.id.date, systolicText
   * from R.id.shouSuoYa, diastolicText from R.id.shouZhangYa, pulseText from R.id.maiBo and
   * remarkText from R.id.remark. Search the layout by the ID, not the field name.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView systolicText;

  @NonNull
  public final TextView diastolicText;

  @NonNull
  public final TextView pulseText;

  @NonNull
  public final TextView remarkText;

  /**
   * Stores the views unchecked; bind is the path that ensures each one exists.
   */
  public HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull BpHistoryView bpHistoryView, @NonNull TextView dateText,
      @NonNull TextView systolicText, @NonNull TextView diastolicText,
      @NonNull TextView pulseText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.bpHistoryView = bpHistoryView;
    this.dateText = dateText;
    this.systolicText = systolicText;
    this.diastolicText = diastolicText;
    this.pulseText = pulseText;
    this.remarkText = remarkText;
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
    // The parent only lends layout params; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. If bpHistoryView is found but date is not, id holds
    // R.id.date on exit and the message names it.
    missingId: {
      id = R.id.bpHistoryView;
      BpHistoryView bpHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (bpHistoryView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shouSuoYa;
      TextView systolicText = ViewBindings.findChildViewById(rootView, id);
      if (systolicText == null) {
        break missingId;
      }

      id = R.id.shouZhangYa;
      TextView diastolicText = ViewBindings.findChildViewById(rootView, id);
      if (diastolicText == null) {
        break missingId;
      }

      id = R.id.maiBo;
      TextView pulseText = ViewBindings.findChildViewById(rootView, id);
      if (pulseText == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new HistoryItemBinding((LinearLayout) rootView, bpHistoryView, dateText,
          systolicText, diastolicText, pulseText, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
