package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Context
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
import com.prilelor.newenergyandroid.model.ItemDTO
import com.prilelor.newenergyandroid.model.TestCompanyRsp
import com.prilelor.newenergyandroid.model.TestStationSetDevicePlanInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestCompanyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearDividerDecoration

/**
 * Handles the test-company picker dialog, the test-company display,
 * and the assembly of the selectable test items.
 */
class ChargeSelectionActivity2 : BaseActivity<ActivityChargeSelection2Binding>() {

    private var newItemDTOList: MutableList<ItemDTO>? = null

    private lateinit var testCompanyDialog: BottomSheetDialog
    private lateinit var testCompanyAdapter: TestCompanyAdapter
    private var choiceTestCompany: TestCompanyRsp? = null
    private var choiceTest: TestStationSetDevicePlanInfoDTO? = null

    private var choiceTestCompanyItem: ItemDTO? = null


    private fun showTestCompany() {
        // A company can only be picked after a plan exists.
        if (choiceTest == null) {
            showToast("请选择检测方案")
            return
        }

        val activity: Context = this
        val view = View.inflate(activity, R.layout.dialog_choice_test, null)
        // The dialog and adapter are rebuilt on every open, replacing the previous instances.
        testCompanyDialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)

        val txvTitle = view.findViewById<TextView>(R.id.txvTestTitle)
        txvTitle.text = getString(R.string.label_testing_company)

        val txvTestNull = view.findViewById<RoundTextView>(R.id.txvTestNull)
        txvTestNull.text = "不选择检测企业"
        txvTestNull.visible()


        val rvTest = view.findViewById<RecyclerView>(R.id.rvTestList)
        val imvCloseDialog = view.findViewById<RelativeLayout>(R.id.imvCloseDialog)
        val txvTestChoice = view.findViewById<RoundTextView>(R.id.txvTestChoice)

        val color = ContextCompat.getColor(rvTest.context, R.color.colorWhite)
        val dp12 = 12.dp2px
        val dp15 = 15.dp2px
        rvTest.addItemDecoration(LinearDividerDecoration.create(color, dp12, dp15, orientation = RecyclerView.VERTICAL))
        rvTest.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        testCompanyAdapter = TestCompanyAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val testRsp = this.data[position] as TestCompanyRsp
                // Rows without a customerManageId cannot be selected.
                if (testRsp.customerManageId.isNullOrEmpty()) return@setOnItemClickListener
                updateChoiceTest(testRsp)
            }
        }
        rvTest.adapter = testCompanyAdapter

        val res = chargeSelectionViewModel.testCompanyLiveData.value
        val allStations = res?.data?.toMutableList()
        // Only a loaded but empty list shows the empty view. Null data goes to
        // setNewInstance(null).
        if (allStations != null && allStations.isEmpty()) {
            testCompanyAdapter.setEmptyView(com.prilelor.newenergyandroid.R.layout.view_empty_content)
        } else {
            testCompanyAdapter.setNewInstance(allStations?.toMutableList())
        }
        // Re-highlight the earlier choice in the freshly built adapter.
        choiceTestCompany?.let {
            testCompanyAdapter.updateChoiceTest(it)
        }
        imvCloseDialog.setOnSingleClickListener { testCompanyDialog.dismiss() }
        txvTestNull.setOnSingleClickListener { choiceTestCompany = null }
        txvTestChoice.setOnSingleClickListener { goTest(true) }
        testCompanyDialog.setContentView(view)
        testCompanyDialog.show()
    }

    private fun updateTestCompany() {
        // Reset first so an item from a previous company or plan never survives a refresh.
        choiceTestCompanyItem = null
        if (choiceTest != null) {
            if (choiceTestCompany != null) {
                // 检测企业不为空， 显示 检测企业， 价格栏
                newTestCompanyItemList()

                binding?.btnTestCompany?.visible()
                binding?.txvTestCompany?.text = choiceTestCompany?.customerManageName

                // A null or non-positive price leaves the item row untouched and skips item
                // selection.
                if (choiceTest?.deviceTestPrice != null && (choiceTest?.deviceTestPrice ?: 0.0) > 0) {
                    binding?.btnCompanyTestItem?.visible()
                    updateTestCompanyItem()
                }
            } else {
                // 检测企业为空，隐藏 价格栏， 显示 请选择企业
                binding?.btnCompanyTestItem?.gone()
                binding?.txvTestCompany?.text = "请选择企业"

                goTest(false)
            }
        } else {
            // 检测方案也为空，隐藏所有
            choiceTestCompany = null
            binding?.btnTestCompany?.gone()
            binding?.btnCompanyTestItem?.gone()

            goTest(false)
        }
    }

    private fun newTestCompanyItemList() {
        var list: List<ItemDTO>? = choiceTestCompany?.itemDTOList

        if (choiceTestCompany != null && list != null) {
            val selectedConstant = choiceTest?.deviceTestMode
            // Keep items for the plan's test mode that are either unlimited (ifNoLimit == 1) or
            // still have stock. A null surplusNum counts as 0.
            list = list.filter { dto -> dto.smallType == selectedConstant && (dto.ifNoLimit == 1 || (dto.surplusNum ?: 0) > 0) }
        }

        newItemDTOList = mutableListOf()
        // Item types are collected in an order that depends on the battery type
        val sortOrder = when (choiceTest?.batteryType) {
            // Battery type sets which item types are kept and in what order. For example, type 1
            // with items of types 2, 1 and 3 gives them as 1, 3, 2. Types not listed are dropped,
            // and an unknown battery type yields no items.
            1 -> listOf(1, 3, 2)
            2 -> listOf(2, 1)
            3 -> listOf(3, 1)
            else -> listOf()
        }

        list?.let { array ->
            sortOrder.forEach { order ->
                val filteredTypes = array.filter { dto -> dto.itemType == order }
                newItemDTOList?.addAll(filteredTypes)
            }
        }

        if (!newItemDTOList.isNullOrEmpty()) {
            // The first item in battery-type order becomes the default choice. It stays null when
            // nothing passes the filters.
            choiceTestCompanyItem = newItemDTOList!![0]
        }
    }

}
