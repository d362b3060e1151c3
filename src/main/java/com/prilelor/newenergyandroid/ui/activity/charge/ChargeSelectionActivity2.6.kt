package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.XinDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ChargeSelectionViewModel
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {
    
    @BindViewModel
    lateinit var chargeSelectionViewModel: ChargeSelectionViewModel
    
    private lateinit var customScene : String
    private var choiceCar : MyCar? = null
    private var choiceTest : TestStationSetDevicePlanInfoDTO? = null
    private lateinit var testPkgAdapter : TestPkgAdapter
    private lateinit var testSheetDialog : BottomSheetDialog
    private var xinDialog : XinDialog? = null
    private var payActionType = 1

    // 更新车辆信息
    private fun updateChoiceCar() {
        xinDialog?.updateCar(choiceCar)
        // A car takes precedence. The red prompt appears only when a test is chosen without a car,
        // and in that branch the discharge label is left unchanged.
        if (choiceCar != null) {
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.txvDischargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_black_2))
            // With a brand, all three labels use the brand-and-plate format. Without one, they
            // show the plate alone.
            if (!choiceCar?.brand.isNullOrEmpty()) {
                binding.txvChargeCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )

                binding.txvDischargeCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )

                binding.txvTestCarNo.fromHtml(
                    getString(
                        R.string.label_charge_car,
                        choiceCar?.brand,
                        choiceCar?.plateNumber
                    )
                )
            } else {
                binding.txvChargeCarNo.text = choiceCar?.plateNumber
                binding.txvDischargeCarNo.text = choiceCar?.plateNumber
                binding.txvTestCarNo.text = choiceCar?.plateNumber
            }
        } else if (choiceTest != null) {
            binding.txvChargeCarNo.text = "电池检测时请选择车辆"
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_red_6))
            binding.txvTestCarNo.text = "电池检测时请选择车辆"
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_red_6))
        } else {
            binding.txvChargeCarNo.text = getString(R.string.label_un_selected_car)
            binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_gray_1))
            binding.txvDischargeCarNo.text = getString(R.string.hint_charge_car)
            binding.txvDischargeCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_gray_1))
            binding.txvTestCarNo.text = "请选择检测车辆"
            binding.txvTestCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_gray_1))
        }
    }
    
   //  选择电池检测套餐
    private fun showChoiceTest() {
        // With payActionType 2 the sheet never opens. The switch is turned back off and an info
        // dialog is shown instead.
        if (payActionType == 2) {
            binding.switchTest.isChecked = false
            DialogFragmentHelper.showCommonDialog(supportFragmentManager,null, SpannableString(getString(R.string.dialog_message_later)),getString(R.string.i_know), null,null,null,null,null,null,null,true,null,null)
            return
        }
        val contentView = View.inflate(this, R.layout.dialog_choice_test, null)
        // A new sheet and adapter are built on every call, replacing the earlier instances held in
        // these fields.
        testSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val rvTestList = contentView.findViewById<RecyclerView>(R.id.rvTestList)
        val txvTestChoice = contentView.findViewById<RoundTextView>(R.id.txvTestChoice)
        rvTestList.addItemDecoration(
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(
                    rvTestList.context,
                    R.color.colorWhite
                ),
                size = 12.dp2px,
                leftMargin = 15.dp2px,
                orientation = LinearLayoutManager.VERTICAL
            )
        )
        rvTestList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        testPkgAdapter = TestPkgAdapter()
        testPkgAdapter.addChildClickViewIds(R.id.llLayout)
        testPkgAdapter.setOnItemChildClickListener { _, v, position ->
            val testPlan = testPkgAdapter.data[position]
            if (testPlan.planId.isNullOrEmpty()) {
                return@setOnItemChildClickListener
            }
            when (v.id) {
                R.id.llLayout -> {
                    testPkgAdapter.updateChoiceTest(testPlan)
                    // The coupon request is sent only if the adapter still holds a selection after
                    // updateChoiceTest. A missing price becomes 0.0 and a missing stationId
                    // becomes "".
                    if (testPkgAdapter.choiceTest != null) {
                        showKProgressHUDDialog(getString(R.string.label_loading_request))
                        chargeSelectionViewModel.chooseCoupon(
                            testPlan.deviceTestPrice?.toDouble() ?: 0.0,
                            chargeSelectionViewModel!!.chargeSelectLiveData.value?.stationId ?: ""
                        )
                    }
                }
            }
        }
        rvTestList.adapter = testPkgAdapter
        val testPackageList = chargeSelectionViewModel!!.chargeSelectLiveData.value?.testPlanList?.toMutableList()
        if (!testPackageList.isNullOrEmpty()) {
            // Adds an extra row with an empty planId, so clicks on it are ignored by the planId
            // check in the click handler. It is added only when real plans exist.
            testPackageList.add(
                TestStationSetDevicePlanInfoDTO(
                    "",
                    "",
                    1,
                    "",
                    "",
                    "",
                    "",
                    "",
                    0.0
                )
            )
            testPkgAdapter.setNewInstance(testPackageList.toMutableList())
            testPkgAdapter.setTestNode(chargeSelectionViewModel!!.chargeSelectLiveData.value?.testNote)
        } else {
            // A null or empty plan list shows the empty view, and no extra row is added.
            testPkgAdapter.setEmptyView(R.layout.view_empty_content)
        }
        // A test picked earlier is restored, so reopening the sheet never auto-selects over it.
        if (choiceTest != null) {
            testPkgAdapter.updateChoiceTest(choiceTest)
        } else {
            // After the extra row is added, a size of 2 means exactly one real plan. That plan is
            // selected and its coupon is requested without user action.
            if (!testPackageList.isNullOrEmpty() && testPackageList.size == 2) {
                testPkgAdapter.updateChoiceTest(testPackageList[0])
                showKProgressHUDDialog(getString(R.string.label_loading_request))
                chargeSelectionViewModel.chooseCoupon(
                    testPackageList[0].deviceTestPrice ?: 0.0,
                    chargeSelectionViewModel!!.chargeSelectLiveData.value?.stationId ?: ""
                )
            }
        }
        val imvCloseDialog = contentView.findViewById<RelativeLayout>(R.id.imvCloseDialog)
        imvCloseDialog.setOnSingleClickListener {
            testSheetDialog.cancel()
        }
        if (customScene.isNotEmpty()) {
            imvCloseDialog.gone()
        }
        txvTestChoice.setOnSingleClickListener {
            // A click that arrives after the sheet is no longer showing is dropped, so cancel() is
            // not called twice.
            if (!testSheetDialog.isShowing) {
                return@setOnSingleClickListener
            }
            testSheetDialog.cancel()
        }

        // Bottom Sheet Dialog 关闭监听
        testSheetDialog.setOnDismissListener {
            // A chosen test with no car keeps the red prompt on the charge label after the sheet
            // closes.
            if (choiceTest != null && choiceCar == null) {
                binding.txvChargeCarNo.text = "电池检测时请选择车辆"
                binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(this,R.color.text_red_6))
            }
            // Closing with no test chosen switches the test option off and hides its section, but
            // only outside a custom scene.
            if (choiceTest == null && customScene.isEmpty()) {
                binding.switchTest.isChecked = false
                binding.llChargeTest.gone()
            }
        }
        testSheetDialog.setContentView(contentView)
        if (customScene.isNotEmpty()) {
            testSheetDialog.setCancelable(false)
        }
        testSheetDialog.show()
    }
    
}
