/*
 * Exposes the children of the detailed history-item layout as typed fields: a date and time
 * header, four icon-and-text item rows inside an items container, state and state-info texts, a
 * remark, several value texts, a top line image and a generic view. Callers either inflate through
 * one of the two overloads, which both end in bind, or pass an already inflated view to bind. bind
 * makes twenty-five id lookups in a fixed order and calls the constructor only if all of them
 * succeed. On the first failure it throws, naming that id.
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
 * Instances are immutable holders of view references; all of the state lives in the views
 * themselves.
 */
public final class ViewHistoryItemBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout before storing it; getRoot returns this
   * reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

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

  /**
   * Container of the four item rows. Each row's layout, icon and text are looked up from the root
   * on their own, so they do not depend on this field.
   */
  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * Typed as plain View, so only View methods such as visibility or click handling are available
   * without a cast.
   */
  @NonNull
  public final View jieShao;

  /**
   * Wraps the state-info area; stateInfoText is found from the root, not through this layout.
   */
  @NonNull
  public final LinearLayout stateInfoLayout;

  @NonNull
  public final TextView maiBo;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView shouSuoYa;

  @NonNull
  public final TextView shouZhangYa;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateInfoText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView youBiaoIcon;

  @NonNull
  public final TextView shouSuoYaText;

  @NonNull
  public final TextView shouZhangYaText;

  @NonNull
  public final TextView maiBoText;

  /**
   * Assigns each argument to the field of the same name, without null checks. The non-null
   * annotations are upheld only for instances built by bind.
   */
  public ViewHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout item1Layout, @NonNull ImageView item1Icon, @NonNull TextView item1Text,
      @NonNull LinearLayout item2Layout, @NonNull ImageView item2Icon, @NonNull TextView item2Text,
      @NonNull LinearLayout item3Layout, @NonNull ImageView item3Icon, @NonNull TextView item3Text,
      @NonNull LinearLayout item4Layout, @NonNull ImageView item4Icon, @NonNull TextView item4Text,
      @NonNull ImageView itemTopLine, @NonNull LinearLayout itemsLayout, @NonNull View jieShao,
      @NonNull LinearLayout stateInfoLayout, @NonNull TextView maiBo,
      @NonNull TextView remarkText, @NonNull TextView shouSuoYa, @NonNull TextView shouZhangYa,
      @NonNull TextView stateText, @NonNull TextView stateInfoText, @NonNull TextView timeText,
      @NonNull ImageView youBiaoIcon, @NonNull TextView shouSuoYaText,
      @NonNull TextView shouZhangYaText, @NonNull TextView maiBoText) {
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
    this.jieShao = jieShao;
    this.stateInfoLayout = stateInfoLayout;
    this.maiBo = maiBo;
    this.remarkText = remarkText;
    this.shouSuoYa = shouSuoYa;
    this.shouZhangYa = shouZhangYa;
    this.stateText = stateText;
    this.stateInfoText = stateInfoText;
    this.timeText = timeText;
    this.youBiaoIcon = youBiaoIcon;
    this.shouSuoYaText = shouSuoYaText;
    this.shouZhangYaText = shouZhangYaText;
    this.maiBoText = maiBoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root rather than the parent; the parent
    // only supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach step, so a layout missing a child throws while its root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id looked up below. Example: if all
   * lookups through R.id.item3Text succeed but R.id.item4 is absent, the break fires with id equal
   * to R.id.item4, and the exception names that id instead of any later one.
   */
  @NonNull
  public static ViewHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each null check leaves this labeled block by break and falls through to the throw after it.
    // The block's only normal exit is the return at its end.
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.jieShao;
      // The lookup is untyped here, matching the View field. Any view type carrying this id passes
      // the check.
      View jieShao = ViewBindings.findChildViewById(rootView, id);
      if (jieShao == null) {
        break missingId;
      }

      id = R.id.ly_stateInfo;
      LinearLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.maiBo;
      TextView maiBo = ViewBindings.findChildViewById(rootView, id);
      if (maiBo == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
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

      id = R.id.state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      TextView stateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.youBiao;
      ImageView youBiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (youBiaoIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-five lookups succeed. A root of
      // another type fails with a ClassCastException rather than with a missing-view message.
      return new ViewHistoryItemBinding((LinearLayout) rootView, dateText, item1Layout, item1Icon,
          item1Text, item2Layout, item2Icon, item2Text, item3Layout, item3Icon, item3Text,
          item4Layout, item4Icon, item4Text, itemTopLine, itemsLayout, jieShao, stateInfoLayout,
          maiBo, remarkText, shouSuoYa, shouZhangYa, stateText, stateInfoText, timeText,
          youBiaoIcon, shouSuoYa, shouZhangYa, maiBo);
    }
    // After a failed lookup, id holds the id that was not found; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
