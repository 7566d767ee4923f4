/*
 * Binds a LinearLayout root from R.layout.activity_guide to three image views, a NativeFrameLayout
 * and a LinearLayout found by id. inflate(inflater) forwards to inflate(inflater, parent,
 * attachToParent) with no parent; that overload inflates, attaches only on request, and passes the
 * root to bind, which builds the binding only after every lookup succeeds. startButton has no
 * lookup of its own: bind passes the view found under R.id.start for both startLayout and
 * startButton, so the two fields hold the same view.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * activity_guide.xml 生成绑定类
 * 引导页视图
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView guideImage1;

    @NonNull
    public final ImageView guideImage2;

    @NonNull
    public final ImageView guideImage3;

    /**
     * Typed as the project's NativeFrameLayout; the layout must place that class at
     * R.id.nativeFrameLayout, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout;

    @NonNull
    public final LinearLayout startLayout;

    /**
     * Same object as startLayout, because bind passes one lookup result for both parameters; a
     * listener set through either field lands on the one view.
     */
    @NonNull
    public final LinearLayout startButton;

    public ActivityGuideBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView guideImage1, @NonNull ImageView guideImage2,
            @NonNull ImageView guideImage3,
            @NonNull com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout,
            @NonNull LinearLayout startLayout, @NonNull LinearLayout startButton) {
        this.rootView = rootView;
        this.guideImage1 = guideImage1;
        this.guideImage2 = guideImage2;
        this.guideImage3 = guideImage3;
        this.adFrameLayout = adFrameLayout;
        this.startLayout = startLayout;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params; with attachToParent true,
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Five lookups cover six child fields; if several are absent, the first in the order
        // guide_img01, guide_img02, guide_img03, nativeFrameLayout, start is the one reported.
        missingId: {
            id = R.id.guide_img01;
            ImageView guideImage1 = ViewBindings.findChildViewById(rootView, id);
            if (guideImage1 == null) {
                break missingId;
            }

            id = R.id.guide_img02;
            ImageView guideImage2 = ViewBindings.findChildViewById(rootView, id);
            if (guideImage2 == null) {
                break missingId;
            }

            id = R.id.guide_img03;
            ImageView guideImage3 = ViewBindings.findChildViewById(rootView, id);
            if (guideImage3 == null) {
                break missingId;
            }

            id = R.id.nativeFrameLayout;
            com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.start;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            // startLayout fills both the startLayout and startButton parameters; the cast throws
            // ClassCastException unless rootView is a LinearLayout.
            return new ActivityGuideBinding((LinearLayout) rootView, guideImage1, guideImage2,
                    guideImage3, adFrameLayout, startLayout, startLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the id left over from the failed lookup, e.g.
        // com.galnelor.numerical:id/start when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
