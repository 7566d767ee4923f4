/*
 * Holds typed references to the views of the activity_new_main layout, so callers reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and hand its root to bind, or by calling bind directly on a view that already
 * carries this layout. bind finds twelve required children by id in a fixed order. It either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find. The fields are final and set once in the constructor, so a binding keeps
 * referring to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.QuickAddView;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final LinearLayout heartRateLayout;

  @NonNull
  public final ImageView imgDoctor;

  @NonNull
  public final RelativeLayout itemAi;

  @NonNull
  public final RelativeLayout itemBp;

  @NonNull
  public final RelativeLayout itemBs;

  @NonNull
  public final RelativeLayout itemKnow;

  @NonNull
  public final ImageView mainHeart;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final QuickAddView quickAdd;

  @NonNull
  public final ImageView set;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * actually found in the layout.
   */
  public ActivityNewMainBinding(@NonNull SafeLinear rootView, @NonNull RelativeLayout bgLayout,
      @NonNull TextView heartRate, @NonNull LinearLayout heartRateLayout,
      @NonNull ImageView imgDoctor, @NonNull RelativeLayout itemAi, @NonNull RelativeLayout itemBp,
      @NonNull RelativeLayout itemBs, @NonNull RelativeLayout itemKnow,
      @NonNull ImageView mainHeart, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull QuickAddView quickAdd, @NonNull ImageView set) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.heartRate = heartRate;
    this.heartRateLayout = heartRateLayout;
    this.imgDoctor = imgDoctor;
    this.itemAi = itemAi;
    this.itemBp = itemBp;
    this.itemBs = itemBs;
    this.itemKnow = itemKnow;
    this.mainHeart = mainHeart;
    this.nativeFrameLayout = nativeFrameLayout;
    this.quickAdd = quickAdd;
    this.set = set;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens just below and only when asked, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so when a lookup
    // breaks out it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.heartRate;
      TextView heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.heartRateLayout;
      LinearLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.imgDoctor;
      ImageView imgDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctor == null) {
        break missingId;
      }

      id = R.id.itemAi;
      RelativeLayout itemAi = ViewBindings.findChildViewById(rootView, id);
      if (itemAi == null) {
        break missingId;
      }

      id = R.id.itemBp;
      RelativeLayout itemBp = ViewBindings.findChildViewById(rootView, id);
      if (itemBp == null) {
        break missingId;
      }

      id = R.id.itemBs;
      RelativeLayout itemBs = ViewBindings.findChildViewById(rootView, id);
      if (itemBs == null) {
        break missingId;
      }

      id = R.id.itemKnow;
      RelativeLayout itemKnow = ViewBindings.findChildViewById(rootView, id);
      if (itemKnow == null) {
        break missingId;
      }

      id = R.id.mainHeart;
      ImageView mainHeart = ViewBindings.findChildViewById(rootView, id);
      if (mainHeart == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.quickAdd;
      QuickAddView quickAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickAdd == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the layout root
      // to be a SafeLinear.
      return new ActivityNewMainBinding((SafeLinear) rootView, bgLayout, heartRate, heartRateLayout,
          imgDoctor, itemAi, itemBp, itemBs, itemKnow, mainHeart, nativeFrameLayout, quickAdd,
          set);
    }
    // Example: if the layout had no heartRate view, bgLayout is found, heartRate comes back null,
    // and the break leaves id at R.id.heartRate. The message then carries that id's resource name,
    // and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
