/*
 * Checks the charge-selection screen before payment when the pay button is tapped. The checks run
 * in a fixed order, and the first one that fails shows a dialog, a toast or the prepaid page, then
 * stops. When every check passes, a custom scene gets a one-time test confirmation dialog;
 * otherwise goPay is called. The view is locked on entry and unlocked 1500 ms later on every path.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper

/**
 * 支付按钮
 */
class GoPayClickListener(
    /** 来自视图 */
    private val targetView: View,
    /** 来自活动 */
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false
        // return@run leaves only this lambda, so the unlock at the end still runs. A button alpha
        // of exactly 0.6f counts as disabled and skips every check.
        run {
            // 按钮不可用
            if (activity.binding.btnToCharge.alpha == 0.6f) return@run

            // 自定义场景
            if (activity.customScene.isNotEmpty() && activity.choiceTest != null) {
                // This check is reached only with a custom scene and a chosen test plan. Without a
                // car id, it offers car selection through SelectCarDialogListener.
                if (activity.choiceCar?.id == null) {
                    DialogFragmentHelper.showCommonDialog(
                        activity.supportFragmentManager, activity.getString(R.string.dialog_title_warm_tips),
                        SpannableString("电池检测需选择充电爱车"), "选择爱车",
                        resultListener = SelectCarDialogListener(activity), isCancelable = true
                    )
                    return@run
                }
            }

            // 测试自定义场景-1003
            if (activity.customScene.isNotEmpty() && activity.customScene == "1003") {
                // A socket type is required only in scene 1003 with device test mode 3, and only
                // when the pile reports supported types. A null or empty list skips the prompt.
                if (activity.choiceTest?.deviceTestMode == 3) {
                    val gunSupportTypeList = activity.chargeSelectionViewModel.chargeSelectLiveData.value?.gunSupportTypeList
                    if (!gunSupportTypeList.isNullOrEmpty() && activity.gunSupportType == null) {
                        DialogFragmentHelper.showCommonDialog(
                            activity.supportFragmentManager, activity.getString(R.string.dialog_title_warm_tips),
                            SpannableString("请选择充电插座类型"), activity.getString(R.string.know), isCancelable = true
                        )
                        return@run
                    }
                }
            }

            // 分时计费
            if (activity.chargeSelectionViewModel.chargeSelectLiveData.value?.pricePlanType == 2) {
                // A null remaining value skips this check. Under plan type 2, only an exact 0.0
                // blocks payment, with the time-billing-unavailable dialog.
                if (activity.chargeSelectionViewModel.chargeSelectLiveData.value?.remainingChargeSuperFast != null) {
                    val remainingChargeSuperFast =
                        activity.chargeSelectionViewModel.chargeSelectLiveData.value?.remainingChargeSuperFast ?: 0.0
                    if (remainingChargeSuperFast == 0.0) {
                        // 分时计费不可用
                        DialogFragmentHelper.showCommonDialog(
                            activity.supportFragmentManager, activity.getString(R.string.dialog_title_warm_tips),
                            SpannableString(activity.getString(R.string.dialog_message_time_bill_un)), activity.getString(R.string.know)
                        )
                        return@run
                    }
                }
            }

            // 双枪充电
            if (activity.binding.selectGun.visibility == View.VISIBLE && activity.gunSelected == null) {
                // 双枪充电时未选择插枪
                DialogFragmentHelper.showCommonDialog(
                    activity.supportFragmentManager, activity.getString(R.string.dialog_title_warm_tips),
                    SpannableString(activity.getString(R.string.dialog_message_double_gun_need)),
                    activity.getString(R.string.i_know), isCancelable = true
                )
                return@run
            }

            // Scene 1003 skips the prepaid step. For example, with no scene, a zero amount, a
            // visible prepaid area and timeSelected 0, the prepaid page opens instead of payment.
            if (activity.customScene.isEmpty() || activity.customScene != "1003") {
                // 金额为0且预付区域可见、未选择时长时进入预付页面
                if (activity.amountShow.toDouble() == 0.0 && activity.binding.llPrepaid.visibility == View.VISIBLE) {
                    if (activity.timeSelected == 0) {
                        activity.advancePage()
                        return@run
                    }
                }
            }

            // 未选择检测方案-无其他提示,只提示未选择
            if (activity.customScene.isNotEmpty() && activity.choiceTest == null) {
                // A missing plan is reported only here, after the earlier checks, because the car
                // check above applies only once a plan is chosen.
                activity.showToast("请选择检测方案")
                return@run
            }

            // The confirmation is shown only while testCustomSceneFlag is false. The flag is set
            // before the dialog appears, so while it stays true the next tap goes straight to
            // goPay.
            if (activity.customScene.isNotEmpty() && !activity.testCustomSceneFlag) {
                // 有自定义场景且未弹窗提示询问继续检测
                activity.testCustomSceneFlag = true

                // Builds the dialog body from block_custom_test and fills it with three fixed HTML
                // messages.
                val dialogContentView = LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_custom_test, null)
                dialogContentView.findViewById<TextView>(R.id.txvCustomTest1).fromHtml(activity.getString(R.string.dialog_message_custom_test1))
                dialogContentView.findViewById<TextView>(R.id.txvCustomTest2).fromHtml(activity.getString(R.string.dialog_message_custom_test2))
                dialogContentView.findViewById<TextView>(R.id.txvCustomTest3).fromHtml(activity.getString(R.string.dialog_message_custom_test3))
                // A fourth line is shown only for company item types 2 and 3. Each type has its
                // own message, formatted with the plan's battery capacity.
                if (activity.choiceTestCompanyItem != null && (activity.choiceTestCompanyItem?.itemType == 2 || activity.choiceTestCompanyItem?.itemType == 3)) {
                    dialogContentView.findViewById<TextView>(R.id.txvCustomTest4).visible()
                    if (activity.choiceTestCompanyItem?.itemType == 2) {
                        dialogContentView.findViewById<TextView>(R.id.txvCustomTest4)
                            .fromHtml(activity.getString(R.string.dialog_message_custom_test5, activity.choiceTest?.batteryTypeCapacity.toString()))
                    }
                    if (activity.choiceTestCompanyItem?.itemType == 3) {
                        dialogContentView.findViewById<TextView>(R.id.txvCustomTest4)
                            .fromHtml(activity.getString(R.string.dialog_message_custom_test4, activity.choiceTest?.batteryTypeCapacity.toString()))
                    }
                }

                // No message text is passed, so the inflated view serves as the body. The cancel
                // side goes to AbandonTestDialogListener and the confirm side to
                // ContinueTestDialogListener.
                DialogFragmentHelper.showCommonDialog(
                    activity.supportFragmentManager, activity.getString(R.string.dialog_title_warm_tips),
                    null, "继续检测", "放弃检测",
                    cancelListener = AbandonTestDialogListener(activity),
                    resultListener = ContinueTestDialogListener(activity),
                    blockView = dialogContentView,
                    isCancelable = true
                )
            } else {
                // Reached when there is no custom scene, or when the custom-scene confirmation has
                // already been shown.
                activity.goPay()
            }
        }
        // Runs after the run block on every path, so the button always becomes clickable again
        // 1500 ms after a tap.
        targetView.postDelayed({ targetView.isClickable = true }, 1500L)
    }

}
