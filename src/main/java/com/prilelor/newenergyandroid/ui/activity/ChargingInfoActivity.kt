/*
 * An order-detail screen marked @Deprecated. initData reads the order code from the
 * BUNDLE_ORDER_CODE extra, and after the base setup onCreate asks the view model for that order's
 * detail; dataObserver only calls the base version.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.os.Bundle

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargingInfoBinding
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.zhan.mvvm.annotation.BindViewModel

@Deprecated("")
class ChargingInfoActivity : BaseActivity<ActivityChargingInfoBinding>() {

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    lateinit var orderCode: String
    override fun getLayoutId(): Int {
        return R.layout.activity_charging_info
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_order_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderCode must already be assigned here, since reading an unset lateinit property
        // throws.
        myOrderDetailViewModel.orderDetail(orderCode)
    }

    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")
    }

    override fun dataObserver() {
        super.dataObserver()

    }

}
