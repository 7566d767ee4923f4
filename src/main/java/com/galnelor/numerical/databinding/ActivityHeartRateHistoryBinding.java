/*
 * Gives typed access to the views of R.layout.activity_heart_rate_history, whose root is the
 * project's SafeLinear view, with six children: a close image, a LinearLayout found under
 * R.id.daochu, a title RelativeLayout, a NativeFrameLayout, a RecyclerView and a save text view.
 * Callers either inflate the layout, which routes through the three-argument inflate into bind, or
 * call bind directly on a view tree they already hold. bind fills the fields only after all six
 * lookups succeed and otherwise throws before any binding object exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

/**
 * activity_heart_rate_history.xml 生成绑定类
 * 心跳历史界面视图
 */
public final class ActivityHeartRateHistoryBinding implements ViewBinding {
    /**
     * Declared as SafeLinear, so only roots of that class can be bound; getRoot returns this same
     * object.
     */
    @NonNull
    public final SafeLinear rootView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Bound from R.id.daochu rather than an id matching the field name, so look for that id when
     * changing the layout.
     */
    @NonNull
    public final LinearLayout exportLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout;

    /**
     * This binding sets no adapter or layout manager on the list; the caller has to supply both
     * before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView saveButton;

    public ActivityHeartRateHistoryBinding(@NonNull SafeLinear rootView,
            @NonNull ImageView closeButton, @NonNull LinearLayout exportLayout,
            @NonNull RelativeLayout titleLayout,
            @NonNull com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView saveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.exportLayout = exportLayout;
        this.titleLayout = titleLayout;
        this.adFrameLayout = adFrameLayout;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public SafeLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attaching stays under attachToParent's control; a
        // given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_heart_rate_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateHistoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported when more than one is missing: close,
        // daochu, layout_title, nativeFrameLayout, recyclerView, then save.
        missingId: {
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.daochu;
            LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
            if (exportLayout == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.nativeFrameLayout;
            com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The cast to SafeLinear throws ClassCastException when bind is given a root of any
            // other view class.
            return new ActivityHeartRateHistoryBinding((SafeLinear) rootView, closeButton,
                    exportLayout, titleLayout, adFrameLayout, recyclerView, saveButton);
        }
        // id names the first missing view in lookup order, for example
        // "com.galnelor.numerical:id/save".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
