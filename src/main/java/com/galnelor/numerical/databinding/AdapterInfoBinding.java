/*
 * Gives each news row built from adapter_info typed access to its six required children. inflate
 * creates the row and hands its root to bind, which finds the children in a fixed order and either
 * returns the binding or throws NullPointerException naming the first child it could not find.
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
 * Binding for one adapter_info row of the news list.
 */
public final class AdapterInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout lyLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  /**
   * Each field holds the child bind found by the matching id: contentText by content, imageView by
   * img, lineView by line, lyLayout by ly, moreText by more and titleText by title.
   */
  public AdapterInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView imageView, @NonNull View lineView, @NonNull LinearLayout lyLayout,
      @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.imageView = imageView;
    this.lineView = lineView;
    this.lyLayout = lyLayout;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the row root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout parameters; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.adapter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInfoBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the child that was
    // missing, so the lines after it report exactly that one; lookups stop at the first miss.
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout lyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the row root to be a
      // LinearLayout.
      return new AdapterInfoBinding((LinearLayout) rootView, contentText, imageView, lineView,
          lyLayout, moreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
