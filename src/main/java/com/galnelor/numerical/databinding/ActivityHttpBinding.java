/*
 * Binds the activity_http layout, whose root is a SafeLinear, to typed fields. inflate builds the
 * tree and passes its root to bind. bind finds the close ImageView and the WebView by id and
 * builds the instance. If either child is missing, the lookup stops at that id and an exception
 * names it. getRoot returns the SafeLinear root.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityHttpBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView closeButton;

  public ActivityHttpBinding(@NonNull SafeLinear rootView, @NonNull ImageView close,
      @NonNull WebView webView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.close = close;
    this.webView = webView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only provides layout parameters. addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: close first, then webView, and each one sets id before searching.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHttpBinding((SafeLinear) rootView, close, webView, close);
    }
    // id still holds the first id whose lookup returned null. For example, if close was found but
    // the WebView was not, it holds R.id.webView, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
