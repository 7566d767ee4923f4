/*
 * Shows a fixed information screen about blood sugar ranges, with a native ad slot and a close
 * button. onCreate inflates the binding and fills four text views from string resources.
 * loadNativeAd requests the "range_native" ad and shows, replaces or hides nativeFrameLayout from
 * the callback. layout must be set in onCreate before any ad callback reads it.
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
import com.galnelor.numerical.databinding.ActivityBloodSugarInfoBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.views.PiccoloRelativeLargeView

class BloodSugarInfoActivity : CareFragmentActivity(), View.OnClickListener {

    private lateinit var layout: ActivityBloodSugarInfoBinding

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this,
            EventIdTable.getIdByName("range_native"),
            object : NativeAdCallback {
                override fun onResult(isReload: Boolean, nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // An ad that is already held is destroyed before the new one is stored, so
                        // only the latest NativeAd stays live here.
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@BloodSugarInfoActivity, layout.nativeFrameLayout.getNativeLayout(), getNativeAd(), true)
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getIdByName("range_native"),
                            layout.nativeFrameLayout,
                            false
                        )
                    }
                    if (isReload) {
                        reloadAd()
                    }else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                override fun onShow() {
                    // Puts a new PiccoloRelativeLargeView into the container only while it is not
                    // visible; content that is already visible is left as is.
                    if (layout.nativeFrameLayout.visibility != View.VISIBLE) {
                        layout.nativeFrameLayout.setContent(PiccoloRelativeLargeView(this@BloodSugarInfoActivity), false, false, true)
                    }
                }

                // Reports readiness only while the activity is not finishing.
                override fun isReady() = !isFinishing
                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Only the close button is given this listener in onCreate, so any other id falls through
     * without action.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.close -> {
                closeActivity()
            }
        }
    }

    /**
     * The lint warning is suppressed because the texts are built by string templates rather than
     * from one formatted resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityBloodSugarInfoBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.close.setOnClickListener(this)
        // The first three texts each join two resources with a line break, while the fourth uses a
        // single resource on its own.
        layout.bpif1Text.text = "${getString(R.string.diabetes_info_1)}\n${getString(R.string.diabetes_info_2)}"
        layout.bpif2Text.text = "${getString(R.string.prediabetes_info_1)}\n${getString(R.string.prediabetes_info_2)}"
        layout.bpif3Text.text = "${getString(R.string.normal_blood_sugar_info_1)}\n${getString(R.string.normal_blood_sugar_info_2)}"
        layout.bpif4Text.text = "${getString(R.string.low_blood_sugar_info)}"
    }

}
