/*
 * Binds the view_add_heart_rate layout to 24 typed, final child-view fields plus its root
 * LinearLayout. Both inflate overloads inflate that layout and pass the new root to bind. Callers
 * holding an existing tree call bind directly. bind looks each child up by resource id in a fixed
 * order and passes the found views to the constructor. The binding holds only these references, so
 * it belongs to the one view tree it was built from. If any required child is missing, bind throws
 * and no binding is returned.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;

/**
 * As a ViewBinding, its root is reachable through getRoot by any code typed against that
 * interface.
 */
public final class ViewAddHeartRateBinding implements ViewBinding {
    /**
     * The outermost view of the layout; bind casts the supplied root to LinearLayout, so the
     * layout must start with one.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * activity1 and activity2, like the caffeine, medicine and mood series, are separate
     * references; this class does not tie a numbered row to the icon of the same number.
     */
    @NonNull
    public final LinearLayout activity1;

    @NonNull
    public final LinearLayout activity2;

    @NonNull
    public final ImageView activityIcon1;

    @NonNull
    public final ImageView activityIcon2;

    @NonNull
    public final LinearLayout caffeine1;

    @NonNull
    public final LinearLayout caffeine2;

    @NonNull
    public final ImageView caffeineIcon1;

    @NonNull
    public final ImageView caffeineIcon2;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout medicine1;

    @NonNull
    public final LinearLayout medicine2;

    @NonNull
    public final ImageView medicineIcon1;

    @NonNull
    public final ImageView medicineIcon2;

    @NonNull
    public final LinearLayout mood1;

    @NonNull
    public final LinearLayout mood2;

    @NonNull
    public final LinearLayout mood3;

    @NonNull
    public final ImageView moodIcon1;

    @NonNull
    public final ImageView moodIcon2;

    @NonNull
    public final ImageView moodIcon3;

    /**
     * Declared as the app's NativeFrameLayout, so the element with this id must be that class or a
     * subclass; a different type fails in bind with ClassCastException when findChildViewById's
     * generic result is assigned.
     */
    @NonNull
    public final NativeFrameLayout nativeFrameLayout;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView time;

    /**
     * Resolved from the snake_case id wheel_heart_rate, unlike most fields whose id matches the
     * field name; renaming that id requires changing bind as well.
     */
    @NonNull
    public final WheelView wheelHeartRate;

    @NonNull
    public final TextView wheelTitle;

    /**
     * Only stores the views it is handed, in an order matching both the field order and the lookup
     * order in bind; it does no checks, so hand-built bindings must keep that order.
     */
    public ViewAddHeartRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activity1,
            @NonNull LinearLayout activity2, @NonNull ImageView activityIcon1,
            @NonNull ImageView activityIcon2, @NonNull LinearLayout caffeine1,
            @NonNull LinearLayout caffeine2, @NonNull ImageView caffeineIcon1,
            @NonNull ImageView caffeineIcon2, @NonNull TextView date,
            @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2,
            @NonNull ImageView medicineIcon1, @NonNull ImageView medicineIcon2,
            @NonNull LinearLayout mood1, @NonNull LinearLayout mood2, @NonNull LinearLayout mood3,
            @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3,
            @NonNull NativeFrameLayout nativeFrameLayout, @NonNull EditText remark,
            @NonNull TextView time, @NonNull WheelView wheelHeartRate,
            @NonNull TextView wheelTitle) {
        this.rootView = rootView;
        this.activity1 = activity1;
        this.activity2 = activity2;
        this.activityIcon1 = activityIcon1;
        this.activityIcon2 = activityIcon2;
        this.caffeine1 = caffeine1;
        this.caffeine2 = caffeine2;
        this.caffeineIcon1 = caffeineIcon1;
        this.caffeineIcon2 = caffeineIcon2;
        this.date = date;
        this.medicine1 = medicine1;
        this.medicine2 = medicine2;
        this.medicineIcon1 = medicineIcon1;
        this.medicineIcon2 = medicineIcon2;
        this.mood1 = mood1;
        this.mood2 = mood2;
        this.mood3 = mood3;
        this.moodIcon1 = moodIcon1;
        this.moodIcon2 = moodIcon2;
        this.moodIcon3 = moodIcon3;
        this.nativeFrameLayout = nativeFrameLayout;
        this.remark = remark;
        this.time = time;
        this.wheelHeartRate = wheelHeartRate;
        this.wheelTitle = wheelTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance every time; it is the view to add to a container.
        return rootView;
    }

    @NonNull
    public static ViewAddHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams; the
        // returned root is unattached and must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddHeartRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself instead of parent, while
        // passing parent still gives the root LayoutParams that fit that parent.
        View root = inflater.inflate(R.layout.view_add_heart_rate, parent, false);
        // Manual attach; if attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing the new tree through bind means a layout missing a required id fails at
        // inflation time.
        return bind(root);
    }

    @NonNull
    public static ViewAddHeartRateBinding bind(@NonNull View rootView) {
        // Reassigned right before each lookup, so when a lookup fails it still holds that lookup's
        // id for the error message.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the rest and the return,
        // and falls through to the throw; the return runs only when all 24 views were found.
        missingId: {
            id = R.id.activity1;
            // findChildViewById returns null when no view under rootView carries this id, which is
            // the only condition that causes a break.
            LinearLayout activity1 = ViewBindings.findChildViewById(rootView, id);
            if (activity1 == null) {
                break missingId;
            }

            id = R.id.activity2;
            LinearLayout activity2 = ViewBindings.findChildViewById(rootView, id);
            if (activity2 == null) {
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

            // Order matters for diagnostics: if caffeine1 and remark are both absent, the break
            // happens here and the message names caffeine1.
            id = R.id.caffeine1;
            LinearLayout caffeine1 = ViewBindings.findChildViewById(rootView, id);
            if (caffeine1 == null) {
                break missingId;
            }

            id = R.id.caffeine2;
            LinearLayout caffeine2 = ViewBindings.findChildViewById(rootView, id);
            if (caffeine2 == null) {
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

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.medicine1;
            LinearLayout medicine1 = ViewBindings.findChildViewById(rootView, id);
            if (medicine1 == null) {
                break missingId;
            }

            id = R.id.medicine2;
            LinearLayout medicine2 = ViewBindings.findChildViewById(rootView, id);
            if (medicine2 == null) {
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
            LinearLayout mood1 = ViewBindings.findChildViewById(rootView, id);
            if (mood1 == null) {
                break missingId;
            }

            id = R.id.mood2;
            LinearLayout mood2 = ViewBindings.findChildViewById(rootView, id);
            if (mood2 == null) {
                break missingId;
            }

            id = R.id.mood3;
            LinearLayout mood3 = ViewBindings.findChildViewById(rootView, id);
            if (mood3 == null) {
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

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.wheel_heart_rate;
            WheelView wheelHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (wheelHeartRate == null) {
                break missingId;
            }

            id = R.id.wheelTitle;
            TextView wheelTitle = ViewBindings.findChildViewById(rootView, id);
            if (wheelTitle == null) {
                break missingId;
            }

            // The root cast happens only after all children were found, so a root that is not a
            // LinearLayout fails with ClassCastException rather than the missing-id message.
            return new ViewAddHeartRateBinding((LinearLayout) rootView, activity1, activity2,
                    activityIcon1, activityIcon2, caffeine1, caffeine2, caffeineIcon1, caffeineIcon2,
                    date, medicine1, medicine2, medicineIcon1, medicineIcon2, mood1, mood2, mood3,
                    moodIcon1, moodIcon2, moodIcon3, nativeFrameLayout, remark, time,
                    wheelHeartRate, wheelTitle);
        }
        // getResourceName maps the numeric id back to its package:type/entry name; a missing
        // wheel_heart_rate, for example, gives a message ending in ":id/wheel_heart_rate".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null guarantees that any returned binding has every field
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
