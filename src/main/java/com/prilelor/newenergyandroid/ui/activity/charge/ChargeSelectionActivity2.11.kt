package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CanUseCouponsDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlinx.coroutines.launch

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    private lateinit var customScene: String
    private var isDischarge: Boolean = false

    // 可用优惠券列表
    private lateinit var availableList: List<CouponItem>
    private var positionSelected: Int = -1
    private lateinit var testPkgAdapter: TestPkgAdapter
    private var canUseCouponsDialog: CanUseCouponsDialog? = null
    private var currentCoupon: CouponItem? = null
    private var testFlag = false // 测试包标志
    private var choiceTestCompany: TestCompanyRsp? = null // 选择的测试公司
    private var choiceTestCompanyItem: ItemDTO? = null // 选择的评测车型
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null // 选择的测试包
    private var choiceCar: MyCar? = null // 选择的车辆
    private var gunSupportType: GunSupportType? = null // 选择的设备类型
    private var amountShow: String = "0"

    private fun checkTestCompany() {
        // This runs on the activity's lifecycle scope, and customScene must already be set.
        lifecycleScope.launch {
            chargeUIShow()
            // 自定义场景下隐藏自动结算
            if (customScene.isNotEmpty()) {
                binding.llAutoSettlement.gone()
                chargeSelectionViewModel.getTestCompanyList() // 加载评测公司列表
            }
        }
    }

    /**
     * 显示可用优惠券列表
     */
    private fun canShowCoupons() {
        canUseCouponsDialog =
            CanUseCouponsDialog(availableList.toMutableList()).also {
                it.show(this.supportFragmentManager, "canShowCoupons")
            }
    }

    /**
     * 充电中
     */
    private fun goCharging(orderCode:String) {
        chargingViewModel.orderChargeDetail(orderCode)
    }

    /**
     * 无电桩充电
     */
    private fun goChargeStartActivity(orderCode:String) {
        val intent = Intent(this, ChargeStartActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        // A discharge order is never reported as a test charge, whatever testFlag holds.
        intent.putExtra("BUNDLE_CHARGE_TEST_ING", if (isDischarge) false else testFlag)
        intent.putExtra(
            "BUNDLE_CHARGE_MEOW",
            chargeSelectionViewModel.chargeSelectLiveData.value?.meowShieldMark?.toInt() == 1
        )
        intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType?.type)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        // Finishing this screen keeps Back from returning to the selection after the order has
        // started.
        finish()
    }

    /**
     * 充电中
     */
    private fun goChargingActivity(orderCode:String) {
        // A shield mark of 1 on a charge (not a discharge) order goes to ChargeStartActivity
        // instead; a null mark never equals 1, so it falls through to ChargingActivity2.
        if (!isDischarge &&
            chargeSelectionViewModel.chargeSelectLiveData.value?.meowShieldMark?.toInt() == 1
        ) {
            goChargeStartActivity(orderCode)
        } else {
            val intent = Intent(this, ChargingActivity2::class.java)
            intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
            intent.putExtra("BUNDLE_CHARGE_TEST_ING", if (isDischarge) false else testFlag)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 充电结束
     */
    private fun cancelChargeToDetail(orderCode:String, payFail: Boolean?, payType: Int?) {
        val intent = Intent(this, ChargingCancelActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        intent.putExtra("BUNDLE_ORDER_PAY_FAIL", payFail)
        intent.putExtra("BUNDLE_ORDER_PAY_TYPE", payType)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)
        startActivity(intent)
        finish()
    }
    /**
     * 放电成功跳转
     */
    private fun dischargeSuccessful(orderCode:String) {
        val intent = Intent(this, DischargeSuccessfulActivity::class.java)
        intent.putExtra("BUNDLE_ORDER_CODE", orderCode)
        startActivity(intent)
        finish()
    }

    /**
     * 预支付
     */
    private fun advancePage() {
        val bundle = Bundle()
        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT_MIN",
            chargeSelectionViewModel.chargeSelectLiveData.value?.minPaymentAmount.toString()
        )
        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT",
            amountShow
        )
        bundle.putInt(
            "BUNDLE_ADVANCE_AMOUNT_POSITION",
            positionSelected
        )
        val intent = Intent(this, AdvanceAmountActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 110) { isSuccess, data ->
            if (isSuccess) {
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT_POSITION")) {
                    // Each value is read only when its key is present, so a result missing a key
                    // keeps the current selection.
                    positionSelected = data.getIntExtra("BUNDLE_ADVANCE_AMOUNT_POSITION", 0)
                }
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT")) {
                    amountShow = data.getStringExtra("BUNDLE_ADVANCE_AMOUNT").toString()
                    // The chosen amount is persisted before the price is recomputed from it.
                    MMKVHelper.setAdvanceAmount(amountShow)
                    updateNeedPrice()
                }
            }
        }
    }

    /**
     * 设备类型
     */
    private fun devicePage() {
        val bundle = Bundle()

        bundle.putString(
            "BUNDLE_ADVANCE_AMOUNT",
            Gson().toJson(chargeSelectionViewModel.chargeSelectLiveData.value?.gunSupportTypeList)
        )
        val intent = Intent(this, DeviceTypeChoseActivity::class.java).putExtras(bundle)
        startActivityForResult(intent, 210) { isSuccess, data ->
            if (isSuccess) {
                if (data.hasExtra("BUNDLE_ADVANCE_AMOUNT")) {
                    gunSupportType = Gson().fromJson(data.getStringExtra("BUNDLE_ADVANCE_AMOUNT"),GunSupportType::class.java)
                    binding.txvDeviceType.text = gunSupportType?.name
                }
            }
        }
    }

    /**
     * 不做充电测试包，把测试包数据清空
     */
    private fun cancelTest() {
        replayTest()
        // The car label is reset only when no car is chosen, so a selected car stays shown.
        if (choiceCar == null) {
            binding.txvChargeCarNo.text = getString(R.string.label_un_selected_car)
            binding.txvChargeCarNo.setTextColor(
                ContextCompat.getColor(
                    CustomApplication.inst,
                    R.color.text_gray_1
                )
            )
        }
        binding.switchTest.isChecked = false
        // cancelTest() can run before the package adapter is built, so it is only reset once it
        // exists.
        if (::testPkgAdapter.isInitialized) {
            testPkgAdapter.updateChoiceTest(null)
        }
        updateNeedPrice()
    }

    /**
     * 清空选择测试包的数据
     */
    private fun replayTest() {
        choiceTest = null
        // The coupon choice is reset together with the test package, company and model choices.
        currentCoupon = null
        choiceTestCompany = null
        choiceTestCompanyItem = null
    }

    /**
     * 设置textViewProgress位置
     */
    private fun updateTextViewPosition() {
        //获取seekbar的宽度，滑块一头到另一头的距离
        //seekBar.width是包含左右两边的padding值
        val width =
            binding.seekBar.width - binding.seekBar.paddingLeft - binding.seekBar.paddingRight
        //滑块位置
        val pos = binding.seekBar.progress * width.toFloat() / binding.seekBar.max
        //textViewProgress的宽度
        val txvWidth = binding.textViewProgress.width
        //滑块的尺寸
        val thumbWidth = binding.seekBar.thumb.intrinsicWidth

        //设置textViewProgress的位置
        //x是控件左边到父容器左边的距离
        binding.textViewProgress.x = pos - txvWidth / 2 //设置textViewProgress的x值

    }

}
