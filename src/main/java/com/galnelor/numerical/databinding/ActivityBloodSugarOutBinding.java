/*
 * Binds the activity_blood_sugar_out layout to typed fields; the layout's root is a
 * RelativeLayout, and one of its children is a SmartTable. inflate builds the tree, and bind
 * resolves fifteen child ids in a fixed order, throwing with the name of the first one absent.
 * Seven more fields reuse views bind has already found, so they give second names to existing
 * views rather than adding new ones.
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

public final class ActivityBloodSugarOutBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind casts the root to RelativeLayout, so another
   * root type throws ClassCastException.
   */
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
   * Typed as the SmartTable library view. The layout must declare that class under the table id,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartTable table;

  @NonNull
  public final TextView thirtydays;

  /**
   * Following bind's argument order: titleLayout is layoutTitle, nameText is name, blockText is
   * block, dateTimeText is dateTime, loadingLayout is loading, apngIcon is apng and gifImage is
   * gif. A change made through one name shows through the other.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView blockText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ImageView apngIcon;

  @NonNull
  public final ImageView gifImage;

  /**
   * Stores the twenty-three views unchecked. Several parameters share a type, so a swapped
   * argument would still compile, and the order must match the call in bind.
   */
  public ActivityBloodSugarOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView all,
      @NonNull ImageView apng, @NonNull TextView baocun, @NonNull TextView block,
      @NonNull ImageView close, @NonNull TextView dateTime, @NonNull ImageView gif,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout loading, @NonNull TextView name,
      @NonNull TextView nintydays, @NonNull TextView oneyear, @NonNull TextView sevendays,
      @NonNull SmartTable table, @NonNull TextView thirtydays,
      @NonNull RelativeLayout titleLayout, @NonNull TextView nameText,
      @NonNull TextView blockText, @NonNull TextView dateTimeText,
      @NonNull RelativeLayout loadingLayout, @NonNull ImageView apngIcon,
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
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.blockText = blockText;
    this.dateTimeText = dateTimeText;
    this.loadingLayout = loadingLayout;
    this.apngIcon = apngIcon;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself for bind; attaching
    // is done on the next lines.
    View root = inflater.inflate(R.layout.activity_blood_sugar_out, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarOutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.all;
      // Checked first, so a layout lacking both all and table is reported as missing all.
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
      // The unchecked result is cast to SmartTable at this assignment, so a different view class
      // under this id throws here rather than breaking out.
      SmartTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.thirtydays;
      TextView thirtydays = ViewBindings.findChildViewById(rootView, id);
      if (thirtydays == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, so no field is null. layoutTitle, name, block, dateTime,
      // loading, apng and gif are each passed twice to fill their second-name fields.
      return new ActivityBloodSugarOutBinding((RelativeLayout) rootView, all, apng, baocun, block,
          close, dateTime, gif, layoutTitle, loading, name, nintydays, oneyear, sevendays, table,
          thirtydays, layoutTitle, name, block, dateTime, loading, apng, gif);
    }
    // getResourceName gives the full resource name for the id that broke out, so the message
    // identifies the absent view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
