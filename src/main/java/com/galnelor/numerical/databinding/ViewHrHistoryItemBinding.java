/*
 * Wraps the inflated view_hr_history_item layout and hands out its twenty child views as final
 * fields. Both inflate overloads create the tree and call bind. bind searches the root for each id
 * in turn and stops at the first one it cannot find. Only then does it build the instance, so a
 * binding that bind returns has every field filled. The four numbered item groups each pair a
 * container with its icon and text.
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
 * Holds the views of the view_hr_history_item layout, found once in bind.
 */
public final class ViewHrHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names add a suffix to the layout ids: dateText is R.id.date, rateText is R.id.rate,
   * item1Layout is R.id.item1 and youBiaoIcon is R.id.youBiao.
   */
  @NonNull
  public final TextView dateText;

  /**
   * item1 through item4 repeat one pattern: a LinearLayout container whose icon and text fields
   * carry the same number in their ids.
   */
  @NonNull
  public final LinearLayout item1Layout;

  @NonNull
  public final ImageView item1Icon;

  @NonNull
  public final TextView item1Text;

  @NonNull
  public final LinearLayout item2Layout;

  @NonNull
  public final ImageView item2Icon;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final LinearLayout item3Layout;

  @NonNull
  public final ImageView item3Icon;

  @NonNull
  public final TextView item3Text;

  @NonNull
  public final LinearLayout item4Layout;

  @NonNull
  public final ImageView item4Icon;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final ImageView itemTopLine;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView youBiaoIcon;

  public ViewHrHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout item1Layout, @NonNull ImageView item1Icon, @NonNull TextView item1Text,
      @NonNull LinearLayout item2Layout, @NonNull ImageView item2Icon, @NonNull TextView item2Text,
      @NonNull LinearLayout item3Layout, @NonNull ImageView item3Icon, @NonNull TextView item3Text,
      @NonNull LinearLayout item4Layout, @NonNull ImageView item4Icon, @NonNull TextView item4Text,
      @NonNull ImageView itemTopLine, @NonNull LinearLayout itemsLayout, @NonNull TextView rateText,
      @NonNull TextView remarkText, @NonNull TextView timeText, @NonNull TextView typeText,
      @NonNull ImageView youBiaoIcon) {
    // Values are stored as given. NonNull is an annotation for tooling and is not checked at run
    // time, so only bind guarantees that the views exist.
    this.rootView = rootView;
    this.dateText = dateText;
    this.item1Layout = item1Layout;
    this.item1Icon = item1Icon;
    this.item1Text = item1Text;
    this.item2Layout = item2Layout;
    this.item2Icon = item2Icon;
    this.item2Text = item2Text;
    this.item3Layout = item3Layout;
    this.item3Icon = item3Icon;
    this.item3Text = item3Text;
    this.item4Layout = item4Layout;
    this.item4Icon = item4Icon;
    this.item4Text = item4Text;
    this.itemTopLine = itemTopLine;
    this.itemsLayout = itemsLayout;
    this.rateText = rateText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.youBiaoIcon = youBiaoIcon;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use it as a LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHrHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into params. A later addView gives the root the container's
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHrHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent shape the layout params.
    // addView then attaches the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_hr_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHrHistoryItemBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // Every lookup writes id first, so leaving the block by break keeps id on the view that failed
    // and the message below names it. With date and item1 present but item1Icon absent, the
    // exception names item1Icon.
    missingId: {
      id = R.id.date;
      // findChildViewById searches the children of rootView. A root that is not a ViewGroup
      // therefore returns null here, and bind fails on date.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Each item group is looked up container first, then icon, then text. For a group missing
      // all three, the container's id is reported.
      id = R.id.item1;
      LinearLayout item1Layout = ViewBindings.findChildViewById(rootView, id);
      if (item1Layout == null) {
        break missingId;
      }

      id = R.id.item1Icon;
      ImageView item1Icon = ViewBindings.findChildViewById(rootView, id);
      if (item1Icon == null) {
        break missingId;
      }

      id = R.id.item1Text;
      TextView item1Text = ViewBindings.findChildViewById(rootView, id);
      if (item1Text == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2Layout = ViewBindings.findChildViewById(rootView, id);
      if (item2Layout == null) {
        break missingId;
      }

      id = R.id.item2Icon;
      ImageView item2Icon = ViewBindings.findChildViewById(rootView, id);
      if (item2Icon == null) {
        break missingId;
      }

      id = R.id.item2Text;
      TextView item2Text = ViewBindings.findChildViewById(rootView, id);
      if (item2Text == null) {
        break missingId;
      }

      id = R.id.item3;
      LinearLayout item3Layout = ViewBindings.findChildViewById(rootView, id);
      if (item3Layout == null) {
        break missingId;
      }

      id = R.id.item3Icon;
      ImageView item3Icon = ViewBindings.findChildViewById(rootView, id);
      if (item3Icon == null) {
        break missingId;
      }

      id = R.id.item3Text;
      TextView item3Text = ViewBindings.findChildViewById(rootView, id);
      if (item3Text == null) {
        break missingId;
      }

      id = R.id.item4;
      LinearLayout item4Layout = ViewBindings.findChildViewById(rootView, id);
      if (item4Layout == null) {
        break missingId;
      }

      id = R.id.item4Icon;
      ImageView item4Icon = ViewBindings.findChildViewById(rootView, id);
      if (item4Icon == null) {
        break missingId;
      }

      id = R.id.item4Text;
      TextView item4Text = ViewBindings.findChildViewById(rootView, id);
      if (item4Text == null) {
        break missingId;
      }

      id = R.id.itemTopLine;
      ImageView itemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTopLine == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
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

      // The cast runs only after all twenty lookups succeed. A root that has the children but is
      // not a LinearLayout throws ClassCastException instead of the missing-view message.
      return new ViewHrHistoryItemBinding((LinearLayout) rootView, dateText, item1Layout, item1Icon,
          item1Text, item2Layout, item2Icon, item2Text, item3Layout, item3Icon, item3Text,
          item4Layout, item4Icon, item4Text, itemTopLine, itemsLayout, rateText, remarkText,
          timeText, typeText, youBiaoIcon);
    }
    // Reached only by break. getResourceName gives the readable name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
