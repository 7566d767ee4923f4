/*
 * An activity for entering a blood pressure, blood sugar or heart rate reading shows one of three
 * input views at a time beneath a row of three tabs. onCreate sizes the tabs, picks the starting
 * tab from the "tabIndex" intent extra (default 0) and wires the click handlers. currentTab is the
 * shared state: selectTab sets it and restyles the tabs, while message handling, ad refresh and
 * Save each dispatch to the view for that index. Any touch-down that
 * HealthUtils.isTouchOutsideEditText flags hides the soft keyboard before normal dispatch
 * continues.
 */
package com.galnelor.numerical.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.galnelor.numerical.R
import com.galnelor.numerical.base.CareFragmentActivity
import com.galnelor.numerical.databinding.ActivityAddMainTabBinding
import com.galnelor.numerical.utils.HealthUtils
import com.galnelor.numerical.views.AddBloodPressView
import com.galnelor.numerical.views.AddBloodSugarView
import com.galnelor.numerical.views.AddHeartRateView

class AddMainTabActivity: CareFragmentActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it earlier throws, as with any unset lateinit property.
     */
    lateinit var layout: ActivityAddMainTabBinding

    /**
     * Starts at -1 so the first selectTab call always gets past its early return, even for index
     * 0. Index 0 is blood pressure, 1 blood sugar and 2 heart rate; any other value matches no
     * branch anywhere in the class.
     */
    var currentTab = -1

    /**
     * The base class handles the message first, then only the visible view receives it. With
     * currentTab at -1 or out of range, nothing is forwarded.
     */
    override fun onMessageReceived(message: Message) {
        super.onMessageReceived(message)
        when(currentTab) {
            0 -> {
                layout.addBloodPressView.handleMessage(message)
            }
            1 -> {
                layout.addBloodSugarView.handleMessage(message)
            }
            2 -> {
                layout.addHeartRateView.handleMessage(message)
            }
        }
    }

    /**
     * Reloads the native ad of the visible view only, using the same index mapping as
     * onMessageReceived.
     */
    override fun refreshCurrentTab() {
        super.refreshCurrentTab()
        when(currentTab) {
            0 -> {
                layout.addBloodPressView.loadNativeAd()
            }
            1 -> {
                layout.addBloodSugarView.loadNativeAd()
            }
            2 -> {
                layout.addHeartRateView.loadNativeAd()
            }
        }
    }

    /**
     * Re-selecting the active tab is a no-op, so its view's listener and setup are not run twice.
     * An index outside 0..2 still overwrites currentTab but changes no view, which leaves Save and
     * message routing inert.
     */
    fun selectTab(index: Int) {
        if (currentTab == index) {
            return
        }

        currentTab = index

        when(currentTab) {
            0 -> {
                layout.bpTab.setBackgroundResource(R.drawable.add_tab_bg_left)
                layout.bpTab.setTextColor(Color.parseColor("#ffffff"))
                layout.bsTab.setBackgroundResource(0)
                layout.bsTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.hrTab.setBackgroundResource(0)
                layout.hrTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.addBloodPressView.visibility = View.VISIBLE
                layout.addBloodPressView.setListener(object : AddBloodPressView.ActivityHost {
                    override val activity: AddMainTabActivity get() {
                        return this@AddMainTabActivity
                    }
                })
                layout.addBloodPressView.setupViews()
                layout.addBloodSugarView.visibility = View.GONE
                layout.addHeartRateView.visibility = View.GONE
            }
            1 -> {
                layout.bpTab.setBackgroundResource(0)
                layout.bpTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.bsTab.setBackgroundResource(R.drawable.bg_25c68a_r16_12)
                layout.bsTab.setTextColor(Color.parseColor("#ffffff"))
                layout.hrTab.setBackgroundResource(0)
                layout.hrTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.addBloodPressView.visibility = View.GONE
                layout.addBloodSugarView.visibility = View.VISIBLE
                layout.addBloodSugarView.setListener(object : AddBloodSugarView.ActivityProvider {
                    override fun getActivity(): AddMainTabActivity {
                        return this@AddMainTabActivity
                    }
                })
                layout.addBloodSugarView.initViews()
                layout.addHeartRateView.visibility = View.GONE
            }
            2 -> {
                layout.bpTab.setBackgroundResource(0)
                layout.bpTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.bsTab.setBackgroundResource(0)
                layout.bsTab.setTextColor(Color.parseColor("#C4C9EC"))
                layout.hrTab.setBackgroundResource(R.drawable.add_tab_bg_right)
                layout.hrTab.setTextColor(Color.parseColor("#ffffff"))
                layout.addBloodPressView.visibility = View.GONE
                layout.addBloodSugarView.visibility = View.GONE
                layout.addHeartRateView.visibility = View.VISIBLE
                layout.addHeartRateView.setListener(object : AddHeartRateView.ActivityProvider {
                    override fun getActivity(): AddMainTabActivity {
                        return this@AddMainTabActivity
                    }
                })
                layout.addHeartRateView.initViews()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layout = ActivityAddMainTabBinding.inflate(layoutInflater)
        setContentView(layout.root)

        // Three tabs share the screen width minus 40dp; the outer two get 8dp extra
        val screenWidth = resources.displayMetrics.widthPixels
        // Integer division drops any remainder. If the screen is 1080px and dpToPx(40) returned
        // 120, tabWidth is (1080 - 120) / 3 = 320. If dpToPx(8) then returned 24, the outer tabs
        // would be 344 each.
        val tabWidth = (screenWidth - HealthUtils.dpToPx(40)) / 3
        // The params are reassigned after mutation because setting layoutParams makes the view
        // request a new layout, and a field change alone does not.
        layout.bpTab.layoutParams.apply {
            width = HealthUtils.dpToPx(8) + tabWidth
        }.let { layoutParams ->
            layout.bpTab.layoutParams = layoutParams
        }

        layout.bsTab.layoutParams.apply {
            width = tabWidth
        }.let { layoutParams ->
            layout.bsTab.layoutParams = layoutParams
        }

        layout.hrTab.layoutParams.apply {
            width = tabWidth + HealthUtils.dpToPx(8)
        }.let { layoutParams ->
            layout.hrTab.layoutParams = layoutParams
        }

        // This runs before the click listeners are attached. Unlike a tab click, it is not
        // followed by refreshCurrentTab.
        selectTab(intent.getIntExtra("tabIndex", 0))

        layout.close.setOnClickListener(this)
        layout.save.setOnClickListener(this)
        layout.bpTab.setOnClickListener(this)
        layout.bsTab.setOnClickListener(this)
        layout.hrTab.setOnClickListener(this)
    }

    /**
     * Each tab click calls refreshCurrentTab even when selectTab returned early, so tapping the
     * already active tab still reloads that tab's ad.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.close -> {
                closePage()
            }
            R.id.bpTab -> {
                selectTab(0)
                refreshCurrentTab()
            }
            R.id.bsTab -> {
                selectTab(1)
                refreshCurrentTab()
            }
            R.id.hrTab -> {
                selectTab(2)
                refreshCurrentTab()
            }
            R.id.save -> {
                // Each input view exposes its save action under a different method name. With no
                // valid tab selected, Save does nothing.
                when(currentTab) {
                    0 -> layout.addBloodPressView.saveBloodPress()
                    1 -> layout.addBloodSugarView.save()
                    2 -> layout.addHeartRateView.saveHeartRate()
                }
            }
        }
    }

    fun hideKeyboard() {
        // currentFocus can be null when no view holds focus, and its window token is needed to
        // dismiss the keyboard.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checking only ACTION_DOWN tests each gesture once, not on every move event.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (HealthUtils.isTouchOutsideEditText(currentFocus, ev)) {
                hideKeyboard()
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

}
