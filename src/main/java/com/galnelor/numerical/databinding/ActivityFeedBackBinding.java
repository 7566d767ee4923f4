/*
 * Holds final references to a RelativeLayout root and the five child views inside it, so callers
 * reach them as fields instead of repeated id lookups. The one-argument inflate forwards to the
 * three-argument inflate, which inflates R.layout.activity_feed_back, attaches it only on request,
 * and hands the root to bind. bind looks up each child by id and calls the constructor only when
 * all five are found. No field changes after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * activity_feed_back.xml 生成绑定类
 * 反馈问题视图
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so it is that same view
     * object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView gifImage;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TextView submitButton;

    /**
     * Stores the given views without checking them; bind is the path that guarantees none of them
     * is null.
     */
    public ActivityFeedBackBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeButton, @NonNull EditText editText,
            @NonNull ImageView gifImage, @NonNull RelativeLayout loadingLayout,
            @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.editText = editText;
        this.gifImage = gifImage;
        this.loadingLayout = loadingLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a parent only supplies layout params here;
        // attaching happens in the addView below, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order (close, editText, gif, loading, submit), so when several
        // views are missing only the first of them in that order is reported.
        missingId: {
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.gif;
            ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, for example
            // when bind is handed the root of another layout.
            return new ActivityFeedBackBinding((RelativeLayout) rootView, closeButton, editText,
                    gifImage, loadingLayout, submitButton);
        }
        // id still holds the lookup that failed, so the message reads like
        // "com.galnelor.numerical:id/gif".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
