/*
 * Shows a chat home screen with six fixed doctor cards and three preset questions, and hands the
 * chosen pair to AskQuestionActivity. A tap is not turned into an Intent directly: onClick packs
 * the choice into a Message with code 74 and passes it to sendMessage, and the Intent is built
 * only when the message comes back through handleMessage. The same activity also fills a native ad
 * slot through NativeAdManager, keeping the current ad in the base class through getNativeAd and
 * setNativeAd.
 */
package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityAiChatBinding
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.AnalyticsLogger
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.AppState
import com.galnelor.numerical.views.PiccoloRelativeLargeView
import statusbar.StatusBarUtils
import java.util.Arrays

class AiChatActivity : CareFragmentActivity(), View.OnClickListener {

    private lateinit var layout: ActivityAiChatBinding
    /**
     * Names and images are paired by index and read at indices 0 to 5 in onCreate, so each list
     * needs at least six entries or onCreate throws IndexOutOfBoundsException.
     */
    private val doctorNames = listOf("Sarah", "Emily", "Karen", "Mary", "Lisa", "Susan")
    private val doctorImages = Arrays.asList(
        R.mipmap.doctor_one,
        R.mipmap.doctor_two,
        R.mipmap.doctor_three,
        R.mipmap.doctor_four,
        R.mipmap.doctor_five,
        R.mipmap.doctor_six
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        StatusBarUtils.setStatusBarTransparent(this, true)

        layout = ActivityAiChatBinding.inflate(layoutInflater)
        setContentView(layout.root)

        // Only the event name depends on isInstallDay; the open is recorded either way.
        if (AppState.getInstance().isInstallDay) {
            AnalyticsLogger.logEvent("new_enter_ai_home")
        } else {
            AnalyticsLogger.logEvent("enter_ai_home")
        }
        // The open is recorded in preferences as well as logged, whichever event name was chosen
        // above.
        AppPreferences.getInstance().recordChatGptOpen()

        layout.doctorPhoto0.setImageResource(doctorImages[0])
        layout.doctorPhoto1.setImageResource(doctorImages[1])
        layout.doctorPhoto2.setImageResource(doctorImages[2])
        layout.doctorPhoto3.setImageResource(doctorImages[3])
        layout.doctorPhoto4.setImageResource(doctorImages[4])
        layout.doctorPhoto5.setImageResource(doctorImages[5])

        layout.doctorName0.text = doctorNames[0]
        layout.doctorName1.text = doctorNames[1]
        layout.doctorName2.text = doctorNames[2]
        layout.doctorName3.text = doctorNames[3]
        layout.doctorName4.text = doctorNames[4]
        layout.doctorName5.text = doctorNames[5]

        // The activity is the single listener for every tappable view, so each view added here
        // also needs a branch in onClick.
        layout.close.setOnClickListener(this)
        layout.doctor0.setOnClickListener(this)
        layout.doctor1.setOnClickListener(this)
        layout.doctor2.setOnClickListener(this)
        layout.doctor3.setOnClickListener(this)
        layout.doctor4.setOnClickListener(this)
        layout.doctor5.setOnClickListener(this)
        layout.question0.setOnClickListener(this)
        layout.question1.setOnClickListener(this)
        layout.question2.setOnClickListener(this)
        layout.ask.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            closePage()
            return
        }
        // Close returns before this point, so every other registered view produces a message.
        val msg = Message()
        // Message code 74 is handled in handleMessage, which opens the question screen
        msg.what = 74
        val bundle = Bundle()
        when {
            // The ask button starts a chat with doctor 0 and no preset question, the same as
            // tapping doctor0. A questionPosition of -1 marks that no preset question was picked.
            v.id == R.id.doctor0 || v.id == R.id.ask -> {
                bundle.putInt("doctorPosition", 0)
                bundle.putInt("questionPosition", -1)
            }
            v.id == R.id.doctor1 -> {
                bundle.putInt("doctorPosition", 1)
                bundle.putInt("questionPosition", -1)
            }
            v.id == R.id.doctor2 -> {
                bundle.putInt("doctorPosition", 2)
                bundle.putInt("questionPosition", -1)
            }
            v.id == R.id.doctor3 -> {
                bundle.putInt("doctorPosition", 3)
                bundle.putInt("questionPosition", -1)
            }
            v.id == R.id.doctor4 -> {
                bundle.putInt("doctorPosition", 4)
                bundle.putInt("questionPosition", -1)
            }
            v.id == R.id.doctor5 -> {
                bundle.putInt("doctorPosition", 5)
                bundle.putInt("questionPosition", -1)
            }
            // Preset questions always go to doctor 0. For example, tapping question1 puts doctor 0
            // and question 1, which handleMessage passes on as the doctor and question extras.
            v.id == R.id.question0 -> {
                bundle.putInt("doctorPosition", 0)
                bundle.putInt("questionPosition", 0)
            }
            v.id == R.id.question1 -> {
                bundle.putInt("doctorPosition", 0)
                bundle.putInt("questionPosition", 1)
            }
            v.id == R.id.question2 -> {
                bundle.putInt("doctorPosition", 0)
                bundle.putInt("questionPosition", 2)
            }
        }
        // These two keys travel with the message alongside the choice; handleMessage here reads
        // neither of them.
        bundle.putLong("AD_POSITION", EventIdTable.getId("chat_main_inter"))
        bundle.putString("START_KEY", AskQuestionActivity::class.java.simpleName)
        msg.data = bundle
        sendMessage(msg)
    }

    /**
     * Only code 74 starts the question screen; other codes are left to the base class. hasInter is
     * never put by onClick, and Bundle.getBoolean gives false for a key that is absent.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 74) {
            startActivity(
                Intent(this, AskQuestionActivity::class.java)
                    .putExtra("doctor", msg.data.getInt("doctorPosition"))
                    .putExtra("question", msg.data.getInt("questionPosition"))
                    .putExtra("hasInter", msg.data.getBoolean("hasInter"))
            )
        }
    }

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.getId("ai_home_native"), object : NativeAdCallback {
            override fun isReady(): Boolean {
                // Once the activity is finishing, the ad callback is told it is not ready.
                return !isFinishing
            }



            // Any ad already held is destroyed before the new one is stored and rendered, so the
            // activity keeps only one. When needToRetry is false the frame ends up GONE even if an
            // ad was rendered just above; when it is true, reloadAd is called and the frame keeps
            // the visibility set here.
            override fun onResult(needToRetry: Boolean, nativeAd: NativeAd?) {
                if (nativeAd != null) {
                    layout.nativeFrameLayout.visibility = View.VISIBLE
                    nativeAd.let {
                        if (getNativeAd() != null) {
                            getNativeAd()?.destroy()
                        }
                        setNativeAd(nativeAd)
                        NativeAdRenderer.renderAd(this@AiChatActivity, layout.nativeFrameLayout.nativeLayout, getNativeAd(),false)
                    }
                } else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getId("ai_home_native"), layout.nativeFrameLayout, false)
                }

                if (needToRetry) {
                    reloadAd()
                } else {
                    layout.nativeFrameLayout.visibility = View.GONE
                }
            }

            // PiccoloRelativeLargeView is set as the frame content only while the frame is not
            // visible, so an ad already on screen is not replaced.
            override fun onShow() {
                if (!(layout.nativeFrameLayout.visibility == View.VISIBLE)) {
                    layout.nativeFrameLayout.setContent(
                        PiccoloRelativeLargeView(this@AiChatActivity),
                        false, false, false
                    )
                }
            }

            // Dismissing hides the whole ad frame.
            override fun onDismiss() {
                layout.nativeFrameLayout.visibility = View.GONE
            }
        })
    }
}
