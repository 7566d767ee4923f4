/*
 * Lists the languages from LanguageManager and applies the one the user taps. A tap records that a
 * language has been chosen, switches the language through the application context, and starts
 * SplashActivity. The close control only finishes the page.
 */
package com.galnelor.numerical.activities

import app.adapter.LanguageAdapter
import android.content.Intent
import android.os.Bundle
import com.galnelor.numerical.base.CareApplication
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityChangeLanguageBinding
import com.galnelor.numerical.utils.AppPreferences
import com.galnelor.numerical.utils.LanguageManager

class ChangeLanguageActivity : CareFragmentActivity() {

    private lateinit var layoutBinding: ActivityChangeLanguageBinding
    private var languageAdapter: LanguageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用 ViewBinding 来绑定布局文件
        layoutBinding = ActivityChangeLanguageBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)

        // 关闭按钮点击监听
        layoutBinding.finish.setOnClickListener { finishPage() }

        // 设置语言列表
        languageAdapter = LanguageAdapter(this, LanguageManager.languages)
        layoutBinding.listview.adapter = languageAdapter
        layoutBinding.listview.setOnItemClickListener { _, _, position, _ ->
            // 更新语言选择并保存状态
            AppPreferences.getInstance().setLanguageSelected(true)
            // The tapped position indexes LanguageManager.languages, the same list given to the
            // adapter, so the two must stay in the same order.
            LanguageManager.changeLanguage(CareApplication.getAppContext(), LanguageManager.languages[position].key)
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }
}
