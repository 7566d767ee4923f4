/*
 * Collects free-text feedback, sends it through HealthApi and then closes the page. A submit press
 * with non-empty text calls sendFeedback. On success, the callback shows the loading layout with a
 * completion image and schedules a message with what dismissMessageId 1800 ms later; handleMessage
 * turns that message into finishPage. An error closes the page at once, and a touch-down outside
 * the focused edit text hides the soft keyboard.
 */
package com.galnelor.numerical.activities

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.base.okhttps.HealthApi
import com.galnelor.numerical.databinding.ActivityFeedBackBinding
import com.galnelor.numerical.utils.HealthUtils
import com.bumptech.glide.signature.ObjectKey

class FeedBackActivity : CareFragmentActivity(), View.OnClickListener {

    // 用来存储关闭消息的 ID
    private var dismissMessageId = 0

    // 布局绑定
    private lateinit var layoutBinding: ActivityFeedBackBinding

    // 初始化界面并设置各种视图组件
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用 ViewBinding 初始化布局
        layoutBinding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)

        // 设置关闭按钮和提交按钮的点击监听
        layoutBinding.closeButton.setOnClickListener(this)
        layoutBinding.submitButton.setOnClickListener(this)

        // 监听编辑框文本输入，更新提交按钮背景
        layoutBinding.editText.addTextChangedListener(object : TextWatcher {
            // The submit background only shows whether any text is present: zhihui when empty,
            // tianjia otherwise. The empty check itself is repeated in onClick.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    layoutBinding.submitButton.setBackgroundResource(R.drawable.zhihui)
                } else {
                    layoutBinding.submitButton.setBackgroundResource(R.drawable.tianjia)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // 不需要实现此方法
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // 不需要实现此方法
            }
        })
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // There is nothing to hide when no view has focus. The focused view's window token tells
        // the input method which window's keyboard to dismiss.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * 处理消息
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        // Messages with any other what value are handled by the base class only.
        if (message.what == dismissMessageId) {
            finishPage()
        }
    }

    /**
     * 处理触摸事件，隐藏键盘
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only the initial press is checked. The event is always passed on to super, so the
        // touched view still receives it.
        if (motionEvent.action == MotionEvent.ACTION_DOWN && HealthUtils.isTouchOutsideEditText(currentFocus, motionEvent)) {
            hideKeyboard() // 隐藏键盘
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * 处理按钮点击事件
     */
    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            finishPage() // 关闭当前活动
        } else if (v.id == R.id.submit) {
            // Empty text sends nothing. Text made only of spaces is not empty and is sent as it
            // is.
            if (layoutBinding.editText.text.isNotEmpty()) {
                // 提交反馈信息
                HealthApi.getInstance().sendFeedback(layoutBinding.editText.text.toString(), object : HealthApi.ResultCallback<String> {
                    // On failure the page closes at once, without the completion image.
                    override fun onError() {
                        finishPage()
                    }

                    override fun onSuccess(response: String?) {
                        layoutBinding.loadingLayout.visibility = View.VISIBLE
                        // A signature built from the current time gives Glide a new cache key on
                        // each submit, so the completion image is loaded afresh and not reused
                        // from cache.
                        Glide.with(this@FeedBackActivity).load(R.mipmap.complete)
                            .signature(ObjectKey(System.currentTimeMillis()))
                            .into(layoutBinding.gifImage)
                        sendEmptyMessageDelayed(dismissMessageId, 1800)
                    }
                })
            }
        }
    }
}
