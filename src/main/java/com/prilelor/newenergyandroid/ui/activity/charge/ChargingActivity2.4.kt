package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.text.SpannableString
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.model.AddCarRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.CompleteBillingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.zhan.mvvm.annotation.BindViewModel
import java.util.Locale

/**
 * Charging and testing screen for one order. Each route out passes mainOrderCode on to the next
 * screen and closes this one. mainOrderCode must be set before any route runs, or lateinit access
 * throws.
 */
class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    private lateinit var mainOrderCode: String
    private var isDischarge = false

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    private lateinit var dialogPlateConfirm: CommonDialogFragment

    private lateinit var dialogPlateEdit: CommonDialogFragment

    /**
     * Stays empty until set, and is forwarded as-is to the payment and billing screens.
     */
    private var plateNumber = ""

    private var customScene: String? = null

    // 安检检测
    private fun toSafetyTest() {
        clearPage()
        val intent = Intent(this, ZTestActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_TEST_CODE", chargingViewModel.orderDetailLiveData.value?.testOrderCode)
        startActivity(intent)

        finishPage()
    }

    // 检测详情
    private fun toTestDetail() {
        clearPage()
        // clearPage has already run when this check returns early, and the activity stays open
        // behind the notice.
        if (chargingViewModel.orderDetailLiveData.value?.testOrderCode.isNullOrEmpty()) {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("检测订单号为空"),
                getString(R.string.i_know),
                cancelOnTouchOutside = true
            )
            return
        }
        val intent = Intent(this, MyOrderDetailActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_TEST_CODE", chargingViewModel.orderDetailLiveData.value?.testOrderCode)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        intent.putExtra(
            "BUNDLE_TEST_STATUS", chargingViewModel.orderDetailLiveData.value?.testStatus)
        intent.putExtra(
            "BUNDLE_TEST_RESULT",
            if (chargingViewModel.orderDetailLiveData.value?.testResult == "1") 1 else 2
        )
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }

    private fun toTestLoading() {
        clearPage()
        val intent = Intent(this, TestLoadingActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        startActivity(intent)
        finish()
    }

    private fun stopChargeToPayment() {
        clearPage()
        val intent = Intent(this, PaymentSettlementActivity::class.java)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
        startActivity(intent)

        finishPage()
    }

    private fun goCompleteBilling() {
        clearPage()
        val intent = Intent(this, CompleteBillingActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_ORDER_PLATE_NUMBER", plateNumber)
        startActivity(intent)

        finishPage()
    }

    private fun testFail() {
        clearPage()
        val gson = Gson()
        val intent = Intent(this,
            BTestFailActivity::class.java)
        intent.putExtra(
            "BUNDLE_CHARGE_DATA",
            gson.toJson(chargingViewModel.orderDetailLiveData.value)
        )
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)

        finishPage()
    }

    private fun stopChargeToPaymentSuccessful() {
        clearPage()
        val intent = Intent(this, PaymentSuccessfulActivity::class.java)
        intent.putExtra(
            "BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra(
            "BUNDLE_CHARGE_OVER", true)
        startActivity(intent)

        finishPage()
    }

    // 停止充电 / 停止放电
    internal fun toStopCharge() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(if (isDischarge) R.string.dialog_message_stop_discharge else R.string.dialog_message_stop_charge)),
            getString(if (isDischarge) R.string.label_discharge_over else R.string.label_charge_over),
            getString(if (isDischarge) R.string.label_discharge_more_time else R.string.label_charge_more_time),
            onNegativeListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    // The progress HUD stays up while stopCharge runs.
                    showKProgressHUDDialog("")
                    chargingViewModel.stopCharge(mainOrderCode, isDischarge)
                }
            },
            cancelOnTouchOutside = true
        )
    }

    // 停止检测
    internal fun toStopTest() {
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_stop_test)),
            "继续检测",
            "放弃检测",
            R.color.text_red_11,
            object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")
                    chargingViewModel.testStop(mainOrderCode)
                }
            },
            cancelOnTouchOutside = true
        )
    }

    private fun showPlateConfirm(cameraPlateNumber: String, cameraCarId: String) {
        if (::dialogPlateConfirm.isInitialized && dialogPlateConfirm.dialog?.isShowing == true) {
            return
        }

        // Reported each time a new confirm dialog is about to open, before the user has answered
        // it; the guard above keeps a second report from going out while one is still showing.
        chargingViewModel.userConfirmPlatNumber(mainOrderCode)

        dialogPlateConfirm = DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_plate_confirm),
            SpannableString(getString(R.string.dialog_message_plate_confirm, cameraPlateNumber)),
            getString(R.string.label_plate_right),
            getString(R.string.label_plate_mistake),
            onNegativeListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    showKProgressHUDDialog("")

                    // 车牌已存在
                    if (!cameraCarId.isNullOrEmpty()) {
                        chargingViewModel.orderBandCar(
                            mainOrderCode,
                            MyCar(cameraCarId, cameraPlateNumber),
                            isDischarge
                        )
                    } else {
                        // 创建新车牌 并绑定
                        chargingViewModel.addCar(
                            AddCarRO(
                                null, "", 0, null, null, null, 0, "", "", null, null, null, "", null,
                                plateNumber = cameraPlateNumber.uppercase(
                                    Locale.ROOT
                                ),
                                null, null, ""
                            )
                        )
                    }
                }
            },
            cancelable = false,
            shouldInterceptDismiss = false)

        // Tied to this activity's lifecycle, so results stop arriving once it is destroyed. The
        // HUD is dismissed on failure too; only a success with non-null data closes the confirm
        // dialog and binds the car.
        chargingViewModel.addCarLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val mAddCar = it.data
                if (::dialogPlateConfirm.isInitialized) {
                    dialogPlateConfirm.dialog?.dismiss()
                }

                // 创建车牌需要弹窗告知修改爱车信息
                if (mAddCar != null) {
                    showPlateEdit(mAddCar)

                    // 车牌新建后需要绑定车牌
                    chargingViewModel.orderBandCar(
                        mainOrderCode,
                        MyCar(
                            mAddCar.id ?: "", mAddCar.plateNumber,
                            null, null, null, null, null, null, null, null, null, null,
                            false
                        ),
                        isDischarge
                    )
                }
            }
        }
    }

    private fun showPlateEdit(car: AddCarRO) {
        // Same single-instance guard as the confirm dialog, so repeated add-car results do not
        // stack edit dialogs.
        if (::dialogPlateEdit.isInitialized && dialogPlateEdit.dialog?.isShowing == true) {
            return
        }

        dialogPlateEdit = DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            getString(R.string.dialog_title_plate_tips),
            SpannableString(getString(R.string.dialog_message_plate_confirm_has)),
            getString(R.string.label_plate_perfect),
            getString(R.string.label_plate_not_perfect),
            onNegativeListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    val intent = Intent(this@ChargingActivity2, AddCarActivity::class.java)
                    intent.putExtra("BUNDLE_MY_CAR_ID", car.id)
                    intent.putExtra("BUNDLE_MY_CAR", car.plateNumber)
                    // Opens the car editor for the newly created car, not in delete mode.
                    intent.putExtra("BUNDLE_MY_CAR_DEL", false)
                    startActivity(intent)

                    // The dialog is dismissed only after the editor has been started.
                    dialogPlateEdit.dialog?.dismiss()
                }
            },
            cancelable = false,
            shouldInterceptDismiss = false
        )
    }

}
