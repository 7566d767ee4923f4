/*
 * Runs the screen that creates or edits one blood sugar record. onCreate takes the record from the
 * "bloodSugar" extra, or builds defaults when there is none, then fills the value and unit wheels,
 * the four option groups and the date and time labels from it. The wheel callbacks and option taps
 * write straight into the shared sugar object. The date and time labels hold the chosen moment and
 * are parsed back into dateTime only on save. Save and delete persist through
 * HealthRecordRepository, post RefreshBloodSugarEvent and hand a Message to postMessage;
 * handleMessage then opens the report or closes the page.
 */
package com.galnelor.numerical.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import org.greenrobot.eventbus.EventBus
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.RefreshBloodSugarEvent
import com.galnelor.numerical.databinding.ActivityAddBloodSugarBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import com.haibin.calendarview.Calendar as CalendarDay
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddBloodSugarActivity : CareFragmentActivity(), View.OnClickListener, OnWheelChangedListener {

    private lateinit var binding: ActivityAddBloodSugarBinding
    /**
     * Record being created or edited; assigned in onCreate before anything reads it, then changed
     * in place by every handler, so the later non-null assertions depend on that order.
     */
    private var sugar: BloodSugar? = null
    /**
     * True when no record extra was passed and a fresh record was built.
     */
    private var isNew: Boolean = true

    /**
     * Parallel lists for each option group: the position of a view in its list is the exact value
     * stored in status, mood, alcohol or medicine.
     */
    private lateinit var statusBgs: ArrayList<LinearLayout>
    private lateinit var statusTexts: ArrayList<TextView>
    private lateinit var moodBgs: ArrayList<LinearLayout>
    private lateinit var moodIcons: ArrayList<ImageView>
    private lateinit var alcoholBgs: ArrayList<LinearLayout>
    private lateinit var alcoholIcons: ArrayList<ImageView>
    private lateinit var medicineBgs: ArrayList<LinearLayout>
    private lateinit var medicineIcons: ArrayList<ImageView>
    /**
     * Default formats. onCreate may replace them from preferences, and the labels they produce are
     * parsed back with the same patterns, including the space after the colon.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    @SuppressLint("SimpleDateFormat")
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)
    @SuppressLint("SimpleDateFormat")
    private var dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
    /**
     * Choices for the mmol/L wheel: 0.0 to 20.0 in steps of 0.1, which is 201 entries. They are
     * built once, on first use in setupWheels.
     */
    private val rateValues: MutableList<Double> = ArrayList()
    /**
     * Choices for the mg/dL wheel: 0 to 360 in steps of 1, which is 361 entries, also built on
     * first use.
     */
    private val intRateValues: MutableList<Int> = ArrayList()
    /**
     * The position in this list is the rateType: 0 is mmol/L, 1 is mg/dL.
     */
    private val rateUnits: List<String> = arrayListOf("mmol/L", "mg/dL")

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBloodSugarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wheelTitle.text = this.getString(R.string.blood_sugar) + ":"

        statusBgs = arrayListOf(binding.status1, binding.status2)
        statusTexts = arrayListOf(binding.statusText1, binding.statusText2)
        moodBgs = arrayListOf(binding.mood1, binding.mood2, binding.mood3)
        moodIcons = arrayListOf(binding.moodIcon1, binding.moodIcon2, binding.moodIcon3)
        alcoholBgs = arrayListOf(binding.alcohol1, binding.alcohol2)
        alcoholIcons = arrayListOf(binding.alcoholIcon1, binding.alcoholIcon2)
        medicineBgs = arrayListOf(binding.medicine1, binding.medicine2)
        medicineIcons = arrayListOf(binding.medicineIcon1, binding.medicineIcon2)
        // spDateType 1 puts the day first, and spTimeType 1 switches to 12-hour "hh".
        // dateTimeFormat must join the same date pattern and hour pattern as dateFormat and
        // timeFormat, because save parses the date label, a space and the time label together.
        if (AppPreferences.getInstance().getInt("spDateType") == 1) {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            dateTimeFormat = if (AppPreferences.getInstance().getInt("spTimeType") == 1)
                SimpleDateFormat("dd/MM/yyyy hh: mm", Locale.US)
            else SimpleDateFormat("dd/MM/yyyy HH: mm", Locale.US)
        } else {
            dateTimeFormat = if (AppPreferences.getInstance().getInt("spTimeType") == 1)
                SimpleDateFormat("yyyy/MM/dd hh: mm", Locale.US)
            else SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
        }
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            timeFormat = SimpleDateFormat("hh: mm", Locale.US)
        }
        // A passed record means edit mode. Without one, a new record starts at 4.5 mmol/L / 80
        // mg/dL with the first status option selected.
        sugar = intent.getSerializableExtra("bloodSugar") as BloodSugar?
        if (sugar == null) {
            isNew = true
            sugar = BloodSugar()
            sugar?.sugarRate1 = 4.5
            sugar?.sugarRate2 = 80
            sugar?.rateType = 0
            sugar?.status = 0
            // -1 matches no index, so none of these three groups starts with a highlighted option.
            sugar?.mood = -1
            sugar?.alcohol = -1
            sugar?.medicine = -1
            // A day chosen on the calendar supplies the record's time. Otherwise the current
            // moment is used.
            val selectDay: CalendarDay? = intent.getSerializableExtra("selectDay") as CalendarDay?
            if (selectDay != null) sugar?.dateTime = selectDay.timeInMillis else sugar?.dateTime =
                System.currentTimeMillis()
            // New records show only save1. Existing records get save plus delete, and both save
            // buttons share one handler in onClick.
            binding.save1.visibility = View.VISIBLE
        } else {
            isNew = false
            binding.title.text = resources.getString(R.string.edit)
            binding.remark.setText(sugar?.remark)
            binding.save.visibility = View.VISIBLE
            binding.delete.visibility = View.VISIBLE
        }
        // Must run after sugar is set, because the wheels read rateType and both stored rates.
        setupWheels()
        binding.close.setOnClickListener(this)
        binding.save.setOnClickListener(this)
        binding.save1.setOnClickListener(this)
        binding.date.setOnClickListener(this)
        binding.time.setOnClickListener(this)
        binding.delete.setOnClickListener(this)

        // Paints the initial highlight of each group: 0 status, 1 mood, 2 alcohol, 3 medicine.
        refreshSelections(0)
        refreshSelections(1)
        refreshSelections(2)
        refreshSelections(3)

        binding.date.text = dateFormat.format(sugar!!.dateTime)
        // In 12-hour mode the label is the hh: mm text followed by a period label from
        // HealthUtils. The time and save handlers strip that label before parsing.
        if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
            val d = sugar!!.dateTime
            val t = timeFormat.format(d)
            binding.time.text = t + HealthUtils.getPeriodLabel(Date(d))
        } else {
            binding.time.text = timeFormat.format(sugar!!.dateTime)
        }
        // Each listener captures its loop index, which becomes the stored value when the view is
        // tapped.
        for ((index: Int, v: View) in statusBgs.withIndex()) v.setOnClickListener { view: View ->
            selectStatus(
                index,
                view
            )
        }
        for ((index: Int, v: View) in moodBgs.withIndex()) v.setOnClickListener { view: View ->
            toggleMood(
                index,
                view
            )
        }
        for ((index: Int, v: View) in alcoholBgs.withIndex()) v.setOnClickListener { view: View ->
            toggleAlcohol(
                index,
                view
            )
        }
        for ((index: Int, v: View) in medicineBgs.withIndex()) v.setOnClickListener { view: View ->
            toggleMedicine(
                index,
                view
            )
        }
    }

    /**
     * Status is single choice with no way to clear it; a tap always selects that index.
     */
    private fun selectStatus(index: Int, v: View?) {
        sugar?.status = index
        refreshSelections(0)
    }

    /**
     * Tapping the selected mood clears it to -1, and any other tap selects it. With mood 1,
     * tapping index 1 gives -1 and tapping index 2 gives 2. The alcohol and medicine toggles below
     * work the same way.
     */
    private fun toggleMood(index: Int, v: View?) {
        if (sugar != null && sugar?.mood == index) {
            sugar?.mood = -1
        } else {
            sugar?.mood = index
        }
        refreshSelections(1)
    }

    private fun toggleAlcohol(index: Int, v: View?) {
        if (sugar != null && sugar?.alcohol == index) {
            sugar?.alcohol = -1
        } else {
            sugar?.alcohol = index
        }
        refreshSelections(2)
    }

    private fun toggleMedicine(index: Int, v: View?) {
        if (sugar != null && sugar?.medicine == index) {
            sugar?.medicine = -1
        } else {
            sugar?.medicine = index
        }
        refreshSelections(3)
    }

    /**
     * Marks the background and its icon or text as selected only where the index equals the stored
     * value. A value of -1 highlights nothing, and a type outside 0..3 changes nothing.
     */
    private fun refreshSelections(type: Int) {
        if (type == 0) {
            for ((index: Int, v: View) in statusBgs.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.status)
            for ((index: Int, v: View) in statusTexts.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.status)
        } else if (type == 1) {
            for ((index: Int, v: View) in moodBgs.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.mood)
            for ((index: Int, v: View) in moodIcons.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.mood)
        } else if (type == 2) {
            for ((index: Int, v: View) in alcoholBgs.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.alcohol)
            for ((index: Int, v: View) in alcoholIcons.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.alcohol)
        } else if (type == 3) {
            for ((index: Int, v: View) in medicineBgs.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.medicine)
            for ((index: Int, v: View) in medicineIcons.withIndex()) v.isSelected =
                (sugar != null && index == sugar?.medicine)
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    private fun hideKeyboard() {
        val view: View? = currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Called from onCreate and again on each unit change. It points the rate wheel at the list for
     * the current rateType and preselects the stored rate for that unit.
     */
    fun setupWheels() {
        binding.wheelUnit.setData(rateUnits)
        // rateType indexes rateUnits directly; null falls back to mmol/L.
        binding.wheelUnit.setDefaultValue(rateUnits[sugar?.rateType ?: 0])
        binding.wheelUnit.setOnWheelChangedListener(this)

        if (sugar?.rateType == 0) {
            if (rateValues.size == 0) {
                // Stepping with BigDecimal keeps each entry an exact tenth, such as 0.3, instead
                // of accumulating double error, so entries compare equal to stored values like
                // 4.5.
                var c = BigDecimal("0.0")
                val max = BigDecimal("20.0")
                while (c <= max) {
                    rateValues.add(c.toDouble())
                    c = c.add(BigDecimal("0.1"))
                }
            }
            binding.wheelRate.setData(rateValues)
            binding.wheelRate.setDefaultValue(sugar?.sugarRate1)
        } else {
            if (intRateValues.size == 0) {
                var c = BigDecimal("0")
                val max = BigDecimal("360")
                while (c <= max) {
                    intRateValues.add(c.toInt())
                    c = c.add(BigDecimal("1"))
                }
            }
            binding.wheelRate.setData(intRateValues)
            binding.wheelRate.setDefaultValue(sugar?.sugarRate2)
        }
        binding.wheelRate.setOnWheelChangedListener(this)
    }

    override fun onWheelLoopFinished(view: WheelView?) = Unit

    override fun onWheelScrolled(view: WheelView?, progress: Int) = Unit

    override fun onWheelScrollStateChanged(wheelView: WheelView?, scrollState: Int) = Unit

    /**
     * Asks NativeAdManager for the "add_edit_native" ad position and shows the result in
     * nativeFrameLayout.
     */
    override fun loadAd() {
        super.loadAd()
        NativeAdManager.getInstance().showAd(
            this@AddBloodSugarActivity,
            EventIdTable.getAdPosition("add_edit_native"),
            object : NativeAdCallback {
                // Reports ready only while the activity is not finishing.
                override fun isReady(): Boolean = !isFinishing

                override fun onResult(
                    result: Boolean,
                    nativeAd: NativeAd?
                ) {
                    // A new ad destroys the one held in currentAd before replacing and rendering
                    // it. Without an ad, the container's visibility is handed to
                    // NativeAdRenderer.setAdVisibility.
                    if (nativeAd != null) {
                        binding.nativeFrameLayout.visibility = View.VISIBLE
                        currentAd?.destroy()
                        currentAd = nativeAd
                        NativeAdRenderer.renderAd(
                            this@AddBloodSugarActivity,
                            binding.nativeFrameLayout.nativeLayout,
                            currentAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getAdPosition("add_edit_native"),
                            binding.nativeFrameLayout,
                            false
                        )
                    }
                    // A false result hides the container even if an ad was rendered just above; a
                    // true result calls refreshAd.
                    if (!result) binding.nativeFrameLayout.visibility = View.GONE else refreshAd()
                }

                override fun onShow() {
                    binding.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@AddBloodSugarActivity),
                        false,
                        false,
                        true
                    )
                }

                override fun onDismiss() {
                    binding.nativeFrameLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Keeps both units in step so a unit switch can show the converted value. mmol/L to mg/dL
     * multiplies by 18 and truncates: 4.5 gives 81. mg/dL to mmol/L divides by 18 and rounds half
     * up to one decimal: 80 gives 4.44, which rounds to 4.4.
     */
    override fun onWheelSelected(wheelView: WheelView?, position: Int) {
        if (wheelView != null && wheelView.id == R.id.wheel_rate) {
            if (sugar?.rateType == 0) {
                sugar?.sugarRate1 = rateValues[position]
                // toInt truncates the double product, so a result just below a whole number drops
                // by one; 0.1 × 18 gives 1.
                sugar?.sugarRate2 = sugar!!.sugarRate1.times(18).toInt()
            } else {
                sugar?.sugarRate2 = intRateValues[position]
                sugar?.sugarRate1 =
                    BigDecimal(sugar!!.sugarRate2).divide(BigDecimal("18.0"), 1, RoundingMode.HALF_UP)
                        .toDouble()
            }
        } else if (wheelView != null && wheelView.id == R.id.wheel_unit) {
            // The unit wheel position becomes rateType, and setupWheels reloads the rate wheel
            // with the other list and the matching stored rate.
            sugar?.rateType = position
            setupWheels()
        }
    }

    /**
     * A press outside the focused EditText closes the keyboard. The event is always passed on to
     * super, so normal touch handling still runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (HealthUtils.isTouchOutsideEditText(currentFocus, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        when (val id: Int? = v?.id) {
            R.id.close -> closePage()
            // Seeds the picker by parsing the shown date label. A parse failure is swallowed and
            // no picker appears. The picker result only rewrites the label; dateTime is set on
            // save.
            R.id.date -> {
                try {
                    hideKeyboard()
                    val dateStr = binding.date.text.toString()
                    val calendar1 = Calendar.getInstance()
                    calendar1.time = dateFormat.parse(dateStr)!!
                    PickerDialogs.showDatePicker(
                        this@AddBloodSugarActivity, calendar1,
                        object : PickerDialogs.PickerListener {
                            @SuppressLint("SetTextI18n")
                            override fun onTimeSelect(date: Date?, v: View?) {
                                binding.date.text = dateFormat.format(date)
                            }

                            override fun onOptionsSelect(
                                option1: String?,
                                option2: String?,
                                v: View?
                            ) = Unit
                        })
                } catch (e: ParseException) {
                }
            }

            // In 12-hour mode the period label is removed before parsing with "hh: mm".
            // applyPeriodLabel then reads the full label to put the period back onto the parsed
            // time.
            R.id.time -> {
                try {
                    hideKeyboard()
                    var timeStr = binding.time.text.toString()
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        timeStr = timeStr.replace(HealthUtils.getMorningLabel().toRegex(), "")
                            .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
                    }
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = timeFormat.parse(timeStr)
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        calendar2.time = HealthUtils.applyPeriodLabel(binding.time.text.toString(), calendar2.time)
                        // The AM/PM picker returns option strings. The first is re-parsed and
                        // re-formatted as hh: mm, and the second is appended as the period label.
                        PickerDialogs.showAmPmTimePicker(
                            this@AddBloodSugarActivity, calendar2,
                            object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date?, v: View?) = Unit

                                override fun onOptionsSelect(
                                    firstStr: String?,
                                    secondStr: String?,
                                    v: View?
                                ) {
                                    try {
                                        binding.time.text =
                                            timeFormat.format(timeFormat.parse(firstStr)) + secondStr
                                    } catch (e: ParseException) {
                                    }
                                }
                            })
                        // Stops here so the 12-hour path never reaches the hour-minute picker.
                        return
                    }
                    // 24-hour path: the picked Date is written back through timeFormat.
                    PickerDialogs.showHourMinutePicker(
                        this@AddBloodSugarActivity, calendar2,
                        object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(date: Date?, v: View?) {
                                if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                                    binding.time.text =
                                        timeFormat.format(date) + HealthUtils.getPeriodLabel(date)
                                } else {
                                    binding.time.text = timeFormat.format(date)
                                }
                            }

                            override fun onOptionsSelect(
                                firstStr: String?,
                                secondStr: String?,
                                v: View?
                            ) = Unit
                        })
                } catch (ignored: Exception) {}
            }

            // Builds dateTime from the two labels joined by one space, which has to fit
            // dateTimeFormat. In 12-hour mode the period label is removed before parsing and
            // re-applied afterwards.
            R.id.save1, R.id.save -> {
                try {
                    var timeStr = binding.time.text.toString()
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        timeStr = timeStr.replace(HealthUtils.getMorningLabel().toRegex(), "")
                            .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
                    }
                    var parsed = dateTimeFormat.parse(binding.date.text.toString() + " " + timeStr)
                    if (parsed != null && AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        parsed = HealthUtils.applyPeriodLabel(binding.time.text.toString(), parsed)
                    }
                    // A null parse result stores 0 as the time.
                    sugar!!.dateTime = parsed?.time ?: 0
                    // A nativeId of 0 marks a record that has none yet, so it gets a jittered
                    // timestamp. Existing ids are kept.
                    if (sugar!!.nativeId == 0L) sugar!!.nativeId = HealthUtils.getJitteredTimestamp()
                    // Stamps the record with the current user's ids and the remark text before it
                    // is saved.
                    val user = HealthRecordRepository.getInstance().getCurrentUser()
                    sugar!!.userId = user.userId
                    sugar!!.localId = user.localId
                    sugar!!.remark = binding.remark.text.toString()
                    HealthRecordRepository.getInstance().saveBloodSugar(sugar)
                    // Subscribers to RefreshBloodSugarEvent reload after the write. Message 70
                    // then carries the ad position, start key and saved record; handleMessage
                    // receives code 70 and opens the report.
                    EventBus.getDefault().post(RefreshBloodSugarEvent())
                    val msg = Message()
                    msg.what = 70
                    val b = Bundle()
                    b.putLong(
                        "AD_POSITION",
                        EventIdTable.getAdPosition("add_edit_success_inter")
                    )
                    b.putString("START_KEY", BloodSugarReportActivity::class.java.simpleName)
                    b.putSerializable("item", sugar)
                    msg.data = b
                    postMessage(msg)
                } catch (e: ParseException) {
                }
            }

            R.id.delete -> {
                // Records never uploaded (uploaded == 0) are removed. Uploaded ones are kept with
                // deleted = 1 and saved again.
                val sugar = sugar!!
                if (sugar.uploaded == 0) {
                    HealthRecordRepository.getInstance().deleteBloodSugar(sugar)
                } else {
                    sugar.deleted = 1
                    HealthRecordRepository.getInstance().saveBloodSugar(sugar)
                }
                EventBus.getDefault().post(RefreshBloodSugarEvent())
                // Message 77 carries the "back_inter" ad position; handleMessage receives code 77
                // and shows the toast and closes the page.
                val msg = Message()
                msg.what = 77
                val b = Bundle()
                b.putLong("AD_POSITION", EventIdTable.getAdPosition("back_inter"))
                b.putString("START_KEY", "onBackKeyDown")
                msg.data = b
                postMessage(msg)
            }
        }
    }

    /**
     * 70 opens BloodSugarReportActivity with the saved record from the bundle and clears loading
     * without closing this page. 77 shows a success toast, clears loading and closes the page.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            70 -> {
                startActivity(
                    Intent(
                        this@AddBloodSugarActivity,
                        BloodSugarReportActivity::class.java
                    ).putExtra(
                        "bloodSugar", msg.data.getSerializable("item") as BloodSugar?
                    )
                )
                setLoading(false)
            }

            77 -> {
                Toast.makeText(this@AddBloodSugarActivity, getString(R.string.success), Toast.LENGTH_SHORT)
                    .show()
                setLoading(false)
                closePage(false)
            }
        }
    }
}
