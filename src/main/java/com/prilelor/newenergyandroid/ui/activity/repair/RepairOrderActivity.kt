/*
 * Shows the user's repair orders in a list and returns the one they pick to the calling screen.
 * onCreate builds the list and adapter, then asks the view model for the orders. The observer in
 * dataObserver fills the adapter and preselects the first order. The submit button reads the
 * adapter's choiceOrder and hands it back under the extra key "BUNDLE_REPAIR_ORDER" with
 * RESULT_OK.
 */
package com.prilelor.newenergyandroid.ui.activity.repair

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRepairOrderBinding
import com.prilelor.newenergyandroid.ui.adapter.RepairOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.EquipFailureViewModel
import com.prilelor.newenergyandroid.widget.RepairOrderLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class RepairOrderActivity : BaseActivity<ActivityRepairOrderBinding>() {

    @BindViewModel
    lateinit var equipFailureViewModel: EquipFailureViewModel
    private lateinit var repairOrderAdapter: RepairOrderAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_repair_order
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_choice_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvRepairOrder.apply {
            addItemDecoration(
                LinearMarginDecoration.create(
                    10.dp2px,
                    LinearLayoutManager.VERTICAL,
                )
            )
            layoutManager = LinearLayoutManager(context)
            // The adapter is assigned here, before the request below, because the observer writes
            // the loaded orders into it.
            repairOrderAdapter = RepairOrderAdapter()
            repairOrderAdapter.addChildClickViewIds(R.id.imvOrderChoice)
            // Only taps on the imvOrderChoice view reach this listener. The position indexes the
            // adapter's current data list.
            repairOrderAdapter.setOnItemChildClickListener { _, _, position ->
                val order = repairOrderAdapter.data[position]
                repairOrderAdapter.updateChoiceOrderCode(order)
            }
            // All orders arrive in one response, so there is nothing more to load
            repairOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            }
            repairOrderAdapter.loadMoreModule.loadMoreView = RepairOrderLoadMoreView()
            adapter = repairOrderAdapter
        }
        // The result comes back through repairOrderData, which dataObserver handles.
        equipFailureViewModel.repairOrder()
    }

    override fun initListener() {
        super.initListener()
        binding.txvRepairOrderSubmit.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clicks are blocked for 1500 ms so a quick double tap can't submit twice. The
                    // delayed re-enable runs on both paths.
                    this@apply.isClickable = false
                    val choiceOrder = repairOrderAdapter.choiceOrder
                    // choiceOrder is null when no order is selected, so the user gets a toast and
                    // the screen stays open.
                    if (choiceOrder == null) {
                        showToast("请选择订单")
                    } else {
                        setResult(
                            Activity.RESULT_OK, Intent().putExtra("BUNDLE_REPAIR_ORDER", choiceOrder)
                        )
                        finish()
                    }
                    postDelayed({ this@apply.isClickable = true }, 1500L)
                }
            })
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        equipFailureViewModel.repairOrderData.observe(this) {
            // A failed result changes nothing: the list and the bottom bar stay as they were.
            if (it.isSuccess()) {
                val data = it.data
                if (data.isNullOrEmpty().not()) {
                    repairOrderAdapter.setNewInstance(data?.toMutableList())
                    repairOrderAdapter.loadMoreModule.loadMoreEnd()
                    // The first order is preselected, so submitting right away returns it. data is
                    // known to be non-empty here.
                    repairOrderAdapter.updateChoiceOrderCode(data!![0])
                    binding.llBottomLayout.visibility = View.VISIBLE
                } else {
                    // This path covers both a null and an empty list. The empty view explains that
                    // there are no orders, and hiding the bottom layout hides the submit bar with
                    // it.
                    repairOrderAdapter.setNewInstance(data?.toMutableList())
                    repairOrderAdapter.setEmptyView(
                        LayoutInflater.from(this).inflate(R.layout.view_empty_content, null).apply {
                            findViewById<TextView>(R.id.txvEmptyTitle).text = "近三天没有订单哦~"
                        }
                    )
                    binding.llBottomLayout.visibility = View.GONE
                }
            }
        }
    }

}
