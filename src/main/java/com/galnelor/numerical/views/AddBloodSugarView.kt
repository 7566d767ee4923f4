/*
 * Provides a form view for entering or editing one blood sugar reading. Two wheels pick the unit
 * and the value, tap groups pick status, mood, alcohol and medicine, and the date and time fields
 * open picker dialogs. initViews runs once and builds the view lists, formats and defaults; after
 * that, each tap or wheel change writes into the shared bloodSugar object and repaints the
 * affected group. save parses the shown date and time back into a timestamp, stores the record,
 * posts a refresh event and sends the host activity a message whose what is 70. handleMessage
 * handles that code, and setListener must be called before save, handleMessage, loadNativeAd or
 * any date or time tap.
 */
package com.galnelor.numerical.views

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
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
import android.widget.TextView
import android.widget.Toast
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.activities.AddMainTabActivity
import com.galnelor.numerical.activities.BloodSugarReportActivity
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.RefreshBloodSugarEvent
import com.galnelor.numerical.databinding.ViewAddBloodSugarBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddBloodSugarView : LinearLayout, View.OnClickListener, OnWheelChangedListener {
    /**
     * Supplies the host activity on every use, so each call into the activity goes through this
     * provider.
     */
    interface ActivityProvider {
        fun getActivity(): AddMainTabActivity
    }

    /**
     * Inflated and attached while the object is constructed, so every child view exists as soon as
     * any of the three constructors returns.
     */
    private val binding: ViewAddBloodSugarBinding =
        ViewAddBloodSugarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be set through setListener before any method that reaches the activity; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: ActivityProvider
    fun setListener(provider: ActivityProvider) { listener = provider }
    /**
     * Assign this before initViews to edit an existing reading, because initViews only fills in
     * defaults while it is still null. Every handler changes this same instance, and save stores
     * it.
     */
    var bloodSugar: BloodSugar? = null

    /**
     * The time patterns contain a space after the colon, so shown text such as "08: 30" must keep
     * that space for the parse in save or onClick to succeed.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    @SuppressLint("SimpleDateFormat")
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    @SuppressLint("SimpleDateFormat")
    private var dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
    /**
     * Parallel lists: the position of a view in a Bgs list is the value stored in bloodSugar for
     * that option, and the matching Texts or Icons list must use the same order.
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
     * Wheel data cached per unit, built on first use by updateWheels and reused after unit
     * switches.
     */
    private val rate1Options: MutableList<Double> = ArrayList()
    private val rate2Options: MutableList<Int> = ArrayList()
    private val unitLabels: List<String> = arrayListOf("mmol/L", "mg/dL")
    private var initialized: Boolean = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    @SuppressLint("SetTextI18n")
    fun initViews() {
        // A second call does nothing, so listeners are not registered twice; later changes to
        // bloodSugar are not redrawn by calling it again.
        if (!initialized) {
            initialized = true
            binding.wheelTitle.text = context.getString(R.string.blood_sugar) + ":"

            statusBgs = arrayListOf(binding.status1, binding.status2)
            statusTexts = arrayListOf(binding.statusText1, binding.statusText2)
            moodBgs = arrayListOf(binding.mood1, binding.mood2, binding.mood3)
            moodIcons = arrayListOf(binding.moodIcon1, binding.moodIcon2, binding.moodIcon3)
            alcoholBgs = arrayListOf(binding.alcohol1, binding.alcohol2)
            alcoholIcons = arrayListOf(binding.alcoholIcon1, binding.alcoholIcon2)
            medicineBgs = arrayListOf(binding.medicine1, binding.medicine2)
            medicineIcons = arrayListOf(binding.medicineIcon1, binding.medicineIcon2)

            // spDateType 1 switches to day-first dates and spTimeType 1 to 12-hour hours.
            // dateTimeFormat must match the date text joined to the time text by a space, because
            // save parses exactly that string.
            if (AppPreferences.getInstance().getInt("spDateType") == 1) {
                dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                dateTimeFormat = if (AppPreferences.getInstance()
                        .getInt("spTimeType") == 1
                ) SimpleDateFormat("dd/MM/yyyy hh: mm", Locale.US)
                else SimpleDateFormat("dd/MM/yyyy HH: mm", Locale.US)
            } else {
                dateTimeFormat = if (AppPreferences.getInstance()
                        .getInt("spTimeType") == 1
                ) SimpleDateFormat("yyyy/MM/dd hh: mm", Locale.US) else SimpleDateFormat(
                    "yyyy/MM/dd HH: mm", Locale.US
                )
            }

            if (AppPreferences.getInstance().getInt("spTimeType") == 1) timeFormat =
                SimpleDateFormat("hh: mm", Locale.US)

            // A new reading preselects the first status, while -1 for mood, alcohol and medicine
            // matches no option index, so none of those groups starts highlighted.
            if (bloodSugar == null) {
                bloodSugar = BloodSugar()
                bloodSugar!!.sugarRate1 = 4.5
                bloodSugar!!.sugarRate2 = 80
                bloodSugar!!.rateType = 0
                bloodSugar!!.status = 0
                bloodSugar!!.mood = -1
                bloodSugar!!.alcohol = -1
                bloodSugar!!.medicine = -1
                bloodSugar!!.dateTime = System.currentTimeMillis()
            }

            // Must run after bloodSugar is non-null, since it reads rateType and the stored values
            // to preselect the wheels.
            updateWheels()

            binding.date.setOnClickListener(this)
            binding.time.setOnClickListener(this)

            updateSelection(0)
            updateSelection(1)
            updateSelection(2)
            updateSelection(3)

            binding.date.text = dateFormat.format(bloodSugar!!.dateTime)
            // In 12-hour mode the label from getPeriodLabel is appended; save and the time tap
            // handler strip it again before parsing.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                binding.time.text = timeFormat.format(bloodSugar!!.dateTime)+HealthUtils.getPeriodLabel(Date(bloodSugar!!.dateTime))
            } else {
                binding.time.text = timeFormat.format(bloodSugar!!.dateTime)
            }
            statusBgs.forEachIndexed { index, it -> it.setOnClickListener { selectStatus(index) } }
            moodBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleMood(index) } }
            alcoholBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleAlcohol(index) } }
            medicineBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleMedicine(index) } }
        }
    }

    /**
     * Fills the unit wheel, then loads the rate wheel with the list for the current rateType,
     * which doubles as an index into unitLabels (0 for mmol/L, 1 for mg/dL). It is called from
     * initViews and again on every unit change.
     */
    private fun updateWheels() {
        binding.wheelUnit.setData(unitLabels)
        binding.wheelUnit.setDefaultValue(unitLabels[bloodSugar?.rateType ?: 0])
        binding.wheelUnit.setOnWheelChangedListener(this)

        if (bloodSugar?.rateType == 0) {
            // BigDecimal stepping keeps each entry an exact tenth, whereas repeatedly adding 0.1
            // as a double drifts. The loop yields 201 entries from 0.0 to 20.0, so wheel index 45
            // is 4.5.
            if (rate1Options.isEmpty()) {
                var value = BigDecimal("0.0")
                val step = BigDecimal("0.1")
                while (value <= BigDecimal("20.0")) {
                    rate1Options.add(value.toDouble())
                    value = value.add(step)
                }
            }

            binding.wheelRate.setData(rate1Options)
            binding.wheelRate.setDefaultValue(bloodSugar?.sugarRate1)
        } else {
            // Yields 361 entries from 0 to 360, so the wheel index equals the mg/dL value.
            if (rate2Options.isEmpty()) {
                var value = BigDecimal("0")
                val step = BigDecimal("1")
                while (value <= BigDecimal("360")) {
                    rate2Options.add(value.toInt())
                    value = value.add(step)
                }
            }
            binding.wheelRate.setData(rate2Options)
            binding.wheelRate.setDefaultValue(bloodSugar?.sugarRate2)
        }
        binding.wheelRate.setOnWheelChangedListener(this)
    }

    /**
     * Status is always set to the tapped index, so unlike the other groups it can never be
     * cleared.
     */
    private fun selectStatus(index: Int) {
        bloodSugar?.status = index
        updateSelection(0)
    }

    /**
     * Tapping the selected option clears it to -1, and tapping another one switches to it. For
     * example, with mood 1, tapping 1 gives -1 and tapping 2 gives 2.
     */
    private fun toggleMood(index: Int) {
        if (bloodSugar?.mood == index) {
            bloodSugar?.mood = -1
        } else {
            bloodSugar?.mood = index
        }
        updateSelection(1)
    }

    private fun toggleAlcohol(index: Int) {
        if (bloodSugar?.alcohol == index) {
            bloodSugar?.alcohol = -1
        } else {
            bloodSugar?.alcohol = index
        }
        updateSelection(2)
    }

    private fun toggleMedicine(index: Int) {
        if (bloodSugar?.medicine == index) {
            bloodSugar?.medicine = -1
        } else {
            bloodSugar?.medicine = index
        }
        updateSelection(3)
    }

    /**
     * Type 0 is status, 1 mood, 2 alcohol and 3 medicine. Both the background and the text or icon
     * lists are updated so both show the same selection, and a value of -1 deselects every view in
     * the group.
     */
    private fun updateSelection(type: Int) {
        when (type) {
            0 -> {
                statusBgs.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.status == index
                }

                statusTexts.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.status == index
                }
            }

            1 -> {
                moodBgs.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.mood == index
                }
                moodIcons.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.mood == index
                }
            }

            2 -> {
                alcoholBgs.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.alcohol == index
                }
                alcoholIcons.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.alcohol == index
                }
            }

            3 -> {
                medicineBgs.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.medicine == index
                }
                medicineIcons.forEachIndexed { index, it ->
                    it.isSelected = bloodSugar?.medicine == index
                }
            }
        }
    }

    /**
     * Builds a timestamp from the two text fields, fills the ownership and remark fields, saves,
     * and then hands off to the activity. listener and bloodSugar must both be set first.
     */
    fun save() {
        try {
            var time = binding.time.text.toString()
            // In 12-hour mode the AM/PM label is removed before parsing
            if (AppPreferences.getInstance()
                    .getInt("spTimeType") == 1
            ) time =
                time.replace(HealthUtils.getMorningLabel().toRegex(), "")
                    .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
            // If the combined text does not parse, the ParseException skips the rest of the
            // method, so nothing is stored and no message is sent.
            var parsed = dateTimeFormat.parse(
                binding.date.text.toString() + " " + time
            )
            // The time text with its label still attached is passed to
            // HealthUtils.applyPeriodLabel, and its result replaces the parsed date.
            if (parsed != null && AppPreferences.getInstance().getInt("spTimeType") == 1) {
                parsed = HealthUtils.applyPeriodLabel(binding.time.text.toString(), parsed)
            }
            bloodSugar!!.dateTime = parsed?.time ?: 0L
            // A nativeId of 0 means the record has no id yet. One is assigned on the first save
            // only, so saving an edited record keeps its id.
            if (bloodSugar!!.nativeId == 0L) bloodSugar!!.nativeId = HealthUtils.getJitteredTimestamp()
            val userEntity = HealthRecordRepository.getInstance().currentUser
            bloodSugar!!.userId = userEntity.userId
            bloodSugar!!.localId = userEntity.localId
            bloodSugar!!.remark = binding.remark.text.toString()
            // The refresh event is posted only after saveBloodSugar returns, so anything reacting
            // to it runs after the save call.
            HealthRecordRepository.getInstance().saveBloodSugar(bloodSugar)
            EventBus.getDefault().post(RefreshBloodSugarEvent())
            // The what value 70 is the code handleMessage reacts to, and it reads the record back
            // from the "item" key set here.
            val msg = Message()
            msg.what = 70
            val bundle = Bundle()
            bundle.putLong("AD_POSITION", EventIdTable.getId("add_edit_success_inter"))
            bundle.putString("START_KEY", BloodSugarReportActivity::class.java.simpleName)
            bundle.putSerializable("item", bloodSugar)
            msg.data = bundle
            listener.getActivity().sendMessage(msg)
        } catch (ignored: ParseException) {
        }
    }

    override fun onWheelLoopFinished(view: WheelView?) {}
    override fun onWheelScrolled(view: WheelView?, i: Int) {}

    override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {}

    /**
     * Keeps both units in step whichever wheel is used, with 1 mmol/L counted as 18 mg/dL. 5.5
     * mmol/L gives 99.0, truncated to 99 mg/dL. 100 mg/dL divided by 18 is 5.555…, rounded HALF_UP
     * to one decimal, which gives 5.6. The fallbacks 5.0 and 90 apply only when the value is null.
     */
    override fun onWheelSelected(view: WheelView?, i: Int) {
        if (view?.id == R.id.wheel_rate) {
            if (bloodSugar?.rateType == 0) {
                bloodSugar?.sugarRate1 = rate1Options[i]
                bloodSugar?.sugarRate2 = ((bloodSugar?.sugarRate1 ?: 5.0) * 18).toInt()
            } else {
                bloodSugar?.sugarRate2 = rate2Options[i]
                bloodSugar?.sugarRate1 = (bloodSugar?.sugarRate2 ?: 90).toBigDecimal().divide(BigDecimal("18.0"), 1, RoundingMode.HALF_UP).toDouble()
            }
        } else if (view?.id == R.id.wheel_unit) {
            // The selected index becomes rateType, and updateWheels then swaps the rate wheel to
            // the other list, preselecting the value already converted for that unit.
            bloodSugar?.rateType = i
            updateWheels()
        }
    }

    /**
     * Code 70 opens the report screen with the record taken from the "item" extra and clears the
     * loading state; code 77 shows a success toast. Any other code is ignored.
     */
    fun handleMessage(message: Message) {
        when (message.what) {
            70 -> {
                listener.getActivity().startActivity(
                    Intent(
                        listener.getActivity(), BloodSugarReportActivity::class.java
                    ).putExtra("bloodSugar", message.data.getSerializable("item") as BloodSugar?)
                )
                listener.getActivity().setLoading(false)
            }

            77 -> {
                Toast.makeText(listener.getActivity(), context.getString(R.string.success), Toast.LENGTH_SHORT)
                    .show()
                listener.getActivity().setLoading(false)
            }
        }
    }

    /**
     * Asks NativeAdManager for the "add_edit_native" placement and shows the returned ad in the
     * embedded frame, or hides the frame.
     */
    fun loadNativeAd() {
        NativeAdManager.getInstance().showAd(
            listener.getActivity(),
            EventIdTable.getId("add_edit_native"),
            object : NativeAdCallback {
                // Reports not ready once the activity is finishing, so no result is delivered to a
                // closing screen.
                override fun isReady(): Boolean {
                    return !listener.getActivity().isFinishing
                }

                override fun onResult(success: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        binding.nativeFrameLayout.visibility = VISIBLE
                        // Any ad the activity still holds is destroyed before the new one replaces
                        // it, so the activity keeps only one.
                        if (listener.getActivity().getNativeAd() != null) listener.getActivity().getNativeAd()!!.destroy()
                        listener.getActivity().setNativeAd(ad)
                        NativeAdRenderer.renderAd(
                            listener.getActivity(), binding.nativeFrameLayout.getNativeLayout(), listener.getActivity().getNativeAd(), true
                        )
                    } else NativeAdRenderer.setAdVisibility(
                        EventIdTable.getId("add_edit_native"), binding.nativeFrameLayout, false
                    )
                    // When success is false the frame ends up GONE even if an ad was rendered just
                    // above, because this line runs after the visibility was set to VISIBLE.
                    if (success) listener.getActivity().dismissLoading() else binding.nativeFrameLayout.visibility = GONE
                }

                // Places a PiccoloRelativeLargeView in the frame through setContent.
                override fun onShow() {
                    binding.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(listener.getActivity()), false, false, true
                    )
                }

                override fun onDismiss() {
                    binding.nativeFrameLayout.visibility = GONE
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.date -> {
                listener.getActivity().hideKeyboard()
                try {
                    val selectedDate = Calendar.getInstance()
                    // The picker opens at the date now shown. If that text does not parse, the
                    // ParseException is swallowed and no picker opens.
                    selectedDate.time = dateFormat.parse(binding.date.text.toString())!!
                    PickerDialogs.showDatePicker(
                        listener.getActivity(), selectedDate, object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(date: Date, v: View?) {
                                // Only the date text changes here; the record's timestamp is
                                // rebuilt from this text in save.
                                binding.date.text = dateFormat.format(date)
                            }

                            override fun onOptionsSelect(
                                option1: String,
                                option2: String,
                                v: View?
                            ) {
                            }
                        })
                } catch (e: ParseException) {
                }
            }

            R.id.time -> {
                // Any exception in this branch is swallowed, and no picker opens in that case.
                try {
                    listener.getActivity().hideKeyboard()
                    // The period label is stripped because timeFormat has no field for it, which
                    // would make the parse fail.
                    var time = binding.time.text.toString()
                    if (AppPreferences.getInstance()
                            .getInt("spTimeType") == 1
                    ) time =
                        time.replace(HealthUtils.getMorningLabel().toRegex(), "")
                            .replace(HealthUtils.getAfternoonLabel().toRegex(), "")
                    val selectedTime = Calendar.getInstance()
                    selectedTime.time = timeFormat.parse(time)
                    if (AppPreferences.getInstance()
                            .getInt("spTimeType") == 1
                    ) {
                        // The original labelled text goes to applyPeriodLabel so the 12-hour
                        // picker is seeded with that function's result.
                        selectedTime.time = HealthUtils.applyPeriodLabel(binding.time.text.toString(), selectedTime.time)
                        PickerDialogs.showAmPmTimePicker(
                            listener.getActivity(), selectedTime, object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date, v: View?) {}

                                override fun onOptionsSelect(
                                    option1: String,
                                    option2: String,
                                    v: View?
                                ) {
                                    try {
                                        // option1 is parsed and reformatted to normalise it to
                                        // timeFormat, and option2 is appended after it. If option1
                                        // does not parse, the shown time stays unchanged.
                                        binding.time.text = timeFormat.format(
                                            timeFormat.parse(option1)
                                        ) + option2
                                    } catch (ignored: ParseException) {
                                    }
                                }
                            })
                    } else {
                        // In 24-hour mode the hour-minute picker is used, and the chosen time is
                        // written back through timeFormat.
                        PickerDialogs.showHourMinutePicker(
                            listener.getActivity(), selectedTime, object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date, v: View?) {
                                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                                        binding.time.text = timeFormat.format(date) + HealthUtils.getPeriodLabel(date)
                                    } else {
                                        binding.time.text = timeFormat.format(date)
                                    }
                                }

                                override fun onOptionsSelect(
                                    option1: String,
                                    option2: String,
                                    v: View?
                                ) {
                                }
                            })
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
