/*
 * Shows a list of orders passed in as JSON in the intent, for the plate number also passed in, and
 * sends a park-record request for whichever order the user taps. Orders with status "1" need a
 * confirmation dialog before the request is sent; other statuses send it at once. Pull-to-refresh
 * reloads the list from the view model by plate number. When the park-record result arrives, this
 * screen posts a bus event and opens ReductionResultActivity with the status, message and phone.
 * The phone is the one remembered from the tapped order in stationPhone, so it links the click to
 * the later result.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityReductionOrderListBinding
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp
import com.prilelor.newenergyandroid.ui.adapter.ReductionOrderAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ReductionPlateViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReductionOrderListActivity : BaseActivity<ActivityReductionOrderListBinding>() {

    @BindViewModel
    lateinit var reductionPlateViewModel: ReductionPlateViewModel

    private lateinit var reductionOrderAdapter: ReductionOrderAdapter

    /**
     * Stays null when the extra is absent; refresh then sends no request and addParkRecord
     * receives null.
     */
    private var plateNumber: String? = null

    /**
     * Set at click time and read only when the addParkRecord result arrives, so the result screen
     * gets the phone of the most recently tapped order.
     */
    private var stationPhone: String? = null

    /**
     * Remains null when no list extra was passed, which leaves the adapter empty until a refresh
     * succeeds.
     */
    var list: List<InitiativeOrderRsp>? = null

    override fun getLayoutId(): Int
        = R.layout.activity_reduction_order_list

    override fun getToolbarTitleId(): Int
        = R.string.title_reduction_order

    override fun initBefore() {
        super.initBefore()
        if (intent.hasExtra("BUNDLE_ORDER_PLATE_NUMBER")) {
            plateNumber = intent.getStringExtra("BUNDLE_ORDER_PLATE_NUMBER")
        }
        if (intent.hasExtra("BUNDLE_ORDER_LIST")) {
            val orderListJson: String? = intent.getStringExtra("BUNDLE_ORDER_LIST")
            // The TypeToken keeps the List element type that erasure would drop; Gson returns null
            // for a null JSON string.
            list = Gson().fromJson(
                orderListJson,
                object : TypeToken<List<InitiativeOrderRsp?>?>() {}.type
            )
        }
    }

    override fun initView() {
        super.initView()
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(this@ReductionOrderListActivity)
            reductionOrderAdapter = ReductionOrderAdapter().apply {
                // Margins are given in dp and converted to pixels, so spacing keeps the same
                // physical size across screen densities.
                addItemDecoration(
                    LinearMarginDecoration(
                        getDp2px(8),
                        getDp2px(6), getDp2px(6), getDp2px(6),
                        RecyclerView.VERTICAL
                    )
                )
            }
            reductionOrderAdapter.setOnItemClickListener { adapter, view, position ->
                if (FastClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                // Indexes the adapter's current data, which a refresh may have replaced since
                // initView.
                val item = reductionOrderAdapter.data[position]
                stationPhone = item.stationPhone
                if (item.status == "1") {
                    //状态为1时先弹窗确认
                    DialogFragmentHelper.showCommonDialog(
                        supportFragmentManager,
                        getString(R.string.dialog_title_warm_tips),
                        customView = LayoutInflater.from(CustomApplication.inst)
                            .inflate(R.layout.block_reduction_text, null),
                        negativeBtn = getString(R.string.label_go_back),
                        positiveBtn = getString(R.string.label_confirm_reduction),
                        onDataResult = object : IDialogResultListener<String> {
                            override fun onDataResult(result: String) {
                                // The progress dialog opened here is closed only in the
                                // addParkRecordLiveData observer.
                                showKProgressHUDDialog("")
                                reductionPlateViewModel.addParkRecord(
                                    item.mainOrderCode,
                                    plateNumber
                                )
                            }
                        }
                    )
                } else {
                    showKProgressHUDDialog("")
                    reductionPlateViewModel.addParkRecord(
                        item.mainOrderCode,
                        plateNumber
                    )
                }
            }
            adapter = reductionOrderAdapter
        }
        // Copied to a mutable list for the adapter; a null list is passed through as null.
        reductionOrderAdapter.setNewInstance(list?.toMutableList())
    }

    override fun initListener() {
        super.initListener()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Without a plate number no request is sent and the spinner is stopped.
            if (plateNumber == null) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            plateNumber?.let {
                binding.swipeRefreshLayout.isRefreshing = true
                reductionPlateViewModel.initiativeOrderList(it)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        reductionPlateViewModel.initiativeOrderListLiveData.observe(this) {
            // Runs on every emission, failed ones included, so the load state never stays stuck.
            showLoadSirSuccess()
            // On a null or unsuccessful response the rows already shown are kept.
            if (it != null && it.success) {
                reductionOrderAdapter.setNewInstance(it.data?.toMutableList())
            }
            //停止刷新
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        reductionPlateViewModel.addParkRecordLiveData.observe(this) {
            // Dismissed before the success check, so a failed request also closes the progress
            // dialog.
            dismissKProgressHUDDialog()
            if (it != null && it.success) {
                // Tells any subscriber to this key that a record was added, independent of the
                // result status.
                LiveEventBus.get("EVENT_REDUCTION_SUCCESS", Boolean::class.java).post(true)
                val intent: Intent = Intent(
                    this@ReductionOrderListActivity,
                    ReductionResultActivity::class.java
                )
                // These extras are null when the response has no data; the result screen then
                // treats the status as not "10000".
                intent.putExtra("BUNDLE_RESULT_TYPE", it.data?.resultStatus)
                intent.putExtra("BUNDLE_MSG", it.data?.resultMsg)
                intent.putExtra("BUNDLE_PHONE", stationPhone)
                startActivity(intent)
                // For any other status this screen stays on the back stack, so going back returns
                // to the same list to choose again.
                if (it.data?.resultStatus == "10000") {
                    finish()
                }
            }
        }
    }
}
