/*
 * Runs the splash-screen startup. initSplash records launch state and fetches the install
 * referrer, and that fetch's completion hands control to InitStepsRunner. The runner registers the
 * user once, reports a session, then runs four steps in strict sequence off the main thread: a
 * fixed delay, consent plus Mobile Ads setup, config fetch and ad list fetch. It passes each
 * finished step name to the listener on the main thread and calls onFinish after the last. Config
 * and ad lists are cached in AppState and fetched only when absent, and the shared initStarted
 * flag limits Mobile Ads initialization to one call per consent request.
 */
package com.galnelor.numerical.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.AdBody
import com.galnelor.numerical.bean.AppConfig
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.Callbacks

class SplashInitUtils {
    companion object {

        /**
         * Guards initMobileAds so MobileAds.initialize runs at most once between resets;
         * requestConsentInfo clears it before each consent request.
         */
        var initStarted = false
        /**
         * Registered as a test device only when ApiConfig.isDebug is true.
         */
        val testDeviceId = "B5F0D12F6D8F1C59DC07268EBE7A3C52"

        /**
         * Reached after a successful consent info update. It shows the form only if the platform
         * says it is required, and its dismissal callback continues to ads setup whether or not
         * there was an error.
         */
        fun loadConsentForm(activity: Activity, callback: Callbacks.DoneCallback) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError: FormError? ->
                onConsentFormError(activity, callback, formError)
            }
        }

        /**
         * A consent info failure does not block startup, because ads setup proceeds anyway.
         */
        fun onConsentInfoError(activity: Activity, callback: Callbacks.DoneCallback, formError: FormError) {
            initMobileAds(activity, callback)
        }

        fun onConsentFormError(activity: Activity, callback: Callbacks.DoneCallback, formError: FormError?) {
            initMobileAds(activity, callback)
        }

        /**
         * Without a cached config this is treated as a fresh load: isLoading is false and the
         * label is the current epoch millis followed by the Android ID, so 1000 and abc give
         * 1000abc. No init step runs until the install referrer fetch calls back.
         */
        fun initSplash(activity: Activity, listener: Callbacks.ValueListener) {
            if (AppState.getInstance().appConfig == null) {
                AppState.getInstance().isLoading = false
                AppState.getInstance().setLabel("${System.currentTimeMillis()}${HealthUtils.getAndroidId()}")
            } else {
                AppState.getInstance().isLoading = true
            }
            AnalyticsLogger.logEvent("new_launch")
            AppPreferences.getInstance().recordInstallMillis()
            HealthApi.getInstance().fetchInstallReferrer(InitStepsRunner(activity, listener))
        }


        /**
         * Receives the install referrer completion and starts the rest of startup, holding the
         * activity and listener for the step chain.
         */
        class InitStepsRunner(
            private val activity: Activity,
            private val listener: Callbacks.ValueListener
        ) : HealthApi.DoneCallback {

            @SuppressLint("CheckResult")
            override fun onDone() {
                registerUser()

                HealthApi.getInstance().reportSessionEvent()

                // Steps run one after another; each step emits its name once it is finished
                val stepNames = listOf("loading", "ump", "config", "ads")
                val steps = Observable.fromIterable(stepNames)
                // concatMap subscribes to each step's Observable only after the previous one
                // completes, so a step that never calls its callback holds back every later step
                // and onFinish.
                steps
                    .concatMap {
                        // Each step gets its own emitter, and runStep must call onNext and then
                        // onComplete on it for the chain to advance.
                        Observable.create<String> { emitter ->
                            runStep(it, activity, emitter)
                        }
                            .subscribeOn(Schedulers.io())
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // The steps still run to the end, as they fetch the config and ad list, but a
                    // splash that has closed (left, rotated, or moved on by its fallback) is not
                    // called back.
                    .doOnComplete {
                        if (!activity.isFinishing && !activity.isDestroyed) notifyDone(listener)
                    }
                    .subscribe(io.reactivex.functions.Consumer {
                        // The listener receives the step names in order: loading, ump, config,
                        // ads.
                        if (!activity.isFinishing && !activity.isDestroyed) notifyValue(listener, it)
                    }, { it.printStackTrace() })
            }

            companion object {

                /**
                 * Maps a step name to its work; each branch emits the name only after that work or
                 * its callback finishes.
                 */
                fun runStep(name: String, activity: Activity, emitter: ObservableEmitter<String>) {
                    when (name) {
                        "loading" -> {
                            // Blocks this IO thread for 1500 ms, so the splash lasts at least that
                            // long before the ump step starts.
                            Thread.sleep(1500)
                            emitter.onNext(name)
                            emitter.onComplete()
                        }

                        "ump" -> {
                            // The step completes when Mobile Ads initialization finishes, not when
                            // consent is merely collected.
                            requestConsentInfo(
                                activity,
                                object : Callbacks.DoneCallback {

                                    override fun onDone() {
                                        emitter.onNext(name)
                                        emitter.onComplete()
                                    }
                                })
                        }

                        "config" -> {
                            loadConfigOnce(
                                object : Callbacks.StepCallback {

                                    override fun onStep() {
                                        emitter.onNext(name)
                                        emitter.onComplete()
                                    }
                                })
                        }

                        "ads" -> {
                            loadAdsOnce(
                                object : Callbacks.StepCallback {

                                    override fun onStep() {
                                        emitter.onNext(name)
                                        emitter.onComplete()
                                    }
                                })
                        }
                    }


                }


                private fun notifyValue(listener: Callbacks.ValueListener, value: String) {
                    listener.onValue(value)
                }

                private fun notifyDone(listener: Callbacks.ValueListener) {
                    listener.onFinish()
                }


            }
        }

        /**
         * A call made while initStarted is true does nothing and never invokes its callback, so
         * the ump step depends on exactly one call per round reaching initialize.
         */
        private fun initMobileAds(activity: Activity, callback: Callbacks.DoneCallback) {
            if (!initStarted) {
                initStarted = true
                if (ApiConfig.isDebug) {
                    val testDeviceIds = listOf(testDeviceId)
                    val configuration =
                        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                    MobileAds.setRequestConfiguration(configuration)
                }
                // onAdsInitialized runs once initialization completes and releases the waiting ump
                // step.
                MobileAds.initialize(activity) { onAdsInitialized(callback, it) }
            }
        }

        private fun onAdsInitialized(callback: Callbacks.DoneCallback, initializationStatus: InitializationStatus) {
            val statusMap: Map<String?, AdapterStatus?> = initializationStatus.adapterStatusMap
            // Each adapter's status is logged by name, and status!! assumes every key in the map
            // has a value.
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                HealthUtils.ignoreReportMessage(
                    "Adapter name: $adapterClass, Description: ${status!!.description}, Latency: ${status.latency}"
                )
            }
            callback.onDone()
        }


        /**
         * onStep is called once on whichever path runs (cached, success or error), so the ads step
         * completes either way.
         */
        private fun loadAdsOnce(callback: Callbacks.StepCallback) {
            // Ads are fetched only when none are cached; the success flag goes to
            // scheduleAdRefresh.
            if (AppState.getInstance().adBodies == null) {
                HealthApi.getInstance()
                    .fetchAds(object : HealthApi.ResultCallback<List<AdBody>> {
                        override fun onSuccess(result: List<AdBody>) {
                            AppState.getInstance().adBodies = result
                            RefreshScheduler.scheduleAdRefresh(true)
                            callback.onStep()
                        }

                        override fun onError() {
                            RefreshScheduler.scheduleAdRefresh(false)
                            callback.onStep()
                        }
                    })

            } else {
                callback.onStep()
            }
        }

        /**
         * fetch config if it is not loaded yet
         * callback invoked when 1. success 2. fail 3. present
         */
        private fun loadConfigOnce(callback: Callbacks.StepCallback) {
            // A failed fetch leaves appConfig null, so the next initSplash again treats startup as
            // a fresh load.
            if (AppState.getInstance().appConfig == null) {
                HealthApi.getInstance()
                    .fetchAppConfig(object : HealthApi.ResultCallback<AppConfig> {
                        override fun onError() {
                            // The success flag decides how scheduleConfigRefresh schedules the next
                            // refresh.
                            RefreshScheduler.scheduleConfigRefresh(false)
                            callback.onStep()
                        }

                        override fun onSuccess(result: AppConfig) {
                            AppState.getInstance().appConfig = result
                            RefreshScheduler.scheduleConfigRefresh(true)
                            callback.onStep()
                        }
                    })
            } else {
                callback.onStep()
            }
        }

        /**
         * The spSaveUser flag is set only on success, so a failed report is retried on the next
         * launch and a successful one is not repeated.
         */
        private fun registerUser() {
            if (!AppPreferences.getInstance().getBoolean("spSaveUser")) {
                HealthApi.getInstance()
                    .reportLogging(object : HealthApi.ResultCallback<String> {
                        override fun onError() {
                        }

                        override fun onSuccess(result: String) {
                            AppPreferences.getInstance().saveBoolean("spSaveUser", true)
                        }
                    })
            }
        }

        private fun requestConsentInfo(activity: Activity, callback: Callbacks.DoneCallback) {
            // Cleared so this consent round can initialize Mobile Ads even if an earlier round
            // already did.
            initStarted = false
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            val params = if (ApiConfig.isDebug) {
                ConsentRequestParameters.Builder().build()
            } else {
                ConsentRequestParameters.Builder().build()
            }
            // The update runs asynchronously, and both its success and failure paths end in
            // initMobileAds.
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { loadConsentForm(activity, callback) },
                { requestConsentError: FormError -> onConsentInfoError(activity, callback, requestConsentError) })
            // When stored consent already allows ads, initialization starts now. The later
            // callback path then finds initStarted set and does nothing, so callback.onDone fires
            // once.
            if (consentInformation.canRequestAds()) {
                initMobileAds(activity, callback)
            }
        }

    }
}
