/*
 * Binds the activity_blood_sugar_history layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up six required child views by id and either returns a
 * binding holding them or throws, naming the first id it could not find. The object keeps no other
 * state, so callers read the views straight from its final fields once it is built.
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

public final class ActivityBloodSugarHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to SafeLinear, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout daochu;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure every
   * argument was found in the layout.
   */
  public ActivityBloodSugarHistoryBinding(@NonNull SafeLinear rootView, @NonNull ImageView close,
      @NonNull LinearLayout daochu, @NonNull RelativeLayout layoutTitle,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.close = close;
    this.daochu = daochu;
    this.layoutTitle = layoutTitle;
    this.nativeFrameLayout = nativeFrameLayout;
    this.recyclerView = recyclerView;
    this.save = save;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_blood_sugar_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daochu;
      LinearLayout daochu = ViewBindings.findChildViewById(rootView, id);
      if (daochu == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityBloodSugarHistoryBinding((SafeLinear) rootView, close, daochu, layoutTitle,
          nativeFrameLayout, recyclerView, save);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // carries a readable resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
