/*
 * Runs the splash screen: it shows the newest saved measurement, animates a heart logo and a
 * loading bar, shows one ad, and then opens NewMainActivity. In onCreate, languageOpenFlag picks
 * one of two ad paths: it preloads an interstitial or it loads an app-open ad. handleTimerMessage
 * reads that flag when message 13 arrives and shows the chosen ad. Message 14 is the fallback: it
 * releases both ad helpers and navigates. Message 13 is scheduled with 1000 and message 14 with
 * 15000, the same span given to the loading animation. The app-open completion path and the
 * interstitial-closed path both remove message 14, so the fallback does not navigate a second
 * time.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import adcache.AdCache
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivitySplashBinding
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import ads.interstitial.InterstitialHelper
import app.openad.AdShowCallback
import app.openad.AppOpenAdController

class GuideOverActivity : CareFragmentActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * Holds "0" or "1", and handleTimerMessage reads it to choose between the interstitial and the
     * app-open ad. The assignment in onCreate overwrites this default.
     */
    var languageOpenFlag = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because it writes into binding views.
        showLatestMeasurement()
        binding.logo.setImageDrawable(
            APNGDrawable(AssetStreamLoader(this, "apng/splash_heart.png"))
                .apply { setLoopLimit(-1) }
        )
        // The range runs from 20 to 100 over 15000, which matches the delay of fallback message
        // 14.
        binding.loadingView.animateRange(20, 100, 15000L)
        sendDelayedMessage(13, 1000)
        sendDelayedMessage(14, 15000)

        // 开屏广告已缓存则为 "1"，否则为 "0"
        languageOpenFlag = if (AdCache.getCachedAd(EventIdTable.positionOf("language_open")) != null) "1" else "0"
        // "0" preloads the interstitial that message 13 will request, and "1" loads the app-open
        // ad that message 13 will show.
        when (languageOpenFlag) {
            "0" -> {
                InterstitialHelper.getInstance().preload(this)
            }
            "1" -> {
                AppOpenAdController.getInstance().loadAd(this)
            }
        }
    }

    /**
     * Keeps the record type with the largest getDateTime. The comparison is strict, so on a tie
     * the type checked first wins, in the order blood pressure, heart rate, blood sugar. For
     * example, bp=100, hr=200, bs=150 gives displayType 1. Because the start value is -1, a record
     * whose time is -1 or less is never chosen. If all three are null, the layout is hidden.
     */
    private fun showLatestMeasurement() {
        val bpRecent = HealthRecordRepository.getInstance().getLatestBloodPress()
        val hrRecent = HealthRecordRepository.getInstance().getLatestHeartRate()
        val bsRecent = HealthRecordRepository.getInstance().getLatestBloodSugar()
        var displayType = -1
        var dateTime = -1L
        if (bpRecent != null && bpRecent.getDateTime() > dateTime) {
            dateTime = bpRecent.getDateTime()
            displayType = 0
        }
        if (hrRecent != null && hrRecent.getDateTime() > dateTime) {
            dateTime = hrRecent.getDateTime()
            displayType = 1
        }
        if (bsRecent != null && bsRecent.getDateTime() > dateTime) {
            dateTime = bsRecent.getDateTime()
            displayType = 2
        }

        when (displayType) {
            0 -> {
                binding.lastDataLayout.visibility = View.VISIBLE
                binding.lastTitleType.text = getString(R.string.xueya)
                binding.bpRecentView.visibility = View.VISIBLE
                // The !! holds because displayType becomes 0 only inside the bpRecent != null
                // check. The same holds for the other two branches.
                binding.bpRecentView.bindPress(bpRecent!!)
            }
            1 -> {
                binding.lastDataLayout.visibility = View.VISIBLE
                binding.lastTitleType.text = getString(R.string.heart_rate)
                binding.hrRecentView.visibility = View.VISIBLE
                binding.hrRecentView.bindHeartRate(hrRecent!!)
            }
            2 -> {
                binding.lastDataLayout.visibility = View.VISIBLE
                binding.lastTitleType.text = getString(R.string.blood_sugar)
                binding.bsRecentView.visibility = View.VISIBLE
                binding.bsRecentView.bindSugar(bsRecent!!)
            }
            else -> {
                binding.lastDataLayout.visibility = View.GONE
            }
        }
    }

    override fun shouldShowAd(): Boolean {
        return false
    }

    override fun handleTimerMessage(msg: Message) {
        super.handleTimerMessage(msg)
        when (msg.what) {
            13 -> {
                if (languageOpenFlag == "0") {
                    // what 89 matches the case that handleAdClosedMessage handles to finish the
                    // splash.
                    val message = Message()
                    message.what = 89
                    message.data = bundleOf(
                        "AD_POSITION" to EventIdTable.positionOf("language_inter"),
                        "START_KEY" to NewMainActivity::class.java.simpleName,
                        "showLoading" to "0"
                    )
                    showAdThenHandle(message)
                } else {
                    AppOpenAdController.getInstance().show(this, EventIdTable.positionOf("language_open"), object : AdShowCallback() {
                        // Navigates after the show attempt whatever success is.
                        override fun onShowResult(success: Boolean) {
                            AppState.getInstance().markHandled(NewMainActivity::class.java.simpleName)
                            startActivity(Intent(this@GuideOverActivity, NewMainActivity::class.java))
                            closePage(false)
                        }

                        // Cancels the fallback and navigates itself only when the ad failed.
                        override fun onComplete(success: Boolean) {
                            removeMessage(14)
                            if (success.not()) {
                                AppState.getInstance().markHandled(NewMainActivity::class.java.simpleName)
                                startActivity(Intent(this@GuideOverActivity, NewMainActivity::class.java))
                                closePage(false)
                            }
                        }

                        override fun isReady(): Boolean {
                            return true
                        }

                        override fun onDismiss() {

                        }
                    })
                }
            }
            14 -> {
                // Either helper may still hold a load that was started in onCreate, so both are
                // released before leaving.
                InterstitialHelper.getInstance().release()
                AppOpenAdController.getInstance().release()
                AppState.getInstance().markHandled(NewMainActivity::class.java.simpleName)
                startActivity(Intent(this, NewMainActivity::class.java))
                closePage(false)
            }
            else -> {
            }
        }
    }

    override fun handleAdClosedMessage(message: Message) {
        super.handleAdClosedMessage(message)
        when (message.what) {
            89 -> {
                // Removing message 14 stops the timeout from starting NewMainActivity a second
                // time.
                binding.loadingView.finishAnimation()
                removeMessage(14)
                startActivity(Intent(this, NewMainActivity::class.java))
                closePage(false)
            }
            else -> {
            }
        }
    }
}
