/*
 * Base activity for pages, tying together a message handler, a loading dialog, ad display and a
 * shared tag stack in AppState. onHandleMessage sorts each message it is given: code 1024 becomes
 * a load timeout while resumed, listed ad-result codes first clear the ad helpers, and every other
 * case fans out to the page hooks. The ad methods keep the caller's message, post a 15-second copy
 * as a fallback, and show a loading dialog whose lifetime arms and cancels the timeout. On the ad
 * result the message comes back with AD_SHOW_SUCCESS set. Each instance pushes its tag in onCreate
 * and removes it once, on close or in onDestroy.
 */
package com.galnelor.numerical.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ads.reward.AdManager
import app.ads.reward.AdRewardListener
import app.ads.reward.AdSlot
import app.ui.LoadingDialog
import app.ui.Callbacks.DialogHost
import ads.interstitial.AdRequestCallback
import ads.interstitial.InterstitialHelper
import ads.NativeAdManager
import statusbar.StatusBarUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.InterDismissedEvent
import com.galnelor.numerical.utils.ActivityHandler
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.utils.LanguageManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CareFragmentActivity : FragmentActivity() {

    /**
     * The class's simple name, used as the key for the AppState tag stack, the handled flag and
     * the analytics event.
     */
    var tag: String = javaClass.simpleName
    private val handler = ActivityHandler(this)
    /**
     * Set once the tag has been removed from AppState, so onDestroy does not remove it a second
     * time after closeWithBackKey.
     */
    private var tagRemoved = false

    protected var loadingDialog: LoadingDialog? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var pendingScene: String? = null
    /**
     * True between onResume and onPause; onHandleMessage treats code 1024 as a timeout only while
     * this holds.
     */
    protected var isResume: Boolean = false

    // message codes that carry an ad result
    private val adMessages = arrayListOf(
        50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67,
        68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 88, 89, 90, 91, 92
    )


    /**
     * The timeout is armed only while AppState.clickCount is below 3. The delay comes from
     * appConfig.xsmlppy in seconds, and falls back to 20 when the config is null or the value is
     * 0. For example, a value of 0 gives 20 × 1000 = 20000 ms, and a value of 8 gives 8000 ms. Any
     * earlier pending 1024 is removed first, so only one timeout is ever queued.
     */
    fun scheduleLoadingTimeout() {
        try {
            cancelLoadingTimeout()
            if (AppState.getInstance().clickCount < 3) {
                val timeout = if (AppState.getInstance()
                        .appConfig != null && AppState.getInstance().appConfig.xsmlppy != 0
                ) AppState.getInstance().appConfig.xsmlppy else 20
                // 1024: loading timeout message
                postEmptyMessage(1024, timeout * 1000L)
            }
        } catch (ignored: Exception) {
        }
    }

    fun cancelLoadingTimeout() {
        handler.removeMessages(1024)
    }

    /**
     * 返回键逻辑控制：是否显示插屏
     */
    open fun shouldShowBackInter(): Boolean {
        return showBackAd() && shouldShowAd() && isBackEnabled() && showsResumeAd()
    }

    /**
     * 关闭当前页面（处理返回键事件）
     */
    fun closeWithBackKey(removeTag: Boolean? = true) {
        if (removeTag == true) {
            AppState.getInstance().markHandled("onBackKeyDown")
        }
        AppState.getInstance().removeTag(tag)
        tagRemoved = true
        finish()
    }

    /**
     * A null or 0 delay sends the message at once; any other value sends it after that many
     * milliseconds.
     */
    fun postEmptyMessage(messageWhat: Int, delayed: Long? = null) {
        if (delayed == null || delayed == 0L) {
            handler.sendEmptyMessage(messageWhat)
        } else {
            handler.sendEmptyMessageDelayed(messageWhat, delayed)
        }
    }

    /**
     * 处理广告或其他事件
     */
    open fun onAdMessage(msg: Message) {
        onPageMessage(msg)
    }

    /**
     * 处理自定义页面内消息
     */
    open fun onHandleMessage(msg: Message) {
        // While paused, a 1024 message skips this branch. It is not in adMessages, so it reaches
        // the page hooks as a plain message instead of onLoadTimeout.
        if (isResume && msg.what == 1024) {
            onLoadTimeout()
            return
        }
        // For an ad-result code the dialog is closed and the interstitial and rewarded state is
        // cleared before the page sees the message.
        if (adMessages.contains(msg.what)) {
            dismissLoadingDialog()
            InterstitialHelper.getInstance().release()
            AdManager.getInstance().clearInterstitial()
            AdManager.getInstance().clearRewarded()
            onAdMessage(msg)
        } else {
            onPageMessage(msg)
        }
    }

    open fun onLoadTimeout() {
    }

    /**
     * 关闭对话框
     */
    fun dismissLoadingDialog() {
        // Skipped while finishing. The field is cleared only when the dialog was showing, so a
        // hidden dialog object stays referenced until onDestroy.
        try {
            if (isFinishing) {
                return
            }
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        } catch (ignored: Exception) {
        }
    }

    fun showLoadingDialog() {
        try {
            if (isFinishing) {
                return
            }
            // A new dialog is made only when none is showing. Its create and dismiss callbacks arm
            // and cancel the 1024 timeout, so the timeout lives exactly as long as a dialog built
            // here.
            if (loadingDialog == null || !loadingDialog!!.isShowing) {
                loadingDialog = LoadingDialog(
                    this,
                    object : DialogHost {
                        override fun onDialogCreated() {
                            scheduleLoadingTimeout()
                        }

                        override fun onDialogDismissed() {
                            cancelLoadingTimeout()
                        }
                    })
                loadingDialog?.show()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * With no code given, every pending message and callback of the handler is dropped.
     */
    fun removeMessages(what: Int? = null) {
        if (what == null) {
            handler.removeCallbacksAndMessages(null)
        } else {
            handler.removeMessages(what)
        }
    }

    fun resendMessage(msg: Message, delayed: Long? = null) {
        // A fresh Message from the handler carries over what, obj and data. This is needed because
        // a Message instance cannot be queued again while it is still in use.
        val message = handler.obtainMessage()
        message.what = msg.what
        message.obj = msg.obj
        message.data = msg.data
        if (delayed == null || delayed == 0L) {
            handler.sendMessage(message)
        } else {
            handler.sendMessageDelayed(message, delayed)
        }
    }

    /**
     * The flag is reset before onLoadTimeout runs, so each flag set in AppState triggers at most
     * one call.
     */
    @Synchronized
    fun consumeHandled() {
        if (AppState.getInstance().isHandled(tag)) {
            AppState.getInstance().resetHandled(tag)
            onLoadTimeout()
        }
    }

    /**
     * 显示返回插屏
     */
    fun showBackInter() {
        InterstitialHelper.getInstance().show(
            this@CareFragmentActivity, EventIdTable.getAdPosition("back_inter"), object : AdRequestCallback() {
                override fun getAdId(): String {
                    return "onBackKeyDown"
                }

                override fun onResult(isResult: Boolean) {
                    // Passes false, so closing after the back interstitial does not mark
                    // onBackKeyDown as handled again.
                    closeWithBackKey(false)
                }
            })
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageManager.initLanguage(newBase))
    }

    /**
     * 展示带激励的插屏广告
     */
    fun showRewardInter(msg: Message, callback: AdRewardListener? = null) {
        // AD_POSITION selects the slot. In showAd the message is queued again after 15000 ms as a
        // fallback. If the result arrives first, onResult delivers the message with
        // AD_SHOW_SUCCESS and then removes the pending copy by its what code.
        AdManager.getInstance().showInterstitial(this, msg.data.getLong("AD_POSITION"), object : AdSlot() {
            override fun isReady(): Boolean {
                return true
            }

            override fun showAd() {
                // 设置超时处理
                resendMessage(msg, 15000)
                // The showLoading key defaults to "1", so the dialog appears unless the caller
                // stores another value.
                if (msg.data.getString("showLoading", "1") == "1") {
                    showLoadingDialog()
                }
            }

            override fun getAdKey(): String {
                return msg.data.getString("START_KEY") ?: ""
            }

            override fun onResult(isResult: Boolean) {
                dismissLoadingDialog()
                msg.data.putBoolean("AD_SHOW_SUCCESS", isResult)
                onAdMessage(msg)
                // Removal is by what code, so any other queued message with the same code is
                // dropped as well.
                removeMessages(msg.what)
            }
        }, callback)
    }

    /**
     * 展示激励广告
     */
    fun showReward(msg: Message, callback: AdRewardListener? = null) {

        // Same timeout and result flow as showRewardInter, but through the rewarded ad path of
        // AdManager.
        AdManager.getInstance().showRewarded(this, msg.data.getLong("AD_POSITION"), object : AdSlot() {
            override fun isReady(): Boolean {
                return true
            }

            override fun showAd() {
                // 设置超时处理
                resendMessage(msg, 15000)
                if (msg.data.getString("showLoading", "1") == "1") {
                    showLoadingDialog()
                }
            }

            override fun getAdKey(): String {
                return msg.data.getString("START_KEY") ?: ""
            }

            override fun onResult(isResult: Boolean) {
                dismissLoadingDialog()
                msg.data.putBoolean("AD_SHOW_SUCCESS", isResult)
                onAdMessage(msg)
                removeMessages(msg.what)
            }
        }, callback)
    }

    /**
     * 展示插屏广告
     */
    fun showInterstitialAd(msg: Message) {
        // shouldWait returns true, so the helper may defer. onDeferred then arms the 15-second
        // fallback copy and the dialog, and onResult later cancels the copy.
        InterstitialHelper.getInstance().show(
            this,
            msg.data.getLong("AD_POSITION"),
            object : AdRequestCallback() {
                override fun shouldWait(): Boolean {
                    return true
                }

                override fun onDeferred() {
                    resendMessage(msg, 15000)
                    if (msg.data.getString("showLoading", "1") == "1") {
                        showLoadingDialog()
                    }
                }

                override fun getAdId(): String {
                    return msg.data.getString("START_KEY") ?: ""
                }

                override fun onResult(isResult: Boolean) {
                    dismissLoadingDialog()
                    msg.data.putBoolean("AD_SHOW_SUCCESS", isResult)
                    onAdMessage(msg)
                    removeMessages(msg.what)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun interDismissed(s: InterDismissedEvent) {
        // An event with this page's own tag is always consumed. An onBackKeyDown event is consumed
        // only by the page whose tag is on top of the AppState stack, so pages underneath ignore
        // it.
        if (s.eventTag == tag) {
            consumeHandled()
        } else if (s.eventTag == "onBackKeyDown") {
            val currentTag = AppState.getInstance().peekTag()
            if (currentTag == tag) {
                consumeHandled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays content behind the status bar, which is then drawn transparent.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        StatusBarUtils.setLightStatusBar(this, false)
        // Registration is needed for interDismissed to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // Paired with removeTag in closeWithBackKey, or in onDestroy for any other close.
        AppState.getInstance().pushTag(tag)
        HealthApi.getInstance().sendAnalyticsEvent(tag)
    }

    override fun onDestroy() {
        try {
            // All cleanup runs inside one try block, so a failure skips the remaining steps.
            // super.onDestroy still runs after the catch.
            EventBus.getDefault().unregister(this)
            HealthRecordRepository.getInstance().close()
            if (!tagRemoved) {
                AppState.getInstance().removeTag(tag)
                tagRemoved = true
            }
            loadingDialog?.dismiss()
            loadingDialog = null
            // Drops any queued timeout or fallback copy, so nothing reaches the hooks after
            // destruction.
            handler.removeCallbacksAndMessages(null)
            nativeAd?.destroy()
            nativeAd = null
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed here. The page closes directly, or after the back
        // interstitial when every switch allows it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 检查插屏广告
            if (shouldShowBackInter()) {
                showBackInter()
            } else {
                closeWithBackKey()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            isResume = false
            // A 1024 timeout still pending from the dialog is removed when the page leaves the
            // foreground.
            cancelLoadingTimeout()
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // A handled flag set while the page was away triggers onLoadTimeout here on return.
        consumeHandled()
        // Every return to the page asks for a fresh native ad.
        loadNativeAd(); loadAd(); refreshCurrentTab(); onResume3(); onResumed(); onPageResume()
    }

    /**
     * Every message of the page, ad result or not, goes to each page hook once; a page overrides
     * the hook it uses.
     */
    private fun onPageMessage(msg: Message) {
        // The hooks run in a fixed order, and each one sees the message even when an earlier hook
        // has used it.
        handleMessage(msg); handleAdMessage(msg); handleAdClosedMessage(msg); onAdRewardMessage(msg)
        navigateFromMessage(msg); handleTimerMessage(msg); handleLaunchMessage(msg)
        onInterAdPrepared(msg); onMessageReceived(msg)
    }

    /**
     * All page hooks do nothing by default.
     */
    open fun handleMessage(msg: Message) {}
    open fun handleAdMessage(msg: Message) {}
    open fun handleAdClosedMessage(msg: Message) {}
    open fun onAdRewardMessage(msg: Message) {}
    open fun navigateFromMessage(msg: Message) {}
    open fun handleTimerMessage(msg: Message) {}
    open fun handleLaunchMessage(msg: Message) {}
    open fun onInterAdPrepared(msg: Message) {}
    open fun onMessageReceived(msg: Message) {}

    // Resume hooks: the page loads its native ad here.
    open fun loadNativeAd() {}
    /**
     * All resume hooks do nothing by default and run in onResume in the listed order.
     */
    open fun loadAd() {}
    open fun refreshCurrentTab() {}
    open fun onResume3() {}
    open fun onResumed() {}
    open fun onPageResume() {}
    open fun showPiccoloView() {}

    // Per-page switches for the back interstitial (see shouldShowBackInter).
    open fun showBackAd(): Boolean = true
    /**
     * All four switches default to true, so a page shows the back interstitial unless it overrides
     * one of them to false.
     */
    open fun shouldShowAd(): Boolean = true
    open fun isBackEnabled(): Boolean = true
    open fun showsResumeAd(): Boolean = true

    /**
     * After a native ad result the next native ad is preloaded, so the next showing is fresh.
     */
    fun reloadAd() = NativeAdManager.getInstance().loadAd(this)
    /**
     * Every alias below calls NativeAdManager.loadAd with this activity and does nothing else.
     */
    fun reloadNativeAd() = reloadAd()
    fun refreshAd() = reloadAd()
    fun scheduleNativeAdReload() = reloadAd()
    fun reloadBloodSugar() = reloadAd()
    fun proceedAfterAd() = reloadAd()
    fun onNativeAdEnd() = reloadAd()
    fun onNativeAdLoaded() = reloadAd()
    fun onNativeAdReady() = reloadAd()
    fun onNativeNotice() = reloadAd()
    fun onNativeReady() = reloadAd()
    fun showAdContent() = reloadAd()
    fun onAdReady() = reloadAd()
    fun onAdLoadFinished() = reloadAd()

    /**
     * All these accessors read or write the single nativeAd field, which onDestroy destroys and
     * clears.
     */
    fun getNativeAd(): NativeAd? = nativeAd
    fun setNativeAd(ad: NativeAd?) { nativeAd = ad }
    fun currentNativeAd(): NativeAd? = nativeAd
    fun setCurrentNativeAd(ad: NativeAd?) { nativeAd = ad }
    var currentAd: NativeAd?
        get() = nativeAd
        set(ad) { nativeAd = ad }

    /**
     * true shows the loading dialog and false dismisses it.
     */
    fun setLoading(show: Boolean) = if (show) showLoadingDialog() else dismissLoadingDialog()
    fun dismissLoading() = dismissLoadingDialog()

    // Ad-gated navigation: the message comes back through the page hooks after the interstitial.
    fun sendMessage(msg: Message) = showInterstitialAd(msg)
    /**
     * The one-argument message methods below all route through showInterstitialAd, not directly to
     * the handler.
     */
    fun postMessage(msg: Message) = showInterstitialAd(msg)
    fun sendAdMessage(msg: Message) = showInterstitialAd(msg)
    fun postAdMessage(msg: Message) = showInterstitialAd(msg)
    fun sendWithInterstitial(msg: Message) = showInterstitialAd(msg)
    fun sendAfterInterstitial(msg: Message) = showInterstitialAd(msg)
    fun showInterAd(msg: Message) = showInterstitialAd(msg)
    fun showInterstitial(msg: Message) = showInterstitialAd(msg)
    fun showAdThenHandle(msg: Message) = showInterstitialAd(msg)
    fun launchWithAd(msg: Message) = showInterstitialAd(msg)
    fun dispatchMessage(msg: Message) = showInterstitialAd(msg)
    /**
     * The first three aliases use showRewardInter (interstitial slot) and the last three use
     * showReward (rewarded slot).
     */
    fun showRewarded(msg: Message, callback: AdRewardListener? = null) = showRewardInter(msg, callback)
    fun showInterstitialReward(msg: Message, callback: AdRewardListener? = null) = showRewardInter(msg, callback)
    fun showReportInterRewardAd(msg: Message, callback: AdRewardListener? = null) = showRewardInter(msg, callback)
    fun showRewardedFromClick(msg: Message, callback: AdRewardListener? = null) = showReward(msg, callback)
    fun showRewardedAd(msg: Message, callback: AdRewardListener? = null) = showReward(msg, callback)
    fun showReportRewardAd(msg: Message, callback: AdRewardListener? = null) = showReward(msg, callback)

    // Plain page messages through the handler.
    fun sendMessage(msg: Message, delayed: Long?) = resendMessage(msg, delayed)
    fun postMessage(what: Int, delayed: Long? = null) = postEmptyMessage(what, delayed)
    fun sendDelayedMessage(what: Int, delayed: Long? = null) = postEmptyMessage(what, delayed)
    fun sendEmptyMessageDelayed(what: Int, delayed: Long? = null) = postEmptyMessage(what, delayed)
    fun scheduleMessage(what: Int, delayed: Long? = null) = postEmptyMessage(what, delayed)
    fun sendMessageWhat(what: Int, delayed: Long? = null) = postEmptyMessage(what, delayed)
    /**
     * These remove only messages with the given code, never all of them.
     */
    fun removeMessage(what: Int) = removeMessages(what)
    fun removeDelayedMessage(what: Int) = removeMessages(what)
    fun cancelMessage(what: Int) = removeMessages(what)

    // Closing after navigation: same as closeWithBackKey.
    fun closePage(removeTag: Boolean? = true) = closeWithBackKey(removeTag)
    /**
     * All these aliases default removeTag to true, which marks onBackKeyDown as handled before
     * finishing.
     */
    fun finishPage(removeTag: Boolean? = true) = closeWithBackKey(removeTag)
    fun exitPage(removeTag: Boolean? = true) = closeWithBackKey(removeTag)
    fun closeAfterLaunch(removeTag: Boolean? = true) = closeWithBackKey(removeTag)
    fun finishAfterAd(removeTag: Boolean? = true) = closeWithBackKey(removeTag)

    /**
     * A close button takes the back-key path: the back interstitial where the page allows it.
     */
    fun onBackClick() = if (shouldShowBackInter()) showBackInter() else closeWithBackKey()
    /**
     * All these aliases behave exactly like the back key in onKeyDown.
     */
    fun goBack() = onBackClick()
    fun closeActivity() = onBackClick()
    fun closeAfterAd() = onBackClick()
    fun closeReport() = onBackClick()
    fun handleNullView() = onBackClick()
}
