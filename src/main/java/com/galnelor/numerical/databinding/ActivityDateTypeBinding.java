/*
 * Gives typed references to the views of the activity_date_type layout: a close ImageView and
 * seven TextViews, among them save, under a SafeLinear root. The inflate overloads build the tree
 * and pass its root to bind, which looks up eight ids one by one in a fixed order and then calls
 * the constructor. If any of them is missing, bind throws naming the first absent id, so a binding
 * is never returned with a gap.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityDateTypeBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView daoXu;

  @NonNull
  public final TextView erShiSi;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView shiEr;

  @NonNull
  public final TextView zhengXu;

  @NonNull
  public final TextView zhouRi;

  @NonNull
  public final TextView zhouYi;

  /**
   * Assigns the eight views and the root as given; it performs no null checks and leaves that to
   * bind.
   */
  public ActivityDateTypeBinding(@NonNull SafeLinear rootView, @NonNull ImageView close,
      @NonNull TextView daoXu, @NonNull TextView erShiSi, @NonNull TextView save,
      @NonNull TextView shiEr, @NonNull TextView zhengXu, @NonNull TextView zhouRi,
      @NonNull TextView zhouYi) {
    this.rootView = rootView;
    this.close = close;
    this.daoXu = daoXu;
    this.erShiSi = erShiSi;
    this.save = save;
    this.shiEr = shiEr;
    this.zhengXu = zhengXu;
    this.zhouRi = zhouRi;
    this.zhouYi = zhouYi;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when present, only supplies
    // LayoutParams, and the addView below attaches on request and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_date_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // close is checked first, so a layout lacking both close and save reports close; id keeps
      // each attempted id so the message after the block names the right view.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daoXu;
      TextView daoXu = ViewBindings.findChildViewById(rootView, id);
      if (daoXu == null) {
        break missingId;
      }

      id = R.id.erShiSi;
      TextView erShiSi = ViewBindings.findChildViewById(rootView, id);
      if (erShiSi == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shiEr;
      TextView shiEr = ViewBindings.findChildViewById(rootView, id);
      if (shiEr == null) {
        break missingId;
      }

      id = R.id.zhengXu;
      TextView zhengXu = ViewBindings.findChildViewById(rootView, id);
      if (zhengXu == null) {
        break missingId;
      }

      id = R.id.zhouRi;
      TextView zhouRi = ViewBindings.findChildViewById(rootView, id);
      if (zhouRi == null) {
        break missingId;
      }

      id = R.id.zhouYi;
      TextView zhouYi = ViewBindings.findChildViewById(rootView, id);
      if (zhouYi == null) {
        break missingId;
      }

      // All eight lookups passed; the SafeLinear cast fails with ClassCastException if the layout
      // root is of another class.
      return new ActivityDateTypeBinding((SafeLinear) rootView, close, daoXu, erShiSi, save, shiEr,
          zhengXu, zhouRi, zhouYi);
    }
    // The resource name, such as one ending in :id/zhouYi when only that last lookup failed, makes
    // the exception identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
