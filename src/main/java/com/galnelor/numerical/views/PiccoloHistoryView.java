/*
 * Builds a LinearLayout that fills itself from the piccolo_history layout and starts a shining
 * effect on five child views, one more than the other two placeholder views. Every constructor
 * hands its arguments to LinearLayout and then calls bindAdViews, so inflation and animation
 * happen once, during construction.
 */
package com.galnelor.numerical.views;

import app.piccolo.PiccoloFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galnelor.numerical.R;

public class PiccoloHistoryView extends LinearLayout {
    public PiccoloHistoryView(Context context) {
        super(context);
        bindAdViews();
    }

    // Inflates the ad placeholder layout and starts the effect on each of its parts.
    public final void bindAdViews() {
        // Passing this as the root attaches the inflated children directly under this view;
        // calling the method again would attach a second copy.
        inflate(getContext(), R.layout.piccolo_history, this);
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_app_icon)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_headline)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_body)).shining(true).play();
        // ad_media is the extra view animated here.
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_media)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_call_to_action)).shining(true).play();
    }

    public PiccoloHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindAdViews();
    }

    public PiccoloHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAdViews();
    }
}
