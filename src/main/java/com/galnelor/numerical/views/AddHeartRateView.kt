/*
 * Lets the user enter or edit one heart-rate record and save it for the current user. The layout
 * is inflated into this view on construction. initViews picks date and time patterns from
 * preferences, fills the rate wheel and wires the option rows, showing any record already assigned
 * to heartRate in place of a fresh default. Wheel and option taps write straight into heartRate,
 * but the date and time labels stay the only copy of the chosen moment until saveHeartRate parses
 * them back. After saving, the view sends message 69 to the host activity.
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
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.activities.AddMainTabActivity
import com.galnelor.numerical.activities.HeartRateReportActivity
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.bean.RefreshHeartRateEvent
import com.galnelor.numerical.databinding.ViewAddHeartRateBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.PickerDialogs
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The heart-rate tab of the quick-add screen: rate wheel, mood, activity, caffeine, medicine,
 * date, time and remark. Call setListener, then initViews, before save, loadNativeAd or any click.
 */
class AddHeartRateView : LinearLayout, View.OnClickListener, OnWheelChangedListener {
    /**
     * Supplies the host activity, which this view uses for dialogs, keyboard hiding, messages,
     * loading state and native ad storage.
     */
    interface ActivityProvider {
        fun getActivity(): AddMainTabActivity
    }

    /**
     * Inflated with this view as parent and attached at once, so the layout's views become
     * children of this LinearLayout while the object is being built.
     */
    private val binding: ViewAddHeartRateBinding =
        ViewAddHeartRateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by setListener. Reading it earlier throws UninitializedPropertyAccessException, which
     * any click, save or ad call would trigger.
     */
    private lateinit var listener: ActivityProvider
    /**
     * Assigning a record before initViews makes the form show and edit it, because initViews
     * builds a default only when this is null.
     */
    var heartRate: HeartRate? = null

    @SuppressLint("SimpleDateFormat")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    /**
     * The space after the colon is part of the pattern. Labels are written as, for example, 09:
     * 30, and a label without that space fails to parse.
     */
    @SuppressLint("SimpleDateFormat")
    private var timeFormat = SimpleDateFormat("HH: mm", Locale.US)

    /**
     * Must equal the date pattern, a space and the time pattern, because save parses the date
     * label, a space and the stripped time label in one go.
     */
    @SuppressLint("SimpleDateFormat")
    private var dateTimeFormat = SimpleDateFormat("yyyy/MM/dd HH: mm", Locale.US)
    /**
     * Background and icon lists run in parallel. The list index is the value stored on heartRate,
     * and both views at that index are selected together.
     */
    private lateinit var moodBgs: ArrayList<LinearLayout>
    private lateinit var moodIcons: ArrayList<ImageView>
    private lateinit var activityBgs: ArrayList<LinearLayout>
    private lateinit var activityIcons: ArrayList<ImageView>
    private lateinit var caffeineBgs: ArrayList<LinearLayout>
    private lateinit var caffeineIcons: ArrayList<ImageView>
    private lateinit var medicineBgs: ArrayList<LinearLayout>
    private lateinit var medicineIcons: ArrayList<ImageView>

    /**
     * 0..250 in order, so a wheel position equals the rate it shows.
     */
    private val rateValues = mutableListOf<Int>()
    private var initialized: Boolean = false

    /**
     * Kotlin runs the binding initializer after the LinearLayout constructor in each of these, so
     * every constructor inflates the layout.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setListener(provider: ActivityProvider) {
        listener = provider
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        // Repeated calls do nothing, so switching tabs keeps what was entered.
        if (!initialized) {
            initialized = true
            binding.wheelTitle.text = context.getString(R.string.heart_rate) + ":"

            moodBgs = arrayListOf(binding.mood1, binding.mood2, binding.mood3)
            moodIcons = arrayListOf(binding.moodIcon1, binding.moodIcon2, binding.moodIcon3)
            activityBgs = arrayListOf(binding.activity1, binding.activity2)
            activityIcons = arrayListOf(binding.activityIcon1, binding.activityIcon2)
            caffeineBgs = arrayListOf(binding.caffeine1, binding.caffeine2)
            caffeineIcons = arrayListOf(binding.caffeineIcon1, binding.caffeineIcon2)
            medicineBgs = arrayListOf(binding.medicine1, binding.medicine2)
            medicineIcons = arrayListOf(binding.medicineIcon1, binding.medicineIcon2)

            // spDateType 1 gives day-first dates; the date and time labels are joined and parsed
            // with dateTimeFormat on save, so the three formats are chosen together.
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
            // In 12-hour mode the time label uses hh, 01 to 12, and gets a period label appended,
            // so parsing needs that label removed first.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                timeFormat = SimpleDateFormat("hh: mm", Locale.US)
            }

            if (heartRate == null) {
                // A new record starts at 90 with nothing selected (-1) and the current time.
                heartRate = HeartRate()
                heartRate!!.rate = 90
                heartRate!!.mood = -1
                heartRate!!.activity = -1
                heartRate!!.caffeine = -1
                heartRate!!.medicine = -1
                heartRate!!.dateTime = System.currentTimeMillis()
            }

            // Positions 0..250 hold the same numbers, 251 entries in all. Rate 90 therefore
            // selects position 90, and a selected position i reads back as rate i.
            for (i in 0..250) {
                rateValues.add(i)
            }
            binding.wheelHeartRate.setData(rateValues)
            binding.wheelHeartRate.setDefaultValue(heartRate!!.rate)
            binding.wheelHeartRate.setOnWheelChangedListener(this)

            binding.date.setOnClickListener(this)
            binding.time.setOnClickListener(this)

            // Syncs each section's highlight with the record. -1 matches no index, so a new record
            // shows nothing selected.
            updateSelection(0)
            updateSelection(1)
            updateSelection(2)
            updateSelection(3)

            binding.date.text = dateFormat.format(heartRate!!.dateTime)
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                // The period label is appended with no space, for example 09: 30 followed by the
                // label. That is the form that save and the time picker strip.
                binding.time.text = timeFormat.format(heartRate!!.dateTime) +
                        HealthUtils.getPeriodLabel(Date(heartRate!!.dateTime))
            } else {
                binding.time.text = timeFormat.format(heartRate!!.dateTime)
            }
            moodBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleMood(index) } }
            activityBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleActivity(index) } }
            caffeineBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleCaffeine(index) } }
            medicineBgs.forEachIndexed { index, it -> it.setOnClickListener { toggleMedicine(index) } }
        }
    }

    /**
     * Tapping the selected option again clears it back to -1.
     */
    private fun toggleMood(index: Int) {
        // With mood at 1, tapping index 1 sets -1 and tapping index 2 sets 2. The matching section
        // is then redrawn.
        heartRate?.mood = if (heartRate?.mood == index) -1 else index
        updateSelection(0)
    }

    private fun toggleActivity(index: Int) {
        heartRate?.activity = if (heartRate?.activity == index) -1 else index
        updateSelection(1)
    }

    private fun toggleCaffeine(index: Int) {
        heartRate?.caffeine = if (heartRate?.caffeine == index) -1 else index
        updateSelection(2)
    }

    private fun toggleMedicine(index: Int) {
        heartRate?.medicine = if (heartRate?.medicine == index) -1 else index
        updateSelection(3)
    }

    /**
     * Section 0 is mood, 1 activity, 2 caffeine and 3 medicine.
     */
    private fun updateSelection(section: Int) {
        when (section) {
            0 -> {
                moodBgs.forEachIndexed { index, it -> it.isSelected = heartRate?.mood == index }
                moodIcons.forEachIndexed { index, it -> it.isSelected = heartRate?.mood == index }
            }

            1 -> {
                activityBgs.forEachIndexed { index, it -> it.isSelected = heartRate?.activity == index }
                activityIcons.forEachIndexed { index, it -> it.isSelected = heartRate?.activity == index }
            }

            2 -> {
                caffeineBgs.forEachIndexed { index, it -> it.isSelected = heartRate?.caffeine == index }
                caffeineIcons.forEachIndexed { index, it -> it.isSelected = heartRate?.caffeine == index }
            }

            3 -> {
                medicineBgs.forEachIndexed { index, it -> it.isSelected = heartRate?.medicine == index }
                medicineIcons.forEachIndexed { index, it -> it.isSelected = heartRate?.medicine == index }
            }
        }
    }

    /**
     * Stores the form into heartRate, saves it for the current user and posts a refresh event.
     * It then hands the activity message 69, which opens the report after the interstitial step.
     */
    fun saveHeartRate() {
        // Everything from parsing to sending the message sits in one try. A label that fails to
        // parse therefore means no save, no event and no message, and the form stays as it was.
        try {
            var time = binding.time.text.toString()
            // In 12-hour mode the period label is removed before parsing.
            if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                time = time.replace(Regex(HealthUtils.getMorningLabel()), "")
                    .replace(Regex(HealthUtils.getAfternoonLabel()), "")
            }
            // The string is the date label, a space, then the time label. With day-first 12-hour
            // settings it must match dd/MM/yyyy hh: mm.
            var parsed = dateTimeFormat.parse(binding.date.text.toString() + " " + time)
            if (parsed != null && AppPreferences.getInstance().getInt("spTimeType") == 1) {
                // hh alone cannot tell morning from afternoon, so the unstripped label is handed
                // to HealthUtils.applyPeriodLabel and its result replaces parsed.
                parsed = HealthUtils.applyPeriodLabel(binding.time.text.toString(), parsed)
            }
            // A null parse result stores 0 as dateTime.
            heartRate!!.dateTime = parsed?.time ?: 0L
            // A nativeId of 0 marks an unsaved record. An existing record keeps its id.
            if (heartRate!!.nativeId == 0L) heartRate!!.nativeId = HealthUtils.getJitteredTimestamp()
            val user = HealthRecordRepository.getInstance().getCurrentUser()
            heartRate!!.userId = user.userId
            heartRate!!.localId = user.localId
            heartRate!!.remark = binding.remark.text.toString()
            HealthRecordRepository.getInstance().saveHeartRate(heartRate)
            EventBus.getDefault().post(RefreshHeartRateEvent())
            // what 69 is the code handleMessage acts on. The bundle carries the ad position id,
            // the report activity's simple name under START_KEY and the saved record under item.
            val msg = Message()
            msg.what = 69
            val bundle = Bundle()
            bundle.putLong("AD_POSITION", EventIdTable.getEventId("add_edit_success_inter"))
            bundle.putString("START_KEY", HeartRateReportActivity::class.java.simpleName)
            bundle.putSerializable("item", heartRate)
            msg.data = bundle
            listener.getActivity().sendMessage(msg)
        } catch (ignored: ParseException) {
        }
    }

    /**
     * Only the selected callback changes state; loop, scroll and scroll-state events are ignored.
     */
    override fun onWheelLoopFinished(view: WheelView?) {}
    override fun onWheelScrolled(view: WheelView?, i: Int) {}
    override fun onWheelScrollStateChanged(view: WheelView?, i: Int) {}

    override fun onWheelSelected(view: WheelView?, i: Int) {
        // The id check keeps this callback tied to the rate wheel. Since rateValues[i] equals i,
        // the stored rate is the position.
        if (view?.id == R.id.wheel_heart_rate) {
            heartRate?.rate = rateValues[i]
        }
    }

    /**
     * what=69 opens the report for the saved record and ends the loading state.
     */
    fun handleMessage(message: Message) {
        // Other what values are ignored. The record is read back from the message bundle under
        // item, the key saveHeartRate used, and loading is switched off after the report starts.
        when (message.what) {
            69 -> {
                listener.getActivity().startActivity(
                    Intent(listener.getActivity(), HeartRateReportActivity::class.java)
                        .putExtra("heartRate", message.data.getSerializable("item") as HeartRate?)
                )
                listener.getActivity().setLoading(false)
            }
        }
    }

    /**
     * Requests the native ad for this tab and shows it in nativeFrameLayout.
     */
    fun loadNativeAd() {
        NativeAdManager.getInstance().showAd(
            listener.getActivity(),
            EventIdTable.getEventId("add_edit_native"),
            object : NativeAdCallback {
                override fun isReady(): Boolean {
                    return !listener.getActivity().isFinishing
                }

                override fun onResult(success: Boolean, ad: NativeAd?) {
                    // With an ad, the activity's previous ad is destroyed before the new one is
                    // stored and rendered into the frame. With none, the frame is hidden through
                    // setAdVisibility.
                    if (ad != null) {
                        binding.nativeFrameLayout.visibility = VISIBLE
                        // Only one native ad is held by the activity.
                        listener.getActivity().getNativeAd()?.destroy()
                        listener.getActivity().setNativeAd(ad)
                        NativeAdRenderer.renderAd(
                            listener.getActivity(), binding.nativeFrameLayout.getNativeLayout(),
                            listener.getActivity().getNativeAd(), true
                        )
                    } else NativeAdRenderer.setAdVisibility(
                        EventIdTable.getEventId("add_edit_native"), binding.nativeFrameLayout, false
                    )
                    // The success flag is checked apart from the ad. Success reloads through the
                    // activity, while failure hides the frame even if an ad was just rendered.
                    if (success) listener.getActivity().reloadAd() else binding.nativeFrameLayout.visibility = GONE
                }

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
                    // The date label is parsed back with dateFormat, so it must still match the
                    // pattern chosen in initViews. On a failure the catch runs and no picker is
                    // shown.
                    selectedDate.time = dateFormat.parse(binding.date.text.toString())!!
                    PickerDialogs.showDatePicker(
                        listener.getActivity(), selectedDate, object : PickerDialogs.PickerListener {
                            override fun onTimeSelect(date: Date, v: View?) {
                                // Only the label changes here; heartRate.dateTime is set from the
                                // labels on save.
                                binding.date.text = dateFormat.format(date)
                            }

                            override fun onOptionsSelect(time: String?, amPm: String?, v: View?) {
                            }
                        })
                } catch (ignored: ParseException) {
                }
            }

            R.id.time -> {
                // This catch takes any Exception, including a null from parse, so a bad time label
                // opens no picker.
                try {
                    listener.getActivity().hideKeyboard()
                    var time = binding.time.text.toString()
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        time = time.replace(Regex(HealthUtils.getMorningLabel()), "")
                            .replace(Regex(HealthUtils.getAfternoonLabel()), "")
                    }
                    val selectedTime = Calendar.getInstance()
                    // timeFormat has no date fields, so the parsed Date carries only hour and
                    // minute, with its date part left at the formatter's default.
                    selectedTime.time = timeFormat.parse(time)!!
                    if (AppPreferences.getInstance().getInt("spTimeType") == 1) {
                        // In 12-hour mode the original label is applied through
                        // HealthUtils.applyPeriodLabel before the picker opens, since the hh value
                        // alone has no period.
                        selectedTime.time = HealthUtils.applyPeriodLabel(binding.time.text.toString(), selectedTime.time)
                        PickerDialogs.showAmPmTimePicker(
                            listener.getActivity(), selectedTime, object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date?, v: View?) {}

                                // The picker reports the time as text plus a separate period. A
                                // time that fails to parse leaves the label unchanged.
                                override fun onOptionsSelect(time: String?, amPm: String?, v: View?) {
                                    try {
                                        // The picked "hh: mm" is reformatted, then the period
                                        // label is appended, the shape save strips and parses.
                                        binding.time.text = timeFormat.format(timeFormat.parse(time!!)!!) + amPm
                                    } catch (ignored: ParseException) {
                                    }
                                }
                            })
                    } else {
                        PickerDialogs.showHourMinutePicker(
                            listener.getActivity(), selectedTime, object : PickerDialogs.PickerListener {
                                override fun onTimeSelect(date: Date, v: View?) {
                                    binding.time.text = timeFormat.format(date)
                                }

                                override fun onOptionsSelect(time: String?, amPm: String?, v: View?) {
                                }
                            })
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
