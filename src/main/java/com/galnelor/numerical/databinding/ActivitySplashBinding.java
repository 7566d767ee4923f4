/*
 * Gives typed access to the views of the activity_splash layout, whose root is a ConstraintLayout.
 * inflate builds the tree from the layout resource and delegates to bind. bind looks up each of
 * the eight children in a fixed order and throws, naming the first one absent. A successful bind
 * just stores the references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.BpRecentView;
import com.galnelor.numerical.views.BsRecentView;
import com.galnelor.numerical.views.HrRecentView;
import com.galnelor.numerical.views.LoadingView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BpRecentView bpRecentView;

  @NonNull
  public final BsRecentView bsRecentView;

  @NonNull
  public final HrRecentView hrRecentView;

  @NonNull
  public final LinearLayout lastDataLayout;

  @NonNull
  public final TextView lastTitleType;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull BpRecentView bpRecentView, @NonNull BsRecentView bsRecentView,
      @NonNull HrRecentView hrRecentView, @NonNull LinearLayout lastDataLayout,
      @NonNull TextView lastTitleType, @NonNull LoadingView loadingView, @NonNull ImageView logo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.bpRecentView = bpRecentView;
    this.bsRecentView = bsRecentView;
    this.hrRecentView = hrRecentView;
    this.lastDataLayout = lastDataLayout;
    this.lastTitleType = lastTitleType;
    this.loadingView = loadingView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a caller with no container: the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false and addView is done by hand; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup, carrying that lookup's id to
    // the throw below. Passing all eight checks returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.bpRecentView;
      // The generic result is cast to the declared type on assignment, so a view of some other
      // class under this id fails with ClassCastException rather than the missing-view error.
      BpRecentView bpRecentView = ViewBindings.findChildViewById(rootView, id);
      if (bpRecentView == null) {
        break missingId;
      }

      id = R.id.bsRecentView;
      BsRecentView bsRecentView = ViewBindings.findChildViewById(rootView, id);
      if (bsRecentView == null) {
        break missingId;
      }

      id = R.id.hrRecentView;
      HrRecentView hrRecentView = ViewBindings.findChildViewById(rootView, id);
      if (hrRecentView == null) {
        break missingId;
      }

      id = R.id.lastDataLayout;
      LinearLayout lastDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDataLayout == null) {
        break missingId;
      }

      id = R.id.lastTitleType;
      TextView lastTitleType = ViewBindings.findChildViewById(rootView, id);
      if (lastTitleType == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // lastTitleType and name are both TextView, so swapping them here would still compile and
      // bind each field to the other view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bpRecentView, bsRecentView,
          hrRecentView, lastDataLayout, lastTitleType, loadingView, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
