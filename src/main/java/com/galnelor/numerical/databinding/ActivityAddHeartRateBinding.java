/*
 * Holds direct references to the views of the activity_add_heart_rate layout, so code working on
 * that screen reads fields instead of searching by id. inflate builds the tree and calls bind.
 * bind looks up thirty child views in a fixed order and gives them to the constructor, passing
 * nine layout views a second time so that each fills two fields. A single absent id makes bind
 * throw NullPointerException with that id's name, before any binding exists. Each binding is
 * immutable once built.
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
 * Has one wheel, wheelHeartRate, and adds activity and caffeine rows beside the mood and medicine
 * rows; its 40 fields are all set once in the constructor.
 */
public final class ActivityAddHeartRateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from id activity1 and held a second time in the activity1 field; activityLayout2 pairs
   * with activity2 the same way.
   */
  @NonNull
  public final LinearLayout activityLayout1;

  @NonNull
  public final LinearLayout activityLayout2;

  @NonNull
  public final ImageView activityIcon1;

  @NonNull
  public final ImageView activityIcon2;

  /**
   * Taken from id caffeine1 and shared with the caffeine1 field; caffeineLayout2 likewise comes
   * from caffeine2.
   */
  @NonNull
  public final LinearLayout caffeineLayout1;

  @NonNull
  public final LinearLayout caffeineLayout2;

  @NonNull
  public final ImageView caffeineIcon1;

  @NonNull
  public final ImageView caffeineIcon2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delete;

  /**
   * medicineLayout1 and medicineLayout2 use ids medicine1 and medicine2 and are the same objects
   * as the medicine1 and medicine2 fields.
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
   * The three mood layouts come from ids mood1 to mood3 and are the same objects as fields mood1
   * to mood3.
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

  /**
   * Must be present like every other view; bind breaks if it is not found.
   */
  @NonNull
  public final NativeFrameLayout nativeFrameLayout;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView save1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Found under id wheel_heart_rate; it is the only WheelView here.
   */
  @NonNull
  public final WheelView wheelHeartRate;

  @NonNull
  public final TextView wheelTitle;

  /**
   * These are aliases, not separate views: mood1 to mood3, activity1, activity2, caffeine1,
   * caffeine2, medicine1 and medicine2 each hold the same object as the matching Layout field, so
   * a change made through either name shows under both.
   */
  @NonNull
  public final LinearLayout mood1;

  @NonNull
  public final LinearLayout mood2;

  @NonNull
  public final LinearLayout mood3;

  @NonNull
  public final LinearLayout activity1;

  @NonNull
  public final LinearLayout activity2;

  @NonNull
  public final LinearLayout caffeine1;

  @NonNull
  public final LinearLayout caffeine2;

  @NonNull
  public final LinearLayout medicine1;

  @NonNull
  public final LinearLayout medicine2;

  /**
   * Takes 40 views by position; bind supplies the nine layout views twice, first in lookup order
   * and again at the end. Because many neighbouring parameters share a type, reordered arguments
   * can compile and still put views in the wrong fields.
   */
  public ActivityAddHeartRateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityLayout1, @NonNull LinearLayout activityLayout2,
      @NonNull ImageView activityIcon1, @NonNull ImageView activityIcon2,
      @NonNull LinearLayout caffeineLayout1, @NonNull LinearLayout caffeineLayout2,
      @NonNull ImageView caffeineIcon1, @NonNull ImageView caffeineIcon2, @NonNull ImageView close,
      @NonNull TextView date, @NonNull TextView delete, @NonNull LinearLayout medicineLayout1,
      @NonNull LinearLayout medicineLayout2, @NonNull ImageView medicineIcon1,
      @NonNull ImageView medicineIcon2, @NonNull LinearLayout moodLayout1,
      @NonNull LinearLayout moodLayout2, @NonNull LinearLayout moodLayout3,
      @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3,
      @NonNull NativeFrameLayout nativeFrameLayout, @NonNull EditText remark, @NonNull TextView save,
      @NonNull TextView save1, @NonNull TextView time, @NonNull TextView title,
      @NonNull WheelView wheelHeartRate, @NonNull TextView wheelTitle,
      @NonNull LinearLayout mood1, @NonNull LinearLayout mood2, @NonNull LinearLayout mood3,
      @NonNull LinearLayout activity1, @NonNull LinearLayout activity2,
      @NonNull LinearLayout caffeine1, @NonNull LinearLayout caffeine2,
      @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2) {
    this.rootView = rootView;
    this.activityLayout1 = activityLayout1;
    this.activityLayout2 = activityLayout2;
    this.activityIcon1 = activityIcon1;
    this.activityIcon2 = activityIcon2;
    this.caffeineLayout1 = caffeineLayout1;
    this.caffeineLayout2 = caffeineLayout2;
    this.caffeineIcon1 = caffeineIcon1;
    this.caffeineIcon2 = caffeineIcon2;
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
    this.time = time;
    this.title = title;
    this.wheelHeartRate = wheelHeartRate;
    this.wheelTitle = wheelTitle;
    // When called from bind, these nine receive the objects already assigned to the layout fields
    // above.
    this.mood1 = mood1;
    this.mood2 = mood2;
    this.mood3 = mood3;
    this.activity1 = activity1;
    this.activity2 = activity2;
    this.caffeine1 = caffeine1;
    this.caffeine2 = caffeine2;
    this.medicine1 = medicine1;
    this.medicine2 = medicine2;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root tag's layout_ attributes have nothing to resolve against
   * until the root is added to a parent.
   */
  @NonNull
  public static ActivityAddHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs, while
    // parent still supplies its layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_heart_rate, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs no inflater and can wrap any tree with these ids. Ids are tested in a fixed order and
   * the first miss ends the search, so with both caffeine2 and title absent the error names
   * caffeine2.
   */
  @NonNull
  public static ActivityAddHeartRateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.activity1;
      // The result type is inferred from the local, so a view with this id but of another class
      // throws ClassCastException here. On a root that is not a ViewGroup, findChildViewById
      // returns null, so the first lookup breaks.
      LinearLayout activityLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout1 == null) {
        break missingId;
      }

      id = R.id.activity2;
      LinearLayout activityLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout2 == null) {
        break missingId;
      }

      id = R.id.activityIcon1;
      ImageView activityIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon1 == null) {
        break missingId;
      }

      id = R.id.activityIcon2;
      ImageView activityIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon2 == null) {
        break missingId;
      }

      id = R.id.caffeine1;
      LinearLayout caffeineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (caffeineLayout1 == null) {
        break missingId;
      }

      id = R.id.caffeine2;
      LinearLayout caffeineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (caffeineLayout2 == null) {
        break missingId;
      }

      id = R.id.caffeineIcon1;
      ImageView caffeineIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (caffeineIcon1 == null) {
        break missingId;
      }

      id = R.id.caffeineIcon2;
      ImageView caffeineIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (caffeineIcon2 == null) {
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

      // The underscored id wheel_heart_rate maps to the camel-case local wheelHeartRate.
      id = R.id.wheel_heart_rate;
      WheelView wheelHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (wheelHeartRate == null) {
        break missingId;
      }

      // wheelTitle is the last id checked; this layout has no unit wheel and no status views.
      id = R.id.wheelTitle;
      TextView wheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (wheelTitle == null) {
        break missingId;
      }

      // Reached only once all thirty views exist. The RelativeLayout cast throws
      // ClassCastException for any other root type, and the nine trailing arguments repeat the
      // layout locals.
      return new ActivityAddHeartRateBinding((RelativeLayout) rootView, activityLayout1,
          activityLayout2, activityIcon1, activityIcon2, caffeineLayout1, caffeineLayout2,
          caffeineIcon1, caffeineIcon2, close, date, delete, medicineLayout1, medicineLayout2,
          medicineIcon1, medicineIcon2, moodLayout1, moodLayout2, moodLayout3, moodIcon1, moodIcon2,
          moodIcon3, nativeFrameLayout, remark, save, save1, time, title, wheelHeartRate,
          wheelTitle, moodLayout1, moodLayout2, moodLayout3, activityLayout1, activityLayout2,
          caffeineLayout1, caffeineLayout2, medicineLayout1, medicineLayout2);
    }
    // Only reached by a break. The id is turned into its resource name, in the form
    // package:id/entry, e.g. com.galnelor.numerical:id/activity1, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
