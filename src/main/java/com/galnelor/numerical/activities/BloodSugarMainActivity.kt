/*
 * Shows one week of blood sugar readings as a seven-slot chart plus the latest single reading, and
 * routes the add, edit, history and export screens through interstitial ads. refreshDate is the
 * hub: it sets the currentDate/weekStartDate range, toggles the forward button and rebuilds
 * chartData from HealthRecordRepository. Week buttons, swipes, tab clicks and EventBus events all
 * lead into it. Clicks that leave the screen pack a what code and an ad position into a Message
 * for showInterAd, and handleMessage maps the same codes to the activity to start.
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
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.RefreshBloodSugarEvent
import com.galnelor.numerical.bean.RefreshDateTypeEvent
import com.galnelor.numerical.bean.RefreshWeekStartEvent
import com.galnelor.numerical.databinding.ActivityBloodSugarMainBinding
import com.galnelor.numerical.utils.DateUtils
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.BloodSugarView
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class BloodSugarMainActivity :
    CareFragmentActivity(),
    View.OnClickListener {
    private lateinit var binding: ActivityBloodSugarMainBinding
    private val chartData = BloodSugarView.BloodSugarData()
    /**
     * Start of the displayed week; every chart slot and every week shift is computed from it.
     */
    private var currentDate: Date? = null
    /**
     * Holds DateUtils.getWeekEnd(currentDate), the end of the displayed range, paired with
     * currentDate for the label and the queries.
     */
    private var weekStartDate: Date? = null
    /**
     * Starts at -1 so the first setTabType(0) in onCreate sees a change and marks chartType1
     * selected; 0 and 1 are the two chart tabs passed to bloodSugarView.setData.
     */
    private var tabType = -1

    /**
     * Null means the week start DateUtils.getWeekStart gives for now; a given date is used as the
     * range start directly.
     */
    fun refreshDate(specifiedDate: Date?) {
        val date = specifiedDate ?: DateUtils.getWeekStart(Date())
        this.currentDate = date
        weekStartDate = DateUtils.getWeekEnd(date)
        binding.dateBlock.text = DateUtils.formatDateRange(currentDate, weekStartDate)
        // While DateUtils.isInDateRange holds for the range, the forward button is greyed and
        // disabled, which also blocks the matching swipe in onSwipe.
        if (DateUtils.isInDateRange(currentDate, weekStartDate)) {
            binding.nextWeekButton.setImageResource(R.mipmap.icon_right_grey)
            binding.nextWeekButton.isEnabled = false
        } else {
            binding.nextWeekButton.setImageResource(R.mipmap.icon_right_light)
            binding.nextWeekButton.isEnabled = true
        }
        val bloodSugars =
            HealthRecordRepository.getInstance().getBloodSugars(this.currentDate, this.weekStartDate)
        // For an empty range only the empty placeholder shows, and the early return leaves
        // chartData and the click listener from the last filled week untouched.
        if (bloodSugars.isNullOrEmpty()) {
            binding.bloodSugarView.visibility = View.GONE
            binding.chartTypeLayout.visibility = View.GONE
            binding.chartEmpty.visibility = View.VISIBLE
            return
        }
        binding.bloodSugarView.visibility = View.VISIBLE
        binding.chartTypeLayout.visibility = View.VISIBLE
        binding.chartEmpty.visibility = View.GONE
        // Cleared first so each refresh adds exactly seven records instead of appending to the
        // previous week's.
        chartData.reset()
        // 逐日填充本周的血糖数据
        val calendar = Calendar.getInstance()
        for (i in 0 until 7) {
            // Reset to the start on each pass so add(i) offsets from currentDate, not from the
            // previous day: i = 3 gives the start plus three days.
            calendar.time = this.currentDate;
            calendar.add(Calendar.DAY_OF_WEEK, i)
            val targetDate: Date = calendar.time
            val daySugars =
                HealthRecordRepository.getInstance().getBloodSugars(targetDate, targetDate)
            // A day with no readings still adds a zero record, so the chart keeps one slot per
            // day, in order.
            if (daySugars == null || daySugars.size == 0) {
                chartData.addRecord(0.0, 0, 0)
            } else {
                // Per-day averages. Readings of 5.5 and 6.0 on one day chart as 5.75.
                val sugarRate_1 = daySugars.average("sugarRate1")
                // toInt drops the fraction, so an average of 2.5 is charted as 2.
                val sugarRate_2 = daySugars.average("sugarRate2").toInt()
                chartData.addRecord(sugarRate_1, sugarRate_2, 0)
            }
        }
        binding.bloodSugarView.setData(chartData, tabType)
        // Registered again on every non-empty refresh, replacing the previous listener.
        binding.bloodSugarView.setOnBloodSugarItemClickListener(object :
            BloodSugarView.OnBloodSugarItemClickListener {
            override fun onSwipe(next: Boolean) {
                // Clears the highlighted day before the week changes so no stale index carries
                // over.
                binding.bloodSugarView.setCurrIndex(-1)
                if (next) {
                    // next = true uses the same shift flag as the lastWeek button.
                    refreshDate(DateUtils.shiftWeek(this@BloodSugarMainActivity.currentDate, true))
                } else {
                    // The other direction matches the nextWeek button and runs only while that
                    // button is enabled, so swipes stop where the button does.
                    if (binding.nextWeekButton.isEnabled) {
                        refreshDate(DateUtils.shiftWeek(this@BloodSugarMainActivity.currentDate, false))
                    }
                }
            }

            // Only highlights the tapped day; no data is reloaded.
            override fun onItemClick(index: Int) {
                binding.bloodSugarView.setCurrIndex(index)
            }

        })
    }

    /**
     * Loads the bs_home_native slot into nativeFrameLayout and holds at most one NativeAd at a
     * time.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.getPosition("bs_home_native"), object : NativeAdCallback {
            override fun onResult(success: Boolean, FBNativeAd: NativeAd?) {
                if (FBNativeAd != null) {
                    binding.nativeFrameLayout.visibility = View.VISIBLE
                    // The previously held ad is destroyed before its reference is overwritten,
                    // because it cannot be reached from here afterwards.
                    nativeAd?.destroy()
                    nativeAd = FBNativeAd
                    NativeAdRenderer.renderAd(this@BloodSugarMainActivity, binding.nativeFrameLayout.getNativeLayout(), nativeAd, true)
                } else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getPosition("bs_home_native"), binding.nativeFrameLayout, false)
                }

                // success is checked apart from the null test: a failure hides the frame even when
                // an ad object arrived, while success calls reloadBloodSugar.
                if (success) {
                    reloadBloodSugar()
                } else {
                    binding.nativeFrameLayout.visibility = View.GONE
                }
            }

            override fun onShow() {
                val largeView = PiccoloRelativeLargeView(this@BloodSugarMainActivity)
                binding.nativeFrameLayout.setContent(largeView, false, false, true)
            }

            // Reports not ready once the activity is finishing.
            override fun isReady(): Boolean {
                return !isFinishing
            }

            override fun onDismiss() {
                binding.nativeFrameLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Leaving actions don't start activities here; each packs a what code, an AD_POSITION and a
     * START_KEY into a Message for showInterAd.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.close -> goBack()
            R.id.history -> {
                val message = Message()
                message.what = 64
                val data = Bundle()
                data.putLong(
                    "AD_POSITION",
                    EventIdTable.getPosition("history_main_inter")
                )
                data.putString("START_KEY", BloodSugarHistoryActivity::class.java.simpleName)
                message.data = data
                showInterAd(message)
            }

            R.id.bsHistoryView -> {
                val message = Message()
                message.what = 61
                val data = Bundle()
                data.putLong("AD_POSITION", EventIdTable.getPosition("add_inter"))
                data.putString("START_KEY", AddBloodSugarActivity::class.java.simpleName)
                // Sends the latest reading loaded by refreshHistory; it is null when no reading
                // exists.
                data.putSerializable("item", bloodSugar)
                message.data = data
                showInterAd(message)
            }

            R.id.export -> {
                val message = Message()
                message.what = 67
                val data = Bundle()
                data.putLong(
                    "AD_POSITION",
                    EventIdTable.getPosition("out_main_inter")
                )
                data.putString("START_KEY", BloodSugarOutActivity::class.java.simpleName)
                message.data = data
                showInterAd(message)
            }

            // shiftWeek(true) here is the same shift a swipe with next = true performs.
            R.id.lastWeek -> {
                refreshDate(DateUtils.shiftWeek(this@BloodSugarMainActivity.currentDate, true))
            }

            R.id.nextWeek -> {
                refreshDate(DateUtils.shiftWeek(this@BloodSugarMainActivity.currentDate, false))
            }

            R.id.lyAdd -> {
                val message = Message()
                message.what = 58
                val data = Bundle()
                data.putLong("AD_POSITION", EventIdTable.getPosition("add_inter"))
                data.putString("START_KEY", AddBloodSugarActivity::class.java.simpleName)
                message.data = data
                showInterAd(message)
            }

            // Changing the chart tab also returns the chart to the current week, since refreshDate
            // gets null.
            R.id.chartType1 -> {
                setTabType(0)
                refreshDate(null)
            }

            R.id.chartType2 -> {
                setTabType(1)
                refreshDate(null)
            }
        }
    }

    /**
     * Latest reading from refreshHistory; null shows the empty history layout.
     */
    private var bloodSugar: BloodSugar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the listeners and refreshDate, which all use it.
        binding = ActivityBloodSugarMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener(this)
        binding.exportButton.setOnClickListener(this)
        binding.lastWeekButton.setOnClickListener(this)
        binding.nextWeekButton.setOnClickListener(this)
        binding.historyButton.setOnClickListener(this)
        binding.historyLayout.setOnClickListener(this)
        binding.chartType1.setOnClickListener(this)
        binding.chartType2.setOnClickListener(this)
        binding.bsHistoryView.setOnClickListener(this)
        // The tab is set before the first refreshDate because setData reads tabType.
        setTabType(0)
        refreshDate(null)
        // refreshHistory runs refreshDate(null) again and then loads the latest reading.
        refreshHistory()
    }

    /**
     * Codes must match the what values set in onClick; 61 forwards the stored item under the
     * bloodSugar extra, possibly null.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            58 -> {
                this.startActivity(Intent(this, AddBloodSugarActivity::class.java))
            }

            64 -> {
                this.startActivity(Intent(this, BloodSugarHistoryActivity::class.java))
            }

            67 -> {
                this.startActivity(Intent(this, BloodSugarOutActivity::class.java))
            }

            61 -> {
                this.startActivity(
                    Intent(this, AddBloodSugarActivity::class.java)
                        .putExtra("bloodSugar", msg.data.getSerializable("item") as BloodSugar?)
                )
            }
        }
    }

    fun setTabType(type: Int) {
        // Does nothing when the tab is unchanged; the two selected flags stay mutually exclusive.
        if (tabType != type) {
            tabType = type
            binding.chartType1.isSelected = tabType == 0
            binding.chartType2.isSelected = tabType == 1
        }
    }

    /**
     * Main-thread delivery lets these handlers touch views, and the null default lets them be
     * called directly, as onCreate does with refreshHistory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDateType(event: RefreshDateTypeEvent? = null) {
        // Reformats the label for the shown range, then refreshHistory resets to the current week.
        binding.dateBlock.text = DateUtils.formatDateRange(currentDate, weekStartDate)
        refreshHistory()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHistory(event: RefreshBloodSugarEvent? = null) {
        // Any saved change moves the chart back to the current week before the latest reading is
        // fetched.
        refreshDate(null)
        bloodSugar = HealthRecordRepository.getInstance().getLatestBloodSugar()

        bloodSugar?.let {
            binding.bsHistoryView.visibility = View.VISIBLE
            binding.emptyHistoryLayout.visibility = View.GONE
            binding.bsHistoryView.bindSugar(it)
        } ?: kotlin.run {
            binding.bsHistoryView.visibility = View.GONE
            binding.emptyHistoryLayout.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWeekStart(event: RefreshWeekStartEvent? = null) {
        // Recomputes the range from DateUtils.getWeekStart applied to now.
        refreshDate(null)
    }

}
