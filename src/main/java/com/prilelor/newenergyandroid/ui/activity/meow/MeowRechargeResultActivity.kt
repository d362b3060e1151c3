/*
 * Shows the outcome of a recharge payment by asking MeowRechargeResultViewModel for the order
 * detail by order code and action type. The request is sent once in onCreate and again on each
 * pull-to-refresh, and each time the refresh spinner is switched on. dataObserver fills the views
 * whenever detailInfoLiveData emits and then switches the spinner off. The copy buttons read the
 * current LiveData value rather than any stored field, so they copy nothing until a detail has
 * arrived.
 */
package com.prilelor.newenergyandroid.ui.activity.meow

import android.os.Bundle
import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeMeowResultBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowRechargeResultViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

// 充值结果页
class MeowRechargeResultActivity : BaseActivity<ActivityRechargeMeowResultBinding>() {

    private lateinit var payOrderCode: String
    private lateinit var actionType: String

    @BindViewModel
    lateinit var meowRechargeResultViewModel: MeowRechargeResultViewModel

    override fun initBefore() {
        super.initBefore()
        // Missing extras become empty strings, so both lateinit fields are always set, and the
        // request is still sent with those empty values.
        payOrderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        actionType = intent.getStringExtra("BUNDLE_ACTION_TYPE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting isRefreshing in code does not fire the refresh listener, so the spinner is shown
        // by hand here and cleared by the observer.
        binding.swipeRefreshLayout.isRefreshing = true
        meowRechargeResultViewModel.appPaymentOrderDetail(payOrderCode, actionType)
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            meowRechargeResultViewModel.appPaymentOrderDetail(payOrderCode, actionType)
        }

        binding.btnCopyS.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                // If no detail has loaded yet, or the serial number is null, nothing is copied and
                // no toast shows, but the button is still re-enabled below.
                meowRechargeResultViewModel.detailInfoLiveData.value?.let {
                    it.paySerialNumber?.let { paySerialNumber ->
                        Utils.copyText(this@MeowRechargeResultActivity,
                            paySerialNumber
                        )
                        showToast("交易流水号复制成功")
                    }
                }
                v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })

        binding.btnCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                // Copies the main order code, which is the same value shown in txvOrderNo.
                meowRechargeResultViewModel.detailInfoLiveData.value?.let {
                    it.mainOrderCode?.let { mainOrderCode ->
                        Utils.copyText(this@MeowRechargeResultActivity,
                            mainOrderCode
                        )
                        showToast("订单编号复制成功")
                    }
                }
                v.postDelayed(Runnable { v.isClickable = true }, 1500)
            }
        })
    }

    override fun dataObserver() {
        super.dataObserver()
        meowRechargeResultViewModel.detailInfoLiveData.observe(this@MeowRechargeResultActivity
        ) {
            // A null emission leaves the previous texts in place, but the spinner is still stopped
            // below, so the page never stays stuck refreshing.
            it?.run {
                binding.txvNeedPrice.text = Utils.formatMoney5(it.payAmount)
                binding.txvTransNo.text = it.paySerialNumber
                binding.txvOrderNo.text = it.mainOrderCode
                binding.txvOrderCreate.text = it.createTime
                binding.txvPayMethod.text = it.methodName
                binding.txvPayAccount.text = it.payer
            }
            // Only an active spinner is cleared, so an emission that arrives while no refresh is
            // running leaves the layout as it is.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_recharge_meow_result

    override fun getToolbarTitleId() = R.string.title_recharge_details

    override fun showTitleBottomLine() = false
}
