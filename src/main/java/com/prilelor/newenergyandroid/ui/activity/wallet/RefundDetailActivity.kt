/*
 * Confirmation screen shown after a refund succeeds, whose one action leads on to the refund
 * record list.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRefundDetailBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.ui.base.BaseActivity

class RefundDetailActivity : BaseActivity<ActivityRefundDetailBinding>() {
    override fun getLayoutId() = R.layout.activity_refund_detail

    override fun getToolbarTitleId() = R.string.title_refund_detail

    override fun initListener() {
        super.initListener()
        binding.txvRefundRecord.setOnSingleClickListener {
            toRefundRecord()
        }
    }


    /**
     * Finishing here drops this screen from the back stack, so Back from the record list skips it.
     */
    fun toRefundRecord() {
        startActivity(Intent(this, RefundRecordActivity::class.java))
        finish()
    }
}
