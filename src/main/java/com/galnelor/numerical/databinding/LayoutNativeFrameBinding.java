/*
 * Binds the layout_native_frame layout: a LinearLayout root holding a FrameLayout and two plain
 * views, topLine and bottomLine. inflate creates the layout and hands it to bind, which looks up
 * the three children in order and throws NullPointerException naming the first absent ID.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class LayoutNativeFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID passes the lookup; the same holds for topLine.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout nativeLayout;

  @NonNull
  public final View topLine;

  public LayoutNativeFrameBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout nativeLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.nativeLayout = nativeLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bottomLine, nativeLayout, topLine. If both lines were missing, the message
      // would name only bottomLine, because the block exits at the first failure.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      FrameLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutNativeFrameBinding((LinearLayout) rootView, bottomLine, nativeLayout,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
