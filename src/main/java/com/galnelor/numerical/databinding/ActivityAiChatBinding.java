/*
 * Binds the activity_ai_chat layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds twenty-five child views by id in a fixed sequence. It then either
 * constructs the binding or throws an exception naming the first id that was not found. Eleven
 * fields (close, doctor0 to doctor5, question0 to question2 and ask) are aliases that receive the
 * same objects as closeButton, the doctorNLayout fields, the questionNLayout fields and askLayout.
 * The root is cast to SafeLinear, so the layout's top-level view must be of that class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.adutils.natives.NativeFrameLayout;
import com.galnelor.numerical.views.SafeLinear;

public final class ActivityAiChatBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to SafeLinear, which throws
     * ClassCastException if the layout root is any other class.
     */
    @NonNull
    public final SafeLinear rootView;

    /**
     * Found under R.id.ask; the ask field below holds this same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout askLayout;
    /**
     * Found under R.id.close and duplicated in the close field.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * doctor0Layout to doctor5Layout come from R.id.doctor0 to R.id.doctor5, and each one is also
     * stored in the matching doctorN field.
     */
    @NonNull
    public final LinearLayout doctor0Layout;
    @NonNull
    public final LinearLayout doctor1Layout;
    @NonNull
    public final LinearLayout doctor2Layout;
    @NonNull
    public final LinearLayout doctor3Layout;
    @NonNull
    public final LinearLayout doctor4Layout;
    @NonNull
    public final LinearLayout doctor5Layout;
    /**
     * doctorName0 to doctorName5 and doctorPhoto0 to doctorPhoto5 are looked up under ids spelled
     * the same as their fields, and they have no alias fields.
     */
    @NonNull
    public final TextView doctorName0;
    @NonNull
    public final TextView doctorName1;
    @NonNull
    public final TextView doctorName2;
    @NonNull
    public final TextView doctorName3;
    @NonNull
    public final TextView doctorName4;
    @NonNull
    public final TextView doctorName5;
    @NonNull
    public final ImageView doctorPhoto0;
    @NonNull
    public final ImageView doctorPhoto1;
    @NonNull
    public final ImageView doctorPhoto2;
    @NonNull
    public final ImageView doctorPhoto3;
    @NonNull
    public final ImageView doctorPhoto4;
    @NonNull
    public final ImageView doctorPhoto5;
    /**
     * Required like every other child, and bind gives it no alias.
     */
    @NonNull
    public final NativeFrameLayout nativeFrameLayout;
    /**
     * question0Layout to question2Layout come from R.id.question0 to R.id.question2; question0 to
     * question2 below hold the same objects.
     */
    @NonNull
    public final LinearLayout question0Layout;
    @NonNull
    public final LinearLayout question1Layout;
    @NonNull
    public final LinearLayout question2Layout;
    /**
     * Found under R.id.title and stored under a different name.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Alias of closeButton. bind passes one reference to both parameters, so either field reaches
     * the same ImageView.
     */
    @NonNull
    public final ImageView close;

    /**
     * doctor0 to doctor5 are aliases of doctor0Layout to doctor5Layout, each filled from the same
     * lookup.
     */
    @NonNull
    public final LinearLayout doctor0;

    @NonNull
    public final LinearLayout doctor1;

    @NonNull
    public final LinearLayout doctor2;

    @NonNull
    public final LinearLayout doctor3;

    @NonNull
    public final LinearLayout doctor4;

    @NonNull
    public final LinearLayout doctor5;

    /**
     * question0 to question2 alias question0Layout to question2Layout.
     */
    @NonNull
    public final LinearLayout question0;

    @NonNull
    public final LinearLayout question1;

    @NonNull
    public final LinearLayout question2;

    /**
     * Alias of askLayout.
     */
    @NonNull
    public final RelativeLayout ask;

    /**
     * Parameters are positional: rootView, then the 25 looked-up views in the order bind finds
     * them, then the 11 alias views. Swapping two arguments of the same type still compiles but
     * crosses the fields, so the argument list in bind must follow this order exactly.
     */
    public ActivityAiChatBinding(@NonNull SafeLinear rootView, @NonNull RelativeLayout askLayout,
            @NonNull ImageView closeButton, @NonNull LinearLayout doctor0Layout,
            @NonNull LinearLayout doctor1Layout, @NonNull LinearLayout doctor2Layout,
            @NonNull LinearLayout doctor3Layout, @NonNull LinearLayout doctor4Layout,
            @NonNull LinearLayout doctor5Layout, @NonNull TextView doctorName0,
            @NonNull TextView doctorName1, @NonNull TextView doctorName2,
            @NonNull TextView doctorName3, @NonNull TextView doctorName4,
            @NonNull TextView doctorName5, @NonNull ImageView doctorPhoto0,
            @NonNull ImageView doctorPhoto1, @NonNull ImageView doctorPhoto2,
            @NonNull ImageView doctorPhoto3, @NonNull ImageView doctorPhoto4,
            @NonNull ImageView doctorPhoto5, @NonNull NativeFrameLayout nativeFrameLayout,
            @NonNull LinearLayout question0Layout, @NonNull LinearLayout question1Layout,
            @NonNull LinearLayout question2Layout, @NonNull TextView titleText,
            @NonNull ImageView close, @NonNull LinearLayout doctor0,
            @NonNull LinearLayout doctor1, @NonNull LinearLayout doctor2,
            @NonNull LinearLayout doctor3, @NonNull LinearLayout doctor4,
            @NonNull LinearLayout doctor5, @NonNull LinearLayout question0,
            @NonNull LinearLayout question1, @NonNull LinearLayout question2,
            @NonNull RelativeLayout ask) {
        // Only assigns. Nothing here checks for null or confirms that each alias parameter matches
        // its original.
        this.rootView = rootView;
        this.askLayout = askLayout;
        this.closeButton = closeButton;
        this.doctor0Layout = doctor0Layout;
        this.doctor1Layout = doctor1Layout;
        this.doctor2Layout = doctor2Layout;
        this.doctor3Layout = doctor3Layout;
        this.doctor4Layout = doctor4Layout;
        this.doctor5Layout = doctor5Layout;
        this.doctorName0 = doctorName0;
        this.doctorName1 = doctorName1;
        this.doctorName2 = doctorName2;
        this.doctorName3 = doctorName3;
        this.doctorName4 = doctorName4;
        this.doctorName5 = doctorName5;
        this.doctorPhoto0 = doctorPhoto0;
        this.doctorPhoto1 = doctorPhoto1;
        this.doctorPhoto2 = doctorPhoto2;
        this.doctorPhoto3 = doctorPhoto3;
        this.doctorPhoto4 = doctorPhoto4;
        this.doctorPhoto5 = doctorPhoto5;
        this.nativeFrameLayout = nativeFrameLayout;
        this.question0Layout = question0Layout;
        this.question1Layout = question1Layout;
        this.question2Layout = question2Layout;
        this.titleText = titleText;
        this.close = close;
        this.doctor0 = doctor0;
        this.doctor1 = doctor1;
        this.doctor2 = doctor2;
        this.doctor3 = doctor3;
        this.doctor4 = doctor4;
        this.doctor5 = doctor5;
        this.question0 = question0;
        this.question1 = question1;
        this.question2 = question2;
        this.ask = ask;
    }

    @Override
    @NonNull
    public SafeLinear getRoot() {
        // Typed as SafeLinear, so callers get the concrete root without casting.
        return rootView;
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-generated layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below breaks out of this block on null, leaving id at the failing resource.
        // Reaching the return means all 25 views were found.
        missingId: {
            // Lookups follow this sequence, not the field order, so when several views are absent
            // the first one in this sequence is reported.
            id = R.id.ask;
            RelativeLayout askLayout = ViewBindings.findChildViewById(rootView, id);
            if (askLayout == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.doctor0;
            LinearLayout doctor0Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor0Layout == null) {
                break missingId;
            }

            id = R.id.doctor1;
            LinearLayout doctor1Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor1Layout == null) {
                break missingId;
            }

            id = R.id.doctor2;
            LinearLayout doctor2Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor2Layout == null) {
                break missingId;
            }

            id = R.id.doctor3;
            LinearLayout doctor3Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor3Layout == null) {
                break missingId;
            }

            id = R.id.doctor4;
            LinearLayout doctor4Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor4Layout == null) {
                break missingId;
            }

            id = R.id.doctor5;
            LinearLayout doctor5Layout = ViewBindings.findChildViewById(rootView, id);
            if (doctor5Layout == null) {
                break missingId;
            }

            id = R.id.doctorName0;
            TextView doctorName0 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName0 == null) {
                break missingId;
            }

            id = R.id.doctorName1;
            TextView doctorName1 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName1 == null) {
                break missingId;
            }

            id = R.id.doctorName2;
            TextView doctorName2 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName2 == null) {
                break missingId;
            }

            id = R.id.doctorName3;
            TextView doctorName3 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName3 == null) {
                break missingId;
            }

            id = R.id.doctorName4;
            TextView doctorName4 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName4 == null) {
                break missingId;
            }

            id = R.id.doctorName5;
            TextView doctorName5 = ViewBindings.findChildViewById(rootView, id);
            if (doctorName5 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto0;
            ImageView doctorPhoto0 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto0 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto1;
            ImageView doctorPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto1 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto2;
            ImageView doctorPhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto2 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto3;
            ImageView doctorPhoto3 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto3 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto4;
            ImageView doctorPhoto4 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto4 == null) {
                break missingId;
            }

            id = R.id.doctorPhoto5;
            ImageView doctorPhoto5 = ViewBindings.findChildViewById(rootView, id);
            if (doctorPhoto5 == null) {
                break missingId;
            }

            // A layout without this id fails binding just as it would for any other child.
            id = R.id.nativeFrameLayout;
            NativeFrameLayout nativeFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeFrameLayout == null) {
                break missingId;
            }

            id = R.id.question0;
            LinearLayout question0Layout = ViewBindings.findChildViewById(rootView, id);
            if (question0Layout == null) {
                break missingId;
            }

            id = R.id.question1;
            LinearLayout question1Layout = ViewBindings.findChildViewById(rootView, id);
            if (question1Layout == null) {
                break missingId;
            }

            id = R.id.question2;
            LinearLayout question2Layout = ViewBindings.findChildViewById(rootView, id);
            if (question2Layout == null) {
                break missingId;
            }

            // The layout id title maps to the titleText field.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The last eleven arguments repeat closeButton, the six doctor layouts, the three
            // question layouts and askLayout to fill the alias fields.
            return new ActivityAiChatBinding((SafeLinear) rootView, askLayout, closeButton,
                    doctor0Layout, doctor1Layout, doctor2Layout, doctor3Layout, doctor4Layout,
                    doctor5Layout, doctorName0, doctorName1, doctorName2, doctorName3,
                    doctorName4, doctorName5, doctorPhoto0, doctorPhoto1, doctorPhoto2,
                    doctorPhoto3, doctorPhoto4, doctorPhoto5, nativeFrameLayout,
                    question0Layout, question1Layout, question2Layout, titleText, closeButton,
                    doctor0Layout, doctor1Layout, doctor2Layout, doctor3Layout, doctor4Layout,
                    doctor5Layout, question0Layout, question1Layout, question2Layout, askLayout);
        }
        // Runs only after a break. Example: if doctorPhoto3 is missing, every view before it in
        // the sequence was found and id equals R.id.doctorPhoto3. The message then ends with that
        // id's full name in the form package:id/doctorPhoto3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
