/*
 * Binds the history screen layout. inflate creates the layout and forwards the root to bind, which
 * resolves seven children by ID and passes them, with the root cast to SafeLinear, to the
 * constructor. Several fields take names unlike their IDs: exportLayout comes from R.id.daochu,
 * historyIcon from R.id.history, titleLayout from R.id.layout_title and saveText from R.id.save.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout exportLayout;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveText;

  public ActivityHistoryBinding(@NonNull SafeLinear rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout exportLayout,
      @NonNull ImageView historyIcon, @NonNull RelativeLayout titleLayout,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exportLayout = exportLayout;
    this.historyIcon = historyIcon;
    this.titleLayout = titleLayout;
    this.nativeFrameLayout = nativeFrameLayout;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false; with
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id still naming it, so the constructor is never reached.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.daochu;
      LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view under this ID that is not a RecyclerView fails with ClassCastException on
      // assignment, not with the absent-view error below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SafeLinear.
      return new ActivityHistoryBinding((SafeLinear) rootView, closeButton, exportLayout,
          historyIcon, titleLayout, nativeFrameLayout, recyclerView, saveText);
    }
    // The failed ID is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
