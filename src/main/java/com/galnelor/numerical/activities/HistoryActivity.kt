/*
 * Shows the saved blood-pressure records as a list with a native ad frame, and routes every onward
 * navigation through an interstitial first. onCreate inflates the binding, wires the click
 * listener and calls refresh, which loads detached copies of the records and builds a new
 * HistoryAdapter; refresh is also an EventBus subscriber, so a RefreshBloodPressEvent rebuilds the
 * list on the main thread. Clicks and row taps fill a Message with a code, an ad position and a
 * START_KEY, then hand it to sendAfterInterstitial. handleAdMessage later maps the same codes (65,
 * 62, 59) to the activity to start.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.adapters.HistoryAdapter
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodPress
import com.galnelor.numerical.bean.RefreshBloodPressEvent
import com.galnelor.numerical.databinding.ActivityHistoryBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryActivity : CareFragmentActivity(), View.OnClickListener {

    lateinit var layout: ActivityHistoryBinding

    /**
     * Detached copy of the rows built by the latest refresh; row taps index into it, so it must
     * stay in step with the adapter.
     */
    var records: List<BloodPress> ?= null

    /**
     * Set by a row tap before the interstitial and read in handleAdMessage for code 59, so it
     * holds the row that was tapped last.
     */
    var selectedBloodPress: BloodPress?=null

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd (this, EventIdTable.getPosition("history_native"),object :
            NativeAdCallback {
            override fun isReady(): Boolean {
                // Reports not ready once the activity is finishing.
                return !isFinishing
            }

            override fun onResult(notice: Boolean, ad: NativeAd?) {
                if (ad != null) {
                    layout.nativeFrameLayout.setVisibility(View.VISIBLE)
                    // Destroys any ad already held before keeping the new one, so only one
                    // NativeAd is kept at a time.
                    if (nativeAd != null) {
                        nativeAd!!.destroy()
                    }
                    nativeAd = ad
                    NativeAdRenderer.renderAd(this@HistoryActivity, layout.nativeFrameLayout.nativeLayout, nativeAd,true)
                }
                else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getPosition("history_native"), layout.nativeFrameLayout, false)
                }
                // This runs after either branch above, so when notice is false the frame is hidden
                // even if an ad was just rendered into it.
                if (notice) {
                    onNativeNotice()
                }else{
                    layout.nativeFrameLayout.setVisibility(View.GONE)
                }
            }

            override fun onDismiss() {
                layout.nativeFrameLayout.setVisibility(View.GONE)
            }

            override fun onShow() {
                // Placeholder view while the ad frame is still hidden
                if (layout.nativeFrameLayout.getVisibility() != View.VISIBLE) {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@HistoryActivity),
                        false,
                        false,
                        true
                    )
                }
            }
        })
    }

    override fun onClick(v: View?) {

        if (v?.id == R.id.close) {
            closePage()
        }
        else if (v?.id == R.id.daochu) {
            // The what code must match a case in handleAdMessage (65 starts OutReportActivity),
            // and START_KEY names that same activity.
            var message = Message()
            message.what = 65
            var bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getPosition("out_main_inter")
            )
            bundle.putString("START_KEY", OutReportActivity::class.java.simpleName)
            message.setData(bundle)
            sendAfterInterstitial(message)
        }
        else if (v?.id == R.id.history) {
            // Code 62 pairs with the CalendarActivity case in handleAdMessage.
            var message = Message()
            message.what = 62
            var bundle = Bundle()
            bundle.putLong(
                "AD_POSITION",
                EventIdTable.getPosition("history_main_inter")
            )
            bundle.putString("START_KEY", CalendarActivity::class.java.simpleName)
            message.setData(bundle)
            sendAfterInterstitial(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.closeButton.setOnClickListener(this)
        layout.exportLayout.setOnClickListener(this)
        layout.historyIcon.setOnClickListener(this)

        layout.recyclerView.layoutManager = LinearLayoutManager(this)
        // Called with no event here, using the default null argument, so the first list is built
        // the same way as an event-driven refresh.
        refresh()
    }

    /**
     * Receives the Message built in onClick or by a row tap and starts the activity for its what
     * code; any other code starts nothing here.
     */
    override fun handleAdMessage(msg: Message) {
        super.handleAdMessage(msg)
        when (msg.what) {
            65 -> startActivity(Intent(this, OutReportActivity::class.java))

            59 -> startActivity(Intent(this, AddBloodPressActivity::class.java).putExtra("bloodpress", selectedBloodPress))

            62 -> startActivity(Intent(this, CalendarActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refresh(event: RefreshBloodPressEvent?=null) {
        val realm = HealthRecordRepository.getInstance().getRealm()
        // copyFromRealm gives plain objects that no longer depend on the realm, so the list and
        // the extra passed on a row tap do not need an open realm.
        records= realm.copyFromRealm(HealthRecordRepository.getInstance().getBloodPresses(null, null))
        // A new adapter is built on each refresh rather than the old one being updated, and the
        // lambda captures the records field, not this call's list.
        layout.recyclerView.adapter = HistoryAdapter(this, records)
            {
                // it is the tapped row's position in records; with records null the lookup gives
                // null instead of throwing.
                selectedBloodPress = records?.get(it)
                var message = Message()
                message.what = 59
                var bundle = Bundle()
                bundle.putLong(
                    "AD_POSITION",
                    EventIdTable.getPosition("add_inter")
                )
                bundle.putString("START_KEY", AddBloodPressActivity::class.java.simpleName)
                message.setData(bundle)
                sendAfterInterstitial(message)
            }
    }
}
