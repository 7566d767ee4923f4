/*
 * Wraps the views of the activity_add_blood_sugar layout in one object whose final fields point
 * straight at them, so callers skip repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds thirty child views by id and passes them to the
 * constructor, passing seven layout views twice so that each also appears under a second field. If
 * any id is absent, bind throws NullPointerException naming it, and no binding is made. Instances
 * hold no other state and never change after construction.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * one inflated tree; a new tree needs a new binding.
 */
public final class ActivityAddBloodSugarBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under id alcohol1, not alcoholLayout1; bind also stores this same view in the alcohol1
   * field.
   */
  @NonNull
  public final LinearLayout alcoholLayout1;

  @NonNull
  public final LinearLayout alcoholLayout2;

  @NonNull
  public final ImageView alcoholIcon1;

  @NonNull
  public final ImageView alcoholIcon2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  /**
   * Found under id medicine1 and shared with the medicine1 field; the icon fields nearby have ids
   * that match their names.
   */
  @NonNull
  public final LinearLayout medicineLayout1;

  @NonNull
  public final LinearLayout medicineLayout2;

  @NonNull
  public final ImageView medicineIcon1;

  @NonNull
  public final ImageView medicineIcon2;

  /**
   * moodLayout1 to moodLayout3 come from ids mood1 to mood3 and are the very objects held by mood1
   * to mood3, so a listener set through either name lands on one view.
   */
  @NonNull
  public final LinearLayout moodLayout1;

  @NonNull
  public final LinearLayout moodLayout2;

  @NonNull
  public final LinearLayout moodLayout3;

  @NonNull
  public final ImageView moodIcon1;

  @NonNull
  public final ImageView moodIcon2;

  @NonNull
  public final ImageView moodIcon3;

  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView save1;

  @NonNull
  public final LinearLayout status1;

  @NonNull
  public final LinearLayout status2;

  @NonNull
  public final TextView statusText1;

  @NonNull
  public final TextView statusText2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Found under id wheel_rate; the field name drops the underscore.
   */
  @NonNull
  public final WheelView wheelRate;

  @NonNull
  public final TextView wheelTitle;

  /**
   * Found under id wheel_unit, the last id bind checks.
   */
  @NonNull
  public final WheelView wheelUnit;

  /**
   * Has no lookup of its own: bind passes the moodLayout1 local here too, so mood1 == moodLayout1
   * holds for every binding bind makes.
   */
  @NonNull
  public final LinearLayout mood1;

  @NonNull
  public final LinearLayout mood2;

  @NonNull
  public final LinearLayout mood3;

  /**
   * Same view as alcoholLayout1, just as alcohol2 is the same view as alcoholLayout2.
   */
  @NonNull
  public final LinearLayout alcohol1;

  @NonNull
  public final LinearLayout alcohol2;

  /**
   * Same view as medicineLayout1, just as medicine2 is the same view as medicineLayout2.
   */
  @NonNull
  public final LinearLayout medicine1;

  @NonNull
  public final LinearLayout medicine2;

  /**
   * Stores the 38 views by position only. Many neighbouring parameters share a type, so a swapped
   * pair of same-typed arguments still compiles, and bind's argument order must follow this list
   * exactly.
   */
  public ActivityAddBloodSugarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alcoholLayout1, @NonNull LinearLayout alcoholLayout2,
      @NonNull ImageView alcoholIcon1, @NonNull ImageView alcoholIcon2, @NonNull ImageView close,
      @NonNull TextView date, @NonNull TextView delete, @NonNull LinearLayout medicineLayout1,
      @NonNull LinearLayout medicineLayout2, @NonNull ImageView medicineIcon1,
      @NonNull ImageView medicineIcon2, @NonNull LinearLayout moodLayout1,
      @NonNull LinearLayout moodLayout2, @NonNull LinearLayout moodLayout3,
      @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull EditText remark, @NonNull TextView save,
      @NonNull TextView save1, @NonNull LinearLayout status1, @NonNull LinearLayout status2,
      @NonNull TextView statusText1, @NonNull TextView statusText2, @NonNull TextView time,
      @NonNull TextView title, @NonNull WheelView wheelRate, @NonNull TextView wheelTitle,
      @NonNull WheelView wheelUnit, @NonNull LinearLayout mood1, @NonNull LinearLayout mood2,
      @NonNull LinearLayout mood3, @NonNull LinearLayout alcohol1, @NonNull LinearLayout alcohol2,
      @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2) {
    this.rootView = rootView;
    this.alcoholLayout1 = alcoholLayout1;
    this.alcoholLayout2 = alcoholLayout2;
    this.alcoholIcon1 = alcoholIcon1;
    this.alcoholIcon2 = alcoholIcon2;
    this.close = close;
    this.date = date;
    this.delete = delete;
    this.medicineLayout1 = medicineLayout1;
    this.medicineLayout2 = medicineLayout2;
    this.medicineIcon1 = medicineIcon1;
    this.medicineIcon2 = medicineIcon2;
    this.moodLayout1 = moodLayout1;
    this.moodLayout2 = moodLayout2;
    this.moodLayout3 = moodLayout3;
    this.moodIcon1 = moodIcon1;
    this.moodIcon2 = moodIcon2;
    this.moodIcon3 = moodIcon3;
    this.nativeFrameLayout = nativeFrameLayout;
    this.remark = remark;
    this.save = save;
    this.save1 = save1;
    this.status1 = status1;
    this.status2 = status2;
    this.statusText1 = statusText1;
    this.statusText2 = statusText2;
    this.time = time;
    this.title = title;
    this.wheelRate = wheelRate;
    this.wheelTitle = wheelTitle;
    this.wheelUnit = wheelUnit;
    // When called from bind, these last seven receive the same objects already stored in the mood,
    // alcohol and medicine layout fields above.
    this.mood1 = mood1;
    this.mood2 = mood2;
    this.mood3 = mood3;
    this.alcohol1 = alcohol1;
    this.alcohol2 = alcohol2;
    this.medicine1 = medicine1;
    this.medicine2 = medicine2;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout_ attributes on
   * the root tag are not applied until the root is added to some parent.
   */
  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView below, so inflate returns the root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_add_blood_sugar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException when the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first missing one, so only that id is reported:
   * if both date and remark are absent, the message names date. It does not inflate anything, so
   * it can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityAddBloodSugarBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last assigned value is still there after a break and
    // names the view that was not found.
    int id;
    // Every failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.alcohol1;
      // findChildViewById searches only the children of a ViewGroup root and returns null for any
      // other root, so a non-ViewGroup root fails here on alcohol1. A match of another class
      // throws ClassCastException at this assignment instead of breaking.
      LinearLayout alcoholLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (alcoholLayout1 == null) {
        break missingId;
      }

      id = R.id.alcohol2;
      LinearLayout alcoholLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (alcoholLayout2 == null) {
        break missingId;
      }

      id = R.id.alcoholIcon1;
      ImageView alcoholIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (alcoholIcon1 == null) {
        break missingId;
      }

      id = R.id.alcoholIcon2;
      ImageView alcoholIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (alcoholIcon2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.medicine1;
      LinearLayout medicineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (medicineLayout1 == null) {
        break missingId;
      }

      id = R.id.medicine2;
      LinearLayout medicineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (medicineLayout2 == null) {
        break missingId;
      }

      id = R.id.medicineIcon1;
      ImageView medicineIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (medicineIcon1 == null) {
        break missingId;
      }

      id = R.id.medicineIcon2;
      ImageView medicineIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (medicineIcon2 == null) {
        break missingId;
      }

      id = R.id.mood1;
      LinearLayout moodLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (moodLayout1 == null) {
        break missingId;
      }

      id = R.id.mood2;
      LinearLayout moodLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (moodLayout2 == null) {
        break missingId;
      }

      id = R.id.mood3;
      LinearLayout moodLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (moodLayout3 == null) {
        break missingId;
      }

      id = R.id.moodIcon1;
      ImageView moodIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon1 == null) {
        break missingId;
      }

      id = R.id.moodIcon2;
      ImageView moodIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon2 == null) {
        break missingId;
      }

      id = R.id.moodIcon3;
      ImageView moodIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon3 == null) {
        break missingId;
      }

      // Required like every other view; a layout without a view of this id cannot be bound.
      id = R.id.nativeFrameLayout;
      NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameLayout == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save1;
      TextView save1 = ViewBindings.findChildViewById(rootView, id);
      if (save1 == null) {
        break missingId;
      }

      id = R.id.status1;
      LinearLayout status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status2;
      LinearLayout status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.statusText1;
      TextView statusText1 = ViewBindings.findChildViewById(rootView, id);
      if (statusText1 == null) {
        break missingId;
      }

      id = R.id.statusText2;
      TextView statusText2 = ViewBindings.findChildViewById(rootView, id);
      if (statusText2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_rate;
      WheelView wheelRate = ViewBindings.findChildViewById(rootView, id);
      if (wheelRate == null) {
        break missingId;
      }

      id = R.id.wheelTitle;
      TextView wheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (wheelTitle == null) {
        break missingId;
      }

      id = R.id.wheel_unit;
      WheelView wheelUnit = ViewBindings.findChildViewById(rootView, id);
      if (wheelUnit == null) {
        break missingId;
      }

      // Runs only after all thirty lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout, and the final seven arguments reuse the layout locals to fill the
      // alias fields.
      return new ActivityAddBloodSugarBinding((RelativeLayout) rootView, alcoholLayout1,
          alcoholLayout2, alcoholIcon1, alcoholIcon2, close, date, delete, medicineLayout1,
          medicineLayout2, medicineIcon1, medicineIcon2, moodLayout1, moodLayout2, moodLayout3,
          moodIcon1, moodIcon2, moodIcon3, nativeFrameLayout, remark, save, save1, status1, status2,
          statusText1, statusText2, time, title, wheelRate, wheelTitle, wheelUnit, moodLayout1,
          moodLayout2, moodLayout3, alcoholLayout1, alcoholLayout2, medicineLayout1,
          medicineLayout2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name for
    // the message, in the form package:id/entry, e.g. com.galnelor.numerical:id/alcohol1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
