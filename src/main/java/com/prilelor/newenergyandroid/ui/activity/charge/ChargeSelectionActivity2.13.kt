package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.DualChargeGun
import com.prilelor.newenergyandroid.model.GunSupportType
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.utils.MMKVHelper

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    private var amount = 0.00
    private lateinit var pileCode: String
    lateinit var gunCode: String
    lateinit var customScene: String

    var isDischarge: Boolean = false


    var mainOrderCode = ""
    private var currentCoupon: CouponItem? = null

    /**
     * Shows the time-billing notice before payment, at most three times in all.
     */
    private fun showTimeBilling() {
        var superTime = MMKVHelper.getSuperTime()
        // Reads a show counter from MMKVHelper. Counts 0, 1 and 2 show the dialog and save 1, 2
        // and 3. From 3 on, the dialog is skipped and the cashier opens directly.
        if (superTime > 2) {
            goCashier()
        } else {
            // The counter goes up before the dialog appears, so every showing counts whichever
            // button is then pressed.
            MMKVHelper.saveSuperTime(++superTime)
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        getString(
                            R.string.dialog_message_time_bill
                        ), Html.FROM_HTML_MODE_LEGACY
                    ) else Html.fromHtml(getString(R.string.dialog_message_time_bill))
                ),
                confirmLabel = "前往支付",
                cancelLabel = "放弃充电", onCallback = object : IDialogResultListener<String> {
                    // The cashier opens from the dialog only through this result callback.
                    override fun onDataResult(result: String) {
                        goCashier()
                    }
                }
            )
        }

    }


    /**
     * Hands every current selection to CashierActivity. Nullable view-model fields go in as null
     * extras when the live data has no value yet.
     */
    private fun goCashier() {
        var intent = Intent(this, CashierActivity::class.java)
        intent.putExtra("BUNDLE_PRICE_FLAG", xinChoice)
        intent.putExtra(
            "BUNDLE_PRICE_NAME",
            chargeSelectionViewModel.chargeSelectLiveData.value?.insurancePriceDTO?.insurancePrice
        )
        // Action type is "17" only for scene "1003". Any other scene, including an empty one,
        // gives "0". customScene must be initialised before this runs.
        intent.putExtra(
            "BUNDLE_ACTION_TYPE",
            if (customScene.isNullOrEmpty()) "0" else {
                if (customScene == "1003") {
                    "17"
                } else {
                    "0"
                }
            }
        )
        intent.putExtra("BUNDLE_PILE_CODE", pileCode)
        intent.putExtra("BUNDLE_GUN_CODE", gunCode)
        // Gson writes the text "null" when no test plan, coupon or car is chosen, so the cashier
        // receives that string rather than a missing extra.
        intent.putExtra("BUNDLE_TEST_PLAN", Gson().toJson(choiceTest))
        intent.putExtra("BUNDLE_CHARGING_AMOUNT", amount)
        intent.putExtra("BUNDLE_CHOOSE_COUPON", Gson().toJson(currentCoupon))
        intent.putExtra("BUNDLE_ORDER_CODE", mainOrderCode)
        intent.putExtra("BUNDLE_MY_CAR", Gson().toJson(choiceCar))
        intent.putExtra("BUNDLE_STATION_ID", chargeSelectionViewModel.chargeSelectLiveData.value?.stationId)
        intent.putExtra("BUNDLE_TEST_TYPE", chargeSelectionViewModel.chargeSelectLiveData.value?.deviceTestType)
        // When the auto-settlement row is hidden, true is sent whatever the switch shows.
        intent.putExtra(
            "BUNDLE_AUTO",
            if (binding.llAutoSettlement.isVisible) binding.switchAutoSettlement.isChecked else true
        )
        intent.putExtra("BUNDLE_DEVICE_TO_TYPE", chargeSelectionViewModel.chargeSelectLiveData.value?.deviceBelong)
        intent.putExtra("BUNDLE_ORDER_TYPE", isDischarge)
        intent.putExtra("BUNDLE_GUN_SUPPORT_TYPE", gunSupportType?.type)
        intent.putExtra("BUNDLE_CUSTOM_SCENE", customScene)

        startActivity(intent)
    }


    private var choiceCar: MyCar? = null//选中的车辆

    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null //选中的测试计划

    private val gunList: ArrayList<String> = arrayListOf()
    var dualChargeGunList: List<DualChargeGun>? = null
    var gunSelected: DualChargeGun? = null
    var gunSupportType: GunSupportType? = null
    var xinChoice:Boolean=false


    /**
     * gunList is rebuilt on every call so picker index options1 matches the same position in
     * dualChargeGunList. A null list gives an empty picker.
     */
    fun selectGun() {
        gunList.clear()
        dualChargeGunList?.toMutableList()?.forEach {
            gunList.add("${it.deviceName}-${it.gunName}")
        }
        OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                gunSelected = dualChargeGunList?.toMutableList()?.get(options1)
                binding.selectGun.text = "${gunSelected?.deviceName}-${gunSelected?.gunName}"
                // Testing is offered only for a gun on the device matching pileCode. Picking any
                // other device hides the test menu and cancels a chosen test.
                if (gunSelected?.deviceCode != pileCode) {
                    binding.llTestMenu.gone()
                    binding.switchTest.isChecked = false
                    cancelTest()
                } else {
                    // The test menu comes back only when the loaded data has test plans.
                    if (!chargeSelectionViewModel.chargeSelectLiveData.value?.testPlanList.isNullOrEmpty()) {
                        binding.llTestMenu.visible()
                        binding.imvTest.visible()
                    }
                }

            }).setContentTextSize(16).setLineSpacingMultiplier(2.5F)
            .setCancelColor(ContextCompat.getColor(this, R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white))
            .build<Any>().apply {
                val rvTopbar = findViewById(R.id.rv_topbar) as RelativeLayout
                rvTopbar.setBackgroundResource(R.drawable.picker_title_corner)
                setPicker(gunList.toMutableList())
                show()
            }
    }

    /**
     * Switches the screen to test mode: price, payment, dual-gun and auto-settlement rows are
     * hidden and the test button replaces the charge button.
     */
    private fun zTestUI() {
        binding.txvYF.gone()
        binding.btnToCharge.text = "启动检测"
        binding.llPriceDetail.gone()
        binding.llDischargePriceDetail.gone()
        binding.llChargePay.gone()
        binding.llDoubleGun.gone()
        binding.llAutoSettlement.gone()
        binding.btnChargeCar.gone()
        binding.btnTestCar.visible()
        binding.rlTestAmount.gone()
        binding.txvTestLab.gone()
        binding.txvTestLab1.visible()
        binding.txvTestLab2.visible()
        binding.txvTestLab2.fromHtml(getString(R.string.label_z_test_lab))
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_charge_selection2
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_starting_charge

    }
}
