/*
 * Binds the adapter_calendar_item layout: a LinearLayout root with five TextViews looked up by id.
 * bind checks them in order and throws on the first absent one. The three further fields systolic,
 * diastolic and pulse are not looked up; they are filled with views already found.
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

public final class AdapterCalendarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView maiBo;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView shouSuoYa;

  @NonNull
  public final TextView shouZhangYa;

  @NonNull
  public final TextView time;

  /**
   * Same TextView as shouSuoYa, because bind passes that view for both parameters, so a change
   * made through either field shows in the other.
   */
  @NonNull
  public final TextView systolic;

  /**
   * Refers to the shouZhangYa view, filled the same way.
   */
  @NonNull
  public final TextView diastolic;

  /**
   * Refers to the maiBo view; with these aliases, eight view fields point at five distinct
   * TextViews.
   */
  @NonNull
  public final TextView pulse;

  public AdapterCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView maiBo,
      @NonNull TextView remark, @NonNull TextView shouSuoYa, @NonNull TextView shouZhangYa,
      @NonNull TextView time, @NonNull TextView systolic, @NonNull TextView diastolic,
      @NonNull TextView pulse) {
    this.rootView = rootView;
    this.maiBo = maiBo;
    this.remark = remark;
    this.shouSuoYa = shouSuoYa;
    this.shouZhangYa = shouZhangYa;
    this.time = time;
    this.systolic = systolic;
    this.diastolic = diastolic;
    this.pulse = pulse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so after a break it still holds the missing view's id. If
      // remark and time were both absent, the message names remark, the earlier check.
      id = R.id.maiBo;
      TextView maiBo = ViewBindings.findChildViewById(rootView, id);
      if (maiBo == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.shouSuoYa;
      TextView shouSuoYa = ViewBindings.findChildViewById(rootView, id);
      if (shouSuoYa == null) {
        break missingId;
      }

      id = R.id.shouZhangYa;
      TextView shouZhangYa = ViewBindings.findChildViewById(rootView, id);
      if (shouZhangYa == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The last three arguments repeat shouSuoYa, shouZhangYa and maiBo in that order, matching
      // the systolic, diastolic and pulse parameters.
      return new AdapterCalendarItemBinding((LinearLayout) rootView, maiBo, remark, shouSuoYa,
          shouZhangYa, time, shouSuoYa, shouZhangYa, maiBo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
