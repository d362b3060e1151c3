/*
 * Shows the result of a finished charge for one order. initData reads the order code from the
 * BUNDLE_ORDER_CODE intent extra, onCreate asks the view model to finish that order, and
 * dataObserver fills the amount, energy, charge time, end state of charge and balance from each
 * response posted to orderFinishLiveData. Two buttons lead back to the navigation screen or on to
 * the order detail screen, which receives the same order code.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.mvvm.annotation.BindViewModel

@Deprecated("")
class ChargingFinishActivity : BaseActivity(), View.OnClickListener {

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    lateinit var orderCode: String

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_finish
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_pay_success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderCode is lateinit, so initData must have set it before this line runs; reading it
        // unassigned throws UninitializedPropertyAccessException.
        myOrderDetailViewModel.orderFinish(orderCode)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        var txvGoMain = findViewById<RoundTextView>(R.id.txvGoMain)
        txvGoMain.setOnClickListener(this)
        var txvOrderDetail = findViewById<RoundTextView>(R.id.txvOrderDetail)
        txvOrderDetail.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE")
    }

    override fun dataObserver() {
        super.dataObserver()
        // The observer is tied to this activity's lifecycle, so each response is applied only
        // while the activity is at least started.
        myOrderDetailViewModel.orderFinishLiveData.observe(this, Observer { rsp ->
            var txvOrderAmount = findViewById<TextView>(R.id.txvOrderAmount)
            // Plain string concatenation: an amount of "12.50" shows as "12.50" followed by the
            // yuan unit text.
            txvOrderAmount.text = rsp.amount + getString(R.string.lable_unit_yuan)

            var txvElectric = findViewById<TextView>(R.id.txvElectric)
            txvElectric.text = rsp.electric + getString(R.string.lable_unit_degree)

            var txvChargeTime = findViewById<TextView>(R.id.txvUseTime)
            txvChargeTime.text = rsp.chargeTime

            var txvEndSoc = findViewById<TextView>(R.id.txvEndSoc)
            // The end state of charge is shown with a percent sign appended, e.g. "80" becomes
            // "80%".
            txvEndSoc.text = rsp.endSoc + "%"

            // Only payWay 1, 2 and 5 change the balance row: 1 and 2 show it with their own title
            // and the balance plus the yuan unit, 5 hides it, and any other value leaves the row
            // as the layout set it.
            when (rsp.payWay) {
                1 -> {//个人账户
                    var rlBalance = findViewById<RelativeLayout>(R.id.rlBalance)
                    rlBalance.visibility = View.VISIBLE
                    var txvBalanceTitle = findViewById<TextView>(R.id.txvBalanceTitle)
                    txvBalanceTitle.text = getString(R.string.lable_personal_balance)
                    var txvBalance = findViewById<TextView>(R.id.txvPersonnalBalance)
                    txvBalance.text = rsp.balance + getString(R.string.lable_unit_yuan)
                }
                2 -> {//IC卡
                    var rlBalance = findViewById<RelativeLayout>(R.id.rlBalance)
                    rlBalance.visibility = View.VISIBLE
                    var txvBalanceTitle = findViewById<TextView>(R.id.txvBalanceTitle)
                    txvBalanceTitle.text = getString(R.string.lable_iccard_balance)
                    var txvBalance = findViewById<TextView>(R.id.txvPersonnalBalance)
                    txvBalance.text = rsp.balance + getString(R.string.lable_unit_yuan)
                }
                5 -> {
                    var rlBalance = findViewById<RelativeLayout>(R.id.rlBalance)
                    rlBalance.visibility = View.GONE
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.prilelor.chargemew.R.id.txvGoMain -> {
                var myCharging = Intent(this, CommonNaviActivity::class.java)
                // CLEAR_TOP: if CommonNaviActivity is already in the task, the activities above
                // it, including this one, are cleared instead of a new copy being stacked on top.
                myCharging.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(myCharging)
            }
            com.prilelor.chargemew.R.id.txvOrderDetail -> {
                var myOrderDetailActivity = Intent(this, MyOrderDetailActivity::class.java)
                // Passes the order code under the same extra key this screen was started with.
                myOrderDetailActivity.putExtra("BUNDLE_ORDER_CODE", orderCode)
                startActivity(myOrderDetailActivity)
            }
        }
    }

}
