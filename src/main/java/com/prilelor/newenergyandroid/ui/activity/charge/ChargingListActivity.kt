/*
 * Shows the user's ongoing charging orders in a list that the view model refreshes in a loop,
 * started in onCreate and stopped in onDestroy. Each successful result replaces the adapter's
 * data. For each distinct style combination in the data, the cached faceplate image is checked,
 * and a download is requested when it is missing. Any finished download redraws the whole list.
 * Tapping a row opens a different screen depending on business type, account status, order status
 * and charge status, checked in that order.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityChargingListBinding
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.ui.adapter.ChargingListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingListViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.navigateChargingActivity
import com.prilelor.newenergyandroid.utils.navigateCompleteBillingActivity
import com.prilelor.newenergyandroid.utils.navigateMyOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateOccupyDetailActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentGoActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSettlementActivity
import com.prilelor.newenergyandroid.utils.navigatePaymentSuccessfulActivity
import com.prilelor.newenergyandroid.utils.navigateStartActivity
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.io.File

class ChargingListActivity : BaseActivity<ActivityChargingListBinding>(),
    OnItemClickListener {

    private lateinit var chargingListAdapter: ChargingListAdapter

    @BindViewModel
    lateinit var chargingListViewModel: ChargingListViewModel

    @BindViewModel
    lateinit var deviceImageUrlViewModel:DeviceImageUrlViewModel
    override fun initLoadSirView(): RecyclerView {
        return binding.rvChargingList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = binding.rvChargingList
        recyclerView.addItemDecoration(
            LinearMarginDecoration(
                10.dp2px, 10.dp2px, 10.dp2px, 10.dp2px, RecyclerView.VERTICAL
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        chargingListAdapter = ChargingListAdapter()
        chargingListAdapter.apply {
            setOnItemClickListener(this@ChargingListActivity)
        }
        recyclerView.adapter = chargingListAdapter
        // Setting the limit for view type 0 to zero keeps no detached rows of that type for reuse,
        // so each one is bound on a freshly created view.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
        // The loading state is shown before polling starts, so the first result replaces it with
        // success or error.
        showLoadSirLoading()
        chargingListViewModel.loopGetChargingList()
    }

    override fun onResume() {
        chargingListViewModel.myCarList()
        super.onResume()
    }

    override fun onDestroy() {
        // This stops the polling loop started in onCreate.
        chargingListViewModel.cancleGetChargingList()
        super.onDestroy()
    }

    /**
     * The file looked for is urlCache/styleType/styleColor/replaceLast(styleUrl)/faceplate.png. A
     * null order or an empty styleUrl does nothing. If faceplate.png is absent, the children of
     * that folder are deleted and a download is requested with the order's pile code, order code
     * and style fields. If the file exists, nothing happens, even if other files in the folder are
     * incomplete.
     */
    private fun getStyle(pileDetail: ChargingOrder?) {
        if (pileDetail != null) {
            if (!pileDetail.styleUrl.isNullOrEmpty()) {
                val url: String = StyleUtils.replaceLast(pileDetail.styleUrl)
                val path =
                    FileUtil.getUrlCachePath(
                        CustomApplication.inst
                    ) + File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
                val bool: Boolean =
                    File(
                        path + File.separator + url,
                        "faceplate.png"
                    ).exists()
                if (!bool) {
                    File(path + File.separator + url).apply {
                        FileUtil.recursionDeleteChildFile(this)
                    }
                    deviceImageUrlViewModel.downloadFile(
                        PileStyle(
                            pileDetail.pileCode, pileDetail.mainOrderCode,
                            pileDetail.styleUrl, pileDetail.styleType, pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    )
                }
            }
        }
    }

    /**
     * 列表数据提取
     */
    private fun getStyleList(data: List<ChargingOrder>) {
        val list = mutableListOf<ChargingOrder>()
        list.addAll(data)
        // distinctBy keeps the first order of each type, colour, URL and size combination, so
        // orders sharing a style trigger only one check. styleSize is part of the key but not of
        // the path, so styles that differ only in size check the same folder.
        val mutableList: MutableList<ChargingOrder> =
            list.distinctBy {
                listOf(it.styleType, it.styleColor, it.styleUrl, it.styleSize)
            }.toMutableList()
        mutableList.apply {
            for (item in this) {
                getStyle(item)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Any emitted value redraws every row, so newly downloaded faceplates appear without
        // waiting for the next poll.
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            chargingListAdapter.notifyDataSetChanged()
        }

        chargingListViewModel.chargingListLiveData.observe(this) {
            if (it.isSuccess()) {
                showLoadSirSuccess()
                // This condition is also true when data is null, so a null list takes this branch
                // rather than the empty-view branch.
                if (it.data?.isEmpty() != true) {
                    chargingListAdapter.setNewInstance(it.data?.toMutableList())
                    // The adapter's data is passed here, which is the copy just set.
                    getStyleList(chargingListAdapter.data)
                } else {
                    // The empty list is still set so that rows from an earlier poll are cleared
                    // before the empty layout is shown.
                    chargingListAdapter.setNewInstance(it.data?.toMutableList())
                    chargingListAdapter.setEmptyView(R.layout.view_empty_content)
                }
            } else if (it.isFailure()) {
                // A result that is neither success nor failure changes nothing on screen.
                showLoadSirError()
                it.message?.apply {
                    showToast(this)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.txvChargingAdd.setOnClickListener {
            // The button stays unclickable for 1500 ms so that a double tap cannot open two scan
            // screens.
            it.isClickable = false
            startActivity(Intent(this, ChargeScanActivity::class.java))
            it.postDelayed({ it.isClickable = true }, 1500)
        }

    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The checks run in order and the first match wins. For example, an order with orderStatus
        // 3 and outAccountStatus "0" opens complete billing, not a payment screen.
        val data = chargingListAdapter.data
        val item = data[position]
        val orderCode = item.mainOrderCode
        // BusinessType 4 占车
        if (item.businessType==4){
            // Only this route passes orderCode; the other routes pass mainOrderCode.
            navigateOccupyDetailActivity(this,item.orderCode)
            return
        }
        //待付款 outAccountStatus==0 进入一键结算
        if (item.outAccountStatus!=null&&item.outAccountStatus=="0"){
            navigateCompleteBillingActivity(this, item.mainOrderCode,item.plateNumber)
            return
        }
        // Order statuses other than 2, 3 and 4 fall through to the charging screens below.
        when(item.orderStatus){
            2->{// 待支付 / 账单异常结算
                navigatePaymentSettlementActivity(this, orderCode, item.plateNumber)
                return
            }

            3->{// 已完成
                if (item.paymentMethod!=null&&item.paymentMethod==9){// 9 免金额支付
                    navigatePaymentSuccessfulActivity(this, item.mainOrderCode)
                }else{
                    navigatePaymentGoActivity(this, item.mainOrderCode)
                }
                return
            }

            4->{//订单提交 待提交
                navigateMyOrderDetailActivity(this, orderCode)
                return
            }
        }
        // Pile and gun codes are stored together, separated by a space, before either charging
        // screen is opened.
        MMKVHelper.setPileGun(item.pileCode + " " + item.gunCode)
        // A chargeStatus of 1 opens the start screen; any other value, including null, opens the
        // charging screen.
        if (item.chargeStatus == 1) {
            navigateStartActivity(this, orderCode)
        } else {
            navigateChargingActivity(this, orderCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_list
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_ongoing_order
    }
}
