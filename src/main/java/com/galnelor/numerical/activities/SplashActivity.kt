/*
 * Runs the launch screen: it shows the most recent health record, animates the logo and a progress
 * bar, and waits for SplashInitUtils before requesting ads. loadAds picks one of two exits. With a
 * cached cold_inter ad it posts an ad message with what 54, which onAdMessage matches. Otherwise
 * it shows an app-open ad whose callbacks call goToNextScreen. A handler message with what 100,
 * scheduled 20 seconds after the ump step, is a fallback exit. Each exit releases
 * AppOpenAdController, completes the progress bar and opens NewMainActivity or
 * SelectLanguageActivity, depending on whether a language has been chosen.
 */
package com.galnelor.numerical.activities

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivitySplashBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.ConfigValues
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.SplashInitUtils
import app.openad.AdShowCallback
import app.openad.AppOpenAdController
import ads.NativeAdManager
import ads.interstitial.InterstitialHelper
import app.ui.Callbacks.ValueListener
import adcache.AdCache

class SplashActivity : CareFragmentActivity() {


    private lateinit var layout: ActivitySplashBinding
    /**
     * Always false, so this screen opts out through the base-class hook for resume ads.
     */
    override fun showsResumeAd(): Boolean {
        return false
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // Message 100 is the timeout posted from onValue. Reaching it means no ad path has left
        // the screen first.
        if (msg.what == 100) {
            goToNextScreen(false)
        }
    }

    /**
     * Picks whichever of the latest blood pressure, heart rate and blood sugar entries has the
     * newest dateTime, and shows only that one. Comparisons are strictly greater, so ties go to
     * the earlier type. With pressure and heart rate at 500 and sugar at 700 the result is type 2,
     * but with all three at 500 it is type 0.
     */
    private fun showLastRecord() {
        // Starting at -1 means every record, not just blood pressure, needs a dateTime above -1 to
        // count.
        var lastTime = -1L
        val bloodPress = HealthRecordRepository.getInstance().getLatestBloodPress()
        var selectRecordType = -1
        if (bloodPress != null && bloodPress.dateTime > -1) {
            lastTime = bloodPress.dateTime
            selectRecordType = 0
        }

        val heartRate = HealthRecordRepository.getInstance().getLatestHeartRate()
        if (heartRate != null && heartRate.dateTime > lastTime) {
            lastTime = heartRate.dateTime
            selectRecordType = 1
        }

        val bloodSugar = HealthRecordRepository.getInstance().getLatestBloodSugar()
        if (bloodSugar != null && bloodSugar.dateTime > lastTime) {
            lastTime = bloodSugar.dateTime
            selectRecordType = 2
        }
        // With no qualifying record, the whole last-data block is hidden.
        if (selectRecordType == -1) {
            layout.lastDataLayout.visibility = View.GONE
        } else {
            when (selectRecordType) {
                0 -> {
                    layout.lastDataLayout.visibility = View.VISIBLE
                    layout.lastTitleType.text = getString(R.string.xueya)
                    layout.bpRecentView.visibility = View.VISIBLE
                    layout.bpRecentView.bindPress(bloodPress)
                }

                1 -> {
                    layout.lastDataLayout.visibility = View.VISIBLE
                    layout.lastTitleType.text = getString(R.string.heart_rate)
                    layout.hrRecentView.visibility = View.VISIBLE
                    layout.hrRecentView.bindHeartRate(heartRate)
                }

                2 -> {
                    layout.lastDataLayout.visibility = View.VISIBLE
                    layout.lastTitleType.text = getString(R.string.blood_sugar)
                    layout.bsRecentView.visibility = View.VISIBLE
                    layout.bsRecentView.bindSugar(bloodSugar)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(layout.root)
        showLastRecord()

        val drawable: FrameAnimationDrawable<*> =
            APNGDrawable(AssetStreamLoader(this, "apng/splash_heart.png"))
        // -1: loop forever
        drawable.setLoopLimit(-1)
        layout.logo.setImageDrawable(drawable)
        // Initial progress runs from 20 to 95 over 10 seconds, leaving the last stretch for later
        // calls to animateTo or finishAnimation.
        layout.loadingView.animateRange(20, 95, 10000L)
        SplashInitUtils.initSplash(this, object : ValueListener {
            override fun onFinish() {
                loadAds()
            }

            override fun onValue(key: String) {
                // At the ump step, the 20-second timeout is armed and the bar is set to reach 100
                // over the same span, so the bar fills as the fallback fires.
                if (key == "ump") {
                    sendDelayedMessage(100, 20000L)
                    layout.loadingView.animateTo(100, 20000L)
                }
            }
        })
    }

    override fun onAdMessage(msg: Message) {
        super.onAdMessage(msg)
        // Matches the what 54 that loadAds sends for a cached cold_inter ad. It tears down the
        // open-ad controller and the bar the same way goToNextScreen does.
        if (msg.what == 54) {
            removeMessage(1)
            AppOpenAdController.getInstance().release()
            layout.loadingView.finishAnimation()

            if (AppPreferences.getInstance().isLanguageSelected()) {
                startActivity(Intent(this, NewMainActivity::class.java))
            } else {
                startActivity(Intent(this, SelectLanguageActivity::class.java))
            }
            finishPage(false)

        }
    }

    private fun loadAds() {
        /**
         * AdCache.useGoogleAds()为true,使用Google 广告请求流程
         * false:走Facebook 广告请求流程
         */
        if (AdCache.useGoogleAds() && AdCache.getCachedAd(
                EventIdTable.getEventId(
                    "cold_inter"
                )
            ) != null
        ) {
            InterstitialHelper.getInstance().preload(this)
        } else {
            AppOpenAdController.getInstance().loadAd(this)
        }

        // 已缓存插屏广告时，发送消息显示插屏广告，否则显示开屏广告
        if (AdCache.useGoogleAds() && AdCache.getCachedAd(
                EventIdTable.getEventId(
                    "cold_inter"
                )
            ) != null
        ) {
            val message = Message()
            message.what = 54
            val bundle = Bundle()
            // The bundle carries the cold_inter event id as AD_POSITION and showLoading set to 0.
            // Under START_KEY it holds the simple name of the next screen, chosen by the same
            // language-selected check as goToNextScreen.
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getEventId("cold_inter")
            )
            bundle.putString("showLoading", "0")
            if (AppPreferences.getInstance().isLanguageSelected()) {
                bundle.putString(
                    "START_KEY",
                    NewMainActivity::class.java.simpleName
                )
            } else {
                bundle.putString(
                    "START_KEY",
                    SelectLanguageActivity::class.java.simpleName
                )
            }
            message.data = bundle

            sendAdMessage(message)
        } else {
            // Here isReady is always true and onDismiss does nothing, so leaving the screen rests
            // on onShowResult and onComplete.
            AppOpenAdController.getInstance().show(
                this,
                EventIdTable.getEventId("cold_open"),
                object : AdShowCallback() {
                    override fun isReady(): Boolean {
                        return true
                    }

                    override fun onDismiss() {}

                    override fun onShowResult(result: Boolean) {
                        goToNextScreen(result)
                    }

                    override fun onComplete(result: Boolean) {
                        // Completion cancels the 20-second timeout. Only a failed result navigates
                        // from here, since a shown ad navigates through onShowResult.
                        removeMessage(100)
                        if (!result) {
                            goToNextScreen(false)
                        }
                    }
                })


        }
        // Further preloads: each kind is requested only when its config value is 3. A missing
        // value defaults to 3, so by default both the interstitial and the native ad are
        // requested.
        if (AdCache.useGoogleAds()) {
            //google Ad
            if (ConfigValues.getString("gg_inter_request", "3") == "3") {
                InterstitialHelper.getInstance().preload(this@SplashActivity)
            }
            if (ConfigValues.getString("gg_native_request", "3") == "3") {
                NativeAdManager.getInstance().loadAd(this@SplashActivity)
            }
        } else {
            //Facebook ad
            if (ConfigValues.getString("fb_inter_request", "3") == "3") {
                InterstitialHelper.getInstance().preload(this@SplashActivity)
            }
            if (ConfigValues.getString("fb_native_request", "3") == "3") {
                NativeAdManager.getInstance().loadAd(this@SplashActivity)
            }
        }
    }


    /**
     * Shared exit. It cancels the timeout so that it cannot fire again, releases the open-ad
     * controller, completes the bar, and marks the target's name on AppState before starting it.
     */
    fun goToNextScreen(loadSuccess: Boolean) {
        removeMessage(100)
        AppOpenAdController.getInstance().release()
        layout.loadingView.finishAnimation()

        if (AppPreferences.getInstance().isLanguageSelected()) {
            AppState.getInstance().markHandled("NewMainActivity")
            startActivity(Intent(this, NewMainActivity::class.java))
        } else {
            AppState.getInstance().markHandled("SelectLanguageActivity")
            startActivity(Intent(this, SelectLanguageActivity::class.java))
        }
        finishPage(false)

    }
}
