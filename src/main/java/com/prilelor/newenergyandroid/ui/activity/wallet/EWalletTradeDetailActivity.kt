/*
 * Shows the details of a single e-wallet transaction, chosen by a flow id and a numeric trade type
 * that arrive as intent extras. The trade type picks a toolbar title, a status caption and one of
 * four view-model requests: recharge, consume, withdraw or refund. Each request answers on its own
 * LiveData, and the matching observer fills the amount and four label/value rows. The rows are
 * shared by all types, so each observer rewrites both the labels and the values.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Bundle
import androidx.lifecycle.Observer
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEwalletTradeDetailBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.EWalletTradeDetailViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class EWalletTradeDetailActivity : BaseActivity<ActivityEwalletTradeDetailBinding>() {

    @BindViewModel
    lateinit var tradeDetailViewModel: EWalletTradeDetailViewModel

    /**
     * Identifier of the transaction, passed unchanged to whichever detail request runs. If the
     * extra is missing it becomes an empty string.
     */
    private lateinit var flowId: String

    /**
     * Selects the detail kind. Only 1, 2, 4 and 6 have branches below, and 0 is the fallback when
     * the extra is absent.
     */
    private var tradeType: Int = 0

    /**
     * Reads the extras into fields so the trade-type switch in onCreate has flowId and tradeType
     * set before it runs.
     */
    override fun initBefore() {
        super.initBefore()
        flowId = intent.getStringExtra("BUNDLE_FLOW_ID") ?: ""
        tradeType = intent.getIntExtra("BUNDLE_TRADE_TYPE", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any tradeType other than 1, 2, 4 or 6, including the default 0, sets no title or caption
        // and starts no request. The screen then keeps the empty title from getToolbarTitleId.
        when (tradeType) {
            1 -> {
                updateToolbarTitle("充值详情")
                binding.txvTradeIconType.text = "充值成功"
                tradeDetailViewModel.eWalletRechargeDetail(flowId)
            }
            2 -> {
                updateToolbarTitle("消费详情")
                binding.txvTradeIconType.text = "消费成功"
                tradeDetailViewModel.eWalletConsumeDetail(flowId)
            }
            4 -> {
                updateToolbarTitle("提现详情")
                binding.txvTradeIconType.text = "提现成功"
                tradeDetailViewModel.eWalletWithdrawDetail(flowId)
            }
            6 -> {
                updateToolbarTitle("退款详情")
                binding.txvTradeIconType.text = "退款成功"
                tradeDetailViewModel.eWalletRefundDetail(flowId)
            }
        }
    }

    /**
     * Registers all four observers, though only the one matching the request started in onCreate
     * should receive data. Every observer follows the same pattern: on success it writes the
     * formatted amount and four rows, otherwise it toasts the message if there is one.
     */
    override fun dataObserver() {
        super.dataObserver()
        tradeDetailViewModel.rechargeLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val res = it.data
                // The amount goes through Utils.formatMoney2 with this activity as context. Other
                // fields are assigned as they arrive, so a null value leaves that row's text
                // empty.
                binding.txvTradeIconMoney.text = Utils.formatMoney2(this@EWalletTradeDetailActivity, res?.amount)
                binding.txvItem1Left.text = "充值时间"
                binding.txvItem1Right.text = res?.time
                binding.txvItem2Left.text = "充值方式"
                binding.txvItem2Right.text = res?.rechargeType
                binding.txvItem3Left.text = "充值单号"
                binding.txvItem3Right.text = res?.busiCode
                binding.txvItem4Left.text = "交易单号"
                binding.txvItem4Right.text = res?.tradeCode
            } else {
                it.message?.let { showToast(it) }
            }
        })
        tradeDetailViewModel.withdrawLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val res = it.data
                binding.txvTradeIconMoney.text = Utils.formatMoney2(this@EWalletTradeDetailActivity, res?.amount)
                binding.txvItem1Left.text = "提现时间"
                binding.txvItem1Right.text = res?.time
                binding.txvItem2Left.text = "提现到"
                // Withdrawals show the bank information in the second row, where the other types
                // show a payment or refund method.
                binding.txvItem2Right.text = res?.bankInfo
                binding.txvItem3Left.text = "提现单号"
                binding.txvItem3Right.text = res?.busiCode
                binding.txvItem4Left.text = "交易单号"
                binding.txvItem4Right.text = res?.tradeCode
            } else {
                it.message?.let { showToast(it) }
            }
        })
        tradeDetailViewModel.consumeLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val res = it.data
                binding.txvTradeIconMoney.text = Utils.formatMoney2(this@EWalletTradeDetailActivity, res?.amount)
                binding.txvItem1Left.text = "消费时间"
                binding.txvItem1Right.text = res?.time
                binding.txvItem2Left.text = "消费方式"
                binding.txvItem2Right.text = res?.consumeType
                binding.txvItem3Left.text = "消费单号"
                binding.txvItem3Right.text = res?.busiCode
                binding.txvItem4Left.text = "交易单号"
                binding.txvItem4Right.text = res?.tradeCode
            } else {
                it.message?.let { showToast(it) }
            }
        })
        tradeDetailViewModel.refundLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                val res = it.data!!
                binding.txvTradeIconMoney.text = Utils.formatMoney2(this@EWalletTradeDetailActivity, res.amount)
                binding.txvItem1Left.text = "退款时间"
                binding.txvItem1Right.text = res.time
                binding.txvItem2Left.text = "退款方式"
                binding.txvItem2Right.text = res.refundType
                binding.txvItem3Left.text = "退款单号"
                binding.txvItem3Right.text = res.busiCode
                binding.txvItem4Left.text = "交易单号"
                binding.txvItem4Right.text = res.tradeCode
            } else {
                it.message?.let { showToast(it) }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_ewallet_trade_detail

    /**
     * Returns a blank title resource because the real title is set per trade type in onCreate.
     */
    override fun getToolbarTitleId(): Int = R.string.title_empty

}
