/*
 * Fills one blood-pressure history row from a BloodPress record. bindPress formats the timestamp
 * using the stored date and time preferences, then shows the three readings with a category, a
 * description and a marker placed by HealthUtils. It then packs up to four optional tags into four
 * fixed slots and sets the remark. The row layout is inflated once into this view, and each bind
 * only rewrites those child views, so one instance can be bound again with another record.
 */
package com.galnelor.numerical.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.galnelor.numerical.R
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.databinding.ViewHistoryItemBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.HealthUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BpHistoryView : LinearLayout {
    /**
     * With this view as parent and attachToRoot true, the inflated layout becomes this view's
     * child as soon as the property is initialised.
     */
    private val binding = ViewHistoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are defaults only; bindPress assigns a fresh pattern to each field before reading it.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null record leaves every field as it was. A preference value of 1 switches to day-first
     * dates and 12-hour times. Any other value restores year-first dates and 24-hour times.
     */
    @SuppressLint("SetTextI18n")
    fun bindPress(press: BloodPress?) {
        if (null != press) {
            if (AppPreferences.getInstance().getInt("spDateType") == 1) {
                dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // Date(long) reads dateTime as milliseconds since the epoch, shown in the default
                // time zone; Locale.US keeps digits independent of the user's language.
                binding.dateText.text = dateFormat.format(Date(press.dateTime))
            } else {
                dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                binding.dateText.text = dateFormat.format(Date(press.dateTime))
            }

            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                // With hh, both 00:30 and 12:30 show as 12: 30, and 13:05 shows as 01: 05.
                timeFormat = SimpleDateFormat("hh: mm", Locale.US)
                binding.timeText.text = timeFormat.format(Date(press.dateTime))
            } else {
                timeFormat = SimpleDateFormat("HH: mm", Locale.US)
                binding.timeText.text = timeFormat.format(Date(press.dateTime))
            }

            binding.shouSuoYaText.text = press.shousuoya.toString()
            binding.shouZhangYaText.text = press.shouzhangya.toString()
            binding.maiBoText.text = press.maibo.toString()
            // Category, description, marker offset and marker icon all come from the same
            // shousuoya and shouzhangya pair; maibo plays no part in them.
            binding.stateText.text = HealthUtils.getBpiText(press.shousuoya, press.shouzhangya)
            binding.stateInfoText.text = HealthUtils.getBloodPressureDescription(press.shousuoya, press.shouzhangya)

            (binding.youBiaoIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Assigning layoutParams back makes the view request layout, so the marker moves
                // to the new margin. The cast needs the icon's parent to supply margin layout
                // params.
                leftMargin = HealthUtils.getBpIndicatorX(press.shousuoya, press.shouzhangya)
                binding.youBiaoIcon.layoutParams = this
            }

            binding.youBiaoIcon.setImageResource(HealthUtils.getBloodPressureIcon(press.shousuoya, press.shouzhangya))

            // A value of -1 marks a tag as not recorded. If all four are -1, the divider and the
            // tag row are hidden and the slots are left as they were; otherwise both are shown and
            // the slots are rebuilt.
            if (press.mood == -1
                && press.hand == -1
                && press.position == -1
                && press.medicine == -1) {
                binding.itemTopLine.visibility = View.GONE
                binding.itemsLayout.visibility = View.GONE
            } else {
                // These are parallel lists: position i in each belongs to the same slot, so index
                // selects the layout, icon and label together.
                val itemsLayouts =
                    arrayListOf(binding.item1Layout, binding.item2Layout, binding.item3Layout, binding.item4Layout)
                val itemsIcons = arrayListOf(binding.item1Icon, binding.item2Icon, binding.item3Icon, binding.item4Icon)
                val itemsTexts = arrayListOf(binding.item1Text, binding.item2Text, binding.item3Text, binding.item4Text)

                // Filled items are packed from the first slot onwards
                var index = 0
                // Every slot starts hidden, so no slot keeps a tag of the record bound here before.
                itemsLayouts.forEach { it.visibility = View.INVISIBLE }
                binding.itemTopLine.visibility = View.VISIBLE
                binding.itemsLayout.visibility = View.VISIBLE

                // An absent tag clears the slot at the current index without advancing it, so the
                // next recorded tag takes that slot. Example: mood -1, hand 0, position 2,
                // medicine -1 puts hand_1 in slot 0 and position_3 in slot 1, then clears slot 2.
                // Slot 3 stays hidden from the reset above.
                if (press.mood == -1) {
                    itemsLayouts[index].visibility = View.INVISIBLE
                    itemsIcons[index].setImageResource(0)
                    itemsTexts[index].text = ""
                } else {
                    itemsLayouts[index].visibility = View.VISIBLE
                    itemsTexts[index].text = context.getString(R.string.mood)

                    // Mood 0 and 1 select the first two icons; any other recorded value falls to
                    // the third. Position below follows the same split.
                    when (press.mood) {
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

                if (press.hand == -1) {
                    itemsLayouts[index].visibility = View.INVISIBLE
                    itemsIcons[index].setImageResource(0)
                    itemsTexts[index].text = ""
                } else {
                    itemsLayouts[index].visibility = View.VISIBLE
                    itemsTexts[index].text = context.getString(R.string.hand)

                    // Hand 0 gives the first icon and any other recorded value gives the second;
                    // medicine below splits the same way.
                    if (press.hand == 0) {
                        itemsIcons[index].setImageResource(R.mipmap.hand_1_true)
                    } else {
                        itemsIcons[index].setImageResource(R.mipmap.hand_2_true)
                    }
                    index++
                }

                if (press.position == -1) {
                    itemsLayouts[index].visibility = View.INVISIBLE
                    itemsIcons[index].setImageResource(0)
                    itemsTexts[index].text = ""
                } else {
                    itemsLayouts[index].visibility = View.VISIBLE
                    itemsTexts[index].text = context.getString(R.string.position)

                    when (press.position) {
                        0 -> {
                            itemsIcons[index].setImageResource(R.mipmap.position_1_true)
                        }

                        1 -> {
                            itemsIcons[index].setImageResource(R.mipmap.position_2_true)
                        }

                        else -> {
                            itemsIcons[index].setImageResource(R.mipmap.position_3_true)
                        }
                    }
                    index++
                }

                // Medicine is the last tag, so index is not advanced. With all four tags present,
                // medicine lands on slot 3, the last slot.
                if (press.medicine == -1) {
                    itemsLayouts[index].visibility = View.INVISIBLE
                    itemsIcons[index].setImageResource(0)
                    itemsTexts[index].text = ""
                } else {
                    itemsLayouts[index].visibility = View.VISIBLE
                    itemsTexts[index].text = context.getString(R.string.medicine)

                    if (press.medicine == 0) {
                        itemsIcons[index].setImageResource(R.mipmap.medicine_1_true)
                    } else {
                        itemsIcons[index].setImageResource(R.mipmap.medicine_2_true)
                    }
                }
            }

            // The remark is written for every non-null record, even one whose tag row is hidden.
            binding.remarkText.text = press.remark
        }
    }
}
