/*
 * Shows why a charging order ended. When the intent flags a payment failure, it swaps the toolbar
 * title and the remark for fixed pay-failure text. Otherwise it asks the order-detail view model
 * for the cancellation data and writes the returned remark into txvRemark. initData reads the
 * order code and the flag from the intent, and onCreate needs both set before it branches.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.android.synthetic.main.activity_charging_cancle.*

class ChargingCancleActivity : BaseActivity() {

    // lateinit, so reading it in onCreate before initData has assigned it throws
    // UninitializedPropertyAccessException.
    private lateinit var orderCode: String

    private var isPayFail = false

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging_cancle
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The pay-failure branch never requests cancellation data, so the observer stays idle and
        // the fixed text remains.
        if (isPayFail){
            updateToolbarTitle(R.string.title_pay_fail)
            txvRemark.text = getString(R.string.lable_pay_fail_desc)
        }else{
            myOrderDetailViewModel.orderCancelData(orderCode)
        }
    }

    override fun initData() {
        super.initData()

        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")
        isPayFail = intent.getBooleanExtra("BUNDLE_ORDER_PAY_FAIL", false)
    }

    override fun dataObserver() {
        super.dataObserver()

        myOrderDetailViewModel.orderCancleLiveData.observe(this, {
            // A null remark clears the view rather than leaving earlier text in place.
            if (it.remark != null){
                txvRemark.text = it.remark
            }else{
                txvRemark.text = ""
            }
        })
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_cancle
    }
}
