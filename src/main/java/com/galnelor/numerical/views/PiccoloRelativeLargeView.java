/*
 * Media ad container with just two placeholders, the media area and the call-to-action button.
 * Each constructor inflates piccolo_relative_large into this LinearLayout and starts a shining
 * PiccoloFactory helper on both placeholders.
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
 *  媒体大图样式广告
 *  相关素材为：广告媒体、行动号召按钮
 */
public class PiccoloRelativeLargeView extends LinearLayout {
    public PiccoloRelativeLargeView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Final so the calls from every constructor stay in this class.
     */
    public final void initViews() {
        // The two lookups below only succeed after this inflate has attached the layout's
        // children.
        inflate(getContext(), R.layout.piccolo_relative_large,this);

        PiccoloLayout piccoloMedia = (PiccoloLayout) findViewById(R.id.ad_media);
        PiccoloLayout piccoloCallToAction = (PiccoloLayout) findViewById(R.id.ad_call_to_action);

        //添加广告位内的素材控件到处理Helper
        PiccoloFactory.createLayoutHelper(piccoloMedia)
                .shining(true)
                .play();
        PiccoloFactory.createLayoutHelper(piccoloCallToAction)
                .shining(true)
                .play();
    }

    public PiccoloRelativeLargeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PiccoloRelativeLargeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
