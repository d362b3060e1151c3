/*
 * Shows the paid amount passed in the launching intent and, when either the title back control or
 * the go-back button is tapped, posts a refresh event and closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.databinding.ActivityPaymentShareSuccessfulBinding
import com.prilelor.newenergyandroid.R

class SharePaySuccessfulActivity : BaseActivity<ActivityPaymentShareSuccessfulBinding>() {
    private lateinit var price: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_payment_share_successful
    }

    override fun getToolbarTitleId(): Int {
        return R.string.label_payment_result_lab
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // A missing extra yields an empty string, so the result text is blank rather than null.
        price = intent.getStringExtra("BUNDLE_ORDER_PRICE") ?: ""
        binding.txvResult.text = price
    }

    override fun initListener() {
        super.initListener()
        binding.txvTitleBack.run {
            setOnClickListener {
                // Disabling the view before backCommon and re-enabling it 1.5 seconds later keeps
                // repeated taps from posting the refresh event more than once while the activity
                // finishes.
                isClickable = false
                backCommon()
                postDelayed({isClickable = true}, 1500L)
            }
        }

        binding.btnGoBack.run {
            setOnClickListener {
                isClickable = false
                backCommon()
                postDelayed({isClickable = true}, 1500L)
            }
        }
    }

    fun backCommon() {
        // The event is posted before finish, so any observer of EVENT_ORDER_SPACE_REFRESH receives
        // true whichever button closed this screen.
        LiveEventBus.get<Any>("EVENT_ORDER_SPACE_REFRESH").post(true)
        finish()
    }
}
