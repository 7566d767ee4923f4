/*
 * Shows a three-part advice panel, made of three title and content pairs, for one health reading.
 * Each update method takes a nullable blood pressure, blood sugar or heart rate record and asks
 * HealthUtils for an integer class. It then copies the matching set of six string resources into
 * the same six text views of the inflated binding. All three methods write to those shared views,
 * so whichever was called last decides what is shown. A null record or an unhandled class leaves
 * the previous texts in place.
 */
package com.galnelor.numerical.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.galnelor.numerical.R
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.databinding.ViewItemAnalysisBinding
import com.galnelor.numerical.utils.HealthUtils

class ItemAnalysisView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true during construction, so the layout's views already
     * sit under this LinearLayout before any update method runs; every update writes into
     * title1Text through content3Text here.
     */
    val binding = ViewItemAnalysisBinding.inflate(LayoutInflater.from(this.context), this, true)


    // The classification index runs opposite to the level number in the string resources.
    fun updateBloodPressure(bp: BloodPress?) {
        // A null record returns at once without touching any view.
        bp?.let {
            // shousuoya is passed first and shouzhangya second, and swapping them would hand the
            // classifier the two values in the other order.
            val status = HealthUtils.classifyBloodPressure(it.shousuoya, it.shouzhangya)
            // Only classes 0 to 4 are handled, for example class 0 loads the bp_level_5 strings
            // and class 4 the bp_level_1 strings; any other value matches no branch and changes
            // nothing.
            when (status) {
                // Every branch sets all six views, so no text from an earlier call survives once a
                // handled class is reached.
                0 -> {
                    binding.title1Text.text = context.getString(R.string.bp_level_5_title_1)
                    binding.content1Text.text = context.getString(R.string.bp_level_5_content_1)
                    binding.title2Text.text = context.getString(R.string.bp_level_5_title_2)
                    binding.content2Text.text = context.getString(R.string.bp_level_5_content_2)
                    binding.title3Text.text = context.getString(R.string.bp_level_5_title_3)
                    binding.content3Text.text = context.getString(R.string.bp_level_5_content_3)
                }

                1 -> {
                    binding.title1Text.text = context.getString(R.string.bp_level_4_title_1)
                    binding.content1Text.text = context.getString(R.string.bp_level_4_content_1)
                    binding.title2Text.text = context.getString(R.string.bp_level_4_title_2)
                    binding.content2Text.text = context.getString(R.string.bp_level_4_content_2)
                    binding.title3Text.text = context.getString(R.string.bp_level_4_title_3)
                    binding.content3Text.text = context.getString(R.string.bp_level_4_content_3)
                }

                2 -> {
                    binding.title1Text.text = context.getString(R.string.bp_level_3_title_1)
                    binding.content1Text.text = context.getString(R.string.bp_level_3_content_1)
                    binding.title2Text.text = context.getString(R.string.bp_level_3_title_2)
                    binding.content2Text.text = context.getString(R.string.bp_level_3_content_2)
                    binding.title3Text.text = context.getString(R.string.bp_level_3_title_3)
                    binding.content3Text.text = context.getString(R.string.bp_level_3_content_3)
                }

                3 -> {
                    binding.title1Text.text = context.getString(R.string.bp_level_2_title_1)
                    binding.content1Text.text = context.getString(R.string.bp_level_2_content_1)
                    binding.title2Text.text = context.getString(R.string.bp_level_2_title_2)
                    binding.content2Text.text = context.getString(R.string.bp_level_2_content_2)
                    binding.title3Text.text = context.getString(R.string.bp_level_2_title_3)
                    binding.content3Text.text = context.getString(R.string.bp_level_2_content_3)
                }

                4 -> {
                    binding.title1Text.text = context.getString(R.string.bp_level_1_title_1)
                    binding.content1Text.text = context.getString(R.string.bp_level_1_content_1)
                    binding.title2Text.text = context.getString(R.string.bp_level_1_title_2)
                    binding.content2Text.text = context.getString(R.string.bp_level_1_content_2)
                    binding.title3Text.text = context.getString(R.string.bp_level_1_title_3)
                    binding.content3Text.text = context.getString(R.string.bp_level_1_content_3)
                }
            }
        }
    }

    fun updateBloodSugar(bs: BloodSugar?) {
        bs?.let {
            // The initial 0 is always overwritten by one of the two branches below, so it never
            // reaches the when on its own.
            var status = 0
            // rateType 0 is measured by sugarRate1, any other type by sugarRate2
            if (it.rateType == 0) {
                status =
                    HealthUtils.classifyGlucose(it.sugarRate1, it.rateType, it.status)
            } else {
                status =
                    HealthUtils.classifyGlucose(it.sugarRate2.toDouble(), it.rateType, it.status)
            }


            // Classes map to resource levels in reverse, for example status 0 loads bs_level_4 and
            // status 3 loads bs_level_1; only 0 to 3 are handled, and any other value leaves the
            // texts as they were.
            when (status) {
                0 -> {
                    binding.title1Text.text = context.getString(R.string.bs_level_4_title_1)
                    binding.content1Text.text = context.getString(R.string.bs_level_4_content_1)
                    binding.title2Text.text = context.getString(R.string.bs_level_4_title_2)
                    binding.content2Text.text = context.getString(R.string.bs_level_4_content_2)
                    binding.title3Text.text = context.getString(R.string.bs_level_4_title_3)
                    binding.content3Text.text = context.getString(R.string.bs_level_4_content_3)
                }

                1 -> {
                    binding.title1Text.text = context.getString(R.string.bs_level_3_title_1)
                    binding.content1Text.text = context.getString(R.string.bs_level_3_content_1)
                    binding.title2Text.text = context.getString(R.string.bs_level_3_title_2)
                    binding.content2Text.text = context.getString(R.string.bs_level_3_content_2)
                    binding.title3Text.text = context.getString(R.string.bs_level_3_title_3)
                    binding.content3Text.text = context.getString(R.string.bs_level_3_content_3)
                }

                2 -> {
                    binding.title1Text.text = context.getString(R.string.bs_level_2_title_1)
                    binding.content1Text.text = context.getString(R.string.bs_level_2_content_1)
                    binding.title2Text.text = context.getString(R.string.bs_level_2_title_2)
                    binding.content2Text.text = context.getString(R.string.bs_level_2_content_2)
                    binding.title3Text.text = context.getString(R.string.bs_level_2_title_3)
                    binding.content3Text.text = context.getString(R.string.bs_level_2_content_3)
                }

                3 -> {
                    binding.title1Text.text = context.getString(R.string.bs_level_1_title_1)
                    binding.content1Text.text = context.getString(R.string.bs_level_1_content_1)
                    binding.title2Text.text = context.getString(R.string.bs_level_1_title_2)
                    binding.content2Text.text = context.getString(R.string.bs_level_1_content_2)
                    binding.title3Text.text = context.getString(R.string.bs_level_1_title_3)
                    binding.content3Text.text = context.getString(R.string.bs_level_1_content_3)
                }
            }
        }
    }

    fun updateHeartRate(hr: HeartRate?) {
        hr?.let {
            // Only the rate field feeds the classifier; no other field of the record is read.
            val status = HealthUtils.classifyPulse(it.rate)
            // Unlike the two methods above, heart rate classes map forward, so class 0 loads
            // hr_level_1, class 1 loads hr_level_2 and class 2 loads hr_level_3; any other value
            // matches no branch and changes nothing.
            when (status) {
                0 -> {
                    binding.title1Text.text = context.getString(R.string.hr_level_1_title_1)
                    binding.content1Text.text = context.getString(R.string.hr_level_1_content_1)
                    binding.title2Text.text = context.getString(R.string.hr_level_1_title_2)
                    binding.content2Text.text = context.getString(R.string.hr_level_1_content_2)
                    binding.title3Text.text = context.getString(R.string.hr_level_1_title_3)
                    binding.content3Text.text = context.getString(R.string.hr_level_1_content_3)
                }

                1 -> {
                    binding.title1Text.text = context.getString(R.string.hr_level_2_title_1)
                    binding.content1Text.text = context.getString(R.string.hr_level_2_content_1)
                    binding.title2Text.text = context.getString(R.string.hr_level_2_title_2)
                    binding.content2Text.text = context.getString(R.string.hr_level_2_content_2)
                    binding.title3Text.text = context.getString(R.string.hr_level_2_title_3)
                    binding.content3Text.text = context.getString(R.string.hr_level_2_content_3)
                }

                2 -> {
                    binding.title1Text.text = context.getString(R.string.hr_level_3_title_1)
                    binding.content1Text.text = context.getString(R.string.hr_level_3_content_1)
                    binding.title2Text.text = context.getString(R.string.hr_level_3_title_2)
                    binding.content2Text.text = context.getString(R.string.hr_level_3_content_2)
                    binding.title3Text.text = context.getString(R.string.hr_level_3_title_3)
                    binding.content3Text.text = context.getString(R.string.hr_level_3_content_3)
                }
            }
        }
    }
}
