/*
 * Wraps the inflated dialog_jing_gao layout so its close image and submit text can be reached as
 * fields. inflate creates the view tree and hands its root to bind, which looks both children up
 * and throws NullPointerException naming the first one missing.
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
 * Binding for dialog_jing_gao, the warning dialog.
 */
public final class DialogJingGaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView submitText;

  /**
   * closeImage and submitText are the children with R.id.close and R.id.submit.
   */
  public DialogJingGaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJingGaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJingGaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jing_gao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJingGaoBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // A missing child breaks out of this block with id still set to it, and the lines after the
    // block name it in the exception.
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the dialog root to be a LinearLayout.
      return new DialogJingGaoBinding((LinearLayout) rootView, closeImage, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
