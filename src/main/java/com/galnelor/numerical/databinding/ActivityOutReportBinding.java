/*
 * Binds the activity_out_report layout, rooted at a RelativeLayout, to typed fields for text views
 * named sevendays, thirtydays, nintydays, oneyear and all, a SmartTable, loading and title
 * layouts, and several image and text views. bind looks up fifteen children by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first one
 * missing, and the inflate methods only produce the tree and delegate to bind. The constructor has
 * thirty view parameters, and bind fills the last fourteen with views it already found, so each of
 * those fields is a second reference to one of the earlier ones.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galnelor.numerical.R;

public final class ActivityOutReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView apng;

  @NonNull
  public final TextView baocun;

  @NonNull
  public final TextView block;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nintydays;

  @NonNull
  public final TextView oneyear;

  @NonNull
  public final TextView sevendays;

  /**
   * Found under the id table and typed as SmartTable, so a view of another class at that id makes
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView thirtydays;

  @NonNull
  public final TextView sevenDaysText;

  @NonNull
  public final TextView thirtyDaysText;

  @NonNull
  public final TextView ninetyDaysText;

  @NonNull
  public final TextView oneYearText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final ImageView closeImage;

  /**
   * bind passes baocun into this slot, so saveText and baocun are one view.
   */
  @NonNull
  public final TextView saveText;

  /**
   * Filled with the loading view by bind, so both fields show the same layout.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView dateTimeText;

  /**
   * Filled with layoutTitle by bind; the two fields refer to one view.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView apngImage;

  @NonNull
  public final ImageView gifImage;

  /**
   * Parameters are assigned strictly by position. Many share a type (nineteen TextView, five
   * ImageView, four RelativeLayout), so a swapped argument of the same type still compiles and
   * silently points a field at the wrong view.
   */
  public ActivityOutReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView all,
      @NonNull ImageView apng, @NonNull TextView baocun, @NonNull TextView block,
      @NonNull ImageView close, @NonNull TextView dateTime, @NonNull ImageView gif,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout loading, @NonNull TextView name,
      @NonNull TextView nintydays, @NonNull TextView oneyear, @NonNull TextView sevendays,
      @NonNull SmartTable table, @NonNull TextView thirtydays, @NonNull TextView sevenDaysText,
      @NonNull TextView thirtyDaysText, @NonNull TextView ninetyDaysText,
      @NonNull TextView oneYearText, @NonNull TextView allText, @NonNull ImageView closeImage,
      @NonNull TextView saveText, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView nameText, @NonNull TextView blockText, @NonNull TextView dateTimeText,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView apngImage,
      @NonNull ImageView gifImage) {
    this.rootView = rootView;
    this.all = all;
    this.apng = apng;
    this.baocun = baocun;
    this.block = block;
    this.close = close;
    this.dateTime = dateTime;
    this.gif = gif;
    this.layoutTitle = layoutTitle;
    this.loading = loading;
    this.name = name;
    this.nintydays = nintydays;
    this.oneyear = oneyear;
    this.sevendays = sevendays;
    this.table = table;
    this.thirtydays = thirtydays;
    this.sevenDaysText = sevenDaysText;
    this.thirtyDaysText = thirtyDaysText;
    this.ninetyDaysText = ninetyDaysText;
    this.oneYearText = oneYearText;
    this.allText = allText;
    this.closeImage = closeImage;
    this.saveText = saveText;
    this.loadingLayout = loadingLayout;
    this.nameText = nameText;
    this.blockText = blockText;
    this.dateTimeText = dateTimeText;
    this.titleLayout = titleLayout;
    this.apngImage = apngImage;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_out_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutReportBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block and updated before each lookup, so the code after it knows
    // which id failed.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.apng;
      ImageView apng = ViewBindings.findChildViewById(rootView, id);
      if (apng == null) {
        break missingId;
      }

      id = R.id.baocun;
      TextView baocun = ViewBindings.findChildViewById(rootView, id);
      if (baocun == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nintydays;
      TextView nintydays = ViewBindings.findChildViewById(rootView, id);
      if (nintydays == null) {
        break missingId;
      }

      id = R.id.oneyear;
      TextView oneyear = ViewBindings.findChildViewById(rootView, id);
      if (oneyear == null) {
        break missingId;
      }

      id = R.id.sevendays;
      TextView sevendays = ViewBindings.findChildViewById(rootView, id);
      if (sevendays == null) {
        break missingId;
      }

      id = R.id.table;
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.thirtydays;
      TextView thirtydays = ViewBindings.findChildViewById(rootView, id);
      if (thirtydays == null) {
        break missingId;
      }

      // After the fifteen found views, the remaining arguments repeat them in the order sevendays,
      // thirtydays, nintydays, oneyear, all, close, baocun, loading, name, block, dateTime,
      // layoutTitle, apng, gif. Those fill sevenDaysText through gifImage, and the order must
      // match the constructor by hand.
      return new ActivityOutReportBinding((RelativeLayout) rootView, all, apng, baocun, block,
          close, dateTime, gif, layoutTitle, loading, name, nintydays, oneyear, sevendays, table,
          thirtydays, sevendays, thirtydays, nintydays, oneyear, all, close, baocun, loading,
          name, block, dateTime, layoutTitle, apng, gif);
    }
    // Example: if the first eight lookups succeed and loading is absent, id still holds
    // R.id.loading. name and every later view are skipped, and the message names the loading
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
