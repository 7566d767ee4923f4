/*
 * Sizes a compact quick-add view and toggles its add label. setUiStyle shows or hides addText and
 * writes a matching width and height into the root's layout params. It then assigns the params
 * back so that the new size takes effect.
 */
package com.galnelor.numerical.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.galnelor.numerical.databinding.ViewQuickAddBinding
import com.galnelor.numerical.utils.HealthUtils

class QuickAddView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewQuickAddBinding.inflate(LayoutInflater.from(this.context), this, true)


    // Showing the add text needs a larger root size
    fun setUiStyle(showAddText: Boolean) {
        if (showAddText) {
            binding.addText.visibility = View.VISIBLE
            // With the label shown, the root becomes 85 by 78 dp, converted through
            // HealthUtils.dpToPx; assigning layoutParams back asks for a new layout.
            val layoutParams = binding.root.layoutParams
            layoutParams.width = HealthUtils.dpToPx(85);
            layoutParams.height = HealthUtils.dpToPx(78);
            binding.root.layoutParams = layoutParams
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no space inside the smaller 70
            // by 70 dp square.
            binding.addText.visibility = View.GONE
            val layoutParams = binding.root.layoutParams
            layoutParams.width = HealthUtils.dpToPx(70);
            layoutParams.height = HealthUtils.dpToPx(70);
            binding.root.layoutParams = layoutParams
        }
    }
}
