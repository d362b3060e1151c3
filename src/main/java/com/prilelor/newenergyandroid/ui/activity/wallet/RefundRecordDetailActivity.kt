/*
 * Shows the details of one refund record passed in by RefundRecordActivity. initData reads the
 * record from the Intent extra BUNDLE_REFUND_RECORD, and onCreate then fills the status, amount,
 * code, time and method text views from it.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Build
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRefundRecordDetailBinding
import com.prilelor.newenergyandroid.model.RefundRecord
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Utils

class RefundRecordDetailActivity : BaseActivity<ActivityRefundRecordDetailBinding>() {

    override fun getLayoutId(): Int =
         R.layout.activity_refund_record_detail

    override fun getToolbarTitleId(): Int =
         R.string.title_refund_record_detail

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    private lateinit var refundRecord: RefundRecord

    override fun initData() {
        super.initData()
        // API 33 and above use the typed getParcelableExtra overload and older versions use the
        // untyped one. In either case the !! throws NullPointerException if the extra is missing.
        refundRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_REFUND_RECORD", RefundRecord::class.java)!!
        } else {
            intent.getParcelableExtra("BUNDLE_REFUND_RECORD")!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // refundRecord is lateinit, so initData must have assigned it by the time super.onCreate
        // returns, or this read throws. A status other than 1, 2 or 3 leaves the status text
        // unchanged.
        when (refundRecord.status) {
            1 -> {
                binding.txvRefundStatus.text = getString(R.string.label_refund_status_success)
            }
            2 -> {
                binding.txvRefundStatus.text = getString(R.string.label_refund_status_fail)
            }
            3 -> {
                binding.txvRefundStatus.text = getString(R.string.label_refund_status_doing)
            }
        }

        // amount is converted to Double before Utils.changeF2Y formats it.
        binding.txvAccountOfMoney.text = Utils.changeF2Y(refundRecord.amount.toDouble())
        binding.txvTransactionCode.text = refundRecord.transactionCode
        binding.txvRefundCode.text = refundRecord.refundCode
        binding.txvRefundTime.text = refundRecord.time
        binding.txvRefundMethod.text = refundRecord.refundMethod
    }
}
