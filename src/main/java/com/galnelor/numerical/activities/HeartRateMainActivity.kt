/*
 * Drives a weekly heart-rate screen. It loads records from HealthRecordRepository into a seven-day
 * chart and shows the latest reading, and it sends each add, history or export tap through an
 * interstitial ad before opening the next screen. A tap packs a numeric code and a bundle into a
 * Message for showInterAd, and onInterAdPrepared later reads the same code back to choose the
 * Intent. The selectedDate and weekStart fields are shared by the click handler, the chart swipe
 * callback and the EventBus handlers, and every refresh path ends in refreshDisplay.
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
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.bean.RefreshDateTypeEvent
import com.galnelor.numerical.bean.RefreshHeartRateEvent
import com.galnelor.numerical.bean.RefreshWeekStartEvent
import com.galnelor.numerical.databinding.ActivityHeartRateMainBinding
import com.galnelor.numerical.utils.DateUtils
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.HeartRateView
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Heart rate tracker screen with weekly chart, manual input, history access,
 * and export flows.
 */
class HeartRateMainActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate, so every member that touches the views must run after setContentView.
     */
    private lateinit var layout: ActivityHeartRateMainBinding
    /**
     * Start and end of the shown range, both rewritten by each refreshDisplay call; they stay null
     * until the first one.
     */
    private var selectedDate: Date? = null
    private var weekStart: Date? = null
    /**
     * Most recent record from the repository; it can be null, which hides hrHistoryView so its
     * click cannot send a null item.
     */
    private var latestHeartRate: HeartRate? = null
    /**
     * One chart container reused across refreshes; refreshDisplay resets it before adding the
     * seven daily values.
     */
    private val heartRateWeek: HeartRateView.HeartRateList = HeartRateView.HeartRateList()

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.getAdPosition("hr_home_native"), object : NativeAdCallback {
            override fun onResult(success: Boolean, ad: NativeAd?) {
                // A non-null ad replaces the current one, and the old one is destroyed first so
                // its resources are released.
                if (ad != null) {
                    layout.adFrameLayout.visibility = View.VISIBLE
                    nativeAd?.destroy()
                    nativeAd = ad
                    NativeAdRenderer.renderAd(this@HeartRateMainActivity, layout.adFrameLayout.nativeLayout, nativeAd, true)
                } else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getAdPosition("hr_home_native"), layout.adFrameLayout, false)
                }
                // The frame is hidden whenever success is false, even if a non-null ad was just
                // rendered above.
                if (success) {
                    proceedAfterAd()
                }else layout.adFrameLayout.visibility = View.GONE
            }
            override fun onShow() { layout.adFrameLayout.setContent(PiccoloRelativeLargeView(this@HeartRateMainActivity), false, false, true) }
            // Stops the ad from being shown once the activity is finishing.
            override fun isReady() = !isFinishing
            override fun onDismiss() { layout.adFrameLayout.visibility = View.GONE }
        })
    }

    /**
     * Each code put in Message.what here must match a branch in onInterAdPrepared, or the tap has
     * no effect after the ad.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> onBackClick()
            // Tapping the latest reading opens the add screen with that record, under "item" here
            // and renamed to "heartRate" in onInterAdPrepared.
            R.id.hrHistoryView -> showInterAd(Message().also { it.what = 60; it.data = Bundle().apply { putLong("AD_POSITION", EventIdTable.getAdPosition("add_inter"));
                putString("START_KEY", AddHeartRateActivity::class.java.simpleName); putSerializable("item", latestHeartRate) } })
            R.id.history -> showInterAd(Message().also { it.what = 63; it.data = Bundle().apply { putLong("AD_POSITION", EventIdTable.getAdPosition("history_main_inter")); putString("START_KEY", HeartRateHistoryActivity::class.java.simpleName) } })
            R.id.export -> showInterAd(Message().also { it.what = 66; it.data = Bundle().apply { putLong("AD_POSITION", EventIdTable.getAdPosition("out_main_inter"));
                putString("START_KEY", HeartRateOutActivity::class.java.simpleName) } })
            // Week arrows change the range directly with no ad, moving back or forward from
            // selectedDate.
            R.id.lastWeek -> refreshDisplay(DateUtils.shiftWeek(selectedDate, true))
            R.id.nextWeek -> refreshDisplay(DateUtils.shiftWeek(selectedDate, false))
            R.id.lyAdd -> showInterAd(Message().also { it.what = 57; it.data = Bundle().apply { putLong("AD_POSITION", EventIdTable.getAdPosition("add_inter"));
                putString("START_KEY", AddHeartRateActivity::class.java.simpleName) } })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityHeartRateMainBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.apply {
            close.setOnClickListener(this@HeartRateMainActivity)
            export.setOnClickListener(this@HeartRateMainActivity)
            lastWeek.setOnClickListener(this@HeartRateMainActivity)
            nextWeek.setOnClickListener(this@HeartRateMainActivity)
            lyAdd.setOnClickListener(this@HeartRateMainActivity)
            history.setOnClickListener(this@HeartRateMainActivity)
            hrHistoryView.setOnClickListener(this@HeartRateMainActivity)
        }
        // refreshHistory calls refreshDisplay(null) again, so the chart is built twice on
        // creation.
        refreshDisplay(null)
        refreshHistory()
    }

    override fun onInterAdPrepared(message: Message) {
        super.onInterAdPrepared(message)
        when(message.what) {
            57 -> startActivity(Intent(this@HeartRateMainActivity, AddHeartRateActivity::class.java))
            // Forwards the serialized record from the click bundle; the cast also accepts null.
            60 -> startActivity(Intent(this@HeartRateMainActivity, AddHeartRateActivity::class.java)
                .putExtra("heartRate", message.data.getSerializable("item") as HeartRate?))
            66 -> startActivity(Intent(this@HeartRateMainActivity, HeartRateOutActivity::class.java))
            63 -> startActivity(Intent(this@HeartRateMainActivity, HeartRateHistoryActivity::class.java))
        }
    }

    /** Refreshes the current week display and chart data. */
    fun refreshDisplay(date: Date?) {
        // A null date means the current week, so every caller passing null snaps the view back to
        // today's week.
        selectedDate = date ?: DateUtils.getWeekStart(Date())
        // Despite its name, weekStart holds the end of the range from getWeekEnd and is used as
        // the upper bound everywhere below.
        weekStart = DateUtils.getWeekEnd(selectedDate)
        layout.dateText.text = DateUtils.formatDateRange(selectedDate, weekStart)

        // When isInDateRange reports true for the shown range, the forward arrow is greyed and
        // disabled; right swipes check the same flag.
        if (DateUtils.isInDateRange(selectedDate, weekStart)) {
            layout.nextWeek.setImageResource(R.mipmap.icon_right_grey)
            layout.nextWeek.isEnabled = false
        } else {
            layout.nextWeek.setImageResource(R.mipmap.icon_right_light)
            layout.nextWeek.isEnabled = true
        }

        // Range query used only to decide between the chart and the empty view; the chart values
        // come from per-day queries.
        val records = HealthRecordRepository.getInstance().getHeartRates(selectedDate, weekStart)

        if (records != null && !records.isEmpty()) {
            layout.heartRateView.visibility = View.VISIBLE
            layout.emptyHistory2.visibility = View.GONE
            // Detached copies of the first three records
            val toCopy = ArrayList<HeartRate>()
            records.forEachIndexed { index, rate ->
                if (index < 3) {
                    toCopy.add(HealthRecordRepository.getInstance().realm
                        .copyFromRealm(rate))
                }
            }
            // Reset weekly data container
            heartRateWeek.reset()

            // Calendar for iterating each day
            val cal = Calendar.getInstance()

            // Iterate through the week (7 days)
            for (i in 0..6) {
                // Resets the calendar to selectedDate each pass, so the offset is always counted
                // from the range start and never builds up.
                cal.time = selectedDate
                // Adding i days gives the dates in order: i=0 is selectedDate itself and i=6 is
                // six days later, seven values in all.
                cal.add(Calendar.DAY_OF_WEEK, i)
                val current = cal.time

                // Query heart rate records for the given date only
                val todaysRecords = HealthRecordRepository.getInstance().getHeartRates(current, current)

                // A day with no records is charted as 0 so the seven positions stay lined up with
                // the days.
                if (todaysRecords == null || todaysRecords.size == 0) {
                    heartRateWeek.addValue(0)
                } else {
                    // The Realm average of the "rate" field is truncated, so readings of 70 and 75
                    // average 72.5 and chart as 72.
                    heartRateWeek.addValue(todaysRecords.average("rate").toInt())
                }
            }
            val chartView = layout.heartRateView

            chartView.setData(heartRateWeek)
            chartView.setOnHeartRateItemClickListener(object : HeartRateView.OnHeartRateItemClickListener {
                override fun onSwipe(isLeft: Boolean) {
                    // Any swipe clears the selected point before the range changes.
                    chartView.setCurrIndex(HeartRateView.NO_INDEX)
                    if (isLeft) {
                        refreshDisplay(
                            DateUtils.shiftWeek(
                                selectedDate,
                                true
                            )
                        )
                        return
                    }
                    // A right swipe moves forward only while the arrow is enabled, so swipes obey
                    // the same limit as the button.
                    if (layout.nextWeek.isEnabled) {
                        refreshDisplay(
                            DateUtils.shiftWeek(
                                selectedDate,
                                false
                            ),
                        )
                    }
                }

                override fun onItemSelected(position: Int) {
                    chartView.setCurrIndex(position)
                }
            })
        } else {
            // Only the chart is swapped for emptyHistory2; the date label and arrows above were
            // already updated.
            layout.heartRateView.visibility = View.GONE
            layout.emptyHistory2.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the main thread when EventBus delivers the event; the default null argument lets it
     * also be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    /** Updates labels after the user changes the date display mode. */
    fun refreshDateType(event: RefreshDateTypeEvent? = null) {
        // Reformats the current range first, but refreshHistory(null) then resets the range to the
        // current week.
        layout.dateText.text = DateUtils.formatDateRange(selectedDate, weekStart)
        refreshHistory(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    /** Reloads the latest heart-rate record and week chart. */
    fun refreshHistory(event: RefreshHeartRateEvent? = null) {
        // Always rebuilds the current week, dropping any week the user had moved to.
        refreshDisplay(null)

        latestHeartRate = HealthRecordRepository.getInstance().getLatestHeartRate()
        if (latestHeartRate != null) {
            layout.hrHistoryView.visibility = View.VISIBLE
            layout.emptyHistoryLayout.visibility = View.GONE
            layout.hrHistoryView.bindHeartRate(latestHeartRate)
        } else {
            layout.hrHistoryView.visibility = View.GONE
            layout.emptyHistoryLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    /** Rebuilds the week display from the current week. */
    fun refreshWeekStart(event: RefreshWeekStartEvent? = null) {
        // Ignores the event's contents and rebuilds the current week through the null-date path of
        // refreshDisplay.
        refreshDisplay(null)
    }
}
