/*
 * Runs a splash-style screen that shows the most recent health record and tries to show an
 * app-open ad before leaving. onCreate queues message 0 at 1500 ms to show the ad and message 1 at
 * 1500 * 4 * 3 = 18000 ms as a timeout that releases the ad controller and exits. Ad callbacks
 * cancel that timeout with removeDelayedMessage(1) once the ad reports back, so only one exit path
 * runs. Back is blocked both by isBackEnabled and by onKeyDown.
 */
package com.galnelor.numerical.activities

import com.github.penfeizhou.animation.loader.AssetStreamLoader
import app.openad.AdShowCallback
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivitySplashBinding
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import app.openad.AppOpenAdController

class HotActivity : CareFragmentActivity() {

    lateinit var layout: ActivitySplashBinding

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            0 -> showOpenAd()
            1 -> {
                AppOpenAdController.getInstance().release()
                exitPage(true)
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so the user cannot leave before the ad or the timeout finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(layout.root)
        showLatestRecord()
        var drawable = APNGDrawable(AssetStreamLoader(this, "apng/splash_heart.png"))
        drawable.setLoopLimit(-1)
        layout.logo.setImageDrawable(drawable)
        // Loading starts at once so the ad has the 1500 ms until message 0 to become ready.
        AppOpenAdController.getInstance().loadAd(this)
        sendDelayedMessage(0, 1500)
        sendDelayedMessage(1, 1500 * 4 * 3)
        // The bar runs from 20 to 100 over the same 18000 ms as the timeout in message 1, so it
        // fills just as the page would exit.
        layout.loadingView.animateRange(20, 100, (1500 * 4 * 3).toLong())
    }

    fun showOpenAd() {
        AppOpenAdController.getInstance().show(
            this,
            EventIdTable.getPosition("hot_open"), object: AdShowCallback() {
                override fun isReady(): Boolean {
                    return true
                }

                override fun onShowResult(notice: Boolean) {
                    // Cancels the 18000 ms timeout; the page then exits whatever notice says.
                    removeDelayedMessage(1)
                    exitPage(true)
                }

                override fun onDismiss() {

                }

                // When notice is true the page stays and only clears the homeInter flag; when
                // false it exits as in onShowResult.
                override fun onComplete(notice: Boolean) {
                    removeDelayedMessage(1)
                    if (notice) {
                        AppState.getInstance().setFlag("homeInter", false)
                    }else{
                        exitPage(true)
                    }
                }
            }
        )
    }

    // Shows whichever kind of record was saved most recently
    private fun showLatestRecord() {
        val bp = HealthRecordRepository.getInstance().latestBloodPress
        val hr = HealthRecordRepository.getInstance().latestHeartRate
        val bs = HealthRecordRepository.getInstance().getLatestBloodSugar()
        // Starting at -1 lets any record with a time of 0 or more win; each later check needs a
        // strictly greater time, so ties keep the earlier kind: bp at 1000 and hr and bs both at
        // 2000 gives ltIdentifier 1.
        var latestTS: Long = -1
        var ltIdentifier = -1
        if (bp != null && bp.getDateTime() > latestTS) {
            latestTS = bp.getDateTime()
            ltIdentifier = 0
        }
        if (hr != null && hr.getDateTime() > latestTS) {
            latestTS = hr.getDateTime()
            ltIdentifier = 1
        }
        if (bs != null && bs.getDateTime() > latestTS) {
            latestTS = bs.getDateTime()
            ltIdentifier = 2
        }
        when (ltIdentifier) {
            -1 -> layout.lastDataLayout.setVisibility(View.GONE)

            0 -> {
                layout.lastDataLayout.setVisibility(View.VISIBLE)
                layout.lastTitleType.setText(this.getString(R.string.xueya))
                // Only the chosen kind's view is made visible; the other two keep their visibility
                // from the layout.
                layout.bpRecentView.setVisibility(View.VISIBLE)
                layout.bpRecentView.bindPress(bp)
            }

            1 -> {
                layout.lastDataLayout.setVisibility(View.VISIBLE)
                layout.lastTitleType.setText(this.getString(R.string.heart_rate))
                layout.hrRecentView.setVisibility(View.VISIBLE)
                layout.hrRecentView.bindHeartRate(hr)
            }

            2 -> {
                layout.lastDataLayout.setVisibility(View.VISIBLE)
                layout.lastTitleType.setText(this.getString(R.string.blood_sugar))
                layout.bsRecentView.setVisibility(View.VISIBLE)
                layout.bsRecentView.bindSugar(bs)
            }

            else -> {}
        }
    }

}
