/*
 * Binds the activity_select_language layout, rooted at a SafeLinear, to a confirm text view, a
 * finish image, a ListView and a NativeFrameLayout. The inflate methods build the tree and
 * delegate to bind, which looks up those four children by id in order. It throws a
 * NullPointerException naming the first one missing. bind passes three of the found views twice,
 * so finishImage, confirmText and listView are the same objects as finish, confirm and listview.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ListView listView;

  /**
   * Stores arguments by position without checks; the second finish, confirm and listview arguments
   * land in finishImage, confirmText and listView.
   */
  public ActivitySelectLanguageBinding(@NonNull SafeLinear rootView, @NonNull TextView confirm,
      @NonNull ImageView finish, @NonNull ListView listview,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull ImageView finishImage,
      @NonNull TextView confirmText, @NonNull ListView listView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.finish = finish;
    this.listview = listview;
    this.nativeFrameLayout = nativeFrameLayout;
    this.finishImage = finishImage;
    this.confirmText = confirmText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the code after the labeled block can report
    // the one that failed.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      // Only reached with all four views found; the cast requires the layout root to be a
      // SafeLinear.
      return new ActivitySelectLanguageBinding((SafeLinear) rootView, confirm, finish, listview,
          nativeFrameLayout, finish, confirm, listview);
    }
    // Example: if confirm is present but finish is missing, the break leaves id at R.id.finish,
    // listview and nativeFrameLayout are never looked up, and the message names the finish
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
