/*
 * Exposes each child view of the history-item row layout as a typed, non-null field, so callers
 * can fill the row without repeated id lookups. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view straight
 * to bind. bind resolves all seventeen children by id and calls the constructor only when every
 * lookup succeeds. If any lookup fails it throws instead, so an instance obtained through bind
 * never holds a null view.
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
 * Holds no state beyond the view references fixed at construction, so one instance stays tied to
 * one inflated row for its whole life.
 */
public final class ViewBsHistoryItemBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout before storing it
   * here, and getRoot hands back this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView item0Icon;

  /**
   * Container for the first item row. item1Icon and item1Text are looked up from the root on their
   * own, not through this field, so they stay valid even if this container is only used for
   * visibility or clicks.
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
  public final TextView rateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView youBiaoIcon;

  /**
   * Stores the references exactly as given, without null checks. The non-null guarantee on the
   * fields holds only when the instance comes from bind.
   */
  public ViewBsHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView item0Icon, @NonNull LinearLayout item1Layout, @NonNull ImageView item1Icon,
      @NonNull TextView item1Text, @NonNull LinearLayout item2Layout, @NonNull ImageView item2Icon,
      @NonNull TextView item2Text, @NonNull LinearLayout item3Layout, @NonNull ImageView item3Icon,
      @NonNull TextView item3Text, @NonNull TextView rateText, @NonNull TextView remarkText,
      @NonNull TextView timeText, @NonNull TextView typeText, @NonNull TextView unitText,
      @NonNull ImageView youBiaoIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.item0Icon = item0Icon;
    this.item1Layout = item1Layout;
    this.item1Icon = item1Icon;
    this.item1Text = item1Text;
    this.item2Layout = item2Layout;
    this.item2Icon = item2Icon;
    this.item2Text = item2Text;
    this.item3Layout = item3Layout;
    this.item3Icon = item3Icon;
    this.item3Text = item3Text;
    this.rateText = rateText;
    this.remarkText = remarkText;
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

  /**
   * Inflates with no parent and without attaching. The resulting root gets no layout params from a
   * container, so the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static ViewBsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent. The parent,
    // when present, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_bs_history_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    // Runs after the attach step, so a layout missing a required child fails here even though its
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, and every listed id must be found under it.
   * Example: if R.id.date resolves but R.id.item0Icon does not, id still holds R.id.item0Icon when
   * the break fires, and that is the name the exception reports.
   */
  @NonNull
  public static ViewBsHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out of this labeled block to the throw below. The only normal exit
    // is the return at its end, reached after every lookup has succeeded.
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item0Icon;
      ImageView item0Icon = ViewBindings.findChildViewById(rootView, id);
      if (item0Icon == null) {
        break missingId;
      }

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

      // The cast runs only after every child was found. A root of another view type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new ViewBsHistoryItemBinding((LinearLayout) rootView, dateText, item0Icon,
          item1Layout, item1Icon, item1Text, item2Layout, item2Icon, item2Text, item3Layout,
          item3Icon, item3Text, rateText, remarkText, timeText, typeText, unitText, youBiaoIcon);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns that number into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
