/*
 * Binds R.layout.activity_heart_rate_main, a SafeLinear root holding a chart placeholder, date
 * text, week navigation images, history views, an add layout, a NativeFrameLayout and a tip image
 * with text. bind performs fourteen id lookups, yet the constructor takes twenty-one views besides
 * the root, because seven fields repeat earlier ones: close, export, lastWeek, nextWeek, lyAdd,
 * history and emptyHistory2 receive the same objects as closeButton, exportButton, lastWeekButton,
 * nextWeekButton, addLayout, historyLayout and chartEmptyView. Either name of a pair reaches one
 * view, so state set through one is seen through the other. Both inflate overloads end in bind,
 * and bind ends in the constructor.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;
import com.galnelor.numerical.views.SafeLinear;

/**
 * activity_heart_rate_main.xml 生成绑定类
 * 心跳主界面视图
 */
public final class ActivityHeartRateMainBinding implements ViewBinding {
    @NonNull
    public final SafeLinear rootView;

    /**
     * Found under R.id.chartEmpty and typed as plain View, so any view class at that id binds;
     * emptyHistory2 holds this same object.
     */
    @NonNull
    public final View chartEmptyView;

    @NonNull
    public final ImageView closeButton;

    /**
     * Bound from R.id.dateBlock, so the id and the field name differ.
     */
    @NonNull
    public final TextView dateText;

    /**
     * Bound from R.id.emptyHistoryList; the emptyHistory2 field does not point here but at
     * chartEmptyView.
     */
    @NonNull
    public final ConstraintLayout emptyHistoryLayout;

    @NonNull
    public final TextView exportButton;

    /**
     * HeartRateView here and HrHistoryView below are project view classes; the layout must declare
     * those classes at their ids or the typed assignments in bind throw ClassCastException.
     */
    @NonNull
    public final com.galnelor.numerical.views.HeartRateView heartRateView;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final com.galnelor.numerical.views.HrHistoryView hrHistoryView;

    @NonNull
    public final ImageView lastWeekButton;

    @NonNull
    public final LinearLayout addLayout;

    /**
     * Found under R.id.nativeFrameLayout, the same id the other bindings in this package use for
     * their NativeFrameLayout fields.
     */
    @NonNull
    public final com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout;

    @NonNull
    public final ImageView nextWeekButton;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final TextView tipContent;

    /**
     * Holds the object bind also passes as closeButton, so close == closeButton for every binding
     * that bind creates.
     */
    @NonNull
    public final ImageView close;

    /**
     * Holds exportButton's object, found once under R.id.export.
     */
    @NonNull
    public final TextView export;

    /**
     * Holds lastWeekButton's object, and nextWeek below holds nextWeekButton's; each pair is one
     * lookup.
     */
    @NonNull
    public final ImageView lastWeek;

    @NonNull
    public final ImageView nextWeek;

    /**
     * Holds addLayout's object from R.id.lyAdd; history below likewise holds historyLayout's
     * object from R.id.history.
     */
    @NonNull
    public final LinearLayout lyAdd;

    @NonNull
    public final LinearLayout history;

    /**
     * Holds chartEmptyView's object from R.id.chartEmpty, not emptyHistoryLayout's.
     */
    @NonNull
    public final View emptyHistory2;

    /**
     * bind passes the alias arguments by position, so reordering these parameters would quietly
     * swap views of matching types without any compile error.
     */
    public ActivityHeartRateMainBinding(@NonNull SafeLinear rootView,
            @NonNull View chartEmptyView, @NonNull ImageView closeButton,
            @NonNull TextView dateText, @NonNull ConstraintLayout emptyHistoryLayout,
            @NonNull TextView exportButton,
            @NonNull com.galnelor.numerical.views.HeartRateView heartRateView,
            @NonNull LinearLayout historyLayout,
            @NonNull com.galnelor.numerical.views.HrHistoryView hrHistoryView,
            @NonNull ImageView lastWeekButton, @NonNull LinearLayout addLayout,
            @NonNull com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout,
            @NonNull ImageView nextWeekButton, @NonNull ImageView tipImage,
            @NonNull TextView tipContent, @NonNull ImageView close, @NonNull TextView export,
            @NonNull ImageView lastWeek, @NonNull ImageView nextWeek, @NonNull LinearLayout lyAdd,
            @NonNull LinearLayout history, @NonNull View emptyHistory2) {
        this.rootView = rootView;
        this.chartEmptyView = chartEmptyView;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.emptyHistoryLayout = emptyHistoryLayout;
        this.exportButton = exportButton;
        this.heartRateView = heartRateView;
        this.historyLayout = historyLayout;
        this.hrHistoryView = hrHistoryView;
        this.lastWeekButton = lastWeekButton;
        this.addLayout = addLayout;
        this.adFrameLayout = adFrameLayout;
        this.nextWeekButton = nextWeekButton;
        this.tipImage = tipImage;
        this.tipContent = tipContent;
        this.close = close;
        this.export = export;
        this.lastWeek = lastWeek;
        this.nextWeek = nextWeek;
        this.lyAdd = lyAdd;
        this.history = history;
        this.emptyHistory2 = emptyHistory2;
    }

    @Override
    @NonNull
    public SafeLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a parent only provides layout params; attachToParent true with
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_heart_rate_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateMainBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Ids are checked in alphabetical order, so if both tip and close are missing, close is
        // the one reported because it is checked first.
        missingId: {
            id = R.id.chartEmpty;
            View chartEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (chartEmptyView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dateBlock;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.emptyHistoryList;
            ConstraintLayout emptyHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyHistoryLayout == null) {
                break missingId;
            }

            id = R.id.export;
            TextView exportButton = ViewBindings.findChildViewById(rootView, id);
            if (exportButton == null) {
                break missingId;
            }

            id = R.id.heartRateView;
            com.galnelor.numerical.views.HeartRateView heartRateView = ViewBindings.findChildViewById(rootView, id);
            if (heartRateView == null) {
                break missingId;
            }

            id = R.id.history;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.hrHistoryView;
            com.galnelor.numerical.views.HrHistoryView hrHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (hrHistoryView == null) {
                break missingId;
            }

            id = R.id.lastWeek;
            ImageView lastWeekButton = ViewBindings.findChildViewById(rootView, id);
            if (lastWeekButton == null) {
                break missingId;
            }

            id = R.id.lyAdd;
            LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.nativeFrameLayout;
            com.galnelor.numerical.adutils.natives.NativeFrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.nextWeek;
            ImageView nextWeekButton = ViewBindings.findChildViewById(rootView, id);
            if (nextWeekButton == null) {
                break missingId;
            }

            id = R.id.tip;
            ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
            if (tipImage == null) {
                break missingId;
            }

            id = R.id.tip_content;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            // The last seven arguments repeat closeButton, exportButton, lastWeekButton,
            // nextWeekButton, addLayout, historyLayout and chartEmptyView for the alias fields;
            // the cast needs a SafeLinear root or throws ClassCastException.
            return new ActivityHeartRateMainBinding((SafeLinear) rootView, chartEmptyView,
                    closeButton, dateText, emptyHistoryLayout, exportButton, heartRateView,
                    historyLayout, hrHistoryView, lastWeekButton, addLayout, adFrameLayout,
                    nextWeekButton, tipImage, tipContent, closeButton, exportButton,
                    lastWeekButton, nextWeekButton, addLayout, historyLayout, chartEmptyView);
        }
        // id holds the failed lookup, giving a message such as "Missing required view with ID:
        // com.galnelor.numerical:id/tip".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
