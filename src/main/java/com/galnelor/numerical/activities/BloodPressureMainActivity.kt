/*
 * Shows a week of blood pressure readings as a chart, the latest single reading, and a native ad,
 * and routes button taps to other screens. updateDate is the core: it fixes the shown week,
 * toggles the forward arrow, and rebuilds the chart from HealthRecordRepository. The three
 * EventBus subscribers and onCreate all pass through updateDate(null), so each refresh returns the
 * view to the current week. Navigation taps build a Message with an ad position and a target name
 * for sendAdMessage, and handleMessage starts the screen for the matching what code.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.bean.RefreshDateTypeEvent
import com.galnelor.numerical.bean.RefreshWeekStartEvent
import com.galnelor.numerical.databinding.ActivityBloodPressureMainBinding
import com.galnelor.numerical.utils.DateUtils
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.BloodPressView
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodPressureMainActivity : CareFragmentActivity(), View.OnClickListener {
    private lateinit var layout: ActivityBloodPressureMainBinding
    /**
     * First day of the shown week; weekEnd is derived from it in updateDate, and the two always
     * change together.
     */
    private var currentDate: Date? = null
    private var weekEnd: Date? = null
    /**
     * Reused across weeks, so updateDate clears it before refilling; it holds seven entries in day
     * order alongside pulseList.
     */
    private val chartData = BloodPressView.PressureData()
    private val pulseList = ArrayList<Int>()
    /**
     * Set by refreshHistory and passed as the "item" extra when the latest-record view is tapped.
     */
    private var lastBloodPress: BloodPress? = null

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getAdPosition("bp_home_native"),
            object : NativeAdCallback {
                // With an ad, any previous ad is destroyed before the field is replaced, so only
                // one ad is held; without one the frame is hidden. When reload is false the frame
                // ends up GONE in both cases, and when it is true reloadAd is called.
                override fun onResult(reload: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        nativeAd?.destroy()
                        nativeAd = ad
                        NativeAdRenderer.renderAd(
                            this@BloodPressureMainActivity,
                            layout.nativeFrameLayout.getNativeLayout(),
                            nativeAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getAdPosition("bp_home_native"),
                            layout.nativeFrameLayout, false
                        )
                    }
                    if (reload) {
                        reloadAd()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                override fun onShow() {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@BloodPressureMainActivity),
                        false,
                        false,
                        true
                    )
                }

                // Tells the manager whether the activity can still show an ad; it is false once
                // the activity is finishing.
                override fun isReady(): Boolean {
                    return !isFinishing
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                handleNullView()
            }

            R.id.history -> {
                // The what code must match a branch in handleMessage; the bundle carries the ad
                // position key and the target activity's simple name.
                sendAdMessage(Message().apply {
                    what = 62
                    data = Bundle().apply {
                        putLong(
                            "AD_POSITION",
                            EventIdTable.getAdPosition("history_main_inter")
                        )
                        putString("START_KEY", HistoryActivity::class.java.simpleName)
                    }
                })
            }

            R.id.bpHistoryView -> {
                sendAdMessage(Message().apply {
                    what = 59
                    data = Bundle().apply {
                        putLong(
                            "AD_POSITION",
                            EventIdTable.getAdPosition("add_inter")
                        )
                        putString(
                            "START_KEY",
                            AddBloodPressActivity::class.java.simpleName
                        )
                        // Can be null when no record exists, but bpHistoryView is only visible
                        // when refreshHistory found one.
                        putSerializable("item", lastBloodPress)
                    }
                })
            }

            R.id.export -> {
                sendAdMessage(Message().apply {
                    what = 65
                    data = Bundle().apply {
                        putLong(
                            "AD_POSITION",
                            EventIdTable.getAdPosition("out_main_inter")
                        )
                        putString(
                            "START_KEY",
                            OutReportActivity::class.java.simpleName
                        )
                    }
                })
            }

            R.id.lyAdd -> {
                sendAdMessage(Message().apply {
                    what = 56
                    data = Bundle().apply {
                        putLong(
                            "AD_POSITION",
                            EventIdTable.getAdPosition("add_inter")
                        )
                        putString(
                            "START_KEY",
                            AddBloodPressActivity::class.java.simpleName
                        )
                    }
                })
            }

            R.id.lastWeek -> {
                // true shifts back a week and false shifts forward, as in onSwipe.
                updateDate(DateUtils.shiftWeek(currentDate, true))
            }

            R.id.nextWeek -> {
                updateDate(DateUtils.shiftWeek(currentDate, false))
            }
        }
    }

    private fun updateDate(day: Date?) {
        // A null day means the start of the week containing today.
        currentDate = day ?: DateUtils.getWeekStart(Date())
        weekEnd = DateUtils.getWeekEnd(currentDate)
        layout.dateBlock.text = DateUtils.formatDateRange(currentDate, weekEnd)

        // When DateUtils.isInDateRange is true for the shown range, the forward arrow greys out
        // and is disabled; onSwipe checks the same enabled flag, so a swipe cannot move forward
        // either.
        if (DateUtils.isInDateRange(currentDate, weekEnd)) {
            layout.nextWeek.setImageResource(R.mipmap.icon_right_grey)
            layout.nextWeek.isEnabled = false
        } else {
            layout.nextWeek.setImageResource(R.mipmap.icon_right_light)
            layout.nextWeek.isEnabled = true
        }

        // The week is queried once only to decide between the chart and the empty placeholder; the
        // per-day values come from separate queries below.
        val bloodPresses = HealthRecordRepository.getInstance().getBloodPresses(currentDate, weekEnd)
        if (bloodPresses.isNullOrEmpty()) {
            layout.bloodPressView.visibility = View.GONE
            layout.chartEmpty.visibility = View.VISIBLE
        } else {
            layout.bloodPressView.visibility = View.VISIBLE
            layout.chartEmpty.visibility = View.GONE
            chartData.clearAll()
            pulseList.clear()
            val calendar = Calendar.getInstance()
            // One chart entry per day of the shown week, zeros for days without records
            for (i in 0..6) {
                // The calendar is reset to the week start on each pass, so i is an offset from the
                // start rather than a running total: with a Monday start, i = 3 gives Thursday.
                calendar.setTime(currentDate)
                calendar.add(Calendar.DAY_OF_WEEK, i)
                val dayIn = calendar.getTime()
                // Passing the same date as both bounds asks for a single day's records.
                val presses = HealthRecordRepository.getInstance().getBloodPresses(dayIn, dayIn)
                if (presses != null && presses.size != 0) {
                    // Several readings on one day are averaged and truncated by toInt, so averages
                    // of 121.7 and 80.4 become 121 and 80.
                    chartData.add(presses.average("shousuoya").toInt(), presses.average("shouzhangya").toInt())
                    pulseList.add(presses.average("maibo").toInt())
                } else {
                    // Zeros keep each chart index aligned with its weekday, so the chart always
                    // has seven points even for days without records.
                    chartData.add(0, 0)
                    pulseList.add(0)
                }
            }

            layout.bloodPressView.setData(chartData, pulseList)
            // The listener is attached again on every non-empty update; it calls updateDate, which
            // replaces the data it draws.
            layout.bloodPressView.setOnRangeBarItemClickListener(object :
                BloodPressView.OnRangeBarItemClickListener {
                override fun onSwipe(toLast: Boolean) {
                    // Clears the selected bar so no highlight carries over to the new week.
                    layout.bloodPressView.setCurrIndex(-1)
                    if (toLast) {
                        updateDate(DateUtils.shiftWeek(currentDate, true))
                    } else {
                        if (layout.nextWeek.isEnabled) {
                            updateDate(DateUtils.shiftWeek(currentDate, false))
                        }
                    }
                }

                override fun onItemClick(idx: Int) {
                    layout.bloodPressView.setCurrIndex(idx)
                }
            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityBloodPressureMainBinding.inflate(layoutInflater)
        setContentView(layout.root)

        layout.closeIcon.setOnClickListener(this)
        layout.export.setOnClickListener(this)
        layout.lastWeek.setOnClickListener(this)
        layout.nextWeek.setOnClickListener(this)
        layout.lyAdd.setOnClickListener(this)
        layout.history.setOnClickListener(this)
        layout.bpHistoryView.setOnClickListener(this)

        // Both calls rebuild the week; refreshHistory also loads the latest reading for the
        // history view.
        updateDate(null)
        refreshHistory()
    }

    // Message codes: 56 add record, 59 open latest record, 62 history, 65 report
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when (message.what) {
            56 -> {
                startActivity(Intent(this, AddBloodPressActivity::class.java))
            }

            // The record forwarded under "bloodpress" is the one stored as "item" in onClick, so
            // AddBloodPressActivity opens it for editing rather than starting a blank entry.
            59 -> {
                startActivity(
                    Intent(this, AddBloodPressActivity::class.java).putExtra(
                        "bloodpress",
                        message.data.getSerializable("item") as BloodPress?
                    )
                )
            }

            62 -> {
                startActivity(Intent(this, HistoryActivity::class.java))
            }

            65 -> {
                startActivity(Intent(this, OutReportActivity::class.java))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDateType(event: RefreshDateTypeEvent? = null) {
        layout.dateBlock.text = DateUtils.formatDateRange(currentDate, weekEnd)
        refreshHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHistory(event: RefreshBloodPressEvent? = null) {
        // Resets to the current week, so a record added or changed elsewhere while an older week
        // is shown moves the view back to today's week.
        updateDate(null)
        lastBloodPress = HealthRecordRepository.getInstance().getLatestBloodPress()
        if (lastBloodPress != null) {
            layout.bpHistoryView.visibility = View.VISIBLE
            layout.emptyHistoryList.visibility = View.GONE
            layout.bpHistoryView.bindPress(lastBloodPress)
        } else {
            layout.bpHistoryView.visibility = View.GONE
            layout.emptyHistoryList.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWeekStart(event: RefreshWeekStartEvent? = null) {
        // A changed week-start setting shifts the week boundaries, so the week is recomputed from
        // today.
        updateDate(null)
    }
}
