/*
 * Binds the children of the activity_blood_press_info layout to typed, final fields so callers can
 * reach them without their own lookups. Both inflate methods end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up each required id in a fixed order and builds the
 * object only when all of them are found. The first id it cannot find stops the search and raises
 * a NullPointerException naming that resource. Each field is set once in the constructor, so a
 * binding stays tied to the one view tree it was built from.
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

public final class ActivityBloodPressInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to SafeLinear, so a layout whose
   * root is another type fails with a ClassCastException there.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final TextView bpif1Text;

  @NonNull
  public final TextView bpif2Text;

  @NonNull
  public final TextView bpif3Text;

  @NonNull
  public final TextView bpif4Text;

  @NonNull
  public final TextView bpif5Text;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as a plain View rather than ImageView, matching the type bind uses when it looks up
   * img1.
   */
  @NonNull
  public final View img1View;

  @NonNull
  public final ImageView img2Icon;

  @NonNull
  public final ImageView img3Icon;

  @NonNull
  public final ImageView img4Icon;

  @NonNull
  public final ImageView img5Icon;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final TextView tx1Text;

  @NonNull
  public final TextView tx2Text;

  @NonNull
  public final TextView tx3Text;

  @NonNull
  public final TextView tx4Text;

  @NonNull
  public final TextView tx5Text;

  /**
   * Only stores the views it is given, with no lookup or null check of its own, so direct callers
   * must pass views from one tree to keep the fields consistent.
   */
  public ActivityBloodPressInfoBinding(@NonNull SafeLinear rootView, @NonNull TextView bpif1Text,
      @NonNull TextView bpif2Text, @NonNull TextView bpif3Text, @NonNull TextView bpif4Text,
      @NonNull TextView bpif5Text, @NonNull ImageView closeIcon, @NonNull View img1View,
      @NonNull ImageView img2Icon, @NonNull ImageView img3Icon, @NonNull ImageView img4Icon,
      @NonNull ImageView img5Icon, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull TextView tx1Text, @NonNull TextView tx2Text, @NonNull TextView tx3Text,
      @NonNull TextView tx4Text, @NonNull TextView tx5Text) {
    this.rootView = rootView;
    this.bpif1Text = bpif1Text;
    this.bpif2Text = bpif2Text;
    this.bpif3Text = bpif3Text;
    this.bpif4Text = bpif4Text;
    this.bpif5Text = bpif5Text;
    this.closeIcon = closeIcon;
    this.img1View = img1View;
    this.img2Icon = img2Icon;
    this.img3Icon = img3Icon;
    this.img4Icon = img4Icon;
    this.img5Icon = img5Icon;
    this.nativeFrameLayout = nativeFrameLayout;
    this.tx1Text = tx1Text;
    this.tx2Text = tx2Text;
    this.tx3Text = tx3Text;
    this.tx4Text = tx4Text;
    this.tx5Text = tx5Text;
  }

  /**
   * Returns the same SafeLinear that bind received, which is the whole inflated tree.
   */
  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityBloodPressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build the root's layout
    // params while attaching is left to the check below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_blood_press_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null, which skips all
    // later lookups; for example, if bpif_1 through bpif_5 are found but close is absent, id
    // equals the close id when control reaches the throw.
    missingId: {
      id = R.id.bpif_1;
      TextView bpif1Text = ViewBindings.findChildViewById(rootView, id);
      if (bpif1Text == null) {
        break missingId;
      }

      id = R.id.bpif_2;
      TextView bpif2Text = ViewBindings.findChildViewById(rootView, id);
      if (bpif2Text == null) {
        break missingId;
      }

      id = R.id.bpif_3;
      TextView bpif3Text = ViewBindings.findChildViewById(rootView, id);
      if (bpif3Text == null) {
        break missingId;
      }

      id = R.id.bpif_4;
      TextView bpif4Text = ViewBindings.findChildViewById(rootView, id);
      if (bpif4Text == null) {
        break missingId;
      }

      id = R.id.bpif_5;
      TextView bpif5Text = ViewBindings.findChildViewById(rootView, id);
      if (bpif5Text == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img1;
      View img1View = ViewBindings.findChildViewById(rootView, id);
      if (img1View == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2Icon = ViewBindings.findChildViewById(rootView, id);
      if (img2Icon == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3Icon = ViewBindings.findChildViewById(rootView, id);
      if (img3Icon == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4Icon = ViewBindings.findChildViewById(rootView, id);
      if (img4Icon == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5Icon = ViewBindings.findChildViewById(rootView, id);
      if (img5Icon == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1Text = ViewBindings.findChildViewById(rootView, id);
      if (tx1Text == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2Text = ViewBindings.findChildViewById(rootView, id);
      if (tx2Text == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3Text = ViewBindings.findChildViewById(rootView, id);
      if (tx3Text == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextView tx4Text = ViewBindings.findChildViewById(rootView, id);
      if (tx4Text == null) {
        break missingId;
      }

      id = R.id.tx5;
      TextView tx5Text = ViewBindings.findChildViewById(rootView, id);
      if (tx5Text == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, which is what lets every
      // field be declared @NonNull.
      return new ActivityBloodPressInfoBinding((SafeLinear) rootView, bpif1Text, bpif2Text,
          bpif3Text, bpif4Text, bpif5Text, closeIcon, img1View, img2Icon, img3Icon, img4Icon,
          img5Icon, nativeFrameLayout, tx1Text, tx2Text, tx3Text, tx4Text, tx5Text);
    }
    // Turns the numeric id into its resource name, so the message shows which layout entry is
    // missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
