/*
 * Shows a static notice page from its layout, whose close control goes back through onBackClick.
 */
package com.galnelor.numerical.activities

import android.os.Bundle

import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityZhuYiBinding

class ZhuYiActivity : CareFragmentActivity() {

    private lateinit var layout: ActivityZhuYiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = ActivityZhuYiBinding.inflate(layoutInflater)
        setContentView(layout.getRoot())

        layout.close.setOnClickListener {
            onBackClick()
        }
    }
}
