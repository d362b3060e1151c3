/*
 * Shows a coupon or gift card list, chosen by the state in the arguments, as a paged RecyclerView.
 * Each page is requested from MyCardTicketViewModel by pageNum, and the adapter is filled from
 * couponListLiveData. Swipe refresh resets pageNum to 0 and load-more raises it, so the observer
 * replaces the list on page 0 and appends on later pages, stepping pageNum back on failure. Child
 * clicks in a row open dialogs, a WeChat mini program or the send flow. Sending by WeChat shows a
 * progress HUD that the wechatSendGiftCardLiveData observer dismisses before opening a share
 * dialog, while sending by phone passes the coupon as JSON to another activity.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentCardTicketBinding
import com.prilelor.newenergyandroid.model.CouponItem
import com.prilelor.newenergyandroid.model.CouponStyle
import com.prilelor.newenergyandroid.ui.activity.coupon.SendByPhoneCouponsActivity
import com.prilelor.newenergyandroid.ui.adapter.MyCouponUseAbleAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowScrollDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.SendTypeDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.MyCardTicketViewModel
import com.prilelor.newenergyandroid.utils.navigateWXMiniProgram
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearMarginDecoration

/**
 * Description:礼品卡/优惠券列表
 */
class CardTicketFragment() : BaseFragment<FragmentCardTicketBinding>() {
    // The state goes in the arguments, as the system makes the page again through the empty
    // constructor.
    constructor(state: Int) : this() { arguments = Bundle().apply { putInt("BUNDLE_STATE", state) } }
    /**
     * Read from the arguments on each access; requireArguments throws if the page was made through
     * the empty constructor with no arguments set, so the state must come through the Int
     * constructor or equal arguments.
     */
    private val state get() = requireArguments().getInt("BUNDLE_STATE")
    @BindViewModel
    lateinit var myCardTicketViewModel: MyCardTicketViewModel
    private lateinit var couponUseAbleAdapter: MyCouponUseAbleAdapter
    /**
     * Zero-based page index sent with each couponList call; page 0 tells the list observer to
     * replace the list rather than append.
     */
    private var pageNum = 0
    private var sendTypeDialog: SendTypeDialog? = null
    private var dialogScrollKnow: CommonKnowScrollDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCoupon()

        // Zero durations and no change animations make rows changed in place, such as by
        // updateShowLimit, redraw at once instead of animating.
        binding.rvCardTicket.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        (binding.rvCardTicket.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun dataObserver() {
        super.dataObserver()
        myCardTicketViewModel.couponListLiveData.observe(this) {
            if (it.isSuccess()) {
                val data = it.data
                // Page 0 means a first load or refresh, so the list is replaced; an empty list
                // also installs the empty view, while null data or a null list falls to the else
                // branch.
                if (pageNum == 0) {
                    if (data?.list?.isEmpty() == true) {
                        couponUseAbleAdapter.setNewInstance(data.list.toMutableList())
                        couponUseAbleAdapter.setEmptyView(R.layout.view_empty_content)
                    } else {
                        couponUseAbleAdapter.setNewInstance(getStyle(data?.list?.toMutableList())?.toMutableList())
                    }
                } else {
                    // Later pages are styled and appended; a null list appends nothing.
                    getStyle(data?.list?.toMutableList())?.let {
                        couponUseAbleAdapter.addData(it)
                    }
                }
                // Load-more ends once the adapter holds totalSize items, e.g. totalSize 25 after
                // pages of 10, 10 and 5; otherwise the footer is reset so the next page can be
                // requested.
                if (data?.totalSize == couponUseAbleAdapter.data.size) {
                    couponUseAbleAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    couponUseAbleAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure()) {
                // Undoes the increment made by the load-more listener so a retry asks for the same
                // page; the clamp covers a failed page-0 request, e.g. 0 becomes -1 and then 0
                // again.
                pageNum--
                if (pageNum < 0) pageNum = 0
                couponUseAbleAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs after success and failure alike, so the refresh spinner is always stopped once
            // a result arrives.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        // Closes the HUD shown in onWXMethod whatever the result; the share dialog opens only when
        // data is present, with shareId placed in the mini program path and the title used as both
        // title and description.
        myCardTicketViewModel.wechatSendGiftCardLiveData.observe(this) { result ->
            dismissKProgressHUDDialog()
            if (result.isSuccess() && result.data != null) {
                val data = result.data
                ShareDialog(
                    shareTitle = data?.title ?: "",
                    shareDesc = data?.title ?: "",
                    shareUrl = "subPackages/couponCard/receive-card/index?shareId=${data?.shareId}",
                    shareThumbImg = "",
                    isShareMiniProgramToFriend = true,
                    shareMiniProgramPath = "subPackages/couponCard/receive-card/index?shareId=${data?.shareId}",
                    hasShareToFriend = false,
                    shareThumbImgRaw = R.raw.ic_coupons_share
                ).show(parentFragmentManager, "ShareDialog")
            }
        }
    }

    /**
     * Sets up spacing, the adapter, load-more and child clicks before attaching the adapter, then
     * requests page 0.
     */
    private fun initCoupon() {
        binding.rvCardTicket.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    15.dp2px, 10.dp2px, 15.dp2px, 10.dp2px, LinearLayoutManager.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(activity)

            couponUseAbleAdapter = MyCouponUseAbleAdapter(state)
            couponUseAbleAdapter.loadMoreModule.isEnableLoadMore = true
            couponUseAbleAdapter.loadMoreModule.isAutoLoadMore = false
            // Raises pageNum before requesting; the failure branch of the list observer steps it
            // back.
            couponUseAbleAdapter.loadMoreModule.setOnLoadMoreListener {
                pageNum++
                myCardTicketViewModel.couponList(state, pageNum)
            }
            couponUseAbleAdapter.addChildClickViewIds(
                R.id.imvLimitArrow, R.id.txvCouponToUse, R.id.llClosed, R.id.txvSend, R.id.btnInfo
            )
            // Only the view ids registered just above reach this listener, and position indexes
            // the adapter data.
            couponUseAbleAdapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.imvLimitArrow -> {
                        couponUseAbleAdapter.updateShowLimit(position)
                    }

                    R.id.txvCouponToUse -> {
                        // 跳转微信小程序
                        navigateWXMiniProgram(requireContext(), "YOUR_MINI_PROGRAM_ID", "", 0)
                    }

                    R.id.llClosed -> {
                        // A new dialog is created and stored on every tap.
                        dialogScrollKnow = CommonKnowScrollDialog().apply {
                            show(parentFragmentManager, "lockInfo")
                        }
                    }

                    R.id.txvSend -> {
                        showSendTypeDialog(couponUseAbleAdapter.getItem(position))
                    }

                    R.id.btnInfo -> {
                        DialogFragmentHelper.showCommonDialog(
                            parentFragmentManager,
                            getString(R.string.dialog_title_warm_tips),
                            SpannableString("注意，该优惠券被使用后，将无法被赠送"),
                            getString(R.string.know),
                            singleButton = true
                        )
                    }
                }
            }
            adapter = couponUseAbleAdapter
            // 获取优惠券列表
            myCardTicketViewModel.couponList(state, pageNum)
        }
    }

    override fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Back to page 0 so the list observer replaces the list rather than appending to it.
            pageNum = 0
            myCardTicketViewModel.couponList(state, pageNum)
        }
    }

    /**
     * Inside apply, this is the dialog, so the listener reaches the fragment through
     * this@CardTicketFragment; the listener reads the sendTypeDialog field, which is assigned
     * before the dialog is shown.
     */
    private fun showSendTypeDialog(item: CouponItem) {
        sendTypeDialog = SendTypeDialog().apply {
            setOnDialogListener(object : SendTypeDialog.OnDialogListener {
                override fun onWXMethod() {
                    sendTypeDialog?.dismiss()
                    val aucId = item.aucId
                    // A null aucId only closes the dialog, with no HUD and no request.
                    aucId?.let {
                        this@CardTicketFragment.showKProgressHUDDialog("")
                        myCardTicketViewModel.wechatSendGiftCard(it)
                    }
                }

                override fun onPhoneMethod() {
                    sendTypeDialog?.dismiss()
                    val intent = Intent(this@CardTicketFragment.requireContext(), SendByPhoneCouponsActivity::class.java)
                    // The whole CouponItem is passed over as a Gson JSON string.
                    intent.putExtra(
                        "BUNDLE_RECHARGE_CARD_ID",
                        Gson().toJson(item)
                    )
                    this@CardTicketFragment.startActivity(intent)
                }
            })
        }
        sendTypeDialog?.show(parentFragmentManager, "SendTypeDialog")
    }

    /**
     * Fills couponStyle on each item in place by parsing aucJsonContent; null or empty content or
     * a parse error leaves that item's style unchanged, and the same list, or null, is returned.
     */
    private fun getStyle(list: List<CouponItem>?): List<CouponItem>? {
        list?.forEach {
            if (!it.aucJsonContent.isNullOrEmpty()) {
                try {
                    it.couponStyle = Gson().fromJson(it.aucJsonContent, CouponStyle::class.java)
                } catch (_: Exception) {
                }
            }
        }
        return list
    }
}
