/*
 * Creates or edits one heart-rate record. A wheel picks the rate from 0 to 250, four rows of
 * toggle views pick an option index for mood, activity, caffeine and medicine, and the date and
 * time fields open pickers. onCreate decides between a new record and an edit from the "heartRate"
 * extra, builds the date and time formats from the spDateType and spTimeType preferences, and
 * fills the views from the record. Save and delete write through HealthRecordRepository, post a
 * RefreshHeartRateEvent and pass a Message to sendAdMessage; onAdRewardMessage handles the same
 * what codes (69 and 76) by opening the report or closing the page. The heartRate field is shared
 * by every handler and must be assigned in onCreate before any listener runs.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.bean.RefreshHeartRateEvent
import com.galnelor.numerical.databinding.ActivityAddHeartRateBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import com.haibin.calendarview.Calendar as CalendarDay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Listens for its own button clicks and for wheel changes; only the selection callback of the
 * wheel listener does any work.
 */
class AddHeartRateActivity : CareFragmentActivity(), View.OnClickListener,
    OnWheelChangedListener {
    /**
     * Record being shown. It is null only until onCreate assigns it, and the handlers dereference
     * it with !!, so they depend on onCreate having run first.
     */
    var heartRate: HeartRate? = null
    /**
     * Set to true when no "heartRate" extra was passed, false when an existing record is edited.
     */
    var isNewRecord: Boolean = true

    private lateinit var layout: ActivityAddHeartRateBinding

    /**
     * Each background list lines up with the icon list below it. Position i in both lists stands
     * for option value i stored in the record, and -1 in the record means no option is chosen.
     */
    lateinit var moodBgs: ArrayList<LinearLayout>
    lateinit var moodIcons: ArrayList<ImageView>
    lateinit var activityBgs: ArrayList<LinearLayout>
    lateinit var activityIcons: ArrayList<ImageView>
    lateinit var caffeineBgs: ArrayList<LinearLayout>
    lateinit var caffeineIcons: ArrayList<ImageView>
    lateinit var medicineBgs: ArrayList<LinearLayout>
    lateinit var medicineIcons: ArrayList<ImageView>

    /**
     * Used both to write the date text and to parse it back, so the text and the pattern must stay
     * in the same form. onCreate replaces it with a day-first pattern when spDateType is 1.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    /**
     * onCreate switches this to an hh pattern in 12-hour mode (spTimeType 1); the pattern has a
     * space after the colon, as the displayed text does.
     */
    @SuppressLint("SimpleDateFormat")
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    /**
     * Parses the date text and the time text joined by one space when saving. onCreate rebuilds it
     * so its date order and hour style match dateFormat and timeFormat.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)

    /**
     * Filled in onCreate with 0..250, so each entry equals its own position.
     */
    private val rateValues = mutableListOf<Int>()

    /**
     * Required by OnWheelChangedListener; only onWheelSelected acts on wheel events.
     */
    override fun onWheelLoopFinished(view: WheelView?) {
    }

    override fun onWheelScrolled(view: WheelView?, offset: Int) {
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
    }

    /**
     * The wheel position is used as an index into rateValues. Because every entry equals its
     * position, position 72 gives a rate of 72. Views with other ids are ignored.
     */
    override fun onWheelSelected(view: WheelView?, position: Int) {
        if (view != null) {
            when (view.id) {
                R.id.wheel_heart_rate -> {
                    heartRate!!.rate = rateValues[position]
                }
            }
        }
    }

    /**
     * On a press outside the focused edit text the keyboard is hidden; the event is still passed
     * to super so normal touch handling goes on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && HealthUtils.isTouchOutsideEditText(currentFocus, ev)) {
            hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)

    }

    /**
     * Toggles the mood choice. If mood is 1 and option 1 is tapped, mood becomes -1 (cleared);
     * tapping option 2 instead sets mood to 2. Only section 0 is redrawn afterwards.
     */
    fun onMoodClick(i: Int, view: View?) {
        if (heartRate?.mood == i) {
            heartRate?.mood = -1
        } else {
            heartRate?.mood = i
        }
        refreshSelections(0)
    }

    /**
     * Same toggle rule as onMoodClick, applied to activity and redrawing section 1.
     */
    fun onActivityClick(i: Int, view: View?) {
        if (heartRate?.activity == i) {
            heartRate?.activity = -1
        } else {
            heartRate?.activity = i
        }
        refreshSelections(1)
    }

    /**
     * Same toggle rule, applied to caffeine and redrawing section 2.
     */
    fun onCaffeineClick(i: Int, view: View?) {
        if (heartRate?.caffeine == i) {
            heartRate?.caffeine = -1
        } else {
            heartRate?.caffeine = i
        }
        refreshSelections(2)
    }

    /**
     * Same toggle rule, applied to medicine and redrawing section 3.
     */
    fun onMedicineClick(i: Int, view: View?) {
        if (heartRate?.medicine == i) {
            heartRate?.medicine = -1
        } else {
            heartRate?.medicine = i
        }
        refreshSelections(3)
    }

    /**
     * Marks as selected only the background and icon whose index equals the stored value. A stored
     * -1 matches no index, so every view in the section is cleared. Section numbers 0–3 follow the
     * order used by the click handlers; any other number changes nothing.
     */
    private fun refreshSelections(sectionIndex: Int) {
        when (sectionIndex) {
            0 -> {
                moodBgs.forEachIndexed { index, _moodBg ->
                    _moodBg.isSelected = heartRate?.mood == index
                }
                moodIcons.forEachIndexed { index, moodIcon ->
                    moodIcon.isSelected = heartRate?.mood == index
                }
            }
            1 -> {
                activityBgs.forEachIndexed { index, _activityBg ->
                    _activityBg.isSelected = heartRate?.activity == index
                }
                activityIcons.forEachIndexed { index, activityIcon ->
                    activityIcon.isSelected = heartRate?.activity == index
                }
            }
            2 -> {
                caffeineBgs.forEachIndexed { index, caffeineBg ->
                    caffeineBg.isSelected = heartRate?.caffeine == index
                }
                caffeineIcons.forEachIndexed { index, caffeineIcon ->
                    caffeineIcon.isSelected = heartRate?.caffeine == index
                }
            }
            3 -> {
                medicineBgs.forEachIndexed { index, medicineBg ->
                    medicineBg.isSelected = heartRate?.medicine == index
                }
                medicineIcons.forEachIndexed { index, medicineIcon ->
                    medicineIcon.isSelected = heartRate?.medicine == index
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> closeAfterAd()
            // Both save buttons run the same code; onCreate shows save1 for a new record and save
            // for an edit.
            R.id.save, R.id.save1 ->
                try {
                    // In 12-hour mode the morning and afternoon labels are stripped, so only the
                    // bare clock text is parsed. The labels are passed as regular expressions.
                    var timeStr = layout.time.text.toString()
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        timeStr = timeStr.replace(Regex(HealthUtils.getMorningLabel()), "")
                        timeStr = timeStr.replace(Regex(HealthUtils.getAfternoonLabel()), "")
                    }
                    val dateTimeStr = layout.date.text.toString() + " " + timeStr
                    // If parsing fails, a ParseException jumps to the empty catch below. Nothing
                    // is saved and no message is sent, so the page stays open.
                    val date = dateTimeFormat.parse(dateTimeStr)
                    heartRate!!.dateTime = date?.time ?: 0
                    // The 12-hour text parses as a morning time; the afternoon label moves it to
                    // the afternoon half of the day.
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1 && date != null) {
                        heartRate!!.dateTime = HealthUtils.applyPeriodLabel(layout.time.text.toString(), date).time
                    }
                    // A nativeId of 0 means the record has never had one; it is assigned once, so
                    // later saves of the same record keep it.
                    if (heartRate!!.nativeId == 0L) {
                        heartRate!!.nativeId = HealthUtils.getJitteredTimestamp()
                    }
                    // The current user's ids are copied onto the record on every save, which
                    // overwrites any ids it already had.
                    val user = HealthRecordRepository.getInstance().getCurrentUser()
                    heartRate!!.userId = user.userId
                    heartRate!!.localId = user.localId
                    heartRate!!.remark = layout.remark.text.toString()
                    HealthRecordRepository.getInstance().saveHeartRate(heartRate)
                    // Posted after the write, so any subscriber that reloads heart rates sees the
                    // saved record.
                    EventBus.getDefault().post(RefreshHeartRateEvent())
                    // The bundle carries the saved record under "item". The what-69 case in
                    // onAdRewardMessage reads it back to open HeartRateReportActivity.
                    var message = Message()
                    message.what = 69
                    val bundle = Bundle()
                    bundle.putLong("AD_POSITION", EventIdTable.getId("add_edit_success_inter"))
                    bundle.putString("START_KEY", HeartRateReportActivity::class.java.getSimpleName())
                    bundle.putSerializable("item", heartRate)
                    message.setData(bundle)
                    sendAdMessage(message)
                } catch (e: ParseException) {
                }
            // The picker opens on the date currently shown. That text is parsed with dateFormat,
            // the same format onCreate used to write it; a text that does not parse means no
            // picker opens.
            R.id.date -> {
                hideKeyboard()
                try {
                    val calendar = Calendar.getInstance()
                    val date = dateFormat.parse(layout.date.text.toString())
                    calendar.time = date!!
                    PickerDialogs.showDatePicker(this, calendar, object : PickerDialogs.PickerListener {
                        override fun onOptionsSelect(options1: String?, options2: String?, view: View) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onTimeSelect(date: Date, view: View?) {
                            layout.date.text = dateFormat.format(date)
                        }
                    })
                } catch (e: ParseException) {
                }
            }
            // The current time text is turned into a Calendar to seed the picker. The labels are
            // stripped first, and in 12-hour mode applyPeriodLabel is applied to the parsed time
            // using the original text.
            R.id.time -> try {
                hideKeyboard()
                var time1 = layout.time.text.toString()
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    time1 = time1.replace(Regex(HealthUtils.getMorningLabel()), "")
                    time1 = time1.replace(Regex(HealthUtils.getAfternoonLabel()), "")
                }
                val calendar = Calendar.getInstance()
                val date = timeFormat.parse(time1)
                calendar.time = date
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    calendar.time = HealthUtils.applyPeriodLabel(layout.time.text.toString(), date)
                    // In 12-hour mode the AM/PM picker returns the hour and the period as two
                    // strings through onOptionsSelect, not onTimeSelect.
                    PickerDialogs.showAmPmTimePicker(this, calendar, object : PickerDialogs.PickerListener {
                        override fun onTimeSelect(pDate: Date?, pView: View?) {
                        }

                        override fun onOptionsSelect(hour: String?, ap: String?, v: View?) {
                            try {
                                // The hour string is parsed and re-formatted so it matches
                                // timeFormat, then the period string is appended. This gives the
                                // same form that onCreate writes and that save strips again.
                                layout.time.text = timeFormat.format(timeFormat.parse(hour)) + ap
                            } catch (e: ParseException) {
                            }
                        }
                    })
                } else {
                    // The 24-hour picker returns a Date through onTimeSelect, which is formatted
                    // with timeFormat.
                    PickerDialogs.showHourMinutePicker(this, calendar, object : PickerDialogs.PickerListener {
                        override fun onOptionsSelect(pOptions1: String?, pOptions2: String?, pView: View?) {
                        }

                        override fun onTimeSelect(pDate: Date, pView: View?) {
                            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                                layout.time.text =
                                    timeFormat.format(pDate) + HealthUtils.getPeriodLabel(pDate)
                            } else {
                                layout.time.text = timeFormat.format(pDate)
                            }
                        }
                    })
                }
            } catch (e: Exception) {
            }
            // A record with uploaded == 0 is removed outright. Any other record stays in the store
            // with deleted set to 1 and is saved again.
            R.id.delete -> {
                if (heartRate!!.uploaded == 0) {
                    HealthRecordRepository.getInstance().deleteHeartRate(heartRate)
                } else {
                    heartRate!!.deleted = 1
                    HealthRecordRepository.getInstance().saveHeartRate(heartRate)
                }
                EventBus.getDefault().post(RefreshHeartRateEvent())
                var message = Message()
                // The what-76 case in onAdRewardMessage shows a success toast and closes the page.
                message.what = 76
                val bundle = Bundle()
                bundle.putLong(
                    "AD_POSITION",
                    EventIdTable.getId("back_inter")
                )
                bundle.putString(
                    "START_KEY",
                    "onBackKeyDown"
                )
                message.setData(bundle)
                sendAdMessage(message)
            }
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the keyboard using the focused
     * view's window token.
     */
    private fun hideKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityAddHeartRateBinding.inflate(layoutInflater)
        setContentView(layout.root)
        // Heading label for the rate wheel: the heart-rate string followed by a colon.
        layout.wheelTitle.text = this.getString(R.string.heart_rate) + ":"

        // Mood has three options (index 0..2); activity, caffeine and medicine have two (index
        // 0..1).
        moodBgs = arrayListOf(layout.mood1, layout.mood2, layout.mood3)
        moodIcons = arrayListOf(layout.moodIcon1, layout.moodIcon2, layout.moodIcon3)

        activityBgs = arrayListOf(layout.activity1, layout.activity2)
        activityIcons = arrayListOf(layout.activityIcon1, layout.activityIcon2)

        caffeineBgs = arrayListOf(layout.caffeine1, layout.caffeine2)
        caffeineIcons = arrayListOf(layout.caffeineIcon1, layout.caffeineIcon2)

        medicineBgs = arrayListOf(layout.medicine1, layout.medicine2)
        medicineIcons = arrayListOf(layout.medicineIcon1, layout.medicineIcon2)

        // spDateType 1 selects day-first dates; otherwise dateFormat keeps its year-first default.
        // spTimeType 1 selects hh (12-hour) patterns for both dateTimeFormat and timeFormat.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            dateTimeFormat = if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                SimpleDateFormat("dd/MM/yyyy hh: mm", Locale.US)
            } else {
                SimpleDateFormat("dd/MM/yyyy HH: mm", Locale.US)
            }
        } else {
            dateTimeFormat = if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                SimpleDateFormat("yyyy/MM/dd hh: mm", Locale.US)
            } else {
                SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
            }
        }
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }
        // With no record passed in, a new one starts at rate 90 with every option cleared to -1.
        // Its time comes from the "selectDay" calendar day if one was passed, otherwise from the
        // current clock.
        heartRate = getIntent().getSerializableExtra("heartRate") as HeartRate?
        if (heartRate == null) {
            isNewRecord = true
            heartRate = HeartRate()
            heartRate!!.rate = 90
            heartRate!!.mood = -1
            heartRate!!.activity = -1
            heartRate!!.caffeine = -1
            heartRate!!.medicine = -1
            val selectedDay = getIntent().getSerializableExtra("selectDay") as CalendarDay?
            if (selectedDay != null) {
                heartRate!!.dateTime = selectedDay.timeInMillis
            } else {
                heartRate!!.dateTime = System.currentTimeMillis()
            }
            layout.save1.visibility = View.VISIBLE
        } else {
            isNewRecord = false
            layout.title.text = getResources().getString(R.string.edit)
            layout.remark.setText(heartRate!!.remark)
            layout.save.visibility = View.VISIBLE
            layout.delete.visibility = View.VISIBLE
        }
        // 0..250 is inclusive, giving 251 entries. The list must stay zero-based and contiguous
        // because onWheelSelected uses the position as the rate.
        for (i in 0..250) {
            rateValues.add(i)
        }
        // setDefaultValue is given the record's rate. This selects the matching entry because
        // entries equal their positions, and the rate must lie within 0..250.
        layout.wheelHeartRate.setData(rateValues)
        layout.wheelHeartRate.setDefaultValue(heartRate!!.rate)
        layout.wheelHeartRate.setOnWheelChangedListener(this)

        layout.close.setOnClickListener(this)
        layout.save.setOnClickListener(this)
        layout.save1.setOnClickListener(this)
        layout.date.setOnClickListener(this)
        layout.time.setOnClickListener(this)
        layout.delete.setOnClickListener(this)

        // Draws the initial selection state of all four sections from the loaded or default
        // record.
        refreshSelections(0)
        refreshSelections(1)
        refreshSelections(2)
        refreshSelections(3)

        // Both texts come from dateTime. In 12-hour mode the period label is appended to the time
        // text, and the save and time-picker code strip it off again.
        layout.date.text = dateFormat.format(heartRate!!.dateTime)
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            layout.time.text = timeFormat.format(heartRate!!.dateTime) + HealthUtils.getPeriodLabel(
                Date(heartRate!!.dateTime)
            )
        } else {
            layout.time.text = timeFormat.format(heartRate!!.dateTime)
        }

        // Each listener captures its own index i, so a tap reports the option's position within
        // its row.
        moodBgs.forEachIndexed { i, _moodBg ->
            _moodBg.setOnClickListener { v ->
                onMoodClick(i, v)
            }
        }
        activityBgs.forEachIndexed { i, _activityBg ->
            _activityBg.setOnClickListener { v ->
                onActivityClick(i, v)
            }
        }
        caffeineBgs.forEachIndexed { i, _caffeineBg ->
            _caffeineBg.setOnClickListener { v ->
                onCaffeineClick(i, v)
            }
        }
        medicineBgs.forEachIndexed { i, _medicineBg ->
            _medicineBg.setOnClickListener { v ->
                onMedicineClick(i, v)
            }
        }
    }

    /**
     * Calls super first, then handles the what codes sent by save (69) and delete (76); any other
     * code gets no extra handling here.
     */
    override fun onAdRewardMessage(message: Message) {
        super.onAdRewardMessage(message)
        when (message.what) {
            69 -> {
                startActivity(
                    Intent(this, HeartRateReportActivity::class.java)
                        .putExtra("heartRate", message.data.getSerializable("item") as HeartRate?)
                )
                // Closes this page after the report page has been started.
                closePage(false)
            }
            76 -> {
                Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show()
                closePage(false)
            }
        }
    }

    /**
     * Asks NativeAdManager for an ad for the add_edit_native placement and drives
     * nativeFrameLayout from the callbacks.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        val nativeAdManager = NativeAdManager.getInstance()
        nativeAdManager.showAd(
            this,
            EventIdTable.getId("add_edit_native"),
            object : NativeAdCallback {
                override fun onResult(isFinish: Boolean, nativeAd: NativeAd?) {
                    // The ad this activity already holds is destroyed before the new one is
                    // stored, so only one is kept at a time. The new ad is then rendered into the
                    // frame's native layout.
                    if (nativeAd != null) {
                        layout.nativeFrameLayout.setVisibility(View.VISIBLE)
                        if (this@AddHeartRateActivity.getNativeAd() != null) {
                            this@AddHeartRateActivity.getNativeAd()!!.destroy()
                        }
                        this@AddHeartRateActivity.setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(
                            this@AddHeartRateActivity,
                            layout.nativeFrameLayout.getNativeLayout(),
                            this@AddHeartRateActivity.getNativeAd(),
                            true
                        )
                    } else {
                        // With no ad returned, the frame is hidden through setAdVisibility for the
                        // same placement id.
                        val adId =
                            EventIdTable.getId("add_edit_native")
                        NativeAdRenderer.setAdVisibility(
                            adId,
                            layout.nativeFrameLayout,
                            false
                        )
                    }
                    // When isFinish is true, reloadAd is called; otherwise the frame is hidden.
                    if (isFinish) {
                        this@AddHeartRateActivity.reloadAd()
                    } else {
                        layout.nativeFrameLayout.setVisibility(View.GONE)
                    }
                }

                // Reports not ready once the activity is finishing.
                override fun isReady(): Boolean {
                    return !this@AddHeartRateActivity.isFinishing()
                }

                // Puts a PiccoloRelativeLargeView into the frame when the show callback arrives.
                override fun onShow() {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@AddHeartRateActivity),
                        false,
                        false,
                        true
                    )
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.setVisibility(View.GONE)
                }
            })
    }
}
