/*
 * Binds the activity_real_time_info layout, rooted at a SafeLinear, to a finish image, a ListView
 * and a NativeFrameLayout. inflate builds the tree and passes its root to bind, which looks up
 * these three children by id and throws a NullPointerException naming the first one missing. bind
 * passes finish and listview twice, so finishImage and listView are the same objects as finish and
 * listview.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityRealTimeInfoBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ListView listview;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ListView listView;

  /**
   * Assigns the six views by position; listview and listView differ only in case, so the two
   * ListView arguments are easy to swap unnoticed.
   */
  public ActivityRealTimeInfoBinding(@NonNull SafeLinear rootView, @NonNull ImageView finish,
      @NonNull ListView listview, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull ImageView finishImage, @NonNull ListView listView) {
    this.rootView = rootView;
    this.finish = finish;
    this.listview = listview;
    this.nativeFrameLayout = nativeFrameLayout;
    this.finishImage = finishImage;
    this.listView = listView;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and only when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found.
    missingId: {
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

      // Reached only when all three lookups succeed; the cast needs the layout root to be a
      // SafeLinear.
      return new ActivityRealTimeInfoBinding((SafeLinear) rootView, finish, listview,
          nativeFrameLayout, finish, listview);
    }
    // For example, if finish and listview are found but nativeFrameLayout is absent, id is
    // R.id.nativeFrameLayout, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
