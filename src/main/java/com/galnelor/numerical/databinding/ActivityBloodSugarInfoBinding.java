/*
 * Binds the activity_blood_sugar_info layout to typed fields along the same path: inflate produces
 * the root, and bind resolves fourteen child ids in a fixed order, throwing for the first one
 * absent. Four of the fields are not looked up on their own. They are second names for views
 * already bound, so the binding holds fewer distinct views than fields.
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
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityBloodSugarInfoBinding implements ViewBinding {
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final TextView bpif1;

  @NonNull
  public final TextView bpif2;

  @NonNull
  public final TextView bpif3;

  @NonNull
  public final TextView bpif4;

  @NonNull
  public final ImageView close;

  /**
   * Held as plain View rather than ImageView, so callers get only View methods on img1 unless they
   * cast it.
   */
  @NonNull
  public final View img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  @NonNull
  public final TextView tx4;

  /**
   * bpif1Text to bpif4Text are the same objects as bpif1 to bpif4, because bind passes each bpif
   * view for both constructor slots. Setting text through either name changes one and the same
   * TextView.
   */
  @NonNull
  public final TextView bpif1Text;

  @NonNull
  public final TextView bpif2Text;

  @NonNull
  public final TextView bpif3Text;

  @NonNull
  public final TextView bpif4Text;

  /**
   * Takes nineteen views. When called from bind, the last four parameters get the same objects as
   * the first four TextViews, and nothing here checks whether they differ.
   */
  public ActivityBloodSugarInfoBinding(@NonNull SafeLinear rootView, @NonNull TextView bpif1,
      @NonNull TextView bpif2, @NonNull TextView bpif3, @NonNull TextView bpif4,
      @NonNull ImageView close, @NonNull View img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull TextView tx1, @NonNull TextView tx2,
      @NonNull TextView tx3, @NonNull TextView tx4, @NonNull TextView bpif1Text,
      @NonNull TextView bpif2Text, @NonNull TextView bpif3Text, @NonNull TextView bpif4Text) {
    this.rootView = rootView;
    this.bpif1 = bpif1;
    this.bpif2 = bpif2;
    this.bpif3 = bpif3;
    this.bpif4 = bpif4;
    this.close = close;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.nativeFrameLayout = nativeFrameLayout;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.bpif1Text = bpif1Text;
    this.bpif2Text = bpif2Text;
    this.bpif3Text = bpif3Text;
    this.bpif4Text = bpif4Text;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself for bind; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_blood_sugar_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarInfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.bpif_1;
      // Lookups run in this order, so when several ids are absent the exception names the
      // earliest. For example, with both bpif_1 and tx4 missing it reports bpif_1.
      TextView bpif1 = ViewBindings.findChildViewById(rootView, id);
      if (bpif1 == null) {
        break missingId;
      }

      id = R.id.bpif_2;
      TextView bpif2 = ViewBindings.findChildViewById(rootView, id);
      if (bpif2 == null) {
        break missingId;
      }

      id = R.id.bpif_3;
      TextView bpif3 = ViewBindings.findChildViewById(rootView, id);
      if (bpif3 == null) {
        break missingId;
      }

      id = R.id.bpif_4;
      TextView bpif4 = ViewBindings.findChildViewById(rootView, id);
      if (bpif4 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img1;
      // Assigned to View, so any view type declared under this id passes without a cast. The
      // ImageView lookups below instead fail with ClassCastException if the layout uses a
      // different class.
      View img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = ViewBindings.findChildViewById(rootView, id);
      if (tx3 == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextView tx4 = ViewBindings.findChildViewById(rootView, id);
      if (tx4 == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null, which upholds the
      // @NonNull annotation on every field.
      return new ActivityBloodSugarInfoBinding((SafeLinear) rootView, bpif1, bpif2, bpif3, bpif4,
          close, img1, img2, img3, img4, nativeFrameLayout, tx1, tx2, tx3, tx4, bpif1, bpif2,
          bpif3, bpif4);
    }
    // The int id is turned into its full resource name. A missing tx3, for example, is reported by
    // its tx3 entry name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
