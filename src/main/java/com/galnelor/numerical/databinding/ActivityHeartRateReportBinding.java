/*
 * Gives typed access to the children of the heart-rate report layout so callers avoid repeated
 * findViewById calls. Either inflate overload creates the layout and hands the new root to bind,
 * which resolves each child by resource ID, casts the root to SafeLinear and passes everything to
 * the constructor. bind can also be called directly on a view that was inflated elsewhere. Three
 * fields have no lookup of their own: bind fills doctorView, close and chat with the same
 * instances as middleIcon, closeButton and chatLayout. The object only holds these references and
 * keeps no other state.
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

/**
 * All fields are final and assigned only in the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ActivityHeartRateReportBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts it to SafeLinear, so a layout with another root class
   * fails with ClassCastException.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final LinearLayout aiAnswerDelayLayout;

  @NonNull
  public final ConstraintLayout aiAnswerLayout;

  /**
   * Resolved from R.id.chat, which is also the ID the chat field is named after.
   */
  @NonNull
  public final ConstraintLayout chatLayout;

  /**
   * Resolved from R.id.close rather than from an ID matching the field name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView delayCancel;

  @NonNull
  public final TextView delayCount;

  @NonNull
  public final LinearLayout delayOperateLayout;

  @NonNull
  public final ItemAnalysisView itemAnalysisView;

  @NonNull
  public final RelativeLayout itemBp;

  @NonNull
  public final RelativeLayout itemBs;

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
  public final LinearLayout viewNow;

  @NonNull
  public final ImageView youBiao;

  /**
   * When built by bind this holds the same ImageView as middleIcon, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ImageView doctorView;

  /**
   * Same instance as closeButton when built by bind.
   */
  @NonNull
  public final ImageView close;

  /**
   * Same instance as chatLayout when built by bind.
   */
  @NonNull
  public final ConstraintLayout chat;

  public ActivityHeartRateReportBinding(@NonNull SafeLinear rootView,
      @NonNull LinearLayout aiAnswerDelayLayout, @NonNull ConstraintLayout aiAnswerLayout,
      @NonNull ConstraintLayout chatLayout, @NonNull ImageView closeButton,
      @NonNull TextView delayCancel, @NonNull TextView delayCount,
      @NonNull LinearLayout delayOperateLayout, @NonNull ItemAnalysisView itemAnalysisView,
      @NonNull RelativeLayout itemBp, @NonNull RelativeLayout itemBs,
      @NonNull TextView middleByGpt, @NonNull TextView middleContent, @NonNull ImageView middleIcon,
      @NonNull TextView middleTitle, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull ImageView robotHead, @NonNull TextView save, @NonNull TextView state,
      @NonNull LinearLayout viewNow, @NonNull ImageView youBiao, @NonNull ImageView doctorView,
      @NonNull ImageView close, @NonNull ConstraintLayout chat) {
    this.rootView = rootView;
    this.aiAnswerDelayLayout = aiAnswerDelayLayout;
    this.aiAnswerLayout = aiAnswerLayout;
    this.chatLayout = chatLayout;
    this.closeButton = closeButton;
    this.delayCancel = delayCancel;
    this.delayCount = delayCount;
    this.delayOperateLayout = delayOperateLayout;
    this.itemAnalysisView = itemAnalysisView;
    this.itemBp = itemBp;
    this.itemBs = itemBs;
    this.middleByGpt = middleByGpt;
    this.middleContent = middleContent;
    this.middleIcon = middleIcon;
    this.middleTitle = middleTitle;
    this.nativeFrameLayout = nativeFrameLayout;
    this.robotHead = robotHead;
    this.save = save;
    this.state = state;
    this.viewNow = viewNow;
    this.youBiao = youBiao;
    this.doctorView = doctorView;
    this.close = close;
    this.chat = chat;
  }

  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the next step; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_heart_rate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a layout with an absent child is reported only after
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any null check skips the constructor call and leaves id holding the resource ID
    // whose lookup failed, which the code after the block reports.
    missingId: {
      id = R.id.aiAnswerDelayLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the ID; a view of another class under this ID fails with
      // ClassCastException on assignment instead.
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
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // The last three arguments repeat middleIcon, closeButton and chatLayout, which is how
      // doctorView, close and chat get their values.
      return new ActivityHeartRateReportBinding((SafeLinear) rootView, aiAnswerDelayLayout,
          aiAnswerLayout, chatLayout, closeButton, delayCancel, delayCount, delayOperateLayout,
          itemAnalysisView, itemBp, itemBs, middleByGpt, middleContent, middleIcon, middleTitle,
          nativeFrameLayout, robotHead, save, state, viewNow, youBiao, middleIcon, closeButton,
          chatLayout);
    }
    // getResourceName turns the failed ID into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
