/*
 * Shows one occupied-pile order: it reads an order code from a push-notification click or a plain
 * intent extra, asks the view model for the order detail and fills the page from
 * orderDetailLiveData. Each load result sets the state label, which action button and price rows
 * are visible, and the user's avatar, name and contact row. Clicking the user row requests a
 * privacy number and dials it once privacyPhoneLiveData answers. For status 1 or 2 a dialog sends
 * a state or amount update, and any emission on occupyStateLiveData reloads the detail so the page
 * shows the server's new state.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.content.Intent
import android.widget.ScrollView
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNicOccupyOrderDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.model.UpdateOccupyStateRO
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.NicOccupyChangeAmountDialog
import com.prilelor.newenergyandroid.ui.dialog.NicOccupyChangeStateDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NicOccupyOrderDetailViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.zhan.mvvm.annotation.BindViewModel
import org.json.JSONObject

// 占桩订单详情
class NicOccupyOrderDetailActivity :
    BaseThemeActivity<ActivityNicOccupyOrderDetailBinding>() {

    /**
     * Injected through the BindViewModel annotation. All three LiveData observers and every
     * request in this screen go through it.
     */
    @BindViewModel
    lateinit var nicOrderDetailViewModel: NicOccupyOrderDetailViewModel

    /**
     * Starts empty and is set only in getMyIntent. An empty value still reaches
     * nicOccupyOrderDetail from initData.
     */
    private var orderCode = ""

    /**
     * Set by syncTheme. Reading it before the first theme sync throws, because it is lateinit.
     */
    lateinit var myAppTheme: ParentTheme

    override fun syncTheme(appTheme: AppTheme) {
        // The cast throws if a theme that is not a ParentTheme is passed in.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return BlackTheme(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nic_occupy_order_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_order_detail
    }

    /**
     * This scroll view is the target of the showLoadSirLoading, showLoadSirSuccess and
     * showLoadSirError calls below.
     */
    override fun initLoadSirView(): ScrollView {
        return binding.svOrderContent
    }

    override fun initListener() {
        super.initListener()
        // 复制订单编号
        binding.imvCopyOrderCode.setOnClickListener {
            // Copies only after a detail has loaded, so nothing is copied while the page is still
            // empty.
            if (nicOrderDetailViewModel.orderDetailLiveData.value?.data != null) {
                Utils.copyText(this, orderCode)
                showToast("订单编号复制成功")
            }

        }
        // 修改订单状态
        binding.txvUpdateOrderState.setOnClickListener {
           showChangeStateDialog()
        }

        // 收益详情
        binding.rlOrderRevenue.setOnClickListener {
            // rlUnitPrice's visibility is the single toggle state for all three breakdown rows.
            // Its arrow switches between down when collapsed and up when expanded.
            if (binding.rlUnitPrice.isVisible()) {
                binding.rlUnitPrice.gone()
                binding.rlActualAmount.gone()
                binding.rlPayHandlerAmount.gone()
                binding.txvOrderRevenueArrow.setImageResource(R.drawable.arrow_down)
            } else {
                binding.rlUnitPrice.visible()
                binding.rlActualAmount.visible()
                binding.rlPayHandlerAmount.visible()
                binding.txvOrderRevenueArrow.setImageResource(R.drawable.arrow_up)
            }
        }

        // 用户手机号码
        binding.rlUserName.setOnClickListener {
            // Does nothing until a detail with a phone number has loaded. The progress HUD shown
            // here is dismissed by the privacyPhoneLiveData observer.
            nicOrderDetailViewModel.orderDetailLiveData.value?.data?.userPhone?.let {
                showKProgressHUDDialog("加载中")
                nicOrderDetailViewModel.bindPrivacyPhone(it, orderCode)
            }
        }
    }


    override fun initBefore() {
        super.initBefore()
        if (intent != null) {
            getMyIntent(intent)
        }
    }

    private fun getMyIntent(intent: Intent) {
        // A non-empty extras string from a push click is parsed as JSON. Its orderCode loads at
        // once if it is not empty.
        val extras = JPushExtras.handleOpenClick(intent)
        if (!extras.isNullOrEmpty()) {
            JSONObject(extras)
                .optString("orderCode").also {
                    this.orderCode = it
                    // 获取订单详情
                    if (this.orderCode.isNotEmpty()) {
                        nicOrderDetailViewModel.nicOccupyOrderDetail(orderCode)
                    }
                }
        } else {
            // Without push extras, the code comes from the BUNDLE_ORDER_CODE extra. No request is
            // made here, and orderCode stays empty if the extra is missing.
            if (intent.getStringExtra("BUNDLE_ORDER_CODE") != null)
                this.orderCode = intent.getStringExtra("BUNDLE_ORDER_CODE") ?: ""
        }
    }

    override fun initData() {
        super.initData()
        showLoadSirLoading()
        // Requests with whatever orderCode holds at this point. On the push path this is a second
        // request for the same code.
        nicOrderDetailViewModel.nicOccupyOrderDetail(orderCode)
    }

    override fun dataObserver() {
        super.dataObserver()
        nicOrderDetailViewModel.orderDetailLiveData.observe(this) {
            if (it.isSuccess()) {
                showLoadSirSuccess()
                // Success is trusted to carry data, so a null payload would throw here.
                val data = it.data!!
                // Only statuses 1 and 2 show the update-state button, matching the two dialogs in
                // showChangeStateDialog. Status 4 shows the revenue row and hides the breakdown.
                // Any other status leaves the views as they were.
                when (data.status) {
                    1 -> { // 占位中
                        binding.txvUpdateOrderState.visible()
                        binding.txvOrderState.text = "占位中"
                        binding.txvOrderState.setTextColorEx(R.color.text_pile_slow)
                        binding.rlOrderRevenue.gone()
                        binding.rlActualAmount.visible()
                        binding.rlUnitPrice.visible()
                        binding.rlPayHandlerAmount.gone()
                    }
                    2 -> { // 待支付
                        binding.txvUpdateOrderState.visible()
                        binding.txvOrderState.text = "待支付"
                        binding.txvOrderState.setTextColorEx(R.color.text_pile_slow)
                        binding.rlOrderRevenue.gone()
                        binding.rlActualAmount.visible()
                        binding.rlUnitPrice.visible()
                        binding.rlPayHandlerAmount.gone()
                    }
                    3 -> { // 支付中
                        binding.txvUpdateOrderState.gone()
                        binding.txvOrderState.text = "支付中"
                        binding.txvOrderState.setTextColorEx(R.color.text_pile_slow)
                        binding.rlOrderRevenue.gone()
                        binding.rlActualAmount.visible()
                        binding.rlUnitPrice.visible()
                        binding.rlPayHandlerAmount.gone()
                    }
                    4 -> { // 已完成
                        binding.txvUpdateOrderState.gone()
                        binding.txvOrderState.text = "已完成"
                        binding.txvOrderState.setTextColorEx(R.color.text_pile_fast)
                        binding.rlOrderRevenue.visible()
                        binding.rlActualAmount.gone()
                        binding.rlUnitPrice.gone()
                        binding.rlPayHandlerAmount.gone()
                    }
                    else -> {}
                }

                binding.run {
                    txvDeviceCode.text = data.pileCode
                    txvOrderCode.text = data.mainOrderCode
                    txvChargeEndTime.text = data.chargeEndTime ?: "--"
                    txvOccupyTime.text = data.occupyTime ?: "--"
                    txvOccupyDuration.text = data.billingDuration ?: "--"
                    txvUserName.text = data.userName
                    // A null or empty avatar loads Environments.realBaseUrl instead. If that load
                    // fails, Glide falls back to ic_avatar_default.
                    val headImage = if (data.userWxHeadImage.isNullOrEmpty()) {
                        Environments.realBaseUrl
                    } else {
                        data.userWxHeadImage
                    }
                    Glide.with(this@NicOccupyOrderDetailActivity)
                        .load(headImage)
                        .error(R.drawable.ic_avatar_default)
                        .into(binding.imvHeadImage)

                    // An order that ended more than 24 hours ago loses the call icon, and its user
                    // row stops responding to clicks.
                    if (data.orderEndTime != null && isOrderPass24Hour(
                            data.orderEndTime!!
                        )
                    ) {
                        imvPhoneCall.gone()
                        rlUserName.isClickable = false
                    }
                    txvOrderRevenue.text = getString(
                        R.string.label_money_format_2,
                        data.orderRevenue
                    )
                    // Example: with priceTime 1 the text is the formatted price plus "/分钟". With
                    // priceTime 15 it becomes the formatted price plus "/15分钟". A null occupyPrice
                    // is formatted as 0.0.
                    if (data.priceTime == 1) {
                        txvUnitPrice.text = getString(
                            R.string.label_money_format_2,
                            data.occupyPrice ?: 0.0
                        ) + "/分钟"
                    } else {
                        txvUnitPrice.text = getString(
                            R.string.label_money_format_2,
                            data.occupyPrice ?: 0.0
                        ) + "/" + data.priceTime + "分钟"
                    }
                    txvActualAmount.text = getString(
                        R.string.label_money_format_2,
                        data.actualAmount
                    )
                    // A null handling fee shows "--" rather than a formatted amount.
                    if (data.payHandlingAmount == null) {
                        txvPayHandlerAmount.text = "--"
                    } else {
                        txvPayHandlerAmount.text = getString(
                            R.string.label_money_format_2,
                            data.payHandlingAmount
                        )
                    }
                }
            } else {
                showLoadSirError()
                // Failures switch the page to the error state and toast the server message, which
                // is assumed to be non-null.
                showToast(it.message!!)
            }
        }

        nicOrderDetailViewModel.privacyPhoneLiveData.observe(this) {
            // Always dismisses the HUD started by the user-row click. It dials only on success,
            // passing an empty string if the number is null.
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                navigatePhone(this, it.data ?: "")
            }
        }

        nicOrderDetailViewModel.occupyStateLiveData.observe(this) {
            // Reloads on every emission, success or not, so the page re-renders from the server
            // after a status or amount update.
            nicOrderDetailViewModel.nicOccupyOrderDetail(orderCode)
        }

    }

    // 判断订单是否超过24小时
    private fun isOrderPass24Hour(orderEndTime: String): Boolean {
        // Milliseconds elapsed since orderEndTime. Example: an order that ended 25 hours ago gives
        // 90,000,000, which exceeds 1000*3600*24 = 86,400,000, so the method returns true. A
        // future end time gives a negative value and returns false.
        val time2 = Timestamp.timeToStamp(orderEndTime)
        val time1 = System.currentTimeMillis()
        val time = time1 - time2
        if (time > 1000 * 3600 * 24) {
            return true
        }
        return false
    }

    // 显示修改订单状态弹框
    private fun showChangeStateDialog() {
        // Uses the last loaded detail. Nothing opens before a load succeeds, or for any status
        // other than 1 or 2.
        nicOrderDetailViewModel.orderDetailLiveData.value?.data?.let {
            val data = it
            if (data.status == 1) {
                // Status 1 (occupying) opens the state-change dialog. It submits through
                // nicOccupyUpdateStatus.
                val dialog = NicOccupyChangeStateDialog(data.orderCode, data.actualAmount) // 修改状态
                dialog.setOnDialogListener(object : NicOccupyChangeStateDialog.OnDialogListener {
                    override fun onDialogOK(updateRO: UpdateOccupyStateRO) {
                        nicOrderDetailViewModel.nicOccupyUpdateStatus(updateRO)
                    }
                })
                dialog.show(supportFragmentManager, "NicOccupyChangeStateDialog")
            } else if (data.status == 2) {
                // Status 2 (awaiting payment) opens the amount-change dialog. It submits the same
                // UpdateOccupyStateRO type through nicOccupyUpdateStatus.
                val dialog = NicOccupyChangeAmountDialog(data.orderCode, data.actualAmount) // 修改金额
                dialog.setOnDialogListener(object : NicOccupyChangeAmountDialog.OnDialogListener {
                    override fun onDialogOK(updateRO: UpdateOccupyStateRO) {
                        nicOrderDetailViewModel.nicOccupyUpdateStatus(updateRO)
                    }
                })
                // This uses the same fragment tag as the state dialog, so only one of them is
                // shown at a time per status.
                dialog.show(supportFragmentManager, "NicOccupyChangeStateDialog")
            }
        }
    }

}
