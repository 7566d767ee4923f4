/*
 * Wraps an inflated adapter_select_language row so its three required children can be reached as
 * fields. inflate builds the row and passes its root to bind, which checks the children in order
 * and throws NullPointerException, naming the resource, at the first that is absent.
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
 * Binding for one adapter_select_language row of the first-run language list.
 */
public final class AdapterSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  /**
   * itemLayout is the child LinearLayout with R.id.layout, separate from rootView; countryImage
   * comes from R.id.country and nameText from R.id.name.
   */
  public AdapterSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryImage, @NonNull LinearLayout itemLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countryImage = countryImage;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectLanguageBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used for all the lookups below.
    int id;
    // Lookups stop at the first missing child: the break leaves id set to it, and the lines after
    // the block report that id.
    missingId: {
      id = R.id.country;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // All three children were found; the cast requires the row root to be a LinearLayout.
      return new AdapterSelectLanguageBinding((LinearLayout) rootView, countryImage, itemLayout,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
