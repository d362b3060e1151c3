package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.math.BigDecimal

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    private var chargeWay = 2
    private var userPaymentRO: UserPaymentRO? = null
    private lateinit var pileCode: String
    lateinit var gunCode: String

    var gunSupportType: GunSupportType? = null
    var choiceCar: MyCar? = null
    var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    var choiceTestCompany: TestCompanyRsp? = null
    var choiceTestCompanyItem: ItemDTO? = null
    var gunSelected: DualChargeGun? = null
    var testFlag = false
    var timeSelected: Int = 0
    private var currentCoupon: CouponItem? = null

    var xinChoice = false
    var payActionType = PAY_ACTION_TYPE_DEFAULT

    fun goPay() {
        val carType = choiceCar?.id
        // testFlag is recomputed on every call, so clearing choiceTest resets it.
        val testFlag = choiceTest != null
        this.testFlag = testFlag
        // A battery test needs a car. The dialog leads to car selection, and no payment request is
        // built.
        if (testFlag && carType == null) {
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString("电池检测需选择充电爱车"),
                "选择爱车",
                dialogResultListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        checkCar()
                    }
                },
                cancelable = true
            )
            return
        }
        // This is empty when no car is chosen, which the bind-car check below relies on.
        val carId = choiceCar?.id.orEmpty()
        var testPlanCode = ""
        var testPlanName = ""
        var testPlanId = ""
        var selectTestSystem = 1
        var testPlanPrice: Double = 0.00
        if (choiceTest != null) {
            testPlanCode = choiceTest!!.planCode
            this.testFlag = true
            // 选择的车电检测方案
            testPlanName = choiceTest!!.planName
            testPlanId = choiceTest!!.planId
            selectTestSystem = choiceTest!!.deviceTestMode
            testPlanPrice = choiceTest!!.deviceTestPrice?.toDouble() ?: 0.0
        }
        val reqPrice = realAmount()
        val model = choiceCar?.model.orEmpty()
        val brand = choiceCar?.brand.orEmpty()
        // Post-paid, or a hidden auto-settlement row, always settles automatically. Only a visible
        // switch can turn it off.
        val autoSettlement =
            if (payActionType == PAY_ACTION_TYPE_POST_PAID || binding.llAutoSettlement.visibility != View.VISIBLE) {
                true
            } else binding.switchAutoSettlement.isChecked

        // Choosing a test company item drops the coupon, and aucId follows the same rule, so both
        // are sent together or not at all.
        val couponAmount =
            if (currentCoupon != null && choiceTestCompanyItem == null) currentCoupon!!.useAmount else 0.0
        val testOriginalPrice =
            if (choiceTest != null && choiceTest?.testOriginalPrice != null) choiceTest?.testOriginalPrice else 0.0
        val aucId =
            if (currentCoupon != null && choiceTestCompanyItem == null) currentCoupon!!.aucId else null
        val postpaid = if (payActionType == PAY_ACTION_TYPE_POST_PAID) 1 else 0
        // Post-paid maps to charge type 9, otherwise 2.
        val rechargeType =
            if (postpaid == 1) CHARGE_TYPE_POST_PAID else CHARGE_TYPE_SMART
        // moreGun is true only while the gun selector is shown.
        val caseList = binding.selectGun.visibility == View.VISIBLE

        userPaymentRO = UserPaymentRO(
            reqPrice = reqPrice,
            carId = carId,
            0,
            chargeWay = chargeWay,
            0,
            gunCode = gunCode,
            gunCode,
            null,
            null,
            pileCode = pileCode,
            pileCode,
            null,
            2,
            1,
            testPlanCode = testPlanCode,
            testFlag = this.testFlag,
            selectTestSystem = selectTestSystem,
            testPlanName = testPlanName,
            testPlanId = testPlanId,
            testPlanPrice = testPlanPrice,
            1,
            null,
            brand = brand,
            model = model,
            autoSettlement = autoSettlement,
            couponAmount = couponAmount,
            testOriginalPrice = testOriginalPrice,
            aucId = aucId,
            postpaid = postpaid,
            rechargeType = rechargeType,
            countType = timeSelected,
            moreGun = caseList,
            devCode = gunSelected?.deviceCode,
            transPort = gunSelected?.gunCode,
            testCompanyId = choiceTestCompany?.customerManageId,
            smallType = choiceTestCompanyItem?.smallType,
            itemType = choiceTestCompanyItem?.itemType,
            insurancePrice = if (payActionType == PAY_ACTION_TYPE_PRE_PAID && xinChoice) chargeSelectionViewModel.chargeSelectLiveData
                .value?.insurancePriceDTO?.insurancePrice else null,
            firstCarNumber = binding.etTestCarNum.editableText.toString().ifEmpty { null },
            supportDoubleGun = gunSupportType?.type
        )
        // The payment request is already stored before this check, but with no car and a non-empty
        // tip the bind-car dialog is shown and charging does not start.
        if (carId.isEmpty() && binding.txvChargeCarTips.text.isNullOrEmpty().not()) {
            showParkDiscountBindCarDialog()
            return
        } else {
            xin()
        }
    }

    /**
     * The amount is parsed from txvNeedPrice, so that text must be a plain decimal. BigDecimal
     * throws NumberFormatException on empty or formatted text.
     */
    private fun realAmount(): Double {
        var reqPrice = BigDecimal(binding.txvNeedPrice.text.toString())
        val insurancePrice = chargeSelectionViewModel.chargeSelectLiveData
            .value?.insurancePriceDTO?.insurancePrice?.toString()
            ?.let {
                BigDecimal(it)
            }
        // For example, a shown price of 50.00 with a 3.00 insurance price sends 47.0 when pre-paid
        // and insurance was chosen. The insurance price still goes out in its own field.
        if ((payActionType == PAY_ACTION_TYPE_PRE_PAID && insurancePrice != null && xinChoice)) {
            if (chargeSelectionViewModel.chargeSelectLiveData
                .value?.pricePlanType != 2
            ) {
                reqPrice = reqPrice.subtract(insurancePrice)
            }
        }
        return reqPrice.toDouble()
    }

    private fun xin() {
        // The insurance offer only appears for pre-paid, not yet chosen, plan type other than 2,
        // the xin24 flag on, and a known insurance price. In every other case charging starts
        // directly.
        if ((payActionType == PAY_ACTION_TYPE_PRE_PAID) && !xinChoice
            && (chargeSelectionViewModel.chargeSelectLiveData
                .value?.pricePlanType == 2).not()
            && MMKVHelper.xin24 && chargeSelectionViewModel.chargeSelectLiveData
                .value?.insurancePriceDTO?.insurancePrice != null
        ) {
            showXinDialog()
        } else {
            startCharge()
        }
    }

    fun uILater() {
        binding.llXin.gone()
        binding.llPrepaid.gone()
        binding.llPayLater.visible()
        binding.llAutoSettlement.gone()

        // The auto-settlement row is hidden here, so goPay always sends autoSettlement as true in
        // post-paid mode.
        payActionType = PAY_ACTION_TYPE_POST_PAID
        binding.txvPayLater.delegate.setBackgroundColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_yellow_light_1
            )
        )
        binding.txvPayLater.delegate.setStrokeColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_yellow_9
            )
        )
        binding.txvPayLater.setTextColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_yellow_9
            )
        )

        binding.txvPrepaidPayment.delegate.setBackgroundColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_gray_9
            )
        )
        binding.txvPrepaidPayment.delegate.setStrokeColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.bg_gray_9
            )
        )
        binding.txvPrepaidPayment.setTextColor(
            ContextCompat.getColor(
                this@ChargeSelectionActivity2, R.color.text_black_2
            )
        )
        binding.rlPrepaid.gone()
        // A non-empty wxAuthorizationUnpaidOrderCode shows the authorization amount instead of the
        // later-payment block.
        if (chargeSelectionViewModel.chargeSelectLiveData.value?.wxAuthorizationUnpaidOrderCode.isNullOrEmpty()
                .not()
        ) {
            binding.laterAuthorizationAmount.visible()
            binding.llLater.gone()
        } else {
            binding.llLater.visible()
            binding.laterAuthorizationAmount.gone()
        }
        // The price is refreshed after the switch, because realAmount reads the displayed text.
        updateNeedPrice()
    }

    companion object {
        // 预付支付
        const val PAY_ACTION_TYPE_PRE_PAID = 1

        // 后付支付
        private const val PAY_ACTION_TYPE_POST_PAID = 2

        /**
         * The default equals pre-paid, so the screen starts in pre-paid mode.
         */
        private const val PAY_ACTION_TYPE_DEFAULT = 1 // 默认预付支付

        private const val CHARGE_TYPE_POST_PAID = 9 // 后付支付的充电类型
        private const val CHARGE_TYPE_SMART = 2 // 智能充电
    }
}
