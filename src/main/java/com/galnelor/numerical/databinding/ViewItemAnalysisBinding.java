/*
 * Wraps the inflated view_item_analysis layout and exposes its six text views as fields. The
 * inflate overloads create the tree and call bind. bind finds all three content views before the
 * three titles and throws with the name of the first id it cannot find.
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

/**
 * Holds the views of the view_item_analysis layout: three title and content pairs.
 */
public final class ViewItemAnalysisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields use the layout ids with a Text suffix: content1Text is R.id.content1 and title3Text is
   * R.id.title3.
   */
  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView content3Text;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  public ViewItemAnalysisBinding(@NonNull LinearLayout rootView, @NonNull TextView content1Text,
      @NonNull TextView content2Text, @NonNull TextView content3Text, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView title3Text) {
    this.rootView = rootView;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.content3Text = content3Text;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.title3Text = title3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAnalysisBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // Lookups go content1, content2, content3, then the titles, and id holds the last one tried.
    // If only title2 is absent, the message names title2 even though title1 was found.
    missingId: {
      id = R.id.content1;
      // findChildViewById searches below rootView, not rootView itself, so the root cannot stand
      // in for any of these ids.
      TextView content1Text = ViewBindings.findChildViewById(rootView, id);
      if (content1Text == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2Text = ViewBindings.findChildViewById(rootView, id);
      if (content2Text == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3Text = ViewBindings.findChildViewById(rootView, id);
      if (content3Text == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3Text = ViewBindings.findChildViewById(rootView, id);
      if (title3Text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six views are found. Any other root type
      // throws ClassCastException here.
      return new ViewItemAnalysisBinding((LinearLayout) rootView, content1Text, content2Text,
          content3Text, title1Text, title2Text, title3Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
