package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import com.afollestad.inlineactivityresult.startActivityForResult
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.SelectByStationRO
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.BindCarDialog
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.utils.navigatePaymentGoActivity

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    private var choiceCar: MyCar? = null

    private var payActionType: Int = 1

    private var checkEmptyCar = false

    private var choiceCarDialog: ChoiceCarDialog? = null

    private var selectByStationRO: SelectByStationRO? = null

    /**
     * Must be set before showUI runs, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var customScene: String

    private var dialogSourceShow: Boolean? = null

    private fun showUI(rsp: ChargeSelectRsp) {
        binding.txvLaterPrice.text = getString(
            R.string.label_money_format_2,
            rsp.wxAuthorizationAmount
        )

        // 仅当 isWxReputation 为 1 且场景值为空时显示稍后支付入口
        if (rsp.isWxReputation != 1 || customScene.isNotEmpty()) {
            binding.txvPayLater.gone()
            binding.txvPayMethodContent.gone()
            binding.llLater.gone()
            // The choice resets to 1 only when there is no unpaid order; with one, the current
            // payActionType is kept.
            if (rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
                payActionType = 1
            }
        } else {
            binding.txvPayLater.visible()
            binding.txvPayMethodContent.visible()
        }

        // An unpaid order code makes txvPayLater visible again, even when the block above has just
        // hidden it.
        if (!rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
            binding.txvPayLater.visible()
            // 仅首次且未支付订单状态为 3 时弹窗提示
            if (dialogSourceShow == false && rsp.wxAuthorizationUnpaidOrderStatus == 3) {
                dialogSourceShow = true
                val title = getString(R.string.dialog_title_warm_tips)
                val txtContent = getString(
                    R.string.label_wx_authorization_amount,
                    rsp.wxAuthorizationUnpaidAmount
                )
                val msg = SpannableString(txtContent)
                val negativeText = getString(R.string.i_know)
                val positiveText = getString(R.string.label_to_pay)
                val dialogResultListener = object : IDialogResultListener<String> {
                    // The positive button opens payment for the unpaid order code.
                    override fun onDataResult(result: String) {
                        navigatePaymentGoActivity(this@ChargeSelectionActivity2,
                            rsp.wxAuthorizationUnpaidOrderCode)
                    }
                }
                DialogFragmentHelper.showCommonDialog(
                    this.supportFragmentManager,
                    title,
                    msg,
                    positiveText,
                    negativeText,
                    onDialogResultListener = dialogResultListener
                )
            }

            // Status 3 shows the unpaid amount; every other status shows the fixed text with no
            // amount.
            binding.txvAuthorizationAmount.text =
                when (rsp.wxAuthorizationUnpaidOrderStatus) {
                    3 -> {
                        getString(
                            R.string.label_wx_authorization_amount,
                            rsp.wxAuthorizationUnpaidAmount
                        )
                    }
                    else -> {
                        getString(
                            R.string.label_wx_authorization_un
                        )
                    }
                }
        }

        // The deposit line shows only with an unpaid order code, and then only when payActionType
        // is 2 or isWxReputation is not 1; otherwise it is hidden.
        if (payActionType == 2 && !rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
            binding.laterAuthorizationAmount.visible()
        } else {
            if (rsp.isWxReputation != 1 && !rsp.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()) {
                binding.laterAuthorizationAmount.visible()
            } else {
                binding.laterAuthorizationAmount.gone()
            }
        }
    }

    /**
     * 先绑定车牌后再充电
     */
    private fun showParkDiscountBindCarDialog() {
        val parkBindCarDialog = BindCarDialog(
            getString(R.string.dialog_title_warm_tips),
            binding.txvChargeCarTips.text.toString(),
            getString(R.string.dialog_button_skip),
            getString(R.string.dialog_button_bind_car),
        )
        parkBindCarDialog.setOnDialogListener(object : BindCarDialog.OnDialogListener {
            override fun onDialogOK() {
                // Uses the cached car list. With no cars it goes to adding one; otherwise it opens
                // the picker.
                val carList = chargeSelectionViewModel.carListLiveData.value?.data
                if (carList.isNullOrEmpty()) {
                    toAddCarWithCallback()
                } else {
                    showChoiceMyCar()
                }
            }

            override fun onDialogCancel() {
                // 跳过绑定车辆时再次确认
                showGiveUpBindCarConfirmDialog()
            }
        })
        parkBindCarDialog.show(supportFragmentManager, "BindCarDialog")
    }

    private fun showGiveUpBindCarConfirmDialog() {
        val tipsDialog = BindCarDialog(
            getString(R.string.dialog_title_warm_tips),
            getString(R.string.dialog_message_give_up_bind_car),
            getString(R.string.dialog_button_go_pay),
            getString(R.string.dialog_button_bind_car),
        )
        tipsDialog.setOnDialogListener(object : BindCarDialog.OnDialogListener {
            override fun onDialogOK() {
                val carList = chargeSelectionViewModel.carListLiveData.value?.data
                if (carList.isNullOrEmpty()) {
                    toAddCarWithCallback()
                } else {
                    showChoiceMyCar()
                }
            }

            // Skipping the bind here continues to payment through xin().
            override fun onDialogCancel() {
                // 跳过绑定车辆，去支付
                xin()
            }
        })
        tipsDialog.show(supportFragmentManager, "BindCarDialog")
    }

    /**
     * @param btnType true：显示稍后支付按钮，确认按钮为预付选择；false：仅显示“我知道了”
     */
    private fun showUnDialog(btnType: Boolean) {
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(getString(R.string.dialog_message_later))
        // With btnType false the negative text is empty.
        val negativeText = if (btnType) getString(R.string.label_later_payment_lab) else ""
        val positiveText = if (btnType) getString(R.string.label_prepaid_payment_selection) else
            getString(R.string.i_know)
        DialogFragmentHelper.showCommonDialog(this.supportFragmentManager,
            title,
            message,
            positiveText,
            negativeText,
            onDialogNegativeListener = object : IDialogResultListener<String> {
                // The negative button changes payActionType and the label only when btnType is
                // true.
                override fun onDataResult(result: String) {
                    if (btnType) {
                        payActionType = 1
                        binding.txvPayLater.text = getString(R.string.label_later_payment_lab)
                    }
                }
            },
            onDialogResultListener = object : IDialogResultListener<String> {
                // The positive button does nothing beyond closing the dialog.
                override fun onDataResult(result: String) {
                }
            },
            cancelable = true,
            )
    }

    private fun toAddCarWithCallback() {
        val bundle = Bundle()
        val intent = Intent(this, AddCarActivity::class.java).putExtras(bundle)
        // Only a successful result calls defaultCar(); a cancelled result does nothing here.
        startActivityForResult(
            intent,
            200
        ) { ok, _ ->
            if (ok) {
                chargeSelectionViewModel.defaultCar()
            }
        }
    }

    private fun updateSelectByStationRO() {
        // With no selectByStationRO, the tip views keep their current text and visibility.
        if (selectByStationRO==null){
            return
        }
        if (selectByStationRO != null){
            binding.txvTestCarTips.text = selectByStationRO?.parkFeeRemark
            binding.txvTestCarTips.visible()
            // This text is reused as the message of the bind-car dialog, so it must be filled
            // before that dialog opens.
            binding.txvChargeCarTips.text = selectByStationRO?.parkFeeRemark
            binding.txvChargeCarTips.visible()
        } else {
            binding.txvTestCarTips.gone()
            binding.txvChargeCarTips.gone()
        }
    }

    /**
     * 检测车辆
     */
    private fun checkCar() {
        val carList = chargeSelectionViewModel.carListLiveData.value?.data
        if (carList.isNullOrEmpty()) {
            // Marks that this check triggered the list reload, and shows a progress HUD while it
            // loads.
            checkEmptyCar = true
            showKProgressHUDDialog("")
            chargeSelectionViewModel.myCarList()
        } else {
            showChoiceMyCar()
        }

    }

    private fun showChoiceMyCar() {
        val carList = chargeSelectionViewModel.carListLiveData.value?.data
        // The current choiceCar is passed in along with the list.
        choiceCarDialog = ChoiceCarDialog(carList, null, choiceCar)
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(car: MyCar?) {
                // A null car from the dialog clears choiceCar.
                choiceCar = car
                updateChoiceCar()
                // Dropping the reference makes the next call build a new dialog.
                choiceCarDialog = null
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

}
