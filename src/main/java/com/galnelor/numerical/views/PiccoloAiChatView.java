/*
 * Builds a LinearLayout that fills itself from the piccolo_ai_chat layout and starts a shining
 * effect on four of its child views. Each constructor runs the LinearLayout constructor first and
 * then bindAdViews, so the children exist and animate as soon as the view is built.
 */
package com.galnelor.numerical.views;

import app.piccolo.PiccoloFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galnelor.numerical.R;

public class PiccoloAiChatView extends LinearLayout {
    public PiccoloAiChatView(Context context) {
        super(context);
        // bindAdViews is final, so a subclass cannot override this call, which runs before the
        // subclass's own fields are set.
        bindAdViews();
    }

    // Inflates the ad placeholder layout and starts the effect on each of its parts.
    public final void bindAdViews() {
        inflate(getContext(), R.layout.piccolo_ai_chat, this);
        // These lookups must follow the inflate above, because the ids exist only in the children
        // it just attached.
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_app_icon)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_headline)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_body)).shining(true).play();
        PiccoloFactory.createLayoutHelper(findViewById(R.id.ad_call_to_action)).shining(true).play();
    }

    public PiccoloAiChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindAdViews();
    }

    public PiccoloAiChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindAdViews();
    }
}
