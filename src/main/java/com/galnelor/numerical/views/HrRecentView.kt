/*
 * Shows a recent heart rate record as one row. bindHeartRate formats the date and time by the
 * preference settings, writes the rate and its type text, and moves a marker icon to the left
 * margin computed by toMarginPx.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.databinding.ViewHrRecentItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HrRecentView: LinearLayout {

    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    var timeFormat: SimpleDateFormat = SimpleDateFormat("HH: mm", Locale.US)
    val binding: ViewHrRecentItemBinding =
        ViewHrRecentItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Three linear segments: 0 to 60 spans the first dpToPx(80) px, 60 to 100 spans the screen
     * width less dpToPx(260), and above 100 every 150 beats add dpToPx(80) more. The segments
     * join: at 60 both branches give dpToPx(80), and at 100 both give dpToPx(80) plus the middle
     * width.
     */
    fun toMarginPx(rate: Int): Double {
        return if (rate < 60) {
            HealthUtils.dpToPx(80)*1.0 / 60 * rate
        } else if (rate < 100) {
            val screenWidth =
                CareApplication.getAppContext().resources.displayMetrics.widthPixels - HealthUtils.dpToPx(260)
            HealthUtils.dpToPx(80)*1.0 + (screenWidth / (40.0) * (rate - 60))
        } else {
            val screenWidth =
                CareApplication.getAppContext().resources.displayMetrics.widthPixels - HealthUtils.dpToPx(260)
            HealthUtils.dpToPx(80)*1.0 + (screenWidth + HealthUtils.dpToPx(80)*1.0 / 150 * (rate - 100))
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindHeartRate(info: HeartRate?) {
        // A null record leaves the row unchanged.
        if (info == null) {
            return
        }
        // A setting of 1 makes the date day-first. The chosen pattern is stored in the field.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        } else {
            dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        }

        // Setting 1 gives the 12-hour hh pattern with no AM/PM marker, so 14:05 becomes "02: 05".
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        } else {
            timeFormat = SimpleDateFormat("HH: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        }
        binding.rateText.text = info.rate.toString()
        binding.typeText.text = HealthUtils.getHeartTypeText(info.rate)
        // The icon must sit in a RelativeLayout for this cast; assigning the params back applies
        // the new left margin.
        val youBiaoLp = binding.youBiaoIcon.layoutParams as RelativeLayout.LayoutParams
        youBiaoLp.leftMargin = toMarginPx(info.rate).toInt()
        binding.youBiaoIcon.layoutParams = youBiaoLp
        binding.youBiaoIcon.setImageResource(HealthUtils.getPulseIcon(info.rate))
    }

}
