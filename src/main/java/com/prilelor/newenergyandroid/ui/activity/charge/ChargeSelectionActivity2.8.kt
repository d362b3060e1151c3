package com.prilelor.newenergyandroid.ui.activity.charge

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargeSelection2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyItemAdapter
import com.prilelor.newenergyandroid.ui.adapter.TestPkgAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AutoSettlementDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearDividerDecoration
import java.math.BigDecimal

class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    private lateinit var dialog: AutoSettlementDialog
    private var couponNum: Int? = null
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null
    private lateinit var testPkgAdapter: TestPkgAdapter
    private var currentCoupon: CouponItem? = null

    private lateinit var testSheetDialog: BottomSheetDialog
    private lateinit var testCompanyItemDialog: BottomSheetDialog

    private var choiceTestCompanyItem: ItemDTO? = null
    private var choiceTestCompany: TestCompanyRsp? = null
    private lateinit var testCompanyItemAdapter: TestCompanyItemAdapter
    private var newItemDTOList: List<ItemDTO>? = null

    private lateinit var customScene: String

    private fun showTestCompanyItem() {
        if (choiceTestCompany == null) {
            showToast("请选择检测企业")
            return
        }

        // Keeps only items for the chosen test's mode that are unlimited (ifNoLimit == 1) or still
        // have uses left; a null surplusNum counts as 0.
        val list = choiceTestCompany?.itemDTOList?.filter {
            (it.smallType == choiceTest?.deviceTestMode) && (it.ifNoLimit == 1 || (it.surplusNum ?: 0) > 0)
        }

        val newItemDTOList = mutableListOf<ItemDTO>()
        // The field is set before the list is filled so updateTestCompanyItem sees the same list.
        // It stays empty when batteryType is not 1, 2 or 3.
        this.newItemDTOList = newItemDTOList
        // The item types offered and their order depend on the battery type of the chosen test
        when (choiceTest?.batteryType) {
            // Battery type 1 lists item types in the order 1, 3, 2.
            1 -> {
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 3 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 2 }?.let { newItemDTOList.addAll(it) }
            }
            // Battery type 2 lists types 2 then 1, and type 3 items are never offered.
            2 -> {
                list?.filter { it.itemType == 2 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
            }
            // Battery type 3 lists types 3 then 1, and type 2 items are never offered.
            3 -> {
                list?.filter { it.itemType == 3 }?.let { newItemDTOList.addAll(it) }
                list?.filter { it.itemType == 1 }?.let { newItemDTOList.addAll(it) }
            }
        }
        // Nothing to offer, so a notice is shown instead of the sheet.
        if (newItemDTOList.isEmpty()) {

            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                SpannableString(getString(R.string.dialog_message_custom_scene_company_item)),
                "知道了"
            )

        } else {
            // A new sheet and adapter are built on every call, replacing the lateinit fields.
            testCompanyItemDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val conventContentView =
                View.inflate(this, R.layout.dialog_choice_test, null)
            conventContentView.findViewById<TextView>(R.id.txvTestTitle).text =
                getString(R.string.label_testing_company_item)
            conventContentView.findViewById<TextView>(R.id.txvTestCompany).apply {
                visible()
                text = choiceTestCompany?.customerManageName
            }
            val nullRTV = conventContentView.findViewById<RoundTextView>(R.id.txvTestNull).apply {
                visible()
                text = "不选择权益"
            }
            val rvList = conventContentView.findViewById<RecyclerView>(R.id.rvTestList)
            val confirmRTV = conventContentView.findViewById<RoundTextView>(R.id.txvTestChoice)

            rvList.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(
                        rvList.context,
                        R.color.colorWhite
                    ), 12.dp2px, 15.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            testCompanyItemAdapter = TestCompanyItemAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val dto = testCompanyItemAdapter.data[position]
                    testCompanyItemAdapter.updateChoiceTest(dto)
                }
            }
            rvList.adapter = testCompanyItemAdapter

            testCompanyItemAdapter.setNewInstance(newItemDTOList)
            // Highlights the earlier choice again after the new list is loaded.
            choiceTestCompanyItem?.let { testCompanyItemAdapter.updateChoiceTest(it) }

            conventContentView.findViewById<RelativeLayout>(R.id.imvCloseDialog)
                .setOnSingleClickListener {
                    testCompanyItemDialog.dismiss()
                }
            nullRTV.setOnSingleClickListener {
                testCompanyItemDialog.dismiss()
            }
            confirmRTV.setOnSingleClickListener {
                testCompanyItemDialog.dismiss()
            }
            testCompanyItemDialog.setContentView(conventContentView)
            testCompanyItemDialog.show()
        }
    }

    private fun updateTestCompanyItem() {
        choiceTestCompanyItem?.let { choiceTestCompanyItem ->
            val testName = when (choiceTestCompanyItem.smallType) {
                1 -> "普通检测"
                2 -> "深度检测"
                3 -> "普通专业检测"
                else -> "--"
            }
            val type = choiceTestCompanyItem.itemType
            val typeName = when (type) {
                2 -> "大电池"
                3 -> "小电池"
                else -> ""
            }
            // Only types 2 and 3 get a battery-size suffix, e.g. "深度检测(大电池)".
            binding.txvCompanyTestItem.text = if (type == 2 || type == 3) {
                "$testName($typeName)"
            } else {
                testName
            }
            binding.btnCoupons.gone()
        } ?: run {
            // The label tells apart "items exist but none chosen" from "none available".
            binding.txvCompanyTestItem.text =
                if (newItemDTOList?.isNotEmpty() == true) "不使用权益" else "暂无可用权益"
            goTest(false)
        }
        updateNeedPrice()
    }

    private fun needTestConfirm(needRefresh: Boolean = true) {
        // With a coupon the price is test price minus coupon useAmount, e.g. 30 - 10 = 20. A
        // missing amount counts as 0. Going through toString keeps decimal values exact.
        val price = currentCoupon?.let {
            testPkgAdapter.choiceTest?.deviceTestPrice?.let { testPrice ->
                BigDecimal(testPrice.toString()).subtract(
                    currentCoupon?.useAmount?.let { amount -> BigDecimal(amount.toString()) } ?: BigDecimal(0)
                )
            } ?: BigDecimal(0)
        } ?: kotlin.run {
            // No test price counts as 0, so the confirmation dialog is skipped.
            testPkgAdapter.choiceTest?.deviceTestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal(0)
        }
        // compareTo treats 0 and 0.00 as equal, where equals would not. A coupon larger than the
        // price gives a negative value, which also skips confirmation.
        if (customScene.isNotEmpty() || price.compareTo(BigDecimal(0)) <= 0) {
            if (needRefresh) {
                goTest()
            }
        } else {
            DialogFragmentHelper.showTestConfirmDialog(supportFragmentManager, testPkgAdapter.choiceTest, couponNum, currentCoupon,
                object : IDialogResultListener<String> {
                    // The first listener cancels and closes the test sheet. The second continues
                    // with goTest(false).
                    override fun onDataResult(result: String) {
                        cancelTest()
                        testSheetDialog.dismiss()
                    }
                },
                object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        goTest(false)
                    }
                })
        }
        if (needRefresh) {
            if (customScene.isNotEmpty()) {
                // Keeps an already chosen company. Otherwise it defaults to the first loaded one,
                // and stays null when none are loaded.
                choiceTestCompany = choiceTestCompany
                    ?: if ((chargeSelectionViewModel.testCompanyLiveData.value?.data as? MutableList<*>)?.isNotEmpty() == true) {
                        chargeSelectionViewModel.testCompanyLiveData.value?.data?.get(0) as TestCompanyRsp?
                    } else null
                updateTestCompany()
            }
        }
    }
}
