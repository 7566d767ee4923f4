/*
 * Lets the user pick three two-way display settings: time format, first day of the week and date
 * order. Each is held as 0 or 1, both in a field and in AppPreferences under spTimeType,
 * spWeekStart and spDateType. onCreate loads the stored values and paints each button pair, and an
 * option click changes only its field and repaints that pair. Save writes each setting that
 * differs from the stored one and posts that setting's own refresh event on EventBus. It then
 * finishes sub-activities and starts SplashActivity.
 */
package com.galnelor.numerical.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.RefreshDateTypeEvent
import com.galnelor.numerical.bean.RefreshTimeTypeEvent
import com.galnelor.numerical.bean.RefreshWeekStartEvent
import com.galnelor.numerical.databinding.ActivityDateTypeBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import org.greenrobot.eventbus.EventBus

class DateTypeActivity : CareFragmentActivity(), View.OnClickListener {

    private lateinit var layoutBinding: ActivityDateTypeBinding
    private var timeType = 0  // To track time type (e.g., 24-hour or 12-hour)
    private var weekStart = 0 // To track week start (e.g., Sunday or Monday)
    private var dateType = 0  // To track date type (e.g., forward or backward)

    // 初始化视图
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityDateTypeBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)

        // 设置点击监听器
        layoutBinding.apply {
            close.setOnClickListener(this@DateTypeActivity)
            erShiSi.setOnClickListener(this@DateTypeActivity)
            shiEr.setOnClickListener(this@DateTypeActivity)
            zhouRi.setOnClickListener(this@DateTypeActivity)
            zhouYi.setOnClickListener(this@DateTypeActivity)
            zhengXu.setOnClickListener(this@DateTypeActivity)
            daoXu.setOnClickListener(this@DateTypeActivity)
            save.setOnClickListener(this@DateTypeActivity)
        }

        // Initialize flags from preferences
        timeType = AppPreferences.getInstance().getInt("spTimeType")
        weekStart = AppPreferences.getInstance().getInt("spWeekStart")
        dateType = AppPreferences.getInstance().getInt("spDateType")

        // Update UI for time, week start, and date type
        updateTimeTypeButtons()
        updateWeekStartButtons()
        updateDateTypeButtons()
    }

    // 处理点击事件
    override fun onClick(view: View?) {
        // Option buttons change only the in-memory field and repaint their own pair. Nothing is
        // persisted until save, so closing the page drops any edits.
        when (view?.id) {
            R.id.close -> {  // Handle close button
                finishPage()
            }
            R.id.erShiSi -> {  // Set 24-hour format
                timeType = 0
                updateTimeTypeButtons()
            }
            R.id.shiEr -> {  // Set 12-hour format
                timeType = 1
                updateTimeTypeButtons()
            }
            R.id.zhouRi -> {  // Sunday start
                weekStart = 0
                updateWeekStartButtons()
            }
            R.id.zhouYi -> {  // Monday start
                weekStart = 1
                updateWeekStartButtons()
            }
            R.id.zhengXu -> {  // Forward date order
                dateType = 0
                updateDateTypeButtons()
            }
            R.id.daoXu -> {  // Backward date order
                dateType = 1
                updateDateTypeButtons()
            }
            R.id.save -> {  // Save settings and restart from SplashActivity
                // Save time type if changed
                if (timeType != AppPreferences.getInstance().getInt("spTimeType")) {
                    AppPreferences.getInstance().saveInt("spTimeType", timeType)
                    EventBus.getDefault().post(RefreshTimeTypeEvent())
                }

                // Save week start if changed
                if (weekStart != AppPreferences.getInstance().getInt("spWeekStart")) {
                    AppPreferences.getInstance().saveInt("spWeekStart", weekStart)
                    EventBus.getDefault().post(RefreshWeekStartEvent())
                }

                // Save date type if changed
                if (dateType != AppPreferences.getInstance().getInt("spDateType")) {
                    AppPreferences.getInstance().saveInt("spDateType", dateType)
                    EventBus.getDefault().post(RefreshDateTypeEvent())
                }

                // Close all subactivities and return to SplashActivity
                AppState.getInstance().finishSubActivities()
                startActivity(Intent(this, SplashActivity::class.java))
            }
        }
    }

    // 更新时间格式按钮的状态
    private fun updateTimeTypeButtons() {
        // The selected option gets the datetimebg1 background and opaque white text, and the other
        // gets datetimebg and white text at alpha 0x99. Any value other than 0 takes the 12-hour
        // branch.
        if (timeType == 0) {  // 24-hour format
            layoutBinding.run {
                erShiSi.setBackgroundResource(R.drawable.datetimebg1)
                erShiSi.setTextColor(Color.parseColor("#ffffff"))
                shiEr.setBackgroundResource(R.drawable.datetimebg)
                shiEr.setTextColor(Color.parseColor("#99ffffff"))
            }
        } else {  // 12-hour format
            layoutBinding.run {
                erShiSi.setBackgroundResource(R.drawable.datetimebg)
                erShiSi.setTextColor(Color.parseColor("#99ffffff"))
                shiEr.setBackgroundResource(R.drawable.datetimebg1)
                shiEr.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    // 更新周开始日按钮的状态
    private fun updateWeekStartButtons() {
        // Uses the same two-state styling as the time buttons, so any value other than 0
        // highlights Monday.
        if (weekStart == 0) {  // Sunday start
            layoutBinding.run {
                zhouRi.setBackgroundResource(R.drawable.datetimebg1)
                zhouRi.setTextColor(Color.parseColor("#ffffff"))
                zhouYi.setBackgroundResource(R.drawable.datetimebg)
                zhouYi.setTextColor(Color.parseColor("#99ffffff"))
            }
        } else {  // Monday start
            layoutBinding.run {
                zhouRi.setBackgroundResource(R.drawable.datetimebg)
                zhouRi.setTextColor(Color.parseColor("#99ffffff"))
                zhouYi.setBackgroundResource(R.drawable.datetimebg1)
                zhouYi.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }

    // 更新日期排序按钮的状态
    private fun updateDateTypeButtons() {
        // Uses the same styling again, so any value other than 0 highlights the backward-order
        // button.
        if (dateType == 0) {  // Forward date order
            layoutBinding.run {
                zhengXu.setBackgroundResource(R.drawable.datetimebg1)
                zhengXu.setTextColor(Color.parseColor("#ffffff"))
                daoXu.setBackgroundResource(R.drawable.datetimebg)
                daoXu.setTextColor(Color.parseColor("#99ffffff"))
            }
        } else {  // Backward date order
            layoutBinding.run {
                zhengXu.setBackgroundResource(R.drawable.datetimebg)
                zhengXu.setTextColor(Color.parseColor("#99ffffff"))
                daoXu.setBackgroundResource(R.drawable.datetimebg1)
                daoXu.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }
}
