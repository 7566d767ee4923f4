/*
 * Icon-and-text ad container with four placeholders: icon, headline, body and call-to-action
 * button. Every constructor inflates piccolo_normal into this LinearLayout, finds those four
 * PiccoloLayouts and starts a shining PiccoloFactory helper on each.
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
 * 文字图标样式广告
 * 放置图标、标题、文字、行动号召按钮四个素材
 */
public class PiccoloNormalView extends LinearLayout {
    public PiccoloNormalView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Final so the constructor calls cannot reach subclass code before the subclass is
     * initialized.
     */
    public final void initViews() {
        // Has to run before the lookups, which only see views already attached under this layout.
        inflate(getContext(), R.layout.piccolo_normal,this);

        //声明广告位内的素材控件
        PiccoloLayout piccoloAppIcon = (PiccoloLayout) findViewById(R.id.ad_app_icon);
        PiccoloLayout piccoloHeadline = (PiccoloLayout) findViewById(R.id.ad_headline);
        PiccoloLayout piccoloBody = (PiccoloLayout) findViewById(R.id.ad_body);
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
        PiccoloFactory.createLayoutHelper(piccoloCallToAction)
                .shining(true)
                .play();

    }

    public PiccoloNormalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PiccoloNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
