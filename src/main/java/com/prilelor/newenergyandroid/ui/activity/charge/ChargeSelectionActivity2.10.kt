package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.model.UserPaymentRO
import com.prilelor.newenergyandroid.ui.activity.coupon.AvailableCouponPaymentActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.XinDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel
    private lateinit var customScene: String

    private var xinDialog: XinDialog? = null
    private var xinChoice = false
    private var choiceCar: MyCar? = null
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null

    private var currentCoupon: CouponItem? = null
    private lateinit var dialog: AutoSettlementDialog
    private var dialogKnow: CommonKnowDialog? = null
    private lateinit var newCouponsDialog: NewCouponsDialog
    private var userPaymentRO: UserPaymentRO? = null
    private var orderCouponVOS: List<CouponItem>? = null
    private var unavailableOrderCouponVOS: List<CouponItem>? = null
    private var couponNum: Int? = null //优惠券数量
    private var dialogKnowShow: Boolean? = null

    private fun showXinDialog() {
        xinDialog =
            XinDialog(choiceCar, chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice)
        xinDialog?.setOnDialogListener(object : XinDialog.OnDialogListener {
            override fun onDialogOne() {
                // Without a chosen car, checkCar runs and charging is not started.
                choiceCar ?: let {
                    checkCar()
                    return
                }
                xinChoice = true
                // This path stores false for the remembered choice, while onDialogOK stores true.
                // Both still select insurance for this order.
                MMKVHelper.saveXinChoice(false)
                binding.imvChoiceXin.setImageResource(R.drawable.ic_cb_yellow_checked)
                // Amount and insurancePrice are written into userPaymentRO before startCharge
                // sends it.
                userPaymentRO?.amount = realAmount()
                userPaymentRO?.insurancePrice =
                    chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
                startCharge()
            }

            override fun onDialogOK() {
                choiceCar ?: let {
                    checkCar()
                    return
                }
                xinChoice = true
                MMKVHelper.saveXinChoice(true)
                binding.imvChoiceXin.setImageResource(R.drawable.ic_cb_yellow_checked)
                userPaymentRO?.amount = realAmount()
                userPaymentRO?.insurancePrice =
                    chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
                startCharge()
            }

            // Cancel leaves xinChoice and the insurance fields unchanged and starts charging as
            // they are.
            override fun onDialogCancel() {
                MMKVHelper.saveXinChoice(false)
                startCharge()
            }

            override fun onDialogCar() {
                showChoiceMyCar()
            }
        })
        xinDialog?.show(supportFragmentManager, "XinDialog")
    }

    private fun startCharge() {
        showKProgressHUDDialog("处理中...")
        // customScene "1003" sends the request through scanStartTest. Every other value uses
        // userPayment with the same userPaymentRO.
        if (!customScene.isNullOrEmpty()) {
            if (customScene == "1003") {
                chargeSelectionViewModel.scanStartTest(userPaymentRO)
                return
            }
        }
        chargeSelectionViewModel.userPayment(userPaymentRO)
    }

    /**
     * 选择优惠券
     */
    private fun toChooseCoupon() {
        //去选择我的优惠券
        val extras = Bundle()
        // The current coupon is passed only when one is chosen, so the picker can mark it.
        if (currentCoupon != null) {
            extras.putString("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
        }
        extras.putString(
            "BUNDLE_CHOOSE_COUPON_CHARGE",
            Gson().toJson(
                ChooseCouponRO(
                    null,
                    null,
                    "2",
                    orderType = "1",
                    stationId = chargeSelectionViewModel.chargeSelectLiveData.value?.stationId,
                    amount = choiceTest?.deviceTestPrice ?: 0.0
                )
            )
        )
        startActivityForResult(
            Intent(
                this@ChargeSelectionActivity2,
                AvailableCouponPaymentActivity::class.java
            ).putExtras(extras), 119
        ) { success, data ->
            if (success) {
                // A missing count extra is treated as 0 available coupons.
                couponNum =
                    if (data.hasExtra("BUNDLE_COUPON_NUM")) {
                        data.getIntExtra("BUNDLE_COUPON_NUM", 0)
                    } else {
                        0
                    }
                val couponItem =
                    if (success && data.hasExtra("BUNDLE_CHOOSE_COUPON"))
                        Gson().fromJson(
                            data.getStringExtra("BUNDLE_CHOOSE_COUPON"),
                            CouponItem::class.java
                        ) else null
                // Both coupon lists are replaced only when the picker returns them; otherwise
                // earlier lists are kept.
                if (data.hasExtra("BUNDLE_CHOOSE_COUPON_ALL")) {
                    val all: AvailableCouponRsp = Gson().fromJson(
                        data.getStringExtra("BUNDLE_CHOOSE_COUPON_ALL"),
                        AvailableCouponRsp::class.java
                    )
                    orderCouponVOS = all.availableCoupons
                    unavailableOrderCouponVOS = all.unavailableCoupons
                }
                // Same coupon state means no confirm step: both null, or both set with equal
                // useAmount, goes straight to goTest(false). Any other change, such as adding,
                // removing or switching to a different amount, goes through
                // needTestConfirm(false).
                if (couponItem == null && currentCoupon == null) {
                    currentCoupon = couponItem
                    goTest(false)
                } else if (couponItem != null && currentCoupon != null) {
                    if (couponItem.useAmount == currentCoupon?.useAmount) {
                        currentCoupon = couponItem
                        goTest(false)
                    } else {
                        currentCoupon = couponItem
                        needTestConfirm(false)
                    }
                } else {
                    currentCoupon = couponItem
                    needTestConfirm(false)
                }
                showUseAccount()
            }
        }
    }

    private fun showUseAccount() {
        // The available count is shown only while no coupon is chosen and the count is not known
        // to be zero. Otherwise the coupon label shows either the empty label or the discount.
        if (currentCoupon == null && (couponNum == null || couponNum != 0)) {
            binding.txvTestCoupons.gone()
            binding.txvTestCouponsNum.visible()
            binding.txvTestCouponsNum.text = "${couponNum.toString()}张可用"
        } else {
            if (currentCoupon == null) {
                binding.txvTestCoupons.visible()
                binding.txvTestCouponsNum.gone()
                binding.txvTestCoupons.text = getString(R.string.label_un_coupons)
                binding.txvTestCoupons.setTextColor(
                    ContextCompat.getColor(this@ChargeSelectionActivity2, R.color.text_gray_2)
                )

            } else {
                binding.txvTestCoupons.visible()
                binding.txvTestCouponsNum.gone()
                binding.txvTestCoupons.text = "-${
                    getString(R.string.label_money_format_2, currentCoupon?.useAmount)
                }"
                binding.txvTestCoupons.setTextColor(
                    ContextCompat.getColor(
                        this@ChargeSelectionActivity2,
                        R.color.text_red_7
                    )
                )
            }
        }
        updateNeedPrice()
    }

    /**
     * 解锁锁定优惠券
     */
    private fun unLockCoupon() {
        // Unlocking needs an aucId; a coupon without one is left as is.
        if (currentCoupon?.aucId != null) {
            chargeSelectionViewModel.unLockDeviceCouponById(currentCoupon?.aucId!!)
        }
    }

    /**
     * 锁定失效弹窗
     */
    private fun showLockDialog(message: String?) {
        // The chosen coupon is cleared before the coupon refresh, so the refreshed state has no
        // coupon selected.
        currentCoupon = null
        dialogKnowShow = true
        disPop()
        dialogKnow?.dismiss()
        //测试站锁定失败请重新选择优惠券
        if (!message.isNullOrEmpty()) {
            // The message may contain a literal backslash followed by n, which is turned into a
            // real line break.
            dialogKnow = CommonKnowDialog(dialogMessage = message.replace("\\n", "\n"))
            dialogKnow?.setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                override fun onDialogOK() {
                    showKProgressHUDDialog(getString(R.string.label_loading_request))
                    disPop()
                }

            })
            dialogKnow?.show(supportFragmentManager, "Lock")
        }
    }

    /**
     * 刷新优惠券锁定
     *
     */
    private fun disPop() {
        // The isInitialized check avoids an UninitializedPropertyAccessException if this runs
        // before the view model is bound.
        if (::chargeSelectionViewModel.isInitialized && chargeSelectionViewModel != null) {
            chargeSelectionViewModel.chooseCoupon(
                choiceTest?.deviceTestPrice ?: 0.00,
                chargeSelectionViewModel.chargeSelectLiveData.value?.stationId ?: ""
            )//锁定调用刷新充电站优惠券信息
        }
    }

    /**
     * 显示新人券
     */
    private fun showNewCouponsDialog(coupons: GetCouponsDetail?) {
        // Every early exit falls through to checkTestCompany so the start flow continues when no
        // dialog is shown.
        coupons ?: return checkTestCompany()
        if (coupons.coupons.isNullOrEmpty()) {
            return checkTestCompany()
        }
        // A null stationId also skips the dialog, because the counter is keyed by station.
        val stationId: String = chargeSelectionViewModel.chargeSelectLiveData.value?.stationId
            ?: return checkTestCompany()
        if (!stationId.isNullOrEmpty()) {
            val couponsAll = MMKVHelper.couponsAll
            var couponNumNi: Int = 0
            if (couponsAll.isNotEmpty()) {
                val couponsData =
                    couponsAll.firstOrNull { stationId == it.stationId && UserManager.getPersonal()?.userPhone == it.phone }
                couponNumNi = couponsData?.num ?: 0
            }
            // The dialog shows at most three times per station and phone. The stored count runs 0,
            // 1, 2, each incremented and saved before showing, so a stored 3 skips the dialog.
            if (couponNumNi > 2) return checkTestCompany()
            couponNumNi += 1
            // The counter is saved before the dialog appears, so a dismissed dialog still counts
            // toward the limit.
            MMKVHelper.setCouponsAll(stationId, couponNumNi, couponsAll.toMutableList())

            newCouponsDialog = NewCouponsDialog(coupons)
            newCouponsDialog.setOnDialogListener(object : NewCouponsDialog.OnDialogListener {
                override fun onDialogOK() {
                    chargeSelectionViewModel.getUserStationNotGetCoupon(stationId)
                }

                override fun onDialogCancel() {
                    checkTestCompany()
                }
            })
            newCouponsDialog.show(supportFragmentManager, "NewCouponsDialog")
        } else {
            checkTestCompany()
        }
    }
}
