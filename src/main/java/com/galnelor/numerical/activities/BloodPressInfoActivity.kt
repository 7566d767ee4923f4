/*
 * Shows a reference screen where each of five text views gets the description HealthUtils gives
 * for one fixed systolic and diastolic pair, and fills a native ad slot. The ad handling follows
 * the same steps as the chat home screen, but uses the range_native slot and passes true as the
 * last renderAd and setContent argument.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityBloodPressInfoBinding
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.views.PiccoloRelativeLargeView

class BloodPressInfoActivity : CareFragmentActivity() {

    private lateinit var layout: ActivityBloodPressInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityBloodPressInfoBinding.inflate(layoutInflater)
        setContentView(layout.root)

        // Each line uses a fixed reading, from 150 over 110 down to 30 over 30, and the wording
        // comes entirely from HealthUtils.
        layout.bpif1Text.text = HealthUtils.getBloodPressureDescription(150, 110)
        layout.bpif2Text.text = HealthUtils.getBloodPressureDescription(145, 95)
        layout.bpif3Text.text = HealthUtils.getBloodPressureDescription(125, 75)
        layout.bpif4Text.text = HealthUtils.getBloodPressureDescription(100, 65)
        layout.bpif5Text.text = HealthUtils.getBloodPressureDescription(30, 30)
        
        layout.closeIcon.setOnClickListener { closePage() }
    }

    /**
     * If the activity is finishing, the callback reports it is not ready.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.getId("range_native"), object : NativeAdCallback {
            override fun isReady(): Boolean {
                return !isFinishing
            }



            // The previous ad is destroyed before the new one is stored. With no ad, the slot is
            // hidden through NativeAdRenderer. The final visibility depends on needToRetry: false
            // leaves the frame GONE, and true calls reloadAd.
            override fun onResult(needToRetry: Boolean, nativeAd: NativeAd?) {
                if (nativeAd != null) {
                    layout.nativeFrameLayout.visibility = View.VISIBLE
                    nativeAd.let {
                        if (getNativeAd() != null) {
                            getNativeAd()?.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@BloodPressInfoActivity, layout.nativeFrameLayout.nativeLayout, getNativeAd(),true)
                    }
                } else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getId("range_native"), layout.nativeFrameLayout, false)
                }

                if (needToRetry) {
                    reloadAd()
                } else {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }

            // The placeholder view is set only while the frame is not already visible.
            override fun onShow() {
                if (!(layout.nativeFrameLayout.visibility == View.VISIBLE)) {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@BloodPressInfoActivity),
                        false, false, true
                    )
                }
            }

            override fun onDismiss() {
                layout.nativeFrameLayout.visibility = View.GONE
            }
        })
    }
}
