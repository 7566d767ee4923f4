/*
 * Refetches the app config and the ad list through HealthApi, each on its own one-shot Timer that
 * the result callbacks reschedule. A success waits 30 minutes before the next fetch and a failure
 * retries after 30 seconds, so each chain keeps going only while HealthApi calls back. Results are
 * stored in AppState before the next fetch is scheduled.
 */
package com.galnelor.numerical.utils

import java.util.Timer
import java.util.TimerTask

import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.AdBody
import com.galnelor.numerical.bean.AppConfig

object RefreshScheduler {
    var configTimer: Timer? = null
    var adTimer: Timer? = null

    fun scheduleConfigRefresh(isFirstInstall: Boolean) {
        // Cancelling the old Timer drops any pending fetch and ends its thread, so repeated calls
        // don't stack fetches; true gives 1800000 ms, false 30000 ms.
        configTimer?.cancel()
        configTimer = Timer()
        configTimer!!.schedule(ConfigRefreshTask(), if (isFirstInstall) 1800000L else 30000L) // 30 mins or 30 secs
    }

    fun scheduleAdRefresh(isFirstInstall: Boolean) {
        // This uses the same cancel-and-replace pattern on a separate timer, so ad and config
        // refreshes run independently.
        adTimer?.cancel()
        adTimer = Timer()
        adTimer!!.schedule(AdRefreshTask(), if (isFirstInstall) 1800000L else 30000L) // 30 mins or 30 secs
    }

    class ConfigRefreshTask : TimerTask() {
        override fun run() {
            HealthApi.getInstance().fetchAppConfig(ConfigCallback())
        }
    }

    class AdRefreshTask : TimerTask() {
        override fun run() {
            HealthApi.getInstance().fetchAds(AdCallback())
        }
    }

    class ConfigCallback : HealthApi.ResultCallback<AppConfig> {
        override fun onSuccess(config: AppConfig) {
            AppState.getInstance().appConfig = config
            // After success, schedule next config fetch in 30 mins.
            scheduleConfigRefresh(true)
        }

        override fun onError() {
            // After failure, schedule retry in 30 sec.
            scheduleConfigRefresh(false)
        }
    }

    class AdCallback : HealthApi.ResultCallback<List<AdBody>> {
        override fun onSuccess(ads: List<AdBody>) {
            AppState.getInstance().setAdBodies(ads)
            // After success, schedule next ad fetch in 30 mins.
            scheduleAdRefresh(true)
        }

        override fun onError() {
            // After failure, schedule retry in 30 sec.
            scheduleAdRefresh(false)
        }
    }
}
