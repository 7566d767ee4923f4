/*
 * Wraps an inflated adapter_language row so its four required children can be reached as fields.
 * inflate creates the row and passes its root to bind, which looks the children up in order and
 * throws NullPointerException, naming the resource, at the first one it cannot find.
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
 * Binding for one adapter_language row of the change-language list.
 */
public final class AdapterLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View topView;

  /**
   * bottomView and topView are plain Views found by R.id.bottom and R.id.top; checkedImage comes
   * from R.id.checked and nameText from R.id.name.
   */
  public AdapterLanguageBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull ImageView checkedImage, @NonNull TextView nameText, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkedImage = checkedImage;
    this.nameText = nameText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only resolves layout parameters; the optional
    // addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // A missing child breaks out of this block with id still holding its id, which the code below
    // turns into a resource name for the exception.
    missingId: {
      id = R.id.bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast needs the row root to be a LinearLayout, else ClassCastException.
      return new AdapterLanguageBinding((LinearLayout) rootView, bottomView, checkedImage, nameText,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
