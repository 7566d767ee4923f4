/*
 * Shows one heart rate record in a history list. bindHeartRate writes the date and time in the
 * patterns chosen in preferences, the rate with its type text, and places a marker icon along a
 * three-part scale computed by toMarginPx. Below that, up to four slots show icons for the
 * recorded mood, activity, caffeine and medicine tags, packed from the first slot, followed by the
 * remark.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.databinding.ViewHrHistoryItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HrHistoryView: LinearLayout {

    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    var timeFormat: SimpleDateFormat = SimpleDateFormat("HH: mm", Locale.US)
    /**
     * Inflated into this layout while constructing, so the binding's views exist before any bind
     * call.
     */
    val binding: ViewHrHistoryItemBinding =
        ViewHrHistoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Rates 0 to 60 take the first dpToPx(80) px, 60 to 100 stretch over the screen width less
     * dpToPx(260), and each 150 beats above 100 add another dpToPx(80). With dpToPx(80) = 240 and
     * 300 px in the middle part, 30 gives 120 and 80 gives 240 + 300 / 40 * 20 = 390. A rate of
     * 100 gives 540 from either branch, and 250 gives 780.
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
            // Division binds tighter than addition, so screenWidth is added whole and only the
            // tail is scaled by rate - 100.
            HealthUtils.dpToPx(80)*1.0 + (screenWidth + HealthUtils.dpToPx(80)*1.0 / 150 * (rate - 100))
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindHeartRate(info: HeartRate?) {
        // A null record returns early and leaves the previous record's content on screen.
        if (info == null) {
            return
        }
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        } else {
            dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            binding.dateText.text = dateFormat.format(Date(info.dateTime))
        }

        // Setting 1 uses hh, a 12-hour clock without AM/PM, so 14:05 shows as "02: 05".
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        } else {
            timeFormat = SimpleDateFormat("HH: mm", Locale.US)
            binding.timeText.text = timeFormat.format(Date(info.dateTime))
        }
        binding.rateText.text = info.rate.toString()
        binding.typeText.text = HealthUtils.getHeartTypeText(info.rate)

        // The cast requires the marker's parent to be a RelativeLayout; reassigning the params
        // applies the margin.
        val youBiaoLp = binding.youBiaoIcon.layoutParams as RelativeLayout.LayoutParams
        youBiaoLp.leftMargin = toMarginPx(info.rate).toInt()
        binding.youBiaoIcon.layoutParams = youBiaoLp
        binding.youBiaoIcon.setImageResource(HealthUtils.getPulseIcon(info.rate))

        // With no tag recorded, the divider and the whole slot row leave the layout; the slots
        // themselves are not cleared here.
        if (info.mood == -1 &&
            info.activity == -1 &&
            info.caffeine == -1 &&
            info.medicine == -1) {
            binding.itemTopLine.visibility = GONE
            binding.itemsLayout.visibility = GONE
        } else {
            val itemLayoutLists = arrayListOf<LinearLayout>(
                binding.item1Layout, binding.item2Layout,
                binding.item3Layout, binding.item4Layout,
            )
            val itemIconLists = arrayListOf<ImageView>(
                binding.item1Icon, binding.item2Icon,
                binding.item3Icon, binding.item4Icon,
            )
            val itemTextLists = arrayListOf<TextView>(
                binding.item1Text, binding.item2Text,
                binding.item3Text, binding.item4Text,
            )
            // Index of the next free slot. At most three increments come before the last tag, so
            // it stays within the four slots.
            var itemIndex = 0
            // Every slot starts hidden, so no slot keeps a tag of the record bound here before.
            itemLayoutLists.forEach { it.visibility = INVISIBLE }
            binding.itemTopLine.visibility = VISIBLE
            binding.itemsLayout.visibility = VISIBLE
            // Recorded items fill the slots from the first one; -1 means not recorded
            if (info.mood == -1) {
                itemLayoutLists[itemIndex].visibility = INVISIBLE
                itemIconLists[itemIndex].setImageResource(0)
                itemTextLists[itemIndex].text = ""

            } else {
                itemLayoutLists[itemIndex].visibility = VISIBLE
                itemTextLists[itemIndex].text = context.getString(R.string.mood)
                // 0 and 1 pick the first two mood icons; any other value besides -1 falls to the
                // third.
                when (info.mood) {
                    0 -> {
                        itemIconLists[itemIndex].setImageResource(R.mipmap.mood_1_true)
                    }
                    1 -> {
                        itemIconLists[itemIndex].setImageResource(R.mipmap.mood_2_true)
                    }
                    else -> {
                        itemIconLists[itemIndex].setImageResource(R.mipmap.mood_3_true)
                    }
                }
                itemIndex++
            }
            if (info.activity == -1) {
                itemLayoutLists[itemIndex].visibility = INVISIBLE
                itemIconLists[itemIndex].setImageResource(0)
                itemTextLists[itemIndex].text = ""

            } else {
                itemLayoutLists[itemIndex].visibility = VISIBLE
                itemTextLists[itemIndex].text = context.getString(R.string.activity)
                // Here, and for caffeine and medicine, 0 selects the first icon and any other
                // value the second.
                if (info.activity == 0) {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.activity_1_true)
                } else {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.activity_2_true)
                }
                itemIndex++
            }

            if (info.caffeine == -1) {
                itemLayoutLists[itemIndex].visibility = INVISIBLE
                itemIconLists[itemIndex].setImageResource(0)
                itemTextLists[itemIndex].text = ""

            } else {
                itemLayoutLists[itemIndex].visibility = VISIBLE
                itemTextLists[itemIndex].text = context.getString(R.string.caffeine)
                if (info.caffeine == 0) {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.caffeine_1_true)
                } else {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.caffeine_2_true)
                }
                itemIndex++
            }

            if (info.medicine == -1) {
                itemLayoutLists[itemIndex].visibility = INVISIBLE
                itemIconLists[itemIndex].setImageResource(0)
                itemTextLists[itemIndex].text = ""
            } else {
                // Medicine is the last tag, so the index is not advanced after it.
                itemLayoutLists[itemIndex].visibility = VISIBLE
                itemTextLists[itemIndex].text = context.getString(R.string.medicine)
                if (info.medicine == 0) {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.medicine_1_true)
                } else {
                    itemIconLists[itemIndex].setImageResource(R.mipmap.medicine_2_true)
                }
            }
        }
        // The remark is written even when the tag row is hidden.
        binding.remarkText.text = info.remark
    }

}
