/*
 * Shows a blood pressure report for one BloodPress reading passed in the intent, and puts the
 * detailed analysis behind ads. onCreate fills in the status text, the description and the
 * indicator position from the reading. onResume3 then picks one of three paths from the ad cache:
 * a five-second countdown that ends in a rewarded ad, a viewNow button, or showing the analysis at
 * once. The countdown runs on delayed handler messages and keeps its state in the delayCount text;
 * onPause or the cancel button stops it. Clicks on the other items send a Message through
 * showInterstitial, and navigateFromMessage handles the same what codes to open the next screen.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import adcache.AdCache
import com.github.penfeizhou.animation.apng.decode.APNGDecoder
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ads.reward.AdManager
import app.ads.reward.AdRewardListener
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.databinding.ActivityBloodPressReportBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.PiccoloRelativeLargeView

/**
 * The countdown sets literal strings such as "4s" directly on a text view, and this annotation
 * suppresses the lint warning about that.
 */
@SuppressLint("SetTextI18n")
class BloodPressReportActivity : CareFragmentActivity(), View.OnClickListener {
    /**
     * Stays null when the intent has no "bloodPress" extra; onCreate then skips the report fields,
     * and updateBloodPressure receives null.
     */
    private var bloodPress: BloodPress? = null
    /**
     * The what code for each countdown tick; removeMessage uses the same code to cancel a pending
     * tick.
     */
    private val COUNTDOWN_WHAT = 500
    /**
     * Set once in onResume3 so that a later resume does not restart the countdown; nothing here
     * resets it, so every pause after the first start takes the release branch in onPause.
     */
    private var countdownStarted = false
    private lateinit var layout: ActivityBloodPressReportBinding
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == COUNTDOWN_WHAT) {
            // Counts down once a second; at "1s" the report reward ad is requested
            val countText = layout.delayCount.text.toString()
            // The label itself is the counter, so any text other than these five cases ends the
            // chain. For example, onResume3 sets "5s", and ticks at 1, 2, 3 and 4 seconds change
            // it to "4s", "3s", "2s" and "1s"; the tick at 5 seconds finds "1s" and requests the
            // ad.
            when (countText) {
                "5s" -> {
                    layout.delayCount.text = "4s"
                    scheduleCountdown()
                }
                "4s" -> {
                    layout.delayCount.text = "3s"
                    scheduleCountdown()
                }
                "3s" -> {
                    layout.delayCount.text = "2s"
                    scheduleCountdown()
                }

                "2s" -> {
                    layout.delayCount.text = "1s"
                    scheduleCountdown()
                }
                "1s" -> {
                    // Leaves the same end state as delayCancel and onPause: the countdown is
                    // hidden and the viewNow button is shown.
                    layout.delayOperateLayout.visibility = View.GONE
                    layout.viewNow.visibility = View.VISIBLE
                    // Uses what 92, while the manual viewNow path uses 91; navigateFromMessage
                    // here handles neither value.
                    val rewardMsg = Message().apply {
                        what = 92
                    }
                    val data = Bundle().apply {
                        putLong("AD_POSITION", EventIdTable.adPosition("inter_report_reward"))
                        putString("START_KEY", BloodPressReportActivity::class.java.simpleName)
                    }
                    rewardMsg.data = data
                    // The reward callback reveals the analysis with the same three steps as the
                    // viewNow click and the no-ad branch of onResume3.
                    showRewarded(rewardMsg, object : AdRewardListener {
                    override fun onRewarded() {
                            layout.aiAnswerDelayLayout.visibility = View.GONE
                            layout.aiAnswerLayout.visibility = View.VISIBLE
                            layout.itemAnalysisView.updateBloodPressure(bloodPress)
                        }
                    })
                }
            }

        }
    }

    /**
     * Each tick schedules only the next one, so at most one countdown message is pending at a
     * time.
     */
    private fun scheduleCountdown() {
        sendDelayedMessage(COUNTDOWN_WHAT, 1000L)
    }

    /**
     * Ends this screen through finishAfterAd with false after a forward navigation has been
     * started.
     */
    private fun closeKeepingTag() {
        finishAfterAd(false)
    }

    /**
     * Cases 51, 52 and 53 match the messages built in onClick, and after starting the next screen
     * they close this report. Case 71 opens the info screen without closing, so the report stays
     * on the back stack.
     */
    override fun navigateFromMessage(msg: Message) {
        super.navigateFromMessage(msg)
        when (msg.what) {
            51 -> {
                startActivity(
                    Intent(
                        this@BloodPressReportActivity,
                        HeartRateMainActivity::class.java
                    )
                )
                closeKeepingTag()
            }

            52 -> {
                startActivity(
                    Intent(
                        this@BloodPressReportActivity,
                        BloodSugarMainActivity::class.java
                    )
                )
                closeKeepingTag()
            }

            53 -> {
                startActivity(Intent(this@BloodPressReportActivity, AiChatActivity::class.java))
                closeKeepingTag()
            }
            71 -> {
                startActivity(Intent(this@BloodPressReportActivity, BloodPressInfoActivity::class.java))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityBloodPressReportBinding.inflate(layoutInflater)
        setContentView(layout.root)
        val middleIcon: ImageView = layout.middleIcon
        // Loads the animated doctor image from the app assets as an APNG.
        val drawable: FrameAnimationDrawable<APNGDecoder> = APNGDrawable(
            AssetStreamLoader(this, "apng/doctor.png")
        )
        // -1: loop the animation without limit
        drawable.setLoopLimit(-1)
        middleIcon.setImageDrawable(drawable)
        // If the extra is missing, the result is null.
        bloodPress = intent.getSerializableExtra("bloodPress") as BloodPress?
        if (bloodPress != null) {
            layout.state.text = HealthUtils.getBpiText(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
            layout.stateInfo.text = HealthUtils.getBloodPressureDescription(
                bloodPress!!.shousuoya,
                bloodPress!!.shouzhangya
            )
            // Moves the marker along the scale by setting its left margin; the params are assigned
            // back so that the view lays out again with the new margin.
            val params = layout.youBiao.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin =
                HealthUtils.getBpIndicatorX(bloodPress!!.shousuoya, bloodPress!!.shouzhangya)
            layout.youBiao.layoutParams = params
            layout.youBiao.setImageResource(
                HealthUtils.getBloodPressureIcon(
                    bloodPress!!.shousuoya,
                    bloodPress!!.shouzhangya
                )
            )
        }
        layout.close.setOnClickListener(this)
        layout.lyStateInfo.setOnClickListener(this)
        layout.chat.setOnClickListener(this)
        layout.itemHr.setOnClickListener(this)
        layout.itemBs.setOnClickListener(this)
        layout.viewNow.setOnClickListener(this)
        layout.delayCancel.setOnClickListener(this)
        // Loads an interstitial in advance so the click handlers can show one.
        AdManager.getInstance().loadInterstitial(this)
    }

    /**
     * Ad availability is checked again on each resume. A cached interstitial reward ad starts the
     * countdown. Otherwise a cached rewarded ad shows only the viewNow button. With neither ad,
     * the analysis is shown at once.
     */
    override fun onResume3() {
        super.onResume3()
        val adInsert = AdCache.getInterstitialRewardAd()
        if (adInsert != null) {
            if (!countdownStarted) {
                countdownStarted = true
                layout.delayCount.text = "5s"
                scheduleCountdown()
            }
        } else {
            val adResponse = AdCache.getRewardedAd()
            if (adResponse != null) {
                layout.delayOperateLayout.visibility = View.GONE
                layout.viewNow.visibility = View.VISIBLE
            } else {
                layout.aiAnswerDelayLayout.visibility = View.GONE
                layout.aiAnswerLayout.visibility = View.VISIBLE
                layout.itemAnalysisView.updateBloodPressure(bloodPress)
            }
        }
        // Requests a native ad for the "report_native" position on each resume.
        NativeAdManager.getInstance().showAd(
            this, EventIdTable.adPosition("report_native"),
            object : NativeAdCallback {

                override fun onResult(test: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // Destroys the previously held ad before replacing it, so only one native
                        // ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd!!.destroy()
                        }
                        nativeAd = ad
                        NativeAdRenderer.renderAd(
                            this@BloodPressReportActivity,
                            layout.nativeFrameLayout.nativeLayout,
                            nativeAd,
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.adPosition("report_native"),
                            layout.nativeFrameLayout,
                            false
                        )
                    }
                    // The test flag chooses between reloading the native ad and hiding its frame,
                    // whether or not an ad was rendered above.
                    if (test) {
                        reloadNativeAd()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                override fun onShow() {
                    layout.nativeFrameLayout.setContent(PiccoloRelativeLargeView(this@BloodPressReportActivity),false, false, true)
                }

                // Reports itself as ready only while this activity is not finishing.
                override fun isReady(): Boolean {
                    return !this@BloodPressReportActivity.isFinishing
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }
        )
    }


    /**
     * Acts only after a countdown has started. It cancels the pending tick so handleMessage stops
     * advancing, shows viewNow, and releases both cached ad types.
     */
    override fun onPause() {
        super.onPause()
        if (countdownStarted) {
            removeMessage(COUNTDOWN_WHAT)
            layout.delayOperateLayout.visibility = View.GONE
            layout.viewNow.visibility = View.VISIBLE
            AdManager.getInstance().releaseInterstitial()
            AdManager.getInstance().releaseRewarded()
        }
    }

    /**
     * Each navigation item builds a Message whose what code names the target. Its Bundle carries
     * the ad position and the target's simple class name as START_KEY. The Message goes to
     * showInterstitial, and navigateFromMessage handles the same what codes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close ->
                exitPage()

            R.id.ly_stateInfo -> {
                val msg = Message().apply {
                    what = 71
                }
                val data = Bundle().apply {
                    putLong("AD_POSITION", EventIdTable.adPosition("range_main_inter"))
                    putString("START_KEY", BloodPressInfoActivity::class.java.simpleName)
                }
                msg.data = data
                showInterstitial(msg)
            }

            R.id.chat -> {
                val msg = Message().apply {
                    what = 53
                }
                val bundle = Bundle().apply {
                    putLong("AD_POSITION", EventIdTable.adPosition("ai_main_inter"))
                    putString("START_KEY", AiChatActivity::class.java.simpleName)
                }
                msg.data = bundle
                showInterstitial(msg)
            }

            R.id.itemHr -> {
                val msg = Message().apply {
                    what = 51
                }
                val bundle = Bundle().apply {
                    putLong("AD_POSITION", EventIdTable.adPosition("hr_main_inter"))
                    putString("START_KEY", HeartRateMainActivity::class.java.simpleName)
                }
                msg.data = bundle
                showInterstitial(msg)
            }

            R.id.itemBs -> {
                val msg = Message().apply {
                    what = 52
                }
                val bundle = Bundle().apply {
                    putLong("AD_POSITION", EventIdTable.adPosition("bs_main_inter"))
                    putString("START_KEY", BloodSugarMainActivity::class.java.simpleName)
                }
                msg.data = bundle
                showInterstitial(msg)
            }

            // The manual path to the reward, using the "report_reward" position and what 91. Its
            // callback unlocks the analysis in the same way as the automatic path.
            R.id.viewNow ->{
                val rewardMsg = Message().apply {
                    what = 91
                }
                val data = Bundle().apply {
                    putLong("AD_POSITION", EventIdTable.adPosition("report_reward"))
                    putString("START_KEY", BloodPressReportActivity::class.java.simpleName)
                }
                rewardMsg.data = data
                showRewardedFromClick(rewardMsg, object : AdRewardListener {
                    override fun onRewarded() {
                        layout.aiAnswerDelayLayout.visibility = View.GONE
                        layout.aiAnswerLayout.visibility = View.VISIBLE
                        layout.itemAnalysisView.updateBloodPressure(bloodPress)
                    }
                })

            }

            // Cancels the pending tick. delayCount keeps its current text, so a stray tick could
            // not advance the count even if one arrived.
            R.id.delayCancel -> {
                removeMessage(COUNTDOWN_WHAT)
                layout.delayOperateLayout.visibility = View.GONE
                layout.viewNow.visibility = View.VISIBLE
            }


        }
    }


}
