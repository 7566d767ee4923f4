/*
 * Builds a LinearLayout that fills itself from the piccolo_history_1 layout and starts a shining
 * effect on four child views. It uses the same four ids as the chat variant and differs only in
 * the layout it inflates. All three constructors end with bindAdViews.
 */
package com.galnelor.numerical.views;

import app.piccolo.PiccoloFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galnelor.numerical.R;

public class PiccoloHistoryView1 extends LinearLayout {
    public PiccoloHistoryView1(Context context) {
        super(context);
        bindAdViews();
    }

    // Inflates the ad placeholder layout and starts the effect on each of its parts.
    public final void bindAdViews() {
        inflate(getContext(), R.layout.piccolo_history_1, this);
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_app_icon)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_headline)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_body)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_call_to_action)).shining(true).play();
    }

    /**
     * LayoutInflater uses this two-argument constructor when the view is declared in XML, so attrs
     * reach LinearLayout before the children are inflated.
     */
    public PiccoloHistoryView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindAdViews();
    }

    public PiccoloHistoryView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAdViews();
    }
}
