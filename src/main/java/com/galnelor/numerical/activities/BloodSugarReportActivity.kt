/*
 * Shows a blood sugar report for a BloodSugar passed in the intent: a status text, a description
 * and a marker placed along the screen width. The analysis section is unlocked by ads, chosen in
 * onResumed from what AdCache holds. A cached interstitial-reward ad starts a five-tick countdown
 * driven by handler messages that ends by showing that ad. A cached rewarded ad shows the viewNow
 * button at once, and with neither ad the analysis opens directly. Navigation clicks hand a
 * Message to showInterAd, and navigateFromMessage starts the activity that matches the same what
 * code.
 */
package com.galnelor.numerical.activities

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.AdBody
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.databinding.ActivityBloodSugarReportBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import adcache.AdCache
import app.ads.reward.AdManager
import app.ads.reward.AdRewardListener
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer

class BloodSugarReportActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Set in onCreate; every handler and ad callback below reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: ActivityBloodSugarReportBinding
    /**
     * Stays null when the intent has no "bloodSugar" extra; the reward callbacks still pass it to
     * updateBloodSugar.
     */
    var bloodSugar: BloodSugar? = null

    /**
     * What code for the countdown tick, also used by cancelMessage to drop a pending tick.
     */
    private val countdownMessage = 500
    /**
     * Set once the countdown begins and never cleared here, so a later resume does not restart it,
     * and onPause cleans up only after it has run.
     */
    private var countdownStarted = false

    private fun scheduleNextStep() {
        // Each countdown step is one second apart.
        scheduleMessage(countdownMessage, 1000)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        if (message.what != countdownMessage) return
        // The countdown state lives in the label text, so each tick reads it and moves one step,
        // e.g. "3s" becomes "2s" and schedules another tick; any other text ends the chain without
        // action.
        when (binding.delayCount.getText().toString()) {
            "5s" -> {
                binding.delayCount.setText("4s")
                scheduleNextStep()
            }
            "4s" -> {
                binding.delayCount.setText("3s")
                scheduleNextStep()
            }
            "3s" -> {
                binding.delayCount.setText("2s")
                scheduleNextStep()
            }
            "2s" -> {
                binding.delayCount.setText("1s")
                scheduleNextStep()
            }
            "1s" -> {
                // At "1s" no further tick is scheduled; the delay controls give way to viewNow so
                // the user still has a way in if the ad does not reward.
                binding.delayOperateLayout.setVisibility(View.GONE)
                binding.viewNow.setVisibility(View.VISIBLE)
                var msg = Message()
                // Code 92 has no branch in navigateFromMessage in this class.
                msg.what = 92
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("inter_report_reward")
                )
                bun.putString(
                    "START_KEY",
                    BloodPressReportActivity::class.java.simpleName
                )
                msg.setData(bun)
                showReportInterRewardAd(msg, object : AdRewardListener {
                    // Reward reveals the analysis section and fills it from bloodSugar.
                    override fun onRewarded() {
                        binding.aiAnswerDelayLayout.setVisibility(View.GONE)
                        binding.aiAnswerLayout.setVisibility(View.VISIBLE)
                        binding.itemAnalysisView.updateBloodSugar(bloodSugar)
                    }
                })
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // Ad precedence: interstitial-reward first, then rewarded, then no ad.
        val adBody: AdBody? = AdCache.getInterstitialRewardAd()
        if (adBody != null) {
            // Only the first resume with such an ad starts the countdown; the label is reset to
            // "5s" so handleMessage's text steps line up.
            if (!countdownStarted) {
                countdownStarted = true
                binding.delayCount.setText("5s")
                scheduleNextStep()
            }
        } else if (AdCache.getRewardedAd() != null) {
            binding.delayOperateLayout.setVisibility(View.GONE)
            binding.viewNow.setVisibility(View.VISIBLE)
        } else {
            // With no cached ad the analysis is shown without any gate.
            binding.aiAnswerDelayLayout.setVisibility(View.GONE)
            binding.aiAnswerLayout.setVisibility(View.VISIBLE)
            binding.itemAnalysisView.updateBloodSugar(bloodSugar)
        }
        // A native ad is requested on every resume, not only the first.
        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getPlacementId("report_native"),
            object : NativeAdCallback {
                // Reports not ready once the activity is finishing.
                override fun isReady(): Boolean = !this@BloodSugarReportActivity.isFinishing
                override fun onResult(success: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        binding.nativeFrameLayout.setVisibility(View.VISIBLE)
                        // The previous native ad is destroyed before the field is replaced, so at
                        // most one is held.
                        this@BloodSugarReportActivity.nativeAd?.destroy()
                        this@BloodSugarReportActivity.nativeAd = ad
                        NativeAdRenderer.renderAd(
                            this@BloodSugarReportActivity,
                            binding.nativeFrameLayout.getNativeLayout(),
                            this@BloodSugarReportActivity.nativeAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getPlacementId("report_native"),
                            binding.nativeFrameLayout,
                            false
                        )
                    }
                    // success is checked apart from ad, so a non-null ad that arrives with success
                    // false is rendered and then hidden.
                    if (success) {
                        onNativeReady()
                    } else {
                        binding.nativeFrameLayout.setVisibility(View.GONE)
                    }
                }

                override fun onShow() {
                    binding.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@BloodSugarReportActivity), false, false, true
                    )
                }

                override fun onDismiss() {
                    binding.nativeFrameLayout.setVisibility(View.GONE)
                }
            })
    }

    override fun onClick(v: View?) {
        // Navigation items each pack a what code, a placement id under "AD_POSITION" and a target
        // class name under "START_KEY" into a Message for showInterAd.
        when (v?.getId()) {
            R.id.close -> closeReport()
            R.id.lyStateInfo -> {
                val msg = Message()
                // 72 maps to BloodSugarInfoActivity in navigateFromMessage.
                msg.what = 72
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("range_main_inter")
                )
                bun.putString(
                    "START_KEY",
                    BloodSugarInfoActivity::class.java.simpleName
                )
                msg.setData(bun)
                showInterAd(msg)
            }
            R.id.chat -> {
                var msg = Message()
                msg.what = 53
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("ai_main_inter")
                )
                bun.putString(
                    "START_KEY",
                    AiChatActivity::class.java.simpleName
                )
                msg.setData(bun)
                showInterAd(msg)
            }
            R.id.itemHr -> {
                var msg = Message()
                msg.what = 51
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("hr_main_inter")
                )
                bun.putString(
                    "START_KEY",
                    HeartRateMainActivity::class.java.simpleName
                )
                msg.setData(bun)
                showInterAd(msg)
            }
            R.id.itemBp -> {
                var msg = Message()
                msg.what = 50
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("bp_main_inter")
                )
                bun.putString(
                    "START_KEY",
                    BloodPressureMainActivity::class.java.simpleName
                )
                msg.setData(bun)
                showInterAd(msg)
            }
            R.id.viewNow -> {
                var msg = Message()
                // 91 drives the user-started rewarded ad, as against 92 from the countdown.
                msg.what = 91
                val bun = Bundle()
                bun.putLong(
                    "AD_POSITION",
                    EventIdTable.getPlacementId("report_reward")
                )
                bun.putString(
                    "START_KEY",
                    BloodPressReportActivity::class.java.simpleName
                )
                msg.setData(bun)
                showReportRewardAd(msg, object : AdRewardListener {
                    override fun onRewarded() {
                        binding.aiAnswerDelayLayout.setVisibility(View.GONE)
                        binding.aiAnswerLayout.setVisibility(View.VISIBLE)
                        binding.itemAnalysisView.updateBloodSugar(bloodSugar)
                    }
                })
            }
            R.id.delayCancel -> {
                // Removing the pending tick stops the countdown before it reaches "1s" and shows
                // its ad.
                cancelMessage(countdownMessage)
                binding.delayOperateLayout.setVisibility(View.GONE)
                binding.viewNow.setVisibility(View.VISIBLE)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodSugarReportBinding.inflate(
            this.getLayoutInflater()
        )
        setContentView(binding.getRoot())
        val imageView = binding.middleIcon
        val source = AssetStreamLoader(this, "apng/doctor.png")
        val animationDrawable: FrameAnimationDrawable<*> = APNGDrawable(source)
        animationDrawable.setLoopLimit(-1)
        imageView.setImageDrawable(animationDrawable)
        // The cast yields null when the extra is absent, and then all report fields keep their
        // layout defaults.
        bloodSugar = intent.getSerializableExtra("bloodSugar") as BloodSugar?
        if (bloodSugar != null) {
            // rateType 0 reads sugarRate1; any other value reads sugarRate2 converted to Double
            // for the same HealthUtils calls.
            if (bloodSugar!!.rateType == 0) {
                binding.state.setText(
                    HealthUtils.getDiabetesTypeText(
                        bloodSugar!!.sugarRate1,
                        bloodSugar!!.rateType,
                        bloodSugar!!.status
                    )
                )
                binding.typeContent.setText(
                    HealthUtils.getBloodSugarInfo(
                        bloodSugar!!.sugarRate1,
                        bloodSugar!!.rateType,
                        bloodSugar!!.status
                    )
                )
            } else {
                binding.state.setText(
                    HealthUtils.getDiabetesTypeText(
                        bloodSugar!!.sugarRate2.toDouble(),
                        bloodSugar!!.rateType,
                        bloodSugar!!.status
                    )
                )
                binding.typeContent.setText(
                    HealthUtils.getBloodSugarInfo(
                        bloodSugar!!.sugarRate2.toDouble(),
                        bloodSugar!!.rateType,
                        bloodSugar!!.status
                    )
                )
            }
            // The marker always uses sugarRate2, whatever rateType is.
            val layoutParams = binding.youBiao.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin =
                scaleToScreenWidth(
                    bloodSugar!!.sugarRate2
                ).toInt()
            binding.youBiao.setLayoutParams(layoutParams)
            binding.youBiao
                .setImageResource(
                    HealthUtils.getPulseIcon(
                        bloodSugar!!.sugarRate2
                    )
                )
        }
        binding.close.setOnClickListener(this)
        binding.chat.setOnClickListener(this)
        binding.itemHr.setOnClickListener(this)
        binding.itemBp.setOnClickListener(this)
        binding.lyStateInfo.setOnClickListener(this)
        binding.viewNow.setOnClickListener(this)
        binding.delayCancel.setOnClickListener(this)
        // Preloads an interstitial for the navigation clicks.
        AdManager.getInstance()
            .loadInterstitial(this)
    }

    override fun onPause() {
        super.onPause()
        // Leaving during or after the countdown cancels any pending tick, falls back to viewNow
        // and releases both preloaded ads.
        if (countdownStarted) {
            cancelMessage(countdownMessage)
            binding.delayOperateLayout.setVisibility(View.GONE)
            binding.viewNow.setVisibility(View.VISIBLE)
            AdManager.getInstance().releaseInterstitial()
            AdManager.getInstance().releaseRewarded()
        }
    }

    /**
     * Matches the what codes set in onClick; 72 keeps this report open, while 53, 51 and 50 also
     * call closeAfterLaunch(false) after starting their activity.
     */
    override fun navigateFromMessage(msg: Message) {
        super.navigateFromMessage(msg)
        when (msg.what) {
            72 -> startActivity(
                Intent(
                    this,
                    BloodSugarInfoActivity::class.java
                )
            )
            53 -> {
                startActivity(Intent(this, AiChatActivity::class.java))
                closeAfterLaunch(false)
            }
            51 -> {
                startActivity(Intent(this, HeartRateMainActivity::class.java))
                closeAfterLaunch(false)
            }
            50 -> {
                startActivity(Intent(this, BloodPressureMainActivity::class.java))
                closeAfterLaunch(false)
            }
        }
    }

    /**
     * Maps a value on a 0–360 scale to a pixel offset across the screen width minus dpToPx(100).
     * For example, with a width of 1080 and dpToPx(100) returning 300, the factor is (1080 − 300)
     * / 360 ≈ 2.167, so v = 90 gives about 195 pixels.
     */
    fun scaleToScreenWidth(v: Int): Double {
        val screenWidth =
            CareApplication.getAppContext().getResources().getDisplayMetrics().widthPixels
        val scaleFactor = (screenWidth - HealthUtils.dpToPx(100)).toDouble() / 360.0
        return v * scaleFactor
    }
}
