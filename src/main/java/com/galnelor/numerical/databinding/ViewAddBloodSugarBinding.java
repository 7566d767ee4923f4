/*
 * Binds the view_add_blood_sugar layout to 25 typed, final child-view fields plus its root, so
 * callers skip repeated lookups. Both inflate overloads inflate the layout and pass the new root
 * to bind. Callers that already have a view tree call bind directly. bind looks up each child by
 * resource id in a fixed order and passes the results to the constructor. The binding keeps
 * nothing but these references, so it is only meaningful while that view tree is in use. If any
 * required child is absent, bind throws rather than return a partly filled binding.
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
 * Implementing ViewBinding lets code that only knows that interface reach the top view through
 * getRoot.
 */
public final class ViewAddBloodSugarBinding implements ViewBinding {
    /**
     * The layout's outermost view; bind casts the given root to LinearLayout, so that element must
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Numbered fields such as alcohol1 and alcohol2 are separate references; this class creates no
     * link between a row and the icon with the same number, so any pairing is up to callers.
     */
    @NonNull
    public final LinearLayout alcohol1;

    @NonNull
    public final LinearLayout alcohol2;

    @NonNull
    public final ImageView alcoholIcon1;

    @NonNull
    public final ImageView alcoholIcon2;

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
     * Declared as NativeFrameLayout, so the element with this id must be that class or a subclass;
     * findChildViewById's generic result is cast on assignment in bind, and any other type fails
     * there with ClassCastException.
     */
    @NonNull
    public final NativeFrameLayout nativeFrameLayout;

    @NonNull
    public final EditText remark;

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

    /**
     * wheelRate and wheelUnit come from the snake_case ids wheel_rate and wheel_unit, while most
     * other fields share their id's name; renaming those ids means editing bind too.
     */
    @NonNull
    public final WheelView wheelRate;

    @NonNull
    public final TextView wheelTitle;

    @NonNull
    public final WheelView wheelUnit;

    /**
     * Stores each already-resolved view as given, with no lookups or checks of its own; the
     * parameter order matches the field order and the lookup order in bind, so callers building
     * one by hand must keep that order.
     */
    public ViewAddBloodSugarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alcohol1,
            @NonNull LinearLayout alcohol2, @NonNull ImageView alcoholIcon1,
            @NonNull ImageView alcoholIcon2, @NonNull TextView date,
            @NonNull LinearLayout medicine1, @NonNull LinearLayout medicine2,
            @NonNull ImageView medicineIcon1, @NonNull ImageView medicineIcon2,
            @NonNull LinearLayout mood1, @NonNull LinearLayout mood2, @NonNull LinearLayout mood3,
            @NonNull ImageView moodIcon1, @NonNull ImageView moodIcon2, @NonNull ImageView moodIcon3,
            @NonNull NativeFrameLayout nativeFrameLayout, @NonNull EditText remark,
            @NonNull LinearLayout status1, @NonNull LinearLayout status2,
            @NonNull TextView statusText1, @NonNull TextView statusText2, @NonNull TextView time,
            @NonNull WheelView wheelRate, @NonNull TextView wheelTitle,
            @NonNull WheelView wheelUnit) {
        this.rootView = rootView;
        this.alcohol1 = alcohol1;
        this.alcohol2 = alcohol2;
        this.alcoholIcon1 = alcoholIcon1;
        this.alcoholIcon2 = alcoholIcon2;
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
        this.status1 = status1;
        this.status2 = status2;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.time = time;
        this.wheelRate = wheelRate;
        this.wheelTitle = wheelTitle;
        this.wheelUnit = wheelUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call; this is the view a caller adds to a parent
        // or window.
        return rootView;
    }

    @NonNull
    public static ViewAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
        // container; the caller still has to add getRoot() somewhere for it to show.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so inflate returns the layout's own root rather than
        // parent; parent is still passed so the root gets LayoutParams that suit it.
        View root = inflater.inflate(R.layout.view_add_blood_sugar, parent, false);
        // Attaching is done here by hand; attachToParent true with a null parent throws
        // NullPointerException at addView, so true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree also goes through bind, so a layout lacking any required id
        // fails here just like an externally supplied view.
        return bind(root);
    }

    @NonNull
    public static ViewAddBloodSugarBinding bind(@NonNull View rootView) {
        // Set just before every lookup, so after a break it holds the id of the first view that
        // was not found.
        int id;
        // Labelled block: a failed lookup breaks past the return, skips the remaining lookups and
        // lands on the throw; reaching the return means all 25 lookups succeeded.
        missingId: {
            id = R.id.alcohol1;
            // findChildViewById searches the views under rootView for this id and returns null
            // when nothing matches; that null is the only reason for a break.
            LinearLayout alcohol1 = ViewBindings.findChildViewById(rootView, id);
            if (alcohol1 == null) {
                break missingId;
            }

            id = R.id.alcohol2;
            LinearLayout alcohol2 = ViewBindings.findChildViewById(rootView, id);
            if (alcohol2 == null) {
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

            // Lookup order decides which id is reported: if both remark and time are missing, the
            // break happens here and the message names remark, not time.
            id = R.id.remark;
            EditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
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

            // The cast is reached only after every child was found, so a root of another type
            // fails with ClassCastException rather than the missing-id error.
            return new ViewAddBloodSugarBinding((LinearLayout) rootView, alcohol1, alcohol2,
                    alcoholIcon1, alcoholIcon2, date, medicine1, medicine2, medicineIcon1,
                    medicineIcon2, mood1, mood2, mood3, moodIcon1, moodIcon2, moodIcon3,
                    nativeFrameLayout, remark, status1, status2, statusText1, statusText2, time,
                    wheelRate, wheelTitle, wheelUnit);
        }
        // getResourceName turns the numeric id back into its package:type/entry name; a missing
        // alcohol2, for example, yields a message ending in ":id/alcohol2".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means no caller ever gets a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
