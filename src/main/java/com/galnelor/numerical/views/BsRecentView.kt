/*
 * Shows one blood sugar record as a row. bindSugar writes the date and time in the patterns chosen
 * in preferences, then the reading in the record's own unit with its type text, and a line giving
 * both units. It then slides a marker icon along a horizontal scale, using the left margin that
 * toMarginPx computes from the mg/dL value.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.databinding.ViewBsRecentItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BsRecentView: LinearLayout {

    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    var timeFormat: SimpleDateFormat = SimpleDateFormat("HH: mm", Locale.US)
    /**
     * Inflated and attached to this layout during construction, once the superclass constructor
     * has set context, so every constructor below gets the same children.
     */
    val binding: ViewBsRecentItemBinding =
        ViewBsRecentItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Maps a value linearly onto the screen width less dpToPx(100), split into 360 steps: with 720
     * px left, 180 gives 720 / 360 * 180 = 360 px, halfway along.
     */
    fun toMarginPx(rate: Int): Double {
        val screenWidth =
            CareApplication.getAppContext().resources.displayMetrics.widthPixels - HealthUtils.dpToPx(100)
        return screenWidth / (360.0) * rate
    }

    @SuppressLint("SetTextI18n")
    fun bindSugar(info: BloodSugar?) {
        // A null record leaves whatever an earlier bind wrote on screen.
        if (info == null) {
            return
        }
        // A setting of 1 makes the date day-first. The chosen pattern replaces the field on
        // every bind.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        } else {
            dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        }

        // Setting 1 uses hh, a 12-hour clock with no AM/PM marker, so 14:05 shows as "02: 05".
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        } else {
            timeFormat = SimpleDateFormat("HH: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        }
        // rateType 0 shows sugarRate1 as mmol/L; any other value shows sugarRate2 as mg/dL.
        if (info.rateType == 0) {
            binding.rateText.text = "${info.sugarRate1}"
            binding.unitText.text = "mmol/L"
            binding.typeText.text =
                HealthUtils.getDiabetesTypeText(info.sugarRate1, info.rateType, info.status)
        } else {
            binding.rateText.text = "${info.sugarRate2}"
            binding.unitText.text = "mg/dL"
            binding.typeText.text =
                HealthUtils.getDiabetesTypeText(info.sugarRate2.toDouble(), info.rateType, info.status)
        }
        binding.stateInfoText.text = "${info.sugarRate2} mg/dL ("+ "${info.sugarRate1} mmol/L)"
        // The marker always follows sugarRate2, whichever unit is shown. The cast needs the icon's
        // parent to be a RelativeLayout, and assigning the params back is what applies the new
        // margin.
        val youBiaoLp = binding.youBiaoIcon.layoutParams as RelativeLayout.LayoutParams
        youBiaoLp.leftMargin = toMarginPx(info.sugarRate2).toInt()
        binding.youBiaoIcon.layoutParams = youBiaoLp
        binding.youBiaoIcon.setImageResource(HealthUtils.getPulseIcon(info.sugarRate2))
    }

}
