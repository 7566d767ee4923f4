/*
 * Binds the main screen layout, whose root is a plain LinearLayout rather than SafeLinear. inflate
 * creates the layout and hands the root to bind, which resolves children by ID and passes them to
 * the constructor. Many fields are second names for the same view: when built by bind, adWrapper
 * equals nativeFrameLayout, aiIcon equals imgMain, imgLy equals imgLayout, tab0 to tab3 equal
 * tab0Layout to tab3Layout, and tabIcon0 to tabIcon3 equal imgTab0 to imgTab3. Each such pair is
 * one object, so listeners or state set through one name show through the other.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to LinearLayout, so a layout with another root class fails
   * there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Resolved from R.id.img; aiIcon refers to this same view when built by bind.
   */
  @NonNull
  public final ImageView imgMain;

  /**
   * imgTab0 to imgTab3 come from R.id.img0 to R.id.img3.
   */
  @NonNull
  public final ImageView imgTab0;

  @NonNull
  public final ImageView imgTab1;

  @NonNull
  public final ImageView imgTab2;

  @NonNull
  public final ImageView imgTab3;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  /**
   * tab0Layout to tab3Layout come from R.id.tab0 to R.id.tab3, the IDs the tab0 to tab3 fields are
   * also named after.
   */
  @NonNull
  public final RelativeLayout tab0Layout;

  @NonNull
  public final RelativeLayout tab1Layout;

  @NonNull
  public final RelativeLayout tab2Layout;

  @NonNull
  public final RelativeLayout tab3Layout;

  /**
   * Set to the nativeFrameLayout instance by bind rather than found by its own lookup.
   */
  @NonNull
  public final NativeFrameLayout adWrapper;

  /**
   * Resolved from R.id.nativeLayout, a different ID from the one behind nativeFrameLayout.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final ConstraintLayout imgLy;

  @NonNull
  public final RelativeLayout tab0;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final ImageView tabIcon0;

  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final ImageView tabIcon3;

  /**
   * Stores arguments as given; when called from bind, several parameters receive the same object,
   * so there are more fields than distinct views.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout contentLayout, @NonNull ImageView imgMain, @NonNull ImageView imgTab0,
      @NonNull ImageView imgTab1, @NonNull ImageView imgTab2, @NonNull ImageView imgTab3,
      @NonNull ConstraintLayout imgLayout, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull RelativeLayout tab0Layout, @NonNull RelativeLayout tab1Layout,
      @NonNull RelativeLayout tab2Layout, @NonNull RelativeLayout tab3Layout,
      @NonNull NativeFrameLayout adWrapper, @NonNull FrameLayout adContainer,
      @NonNull ImageView aiIcon, @NonNull ConstraintLayout imgLy, @NonNull RelativeLayout tab0,
      @NonNull RelativeLayout tab1, @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3,
      @NonNull ImageView tabIcon0, @NonNull ImageView tabIcon1, @NonNull ImageView tabIcon2,
      @NonNull ImageView tabIcon3) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.imgMain = imgMain;
    this.imgTab0 = imgTab0;
    this.imgTab1 = imgTab1;
    this.imgTab2 = imgTab2;
    this.imgTab3 = imgTab3;
    this.imgLayout = imgLayout;
    this.nativeFrameLayout = nativeFrameLayout;
    this.tab0Layout = tab0Layout;
    this.tab1Layout = tab1Layout;
    this.tab2Layout = tab2Layout;
    this.tab3Layout = tab3Layout;
    this.adWrapper = adWrapper;
    this.adContainer = adContainer;
    this.aiIcon = aiIcon;
    this.imgLy = imgLy;
    this.tab0 = tab0;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabIcon0 = tabIcon0;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attachment happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img0;
      ImageView imgTab0 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView imgTab1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView imgTab2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView imgTab3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab3 == null) {
        break missingId;
      }

      id = R.id.imgLy;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.tab0;
      RelativeLayout tab0Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab0Layout == null) {
        break missingId;
      }

      id = R.id.tab1;
      RelativeLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab3;
      RelativeLayout tab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab3Layout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means every listed ID was found beneath the
      // root.
      id = R.id.nativeLayout;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Apart from adContainer, the arguments after tab3Layout repeat earlier views to fill the
      // alias fields in constructor order: adWrapper, aiIcon, imgLy, tab0 to tab3, then tabIcon0
      // to tabIcon3.
      return new ActivityMainBinding((LinearLayout) rootView, bottomLayout, contentLayout, imgMain,
          imgTab0, imgTab1, imgTab2, imgTab3, imgLayout, nativeFrameLayout, tab0Layout, tab1Layout,
          tab2Layout, tab3Layout, nativeFrameLayout, adContainer, imgMain, imgLayout, tab0Layout,
          tab1Layout, tab2Layout, tab3Layout, imgTab0, imgTab1, imgTab2, imgTab3);
    }
    // The failed ID becomes its package:type/entry name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
