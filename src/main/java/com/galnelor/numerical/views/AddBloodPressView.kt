/*
 * Drives a form for one BloodPress record: three number wheels set shousuoya, shouzhangya and
 * maibo, four groups of toggle tiles set mood, hand, position and medicine, and text fields hold
 * the date, time and remark. The host must call setListener and then setupViews first, since both
 * fill lateinit state that the other methods read. Wheel and tile events write straight into the
 * shared bloodPress object and refresh the matching views. saveBloodPress reads the text fields
 * back into that object, stores it through HealthRecordRepository, uploads it through HealthApi,
 * and asks the host activity to open the report screen through message 68.
 */
package com.galnelor.numerical.views

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.activities.AddMainTabActivity
import com.galnelor.numerical.activities.BloodPressInfoActivity
import com.galnelor.numerical.activities.BloodPressReportActivity
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.Chronicle
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.bean.User
import com.galnelor.numerical.databinding.ViewAddBloodPressBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as click listener for the date, time and jieShao fields and as wheel listener for the three
 * wheels; of the wheel callbacks only onWheelSelected does any work.
 */
class AddBloodPressView : LinearLayout, View.OnClickListener,
    OnWheelChangedListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout as soon as any constructor runs.
     */
    private val binding = ViewAddBloodPressBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Supplies the AddMainTabActivity that toasts, pickers, ads, keyboard hiding and message
     * sending all go through.
     */
    interface ActivityHost {
        val activity: AddMainTabActivity
    }

    /**
     * Being lateinit, this makes handleMessage, saveBloodPress, loadNativeAd and onClick throw
     * UninitializedPropertyAccessException if setListener has not been called first.
     */
    private lateinit var listener: ActivityHost
    fun setListener(host: ActivityHost) { listener = host }
    /**
     * Holds 0 through 250 after setupViews, so a wheel position equals its value: position 120
     * reads back as 120. All three wheels share this one list.
     */
    private val wheelValues: MutableList<Int> = ArrayList()
    /**
     * The record being edited; setupViews creates it with defaults when it is null, and wheels,
     * tiles and saveBloodPress change it in place. The !! uses elsewhere rely on setupViews having
     * run.
     */
    private var bloodPress: BloodPress? = null
    /**
     * Makes setupViews run only once, so wheelValues is not appended a second time and the tile
     * click listeners are not attached again.
     */
    private var initialized = false

    /**
     * Parallel lists filled in setupViews; the index of a tile in each list is the value stored in
     * the matching BloodPress field, and -1 means nothing is chosen.
     */
    private lateinit var moodBgs: ArrayList<LinearLayout>
    private lateinit var moodIcons: ArrayList<ImageView>
    private lateinit var handBgs: java.util.ArrayList<LinearLayout>
    private lateinit var handIcons: java.util.ArrayList<ImageView>
    private lateinit var handTexts: java.util.ArrayList<TextView>
    private lateinit var positionBgs: java.util.ArrayList<LinearLayout>
    private lateinit var positionIcons: java.util.ArrayList<ImageView>
    private lateinit var medicineBgs: java.util.ArrayList<LinearLayout>
    private lateinit var medicineIcons: java.util.ArrayList<ImageView>

    /**
     * Pattern for the date text; setupViews swaps it to day-first when spDateType is 1, and
     * onClick parses the shown text back with it.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    /**
     * The space after the colon is part of the pattern, so parsed text must keep it: 14:05 is
     * shown as "14: 05". setupViews switches to the 12-hour "hh: mm" when spTimeType is 1.
     */
    @SuppressLint("SimpleDateFormat")
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    /**
     * Must equal dateFormat plus one space plus timeFormat, because saveBloodPress parses the two
     * texts joined that way; setupViews sets all three from the same two preferences so they stay
     * in step.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)

    /**
     * 更新选择状态，reason 0:心情，1:手，2:位置，3:药物
     */
    private fun updateSelection(reason: Int) {
        // Each tile's index is compared with the chosen value, so a value of -1, or a null
        // bloodPress, leaves every tile in the group unselected. The lists must have been filled
        // by setupViews before this runs.
        var i: Int
        when (reason) {
            0 -> {
                i = 0
                for (view in moodBgs) {
                    view.isSelected = i == bloodPress?.mood
                    i++
                }
                i = 0
                for (view in moodIcons) {
                    view.isSelected = i == bloodPress?.mood
                    i++
                }
            }

            1 -> {
                i = 0
                for (view in handBgs) {
                    view.isSelected = i == bloodPress?.hand
                    i++
                }
                i = 0
                for (view in handIcons) {
                    view.isSelected = i == bloodPress?.hand
                    i++
                }
                i = 0
                for (view in handTexts) {
                    view.isSelected = i == bloodPress?.hand
                    i++
                }
            }

            2 -> {
                i = 0
                for (view in positionBgs) {
                    view.isSelected = i == bloodPress?.position
                    i++
                }
                i = 0
                for (view in positionIcons) {
                    view.isSelected = i == bloodPress?.position
                    i++
                }
            }

            3 -> {
                i = 0
                for (view in medicineBgs) {
                    view.isSelected = i == bloodPress?.medicine
                    i++
                }
                i = 0
                for (view in medicineIcons) {
                    view.isSelected = i == bloodPress?.medicine
                    i++
                }
            }
        }
    }

    /**
     * Refreshes the state text, the description, the icon and the horizontal place of youBiao from
     * the current shousuoya and shouzhangya; all four come from HealthUtils calls given the same
     * two values, so this must run after either value changes.
     */
    private fun updateBloodPressureViews() {
        binding.state.setText(
            HealthUtils.getBpiText(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
        )
        binding.stateInfo.setText(
            HealthUtils.getBloodPressureDescription(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
        )
        // The cast needs youBiao's layout params to be RelativeLayout ones; changing the left
        // margin is what moves the marker sideways.
        val youBiaoParams =
            binding.youBiao.getLayoutParams() as RelativeLayout.LayoutParams
        youBiaoParams.leftMargin = HealthUtils.getBpIndicatorX(
            bloodPress!!.shousuoya,
            bloodPress!!.shouzhangya
        )
        binding.youBiao.setLayoutParams(youBiaoParams)
        binding.youBiao.setImageResource(
            HealthUtils.getBloodPressureIcon(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
        )
    }

    /**
     * Reacts to a message by its what code: 75 shows the success toast and clears loading, 68
     * opens the report screen and clears loading, 71 opens the info screen. Other codes are
     * ignored.
     */
    fun handleMessage(message: Message) {
        when (message.what) {
            75 -> {
                Toast.makeText(
                    listener.activity, context.getString(R.string.success),
                    Toast.LENGTH_SHORT
                ).show()
                listener.activity.setLoading(false)
            }

            // Passes on the record stored under "item", the key saveBloodPress puts the saved
            // BloodPress under when it sends code 68.
            68 -> {
                listener
                    .activity.startActivity(
                        Intent(listener.activity, BloodPressReportActivity::class.java).putExtra(
                            "bloodPress",
                            message.data.getSerializable("item") as BloodPress?
                        )
                    )
                listener
                    .activity.setLoading(false)
            }

            // Unlike 68, this branch leaves the loading state as it is.
            71 -> listener
                .activity.startActivity(
                    Intent(
                        listener.activity,
                        BloodPressInfoActivity::class.java
                    )
                )
        }
    }

    /**
     * Left empty: scroll and loop events are ignored and only onWheelSelected updates the record.
     */
    override fun onWheelLoopFinished(wheel: WheelView?) {
    }

    override fun onWheelScrolled(wheel: WheelView?, scrollPx: Int) {
    }

    override fun onWheelScrollStateChanged(wheel: WheelView?, scrollPx: Int) {
    }

    /**
     * Wheels are told apart by view id. A change to shousuoya or shouzhangya redraws the state
     * views, while maibo only updates the record because nothing shown depends on it. Example:
     * selecting position 135 on wheel_shusuo sets shousuoya to 135.
     */
    override fun onWheelSelected(wheel: WheelView, position: Int) {
        if (wheel.id == R.id.wheel_shusuo) {
            bloodPress!!.shousuoya = wheelValues.get(position)
            updateBloodPressureViews()
        } else if (wheel.id == R.id.wheel_shuzhang) {
            bloodPress!!.shouzhangya = wheelValues.get(position)
            updateBloodPressureViews()
        } else if (wheel.id == R.id.wheel_maibo) {
            bloodPress!!.maibo = wheelValues.get(position)
        }
    }

    /**
     * One-time setup: logs entry analytics, fills the tile lists, picks the date and time patterns
     * from preferences, creates a default record when none exists, loads the wheels, writes the
     * date, time and remark texts, and attaches the click listeners.
     */
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun setupViews() {
        if (initialized) {
            return
        }
        initialized = true

        // The analytics event name depends on whether AppState reports the install day.
        if (AppState.getInstance().isInstallDay) {
            AnalyticsLogger.logEvent("new_enter_add")
        } else {
            AnalyticsLogger.logEvent("enter_add")
        }

        // Order inside each list matters: a tile's position is the number saved in the record, so
        // mood1 stands for 0 and mood3 for 2.
        moodBgs = arrayListOf(
            binding.mood1,
            binding.mood2,
            binding.mood3
        )
        moodIcons = arrayListOf(
            binding.moodIcon1,
            binding.moodIcon2,
            binding.moodIcon3
        )
        handBgs = arrayListOf(
            binding.hand1,
            binding.hand2
        )
        handIcons = arrayListOf(
            binding.handIcon1,
            binding.handIcon2
        )
        handTexts = arrayListOf(
            binding.handText1,
            binding.handText2
        )
        positionBgs = arrayListOf(
            binding.position1,
            binding.position2,
            binding.position3
        )
        positionIcons = arrayListOf(
            binding.positionIcon1,
            binding.positionIcon2,
            binding.positionIcon3
        )
        medicineBgs = arrayListOf(
            binding.medicine1,
            binding.medicine2
        )
        medicineIcons = arrayListOf(
            binding.medicineIcon1,
            binding.medicineIcon2
        )

        // The day-first date choice and the 12-hour time choice combine into four dateTimeFormat
        // patterns, e.g. spDateType 1 with spTimeType 1 gives "dd/MM/yyyy hh: mm". When spDateType
        // is not 1, dateFormat keeps its "yyyy/MM/dd" start value.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            dateTimeFormat = if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                SimpleDateFormat("dd/MM/yyyy hh: mm", Locale.US)
            } else {
                SimpleDateFormat("dd/MM/yyyy HH: mm", Locale.US)
            }
        } else {
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                dateTimeFormat = SimpleDateFormat("yyyy/MM/dd hh: mm", Locale.US)
            } else {
                dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
            }
        }
        // timeFormat switches to 12-hour only here; otherwise it keeps "HH: mm", which matches the
        // HH variants of dateTimeFormat.
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }

        // Default record: 110, 60 and 70 for the wheels, -1 for each tile group so nothing starts
        // selected, and the current time as dateTime.
        if (bloodPress == null) {
            bloodPress = BloodPress()
            bloodPress!!.shousuoya = 110
            bloodPress!!.shouzhangya = 60
            bloodPress!!.maibo = 70
            bloodPress!!.mood = -1
            bloodPress!!.hand = -1
            bloodPress!!.position = -1
            bloodPress!!.medicine = -1
            bloodPress!!.dateTime = System.currentTimeMillis()
        }
        // 251 values, 0 to 250, so every wheel offers the same range.
        for (i in 0..250) {
            wheelValues.add(i)
        }
        binding.wheelShusuo.setData(wheelValues)
        // setDefaultValue is given the value itself; because wheelValues runs from 0, it also
        // names the same position.
        binding.wheelShusuo.setDefaultValue(bloodPress!!.shousuoya)
        binding.wheelShusuo.setOnWheelChangedListener(this)
        binding.wheelShuzhang.setData(wheelValues)
        binding.wheelShuzhang.setDefaultValue(bloodPress!!.shouzhangya)
        binding.wheelShuzhang.setOnWheelChangedListener(this)

        binding.wheelMaibo.setData(wheelValues)
        binding.wheelMaibo.setDefaultValue(bloodPress!!.maibo)
        binding.wheelMaibo.setOnWheelChangedListener(this)

        //血压计算
        updateBloodPressureViews()

        // In 12-hour mode the hour alone is ambiguous, so getPeriodLabel's text for the same
        // moment is appended; e.g. 14:05 shows as "02: 05" followed by that label. saveBloodPress
        // and onClick strip this label again before parsing.
        binding.date.setText(dateFormat.format(bloodPress!!.dateTime))
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            binding.time.setText(
                (timeFormat.format(bloodPress!!.dateTime) + HealthUtils.getPeriodLabel(
                    Date(bloodPress!!.dateTime)
                ))
            )
        } else {
            binding.time.setText(
                timeFormat.format(
                    bloodPress!!.dateTime
                )
            )
        }

        binding.remark.setText(bloodPress!!.remark)
        binding.date.setOnClickListener(this)
        binding.time.setOnClickListener(this)
        binding.jieShao.setOnClickListener(this)


        // Draws the initial selection of all four groups from the record's current values before
        // the listeners are attached.
        updateSelection(0)
        updateSelection(1)
        updateSelection(2)
        updateSelection(3)
        var i: Int
        i = 0
        for (view in moodBgs) {
            // temp captures this pass's index, since the shared i has reached the list size by the
            // time any tile is tapped. Tapping the selected tile clears the group to -1, tapping
            // another selects it, then only that group is redrawn. Hand, position and medicine
            // repeat the pattern.
            val temp = i
            view.setOnClickListener(View.OnClickListener { v: View? ->
                if (bloodPress?.mood == temp) {
                    bloodPress?.mood = -1
                } else {
                    bloodPress?.mood = temp
                }
                updateSelection(0)
            })
            i++
        }
        i = 0
        for (view in handBgs) {
            val temp = i
            view.setOnClickListener(View.OnClickListener { v: View? ->
                if (bloodPress?.hand == temp) {
                    bloodPress?.hand = -1
                } else {
                    bloodPress?.hand = temp
                }
                updateSelection(1)
            })
            i++
        }
        i = 0
        for (view in positionBgs) {
            val temp = i
            view.setOnClickListener(View.OnClickListener { v: View? ->
                if (bloodPress?.position == temp) {
                    bloodPress?.position = -1
                } else {
                    bloodPress?.position = temp
                }
                updateSelection(2)
            })
            i++
        }
        i = 0
        for (view in medicineBgs) {
            val temp = i
            view.setOnClickListener(View.OnClickListener { v: View? ->
                if (bloodPress?.medicine == temp) {
                    bloodPress?.medicine = -1
                } else {
                    bloodPress?.medicine = temp
                }
                updateSelection(3)
            })
            i++
        }
    }

    /**
     * Reads the form into bloodPress, stores it locally, uploads it, posts a refresh event, logs
     * success and asks the host to open the report screen. A ParseException from the date or time
     * text ends it before the local save, and no message is sent.
     */
    fun saveBloodPress() {
        try {
            var time = binding.time.getText().toString()
            // Both label texts are used as regex patterns and removed wherever they appear,
            // leaving "hh: mm" text that the 12-hour dateTimeFormat can parse.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                // strip the AM/PM label before parsing
                time = time.replace(Regex(HealthUtils.getMorningLabel()), "")
                time = time.replace(Regex(HealthUtils.getAfternoonLabel()), "")
            }
            // The date and time texts are joined with one space so they match dateTimeFormat. For
            // example, "dd/MM/yyyy" plus " " plus "HH: mm" gives "dd/MM/yyyy HH: mm". Both texts
            // must have been written with the matching dateFormat and timeFormat patterns, or
            // parsing throws.
            val date: Date? = dateTimeFormat.parse(
                binding.date.getText()
                    .toString() + " " + time
            )
            bloodPress!!.dateTime = if (date != null) date.getTime() else 0L
            // "hh" alone cannot tell morning from afternoon, so in 12-hour mode the full time
            // text, label included, and the parsed date go through applyPeriodLabel, and its
            // result replaces dateTime.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1 && date != null) {
                bloodPress!!.dateTime = HealthUtils.applyPeriodLabel(binding.time.getText().toString(), date).time
            }
            // nativeId is set only while it is 0, so saving the same record again keeps its first
            // value.
            if (bloodPress!!.nativeId == 0L) {
                bloodPress!!.nativeId = HealthUtils.getJitteredTimestamp()
            }
            // The record is tied to the current user's userId and localId before it is stored.
            val user: User = HealthRecordRepository.getInstance().getCurrentUser()
            bloodPress!!.userId = user.userId
            bloodPress!!.localId = user.localId
            bloodPress!!.remark = binding.remark.getText().toString()
            // Stored before the upload starts, so the local copy exists whether or not the upload
            // succeeds.
            HealthRecordRepository.getInstance().saveBloodPress(bloodPress)

            // onError changes nothing, so uploaded keeps its earlier value. onSuccess sets
            // uploaded to 1, takes id from the response's uoktarbly (0 when the response is null)
            // and stores the record again so the local copy carries both.
            HealthApi.getInstance()
                .saveChronicle(bloodPress, object : HealthApi.ResultCallback<Chronicle?> {
                    override fun onError() {
                    }

                    override fun onSuccess(data: Chronicle?) {
                        bloodPress!!.uploaded = 1
                        bloodPress!!.id = if (data != null) data.uoktarbly else 0L
                        HealthRecordRepository.getInstance().saveBloodPress(bloodPress)
                    }
                })
            // Posts RefreshBloodPressEvent on the default EventBus so subscribers can reload their
            // data.
            EventBus.getDefault()
                .post(RefreshBloodPressEvent())
            if (AppState.getInstance().isInstallDay) {
                AnalyticsLogger.logEvent("new_add_success")
            } else {
                AnalyticsLogger.logEvent("add_success")
            }
            // Builds message 68 with the ad position id, the report screen's simple class name as
            // START_KEY and the record under "item"; handleMessage's 68 branch reads "item" to
            // start that screen.
            val activity: CareFragmentActivity = listener.activity
            val message = Message()
            message.what = 68
            val bundle = Bundle()
            bundle.putLong("AD_POSITION", EventIdTable.getId("add_edit_success_inter"))
            bundle.putString("START_KEY", BloodPressReportActivity::class.java.getSimpleName())
            bundle.putSerializable("item", bloodPress)
            message.data = bundle
            activity.sendMessage(message)
        } catch (e: ParseException) {
        }
    }

    /**
     * Requests the add_edit_native ad from NativeAdManager and shows it in nativeFrameLayout.
     */
    fun loadNativeAd() {
        NativeAdManager.getInstance().showAd(
            listener.activity,
            EventIdTable.getId("add_edit_native"), object : NativeAdCallback {
                override fun onResult(show: Boolean, nativeAd: NativeAd?) {
                    // A new ad replaces the one the activity holds: the old one is destroyed
                    // first, then the new one is stored and rendered. Without an ad the frame is
                    // hidden through setAdVisibility.
                    if (nativeAd != null) {
                        binding.nativeFrameLayout.setVisibility(VISIBLE)
                        if (listener.activity.nativeAd != null) {
                            listener.activity.nativeAd!!.destroy()
                        }
                        listener.activity.nativeAd = nativeAd
                        NativeAdRenderer.renderAd(
                            listener.activity,
                            binding.nativeFrameLayout.getNativeLayout(),
                            listener.activity.nativeAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getId("add_edit_native"),
                            binding.nativeFrameLayout, false
                        )
                    }
                    // The show flag is checked apart from the ad: true calls onAdReady on the
                    // activity, false hides the frame even after an ad was rendered.
                    if (show) {
                        listener.activity.onAdReady()
                    } else {
                        binding.nativeFrameLayout.setVisibility(GONE)
                    }
                }

                // Fills the frame with a PiccoloRelativeLargeView built on the host activity.
                override fun onShow() {
                    binding.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(listener.activity),
                        false,
                        false,
                        true
                    )
                }

                // Returns false once the host activity is finishing.
                override fun isReady(): Boolean {
                    return !listener.activity.isFinishing()
                }

                override fun onDismiss() {
                    binding.nativeFrameLayout.setVisibility(GONE)
                }
            }
        )
    }

    /**
     * Routes clicks by view id to the date picker, the time picker or the info screen; both
     * pickers hide the keyboard first and open at the value currently shown.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == R.id.date) {
            listener.activity.hideKeyboard()
            try {
                // The shown date is parsed back with dateFormat to seed the picker; text that does
                // not parse throws ParseException, which is caught, and no picker opens.
                val calendar = Calendar.getInstance()
                calendar.setTime(
                    dateFormat.parse(
                        binding.date.getText().toString()
                    )
                )
                PickerDialogs.showDatePicker(
                    listener.activity, calendar,
                    object : PickerDialogs.PickerListener {
                        // The chosen date is written back in dateFormat, so saveBloodPress can
                        // parse it together with the time.
                        override fun onTimeSelect(date: Date, v: View?) {
                            binding.date.setText(dateFormat.format(date))
                        }

                        override fun onOptionsSelect(
                            date: String,
                            unit: String,
                            v: View?
                        ) {
                        }
                    }
                )
            } catch (e: ParseException) {
            }
        } else if (id == R.id.time) {
            listener.activity.hideKeyboard()
            try {
                // Same label stripping as saveBloodPress; the remaining "hh: mm" or "HH: mm" text
                // sets only the hour and minute on the calendar.
                var time = binding.time.getText().toString()
                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                    // strip the AM/PM label before parsing
                    time = time.replace(Regex(HealthUtils.getMorningLabel()), "")
                    time = time.replace(Regex(HealthUtils.getAfternoonLabel()), "")
                }
                val calendar = Calendar.getInstance()
                calendar.setTime(
                    timeFormat.parse(
                        time
                    )
                )
                // In 12-hour mode the parsed time and the full text, label included, go through
                // applyPeriodLabel before the AM/PM picker opens with that calendar.
                if (AppPreferences.getInstance()
                        .getInt("spTimeType") == 1
                ) {
                    calendar.time = HealthUtils.applyPeriodLabel(binding.time.getText().toString(), calendar.time)
                    PickerDialogs.showAmPmTimePicker(
                        listener
                            .activity, calendar, object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(
                                date: Date,
                                v: View?
                            ) {
                            }

                            override fun onOptionsSelect(
                                date: String,
                                unit: String,
                                v: View?
                            ) {
                                // The picker returns the time as a string and the period as unit;
                                // the string is parsed and formatted again with timeFormat so the
                                // text keeps the "hh: mm" spacing, then unit is appended. A string
                                // that does not parse leaves the text unchanged.
                                try {
                                    binding.time.setText(
                                        timeFormat.format(
                                            timeFormat.parse(
                                                date
                                            )
                                        ) + unit
                                    )
                                } catch (e: ParseException) {
                                }
                            }
                        }
                    )
                } else {
                    PickerDialogs.showHourMinutePicker(
                        listener
                            .activity, calendar, object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(
                                date: Date,
                                v: View?
                            ) {
                                // The setting is read again at selection time; with it not 1, the
                                // chosen time is written with timeFormat alone and no label.
                                if (AppPreferences.getInstance()
                                        .getInt("spTimeType") == 1
                                ) {
                                    binding.time
                                        .setText(
                                            (timeFormat.format(date)
                                                    + HealthUtils.getPeriodLabel(date))
                                        )
                                } else {
                                    binding.time
                                        .setText(timeFormat.format(date))
                                }
                            }

                            override fun onOptionsSelect(
                                date: String,
                                unit: String,
                                v: View?
                            ) {
                            }
                        }
                    )
                }
            } catch (e: ParseException) {
            }
        } else if (id == R.id.jieShao) {
            // Builds message 71 with the range_main_inter ad position and the info screen's simple
            // class name; no record is attached.
            val activity: CareFragmentActivity = listener.activity
            val message = Message()
            message.what = 71
            val bundle = Bundle()
            bundle.putLong("AD_POSITION", EventIdTable.getId("range_main_inter"))
            bundle.putString("START_KEY", BloodPressInfoActivity::class.java.getSimpleName())
            message.data = bundle
            activity.sendMessage(message)
        }
    }
}
