/*
 * Binds the view_bp_recent_item layout to a LinearLayout root and nine typed child views. inflate
 * inflates the layout and passes its root to bind, which looks each child up by id in a fixed
 * order and passes them to the constructor. A missing child makes bind throw, so a returned
 * binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelor.numerical.R;

public final class ViewBpRecentItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView date;

    /**
     * Filled from the id ly_stateInfo; the field name differs from the id, so renaming the id
     * requires editing bind as well.
     */
    @NonNull
    public final LinearLayout lyStateInfo;

    @NonNull
    public final TextView maiBo;

    @NonNull
    public final TextView shouSuoYa;

    @NonNull
    public final TextView shouZhangYa;

    @NonNull
    public final TextView state;

    @NonNull
    public final TextView stateInfo;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView youBiao;

    /**
     * Stores the given views with no checks; the parameter order matches the lookup order in bind.
     */
    public ViewBpRecentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull LinearLayout lyStateInfo, @NonNull TextView maiBo, @NonNull TextView shouSuoYa,
            @NonNull TextView shouZhangYa, @NonNull TextView state, @NonNull TextView stateInfo,
            @NonNull TextView time, @NonNull ImageView youBiao) {
        this.rootView = rootView;
        this.date = date;
        this.lyStateInfo = lyStateInfo;
        this.maiBo = maiBo;
        this.shouSuoYa = shouSuoYa;
        this.shouZhangYa = shouZhangYa;
        this.state = state;
        this.stateInfo = stateInfo;
        this.time = time;
        this.youBiao = youBiao;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBpRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied as LayoutParams
        // until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBpRecentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned; parent only supplies
        // suitable LayoutParams.
        View root = inflater.inflate(R.layout.view_bp_recent_item, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBpRecentItemBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it names the first child that was not found.
        int id;
        // A null from any lookup breaks past the return to the throw below; later lookups are
        // skipped, so only the first missing id is reported.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.ly_stateInfo;
            LinearLayout lyStateInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyStateInfo == null) {
                break missingId;
            }

            id = R.id.maiBo;
            TextView maiBo = ViewBindings.findChildViewById(rootView, id);
            if (maiBo == null) {
                break missingId;
            }

            id = R.id.shouSuoYa;
            TextView shouSuoYa = ViewBindings.findChildViewById(rootView, id);
            if (shouSuoYa == null) {
                break missingId;
            }

            id = R.id.shouZhangYa;
            TextView shouZhangYa = ViewBindings.findChildViewById(rootView, id);
            if (shouZhangYa == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.stateInfo;
            TextView stateInfo = ViewBindings.findChildViewById(rootView, id);
            if (stateInfo == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.youBiao;
            ImageView youBiao = ViewBindings.findChildViewById(rootView, id);
            if (youBiao == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children were found; another
            // root type fails here with ClassCastException.
            return new ViewBpRecentItemBinding((LinearLayout) rootView, date, lyStateInfo, maiBo,
                    shouSuoYa, shouZhangYa, state, stateInfo, time, youBiao);
        }
        // getResourceName gives the id's package:type/entry name; a missing youBiao, for example,
        // produces a message ending in ":id/youBiao".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
