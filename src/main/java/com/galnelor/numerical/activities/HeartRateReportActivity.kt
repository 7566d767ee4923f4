/*
 * Shows a heart rate report passed in through the intent, places a pulse indicator on a scale bar
 * and gates the detailed analysis behind ads. onCreate reads the HeartRate, positions the
 * indicator with rateToOffset and wires the click handlers. onPageResume then picks one of three
 * paths from the ad cache: a five-second countdown driven by delayed messages through
 * handleMessage, a viewNow button for a rewarded ad, or the analysis shown at once. Clicks on the
 * other items build Messages whose what codes onAdRewardMessage turns into navigation, and onPause
 * cancels a running countdown and releases the cached full-screen ads.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import adcache.AdCache
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import app.ads.reward.AdManager
import app.ads.reward.AdRewardListener
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.databinding.ActivityHeartRateReportBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.PiccoloRelativeLargeView

class HeartRateReportActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Bound in onCreate and read by every other method, so nothing that touches it may run before
     * onCreate.
     */
    private lateinit var layout: ActivityHeartRateReportBinding
    /**
     * Stays null when the intent has no "heartRate" extra; the state text and indicator then keep
     * their layout defaults, and updateHeartRate receives null.
     */
    private var heartRate: HeartRate? = null
    /**
     * Set once the countdown begins and never cleared, so later resumes neither restart it nor
     * reset the label, and onPause keeps acting on it.
     */
    private var countdownStarted = false
    /**
     * The what code for one countdown tick, matched by handleMessage and by removeDelayedMessage.
     */
    private val tickMessage = 500

    /**
     * Queues a single tick one second ahead; each handled tick queues the next, so the count
     * advances only while this chain continues.
     */
    private fun startCountdown() {
        sendDelayedMessage(tickMessage, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityHeartRateReportBinding.inflate(layoutInflater)
        setContentView(layout.root)

        val imageView = layout.doctorView
        val drawable = APNGDrawable(AssetStreamLoader(this, "apng/doctor.png"))
        drawable.setLoopLimit(-1)
        imageView.setImageDrawable(drawable)

        // The nullable cast lets a missing extra give null instead of throwing.
        heartRate = intent.getSerializableExtra("heartRate") as HeartRate?

        heartRate?.let {
            layout.state.text = HealthUtils.getHeartTypeText(it.rate)
            val lp = layout.youBiao.layoutParams as RelativeLayout.LayoutParams

            // The double offset is truncated to whole pixels; only the left margin moves the
            // indicator.
            lp.leftMargin  = rateToOffset(it.rate).toInt()

            layout.youBiao.layoutParams = lp
            layout.youBiao.setImageResource(HealthUtils.getPulseIcon(it.rate))
        }

        layout.close.setOnClickListener(this)
        layout.chat.setOnClickListener(this)
        layout.itemBs.setOnClickListener(this)
        layout.itemBp.setOnClickListener(this)
        layout.viewNow.setOnClickListener(this)
        layout.delayCancel.setOnClickListener(this)

        // Loaded here, before any of the clicks below calls showInterstitialAd.
        AdManager.getInstance().loadInterstitial(this)
    }

    override fun onPageResume() {
        super.onPageResume()
        val rewardAd = AdCache.getInterstitialRewardAd()

        // Order of preference: a cached interstitial reward ad beats a rewarded ad, and with
        // neither the analysis is shown without any ad.
        if (rewardAd != null) {
            // Keeps repeated resumes from restarting the countdown or resetting the label to 5s.
            if (!countdownStarted) {
                countdownStarted = true
                layout.delayCount.text = "5s"
                startCountdown()
            }
        } else if (AdCache.getRewardedAd() != null) {
            // Skips the countdown and offers the viewNow button, whose click plays the rewarded
            // ad.
            layout.delayOperateLayout.visibility = View.GONE
            layout.viewNow.visibility = View.VISIBLE
        } else {
            layout.aiAnswerDelayLayout.visibility = View.GONE
            layout.aiAnswerLayout.visibility = View.VISIBLE

            layout.itemAnalysisView.updateHeartRate(heartRate)
        }

        NativeAdManager.getInstance().showAd(this, EventIdTable.getAdPosition(
            "report_native"),
            object : NativeAdCallback {
            override fun onResult(result: Boolean, nativeAd: NativeAd?) {
                if (nativeAd != null) {
                    layout.nativeFrameLayout.visibility = View.VISIBLE

                    // The previously held native ad is destroyed before being replaced, so only
                    // the newest one stays held.
                    getNativeAd()?.destroy()
                    setNativeAd(nativeAd)
                    NativeAdRenderer.renderAd(this@HeartRateReportActivity,
                        layout.nativeFrameLayout.getNativeLayout(), getNativeAd(), true)

                } else {
                    val nativeAdUnitId = EventIdTable.getAdPosition(
                        "report_native")
                    NativeAdRenderer.setAdVisibility(nativeAdUnitId,
                        layout.nativeFrameLayout, false)
                }
                // A true result asks for a fresh ad; false hides the frame, even when an ad was
                // just rendered above.
                if (result) {
                    reloadNativeAd()
                } else {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }

            override fun onShow() {
                layout.nativeFrameLayout.setContent(
                    PiccoloRelativeLargeView(this@HeartRateReportActivity),
                    false,
                    false,
                    true
                )
            }

            override fun onDismiss() {
                layout.nativeFrameLayout.visibility = View.GONE
            }

            override fun isReady(): Boolean {
                // Not ready once the activity is finishing.
                return !this@HeartRateReportActivity.isFinishing
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                goBack()
            }
            R.id.chat -> {
                // Each navigation click packs an ad position and a START_KEY into a Message; what
                // 53 matches the case in onAdRewardMessage that opens AiChatActivity.
                val msg = Message()
                msg.what = 53
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.getAdPosition(
                    "ai_main_inter"))
                bundle.putString("START_KEY", AiChatActivity::class.java.simpleName)
                msg.data = bundle
                showInterstitialAd(msg)
            }
            R.id.itemBs -> {
                val msg = Message()
                msg.what = 52
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.getAdPosition(
                    "bs_main_inter"))
                bundle.putString("START_KEY", BloodSugarMainActivity::class.java.simpleName)
                msg.data = bundle
                showInterstitialAd(msg)
            }
            R.id.itemBp -> {
                val msg = Message()
                msg.what = 50
                val bundle = Bundle()
                bundle.putLong("AD_POSITION",
                    EventIdTable.getAdPosition("bp_main_inter"))
                bundle.putString("START_KEY", BloodPressureMainActivity::class.java.simpleName)
                msg.data = bundle
                showInterstitialAd(msg)
            }
            // Code 91 has no case in onAdRewardMessage; the analysis is revealed only in
            // onRewarded below, the same way the no-ad path of onPageResume reveals it.
            R.id.viewNow -> {
                val msg = Message()
                msg.what = 91
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.getAdPosition(
                    "report_reward"))
                bundle.putString("START_KEY", BloodPressReportActivity::class.java.simpleName)
                msg.data = bundle
                showRewardedAd(msg, object : AdRewardListener {
                    override fun onRewarded() {
                        layout.aiAnswerDelayLayout.visibility = View.GONE
                        layout.aiAnswerLayout.visibility = View.VISIBLE
                        layout.itemAnalysisView.updateHeartRate(heartRate)
                    }
                })
            }
            R.id.delayCancel -> {
                // Drops the pending tick so the countdown stops where it is, and the viewNow
                // button takes its place.
                removeDelayedMessage(tickMessage)
                layout.delayOperateLayout.visibility = View.GONE
                layout.viewNow.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a countdown session is torn down here, and the ads are released only on this path.
        // A countdown stopped here never resumes, because countdownStarted stays true.
        if (countdownStarted) {
            removeDelayedMessage(tickMessage)
            layout.delayOperateLayout.visibility = View.GONE
            layout.viewNow.visibility = View.VISIBLE

            AdManager.getInstance().releaseInterstitial()
            AdManager.getInstance().releaseRewarded()
        }
    }

    // Maps a heart rate to the indicator's horizontal offset on the scale bar.
    fun rateToOffset(rate: Int): Double {
        // Piecewise scale: below 60 the first 80dp covers 0 to 60, from 60 to 99 the screen width
        // minus 260dp is spread over 40 beats, and from 100 up each beat adds 80dp/150. With 80dp
        // = 240px, 260dp = 780px and a 1080px screen, rate 30 gives 120, rate 80 gives 240 +
        // 300/40 × 20 = 390, and rate 100 gives 540. There is no clamp, so higher rates keep
        // moving right.
        return when {
            rate < 60 -> (HealthUtils.dpToPx(80) / 60.0) * rate
            rate < 100 -> HealthUtils.dpToPx(80) + ((CareApplication.getAppContext()
                .resources.displayMetrics.widthPixels - HealthUtils.dpToPx(260)) / 40.0) * (rate - 60)
            else -> HealthUtils.dpToPx(80) + (CareApplication.getAppContext().resources.displayMetrics.widthPixels
                    - HealthUtils.dpToPx(260) + (HealthUtils.dpToPx(80) / 150.0) * (rate - 100))
        }
    }

    /**
     * Only tickMessage is handled here; other codes get nothing beyond the base class call.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            tickMessage -> {
                // Count down once per second, then offer the rewarded report.
                when (layout.delayCount.text.toString()) {
                    "5s" -> {
                        layout.delayCount.text = "4s"
                        startCountdown()
                    }

                    "4s" -> {
                        layout.delayCount.text = "3s"
                        startCountdown()
                    }

                    "3s" -> {
                        layout.delayCount.text = "2s"
                        startCountdown()
                    }

                    "2s" -> {
                        layout.delayCount.text = "1s"
                        startCountdown()
                    }

                    "1s" -> {
                        // At the last tick the delay controls give way to the viewNow button
                        // before the ad is shown.
                        layout.delayOperateLayout.visibility = View.GONE
                        layout.viewNow.visibility = View.VISIBLE

                        // Code 92 has no case in onAdRewardMessage; the analysis is revealed only
                        // through onRewarded.
                        val msg = Message()
                        msg.what = 92
                        val bundle = Bundle()
                        bundle.putLong("AD_POSITION", EventIdTable.getAdPosition(
                            "inter_report_reward"))
                        bundle.putString("START_KEY", BloodPressReportActivity::class.java.simpleName)
                        msg.data = bundle
                        showInterstitialReward(msg, object : AdRewardListener {
                            override fun onRewarded() {
                                layout.aiAnswerDelayLayout.visibility = View.GONE
                                layout.aiAnswerLayout.visibility = View.VISIBLE
                                layout.itemAnalysisView.updateHeartRate(heartRate)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Carries out the navigation for the codes set in onClick: each case opens its screen and then
     * calls finishPage(false), while other codes such as 91 and 92 do nothing here.
     */
    override fun onAdRewardMessage(msg: Message) {
        super.onAdRewardMessage(msg)
        when (msg.what) {
            50 -> {
                startActivity(Intent(this, BloodPressureMainActivity::class.java))
                finishPage(false)
            }

            52 -> {
                startActivity(Intent(this, BloodSugarMainActivity::class.java))
                finishPage(false)
            }

            53 -> {
                startActivity(Intent(this, AiChatActivity::class.java))
                finishPage(false)
            }
        }
    }
}
