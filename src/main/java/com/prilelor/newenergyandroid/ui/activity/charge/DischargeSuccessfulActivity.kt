/*
 * Shows the summary of a finished discharge order and lets the user refresh it, open related web
 * pages or copy the order code. The order code comes from the launching intent in initData. Each
 * onResume and each swipe-refresh asks MyOrderDetailViewModel for the finish-page data.
 * dataObserver then writes the result into the views and closes both the progress dialog and the
 * refresh spinner.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityDischargeSuccessfulBinding
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.setOnSingleClickListener
import com.zhan.mvvm.annotation.BindViewModel

/**
 * A missing BUNDLE_ORDER_CODE extra leaves the order code as an empty string rather than null.
 */
@SuppressLint("SetTextI18n")
class DischargeSuccessfulActivity : BaseActivity<ActivityDischargeSuccessfulBinding>() {
    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    /**
     * Being lateinit, any read of this before initData assigns it throws instead of sending a
     * code.
     */
    lateinit var orderCode: String
    override fun getLayoutId(): Int = R.layout.activity_discharge_successful
    override fun getToolbarTitleId(): Int = R.string.title_discharge_finish
    override fun initData() {
        super.initData()
        orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Reloads on every resume, so coming back from the web pages opened below refreshes the
     * figures. The blocking dialog shown here is closed by the observer, whatever the result.
     */
    override fun onResume() {
        super.onResume()
        showKProgressHUDDialog("")
        myOrderDetailViewModel.dischargeFinishPage(orderCode)
    }
    override fun dataObserver() {
        super.dataObserver()
        myOrderDetailViewModel.dischargeFinishPageLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                binding.txvChargeQuantity.text = data?.realElectric.toString()
                binding.txvChargingAmount.text = data?.originalAmount.toString()
                binding.txvStationName.text = data?.stationName
                binding.txvOrderCode.text = data?.orderCode
                binding.txvDischargeTime.text = data?.dischargeDuration
                // Prefers the readable cause name and falls back to the raw finishCause when the
                // name is null or empty. For example, name "" and cause "3" display "3".
                binding.txvDischargeReason.text =
                    if (!data?.finishCauseName.isNullOrEmpty()) data?.finishCauseName else data?.finishCause
            }
            // Runs whether or not the load succeeded, so a failed pull-to-refresh still stops the
            // spinner.
            if (binding.srlRefresh.isRefreshing)
                binding.srlRefresh.isRefreshing = false
        }
    }

    override fun initListener() {
        super.initListener()
        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = true
            myOrderDetailViewModel.dischargeFinishPage(orderCode)
        }
        binding.txvChargeOrderDetail.setOnSingleClickListener {
            // Fills the V2G_ORDER URL template's placeholders in order, first with the order code
            // and then with the literal "2".
            val url = String.format(
                Environments.getWebUrl(WebType.V2G_ORDER),
                orderCode,
                "2"
            )
            navigateCommonWebActivity(this@DischargeSuccessfulActivity, "", url, true)
        }
        binding.txvSeeEarnings.setOnSingleClickListener {
            navigateCommonWebActivity(
                this@DischargeSuccessfulActivity,
                getString(R.string.label_v2gBalance),
                Environments.getWebUrl(WebType.V2G_BALANCE),
                true
            )
        }
        // Copies the code as currently shown in txvOrderCode, which stays empty until a successful
        // load has filled it. It then confirms with a snackbar anchored to the row.
        binding.rlOrderCode.setOnSingleClickListener {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "Label",
                binding.txvOrderCode.text
            )
            clipboardManager.setPrimaryClip(clipData)
            val snackBarUtils = SnackBarUtils()
            snackBarUtils.confirm(
                binding.rlOrderCode,
                "订单编号复制成功",
                ContextCompat.getDrawable(this, R.drawable.bg_charging_tips)
            )
            snackBarUtils.show()
        }
    }
}
