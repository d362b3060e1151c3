package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import kotlinx.coroutines.CoroutineScope

/** WeChat pay-score confirmed: the charging screen opens after the server has the order. */
internal suspend fun wechatBusinessResult(activity: ChargeSelectionActivity2) {
    activity.delayedGoCharging()
}

/** The discharge process is not ready yet: asked again after a pause. */
internal suspend fun dischargeProcessFailure(activity: ChargeSelectionActivity2) {
    activity.delayedDischargeProcess()
}

/** The guns of a dual-gun pile have loaded. */
internal fun gunConnectionList(resource: Resource<List<DualChargeGun>>, activity: ChargeSelectionActivity2) {
    activity.updateDualGunList(resource)
}

/** A discharge update: the completion degree follows it. */
internal suspend fun dischargeDetailTask(activity: ChargingActivity2, rsp: DischargeDataRsp) {
    activity.updateCompleteDegree(rsp)
}

/** The QR codes found in a picture from the album. */
internal suspend fun decodeQrCodes(path: String): List<String> = PhotoQrDecodeAction(path)()

/** "Select a car" in the battery-test notice: the car check runs. */
internal class SelectCarDialogListener(activity: ChargeSelectionActivity2) :
    IDialogResultListener<String> by CheckCarResultListener(activity)

/** "Give up the test": the test choice is cleared. */
internal class AbandonTestDialogListener(activity: ChargeSelectionActivity2) :
    IDialogResultListener<String> by UnDialogResultListener(true, activity)

/** "Continue the test": payment starts. */
internal class ContinueTestDialogListener(activity: ChargeSelectionActivity2) :
    IDialogResultListener<String> by GoPayResultListener(activity)

/** Marks the discharge tab as the chosen one (the twin of ChargeLineClickListener's charge tab). */
internal class DischargeLaunchBlock(private val activity: ChargeSelectionActivity2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.txvDischargeLine.visible()
        activity.binding.txvDischarge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_13))
        activity.binding.txvChargeLine.visibility = View.INVISIBLE
        activity.binding.txvCharge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2))
    }
}

/** The cashier reported a locked order (EVENT_CASHIER): its message is shown. */
internal suspend fun String.cashierEvent(activity: ChargeSelectionActivity2) {
    activity.showLockDialogDelayed(this)
}

/** The cashier was left unpaid (EVENT_CASHIER_HAND, the payment order code): coupon and order are released. */
internal suspend fun String.cashierHandEvent(activity: ChargeSelectionActivity2) {
    activity.unlockCouponAndPayClose(this)
}
