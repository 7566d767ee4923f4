/*
 * Lists the stored heart-rate records and lets the user either edit one or open the export screen.
 * Each of these actions first goes through showAdThenHandle with a message code.
 * handleAdClosedMessage then starts the target activity by that code: 66 opens export and 60 opens
 * edit. refresh rebuilds the list and adapter from the repository. It is also an EventBus
 * main-thread subscriber for RefreshHeartRateEvent. loadNativeAd fills adFrameLayout with a native
 * ad and replaces any ad the activity already holds.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.Callbacks.OnItemClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.adapters.HeartRateHistoryAdapter
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.HeartRate
import com.galnelor.numerical.bean.RefreshHeartRateEvent
import com.galnelor.numerical.databinding.ActivityHeartRateHistoryBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartRateHistoryActivity : CareFragmentActivity(), View.OnClickListener {
    lateinit var binding: ActivityHeartRateHistoryBinding
    /**
     * Assigned in each refresh call with unmanaged copies, so the adapter does not hold live Realm
     * objects.
     */
    lateinit var heartRates: ArrayList<HeartRate>

    override fun onClick(view: View?) {
        // Dispatches by view id; ids that do not match do nothing.
        when (view?.id) {
            R.id.close -> {
                goBack()
            }
            R.id.daochu -> {
                val message = Message()
                // Code 66 is handled in handleAdClosedMessage by opening HeartRateOutActivity.
                message.what = 66
                message.data = bundleOf(
                    "AD_POSITION" to EventIdTable.positionOf("out_main_inter"),
                    "START_KEY" to HeartRateOutActivity::class.java.simpleName,
                )
                showAdThenHandle(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHeartRateHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener(this)
        binding.exportLayout.setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshHeartRateEvent? = null) {
        heartRates = arrayListOf<HeartRate>().apply {
            addAll(
                HealthRecordRepository.getInstance().getRealm()
                    .copyFromRealm(HealthRecordRepository.getInstance().getHeartRates(null, null))
            )
        }
        binding.recyclerView.adapter = HeartRateHistoryAdapter(this, heartRates, object :
            OnItemClickListener<HeartRate> {
            override fun onItemClick(position: Int, item: HeartRate) {
                val message = Message()
                message.what = 60
                message.data = bundleOf(
                    "AD_POSITION" to EventIdTable.positionOf("add_inter"),
                    "START_KEY" to AddHeartRateActivity::class.java.simpleName,
                    "item" to item
                )
                showAdThenHandle(message)
            }
        })
    }

    override fun handleAdClosedMessage(message: Message) {
        super.handleAdClosedMessage(message)
        when (message.what) {
            66 -> {
                 startActivity(Intent(this, HeartRateOutActivity::class.java))
            }
            60 -> {
                startActivity(
                    Intent(this, AddHeartRateActivity::class.java)
                        .putExtra("heartRate", message.data.getSerializable("item") as HeartRate?)
                )
            }
        }
    }

    /**
     * When an ad arrives, the previously held ad is destroyed before it is replaced and the new
     * one is rendered. When no ad arrives, the frame is marked not visible for this position.
     * Afterwards, success either notifies the base class or hides the frame. So an ad that was
     * delivered with success false is rendered but stays hidden.
     */
    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.positionOf("history_native"),
            object : NativeAdCallback {
                override fun onResult(success: Boolean, nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        binding.adFrameLayout.visibility = View.VISIBLE
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@HeartRateHistoryActivity, binding.adFrameLayout.nativeLayout, getNativeAd(), true)
                    } else {
                        NativeAdRenderer.setAdVisibility(EventIdTable.positionOf("history_native"), binding.adFrameLayout, false)
                    }
                    if (success) {
                        onNativeAdLoaded()
                    } else {
                        binding.adFrameLayout.visibility = View.GONE
                    }
                }
                override fun isReady(): Boolean {
                    // Reports not ready once the activity is finishing, so no ad is handed to a
                    // closing screen.
                    return !isFinishing
                }

                override fun onShow() {
                    // Adds the placeholder view only while the frame is not yet visible, so a
                    // rendered ad is not covered.
                    if (binding.adFrameLayout.visibility != View.VISIBLE) {
                        binding.adFrameLayout.setContent(PiccoloRelativeLargeView(this@HeartRateHistoryActivity), false, false, true)
                    }
                }

                override fun onDismiss() {
                    binding.adFrameLayout.visibility = View.GONE
                }
            })
    }
}
