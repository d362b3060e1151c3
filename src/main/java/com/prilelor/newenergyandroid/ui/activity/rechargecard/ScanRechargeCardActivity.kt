/*
 * Screen that loads the recharge card list through RechargeCardListViewModel and shows its loading
 * state. initData shows the LoadSir loading view and requests the list, and a pull-to-refresh
 * requests it again. The observer registered in dataObserver then switches to the success view and
 * stops the refresh spinner. The card ID comes from the intent in initBefore.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRechargeScanBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 扫码充值
 */
class ScanRechargeCardActivity : BaseActivity<ActivityRechargeScanBinding>() {
    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    //充值卡ID
    private var chargingCardNo: String = ""

    override fun initBefore() {
        super.initBefore()
        // A missing extra leaves the ID as an empty string rather than null.
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID") ?: ""
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge_scan

    override fun getToolbarTitleId(): Int = R.string.title_ex_recharge_code

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.chargingCardList()
        }
    }

    override fun initData() {
        super.initData()
        showLoadSirLoading()
        myRechargeCardViewModel.chargingCardList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // The list value is not read here, so any emission, including one from a refresh, ends
        // both the loading view and the spinner.
        myRechargeCardViewModel.chargingCardListLiveData.observe(this) {
            showLoadSirSuccess()
            //处理刷新
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

}
