/*
 * Shows the orders whose reduction succeeded for one plate number. The plate comes from the
 * launching intent. onCreate builds the list and asks ReductionPlateViewModel for those orders.
 * The observer set in dataObserver fills the adapter and reveals the divider, label and list. The
 * back button closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReductionCheckBinding
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp
import com.prilelor.newenergyandroid.ui.adapter.OldReductionOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ReductionPlateViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class ReductionCheckActivity : BaseActivity<ActivityReductionCheckBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_reduction_check
    override fun getToolbarTitleId() = R.string.title_reduction_plate
    private lateinit var reductionOrderAdapter: OldReductionOrderAdapter
    private var plateNumber: String? = null

    @BindViewModel
    lateinit var reductionPlateViewModel: ReductionPlateViewModel

    override fun initBefore() {
        super.initBefore()
        // plateNumber is set only when the intent carries this extra. Without it, plateNumber
        // stays null and onCreate sends no request.
        if (intent.hasExtra("BUNDLE_ORDER_PLATE_NUMBER")) {
            plateNumber = intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(findViewById(R.id.llRootView))
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ReductionCheckActivity)
            // The adapter has to be assigned before the observer receives data, since reading the
            // lateinit field earlier throws.
            reductionOrderAdapter = OldReductionOrderAdapter()
            // Each row gets 16dp left and right margins and 6dp top and bottom margins in the
            // vertical list.
            addItemDecoration(
                LinearMarginDecoration(
                    16.dp2px,
                    6.dp2px,
                    16.dp2px,
                    6.dp2px,
                    RecyclerView.VERTICAL
                )
            )
            adapter = reductionOrderAdapter
        }
        //按车牌查询减免成功的订单
        plateNumber?.let {
            reductionPlateViewModel.initiativeSuccessOrderList(it)
        }
    }


    var list: List<InitiativeOrderRsp>? = null
    override fun dataObserver() {
        super.dataObserver()
        reductionPlateViewModel.initiativeSuccessOrderListLiveData.observe(this) {
            // The success state is shown whatever the result, so a failed response also ends the
            // loading view.
            showLoadSirSuccess()
            if (it?.success == true) {
                val list = it.data?.toMutableList()
                reductionOrderAdapter.setNewInstance(list)
                list?.apply {
                    // An empty result only leaves these views as they are; nothing here hides them
                    // again.
                    if (this.size > 0) {
                        binding.line.visible()
                        binding.txv24.visible()
                        binding.rvList.visible()
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setOnClickListener {
            // Clicks stay off for 1500 ms after finish(), so repeated taps during the closing are
            // ignored.
            it.isClickable = false
            finish()
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
    }

}
