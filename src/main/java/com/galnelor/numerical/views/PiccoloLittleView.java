/*
 * Small ad container with three placeholders: icon, headline and body text. Each constructor
 * inflates piccolo_little into this LinearLayout, finds those PiccoloLayouts and starts one
 * shining PiccoloFactory helper per placeholder.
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
 * 小样式广告
 * 放置图标、标题、文字三个素材
 */
public class PiccoloLittleView extends LinearLayout {
    public PiccoloLittleView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Final, because constructors call it and it must not dispatch to a subclass override.
     */
    public final void initViews() {
        // Inflating with this as root adds the children here, so the ids below can be found.
        inflate(getContext(), R.layout.piccolo_little,this);

        //声明广告位内的素材控件
        PiccoloLayout piccoloAppIcon = (PiccoloLayout) findViewById(R.id.ad_app_icon);
        PiccoloLayout piccoloHeadline = (PiccoloLayout) findViewById(R.id.ad_headline);
        PiccoloLayout piccoloBody = (PiccoloLayout) findViewById(R.id.ad_body);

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

    }

    public PiccoloLittleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PiccoloLittleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
