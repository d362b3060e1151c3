/*
 * Shows the outcome of a park-record request from three intent extras: the result status, a
 * message and a station phone. A status of exactly "10000" gets the success icon, label and a
 * titled message. Any other status gets the fail icon, a centered message and no title. The call
 * button is hidden when there is no phone. Both buttons switch off their own clicks for 1500 ms to
 * absorb repeated taps.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReductionResultBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.navigatePhone

class ReductionResultActivity : BaseActivity<ActivityReductionResultBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_reduction_result

    override fun getToolbarTitleId(): Int
        = R.string.title_reduction_result

    private var resultStatus: String? = null
    private var resultMsg: String? = null

    var stationPhone: String? = null

    override fun initBefore() {
        super.initBefore()
        // Each extra is read only if present, so a missing one leaves its field null.
        if (intent.hasExtra("BUNDLE_RESULT_TYPE")) {
            resultStatus = intent.getStringExtra("BUNDLE_RESULT_TYPE")
        }
        if (intent.hasExtra("BUNDLE_MSG")) {
            resultMsg = intent.getStringExtra("BUNDLE_MSG")
        }
        if (intent.hasExtra("BUNDLE_PHONE")) {
            stationPhone = intent.getStringExtra("BUNDLE_PHONE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(findViewById<View>(R.id.llRootView))
    }

    override fun initData() {
        super.initData()
        with(binding) {
            //失败显示默认显示的提示信息
            if (resultStatus != "10000") {
                txvResult.toDrawableTop(R.mipmap.ic_result_fail)
                txvResult.text = getString(R.string.label_reduction_fail)
                txvContent.text = resultMsg
                txvContent.gravity = Gravity.CENTER
                txvContentTitle.gone()
            } else {
                txvResult.toDrawableTop(R.mipmap.ic_result_success)
                txvResult.text = getString(R.string.label_reduction_success)
                txvContentTitle.text = getString(R.string.dialog_title_warm_tips)
                txvContent.text = resultMsg
            }
            // Covers both a missing extra and an empty string, so the button is only visible when
            // there is a number to dial.
            if (stationPhone.isNullOrEmpty()) {
                btnPhoneReduction.gone()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        with(binding) {
            btnBack.setOnClickListener {
                // Blocks double taps during the finish; the view re-enables itself after 1500 ms
                // through its own message queue.
                it.isClickable = false
                finish()
                it.postDelayed({ it.isClickable = true }, 1500L)
            }

            btnPhoneReduction.setOnClickListener {
                it.isClickable = false
                // The null check is still needed, because the listener exists even when the button
                // is hidden.
                stationPhone?.let { phone -> navigatePhone(this@ReductionResultActivity, phone) }
                it.postDelayed({ it.isClickable = true }, 1500L)
            }
        }
    }
}
