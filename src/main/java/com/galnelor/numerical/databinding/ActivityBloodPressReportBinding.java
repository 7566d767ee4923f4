/*
 * Binds the children of the activity_blood_press_report layout to typed, final fields, following
 * the same inflate-then-bind path as the other binding classes. bind looks up twenty-three ids in
 * a fixed order and stops at the first missing one with a NullPointerException naming it. The
 * constructor has twenty-five view fields besides the root because two lookups each fill two
 * fields: the close result becomes both closeIcon and close, and the ly_stateInfo result becomes
 * both stateInfoLayout and lyStateInfo. Each pair therefore shares one view object, so a change
 * made through one field shows through the other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.ItemAnalysisView;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityBloodPressReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to SafeLinear, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final LinearLayout aiAnswerDelayLayout;

  @NonNull
  public final ConstraintLayout aiAnswerLayout;

  @NonNull
  public final ConstraintLayout chat;

  /**
   * Filled from the single close lookup, as is close further down, so both fields name the same
   * ImageView and a listener or visibility change set through either one applies to both.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView delayCancel;

  @NonNull
  public final TextView delayCount;

  @NonNull
  public final LinearLayout delayOperateLayout;

  @NonNull
  public final ItemAnalysisView itemAnalysisView;

  @NonNull
  public final RelativeLayout itemBs;

  @NonNull
  public final RelativeLayout itemHr;

  @NonNull
  public final View jieShao;

  /**
   * Holds the ly_stateInfo view; lyStateInfo at the end of the field list refers to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout stateInfoLayout;

  @NonNull
  public final TextView middleByGpt;

  @NonNull
  public final TextView middleContent;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final ImageView robotHead;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateInfo;

  @NonNull
  public final LinearLayout viewNow;

  @NonNull
  public final ImageView youBiao;

  /**
   * Same object as closeIcon, since bind passes the close lookup result into both constructor
   * parameters.
   */
  @NonNull
  public final ImageView close;

  /**
   * Same object as stateInfoLayout, since bind passes the ly_stateInfo result into both
   * parameters.
   */
  @NonNull
  public final LinearLayout lyStateInfo;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or LinearLayout
   * arguments still compiles but binds the wrong views; bind passes them in field-declaration
   * order.
   */
  public ActivityBloodPressReportBinding(@NonNull SafeLinear rootView,
      @NonNull LinearLayout aiAnswerDelayLayout, @NonNull ConstraintLayout aiAnswerLayout,
      @NonNull ConstraintLayout chat, @NonNull ImageView closeIcon, @NonNull TextView delayCancel,
      @NonNull TextView delayCount, @NonNull LinearLayout delayOperateLayout,
      @NonNull ItemAnalysisView itemAnalysisView, @NonNull RelativeLayout itemBs,
      @NonNull RelativeLayout itemHr, @NonNull View jieShao,
      @NonNull LinearLayout stateInfoLayout, @NonNull TextView middleByGpt,
      @NonNull TextView middleContent, @NonNull ImageView middleIcon, @NonNull TextView middleTitle,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull ImageView robotHead,
      @NonNull TextView save, @NonNull TextView state, @NonNull TextView stateInfo,
      @NonNull LinearLayout viewNow, @NonNull ImageView youBiao, @NonNull ImageView close,
      @NonNull LinearLayout lyStateInfo) {
    this.rootView = rootView;
    this.aiAnswerDelayLayout = aiAnswerDelayLayout;
    this.aiAnswerLayout = aiAnswerLayout;
    this.chat = chat;
    this.closeIcon = closeIcon;
    this.delayCancel = delayCancel;
    this.delayCount = delayCount;
    this.delayOperateLayout = delayOperateLayout;
    this.itemAnalysisView = itemAnalysisView;
    this.itemBs = itemBs;
    this.itemHr = itemHr;
    this.jieShao = jieShao;
    this.stateInfoLayout = stateInfoLayout;
    this.middleByGpt = middleByGpt;
    this.middleContent = middleContent;
    this.middleIcon = middleIcon;
    this.middleTitle = middleTitle;
    this.nativeFrameLayout = nativeFrameLayout;
    this.robotHead = robotHead;
    this.save = save;
    this.state = state;
    this.stateInfo = stateInfo;
    this.viewNow = viewNow;
    this.youBiao = youBiao;
    this.close = close;
    this.lyStateInfo = lyStateInfo;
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
   * Passes no parent, so the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static ActivityBloodPressReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // the attach step stays under attachToParent; that flag requires a non-null parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_blood_press_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressReportBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report the id whose lookup failed.
    int id;
    // Each lookup records its id first and breaks on null, so lookups stop at the first missing
    // view; for example, if aiAnswerDelayLayout, aiAnswerLayout and chat are found but close is
    // not, id holds the close id at the throw.
    missingId: {
      id = R.id.aiAnswerDelayLayout;
      LinearLayout aiAnswerDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerDelayLayout == null) {
        break missingId;
      }

      id = R.id.aiAnswerLayout;
      ConstraintLayout aiAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerLayout == null) {
        break missingId;
      }

      id = R.id.chat;
      ConstraintLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // Looked up once; this result later fills both the closeIcon and the close fields.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delayCancel;
      TextView delayCancel = ViewBindings.findChildViewById(rootView, id);
      if (delayCancel == null) {
        break missingId;
      }

      id = R.id.delayCount;
      TextView delayCount = ViewBindings.findChildViewById(rootView, id);
      if (delayCount == null) {
        break missingId;
      }

      id = R.id.delayOperateLayout;
      LinearLayout delayOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayOperateLayout == null) {
        break missingId;
      }

      id = R.id.itemAnalysisView;
      ItemAnalysisView itemAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (itemAnalysisView == null) {
        break missingId;
      }

      id = R.id.itemBs;
      RelativeLayout itemBs = ViewBindings.findChildViewById(rootView, id);
      if (itemBs == null) {
        break missingId;
      }

      id = R.id.itemHr;
      RelativeLayout itemHr = ViewBindings.findChildViewById(rootView, id);
      if (itemHr == null) {
        break missingId;
      }

      id = R.id.jieShao;
      View jieShao = ViewBindings.findChildViewById(rootView, id);
      if (jieShao == null) {
        break missingId;
      }

      // The ly_stateInfo lookup; this one result fills both stateInfoLayout and lyStateInfo.
      id = R.id.ly_stateInfo;
      LinearLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.middleByGpt;
      TextView middleByGpt = ViewBindings.findChildViewById(rootView, id);
      if (middleByGpt == null) {
        break missingId;
      }

      id = R.id.middleContent;
      TextView middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      id = R.id.middleIcon;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.middleTitle;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.robotHead;
      ImageView robotHead = ViewBindings.findChildViewById(rootView, id);
      if (robotHead == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      TextView stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.viewNow;
      LinearLayout viewNow = ViewBindings.findChildViewById(rootView, id);
      if (viewNow == null) {
        break missingId;
      }

      id = R.id.youBiao;
      ImageView youBiao = ViewBindings.findChildViewById(rootView, id);
      if (youBiao == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. closeIcon and stateInfoLayout each
      // appear twice, and their last two positions map to the close and lyStateInfo fields.
      return new ActivityBloodPressReportBinding((SafeLinear) rootView, aiAnswerDelayLayout,
          aiAnswerLayout, chat, closeIcon, delayCancel, delayCount, delayOperateLayout,
          itemAnalysisView, itemBs, itemHr, jieShao, stateInfoLayout, middleByGpt, middleContent,
          middleIcon, middleTitle, nativeFrameLayout, robotHead, save, state, stateInfo, viewNow,
          youBiao, closeIcon, stateInfoLayout);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
