/*
 * Binds the views of the activity_add_main_tab layout to typed final fields. inflate builds the
 * view tree and hands its root to bind. bind looks up nine children by resource id in a fixed
 * order, then either builds the binding or throws an exception naming the first id it could not
 * find. The close and save fields get the very same objects as closeButton and saveButton.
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
import com.galnelor.numerical.views.AddBloodPressView;
import com.galnelor.numerical.views.AddBloodSugarView;
import com.galnelor.numerical.views.AddHeartRateView;

public final class ActivityAddMainTabBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout, so a layout with any other root class
     * fails there with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AddBloodPressView addBloodPressView;
    @NonNull
    public final AddBloodSugarView addBloodSugarView;
    @NonNull
    public final AddHeartRateView addHeartRateView;
    @NonNull
    public final TextView bpTab;
    @NonNull
    public final TextView bsTab;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView hrTab;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView titleText;

    /**
     * Same ImageView as closeButton, because bind passes that one reference for both constructor
     * parameters.
     */
    @NonNull
    public final ImageView close;

    /**
     * Same TextView as saveButton, also passed twice by bind.
     */
    @NonNull
    public final TextView save;

    /**
     * Only assigns the references. There is no lookup or null check here, so callers other than
     * bind must supply matching views themselves.
     */
    public ActivityAddMainTabBinding(@NonNull RelativeLayout rootView, @NonNull AddBloodPressView addBloodPressView, @NonNull AddBloodSugarView addBloodSugarView, @NonNull AddHeartRateView addHeartRateView, @NonNull TextView bpTab, @NonNull TextView bsTab, @NonNull ImageView closeButton, @NonNull TextView hrTab, @NonNull TextView saveButton, @NonNull TextView titleText, @NonNull ImageView close, @NonNull TextView save) {
        this.rootView = rootView;
        this.addBloodPressView = addBloodPressView;
        this.addBloodSugarView = addBloodSugarView;
        this.addHeartRateView = addHeartRateView;
        this.bpTab = bpTab;
        this.bsTab = bsTab;
        this.closeButton = closeButton;
        this.hrTab = hrTab;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.close = close;
        this.save = save;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_add_main_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddMainTabBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing view,
        // so the code after the block can report that exact id. Because the lookups run in the
        // order written, only the first missing view is named.
        missingId: {
            id = R.id.addBloodPressView;
            AddBloodPressView addBloodPressView = ViewBindings.findChildViewById(rootView, id);
            if (addBloodPressView == null) {
                break missingId;
            }

            id = R.id.addBloodSugarView;
            AddBloodSugarView addBloodSugarView = ViewBindings.findChildViewById(rootView, id);
            if (addBloodSugarView == null) {
                break missingId;
            }

            id = R.id.addHeartRateView;
            AddHeartRateView addHeartRateView = ViewBindings.findChildViewById(rootView, id);
            if (addHeartRateView == null) {
                break missingId;
            }

            id = R.id.bpTab;
            TextView bpTab = ViewBindings.findChildViewById(rootView, id);
            if (bpTab == null) {
                break missingId;
            }

            id = R.id.bsTab;
            TextView bsTab = ViewBindings.findChildViewById(rootView, id);
            if (bsTab == null) {
                break missingId;
            }

            // The layout id close is stored as closeButton; save and title are likewise renamed
            // below.
            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.hrTab;
            TextView hrTab = ViewBindings.findChildViewById(rootView, id);
            if (hrTab == null) {
                break missingId;
            }

            id = R.id.save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // closeButton and saveButton appear a second time to fill the close and save fields.
            return new ActivityAddMainTabBinding((RelativeLayout) rootView, addBloodPressView,
                    addBloodSugarView, addHeartRateView, bpTab, bsTab, closeButton, hrTab,
                    saveButton, titleText, closeButton, saveButton);
        }
        // Reached only after a break. Example: if addBloodSugarView is absent, id still equals
        // R.id.addBloodSugarView, and the message ends with its full resource name in the form
        // package:id/addBloodSugarView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
