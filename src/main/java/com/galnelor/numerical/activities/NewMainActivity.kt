/*
 * Runs the app's home screen: it wires feature tiles and a draggable quick-add button to messages,
 * shows a native ad slot, starts the notification service and asks for notification permission. A
 * tile or a quick-add tap builds a Message whose what code (50–55, 90) is matched by a branch in
 * handleMessage that starts the activity named in its START_KEY, and sendWithInterstitial carries
 * it along with an AD_POSITION id. The drag fields are shared state: the horizontal limits are set
 * in onCreate and after the first quick-add tap, the vertical limits on each ACTION_DOWN, and
 * ACTION_MOVE reads them. The "mainFirstAddClick" preference chooses the button style and the
 * sizes held back from the screen edges.
 */
package com.galnelor.numerical.activities

import adcache.AdCache
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityNewMainBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.BpNotifyService
import com.galnelor.numerical.utils.ConfigValues
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import ads.interstitial.InterstitialHelper

class NewMainActivity : CareFragmentActivity(), View.OnClickListener {


    /**
     * Answers false, so anything the base class gates on this flag is switched off for this
     * screen.
     */
    override fun showBackAd(): Boolean = false
    /**
     * Runs the base loading first, then asks NativeAdManager for the "home_native" slot; the
     * callback below places the result into nativeFrameLayout.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance()
            .showAd(this, EventIdTable.idOf("home_native"), object :
                NativeAdCallback {
                // Reports ready only while the activity is not finishing, so a result that comes
                // in during teardown is not wanted.
                override fun isReady(): Boolean {
                    return !isFinishing;
                }

                override fun onShow() {
                    // The placeholder view is set only while the frame is not yet visible, so an
                    // ad already on screen is not covered by it.
                    if (layout.nativeFrameLayout.visibility != View.VISIBLE) {
                        layout.nativeFrameLayout.setContent(PiccoloRelativeLargeView(this@NewMainActivity), false, false, true);
                    }
                }

                // With an ad, the frame is shown and the ad rendered; with null, the slot is
                // hidden through setAdVisibility. Then recall decides: true schedules another
                // load, false hides the frame even if an ad was just rendered.
                override fun onResult(recall: Boolean, nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // The previously held ad is destroyed before the new one is stored, so the
                        // activity keeps only one ad at a time.
                        getNativeAd()?.also {
                            it.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@NewMainActivity,layout.nativeFrameLayout.getNativeLayout(), getNativeAd(), true)
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.idOf("home_native"),
                            layout.nativeFrameLayout,
                            false
                        )
                    }
                    if (recall) {
                        scheduleNativeAdReload()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }


                // When the ad goes away, the whole frame collapses so it takes no layout space.
                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            })
    }

    private lateinit var layout: ActivityNewMainBinding
    /**
     * Becomes true once a move passes the 5-pixel threshold, and stays true until the next
     * ACTION_DOWN; ACTION_UP reads it to tell a tap from a drag.
     */
    private var dragged = false
    /**
     * Where the finger first touched, relative to the button, captured on ACTION_DOWN.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Clamp bounds for the button's x and y; the horizontal ones depend on the current button
     * style.
     */
    private var leftLimit = 0f
    private var rightLimit = 0f
    private var topLimit = 0f
    private var bottomLimit = 0f


    /**
     * Each tile gets its own what code and interstitial id; a null view or an unlisted id falls
     * through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.set -> {
                val message = Message()
                message.what = 55
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("set_main_inter"))
                bundle.putString("START_KEY", SettingsActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }

            R.id.heartRateLayout -> {
                val message = Message()
                message.what = 51
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("hr_main_inter"))
                bundle.putString("START_KEY", HeartRateMainActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }

            R.id.itemBp -> {
                val message = Message()
                message.what = 50
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("bp_main_inter"))
                bundle.putString("START_KEY", BloodPressureMainActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }

            R.id.itemBs -> {
                val message = Message()
                message.what = 52
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("bs_main_inter"))
                bundle.putString("START_KEY", BloodSugarMainActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }

            R.id.itemAi -> {
                val message = Message()
                message.what = 53
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("ai_main_inter"))
                bundle.putString("START_KEY", AiChatActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }

            R.id.itemKnow -> {
                val message = Message()
                message.what = 54
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.idOf("news_main_inter"))
                bundle.putString("START_KEY", RealTimeInfoActivity::class.java.simpleName)
                message.data = bundle
                sendWithInterstitial(message)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityNewMainBinding.inflate(layoutInflater)
        setContentView(layout.getRoot())
        // The interstitial is preloaded only when the config value for the active ad network
        // equals "4"; the default "3" means a missing value never triggers a preload.
        if (AdCache.useGoogleAds()) {
            if (ConfigValues.getString("gg_inter_request", "3") == "4") {
                InterstitialHelper.getInstance().preload(this)
            }
        } else {
            if (ConfigValues.getString("fb_inter_request", "3") == "4") {
                InterstitialHelper.getInstance().preload(this)
            }
        }
        //拖动布局
        if (!AppPreferences.getInstance().getBoolean("mainFirstAddClick")) {
            // Before the first quick-add tap, the button uses its first style and the right limit
            // holds back 105dp; afterwards it holds back 90dp. For example, if dpToPx(105) gives
            // 315 on a 1080-pixel-wide screen, rightLimit is 765.
            layout.quickAdd.setUiStyle(true)
            leftLimit = HealthUtils.dpToPx(20).toFloat()
            rightLimit =
                (resources.displayMetrics.widthPixels - HealthUtils.dpToPx(105)).toFloat() // 屏幕宽度减去控件宽度
        } else {
            layout.quickAdd.setUiStyle(false)
            leftLimit = HealthUtils.dpToPx(20).toFloat()
            rightLimit = (resources.displayMetrics.widthPixels - HealthUtils.dpToPx(90)).toFloat()
        }
        // The listener returns what onFloatingTouch returns, which is always true, so the button
        // consumes every touch and taps are detected in ACTION_UP rather than by a click listener.
        layout.quickAdd.setOnTouchListener { view, event ->
            onFloatingTouch(this, view, event)
        }
        // Which entry event is logged depends on the isInstallDay state.
        if (AppState.getInstance().isInstallDay) {
            AnalyticsLogger.logEvent("new_enter_home")
        } else {
            AnalyticsLogger.logEvent("enter_home")
        }
        //加载apng动画，无限循环
        val heartGif =
            APNGDrawable(AssetStreamLoader(this, "apng/main_heart.png"))
        heartGif.setLoopLimit(-1)
        layout.mainHeart.setImageDrawable(heartGif)
        val doctorGif =
            APNGDrawable(AssetStreamLoader(this, "apng/doctor.png"))
        doctorGif.setLoopLimit(-1)
        layout.imgDoctor.setImageDrawable(doctorGif)
        // All six tiles share this activity's onClick, which tells them apart by view id.
        layout.set.setOnClickListener(this)
        layout.heartRateLayout.setOnClickListener(this)
        layout.itemBp.setOnClickListener(this)
        layout.itemBs.setOnClickListener(this)
        layout.itemAi.setOnClickListener(this)
        layout.itemKnow.setOnClickListener(this)
        // From Android O on, the service is started as a foreground service; below that, as a
        // plain service.
        val serviceIntent = Intent(this, BpNotifyService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
        requestNotificationPermission()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)  // Minimize the app instead of exiting
            return true  // Indicates that the event has been handled
        }
        return super.onKeyDown(keyCode, event)  // Fallback to default handling for other keys
    }

    /**
     * The base handling runs first, then the what code picks the activity to start; codes not
     * listed here start nothing.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            50 -> {
                this.startActivity(Intent(this, BloodPressureMainActivity::class.java))
            }

            51 -> {
                this.startActivity(Intent(this, HeartRateMainActivity::class.java))
            }

            52 -> {
                this.startActivity(Intent(this, BloodSugarMainActivity::class.java))
            }

            53 -> {
                this.startActivity(Intent(this, AiChatActivity::class.java))

            }

            54 -> {

                this.startActivity(Intent(this, RealTimeInfoActivity::class.java))

            }

            55 -> {
                this.startActivity(Intent(this, SettingsActivity::class.java))

            }
            90 -> {
                this.startActivity(Intent(this, AddMainTabActivity::class.java))
                // On the first quick-add tap, the flag is saved and the button switches style;
                // rightLimit is recomputed with the same 90dp as onCreate's else branch, so the
                // drag bounds fit the new style without recreating the activity.
                if (!AppPreferences.getInstance()
                        .getBoolean("mainFirstAddClick")
                ) {
                    AppPreferences.getInstance()
                        .saveBoolean("mainFirstAddClick", true)
                    layout.quickAdd.setUiStyle(false)
                    rightLimit =
                        (resources.displayMetrics.widthPixels - HealthUtils.dpToPx(90)).toFloat()
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun onFloatingTouch(activity:NewMainActivity, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragged = false
                // 记录初始触点相对于 View 左上角的偏移
                touchOffsetX = event.x
                touchOffsetY = event.y
                // 上边界：容器的 x 坐标加 20dp
                topLimit = layout.bgLayout.x + HealthUtils.dpToPx(20)
                // 计算底部限制，依据是否已点击过快捷添加
                bottomLimit = if (!AppPreferences.getInstance().getBoolean("mainFirstAddClick")) {
                    (layout.bgLayout.height - HealthUtils.dpToPx(98)).toFloat()
                } else {
                    (layout.bgLayout.height - HealthUtils.dpToPx(90)).toFloat()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算移动的位移（相对初始触点的差值）
                val deltaX = event.x - touchOffsetX
                val deltaY = event.y - touchOffsetY
                // Drifts of 5 pixels or less leave dragged false and the button still, so a shaky
                // tap still counts as a tap.
                if (Math.abs(deltaX) > 5 || Math.abs(deltaY) > 5) {
                    dragged = true
                    // 计算新的坐标
                    var newX = view.x + deltaX
                    var newY = view.y + deltaY
                    // 限制横向移动在屏幕范围内
                    if (newX < leftLimit) {
                        newX = leftLimit
                    } else if (newX > rightLimit) {
                        newX = rightLimit
                    }
                    // 限制纵向移动在容器范围内
                    if (newY < topLimit) {
                        newY = topLimit
                    } else if (newY > bottomLimit) {
                        newY = bottomLimit
                    }
                    view.x = newX
                    view.y = newY
                }
            }

            MotionEvent.ACTION_UP -> {
                // 如果没有发生拖动，则认为是点击事件
                if (!dragged) {
                    val message = Message()
                    message.what = 90
                    val bundle = Bundle()
                    bundle.putLong("AD_POSITION", EventIdTable.idOf("news_main_inter"))
                    bundle.putString("START_KEY", AddMainTabActivity::class.java.simpleName)
                    message.data = bundle
                    activity.sendWithInterstitial(message)
                }
            }
        }
        // Also true for ACTION_CANCEL and other actions, which change no state here.
        return true
    }

    /**
     * Asks only on API 33 and above, and only when the permission is not yet granted and the
     * system says no rationale should be shown; if a rationale is due, nothing is requested. The
     * request code is 0.
     */
    fun requestNotificationPermission() {

        // 检查Android版本并请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {


                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    0
                )
            }
        }
    }

}
