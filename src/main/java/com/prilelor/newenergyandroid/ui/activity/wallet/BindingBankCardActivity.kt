/*
 * Shows the user's bound bank card. A load starts in onCreate and on each pull-to-refresh: the
 * spinner is shown and the view model is asked for the card info. Each observed result sets the
 * background and bank images, the bank name and the card number, then stops the spinner. Any
 * "WalletChangeBank" event closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.os.Bundle
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityBindingBankCardBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.WalletBindBankModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class BindingBankCardActivity : BaseActivity<ActivityBindingBankCardBinding>() {

    @BindViewModel
    lateinit var walletBindBankModel: WalletBindBankModel

    override fun getLayoutId(): Int = R.layout.activity_binding_bank_card
    override fun getToolbarTitleId(): Int = R.string.title_binding_bank_card
    override fun showTitleBottomLine(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turn the spinner on before the request, because only the observer in dataObserver turns
        // it off.
        binding.swipeRefreshLayout.isRefreshing = true
        walletBindBankModel.findWalletBindBankInfo()
    }

    override fun dataObserver() {
        super.dataObserver()
        walletBindBankModel.findWalletBindBankInfoLiveData.observe(this) {
            Glide.with(CustomApplication.inst)
                .load(it.backgroundPic)
                .into(binding.imvBg)
            Glide.with(CustomApplication.inst)
                .load(it.bankPic)
                .into(binding.imvBank)
            binding.txvBankName.text = it.bankName
            // When bankNo is null, the text is set to null and the field shows empty. Otherwise
            // the number is shown as returned by Utils.mixBank.
            binding.txvBankNo.text = it.bankNo?.let { it1 -> Utils.mixBank(it1) }
            if (binding.swipeRefreshLayout.isRefreshing){
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            walletBindBankModel.findWalletBindBankInfo()
        }
        // Close this screen once the bound bank card has been changed elsewhere
        LiveEventBus.get("WalletChangeBank", String::class.java)
            .observe(this){
                // The String payload is ignored, so any post on this key closes the screen.
                finish()
            }
    }
}
