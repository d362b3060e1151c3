/*
 * Shows the result screen for one finished charging order, including the parking fee reduction and
 * the car bound to the order, and moves on to the payment, payment-success or charging-cancel
 * screen once the charge detail says which one applies. initData reads the order code and plate
 * from the intent, onCreate starts loopGetChargeDetail with that code, and onDestroy stops it
 * through cancelGetChargeDetail. Order data starts a parking-record lookup, and its result drives
 * the reduction panel and the plate buttons. Choosing a car runs from the car list through
 * ChoiceCarDialog, orderBandCar and addParkRecord. The flags checkEmptyCar and needUpdateCar carry
 * state between the click handlers, onActivityResult and the car-list observer.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCompleteBillingBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingCancelActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.MyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateGreenHomeActivity
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

class CompleteBillingActivity : BaseActivity<ActivityCompleteBillingBinding>() {

    @BindViewModel
    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel

    /**
     * Set only by showChoiceMyCar when no cars are cached. The car-list observer reads it to
     * choose between opening AddCarActivity and opening the dialog, then clears it.
     */
    private var checkEmptyCar = false
    /**
     * Empty when the intent has no order code. Every view model call uses it, and each next screen
     * receives it.
     */
    private var mainOrderCode = ""
    /**
     * The order data or a bind result may replace it. updatePlateNumber treats both empty and the
     * text "null" as no plate.
     */
    private var plateNumber = ""
    /**
     * The back gesture goes through checkTask, the same route as the toolbar home button in
     * onOptionsItemSelected.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * Kept in a field so the car-list observer can refresh its list and onActivityResult can
     * dismiss it.
     */
    private var choiceCarDialog: ChoiceCarDialog? = null

    override fun initLoadSirView(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun initData() {
        super.initData()
        intent?.let {
            this.plateNumber = it.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER") ?: ""
            this.mainOrderCode = it.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        // The loading view stays until the orderLiveData observer calls showLoadSirSuccess.
        showLoadSirLoading()
        myOrderDetailViewModel.loopGetChargeDetail(mainOrderCode)
    }

    override fun onDestroy() {
        // Stops the charge-detail loop and dismisses the shared progress dialog so that neither
        // outlives this screen.
        clearPage()
        super.onDestroy()
    }

    private fun clearPage() {
        myOrderDetailViewModel.cancelGetChargeDetail()
        StopChargeDialogHelper.dismissKProgressHUDDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for example back from AddCarActivity. The fresh
        // list then reaches the car-list observer, which may bind a pending car.
        myOrderDetailViewModel.myCarList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                checkTask()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initBefore() {
        super.initBefore()
        binding.txvTag.fromHtml(getString(R.string.label_please_patient))
    }

    private fun stopChargeToPayment() {
        val intent = Intent(this, PaymentSettlementActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finish()
    }

    override fun dataObserver() {
        super.dataObserver()
        // A null result or status "-10000" hides the parking panel. Status "10000" shows success
        // in green. Any other status shows failure in red with a reason: a fixed text for "-1",
        // otherwise resultMsg. For example, "20001" shows failure with the server's message.
        myOrderDetailViewModel.queryParkRecordLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                if (resource.data == null || resource.data?.resultStatus == "-10000") {
                    binding.llParking.gone()
                } else {
                    binding.llParking.visible()
                    if (resource.data?.resultStatus == "10000") {
                        binding.txvBreaksResult.text = getString(R.string.label_reduction_success)
                        binding.txvBreaksResult.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.text_green_14
                            )
                        )
                        binding.rlParkFail.gone()
                    } else {
                        binding.txvBreaksResult.text = getString(R.string.label_reduction_fail)
                        binding.txvBreaksResult.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.text_red_11
                            )
                        )
                        binding.rlParkFail.visible()
                        val reason = if (resource.data?.resultStatus == "-1") {
                            "未关联车辆"
                        } else {
                            resource.data?.resultMsg
                        }
                        binding.txvFailReason.text = reason
                    }
                }
            }
            // Runs after every result, failed requests included, so the plate buttons always
            // follow the latest record.
            updatePlateNumber()
        }
        myOrderDetailViewModel.orderLiveData.observe(this) { resource ->
            val data = resource.data
            // Hides loading and the refresh spinner before the failure check, so a failed load
            // does not leave either one running.
            showLoadSirSuccess()
            binding.swipeRefreshLayout.isRefreshing = false
            if (resource.isFailure) {
                resource.message?.let { showToast(it) }
                return@observe
            }
            showLoadSirSuccess()
            binding.txvOrderNo.text = mainOrderCode
            binding.txvStationName.text = data?.stationName
            binding.txvChargeTime.text = data?.rechargeTime
            // The plate from the order replaces the current one only when it is not empty.
            if (!data?.plateNumber.isNullOrEmpty()) {
                plateNumber = data?.plateNumber.toString()
            }
            // Each order load starts a new parking lookup, whose result reaches the observer
            // above.
            data?.stationId?.let { myOrderDetailViewModel.getParkRecordByOrderCode(it, mainOrderCode) }
            // The green panel is hidden when there is no activity id or when the integral converts
            // to 0 with toInt.
            if (data?.greenElectricityActivityId.isNullOrEmpty()
                || data?.greenElectricityIntegral?.toInt() == 0
            ) {
                binding.llGreen.gone()
            } else {
                binding.llGreen.visible()
                binding.txvGreenLabel.fromHtml(getString(
                    R.string.label_green_tips, data?.greenElectricityIntegral.toString()
                ))
            }
        }
        myOrderDetailViewModel.orderDetailLiveData.observe(this) { it ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Stores pile and gun codes joined by a single space.
            MMKVHelper.setPileGun("${it.pileCode} ${it.gunCode}")
            // An empty status is handled like status "4": the screen goes to the cancel page.
            if (it.chargeStatus.isNullOrEmpty()) {
                cancelChargeToDetail(it.mobilePay, it.paymentType)
                return@observe
            }
            // Only "3" and "4" lead anywhere. Status "3" acts only when outAccountStatus is "1".
            // Any other status leaves the screen as it is.
            when (it.chargeStatus) {
                "3" -> {
                    if (it.outAccountStatus != null && it.outAccountStatus == "1") {
                        val snackBarUtils = SnackBarUtils()
                        snackBarUtils.confirm(
                            binding.txvStationName, "已出账",
                            ContextCompat.getDrawable(this, R.drawable.bg_charging_tips)
                        )
                        snackBarUtils.show()
                        // With settleType 0, settleStatus 1 opens payment and 3 opens the success
                        // page. Any other value shows a progress dialog, which clearPage removes
                        // when the screen is destroyed.
                        if (it.settleType == 0) {
                            when (it.settleStatus) {
                                1 -> {
                                    stopChargeToPayment()
                                }
                                3 -> {
                                    stopChargeToPaymentSuccessful()
                                }
                                else -> {
                                    StopChargeDialogHelper.showKProgressHUDDialog(this, 0, "结算中")
                                }
                            }
                        } else if (it.settleType == 1) {
                            // A null amount counts as 0.0. So 12.5 goes to payment, while 0.0 or
                            // null goes straight to the success page.
                            if ((it.chargeActualAmount ?: 0.0) > 0.0) {
                                stopChargeToPayment()
                            } else {
                                stopChargeToPaymentSuccessful()
                            }
                        }
                    }
                }
                "4" -> {
                    cancelChargeToDetail(it.mobilePay, it.paymentType)
                }
            }
        }
        // After a successful bind, the new plate is kept and a parking record is added for the
        // order, which feeds addParkRecordLiveData.
        myOrderDetailViewModel.bindCarLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                if (!resource.data?.plateNumber.isNullOrEmpty()) {
                    plateNumber = resource.data?.plateNumber.toString()
                }
                myOrderDetailViewModel.addParkRecord(mainOrderCode)
            } else {
                showToast("绑定爱车失败")
            }
        }

        // Uses the same success and failure display as the query observer. It then queries the
        // record again with the station id from the response, which also refreshes the plate
        // buttons.
        myOrderDetailViewModel.addParkRecordLiveData.observe(this) {response ->
            if (response?.data?.resultStatus == "10000") {
                binding.txvBreaksResult.text = getString(R.string.label_reduction_success)
                binding.txvBreaksResult.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_green_14
                    )
                )
                binding.rlParkFail.gone()
            } else {
                binding.txvBreaksResult.text = getString(R.string.label_reduction_fail)
                binding.txvBreaksResult.setTextColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.text_red_11
                    )
                )
                binding.rlParkFail.visible()
                val reason = if (response?.data?.resultStatus == "-1") {
                    "未关联车辆"
                } else {
                    response?.data?.resultMsg
                }
                binding.txvFailReason.text = reason
            }
            response?.data?.stationId?.let { myOrderDetailViewModel.getParkRecordByOrderCode(it, mainOrderCode) }
        }

        myOrderDetailViewModel.carListLiveData.observe(this) { resource ->
            if (checkEmptyCar) {
                // The progress dialog is dismissed only when a tap on an empty list triggered this
                // reload.
                dismissKProgressHUDDialog()
            }
            if (resource.isSuccess) {
                val list = resource.data?.toMutableList()
                // Refreshes the dialog only if one was already created.
                if (list != null && choiceCarDialog != null) {
                    choiceCarDialog?.updateCarList(list)
                }
                // The list is still empty after the reload, so the user is sent to add a car, and
                // the flag is cleared before returning.
                if (checkEmptyCar && list.isNullOrEmpty()) {
                    startActivity(Intent(this, AddCarActivity::class.java))
                    checkEmptyCar = false
                    return@observe
                }
                // A tap that found no cached cars opens the choice once the reload has some.
                if (checkEmptyCar) {
                    showChoiceMyCar()
                }
                // Bind the car returned from the car editor once it shows up in the list
                if (needUpdateCar.isNotEmpty() && list != null) {
                    // The first car whose id matches is bound and needUpdateCar is cleared. With
                    // no match, the id stays and is checked again on the next list load.
                    for (car in list) {
                        if (car.id == needUpdateCar) {
                            needUpdateCar = ""
                            myOrderDetailViewModel.orderBandCar(mainOrderCode, car)
                            return@observe
                        }
                    }
                }
            }
            // Also cleared when the request fails, so a failed reload does not keep the flag for
            // the next list.
            checkEmptyCar = false
        }
    }

    override fun initListener() {
        super.initListener()

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // Pull-to-refresh loads the order through orderChargeDetail, and the result reaches
            // orderLiveData.
            myOrderDetailViewModel.orderChargeDetail(mainOrderCode)
        }

        //订单编号
        binding.btnCopy.setOnClickListener {
            // The button ignores taps for 1500 ms. The other buttons here use the same guard.
            it.isClickable = false
            // The code is copied only after order data has loaded.
            if (myOrderDetailViewModel.orderLiveData.value?.data != null) {
                Utils.copyText(this, mainOrderCode)
                showToast("订单编号复制成功")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        //补充车牌号
        binding.addPlateNumber.setOnClickListener {
            it.isClickable = false
            showChoiceMyCar()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        binding.changePlateNumber.setOnClickListener {
            it.isClickable = false
            showChoiceMyCar()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        binding.llGreen.setOnClickListener {
            it.isClickable = false
            // Navigation happens only once order data is present.
            myOrderDetailViewModel.orderLiveData.value?.data?.apply {
                navigateGreenHomeActivity(this@CompleteBillingActivity, greenElectricityActivityId, stationId)
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }
    }

    private fun showChoiceMyCar() {
        val list = myOrderDetailViewModel.carListLiveData.value?.data ?: emptyList()
        // With no cached cars, the list is reloaded; the observer sends the user to add one if it
        // is still empty, and opens the choice otherwise.
        if (list.isEmpty()) {
            checkEmptyCar = true
            myOrderDetailViewModel.myCarList()
            return
        }
        // Built from the last cached car list, which is not empty here. It is kept
        // in a field so the list observer can refresh it.
        choiceCarDialog = ChoiceCarDialog(list.toMutableList())
        // Binds the car the user picked. Closing the dialog without a choice passes null, and
        // nothing happens.
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(car: MyCar?) {
                car?.let {
                    myOrderDetailViewModel.orderBandCar(mainOrderCode, it)
                }
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

    private var needUpdateCar = ""
    /**
     * A car id coming back from another screen is stored and the open dialog is dismissed. Android
     * calls this before onResume, so the car-list reload there can find the car and bind it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.extras != null) {
            if (!data.extras?.getString("BUNDLE_MY_CAR_ID").isNullOrEmpty()) {
                needUpdateCar = data.extras?.getString("BUNDLE_MY_CAR_ID").toString()
                choiceCarDialog?.dismiss()
            }
        }
    }

    /**
     * Passes mobilePay as the pay-fail flag along with the payment type, then closes this screen.
     */
    private fun cancelChargeToDetail(mobilePay: Boolean, paymentType: Int) {
        val intent = Intent(this, ChargingCancelActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", mobilePay)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", paymentType)
        startActivity(intent)
        finish()
    }

    private fun stopChargeToPaymentSuccessful() {
        val intent = Intent(this, PaymentSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        // Marks the success page as reached at the end of charging.
        intent.putExtra("BUNDLE_CHARGE_OVER", true)
        startActivity(intent)
        finish()
    }

    /**
     * With a plate set, the add button is hidden. The change button is hidden when the status is
     * "10000" or "20001", or when reductionTime is above 3. For example, 4 hides it and 3 shows
     * it. A missing record leaves the change button visible.
     */
    private fun updatePlateNumber() {
        val parkResultRsp = myOrderDetailViewModel.queryParkRecordLiveData.value?.data
        if (!plateNumber.isNullOrEmpty() && plateNumber != "null") {
            binding.txvPlateNumber.text = plateNumber
            binding.addPlateNumber.gone()
            if (parkResultRsp?.resultStatus == "10000" || parkResultRsp?.resultStatus == "20001" || (parkResultRsp?.reductionTime ?: 0) > 3) {
                binding.changePlateNumber.gone()
            } else {
                binding.changePlateNumber.visible()
            }
        } else {
            binding.addPlateNumber.visible()
            binding.changePlateNumber.gone()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_complete_billing

    override fun getToolbarTitleId(): Int = R.string.title_complete_billing

}
