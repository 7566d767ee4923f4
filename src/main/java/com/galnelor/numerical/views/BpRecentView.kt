/*
 * Fills a compact recent-reading card from a BloodPress record using the same steps as the history
 * row, but without tags or remark. bindPress picks date and time patterns from the stored
 * preferences and writes the three readings. It then takes the category, description, marker
 * offset and marker icon from HealthUtils. A null record leaves every view as it was.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.databinding.ViewBpRecentItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BpRecentView : LinearLayout {
    private val binding = ViewBpRecentItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("SetTextI18n")
    fun bindPress(press: BloodPress?) {
        if (null != press) {
            // A stored value of 1 gives dd/MM/yyyy; any other value gives yyyy/MM/dd.
            if (AppPreferences.getInstance().getInt("spDateType") == 1) {
                dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                binding.date.text = dateFormat.format(Date(press.dateTime))
            } else {
                dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                binding.date.text = dateFormat.format(Date(press.dateTime))
            }

            // A stored value of 1 selects a 12-hour clock via hh; anything else selects 24 hours
            // via HH.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                timeFormat = SimpleDateFormat("hh: mm", Locale.US)
                binding.time.text = timeFormat.format(Date(press.dateTime))
            } else {
                timeFormat = SimpleDateFormat("HH: mm", Locale.US)
                binding.time.text = timeFormat.format(Date(press.dateTime))
            }

            binding.shouSuoYa.text = press.shousuoya.toString()
            binding.shouZhangYa.text = press.shouzhangya.toString()
            binding.maiBo.text = press.maibo.toString()
            binding.state.text = HealthUtils.getBpiText(press.shousuoya, press.shouzhangya)
            binding.stateInfo.text = HealthUtils.getBloodPressureDescription(press.shousuoya, press.shouzhangya)

            (binding.youBiao.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Reassigning layoutParams makes the view request layout so the marker actually
                // moves; the cast needs the marker's parent to use margin layout params.
                leftMargin = HealthUtils.getBpIndicatorX(press.shousuoya, press.shouzhangya)
                binding.youBiao.layoutParams = this
            }

            binding.youBiao.setImageResource(HealthUtils.getBloodPressureIcon(press.shousuoya, press.shouzhangya))
        }
    }
}
