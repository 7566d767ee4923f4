/*
 * Shows a month calendar of blood pressure records that switches to a week view listing the chosen
 * day's readings. onCreate marks the days that have records, scrolls the month calendar to the
 * current day and attaches primarySelectListener. Picking a day there runs updateDate, which swaps
 * to the week panel, works out the week range and calls applySelectedDay to sync the week calendar
 * and load that day's list. Picking a day in the week calendar follows the same path but leaves
 * the panels and week scroll alone. Adding or opening a record posts a Message that handleMessage
 * turns into an AddBloodPressActivity launch, and EventBus events redraw marks, dates, times and
 * week start.
 */
package com.galnelor.numerical.activities

import com.haibin.calendarview.Calendar as CalendarDay
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.adapter.BloodPressAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.VerticalMonthRecyclerView
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.bean.RefreshDateTypeEvent
import com.galnelor.numerical.bean.RefreshTimeTypeEvent
import com.galnelor.numerical.bean.RefreshWeekStartEvent
import com.galnelor.numerical.databinding.ActivityCalendarBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.DateUtils
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarActivity: CareFragmentActivity(), CalendarView.OnVerticalItemInitializeListener, View.OnClickListener {
    /**
     * Assigned in onCreate, so any listener or subscriber that touches it must run after that.
     */
    lateinit var binding: ActivityCalendarBinding

    /**
     * The last day shown in the week panel; refresh reloads it and the add action passes it on,
     * and it stays null until a day is picked.
     */
    var selectedCalendar: CalendarDay? = null
    /**
     * Holds unmanaged copies made with copyFromRealm, and the same instance backs both the adapter
     * and the item click lookup.
     */
    var bloodPressList: MutableList<BloodPress>? = null
    var bloodPressAdapter: BloodPressAdapter? = null
    /**
     * Set on a list tap and read by handleMessage when it handles code 59.
     */
    var selectedBloodPress: BloodPress? = null

    var selectedDate: Date? = null  // Start of week
    var anchorDate: Date? = null    // End of week

    /**
     * Attached to the month calendar; the true flag makes updateDate switch panels, log the entry
     * event and scroll the week calendar.
     */
    var primarySelectListener: CalendarView.OnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: CalendarDay) {

        }

        override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
            updateDate(calendar, true)
        }
    }

    /**
     * Attached to the week calendar in applySelectedDay; the false flag keeps the current panels
     * and scroll position.
     */
    var secondarySelectListener: CalendarView.OnCalendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: CalendarDay) {
        }

        override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
            updateDate(calendar, false)
        }
    }

    fun updateDate(calendar: CalendarDay, isPrimary: Boolean ) {

        if (isPrimary) {
            binding.monthView.setVisibility(View.GONE)
            binding.weekView.setVisibility(View.VISIBLE)
            if (AppState.getInstance().isInstallDay()) {
                AnalyticsLogger.Companion.logEvent("new_enter_day")
            } else {
                AnalyticsLogger.Companion.logEvent("enter_day")
            }
        }

        // The range is kept in fields so refreshDateType can reformat it later without a selected
        // day being passed in.
        selectedDate = DateUtils.getWeekStart(Date(calendar.timeInMillis))
        anchorDate = DateUtils.getWeekEnd(selectedDate)
        binding.dateBlock.setText(DateUtils.formatDateRange(selectedDate, anchorDate))
        applySelectedDay(calendar, isPrimary)
    }


    @SuppressLint("SetTextI18n")
    override fun onVerticalItemInitialize(
        holder: VerticalMonthRecyclerView.VerticalMonthViewHolder,
        position: Int,
        year: Int,
        month: Int
    ) {
        // The lookup result is checked for null, so an item layout without this view is left
        // unlabelled.
        val monthView = holder.itemView.findViewById<TextView>(R.id.current_month_view)
        if (monthView != null) {
            // A value of 0 puts the year before the month, and any other value puts the month
            // first.
            if (AppPreferences.getInstance().getInt("spDateType") == 0) {
                monthView.setText(year.toString() + "/" + month)
            } else{
                monthView.setText(month.toString() + "/" + year)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun applySelectedDay(calendar: CalendarDay, isPrimary:Boolean ) {
        selectedCalendar = calendar
        
        // Read on every call, so the week calendar follows the stored setting: 0 starts weeks on
        // Sunday and any other value on Monday.
        val WeekStart = AppPreferences.getInstance().getInt("spWeekStart")
        if (WeekStart == 0){
            binding.weekCalendar.setWeekStarWithSun()
        }else{
            binding.weekCalendar.setWeekStarWithMon()
        }
        // A pick made in the week calendar is already on screen there, so only month picks scroll
        // it to the day.
        if (isPrimary){
            binding.weekCalendar.scrollToCalendar(
                calendar.year,
                calendar.month,
                calendar.day,
                true
            )
        }
        binding.weekCalendar.setOnCalendarSelectListener(secondarySelectListener)
        binding.month.setText(getString(HealthUtils.getMonthStringId(calendar.month)))


        // Clearing first matters: if the new day has no records, bloodPressList keeps its old
        // instance, now empty, so the size check below shows the empty view instead of the
        // previous day's rows.
        if (bloodPressList != null) {
            bloodPressList!!.clear()
        }
        // Both bounds come from the same selected day, so the query covers just that day.
        val datas =
            HealthRecordRepository.getInstance().
            getBloodPresses(Date(calendar.timeInMillis), Date(calendar.timeInMillis))
        if (datas != null) {
            if (!datas.isEmpty()) {
                bloodPressList = HealthRecordRepository.getInstance()
                    .realm.copyFromRealm(datas!!)
            }
        }
        if (bloodPressList == null || bloodPressList!!.size == 0) {
            binding.dataView.setVisibility(View.GONE)
            binding.emptyView.setVisibility(View.VISIBLE)
            return
        }
        binding.emptyView.setVisibility(View.GONE)
        binding.dataView.setVisibility(View.VISIBLE)
        // A new adapter is built on every call over the current list instance.
        bloodPressAdapter = BloodPressAdapter(this, bloodPressList!!)
        binding.listview.setAdapter(bloodPressAdapter)
        // The click position indexes bloodPressList directly, which holds because that same list
        // was handed to the adapter.
        binding.listview.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            selectedBloodPress = bloodPressList!![position]
            var msg = Message()
            // 59 is the code handleMessage matches to open the tapped record for editing.
            msg.what = 59
            var data = Bundle()
            data.putLong("AD_POSITION", EventIdTable.Companion.getId("add_inter"))
            data.putString("START_KEY", AddBloodPressActivity::class.java.simpleName)
            msg.setData(data)
            sendMessage(msg)
        })
    }

    /**
     * Requests a native ad for the history_native slot and places it in nativeFrameLayout.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this,
            EventIdTable.Companion.getId("history_native"), object : NativeAdCallback {
                override fun onShow() {
                    // The large layout is only set while the frame is hidden, so repeated onShow
                    // calls do not rebuild it.
                    if (binding.nativeFrameLayout.getVisibility() != View.VISIBLE) {
                        binding.nativeFrameLayout.setContent(
                            PiccoloRelativeLargeView(this@CalendarActivity),
                            false,
                            false,
                            true
                        )
                    }
                }

                override fun isReady(): Boolean {
                    // Reports not ready once the activity is finishing.
                    return !isFinishing
                }

                override fun onResult(
                    isResult: Boolean,
                    nativeAd: NativeAd?
                ) {
                    if (nativeAd != null) {
                        binding.nativeFrameLayout.setVisibility(View.VISIBLE)
                        // The previously held ad is destroyed before the new one is stored, so the
                        // activity keeps one ad at a time.
                        if (this@CalendarActivity.nativeAd != null) {
                            this@CalendarActivity.nativeAd!!.destroy()
                        }
                        this@CalendarActivity.nativeAd = nativeAd
                        NativeAdRenderer.renderAd(
                            this@CalendarActivity,
                            binding.nativeFrameLayout.getNativeLayout(),
                            this@CalendarActivity.nativeAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.Companion.getId("history_native"),
                            binding.nativeFrameLayout,
                            false
                        )
                    }
                    // When isResult is false the frame is hidden even if an ad was just rendered
                    // above.
                    if (isResult) {
                        showAdContent()
                    } else {
                        binding.nativeFrameLayout.setVisibility(View.GONE)
                    }
                }

                override fun onDismiss() {
                    binding.nativeFrameLayout.setVisibility(View.GONE)
                }
            })

    }

    /**
     * Marks every day that has at least one record in both calendars, or clears all marks when
     * there are none.
     */
    fun loadSchemeDates() {
        val datas =
            HealthRecordRepository.getInstance().
            getBloodPresses(null, null)
        // Null and empty results both clear marks, so days whose records were deleted lose their
        // dots.
        if (datas == null) {
            binding.monthCalendar.clearSchemeDate()
            binding.weekCalendar.clearSchemeDate()
            return
        }
        if (datas.size == 0) {
            binding.monthCalendar.clearSchemeDate()
            binding.weekCalendar.clearSchemeDate()
            return
        }

        // Passing null for both bounds fetches every record, copied out of Realm before it is
        // read.
        val list =  HealthRecordRepository.getInstance().realm.copyFromRealm(datas!!)
        val events = HashMap<String, CalendarDay>()
        for (bloodPress:BloodPress in list) {
            val calendar = Calendar.getInstance()
            calendar.setTime(Date(bloodPress.getDateTime()))
            val schemeDay =
                CalendarDay()
            schemeDay.year = calendar.get(Calendar.YEAR)
            // java.util.Calendar months start at 0, so a January reading gives MONTH 0 and is
            // stored as 1.
            schemeDay.month = calendar.get(Calendar.MONTH) + 1
            schemeDay.day = calendar.get(Calendar.DATE)
            // Keyed by the day's string form, so three readings on one day collapse into a single
            // mark.
            events[schemeDay.toString()] = schemeDay
        }
        // The same map is given to both calendars so their marks stay in step.
        binding.monthCalendar.setSchemeDate(events)
        binding.weekCalendar.setSchemeDate(events)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalendarBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        if (AppState.getInstance().isInstallDay()) {
            AnalyticsLogger.Companion.logEvent("new_tab_calendar")
        } else {
            AnalyticsLogger.Companion.logEvent("tab_calendar")
        }

        binding.monthCalendarFinish.setOnClickListener(this)
        binding.finish.setOnClickListener(this)
        binding.lastWeek.setOnClickListener(this)
        binding.nextWeek.setOnClickListener(this)
        binding.lyAdd.setOnClickListener(this)
        binding.lyAdd1.setOnClickListener(this)
        // Same rule as in applySelectedDay: 0 is Sunday, anything else Monday.
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0){
            binding.monthCalendar.setWeekStarWithSun()
        }else{
            binding.monthCalendar.setWeekStarWithMon()
        }
        // Marks are loaded before the listener is attached, and the month calendar is scrolled to
        // the current day.
        loadSchemeDates()
        binding.monthCalendar.scrollToCurrent()
        binding.monthCalendar.setOnCalendarSelectListener(primarySelectListener)
        binding.monthCalendar.setOnVerticalItemInitialize(this)
    }


    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Code 59 comes from a list tap and opens the record held in selectedBloodPress.
        if (msg.what == 59) {
            var bloodPressIntent = Intent(this@CalendarActivity, AddBloodPressActivity::class.java)
            // This putExtra overload needs BloodPress to be Parcelable or Serializable.
            bloodPressIntent.putExtra("bloodpress", selectedBloodPress)
            startActivity(bloodPressIntent)
        }
        if (msg.what == 56) {
            var addBloodPressIntent = Intent(this@CalendarActivity, AddBloodPressActivity::class.java)
            // Carries selectedCalendar, which is null if no day has been picked yet.
            addBloodPressIntent.putExtra("selectDay", selectedCalendar)
            startActivity(addBloodPressIntent)
        }

    }

    /**
     * The default null argument lets refreshWeekStart call this directly; false is passed so the
     * week calendar is not scrolled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshBloodPressEvent? = null) {
        loadSchemeDates()
        binding.monthCalendar.update()
        if (selectedCalendar != null) {
            applySelectedDay(
                selectedCalendar!!, false
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDateType(event: RefreshDateTypeEvent? = null) {
        // Both ends are null until a day has been picked.
        binding.dateBlock.setText(DateUtils.formatDateRange(selectedDate, anchorDate))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTimeType(event: RefreshTimeTypeEvent? = null) {
        // Nothing is done until a day with records has created an adapter.
        if (bloodPressAdapter != null) {
            bloodPressAdapter!!.refreshTimeFormat()
            bloodPressAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Applies the stored week start to both calendars, then reloads marks and the selected day's
     * list through refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWeekStart(event: RefreshWeekStartEvent? = null) {
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0){
            binding.monthCalendar.setWeekStarWithSun()
        }else{
            binding.monthCalendar.setWeekStarWithMon()
        }
        if (AppPreferences.getInstance().getInt("spWeekStart") == 0){
            binding.weekCalendar.setWeekStarWithSun()
        }else{
            binding.weekCalendar.setWeekStarWithMon()
        }
        refresh()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.finish -> {
                // Returns from the week panel to the month panel without clearing the selection.
                binding.monthView.setVisibility(View.VISIBLE)
                binding.weekView.setVisibility(View.GONE)
            }
            R.id.monthCalendarFinish -> {
                onBackClick()
            }
            R.id.lastWeek -> {
                binding.weekCalendar.scrollToPre()
            }

            R.id.nextWeek -> {
                binding.weekCalendar.scrollToNext()
            }

            R.id.lyAdd,
            R.id.lyAdd1 -> {
                var msg = Message()
                msg.what = 56
                var data = Bundle()
                data.putLong("AD_POSITION", EventIdTable.Companion.getId("add_inter"))
                data.putString("START_KEY", AddBloodPressActivity::class.java.simpleName)
                msg.setData(data)

                sendMessage(msg)
            }
        }
    }

}
