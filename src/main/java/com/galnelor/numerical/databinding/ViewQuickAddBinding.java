/*
 * Wraps the inflated view_quick_add layout, giving direct access to its icon and label. inflate
 * builds the tree and passes the root to bind. bind finds addIcon, then addText, and throws naming
 * the first one missing.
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
 * Holds the views of the view_quick_add layout.
 */
public final class ViewQuickAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  public ViewQuickAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull TextView addText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addText = addText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params and addView attaches. With attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_quick_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickAddBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // id is set before each search, so after a break it names the view not found. If addIcon
    // exists but addText does not, the message names addText.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once both children exist, so a wrong root type fails
      // with ClassCastException here.
      return new ViewQuickAddBinding((LinearLayout) rootView, addIcon, addText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
