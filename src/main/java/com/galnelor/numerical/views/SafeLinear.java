/*
 * LinearLayout whose top padding, set in every constructor, is HealthUtils.getStatusBarHeight(),
 * so its children start below that height.
 */
package com.galnelor.numerical.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galnelor.numerical.utils.HealthUtils;

public class SafeLinear extends LinearLayout {
    public SafeLinear(Context context) {
        super(context);
        // Runs after super, so it replaces any padding set through XML attributes and sets left,
        // right and bottom padding to 0.
        setPadding(0, HealthUtils.getStatusBarHeight(), 0, 0);
    }

    public SafeLinear(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, HealthUtils.getStatusBarHeight(), 0, 0);
    }

    public SafeLinear(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(0, HealthUtils.getStatusBarHeight(), 0, 0);
    }
}
