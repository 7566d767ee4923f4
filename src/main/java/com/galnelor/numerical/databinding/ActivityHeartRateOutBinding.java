/*
 * Binds R.layout.activity_heart_rate_out: a RelativeLayout root with five TextViews found under
 * R.id.sevendays, thirtydays, nintydays, oneyear and all, a SmartTable, block, name and date text,
 * close and save controls, two images, a title layout and a loading layout. bind makes fifteen
 * lookups and fills twenty-two view fields, because the lowercase fields sevendays, thirtydays,
 * nintydays, oneyear, all, close and baocun receive the same objects as sevenDaysButton,
 * thirtyDaysButton, ninetyDaysButton, oneYearButton, allButton, closeButton and saveButton. Either
 * name of a pair reaches one view. inflate routes to bind, and bind calls the constructor only
 * after every lookup has found its view.
 */
package com.galnelor.numerical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

/**
 * activity_heart_rate_out.xml 生成绑定类
 * 心跳导出界面视图
 */
public final class ActivityHeartRateOutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView allButton;

    /**
     * Bound from R.id.apng; gifImage comes from R.id.gif, so the two images are separate views.
     */
    @NonNull
    public final ImageView apngImage;

    /**
     * Found under R.id.baocun; the baocun field further down holds this same object.
     */
    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView blockText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView dateTimeText;

    @NonNull
    public final ImageView gifImage;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TextView nameText;

    /**
     * The id is spelled nintydays while the field is ninetyDaysButton; the nintydays field holds
     * this same view.
     */
    @NonNull
    public final TextView ninetyDaysButton;

    @NonNull
    public final TextView oneYearButton;

    @NonNull
    public final TextView sevenDaysButton;

    /**
     * SmartTable comes from the com.bin.david.form library; the layout must place that class at
     * R.id.table or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final com.bin.david.form.core.SmartTable table;

    @NonNull
    public final TextView thirtyDaysButton;

    /**
     * First of seven alias fields running through baocun; each holds the same object as a
     * camel-case field above, so listeners or text set through either name act on one view.
     */
    @NonNull
    public final TextView sevendays;

    @NonNull
    public final TextView thirtydays;

    @NonNull
    public final TextView nintydays;

    @NonNull
    public final TextView oneyear;

    @NonNull
    public final TextView all;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView baocun;

    /**
     * bind passes the alias arguments by position, so reordering these parameters would silently
     * swap same-typed views without any compile error.
     */
    public ActivityHeartRateOutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView allButton, @NonNull ImageView apngImage,
            @NonNull TextView saveButton, @NonNull TextView blockText,
            @NonNull ImageView closeButton, @NonNull TextView dateTimeText,
            @NonNull ImageView gifImage, @NonNull RelativeLayout titleLayout,
            @NonNull RelativeLayout loadingLayout, @NonNull TextView nameText,
            @NonNull TextView ninetyDaysButton, @NonNull TextView oneYearButton,
            @NonNull TextView sevenDaysButton,
            @NonNull com.bin.david.form.core.SmartTable table,
            @NonNull TextView thirtyDaysButton, @NonNull TextView sevendays,
            @NonNull TextView thirtydays, @NonNull TextView nintydays, @NonNull TextView oneyear,
            @NonNull TextView all, @NonNull ImageView close, @NonNull TextView baocun) {
        this.rootView = rootView;
        this.allButton = allButton;
        this.apngImage = apngImage;
        this.saveButton = saveButton;
        this.blockText = blockText;
        this.closeButton = closeButton;
        this.dateTimeText = dateTimeText;
        this.gifImage = gifImage;
        this.titleLayout = titleLayout;
        this.loadingLayout = loadingLayout;
        this.nameText = nameText;
        this.ninetyDaysButton = ninetyDaysButton;
        this.oneYearButton = oneYearButton;
        this.sevenDaysButton = sevenDaysButton;
        this.table = table;
        this.thirtyDaysButton = thirtyDaysButton;
        this.sevendays = sevendays;
        this.thirtydays = thirtydays;
        this.nintydays = nintydays;
        this.oneyear = oneyear;
        this.all = all;
        this.close = close;
        this.baocun = baocun;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartRateOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartRateOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a parent only shapes layout params; attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_heart_rate_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartRateOutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Ids are checked in alphabetical order, so if both table and close are missing, close is
        // reported because it comes first.
        missingId: {
            id = R.id.all;
            TextView allButton = ViewBindings.findChildViewById(rootView, id);
            if (allButton == null) {
                break missingId;
            }

            id = R.id.apng;
            ImageView apngImage = ViewBindings.findChildViewById(rootView, id);
            if (apngImage == null) {
                break missingId;
            }

            id = R.id.baocun;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.block;
            TextView blockText = ViewBindings.findChildViewById(rootView, id);
            if (blockText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dateTime;
            TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeText == null) {
                break missingId;
            }

            id = R.id.gif;
            ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nintydays;
            TextView ninetyDaysButton = ViewBindings.findChildViewById(rootView, id);
            if (ninetyDaysButton == null) {
                break missingId;
            }

            id = R.id.oneyear;
            TextView oneYearButton = ViewBindings.findChildViewById(rootView, id);
            if (oneYearButton == null) {
                break missingId;
            }

            id = R.id.sevendays;
            TextView sevenDaysButton = ViewBindings.findChildViewById(rootView, id);
            if (sevenDaysButton == null) {
                break missingId;
            }

            id = R.id.table;
            com.bin.david.form.core.SmartTable table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            id = R.id.thirtydays;
            TextView thirtyDaysButton = ViewBindings.findChildViewById(rootView, id);
            if (thirtyDaysButton == null) {
                break missingId;
            }

            // The last seven arguments repeat sevenDaysButton, thirtyDaysButton, ninetyDaysButton,
            // oneYearButton, allButton, closeButton and saveButton for the alias fields; the cast
            // throws ClassCastException unless rootView is a RelativeLayout.
            return new ActivityHeartRateOutBinding((RelativeLayout) rootView, allButton, apngImage,
                    saveButton, blockText, closeButton, dateTimeText, gifImage, titleLayout,
                    loadingLayout, nameText, ninetyDaysButton, oneYearButton, sevenDaysButton, table,
                    thirtyDaysButton, sevenDaysButton, thirtyDaysButton, ninetyDaysButton,
                    oneYearButton, allButton, closeButton, saveButton);
        }
        // id still holds the failed lookup, giving text like "Missing required view with ID:
        // com.galnelor.numerical:id/table".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
