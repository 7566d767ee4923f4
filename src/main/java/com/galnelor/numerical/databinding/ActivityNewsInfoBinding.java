/*
 * Binds the activity_news_info layout, rooted at a LinearLayout, to typed fields for image views,
 * text views, a NativeFrameLayout and a SafeLinear area. inflate produces the view tree and hands
 * its root to bind, which looks up seven children by id and throws a NullPointerException naming
 * the first one it cannot find. The constructor takes thirteen views, and bind passes five found
 * views twice. As a result close and closeImage, img and image, title and titleText, content and
 * contentText, and laiYuan and sourceText each point at one view.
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
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityNewsInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView laiYuan;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final SafeLinear topBg;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView sourceText;

  /**
   * Assigns each argument to the field of the same name in order, so the caller decides which
   * views the paired fields share.
   */
  public ActivityNewsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content, @NonNull ImageView img, @NonNull TextView laiYuan,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull TextView title,
      @NonNull SafeLinear topBg, @NonNull ImageView closeImage, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView contentText, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.img = img;
    this.laiYuan = laiYuan;
    this.nativeFrameLayout = nativeFrameLayout;
    this.title = title;
    this.topBg = topBg;
    this.closeImage = closeImage;
    this.image = image;
    this.titleText = titleText;
    this.contentText = contentText;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the labeled block can name whichever one
    // broke out.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.laiYuan;
      TextView laiYuan = ViewBindings.findChildViewById(rootView, id);
      if (laiYuan == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top_bg view is assigned to a SafeLinear, so a view of another class at that id throws
      // ClassCastException here instead of the missing-view exception.
      id = R.id.top_bg;
      SafeLinear topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Only reached with all seven lookups non-null; the outer root must be a LinearLayout for
      // this cast to pass.
      return new ActivityNewsInfoBinding((LinearLayout) rootView, close, content, img, laiYuan,
          nativeFrameLayout, title, topBg, close, img, title, content, laiYuan);
    }
    // For example, if close is found but content is absent, id is R.id.content here. The exception
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
