package com.prilelor.newenergyandroid.ui.activity.station

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.model.QuestionCategory
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerServiceActivity
import com.prilelor.newenergyandroid.ui.adapter.PileAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerFAQDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerListDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerPhoneDialog
import com.prilelor.newenergyandroid.ui.viewmodel.StationDetailViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel

class StationDetailActivity : BaseActivity<ActivityStationDetailBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Must be set before any method here that reads it, such as the detail request, the coupon
     * counter or service lookups. Reading it earlier throws.
     */
    lateinit var stationId: String

    @BindViewModel
    lateinit var stationDetailViewModel: StationDetailViewModel

    private lateinit var pileAdapter: PileAdapter
    private var collection = false

    //筛选待充电桩的list
    private var gridList = emptyList<GridData>()

    private var stationCustomerDialog: StationCustomerDialog? = null
    private var stationCustomerListDialog: StationCustomerListDialog? = null
    private var stationCustomerFAQDialog: StationCustomerFAQDialog? = null
    private var stationCustomerPhoneDialog: StationCustomerPhoneDialog? = null

    /** 新人优惠券dialog */
    private lateinit var newCouponsDialog: NewCouponsDialog


    override fun getLayoutId(): Int = R.layout.activity_station_detail

    override fun getToolbarTitleId(): Int = R.string.title_station_detail

    override fun showTitleBottomLine() = false

    /**
     * 没有登录的情况下显示
     * */
    private fun showStationCouponInfoUnLogin() {
        // Logged-in users keep the coupon text that is already shown. Only the logged-out state
        // clears it.
        if (UserManager.isLogin()) {
            return
        }

        binding.include2.txvCouponUse.text = ""
    }

    private fun requestStationDetail() {
        stationDetailViewModel.stationDetail(stationId)
    }


    fun toSweepCode() {
        this@StationDetailActivity.startActivity(Intent(this, ChargeScanActivity::class.java))
    }

    private fun toSweepCode1() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->

                    scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.dialog_message_permission_scan),
                            getString(R.string.dialog_button_ok),
                            getString(R.string.dialog_button_cancle)
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        //自己的事件埋点
                        stationDetailViewModel.stationLiveData.value?.data?.let {
                            // The scan event is recorded only when the loaded station has an id.
                            it.stationId?.let { id ->
                                MobclickAgentUtil.createPoints(
                                        this@StationDetailActivity,
                                        lifecycleScope,
                                        "station_scan_code",
                                        "stationId",
                                        id,
                                        "stationName",
                                        it.stationName
                                )
                            }
                        }

                        this@StationDetailActivity.startActivity(
                                Intent(this@StationDetailActivity, ChargeScanActivity::class.java)
                        )
                    } else {

                        this@StationDetailActivity.startActivity(
                                Intent(this@StationDetailActivity, ChargeScanActivity::class.java)
                        )
                    }
                }

    }

    /**
     * 开始客服
     * */
    fun showCustomer() {
        stationCustomerDialog = StationCustomerDialog(object : StationCustomerDialog.ActionListener {
            override fun onStation() {
                showKProgressHUDDialog("")

                stationDetailViewModel.repairServiceDetail(stationId)
            }

            override fun onCenter() {
                this@StationDetailActivity.startActivity(
                        Intent(this@StationDetailActivity, CustomerServiceActivity::class.java)
                )
            }

        })
        stationCustomerDialog?.show(supportFragmentManager, "stationCustomerDialog")
    }

    private fun showCustomerList(list:  List<ServiceDetail> ) {
        stationCustomerListDialog = StationCustomerListDialog(list, object : StationCustomerListDialog.ActionListener {
            override fun onItem(item: ServiceDetail) {
                val questionCategoryList = item.questionCategoryList
                // Entries with at least one question category open the FAQ dialog. Entries without
                // categories go straight to their phone number.
                if(!questionCategoryList.isNullOrEmpty() && questionCategoryList.toMutableList().isNotEmpty()){
                    showCustomerFAQ(item)
                }else{
                    item.serivcePhone?.let {
                        //serivcePhone存在
                        if(!it.isNullOrEmpty()){
                            // A value like "a,b" opens the two-number dialog with the first two
                            // parts, and anything after the second comma is dropped. A single
                            // number is dialled directly. ACTION_DIAL only fills in the dialer, so
                            // no call permission is needed.
                            if(it.split(",").size > 1){
                                showCustomerPhone(it.split(",")[0],it.split(",")[1])
                            }else{
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + item?.serivcePhone)
                                startActivity(intent)
                            }


                        }else{
                            takeOldPhone()
                        }


                    } ?: takeOldPhone()
                }

            }
        })
        stationCustomerListDialog?.show(supportFragmentManager, "stationCustomerListDialog")
    }

    /**
     * Fallback number for a service entry that has no phone of its own. It is read from the last
     * loaded station detail.
     */
    private fun takeOldPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + stationDetailViewModel.stationLiveData.value?.data?.newServicePhone)
        startActivity(intent)
    }

    private fun showCustomerFAQ(item: ServiceDetail) {
        stationCustomerFAQDialog = StationCustomerFAQDialog(item, object : StationCustomerFAQDialog.ActionListener {
            // Uses the same phone rules as the list dialog: a comma-separated pair opens the
            // chooser, a single number is dialled, and null or empty falls back to the station's
            // service phone.
            override fun onPhone(serivcePhone: String?) {

                serivcePhone?.let {
                    //serivcePhone存在
                    if(!it.isNullOrEmpty()) {
                        if (it.split(",").size > 1) {
                            showCustomerPhone(it.split(",")[0], it.split(",")[1])
                        } else {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:" + serivcePhone)
                            startActivity(intent)
                        }
                    }else{
                        takeOldPhone()
                    }

                }?: takeOldPhone()
            }

            // The id is placed into the FAQ detail URL template with String.format.
            override fun onFAQ(item: QuestionCategory) {
                //当前追加是问题详情id
                this@StationDetailActivity.navigateCommonWebActivity(
                    item.questionTitle.toString(), String.format(
                        Environments.getWebUrl(WebType.FAQ_DETAIL),
                        item.id
                    )
                )
            }

        })
        stationCustomerFAQDialog?.show(supportFragmentManager, "stationCustomerFAQDialog")
    }

    /**
     * Both numbers default to empty, so a caller can pass just one.
     */
    private fun showCustomerPhone(serivcePhone1: String = "",serivcePhone2: String= "") {
        stationCustomerPhoneDialog = StationCustomerPhoneDialog(this,serivcePhone1,serivcePhone2)
        stationCustomerPhoneDialog?.show(supportFragmentManager, "stationCustomerPhoneDialog")
    }

    private fun toStationFav() {
        // Logged-out users are sent to login instead, and no favourite request is made.
        if (!UserManager.isLogin()) {
            JVerificationManager.jVerificationLogin(this@StationDetailActivity)
        } else {
            val stationDetail = stationDetailViewModel.stationLiveData.value?.data

            if (stationDetail != null) {
                // The collection flag decides whether to add or remove the favourite. If the
                // detail or its stationId has not loaded yet, nothing happens.
                if (collection) {
                    stationDetail.stationId?.let { stationDetailViewModel.delStationFav(it) }
                } else {
                    stationDetail.stationId?.let { stationDetailViewModel.addStationFav(it) }
                }
            }
        }
    }

    /**
     * 根据Tab 更新电桩列表data 数据
     * 1=尖；用Pile的chargeType==6
     * 2=峰；用Pile的chargeType==5
     * 3=平；用Pile的chargeType==1&&3
     * 4=谷；用Pile的chargeType==2&&4
     * */
    private fun updatePileList() {
        // This may run before the adapter is created, for example when data or tab events arrive
        // early. Accessing an uninitialised lateinit would throw, so the method just returns.
        if (!::pileAdapter.isInitialized) return
        pileAdapter.setEmptyView(R.layout.view_empty_data_icon)

        val stationDetail = stationDetailViewModel.stationLiveData.value?.data
        val piles = stationDetail?.pileList?.toMutableList()

        // Only the first selected grid entry decides the filter. With no selection, or a pileType
        // outside 1..4, the else branch shows every pile.
        val pileType = gridList.firstOrNull { it.selected }?.pileType
        when (pileType) {
            1 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "6" }
                        ?.toMutableList())
            }

            2 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "5" }
                        ?.toMutableList())
            }

            3 -> {
                // The 平 tab matches two charge types, "1" and "3". The 谷 tab below likewise
                // matches "2" and "4". Values are compared as strings, so a numeric or padded
                // value will not match.
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "1" || it.chargeType == "3" }
                        ?.toMutableList())
            }

            4 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "2" || it.chargeType == "4" }
                        ?.toMutableList())
            }

            else -> {
                pileAdapter.setNewInstance(piles)
            }

        }

        // Runs after setNewInstance so the check uses the list just applied. A null pile list
        // counts as empty here.
        showPileListShadowView(pileAdapter.data.isNullOrEmpty())
    }

    /**
     * 新人领取优惠券dialog
     * */
    private fun showNewCouponsDialog(newCoupons: GetCouponsDetail?) {
        // A null detail or an empty coupon list returns before the counter is read, so these cases
        // never use up one of the three showings.
        if (null == newCoupons || newCoupons?.coupons.isNullOrEmpty()) {
            return
        }

        //获取当前的优惠券集合
        val couponAll = MMKVHelper.getCouponsAll()
        var couponsTotal = 0
        if (couponAll.isNotEmpty()) {
            // A count belongs to this station and the current user's phone. A different account on
            // the same device starts again at 0. If no one is logged in, only records whose phone
            // is null match.
            val couponItem = couponAll.firstOrNull {
                it.stationId == stationId && UserManager.getPersonal()?.userPhone == it.phone
            }
            couponsTotal = couponItem?.num ?: 0
        }

        //已弹出三次就不再弹出
        if (couponsTotal > 2 ) {
            return
        }

        // The counter is saved before the dialog is shown, so a view counts even if the user
        // dismisses it at once. With a stored num of 0, 1 or 2 the dialog shows and num becomes 1,
        // 2 or 3. Once num reaches 3, the check above returns and the dialog is not shown again.
        couponsTotal ++
        MMKVHelper.setCouponsAll(stationId,couponsTotal,couponAll.toMutableList())

        newCouponsDialog = NewCouponsDialog(newCoupons)
        newCouponsDialog.setOnDialogListener(object : NewCouponsDialog.OnDialogListener {
            override fun onDialogOK() {
                // 领取优惠券
                stationDetailViewModel.getUserStationNotGetCoupon(stationId)
            }

            override fun onDialogCancel() {

            }

        })
        newCouponsDialog.show(supportFragmentManager, "NewCouponsDialog")
    }


    /**
     * 电价时段类型
     * @param type 1：尖;  2:峰; 3:平; 4:谷
     * */
    private fun showType(type: Int, txvType: RoundTextView) {
        // Any type outside 1..4 leaves the view's text and colour as they were.
        if (type == 1) {
            txvType.text = "尖"
            txvType.delegate.setBackgroundColor(ContextCompat.getColor(
                CustomApplication.getInst(), R.color.bg_ele_price_jian
            ))
        } else if (type == 2) {
            txvType.text = "峰"
            txvType.delegate.setBackgroundColor(ContextCompat.getColor(
                CustomApplication.getInst(), R.color.bg_ele_price_feng
            ))
        } else if (type == 3) {
            txvType.text = "平"
            txvType.delegate.setBackgroundColor(ContextCompat.getColor(
                CustomApplication.getInst(), R.color.bg_ele_price_ping
            ))
        } else if (type == 4) {
            txvType.text = "谷"
            txvType.delegate.setBackgroundColor(ContextCompat.getColor(
                CustomApplication.getInst(), R.color.bg_ele_price_gu
            ))
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}
