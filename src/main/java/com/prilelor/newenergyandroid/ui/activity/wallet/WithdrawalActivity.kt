/*
 * Shows the wallet's withdrawable balance and the bound bank card, and submits a withdrawal of the
 * whole withdrawable amount. onCreate and pull-to-refresh both start the bank-info and wallet-info
 * requests. The wallet-info observer fills the amount fields, enables or greys out the submit
 * button, and stops the refresh spinner. Submit reads back the amount text shown on screen and
 * sends it. The withdrawal observer closes the progress dialog, shows the reply message, and
 * finishes with RESULT_OK when the reply code is "200".
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityWithdrawalBinding
import com.prilelor.newenergyandroid.model.ICBCWithdrawRO
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.MyWalletViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.WalletBindBankModel
import com.prilelor.newenergyandroid.ui.viewmodel.WalletReChargeViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 功能描述：提现页
 */
class WithdrawalActivity : BaseActivity<ActivityWithdrawalBinding>() {

    @BindViewModel
    lateinit var walletBindBankModel: WalletBindBankModel

    @BindViewModel
    lateinit var myWalletViewModel: MyWalletViewModel

    @BindViewModel
    lateinit var walletReChargeViewModel: WalletReChargeViewModel

    override fun getLayoutId(): Int = R.layout.activity_withdrawal

    /** 设置标题 */
    override fun getToolbarTitleId(): Int = R.string.title_withdrawal

    /** 该页面不展示标题底部横线 */
    override fun showTitleBottomLine(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is switched on by hand, and only the wallet-info observer turns it off, so
        // the bank-info reply alone never ends it.
        binding.swipeRefreshLayout.isRefreshing = true
        walletBindBankModel.findWalletBindBankInfo()
        myWalletViewModel.walletInfo()
    }

    override fun initListener() {
        super.initListener()

        /** 下拉刷新 */
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            walletBindBankModel.findWalletBindBankInfo()
            myWalletViewModel.walletInfo()
        }

        /** 提现规则 */
        binding.btnRule.let { btn ->
            btn.setOnClickListener {
                // Clicks are blocked for 1500 ms so rapid repeated taps open a single dialog; the
                // delayed post makes the button clickable again.
                btn.isClickable = false
                DialogFragmentHelper.showWithdrawalNUDialog(supportFragmentManager)
                btn.postDelayed({
                    btn.isClickable = true
                }, 1500)
            }
        }

        /** 提现说明 */
        binding.btnInstructions.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                startActivity(Intent(this, WithdrawalInstructionsActivity::class.java))
                btn.postDelayed({
                    btn.isClickable = true
                }, 1500)
            }
        }

        /** 提交 */
        binding.btnSubmit.let { btn ->
            btn.setOnClickListener {
                btn.isClickable = false
                if (binding.txvMoneyAccount.text.toString().toDouble() > 0) {
                    showKProgressHUDDialog(getString(R.string.label_loading_request))
                    // The request always asks for the full displayed withdrawable amount, passed
                    // as a string with the fixed second argument "NE1001".
                    val bean = ICBCWithdrawRO(binding.txvMoneyAccount.text.toString(), "NE1001")
                    walletReChargeViewModel.iCBCWithdraw(bean)
                } else {
                    showToast("可提现金额要大于0")
                }
                // The button becomes clickable again after 1500 ms on both branches, even while
                // the request is still pending behind the progress dialog.
                btn.postDelayed({
                    btn.isClickable = true
                }, 1500)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        /** 银行信息 */
        walletBindBankModel.findWalletBindBankInfoLiveData.observe(this) { walletBindDto ->
            Glide.with(CustomApplication.inst).load(walletBindDto.bankPic).into(binding.imvBank)
            // Shows the bank name followed by the last four characters of bankNo in full-width
            // parentheses, e.g. a card number ending 1234 gives "Name（1234）". A null bankNo skips
            // the substring and formats as "null"; a bankNo shorter than four characters makes
            // substring throw.
            binding.txvBankInfo.text = String.format(
                "%s（%s）",
                walletBindDto.bankName,
                walletBindDto.bankNo?.substring(
                    walletBindDto.bankNo?.length!! - 4,
                    walletBindDto.bankNo!!.length
                )
            )
        }

        /** 账户信息 */
        myWalletViewModel.walletInfoRspLiveData.observe(this) { walletInfoRsp ->
            binding.txvMoneyUn.text = String.format(
                "(元) ：%s",
                getString(
                    R.string.label_money_format, walletInfoRsp.electronicNonRefundAmount
                )
            )
            // Submit parses this text back into a number, so the format produced by
            // label_money_format decides what gets sent.
            binding.txvMoneyAccount.text =
                getString(R.string.label_money_format, walletInfoRsp.electronicCanWithdrawalAmount)
            // The same amount gates the button here and again in the submit click handler.
            showBtn(walletInfoRsp.electronicCanWithdrawalAmount)
            if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing =
                false
        }


        // A successful call shows the server message, but only code "200" closes the page with
        // RESULT_OK for the caller. Any other code leaves the page open. A failed call shows the
        // error message instead.
        walletReChargeViewModel.iCBCWithdrawLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                it.data?.msg?.let { it1 -> showToast(it1) }
                if (it.data?.code == "200") {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } else {
                it.message?.let { it1 -> showToast(it1) }
            }
        }
    }

    /**
     * An amount above zero enables the button with a three-colour left-to-right gradient. Zero or
     * a negative amount disables it and paints it one flat colour with the disabled text colour.
     */
    private fun showBtn(electronicCanWithdrawalAmount: Double) {
        if (electronicCanWithdrawalAmount > 0) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btnStartColor),
                ContextCompat.getColor(this, R.color.btnMiddleColor),
                ContextCompat.getColor(this, R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        } else {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                ContextCompat.getColor(this, R.color.btn_enable_color),
                "LEFT_RIGHT"
            )
            binding.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
        }
    }
}
