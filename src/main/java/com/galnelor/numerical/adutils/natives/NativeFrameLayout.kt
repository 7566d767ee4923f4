/*
 * Wraps a single content view inside an inflated frame that has optional top and bottom divider
 * lines. Each constructor inflates the frame layout and attaches it to this view. setContent shows
 * the frame, sets the lines, and swaps the slot's content.
 */
package com.galnelor.numerical.adutils.natives

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.galnelor.numerical.databinding.LayoutNativeFrameBinding
import com.galnelor.numerical.utils.HealthUtils

class NativeFrameLayout : LinearLayout {


    constructor(context: Context?) : super(context) {
        binding = LayoutNativeFrameBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutNativeFrameBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutNativeFrameBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * This is assigned in every constructor, so it is set before any method can run.
     */
    private val binding: LayoutNativeFrameBinding

    fun setContent(
        piccoloView: View,
        showTopLine: Boolean? = false,
        showBottomLine: Boolean? = false,
        isParent: Boolean? = true
    ) {
        // Makes a frame that was hidden earlier reappear when it gets new content.
        visibility = VISIBLE
        // A null flag is treated like false, so the line is hidden.
        binding.topLine.visibility = if (showTopLine == true) VISIBLE else GONE
        binding.bottomLine.visibility = if (showBottomLine == true) VISIBLE else GONE
        // Clearing first keeps exactly one child in the slot. addView throws if piccoloView is
        // still attached to another parent.
        binding.nativeLayout.removeAllViews()
        binding.nativeLayout.addView(piccoloView)
    }

    fun applyPadding() {
        // Adds 20dp of horizontal padding on each side and zero vertical padding.
        binding.nativeLayout.setPadding(HealthUtils.dpToPx(20), 0, HealthUtils.dpToPx(20), 0)
    }

    fun getNativeLayout(): FrameLayout {
        return binding.nativeLayout
    }

    // The same slot, as the property some pages read.
    @get:JvmName("nativeLayoutView") val nativeLayout: FrameLayout get() = binding.nativeLayout

}
