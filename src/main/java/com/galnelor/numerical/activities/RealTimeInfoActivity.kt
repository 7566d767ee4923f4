/*
 * Lists ten built-in news items and, on a tap, routes the opening of the detail page through an ad
 * step before starting NewsInfoActivity. onCreate fills newsList from resources, binds it to the
 * ListView through NewsAdapter, and wires the row click. The click stores the row in selectedNews
 * and posts message 73 with the interstitial slot and target name. handleMessage later reads
 * selectedNews to build the intent. A list-slot native ad is loaded and rendered into the frame
 * layout through a callback. selectedNews is the only state shared between the click and the
 * handler.
 */
package com.galnelor.numerical.activities

import app.adapter.NewsAdapter
import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.bean.NewsInfo
import com.galnelor.numerical.databinding.ActivityRealTimeInfoBinding
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.views.PiccoloRelativeLargeView

class RealTimeInfoActivity : CareFragmentActivity(), View.OnClickListener {

    lateinit var layout: ActivityRealTimeInfoBinding

    /**
     * Backs the adapter and is indexed by the click position, so its order must match the rows
     * shown; it is filled once in onCreate.
     */
    private val newsList: MutableList<NewsInfo> = ArrayList()

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(
            this,
            EventIdTable.getAdPosition("news_list_native"),
            object : NativeAdCallback {
                override fun onShow() {
                    // Keeps a visible frame's content, so a rendered ad is not overwritten by a
                    // new empty view.
                    if (layout.nativeFrameLayout.visibility == View.VISIBLE)
                        return
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@RealTimeInfoActivity), false, false, true
                    )
                }

                override fun onDismiss() {
                    layout.nativeFrameLayout.visibility = View.GONE
                }

                override fun onResult(end: Boolean, ad: NativeAd?) {
                    if (ad != null) {
                        layout.nativeFrameLayout.visibility = View.VISIBLE
                        // The previous ad is destroyed before the base class reference is replaced
                        // with the new one.
                        if (getNativeAd() != null) {
                            getNativeAd()!!.destroy()
                        }
                        setNativeAd(ad)
                        NativeAdRenderer.renderAd(
                            this@RealTimeInfoActivity,
                            layout.nativeFrameLayout.nativeLayout,
                            getNativeAd(),
                            true
                        )
                    } else {
                        // With no ad, NativeAdRenderer decides the frame's visibility for this
                        // slot.
                        NativeAdRenderer.setAdVisibility(
                            EventIdTable.getAdPosition("news_list_native"), layout.nativeFrameLayout, false
                        )
                    }
                    // When end is false the frame is hidden, even if an ad was rendered above.
                    if (end) {
                        onNativeAdEnd()
                    } else {
                        layout.nativeFrameLayout.visibility = View.GONE
                    }
                }

                // Returns false once the activity is finishing.
                override fun isReady(): Boolean {
                    return !isFinishing
                }
            }
        )
    }

    /**
     * Only the view with id R.id.finish closes the page; clicks from other views are ignored.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.finish) {
            closePage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        layout = ActivityRealTimeInfoBinding.inflate(layoutInflater)
        setContentView(layout.root)

        // The install-day check picks which of two event names is logged for this visit.
        if (AppState.getInstance().isInstallDay()) {
            AnalyticsLogger.logEvent("new_tab_knowledge")
        } else {
            AnalyticsLogger.logEvent("tab_knowledge")
        }

        layout.finishImage.setOnClickListener(this)

        // Each entry takes title and content strings, a drawable, two colors, a mipmap, a detail
        // drawable and a source string. The second color repeats the first with an alpha byte in
        // front.
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_1),
                getString(R.string.info_content_1),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news1,
                R.drawable.info_detail_1,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_2),
                getString(R.string.info_content_2),
                R.drawable.info_2,
                Color.parseColor("#d94641"),
                Color.parseColor("#b2d94641"),
                R.mipmap.news2,
                R.drawable.info_detail_2,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_3),
                getString(R.string.info_content_3),
                R.drawable.info_3,
                Color.parseColor("#ff8f0f"),
                Color.parseColor("#b2ff8f0f"),
                R.mipmap.news3,
                R.drawable.info_detail_3,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_4),
                getString(R.string.info_content_4),
                R.drawable.info_4,
                Color.parseColor("#7a49bd"),
                Color.parseColor("#b27a49bd"),
                R.mipmap.news4,
                R.drawable.info_detail_4,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"
            )
        )
        // Entries five, seven, eight, nine and ten reuse the drawable, colors and detail drawable
        // of an earlier entry; their title, content and mipmap are their own.
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_5),
                getString(R.string.info_content_5),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news5,
                R.drawable.info_detail_1,
                "https://www.who.int/news-room/fact-sheets/detail/hypertension"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_6),
                getString(R.string.info_content_6),
                R.drawable.info_5,
                Color.parseColor("#0644bb"),
                Color.parseColor("#b20644bb"),
                R.mipmap.news6,
                R.drawable.info_detail_5,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_7),
                getString(R.string.info_content_7),
                R.drawable.info_3,
                Color.parseColor("#ff8f0f"),
                Color.parseColor("#b2ff8f0f"),
                R.mipmap.news7,
                R.drawable.info_detail_3,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_8),
                getString(R.string.info_content_8),
                R.drawable.info_1,
                Color.parseColor("#189c89"),
                Color.parseColor("#b2189c89"),
                R.mipmap.news8,
                R.drawable.info_detail_1,
                "https://apps.who.int/iris/rest/bitstreams/195800/retrieve"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_9),
                getString(R.string.info_content_9),
                R.drawable.info_5,
                Color.parseColor("#0644bb"),
                Color.parseColor("#b20644bb"),
                R.mipmap.news9,
                R.drawable.info_detail_5,
                "https://ish-world.com/wp-content/uploads/2021/02/ISH_Guideline_Presentation_Slide_Deck_06.05.2020.pdf"
            )
        )
        newsList.add(
            NewsInfo(
                getString(R.string.info_title_10),
                getString(R.string.info_content_10),
                R.drawable.info_2,
                Color.parseColor("#d94641"),
                Color.parseColor("#b2d94641"),
                R.mipmap.news10,
                R.drawable.info_detail_2,
                "https://ish-world.com/wp-content/uploads/2021/02/ISH_Guideline_Presentation_Slide_Deck_06.05.2020.pdf"
            )
        )

        // Row position maps straight to newsList, so position 2 selects the entry built from
        // info_title_3.
        val adapter = NewsAdapter(this, newsList)
        layout.listView.adapter = adapter
        layout.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectedNews = newsList[position]
                // Message 73 comes back in handleMessage and opens the selected news
                val message = Message()
                // The number 73 must match the case in handleMessage below. The bundle carries the
                // interstitial slot and the target activity's simple class name for the base
                // class's postAdMessage.
                message.what = 73
                val bundle = Bundle()
                bundle.putLong("AD_POSITION", EventIdTable.getAdPosition("news_detail_inter"))
                bundle.putString("START_KEY", NewsInfoActivity::class.java.simpleName)
                message.data = bundle
                // Posting hands the message to the base class. selectedNews is set first because
                // handleMessage reads it from the field, not from the message.
                postAdMessage(message)
            }
    }

    override fun handleMessage(msg: Message) {
        // The base class handles the message first; then case 73 opens the detail page.
        super.handleMessage(msg)
        when (msg.what) {
            73 -> {
                // NewsInfo travels as a Serializable extra under newsInfo, the key
                // NewsInfoActivity reads. A later tap overwrites selectedNews, so the latest
                // selection is the one sent.
                startActivity(
                    Intent(this@RealTimeInfoActivity, NewsInfoActivity::class.java)
                        .putExtra("newsInfo", selectedNews)
                )
            }
        }
    }

    /**
     * Null until the first row tap, and read only in handleMessage.
     */
    private var selectedNews: NewsInfo? = null

}
