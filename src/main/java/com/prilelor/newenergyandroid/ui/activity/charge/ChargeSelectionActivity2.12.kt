package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    /**
     * Holds minutes and stays 0 until a time is picked.
     */
    private var timeSelected = 0//充电选择的时间，(分钟
    private lateinit var timeListData: List<String>

    private lateinit var availableList: List<CouponItem>

    private var isDischarge = false //是否是选择放电界面

    private var payActionType = 1
    /**
     * Must be assigned before chargeUIShow or couponShow runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customScene: String//如果不为空就是自定义场景，（充电测试专用，1003）
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null

    /**
     * 根据加载的数据显示相关信息
     */
    private fun chargeUIShow() {
        // If no price plan has loaded yet, nothing on the screen changes.
        val pricePlanDTOListBean = getChargeSelectionViewModel().chargeSelectLiveData.value
        if (pricePlanDTOListBean != null) {
            //放电
            if (pricePlanDTOListBean.dischargeFlag && isDischarge) {
                binding.btnDischarge.visible()
                binding.llDischargePriceDetail.visible()
                binding.llPriceDetail.gone()
                binding.llTestMenu.gone()
                binding.imvTest.gone()
                binding.btnChargeCar.gone()
                binding.btnDischargeCar.visible()
                binding.rlCoupons.gone()
                binding.llChargePay.gone()
                binding.llSOC.visible()
                binding.llAutoSettlement.gone()
                binding.llSelectMenu.gone()
            } else {
                binding.llDischargePriceDetail.gone()
                binding.llPriceDetail.visible()

                val testPlanList = pricePlanDTOListBean.testPlanList
                if (testPlanList == null || testPlanList.isEmpty()) {
                    if (customScene.isNotEmpty()) {
                        DialogFragmentHelper.showCommonDialog(
                            supportFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString(getString(R.string.dialog_message_custom_scene)),
                            "知道了",
                            dialogResultListener = object : IDialogResultListener<String> {
                                override fun onDataResult(result: String) {
                                    this@ChargeSelectionActivity2.finish()
                                }
                            },
                            cancelable = false
                        )
                        // With a custom scene but no test plans, the rest of the layout is
                        // skipped. The dialog cannot be cancelled, and confirming it closes this
                        // screen.
                        return
                    } else {
                        binding.llTestMenu.gone()
                        binding.imvTest.gone()
                    }

                } else {
                    binding.llTestMenu.visible()
                    binding.imvTest.visible()
                    if (customScene.isNotEmpty()) {
                        binding.switchTest.gone()
                        binding.llChargeTest.visible()
                        // The test-plan picker opens automatically only while no plan has been
                        // chosen, so refreshing the UI does not show it again.
                        if (pricePlanDTOListBean.testPlanList.isNotEmpty() && choiceTest == null) {
                            showChoiceTest()
                        }
                    }

                }
                binding.btnChargeCar.visible()
                binding.btnDischargeCar.gone()
                binding.btnDischarge.gone()
                couponShow()
                // Plan type 2 uses the super price unit and shows the selection menu in place of
                // the charge-pay row.
                if (pricePlanDTOListBean.pricePlanType == 2) {
                    binding.txvPriceNowUnit.text =
                        getString(R.string.label_price_unit_signle_super)
                    binding.txvVipNowUnit.text =
                        getString(R.string.label_price_unit_signle_super)
                    binding.llSelectMenu.visible()
                    binding.llChargePay.gone()
                } else {
                    binding.txvPriceNowUnit.text = getString(R.string.label_price_unit_signle)
                    binding.txvVipNowUnit.text = getString(R.string.label_price_unit_signle)
                    binding.llSelectMenu.gone()
                    binding.llChargePay.visible()
                }

                binding.llSOC.gone()
                // The auto-settlement row never appears when deviceBelong is 1. Otherwise it
                // appears only when payActionType is 1.
                if (pricePlanDTOListBean.deviceBelong == 1) {
                    binding.llAutoSettlement.gone()
                } else {
                    if (payActionType == 1) {
                        binding.llAutoSettlement.visible()
                    } else {
                        binding.llAutoSettlement.gone()
                    }
                }
            }
            // This runs after either layout branch, so anything zTestUI changes overrides the
            // visibility set above.
            if (customScene.isNotEmpty() && customScene == "1003") {
                zTestUI()
            }
        }
    }

    private fun couponShow() {
        // In scene 1003 the method returns before touching the coupon row, so that row keeps
        // whatever visibility it already had.
        if (customScene == "1003") return

        if (getCouponViewModel().couponLiveData.value?.isSuccess != true) {
            binding.rlCoupons.gone()
            return
        }
        val availableCouponRsp = getCouponViewModel().couponLiveData.value?.data
        availableList = if (availableCouponRsp == null || availableCouponRsp.availableCoupons.isNullOrEmpty()) {
            listOf<CouponItem>().toMutableList()
        } else {
            //过滤掉状态为4的优惠券
            availableCouponRsp.availableCoupons.filter { it.aucUsedStatus!=4 }.toMutableList()
        }
        if (availableList.isNullOrEmpty()) {
            binding.rlCoupons.gone()
            return
        }
        // Only business types "1" and "2" are counted. If the coupons belong only to other types,
        // the row is hidden.
        val packageList1 = availableList.filter { it.businessType == "1" }
        val packageList2 = availableList.filter { it.businessType == "2" }
        if (packageList1.isNullOrEmpty() && packageList2.isNullOrEmpty()) {
            binding.rlCoupons.gone()
            return
        }
        if (packageList1.isNotEmpty()) {
            if (packageList2.isNotEmpty()) {//两类券都有
                binding.rlCoupons.visible()
                binding.txvCoupons.text = getString(R.string.label_coupon_available1, packageList1.size.toString(), packageList2.size.toString())
            } else {
                binding.rlCoupons.visible()
                binding.txvCoupons.text = getString(R.string.label_coupon_available2, packageList1.size.toString())
            }
        } else {
            binding.rlCoupons.visible()
            binding.txvCoupons.text = getString(R.string.label_coupon_available2, packageList2.size.toString())
        }
    }

    /**
     * 选择车辆
     */
    private fun selectCar() {
        // With no cars loaded or none on the account, the user is sent to add one instead of
        // seeing the picker.
        val carList = getChargeSelectionViewModel().carListLiveData.value?.data
        if (carList.isNullOrEmpty()) {
            startActivity(Intent(this, AddCarActivity::class.java))
        } else {
            showChoiceMyCar()
        }
    }

    /**
     * 切换到放电
     */
    private fun dischargeUI() {
        // INVISIBLE keeps the underline's space, so the tab row does not shift.
        binding.txvChargeLine.visibility = View.INVISIBLE
        binding.txvCharge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2))

        binding.txvDischargeLine.visible()
        binding.txvDischarge.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_yellow_13))

        chargeUIShow()
    }

    /**
     * 选择充电时间
     */
    private fun selectTime() {
        val options = OptionsPickerBuilder(this) { options1, _, _, _ ->
            timeSelected = timeListData[options1].replace("分钟", "").toInt()
            binding.txvTestTime.text = "${timeSelected}分钟"
            updateNeedPrice()//更新需要支付的金额
        }
            .setTitleText("选择时间")
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.text_black_2))
            .build<String>()
        options.setPicker(timeListData)
        // The picker index is taken as minutes minus one, so this assumes timeListData lists
        // consecutive minute entries from one upward; for example, 5 minutes selects index 4.
        options.setSelectOptions(timeSelected - 1)
        options.show()
    }

}
