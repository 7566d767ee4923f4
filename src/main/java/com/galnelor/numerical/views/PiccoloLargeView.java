/*
 * Ad container in the large-image style. Each constructor inflates piccolo_large into this
 * LinearLayout and looks up five placeholder PiccoloLayouts: icon, headline, body, media and call
 * to action. It hands each to its own PiccoloFactory layout helper with shining enabled, then
 * starts it with play().
 */
package com.galnelor.numerical.views;

import app.piccolo.PiccoloFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galnelor.numerical.R;
import com.lm.piccolo.view.PiccoloLayout;

/**
 * 大图样式广告
 */
public class PiccoloLargeView extends LinearLayout {
    public PiccoloLargeView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Final, so the call made from every constructor can never dispatch to a subclass override
     * before that subclass is built.
     */
    public final void initViews() {
        // Must come first: with this as root the inflated children are attached here, and
        // findViewById below only finds views already in the hierarchy.
        inflate(getContext(), R.layout.piccolo_large,this);

        //声明广告位内的素材控件
        PiccoloLayout piccoloAppIcon = (PiccoloLayout) findViewById(R.id.ad_app_icon);
        PiccoloLayout piccoloHeadline = (PiccoloLayout) findViewById(R.id.ad_headline);
        PiccoloLayout piccoloBody = (PiccoloLayout) findViewById(R.id.ad_body);
        PiccoloLayout piccoloMedia = (PiccoloLayout) findViewById(R.id.ad_media);
        PiccoloLayout piccoloCallToAction = (PiccoloLayout) findViewById(R.id.ad_call_to_action);

        //添加广告位内的素材控件到处理Helper
        PiccoloFactory.createLayoutHelper(piccoloAppIcon)
                .shining(true)
                .play();
        PiccoloFactory.createLayoutHelper(piccoloHeadline)
                .shining(true)
                .play();
        PiccoloFactory.createLayoutHelper(piccoloBody)
                .shining(true)
                .play();
        PiccoloFactory.createLayoutHelper(piccoloMedia)
                .shining(true)
                .play();
        PiccoloFactory.createLayoutHelper(piccoloCallToAction)
                .shining(true)
                .play();
    }

    public PiccoloLargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PiccoloLargeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
