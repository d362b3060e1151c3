/*
 * Shows the customer-service phone number taken from stored system settings on a button, and opens
 * the phone dialer with that number when the button is tapped.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityWithdrawalInstructionsBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * 功能描述：提现介绍页
 */
class WithdrawalInstructionsActivity : BaseActivity<ActivityWithdrawalInstructionsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_instructions

    /** 设置标题 */
    override fun getToolbarTitleId(): Int = R.string.title_withdrawal_instructions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The button's text doubles as the number to dial, so whatever this lookup returns for
        // "CustomerPhone" is what ends up in the tel: URI.
        binding.btnTel.text = MMKVHelper.getSystemSettingItem("CustomerPhone")
    }

    override fun initListener() {
        super.initListener()

        /** 人工电话 */
        binding.btnTel.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // Clicks stay blocked for 1500 ms to avoid opening the dialer twice.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:" + binding.btnTel.text))
                startActivity(intent)
                btn.postDelayed({
                    btn.isClickable = true
                }, 1500)
            }
        }
    }
}
