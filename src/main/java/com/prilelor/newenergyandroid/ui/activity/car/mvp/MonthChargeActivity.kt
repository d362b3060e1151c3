/*
 * Shows the monthly parking plans for one plate at one parking lot, lets the user pick one, and
 * pays for it. initData reads the lot (as JSON) and the plate from the intent, then asks
 * ParkViewModel for the plate's current validity period and the plan list; dataObserver renders
 * both. The first tap on a plan opens an agreement dialog, and confirming it selects the plan;
 * later taps select directly. Paying asks the view model to create an order, and success opens
 * CashierActivity for a result. A "success" result closes this page and opens MonthRecordActivity.
 */
package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMonthChargeBinding
import com.prilelor.newenergyandroid.model.MonthlyRule
import com.prilelor.newenergyandroid.model.ParkLotAppVOS
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.adapter.MonthSelectAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ParkViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MonthChargeActivity : BaseActivity<ActivityMonthChargeBinding>() {

    @BindViewModel
    lateinit var parkViewModel: ParkViewModel
    private lateinit var monthSelectAdapter: MonthSelectAdapter
    /**
     * Parsed from the BUNDLE_CAR_DATA extra in initData; its id keys every request this page
     * makes.
     */
    internal var currentParkLot: ParkLotAppVOS? = null
    internal var plateNo = ""
    /**
     * Stays null until a plan is selected; the pay button only sends an order when it is set.
     */
    internal var choiceMonthlyRule: MonthlyRule? = null
    /**
     * Set to true before the first agreement dialog opens and never reset here, so the dialog
     * appears at most once per activity instance, even if the user cancels it.
     */
    private var hasShow = false
    /**
     * Registered in onCreate because a result launcher has to be registered before the activity
     * reaches STARTED.
     */
    private lateinit var cashierActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rvMyCarList = binding.rvMyCarList
        rvMyCarList.addItemDecoration(
            LinearMarginDecoration(
                (10.dp2px), (8.dp2px),
                (10.dp2px), (8.dp2px), LinearLayout.VERTICAL, false
            )
        )
        rvMyCarList.layoutManager = LinearLayoutManager(this)
        val activity = this
        monthSelectAdapter = MonthSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                // The first accepted tap only opens the agreement dialog; the plan is selected in
                // that dialog's confirm callback, not here.
                if (!hasShow) {
                    hasShow = true
                    activity.showMonth(position)
                    return@setOnItemClickListener
                } else {
                    // Inside apply, this.data is the adapter's list, so position indexes the rules
                    // currently shown.
                    choiceMonthlyRule = this.data[position]
                    updateSelect(position)
                    binding.rlMoney.visible()
                    binding.txvActualAmount.text = Utils.formatMoney5(choiceMonthlyRule?.basicMoney)
                }
            }
        }
        rvMyCarList.adapter = monthSelectAdapter
        binding.txvPay.setOnClickListener {
            // The button is disabled for 1500 ms on every tap, in both branches, to stop duplicate
            // orders from fast repeated taps.
            it.isClickable = false
            if (choiceMonthlyRule == null) {
                showToast("请选择套餐")
            } else {
                // The progress dialog stays up until the order request fails, the cashier returns,
                // or a cashier event arrives.
                showKProgressHUDDialog("")
                // A missing lot id or rule id is sent as an empty string instead of cancelling the
                // request.
                parkViewModel.addCarCardFeeForAppSelf(
                    plateNo,
                    currentParkLot?.id ?: "",
                    choiceMonthlyRule?.id ?: ""
                )
            }
            it.postDelayed({ it.isClickable = true }, 1500)
        }

        cashierActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                activity.dismissKProgressHUDDialog()
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only "success" acts; "fail" or any other value leaves the user here to try
                    // again.
                    when (result.data?.getStringExtra("CashierKey")) {
                        "fail" -> {
                        }
                        "success" -> {
                            activity.finish()
                            startActivity(
                                Intent(
                                    activity,
                                    MonthRecordActivity::class.java
                                )
                            )
                        }
                    }
                }
            }
    }

    override fun initData() {
        super.initData()
        // Without BUNDLE_CAR_DATA, no request is made and the list and labels stay empty.
        if (null != intent && intent.hasExtra("BUNDLE_CAR_DATA")) {
            currentParkLot = Gson().fromJson(
                intent.getStringExtra("BUNDLE_CAR_DATA"),
                ParkLotAppVOS::class.java
            )
            plateNo = "${intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER")}"
            binding.txvParkingLot.text = currentParkLot?.name ?: ""
            binding.txvPlateNumber.text = plateNo
            // Both requests need the lot id, so nothing loads when the parsed lot has no id.
            currentParkLot?.id?.let {
                parkViewModel.parkLotGetByCarNumber(plateNo, it)
                parkViewModel.getThirdParkLotCarRules(it, plateNo)
            }
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        parkViewModel.getByCarNumberLiveData.observe(this) {
            it.data?.apply {
                // An empty start time or valid == 0 shows the expired label; otherwise the text
                // reads "start 至 end".
                if (it.data?.startTime.isNullOrEmpty() || it.data?.valid == 0) {
                    binding.txvTime.text = "已失效"
                } else {
                    binding.txvTime.text = "${it.data?.startTime} 至 ${it.data?.endTime}"
                }
            } ?: kotlin.run {
                binding.txvTime.text = "已失效"
            }
        }

        parkViewModel.monthlyRuleListLiveData.observe(this) {
            // Failed responses are ignored, so the list shown before stays on screen.
            if (it.isSuccess()) {
                // With no plans, the adapter is cleared, the empty view with its add-car button is
                // installed, and the bottom pay bar is hidden.
                if (it.data?.monthlyRuleList.isNullOrEmpty()) {
                    monthSelectAdapter.data.clear()
                    monthSelectAdapter.notifyDataSetChanged()
                    showEmptyView(this.monthSelectAdapter)
                    binding.bottomLayout.gone()
                } else {
                    // setNewInstance replaces the adapter's whole list with a mutable copy of the
                    // returned rules.
                    monthSelectAdapter.setNewInstance(it.data?.monthlyRuleList?.toMutableList())
                    binding.bottomLayout.visible()
                }
            }
        }

        parkViewModel.forAppSelfLiveData.observe(this){
            if (it.isSuccess()) {
                // Reads the same emission through the LiveData value; the returned order data goes
                // to the cashier unchanged as BUNDLE_CAR_DATA.
                val relValue = parkViewModel.forAppSelfLiveData.value?.data ?: ""
                val intent = Intent(this, CashierActivity::class.java)
                intent.putExtra("BUNDLE_CHARGING_AMOUNT", this.choiceMonthlyRule?.basicMoney)
                intent.putExtra("BUNDLE_PARK_SPACE", currentParkLot?.id ?: "")
                intent.putExtra("BUNDLE_CAR_ID", this.plateNo)
                intent.putExtra("BUNDLE_CAR_DATA", relValue)
                intent.putExtra("BUNDLE_ACTION_TYPE", "13")
                cashierActivityLauncher.launch(intent)
            } else {
                // The order request failed, so the progress dialog from the pay tap is closed here
                // and any server message is shown.
                dismissKProgressHUDDialog()
                it.message?.apply {
                    showToast(this)
                }
            }
        }

        // Any string posted on this bus key closes the progress dialog after 100 ms;
        // lifecycleScope drops the pending close if the activity is destroyed first.
        LiveEventBus.get("EVENT_CASHIER_HAND", String::class.java).observe(this) {
            lifecycleScope.launch {
                delay(100)
                dismissKProgressHUDDialog()
            }
        }
    }

    /**
     * Builds the empty state shown when there are no plans, with a button that opens
     * AddCarActivity.
     */
    private fun showEmptyView(myAdapter: MonthSelectAdapter) {
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.view_empty_car, null);

        val txvAddCar = emptyView.findViewById<View>(R.id.txvAddCar)

        txvAddCar.setOnClickListener {
            // Same 1500 ms lockout as the pay button, so repeated taps do not stack AddCarActivity
            // instances.
            txvAddCar.isClickable = false
            startActivity(Intent(this, AddCarActivity::class.java))
            txvAddCar.postDelayed({ txvAddCar.isClickable = true }, 1500)
        }

        myAdapter.setEmptyView(emptyView);
    }


    //显示套餐
    private fun showMonth(position: Int) {
        // The agreement text comes from a fixed layout inflated with the application context; it
        // does not depend on the tapped plan.
        val customView =
            LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_month_text, null)

        //取消
        val talk = getString(R.string.cancle)

        //显示对话框提示用户
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            "包月协议",
            btnOkStr = "我已阅读",
            btnCancelStr = talk,
            resultListener = object : IDialogResultListener<String> {
                // Repeats the direct-tap selection steps: it stores the rule at the tapped
                // position, highlights that row, and shows its basic money formatted by
                // Utils.formatMoney5.
                override fun onDataResult(result: String) {
                    choiceMonthlyRule = this@MonthChargeActivity.monthSelectAdapter.data[position]
                    monthSelectAdapter.updateSelect(position)
                    binding.rlMoney.visible()
                    binding.txvActualAmount.text = Utils.formatMoney5(choiceMonthlyRule?.basicMoney)
                }
            },
            blockView = customView
        )
    }

    override fun getLayoutId() = R.layout.activity_month_charge

    override fun getToolbarTitleId() = R.string.title_month_charge

}
