/*
 * Displays one refund record handed over as JSON in the "BUNDLE_FROM" intent extra. initBefore
 * parses that JSON into refundData. initView then copies its fields into the text views, picks the
 * status label and progress styling from the status code, and wires up the copy button. initView
 * must run after initBefore, or every field reads from a null record.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowRefundDetailBinding
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.RefundRecordPageRspDTO
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Utils

class MeowRefundDetailActivity : BaseActivity<ActivityMeowRefundDetailBinding>() {

    /**
     * Stays null when the extra is absent, in which case every safe call below yields null text.
     */
    var refundData: RefundRecordPageRspDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initBefore() {
        super.initBefore()
        if (intent.hasExtra("BUNDLE_FROM")) {
            refundData = Gson().fromJson(
                intent.getStringExtra("BUNDLE_FROM"),
                RefundRecordPageRspDTO::class.java
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.txvRequestNo.text = refundData?.refundOrderCode
        binding.txvRefundMoney.text = Utils.formatMoney5(refundData?.refundAmount)
        // refundCreateTime fills both the apply-time field and the refund-creation step time
        // below.
        binding.txvApplyTime.text = refundData?.refundCreateTime

        binding.txvRefundCreateTime.text = refundData?.refundCreateTime
        binding.txvRefundOverTime.text = refundData?.refundTime
        binding.txvBankName.text = refundData?.payBank
        binding.txvBankNo.text = refundData?.payAccount

        // Only status "3" changes the layout: it reveals the divider line and the third step and
        // recolours step 2 with bg_gray_13. An unmatched or null status leaves the status text as
        // the layout defines it.
        when (refundData?.status) {
            "1" -> {
                binding.txvOrderStatus.text = "待退款"

            }
            "2" -> {
                binding.txvOrderStatus.text = "退款中"

            }
            "3" -> {
                binding.line.visible()
                binding.rlStep3.visible()
                binding.rtStep2.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray_13))
                binding.txvOrderStatus.text = "退款成功"
            }
            "4" -> {
                binding.txvOrderStatus.text = "退款失败"

            }
            else -> {
            }
        }

        binding.btnCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicks are disabled for 1500 ms so repeated taps are ignored; the button is
                // re-enabled even when nothing was copied, and the toast appears only when an
                // order code exists.
                binding.btnCopy.isClickable = false
                refundData?.refundOrderCode?.let {
                    Utils.copyText(this@MeowRefundDetailActivity, it)
                    showToast("订单编号复制成功")
                }
                binding.btnCopy.postDelayed(Runnable {
                    binding.btnCopy.isClickable = true
                }, 1500)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_refund_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_refund_record_detail
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }
}
