/*
 * Lets the user create or edit one BloodPress record. onCreate takes a record passed in the
 * intent, or builds a new one with default values. It then fills the three wheels, the date and
 * time texts, the remark and four groups of toggle buttons from that record. Wheel selections and
 * toggle taps write straight into the shared bloodPress field, and refreshBpText redraws the
 * status views whenever shousuoya or shouzhangya changes. Save and delete update local storage and
 * HealthApi, then post a RefreshBloodPressEvent. Follow-up navigation goes through
 * showInterstitialAd with a Message code that handleAdMessage later acts on.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.haibin.calendarview.Calendar as CalendarDay
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.Chronicle
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.databinding.ActivityAddBloodPressBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

/**
 * A single instance serves as both the click listener and the wheel listener for every view
 * registered in onCreate. onCreate must therefore run before any handler, because it assigns every
 * lateinit view list and bloodPress.
 */
class AddBloodPressActivity : CareFragmentActivity(), View.OnClickListener, OnWheelChangedListener {
    /**
     * View binding inflated in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: ActivityAddBloodPressBinding

    /**
     * Set in onCreate: true when no record arrived in the intent, false when an existing record is
     * being edited.
     */
    var isNewRecord = true
    /**
     * Declared nullable, but onCreate always leaves it non-null, which is why the handlers use !!
     * on it.
     */
    var bloodPress: BloodPress? = null
    /**
     * Holds 0..250 once onCreate has run, and backs all three wheels. A wheel position is
     * therefore equal to its value, e.g. position 120 maps to 120.
     */
    private val valueList: MutableList<Int> = mutableListOf()
    /**
     * In each list, a view's index equals the value stored in the matching record field: mood,
     * hand, position or medicine. A stored value of -1 matches no index, so nothing shows as
     * selected.
     */
    lateinit var moodBgs: ArrayList<LinearLayout>
    lateinit var handBgs: ArrayList<LinearLayout>
    lateinit var positionBgs: ArrayList<LinearLayout>
    lateinit var medicineBgs: ArrayList<LinearLayout>
    lateinit var moodIcons: ArrayList<ImageView>
    lateinit var handIcons: ArrayList<ImageView>
    lateinit var handTexts: ArrayList<TextView>
    lateinit var positionIcons: ArrayList<ImageView>
    lateinit var medicineIcons: ArrayList<ImageView>

    /**
     * These are the defaults when spDateType and spTimeType are not 1, and onCreate may replace
     * them. Save joins the date text, a space and the time text, so dateTimeFormat must stay the
     * concatenation of dateFormat and timeFormat.
     */
    @SuppressLint("SimpleDateFormat")
    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    @SuppressLint("SimpleDateFormat")
    var timeFormat: SimpleDateFormat = SimpleDateFormat("HH: mm", Locale.US)

    @SuppressLint("SimpleDateFormat")
    var dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
    /**
     * Uses the focused view's window token to hide the keyboard. Does nothing when no view has
     * focus.
     */
    private fun hideKeyboard() {
        currentFocus?.let { view ->
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * type 0 is mood, 1 is hand, 2 is position and 3 is medicine. A view is selected only where
     * its index equals the stored field. For example, hand = 1 selects hand2, handIcon2 and
     * handText2, and -1 clears the whole group. Any other type value changes nothing.
     */
    fun updateSelection(type: Int) {
        when (type) {
            0 -> {
                moodBgs.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.mood
                }
                moodIcons.forEachIndexed { index, imageView ->
                    imageView.isSelected = index == bloodPress?.mood
                }
            }

            1 -> {
                handBgs.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.hand
                }
                handIcons.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.hand
                }
                handTexts.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.hand
                }
            }

            2 -> {
                positionBgs.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.position
                }
                positionIcons.forEachIndexed { index, imageView ->
                    imageView.isSelected = index == bloodPress?.position
                }
            }

            3 -> {
                medicineBgs.forEachIndexed { index, linearLayout ->
                    linearLayout.isSelected = index == bloodPress?.medicine
                }
                medicineIcons.forEachIndexed { index, imageView ->
                    imageView.isSelected = index == bloodPress?.medicine
                }
            }
        }
    }

    /**
     * Derives the status text, the description, the indicator offset and the icon from the same
     * shousuoya/shouzhangya pair. bloodPress must already be set.
     */
    fun refreshBpText() {
        layout.stateText.text =
            HealthUtils.getBpiText(bloodPress!!.shousuoya, bloodPress!!.shouzhangya)
        layout.stateInfoText.text =
            HealthUtils.getBloodPressureDescription(bloodPress!!.shousuoya, bloodPress!!.shouzhangya)
        // The margin is changed on the existing params, which are then assigned back. Setting
        // layoutParams makes the view lay itself out again, while changing the object alone would
        // not move the icon.
        val layoutParams = layout.youBiaoIcon.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin =
            HealthUtils.getBpIndicatorX(bloodPress!!.shousuoya, bloodPress!!.shouzhangya)
        layout.youBiaoIcon.layoutParams = layoutParams
        layout.youBiaoIcon.setImageResource(
            HealthUtils.getBloodPressureIcon(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
        )
    }

    /**
     * Required by OnWheelChangedListener. Only onWheelSelected does anything.
     */
    override fun onWheelLoopFinished(view: WheelView?) {

    }

    override fun onWheelScrolled(view: WheelView?, offset: Int) {

    }

    /**
     * Picks the field by wheel id and reads the value through valueList, so position equals value.
     * maibo does not call refreshBpText because the status views depend only on the other two
     * fields.
     */
    override fun onWheelSelected(view: WheelView, position: Int) {
        if (view.id == R.id.wheel_shusuo) {
            bloodPress!!.shousuoya = valueList[position]
            refreshBpText()
        } else if (view.id == R.id.wheel_shuzhang) {
            bloodPress!!.shouzhangya = valueList[position]
            refreshBpText()
        } else if (view.id == R.id.wheel_maibo) {
            bloodPress!!.maibo = valueList[position]
        }
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

    }

    /**
     * Requests the ad for the "add_edit_native" position after the base class has done its own
     * loading.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()

        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getAdPosition("add_edit_native"), object : NativeAdCallback {
                // Sets a PiccoloRelativeLargeView as the content of the native frame.
                override fun onShow() {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@AddBloodPressActivity),
                        false,
                        false,
                        true
                    )
                }

                // When a new ad arrives, any ad already held is destroyed before it is replaced,
                // so only the latest one is kept and rendered. A null ad hides the slot through
                // setAdVisibility. If success is false, the frame is hidden even when an ad was
                // just rendered.
                override fun onResult(success: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(ad)
                        NativeAdRenderer.renderAd(
                            this@AddBloodPressActivity,
                            layout.nativeFrameLayout.nativeLayout,
                            getNativeAd(),
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getAdPosition("add_edit_native"),
                            layout.nativeFrameLayout,
                            false
                        )
                    }
                    if (success) {
                        onNativeAdReady()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                // Reports false once the activity is finishing.
                override fun isReady(): Boolean {
                    return !this@AddBloodPressActivity.isFinishing
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Hides the keyboard only on ACTION_DOWN outside the focused edit text. The event is always
     * passed to super, so the touch still reaches its target view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (HealthUtils.isTouchOutsideEditText(
                    currentFocus, ev
                )
            ) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(view: View?) {
        // A null view ends the click with no action.
        val v = view?.id ?: return
        when (v) {
            R.id.close -> {
                closePage()
            }

            // In 12-hour mode (spTimeType 1), the shown time carries a morning/afternoon label.
            // The label is stripped before timeFormat parses the text, and applyPeriodLabel then
            // adjusts the parsed time from the original text to seed the picker. A ParseException
            // skips the picker entirely.
            R.id.time -> {
                hideKeyboard()
                try {
                    var time = layout.timeText.text.toString()
                    // strip the AM/PM suffix before parsing
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        time =
                            time.replace(HealthUtils.getMorningLabel().toRegex(), "")
                                .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = timeFormat.parse(time)
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        calendar.time = HealthUtils.applyPeriodLabel(layout.timeText.text.toString(), calendar.time)
                        // The AM/PM picker returns a time string and a unit. The string is
                        // normalized through timeFormat and the unit is appended, giving the same
                        // shape that the save step strips again.
                        PickerDialogs.showAmPmTimePicker(this, calendar,
                            object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date, view: View?) {

                                }

                                override fun onOptionsSelect(
                                    date: String,
                                    unit: String,
                                    view: View?
                                ) {
                                    try {
                                        layout.timeText.text = timeFormat.format(
                                            timeFormat.parse(date)
                                        ) + unit
                                    } catch (e: ParseException) {
                                    }
                                }
                            })
                    } else {
                        // The 24-hour picker returns a Date, which is formatted straight into the
                        // time text.
                        PickerDialogs.showHourMinutePicker(
                            this,
                            calendar,
                            object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date, view: View?) {
                                    if (AppPreferences.getInstance()
                                            .getInt("spTimeType") == 1
                                    ) {
                                        layout.timeText.text =
                                            timeFormat.format(date) + HealthUtils.getPeriodLabel(date)
                                    } else {
                                        layout.timeText.text = timeFormat.format(date)
                                    }
                                }

                                override fun onOptionsSelect(
                                    date: String,
                                    unit: String,
                                    view: View?
                                ) {
                                }
                            })
                    }
                } catch (e: ParseException) {
                }
            }

            // Seeds the date picker from the shown date text. If that text does not parse with
            // dateFormat, no picker appears.
            R.id.date -> {
                hideKeyboard()
                try {
                    val calendar = Calendar.getInstance()
                    calendar.time = dateFormat.parse(layout.dateText.text.toString())
                    PickerDialogs.showDatePicker(this, calendar,
                        object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(date: Date, view: View?) {
                                layout.dateText.text = dateFormat.format(date)
                            }

                            override fun onOptionsSelect(date: String, unit: String, view: View?) {
                            }
                        })
                } catch (e: ParseException) {
                }
            }

            // Rebuilds dateTime from the date and time texts, using the same label stripping as
            // the time picker. A ParseException at this point aborts the whole save: nothing is
            // stored, no event is posted and no navigation happens.
            R.id.save, R.id.save1 -> {
                try {
                    var time = layout.timeText.text.toString()
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        time =
                            time.replace(HealthUtils.getMorningLabel().toRegex(), "")
                                .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
                    }
                    var parsed = dateTimeFormat.parse(layout.dateText.text.toString() + " " + time)
                    if (parsed != null && AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        parsed = HealthUtils.applyPeriodLabel(layout.timeText.text.toString(), parsed)
                    }
                    // parse can return null, in which case dateTime is stored as 0.
                    bloodPress!!.dateTime = parsed?.time ?: 0L
                    // A nativeId of 0 counts as unassigned. A new record gets a jittered timestamp
                    // once, and an edited record keeps its existing id.
                    if (bloodPress!!.nativeId == 0L) {
                        bloodPress!!.nativeId = HealthUtils.getJitteredTimestamp()
                    }
                    var user = HealthRecordRepository.getInstance().currentUser
                    bloodPress!!.userId = user.userId
                    bloodPress!!.localId = user.localId
                    bloodPress!!.remark = layout.remarkText.text.toString()
                    // The record is stored locally before the upload, so it persists even if
                    // HealthApi fails. On success the record is marked uploaded, takes its id from
                    // chronicle.uoktarbly (0 if null) and is saved again. On error it stays with
                    // its current uploaded value.
                    HealthRecordRepository.getInstance()
                        .saveBloodPress(bloodPress)
                    HealthApi.getInstance()
                        .saveChronicle(bloodPress, object : HealthApi.ResultCallback<Chronicle?> {
                            override fun onSuccess(chronicle: Chronicle?) {
                                bloodPress!!.uploaded = 1
                                bloodPress!!.id = chronicle?.uoktarbly ?: 0L
                                HealthRecordRepository.getInstance()
                                    .saveBloodPress(bloodPress)
                            }

                            override fun onError() {
                            }
                        })

                    // Posted right away, without waiting for the upload result.
                    EventBus.getDefault().post(RefreshBloodPressEvent())
                    if (AppState.getInstance().isInstallDay) {
                        AnalyticsLogger.Companion.logEvent("new_add_success")
                    } else {
                        AnalyticsLogger.Companion.logEvent("add_success")
                    }
                    // Code 68 is handled in handleAdMessage. There the record stored under "item"
                    // is passed to BloodPressReportActivity and this screen finishes.
                    val msg7 = Message()
                    msg7.what = 68
                    val bundle7 = Bundle()
                    bundle7.putLong(
                        "AD_POSITION",
                        EventIdTable.getAdPosition("add_edit_success_inter")
                    )
                    bundle7.putString(
                        "START_KEY",
                        BloodPressReportActivity::class.java.simpleName
                    )
                    bundle7.putSerializable("item", bloodPress)
                    msg7.data = bundle7
                    showInterstitialAd(msg7)
                } catch (e: ParseException) {
                }
            }

            // Code 71 opens BloodPressInfoActivity in handleAdMessage, and this screen stays open.
            R.id.jieShao -> {
                val msg = Message()
                msg.what = 71
                val bundle = Bundle()
                bundle.putLong(
                    "AD_POSITION",
                    EventIdTable.getAdPosition("range_main_inter")
                )
                bundle.putString(
                    "START_KEY",
                    BloodPressInfoActivity::class.java.simpleName
                )
                msg.data = bundle
                showInterstitialAd(msg)
            }

            R.id.delete -> {
                // A record never uploaded exists only locally, so it is removed directly. An
                // uploaded record is first saved with deleted = 1, then its server id is sent for
                // deletion. The local copy is removed only when that call succeeds, so on error it
                // remains flagged.
                if (bloodPress!!.uploaded == 0) {
                    HealthRecordRepository.getInstance()
                        .deleteBloodPress(bloodPress)
                } else {
                    bloodPress!!.deleted = 1
                    HealthRecordRepository.getInstance()
                        .saveBloodPress(bloodPress)
                    HealthApi.getInstance()
                        .deleteSystolicRecords(listOf(bloodPress!!.id),
                            object : HealthApi.ResultCallback<String?> {
                                override fun onSuccess(s: String?) {
                                    HealthRecordRepository.getInstance()
                                        .deleteBloodPress(bloodPress)
                                }

                                override fun onError() {

                                }
                            })
                }

                // The refresh event and the exit flow start at once, without waiting for the
                // server delete.
                EventBus.getDefault().post(RefreshBloodPressEvent())
                val msgToast = Message()
                // Code 75 shows the success toast and finishes this screen in handleAdMessage.
                msgToast.what = 75
                val bundleAd2 = Bundle()
                bundleAd2.putLong(
                    "AD_POSITION",
                    EventIdTable.getAdPosition("back_inter")
                )
                bundleAd2.putString(
                    "START_KEY",
                    "onBackKeyDown"
                )
                msgToast.data = bundleAd2
                showInterstitialAd(msgToast)
            }
        }
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityAddBloodPressBinding.inflate(
            layoutInflater
        )
        setContentView(layout.root)
        // The event name depends on whether AppState reports the install day.
        if (AppState.getInstance().isInstallDay) {

            AnalyticsLogger.Companion.logEvent("new_enter_add")
        } else {
            AnalyticsLogger.Companion.logEvent("enter_add")
        }
        // The order of each list fixes the index that is stored in the record, e.g. mood3 stores
        // 2.
        moodBgs = arrayListOf(
            layout.mood1,
            layout.mood2,
            layout.mood3
        )
        moodIcons = arrayListOf(
            layout.moodIcon1,
            layout.moodIcon2,
            layout.moodIcon3
        )
        handBgs = arrayListOf(
            layout.hand1,
            layout.hand2
        )
        handIcons = arrayListOf(
            layout.handIcon1,
            layout.handIcon2
        )
        handTexts = arrayListOf(
            layout.handText1,
            layout.handText2
        )
        positionBgs = arrayListOf(
            layout.position1,
            layout.position2,
            layout.position3
        )
        positionIcons = arrayListOf(
            layout.positionIcon1,
            layout.positionIcon2,
            layout.positionIcon3
        )
        medicineBgs = arrayListOf(
            layout.medicine1,
            layout.medicine2
        )
        medicineIcons = arrayListOf(
            layout.medicineIcon1,
            layout.medicineIcon2
        )
        // spDateType 1 switches to day-first dates. spTimeType 1 switches the time part to 12-hour
        // hh, and the combined dateTimeFormat is kept matching both choices.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                dateTimeFormat = SimpleDateFormat("dd/MM/yyyy hh: mm", Locale.US)
            } else {
                dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH: mm", Locale.US)
            }
        } else {
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                dateTimeFormat = SimpleDateFormat("yyyy/MM/dd hh: mm", Locale.US)
            } else {
                dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
            }
        }
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {

            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }
        // An existing record arrives under the "bloodpress" extra. When the extra is absent, a new
        // record is built.
        bloodPress = intent.getSerializableExtra("bloodpress") as BloodPress?

        if (bloodPress == null) {
            isNewRecord = true
            bloodPress = BloodPress()
            // New record defaults: 110/60 for the two wheels, 70 for maibo, and -1 in every toggle
            // group, meaning nothing is chosen.
            bloodPress!!.shousuoya = 110
            bloodPress!!.shouzhangya = 60
            bloodPress!!.maibo = 70
            bloodPress!!.mood = -1
            bloodPress!!.hand = -1
            bloodPress!!.position = -1
            bloodPress!!.medicine = -1
            // A day picked on the calendar supplies the starting dateTime. Otherwise the current
            // time is used.
            val selectDay = intent.getSerializableExtra("selectDay") as CalendarDay?
            if (selectDay != null) {
                bloodPress!!.dateTime = selectDay.timeInMillis
            } else {
                bloodPress!!.dateTime = System.currentTimeMillis()
            }
            // A new record shows only save1Button. An edited record shows saveButton and the
            // delete text, and its title changes to the edit string.
            layout.save1Button.visibility = View.VISIBLE
        } else {
            isNewRecord = false
            layout.titleText.text = resources.getString(R.string.edit)
            layout.saveButton.visibility = View.VISIBLE
            layout.deleteText.visibility = View.VISIBLE
        }
        layout.closeIcon.setOnClickListener(this)
        // 0..250 is inclusive, which gives 251 wheel entries. Default wheel values must fall
        // inside this range.
        for (i in 0..250) {
            valueList.add(i)
        }
        layout.shusuoWheel.setData(valueList)
        layout.shusuoWheel.setDefaultValue(bloodPress!!.shousuoya)
        layout.shusuoWheel.setOnWheelChangedListener(this)
        layout.shuzhangWheel.setData(valueList)
        layout.shuzhangWheel.setDefaultValue(bloodPress!!.shouzhangya)
        layout.shuzhangWheel.setOnWheelChangedListener(this)
        layout.maiboWheel.setData(valueList)
        layout.maiboWheel.setDefaultValue(bloodPress!!.maibo)
        layout.maiboWheel.setOnWheelChangedListener(this)

        // Draws the status views for the initial values before any wheel changes them.
        refreshBpText()
        layout.dateText.text = dateFormat.format(bloodPress!!.dateTime)
        // In 12-hour mode the time text gets the period label appended. Both the time click and
        // the save step strip this label again before parsing.
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            layout.timeText.text =
                timeFormat.format(bloodPress!!.dateTime) + HealthUtils.getPeriodLabel(
                    Date(bloodPress!!.dateTime)
                )
        } else {
            layout.timeText.text = timeFormat.format(bloodPress!!.dateTime)
        }
        layout.remarkText.setText(bloodPress!!.remark)
        layout.dateText.setOnClickListener(this)
        layout.timeText.setOnClickListener(this)
        layout.saveButton.setOnClickListener(this)
        layout.save1Button.setOnClickListener(this)
        layout.deleteText.setOnClickListener(this)
        layout.jieShaoView.setOnClickListener(this)
        // Applies the initial selection state for all four groups.
        updateSelection(0)
        updateSelection(1)
        updateSelection(2)
        updateSelection(3)


        // Tapping the selected item again clears the group to -1, and tapping another item moves
        // the selection to it. For example, tapping mood2 twice sets mood to 1 and then to -1. The
        // same rule applies to the hand, position and medicine groups below.
        moodBgs.forEach { bg ->
            bg.setOnClickListener { view  ->
                val index = moodBgs.indexOf(bg)
                if (bloodPress?.mood == index) {
                    bloodPress?.mood = -1
                } else {
                    bloodPress?.mood = index
                }
                updateSelection(0)
            }
        }

        handBgs.forEach { bg ->
            bg.setOnClickListener { view ->
                val index = handBgs.indexOf(bg)
                if (bloodPress?.hand == index) {
                    bloodPress?.hand = -1
                } else {
                    bloodPress?.hand = index
                }
                updateSelection(1)
            }
        }

        positionBgs.forEach { bg ->
            bg.setOnClickListener { view ->
                val index = positionBgs.indexOf(bg)
                if (bloodPress?.position == index) {
                    bloodPress?.position = -1
                } else {
                    bloodPress?.position = index
                }
                updateSelection(2)
            }
        }

        medicineBgs.forEach { bg ->
            bg.setOnClickListener { view ->
                val index = medicineBgs.indexOf(bg)
                if (bloodPress?.medicine == index) {
                    bloodPress?.medicine = -1
                } else {
                    bloodPress?.medicine = index
                }
                updateSelection(3)
            }
        }
    }

    /**
     * Acts on the Message codes that onClick passes to showInterstitialAd. 68 opens the report
     * with the saved record and finishes, 71 opens the info screen, and 75 shows a toast and
     * finishes. Other codes only reach super.
     */
    override fun handleAdMessage(msg: Message) {
        super.handleAdMessage(msg)
        when (msg.what) {
            71 -> {
                startActivity(
                    Intent(
                        this@AddBloodPressActivity,
                        BloodPressInfoActivity::class.java
                    )
                )
            }

            68 -> {
                startActivity(
                    Intent(
                        this,
                        BloodPressReportActivity::class.java
                    ).putExtra("bloodPress", msg.data.getSerializable("item") as BloodPress?)
                )
                finishPage(false)
            }

            75 -> {
                Toast.makeText(this, this.getString(R.string.success), Toast.LENGTH_SHORT).show()
                finishPage(false)
            }
        }
    }

}
