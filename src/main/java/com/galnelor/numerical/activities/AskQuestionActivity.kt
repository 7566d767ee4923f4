package com.galnelor.numerical.activities

import ads.NativeAdCallback
import ads.NativeAdManager
import ads.NativeAdRenderer
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.IdentityHashMap
import app.ui.Callbacks
import app.ui.WarningDialog
import com.google.android.gms.ads.nativead.NativeAd
import com.galnelor.numerical.R
import com.galnelor.numerical.adapters.AskChatAdapter
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.bean.ChatGpt
import com.galnelor.numerical.bean.ChatQuestion
import com.galnelor.numerical.databinding.ActivityAskQuestionBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.EventIdTable
import com.galnelor.numerical.utils.HealthRecordRepository
import com.galnelor.numerical.views.PiccoloAiChatView

/**
 * The chat with the doctor picked in AiChatActivity. Extras: "doctor" (0 to 5), "question" (-1 for
 * none, or 0 to 2 for a preset question) and "hasInter".
 *
 * Rows (ChatQuestion.chatType): 1 the doctor's greeting, 3 a question of the user, 2 an answer,
 * whose answerType is 1 waiting, 2 retry, 3 plain text, 4 text with copy and share.
 */
class AskQuestionActivity : CareFragmentActivity(), View.OnClickListener, AskChatAdapter.ItemListener {

    private lateinit var layout: ActivityAskQuestionBinding
    private lateinit var adapter: AskChatAdapter
    private val chats = ArrayList<ChatQuestion>()

    // Same order as the doctor list of AiChatActivity, which passes the index.
    private val doctorNames = listOf("Sarah", "Emily", "Karen", "Mary", "Lisa", "Susan")
    private val doctorImages = listOf(
        R.mipmap.doctor_one, R.mipmap.doctor_two, R.mipmap.doctor_three,
        R.mipmap.doctor_four, R.mipmap.doctor_five, R.mipmap.doctor_six
    )
    private val presetQuestions = listOf(R.string.question_1, R.string.question_2, R.string.question_3)
    private val presetAnswers = listOf(R.string.answer_1, R.string.answer_2, R.string.answer_3)

    private var doctor = 0

    /**
     * The question whose answer is awaited or was asked last; regenerate asks it again.
     */
    private var lastQuestion: String? = null

    /**
     * Counts requests, so an answer that arrives after stop or after a newer request is dropped.
     */
    private var requestSerial = 0

    /**
     * The question of each retry row, so retry asks that row's own question.
     */
    private val retryQuestions = IdentityHashMap<ChatQuestion, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityAskQuestionBinding.inflate(layoutInflater)
        setContentView(layout.root)

        doctor = intent.getIntExtra("doctor", 0).coerceIn(0, doctorNames.size - 1)
        adapter = AskChatAdapter(this, chats, this)
        layout.recyclerView.layoutManager = LinearLayoutManager(this)
        layout.recyclerView.adapter = adapter

        layout.closeButton.setOnClickListener(this)
        layout.sendButton.setOnClickListener(this)
        layout.regenerateButton.setOnClickListener(this)
        layout.chatStopText.setOnClickListener(this)
        layout.warningIcon.setOnClickListener(this)

        addRow(ChatQuestion(1, 0, doctorImages[doctor], doctorNames[doctor], getString(R.string.doctor_hi)))
        // A preset question is answered with its stored answer; no request is made.
        val question = intent.getIntExtra("question", -1)
        if (question in presetQuestions.indices) {
            addRow(userRow(getString(presetQuestions[question])))
            addRow(ChatQuestion(2, 4, doctorImages[doctor], doctorNames[doctor], getString(presetAnswers[question])))
        }
    }

    private fun userRow(text: String): ChatQuestion {
        val name = HealthRecordRepository.getInstance().getCurrentUser().nickName
        return ChatQuestion(3, 0, R.mipmap.user_default, if (name.isNullOrEmpty()) getString(R.string.me) else name, text)
    }

    private fun addRow(row: ChatQuestion) {
        chats.add(row)
        adapter.notifyItemInserted(chats.size - 1)
        layout.recyclerView.scrollToPosition(chats.size - 1)
    }

    private fun replaceRow(position: Int, row: ChatQuestion) {
        chats[position] = row
        adapter.notifyItemChanged(position)
        layout.recyclerView.scrollToPosition(chats.size - 1)
    }

    private fun answerRow(answerType: Int, text: String) =
        ChatQuestion(2, answerType, doctorImages[doctor], doctorNames[doctor], text)

    private fun failRow(position: Int, question: String?) {
        AppPreferences.getInstance().updateChatGptCount(false)
        val row = answerRow(2, getString(R.string.chat_fail))
        if (question != null) retryQuestions[row] = question
        replaceRow(position, row)
    }

    /**
     * Asks the server. Each question asked counts in today's counter (read first, which starts a
     * new day at 0); a failed one is given back.
     */
    private fun ask(question: String) {
        val waiting = chats.indexOfFirst { it.chatType == 2 && it.answerType == 1 }
        if (waiting >= 0) failRow(waiting, lastQuestion)
        AppPreferences.getInstance().getChatGptCount()
        AppPreferences.getInstance().updateChatGptCount(true)
        lastQuestion = question
        addRow(answerRow(1, ""))
        val waitingPosition = chats.size - 1
        val serial = ++requestSerial
        HealthApi.getInstance().askChatGpt(question, object : HealthApi.ResultCallback<ChatGpt> {
            override fun onSuccess(chatGpt: ChatGpt?) {
                if (serial != requestSerial || isFinishing) return
                val content = chatGpt?.content
                if (content.isNullOrEmpty()) {
                    onError()
                } else {
                    replaceRow(waitingPosition, answerRow(4, content))
                }
            }

            override fun onError() {
                if (serial != requestSerial || isFinishing) return
                failRow(waitingPosition, question)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> closePage()
            R.id.send -> {
                val text = layout.inputEditText.text.toString().trim()
                if (text.isNotEmpty()) {
                    layout.inputEditText.setText("")
                    addRow(userRow(text))
                    ask(text)
                }
            }
            R.id.regenerate -> lastQuestion?.let { ask(it) }
            R.id.chat_stop -> {
                // The waiting answer, if any, turns into a retry row and its reply is dropped.
                val last = chats.lastOrNull()
                if (last != null && last.chatType == 2 && last.answerType == 1) {
                    requestSerial++
                    failRow(chats.size - 1, lastQuestion)
                }
            }
            R.id.jingGao -> WarningDialog(this, object : Callbacks.DialogHost {
                override fun onDialogCreated() {}
                override fun onDialogDismissed() {}
            }).show()
        }
    }

    /**
     * Copy: the answer text goes to the clipboard.
     */
    override fun onItemClick(pos: Int) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("answer", chats[pos].content))
    }

    /**
     * Retry: the row is removed and its question asked again.
     */
    override fun onRetryClick(pos: Int) {
        val question = retryQuestions.remove(chats[pos]) ?: lastQuestion ?: return
        chats.removeAt(pos)
        adapter.notifyItemRemoved(pos)
        // The rows below move up; rebinding them gives their listeners the new positions.
        adapter.notifyItemRangeChanged(pos, chats.size - pos)
        ask(question)
    }

    /**
     * Share: the answer text goes to the system share sheet.
     */
    override fun onActionClick(pos: Int) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, chats[pos].content)
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    override fun loadNativeAd() {
        super.loadNativeAd()
        NativeAdManager.getInstance().showAd(this, EventIdTable.getEventId("ai_chat_native"), object : NativeAdCallback {
            override fun isReady(): Boolean = !isFinishing

            override fun onResult(success: Boolean, ad: NativeAd?) {
                if (ad != null) {
                    layout.nativeFrameLayout.visibility = View.VISIBLE
                    getNativeAd()?.destroy()
                    setNativeAd(ad)
                    NativeAdRenderer.renderAd(this@AskQuestionActivity, layout.nativeFrameLayout.getNativeLayout(), getNativeAd(), true)
                } else {
                    NativeAdRenderer.setAdVisibility(EventIdTable.getEventId("ai_chat_native"), layout.nativeFrameLayout, false)
                }
                if (success) reloadAd() else layout.nativeFrameLayout.visibility = View.GONE
            }

            override fun onShow() {
                if (layout.nativeFrameLayout.visibility != View.VISIBLE) {
                    layout.nativeFrameLayout.setContent(PiccoloAiChatView(this@AskQuestionActivity), false, false, true)
                }
            }

            override fun onDismiss() {
                layout.nativeFrameLayout.visibility = View.GONE
            }
        })
    }
}
