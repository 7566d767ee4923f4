/*
 * Lets the user pick an app language from a list and confirm it, then moves on to the next screen
 * while a native ad shows at the top of the page. onCreate reads the stored language, binds the
 * list to SelectLanguageAdapter, and updates the field language on each tap, so the confirm button
 * applies the last choice. loadNativeAd asks NativeAdManager for the ad under the language_native
 * event id. Its NativeAdCallback then fills, hides or reloads the ad frame.
 */
package com.galnelor.numerical.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.adapter.SelectLanguageAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivitySelectLanguageBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.LanguageManager
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import adcache.AdCache
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer

class SelectLanguageActivity : CareFragmentActivity() {

    private lateinit var layout: ActivitySelectLanguageBinding
    var adapter: SelectLanguageAdapter? = null
    /**
     * Current choice. It starts as the stored value and is overwritten on every list tap, so
     * confirming without tapping applies the stored language again.
     */
    var language: String? = null

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getEventId("language_native"),
            object : NativeAdCallback {
                override fun onResult(needLoad: Boolean, nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // Destroys the ad being replaced so it is released before
                        // setCurrentNativeAd drops the reference to it.
                        currentNativeAd()?.destroy()
                        setCurrentNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(
                            this@SelectLanguageActivity,
                            layout.nativeFrameLayout.nativeLayout, currentNativeAd(), true
                        )
                    } else {
                        // No ad came back, so the frame is hidden through the renderer for this
                        // same event id instead of showing an empty slot.
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getEventId("language_native"),
                            this@SelectLanguageActivity.layout.nativeFrameLayout,
                            false
                        )
                    }
                    // Checked after either branch above: needLoad asks for a fresh request through
                    // reloadNativeAd, and otherwise the frame is collapsed.
                    if (needLoad) {
                        reloadNativeAd()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                override fun onShow() {
                    // A PiccoloRelativeLargeView is placed in the frame only while the frame is
                    // not yet visible, so an ad already on screen is not covered.
                    if (layout.nativeFrameLayout.visibility != View.VISIBLE) {
                        val adInflater =
                            PiccoloRelativeLargeView(this@SelectLanguageActivity)
                        layout.nativeFrameLayout.setContent(
                            adInflater,
                            false,
                            false,
                            true
                        )
                    }
                }

                // Stops the ad manager from delivering into a screen that is closing.
                override fun isReady(): Boolean = !isFinishing
                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                    AnalyticsLogger.logEvent("new_tap_native_language")
                }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivitySelectLanguageBinding.inflate(layoutInflater)
        setContentView(layout.root)
        AnalyticsLogger.logEvent("new_enter_language")
        // Seeds the selection from preferences under the key spLanguage, before the adapter is
        // built below, so the list can highlight it.
        language = AppPreferences.getInstance().getLanguage(this, "spLanguage")
        layout.finishImage.setOnClickListener {
            onBackClick()

        }
        layout.confirmText.setOnClickListener {
            // The selected flag is saved first. SplashActivity reads it to decide whether this
            // picker is opened again on a later launch.
            AppPreferences.getInstance().setLanguageSelected(true)
            LanguageManager.changeLanguage(CareApplication.getAppContext(), language)
            AnalyticsLogger.logEvent("new_choose_language")
            // Goes to GuideOverActivity when either ad source is both enabled and already cached:
            // language_open with flag 2000, or language_inter with flag 2001. If neither has an ad
            // ready, it goes straight to NewMainActivity.
            if ((AdCache.isAdEnabled(2000) && AdCache.getCachedAd(
                    EventIdTable.getEventId(
                        "language_open"
                    )
                ) != null) ||
                (AdCache.isAdEnabled(2001) && AdCache.getCachedAd(
                    EventIdTable.getEventId(
                        "language_inter"
                    )
                ) != null)
            ) {
                // The target's simple class name is marked handled on AppState before the start,
                // the same way SplashActivity marks its own targets.
                AppState.getInstance().markHandled(GuideOverActivity::class.java.simpleName)
                startActivity(Intent(this, GuideOverActivity::class.java))
            } else {
                AppState.getInstance().markHandled(NewMainActivity::class.java.simpleName)
                startActivity(Intent(this, NewMainActivity::class.java))
            }
            finishPage(false)

        }

        adapter = SelectLanguageAdapter(this, LanguageManager.languages, language)
        layout.listView.adapter = adapter
        // Position indexes LanguageManager.languages directly, the same list given to the adapter,
        // so tapping item 3 selects languages[3].key. The adapter is then told to move its
        // highlight.
        layout.listView.setOnItemClickListener { parent: AdapterView<*>?, v: View?, position: Int, id: Long ->
            language = LanguageManager.languages[position].key
            adapter!!.setSelectedKey(language)
        }

    }
}
