/*
 * Gives typed, final references to the views of the activity_blood_sugar_report layout, so screen
 * code reaches them without repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up 22 required child ids in a fixed order and hands the found
 * views to the constructor; it can also be called on a tree inflated elsewhere. A binding exists
 * only when all 22 are present, otherwise bind throws and names the first absent id. Each binding
 * stays tied to the single tree it was built from.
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

public final class ActivityBloodSugarReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to SafeLinear, so the layout's
   * root element must be that class.
   */
  @NonNull
  public final SafeLinear rootView;

  @NonNull
  public final LinearLayout aiAnswerDelayLayout;

  @NonNull
  public final ConstraintLayout aiAnswerLayout;

  @NonNull
  public final ConstraintLayout chat;

  @NonNull
  public final ImageView close;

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
  public final RelativeLayout itemHr;

  @NonNull
  public final LinearLayout lyStateInfo;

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
  public final TextView typeContent;

  @NonNull
  public final LinearLayout viewNow;

  @NonNull
  public final ImageView youBiao;

  /**
   * Only stores its arguments and checks nothing; the non-null promise of each field rests on
   * bind, which calls this only after every lookup has succeeded.
   */
  public ActivityBloodSugarReportBinding(@NonNull SafeLinear rootView,
      @NonNull LinearLayout aiAnswerDelayLayout, @NonNull ConstraintLayout aiAnswerLayout,
      @NonNull ConstraintLayout chat, @NonNull ImageView close, @NonNull TextView delayCancel,
      @NonNull TextView delayCount, @NonNull LinearLayout delayOperateLayout,
      @NonNull ItemAnalysisView itemAnalysisView, @NonNull RelativeLayout itemBp,
      @NonNull RelativeLayout itemHr, @NonNull LinearLayout lyStateInfo,
      @NonNull TextView middleByGpt, @NonNull TextView middleContent, @NonNull ImageView middleIcon,
      @NonNull TextView middleTitle, @NonNull NativeFrameLayout nativeFrameLayout,
      @NonNull ImageView robotHead, @NonNull TextView save, @NonNull TextView state,
      @NonNull TextView typeContent, @NonNull LinearLayout viewNow, @NonNull ImageView youBiao) {
    this.rootView = rootView;
    this.aiAnswerDelayLayout = aiAnswerDelayLayout;
    this.aiAnswerLayout = aiAnswerLayout;
    this.chat = chat;
    this.close = close;
    this.delayCancel = delayCancel;
    this.delayCount = delayCount;
    this.delayOperateLayout = delayOperateLayout;
    this.itemAnalysisView = itemAnalysisView;
    this.itemBp = itemBp;
    this.itemHr = itemHr;
    this.lyStateInfo = lyStateInfo;
    this.middleByGpt = middleByGpt;
    this.middleContent = middleContent;
    this.middleIcon = middleIcon;
    this.middleTitle = middleTitle;
    this.nativeFrameLayout = nativeFrameLayout;
    this.robotHead = robotHead;
    this.save = save;
    this.state = state;
    this.typeContent = typeContent;
    this.viewNow = viewNow;
    this.youBiao = youBiao;
  }

  /**
   * Narrows the View return type of ViewBinding to SafeLinear, so callers can use SafeLinear
   * members or pass the root to setContentView without a cast.
   */
  @Override
  @NonNull
  public SafeLinear getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, which fits
   * passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityBloodSugarReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build the root's LayoutParams from
    // parent without attaching it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_blood_sugar_report, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups do not depend on
    // the parent.
    return bind(root);
  }

  /**
   * The generic findChildViewById takes its type from the variable it is assigned to, so a view
   * with the right id but the wrong class throws ClassCastException at that assignment instead of
   * yielding null.
   */
  @NonNull
  public static ActivityBloodSugarReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that was not found;
      // if chat is absent, the first two lookups pass and id equals R.id.chat when the block is
      // left.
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

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.itemHr;
      RelativeLayout itemHr = ViewBindings.findChildViewById(rootView, id);
      if (itemHr == null) {
        break missingId;
      }

      id = R.id.lyStateInfo;
      LinearLayout lyStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyStateInfo == null) {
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

      id = R.id.typeContent;
      TextView typeContent = ViewBindings.findChildViewById(rootView, id);
      if (typeContent == null) {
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

      // Reached only after all 22 lookups returned non-null; the cast fails with
      // ClassCastException if the layout root is not a SafeLinear.
      return new ActivityBloodSugarReportBinding((SafeLinear) rootView, aiAnswerDelayLayout,
          aiAnswerLayout, chat, close, delayCancel, delayCount, delayOperateLayout,
          itemAnalysisView, itemBp, itemHr, lyStateInfo, middleByGpt, middleContent, middleIcon,
          middleTitle, nativeFrameLayout, robotHead, save, state, typeContent, viewNow, youBiao);
    }
    // getResourceName turns the int id into a package:id/name string for the message, for example
    // one ending in :id/chat in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind, so no caller ever
    // receives a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
