/*
 * Lists the saved blood sugar records, with a native ad slot and buttons to close the screen or
 * open the export screen. refresh reads the records from HealthRecordRepository, copies them out
 * of Realm and attaches a new BloodSugarHistoryAdapter. A row click or the daochu button builds a
 * Message and passes it to dispatchMessage. handleMessage then starts AddBloodSugarActivity or
 * BloodSugarOutActivity for those same what codes. layout must be inflated in onCreate before
 * refresh or any ad callback reads it.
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
import app.ui.Callbacks.OnItemClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.adapters.BloodSugarHistoryAdapter
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.BloodSugar
import com.galnelor.numerical.bean.RefreshBloodSugarEvent
import com.galnelor.numerical.databinding.ActivityBloodSugarHistoryBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodSugarHistoryActivity : CareFragmentActivity(), View.OnClickListener {

    private lateinit var layout: ActivityBloodSugarHistoryBinding
    /**
     * Detached copies of the records shown by the adapter; each refresh replaces this with a fresh
     * list instead of updating it in place.
     */
    private lateinit var lists: ArrayList<BloodSugar>

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this,
            EventIdTable.getIdByName("history_native"),
            object : NativeAdCallback {
                override fun onResult(isReload: Boolean, nativeAd: NativeAd?) {
                    if (nativeAd != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // The previously held ad is destroyed before the new one is stored, so
                        // only the latest NativeAd stays live for this screen.
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@BloodSugarHistoryActivity, layout.nativeFrameLayout.getNativeLayout(), getNativeAd(), true)
                    } else {
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getIdByName("history_native"),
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

                // Puts a new PiccoloRelativeLargeView into the container only while it is not
                // visible; content that is already visible is left as is.
                override fun onShow() {
                    if (layout.nativeFrameLayout.visibility != View.VISIBLE) {
                        layout.nativeFrameLayout.setContent(PiccoloRelativeLargeView(this@BloodSugarHistoryActivity), false, false, true)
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

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.close -> {
                closeActivity()
            }
            R.id.daochu -> {
                // The bundle carries the "out_main_inter" ad id and the target class name as
                // START_KEY; handleMessage answers what 67 by opening BloodSugarOutActivity.
                dispatchMessage(Message().apply {
                    what = 67
                    data = Bundle().apply {
                        putLong("AD_POSITION", EventIdTable.getIdByName("out_main_inter"))
                        putString("START_KEY", BloodSugarOutActivity::class.java.simpleName)
                    }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityBloodSugarHistoryBinding.inflate(layoutInflater)
        setContentView(layout.root)
        layout.close.setOnClickListener(this)
        layout.daochu.setOnClickListener(this)
        layout.recyclerView.layoutManager = LinearLayoutManager(this)
        refresh()
    }

    /**
     * Handles the what codes built in refresh (61) and onClick (67); any other code gets only the
     * base class handling.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        when(message.what) {
            61 -> {
                startActivity(Intent(this, AddBloodSugarActivity::class.java).apply {
                    // The record stored under "item" is forwarded as the "bloodSugar" extra, so
                    // the row picked in the list reaches AddBloodSugarActivity.
                    putExtra("bloodSugar", message.data.getSerializable("item") as BloodSugar?)
                })
            }
            67 -> {
                startActivity(Intent(this, BloodSugarOutActivity::class.java))
            }
        }
    }

    /**
     * The default null argument lets onCreate call this directly, while EventBus delivers
     * RefreshBloodSugarEvent posts here on the main thread, where the RecyclerView may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(msg: RefreshBloodSugarEvent? = null) {
        val realm = HealthRecordRepository.getInstance().getRealm()
        lists = ArrayList()
        // copyFromRealm turns the managed results into plain objects, so the list is not tied to
        // the Realm instance.
        lists.addAll(realm.copyFromRealm(HealthRecordRepository.getInstance()
                    .getBloodSugars(null, null)))
        // A new adapter is attached on every call, so the whole list is rebuilt after each refresh
        // event.
        layout.recyclerView.adapter = BloodSugarHistoryAdapter(this, lists, object : OnItemClickListener<BloodSugar> {
            override fun onItemClick(position: Int, item: BloodSugar) {
                dispatchMessage(Message().apply {
                    what = 61
                    data = Bundle().apply {
                        // Row clicks use what 61 with the "add_inter" ad id and put the clicked
                        // record under "item" for handleMessage to read back.
                        putLong("AD_POSITION", EventIdTable.getIdByName("add_inter"))
                        putString("START_KEY", AddBloodSugarActivity::class.java.simpleName)
                        putSerializable("item", item)
                    }
                })
            }

        })
    }

}
