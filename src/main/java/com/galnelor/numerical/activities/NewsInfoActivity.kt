/*
 * Shows one news item passed in by intent extra, with a native ad in the frame layout below it.
 * onCreate inflates the binding, logs a view event, and fills the header, image, title, body and
 * source from the NewsInfo. loadNativeAd asks the ad manager for the news-detail slot, and its
 * callback swaps in and renders the returned ad. The binding field must be set in onCreate before
 * any callback touches it.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.NewsInfo
import com.galnelor.numerical.databinding.ActivityNewsInfoBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.views.PiccoloRelativeLargeView

class NewsInfoActivity : CareFragmentActivity() {

    lateinit var layout: ActivityNewsInfoBinding

    /**
     * Calls the base version first, then registers a callback. A newly delivered ad destroys and
     * replaces the one held by the base class before it is rendered.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getAdPosition("news_detail_native"),
            object : NativeAdCallback {
                override fun onShow() {
                    // An already visible frame keeps its current content, so a later onShow does
                    // not replace a rendered ad with a fresh view.
                    if (layout.nativeFrameLayout.visibility == View.VISIBLE)
                        return
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@NewsInfoActivity), false, false, true
                    )
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }

                override fun onResult(end: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(ad)
                        NativeAdRenderer.renderAd(
                            this@NewsInfoActivity,
                            layout.nativeFrameLayout.nativeLayout,
                            getNativeAd(),
                            true
                        )
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getAdPosition("news_detail_native"), layout.nativeFrameLayout, false
                        )
                    }
                    // Whichever branch ran above, the frame stays as set only when end is true;
                    // otherwise it is hidden.
                    if (end) {
                        onNativeAdEnd()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                override fun isReady(): Boolean {
                    return !isFinishing
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityNewsInfoBinding.inflate(layoutInflater)
        setContentView(layout.root)

        if (AppState.getInstance().isInstallDay()) {
            AnalyticsLogger.logEvent("new_knowledge_info")
        } else {
            AnalyticsLogger.logEvent("knowledge_info")
        }

        // The activity requires a NewsInfo under this key, because newsInfo!! below throws if it
        // is missing.
        val newsInfo = intent.getSerializableExtra("newsInfo") as NewsInfo?

        layout.closeImage.setOnClickListener {
            closePage()
        }

        layout.topBg.setBackgroundResource(newsInfo!!.topBg)
        layout.image.setImageResource(newsInfo.newsImg)
        layout.titleText.text = newsInfo.title
        layout.titleText.setTextColor(newsInfo.titleColor)
        layout.contentText.text = newsInfo.content

        // The label string and the source value are joined with a single space.
        layout.sourceText.text = getString(R.string.laiyuan) + " " + newsInfo.laiYuan
    }


}
