/*
 * Fills one blood-sugar history row from a BloodSugar record. bindSugar formats the timestamp
 * using the stored preferences and shows the reading in the unit chosen by rateType. It places a
 * marker using getRateOffset, picks a fasting or after-meal icon, packs up to three optional tags
 * into three fixed slots and sets the remark. A null record leaves every view unchanged.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.databinding.ViewBsHistoryItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BsHistoryView : LinearLayout {
    private val binding = ViewBsHistoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Maps a sugar value onto the scale spanning the screen width minus 100dp, in 360 steps
    fun getRateOffset(sugarRate: Int): Double {
        // The width comes from the application's display metrics at each call, not from this
        // view's measured size.
        val screenWidth = CareApplication.getAppContext().resources.displayMetrics.widthPixels
        // Dividing by 360.0 keeps the step fractional. If dpToPx(100) gave 300 on a
        // 1080-pixel-wide screen, each unit would be 780 / 360 ≈ 2.167 px, and 180 would sit at
        // 390 px. The result is not clamped, so values above 360 land past the scale.
        return (screenWidth - HealthUtils.dpToPx(100)) / 360.0 * sugarRate
    }

    @SuppressLint("SetTextI18n")
    fun bindSugar(sugar: BloodSugar?) {
        if (null != sugar) {
            if (AppPreferences.getInstance().getInt("spDateType") == 1) {
                dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                binding.dateText.text = dateFormat.format(Date(sugar.dateTime))
            } else {
                dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                binding.dateText.text = dateFormat.format(Date(sugar.dateTime))
            }

            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                timeFormat = SimpleDateFormat("hh: mm", Locale.US)
                binding.timeText.text = timeFormat.format(Date(sugar.dateTime))
            } else {
                timeFormat = SimpleDateFormat("HH: mm", Locale.US)
                binding.timeText.text = timeFormat.format(Date(sugar.dateTime))
            }

            // rateType 0 shows sugarRate1 in mmol/L. Any other value shows sugarRate2 in mg/dL,
            // widened to Double for the same HealthUtils call.
            if (sugar.rateType == 0) {
                binding.rateText.text = sugar.sugarRate1.toString()
                binding.unitText.text = "mmol/L"
                binding.typeText.text =
                    HealthUtils.getDiabetesTypeText(sugar.sugarRate1, sugar.rateType, sugar.status)
            } else {
                binding.rateText.text = sugar.sugarRate2.toString()
                binding.unitText.text = "mg/dL"
                binding.typeText.text =
                    HealthUtils.getDiabetesTypeText(sugar.sugarRate2.toDouble(), sugar.rateType, sugar.status)
            }

            (binding.youBiaoIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                // The marker offset and its icon both come from sugarRate2, whichever value is
                // displayed; toInt truncates, so 390.9 becomes 390. The cast needs the icon's
                // parent to be a RelativeLayout.
                leftMargin = getRateOffset(sugar.sugarRate2).toInt()
                binding.youBiaoIcon.layoutParams = this
            }

            binding.youBiaoIcon.setImageResource(HealthUtils.getPulseIcon(sugar.sugarRate2))

            // Status 0 picks the fasting icon and any other value picks the after-meal icon; this
            // icon is set on every bind.
            binding.item0Icon.setImageResource(if (sugar.status == 0) R.mipmap.icon_fasting else R.mipmap.icon_after_meal)

            val itemsLayouts = arrayListOf(binding.item1Layout, binding.item2Layout, binding.item3Layout)
            val itemsIcons = arrayListOf(binding.item1Icon, binding.item2Icon, binding.item3Icon)
            val itemsTexts = arrayListOf(binding.item1Text, binding.item2Text, binding.item3Text)

            // Filled items are packed from the first slot onwards
            var index = 0
            // Every slot starts hidden, so no slot keeps a tag of the record bound here before.
            itemsLayouts.forEach { it.visibility = View.INVISIBLE }
            // Here -1 means not recorded and clears the current slot without advancing it.
            // Example: mood -1, alcohol 1, medicine 0 puts alcohol_2 in slot 0 and medicine_1 in
            // slot 1, leaving slot 2 hidden. The tag area itself is never hidden here.
            if (sugar.mood == -1) {
                itemsLayouts[index].visibility = View.INVISIBLE
                itemsIcons[index].setImageResource(0)
                itemsTexts[index].text = ""
            } else {
                itemsLayouts[index].visibility = View.VISIBLE
                itemsTexts[index].text = context.getString(R.string.mood)

                // Mood 0 and 1 select the first two icons; any other recorded value falls to the
                // third.
                when (sugar.mood) {
                    0 -> {
                        itemsIcons[index].setImageResource(R.mipmap.mood_1_true)
                    }

                    1 -> {
                        itemsIcons[index].setImageResource(R.mipmap.mood_2_true)
                    }

                    else -> {
                        itemsIcons[index].setImageResource(R.mipmap.mood_3_true)
                    }
                }

                index++
            }

            if (sugar.alcohol == -1) {
                itemsLayouts[index].visibility = View.INVISIBLE
                itemsIcons[index].setImageResource(0)
                itemsTexts[index].text = ""
            } else {
                itemsLayouts[index].visibility = View.VISIBLE
                itemsTexts[index].text = context.getString(R.string.alcohol)

                if (sugar.alcohol == 0) {
                    itemsIcons[index].setImageResource(R.mipmap.alcohol_1_true)
                } else {
                    itemsIcons[index].setImageResource(R.mipmap.alcohol_2_true)
                }

                index++
            }

            // Medicine is the last of three tags and does not advance index, so slot 2 is the
            // furthest it reaches.
            if (sugar.medicine == -1) {
                itemsLayouts[index].visibility = View.INVISIBLE
                itemsIcons[index].setImageResource(0)
                itemsTexts[index].text = ""
            } else {
                itemsLayouts[index].visibility = View.VISIBLE
                itemsTexts[index].text = context.getString(R.string.medicine)

                if (sugar.medicine == 0) {
                    itemsIcons[index].setImageResource(R.mipmap.medicine_1_true)
                } else {
                    itemsIcons[index].setImageResource(R.mipmap.medicine_2_true)
                }
            }

            // The remark is set for every non-null record, even when all three tags are -1.
            binding.remarkText.text = sugar.remark
        }
    }
}
