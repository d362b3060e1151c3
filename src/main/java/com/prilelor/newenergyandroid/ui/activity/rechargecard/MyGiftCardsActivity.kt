/*
 * Shows the user's gift cards in three tabs, each with its own RecyclerView, adapter and page
 * counter: to-use (type 1), gifted (type 2) and recharged (type 3). showUI stores the chosen type
 * in queryType, shows only that tab's list, resets its page to 1 and asks MyGiftCardsViewModel for
 * cards; one LiveData observer per tab then replaces or appends rows and sets the load-more footer
 * state. onResume calls showUI with the current type, so coming back to the screen reloads that
 * tab's first page. Row buttons copy a card number, redeem a card after a confirm dialog, or send
 * it by WeChat share or by phone. GiftOrderListViewModel results open the share dialog or the
 * recharge success screen.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyGiftCardsBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.GiftCardListRsp
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.MyGiftCardAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.dialog.SendTypeDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.MyGiftCardsViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCardOrderListActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class MyGiftCardsActivity : BaseActivity<ActivityMyGiftCardsBinding>() {

    @BindViewModel
    lateinit var myGiftCardsViewModel: MyGiftCardsViewModel

    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel

    /**
     * Selected tab and the type sent with every list request: 1 to-use, 2 gifted, 3 recharged, as
     * in the showUI branches. The load-more listeners send this current value, not a fixed number
     * for their own tab.
     */
    private var queryType = 1

    /**
     * Page counters, one per tab. showUI resets a counter to 1 and load-more raises it before
     * requesting. A failed response lowers it again but never below 1. Observers compare it with 1
     * to choose between replacing the list and appending to it.
     */
    private var toUsedPageNum = 1
    private var rechargedPageNum = 1
    private var giftedPageNum = 1


    /**
     * Card whose redeem button was last tapped. It is set before the confirm dialog opens, and the
     * giftCardReward observer reads its denomination, which the reward response does not supply
     * here.
     */
    private var itemRc: GiftCardListRsp? = null
    /**
     * Kept in a field so that its own listener callbacks can dismiss it. Each call to
     * showSendTypeDialog replaces it.
     */
    private var sendTypeDialog: SendTypeDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_gift_cards
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_my_gift_card
    }


    /**
     * The container handed to BaseActivity's load-state handling. showUI calls showLoadSirLoading,
     * and every list observer calls showLoadSirSuccess, including on failure.
     */
    override fun initLoadSirView(): LinearLayout {
        return binding.listBg
    }


    /**
     * Built in initView. The divider lookups read them only when rows are decorated, which happens
     * after they are assigned.
     */
    private lateinit var toUsedAdapter: MyGiftCardAdapter
    private lateinit var rechargedAdapter: MyGiftCardAdapter
    private lateinit var giftedAdapter: MyGiftCardAdapter

    override fun initView() {
        super.initView()
        binding.rvToUsedList.run {
            // 10dp gray divider. The lookup skips position data.size, which is the first position
            // after the cards. Example: with 3 cards, positions 0–2 get a divider and position 3,
            // such as the load-more footer, does not.
            val itemDecoration =
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_gray),
                    size = 10.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != toUsedAdapter.data.size
                        }
                    }
                )
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(this@MyGiftCardsActivity)
            // The constructor argument matches this tab's query type, as it does for the other two
            // adapters (3 recharged, 2 gifted).
            toUsedAdapter = MyGiftCardAdapter(1)
            toUsedAdapter.run {

                // Only views registered here send clicks to setOnItemChildClickListener. A to-use
                // card can be copied, redeemed or given away.
                addChildClickViewIds(R.id.imvCopyOrderCode, R.id.btnRecharge, R.id.btnGift)
                setOnItemChildClickListener { adapter, view, position ->

                    val item = data[position]
                    when (view.id) {
                        R.id.imvCopyOrderCode -> {
                            // A card without a number copies nothing and shows no toast.
                            item.giftCardNo?.let {
                                Utils.copyText(
                                    this@MyGiftCardsActivity, it
                                )
                                showToast("卡号复制成功")
                            }
                        }

                        R.id.btnRecharge -> {
                            // A card without giftDetailId opens no dialog. On confirm, a progress
                            // HUD is shown and the reward request starts. Its result, success or
                            // not, is handled by the giftCardRewardLiveData observer, which also
                            // hides the HUD.
                            item.giftDetailId?.let {
                                itemRc = item
                                DialogFragmentHelper.showMyCardChargeConfirmDialog(supportFragmentManager, data[position], object : IDialogResultListener<String> {
                                    override fun onDataResult(result: String) {
                                        showKProgressHUDDialog("")
                                        giftOrderListViewModel.giftCardReward(it)
                                    }
                                })
                            }
                        }

                        R.id.btnGift -> {
                            // Lets the user choose between a WeChat share and sending by phone.
                            showSendTypeDialog(item)
                        }
                    }
                }
                // Load-more is enabled but not automatic. The listener raises the page before
                // requesting, so a failure has to undo that step, which the observer does.
                loadMoreModule.run {
                    loadMoreView = CommonLoadMoreView()
                    isEnableLoadMore = true
                    isAutoLoadMore = false
                    setOnLoadMoreListener {
                        toUsedPageNum++
                        myGiftCardsViewModel.getMyGiftCardList(toUsedPageNum, queryType)
                    }
                }
                // Inside the adapter's run block, this is the adapter. setAdapter resolves to the
                // RecyclerView from the outer run.
                setAdapter(this)
            }
        }

        binding.rvRechargedList.run {
            val itemDecoration =
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_gray),
                    size = 10.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != rechargedAdapter.data.size
                        }
                    }
                )
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(this@MyGiftCardsActivity)
            rechargedAdapter = MyGiftCardAdapter(3)
            rechargedAdapter.run {
                // Recharged cards only offer copying the number, with no redeem or send actions.
                addChildClickViewIds(R.id.imvCopyOrderCode)
                setOnItemChildClickListener { adapter, view, position ->
                    val item = data[position]
                    when (view.id) {
                        R.id.imvCopyOrderCode -> {
                            item.giftCardNo?.let {
                                Utils.copyText(
                                    this@MyGiftCardsActivity, it
                                )
                                showToast("卡号复制成功")
                            }
                        }
                    }
                }
                loadMoreModule.run {
                    loadMoreView = CommonLoadMoreView()
                    isEnableLoadMore = true
                    isAutoLoadMore = false
                    setOnLoadMoreListener {
                        rechargedPageNum++
                        myGiftCardsViewModel.getMyGiftCardList(rechargedPageNum, queryType)
                    }
                }
                setAdapter(this)
            }
        }

        binding.rvGiftedList.run {
            val itemDecoration =
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.bg_gray),
                    size = 10.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position != giftedAdapter.data.size
                        }
                    }
                )
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(this@MyGiftCardsActivity)
            giftedAdapter = MyGiftCardAdapter(2)
            giftedAdapter.run {

                // Gifted cards can be copied or sent again. btnReset takes the same WeChat request
                // path as the WeChat option in showSendTypeDialog, and its result opens the share
                // dialog.
                addChildClickViewIds(R.id.imvCopyOrderCode, R.id.btnReset)
                setOnItemChildClickListener { adapter, view, position ->
                    val item = data[position]
                    when (view.id) {
                        R.id.imvCopyOrderCode -> {
                            item.giftCardNo?.let {
                                Utils.copyText(
                                    this@MyGiftCardsActivity, it
                                )
                                showToast("卡号复制成功")
                            }
                        }
                        R.id.btnReset -> {
                            item.giftDetailId?.let {
                                showKProgressHUDDialog("")
                                giftOrderListViewModel.wechatSendGiftCard(it)
                            }
                        }
                    }
                }
                loadMoreModule.run {
                    loadMoreView = CommonLoadMoreView()
                    isEnableLoadMore = true
                    isAutoLoadMore = false
                    setOnLoadMoreListener {
                        giftedPageNum++
                        myGiftCardsViewModel.getMyGiftCardList(giftedPageNum, queryType)
                    }
                }
                setAdapter(this)
            }
        }

    }

    override fun initData() {
        super.initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * On the first resume queryType is still 1, so the to-use tab loads. Every later resume, for
     * example after returning from SendByPhoneActivity, reloads page 1 of the current tab and
     * drops any pages appended before.
     */
    override fun onResume() {
        super.onResume()
        showUI(queryType)
    }

    override fun dataObserver() {
        super.dataObserver()

        // On success at page 1, the list is replaced. An empty list shows the empty view, but a
        // null list does not. Later pages are appended only when non-empty. The footer ends once
        // total equals the row count. Example: total 12 with 10 rows loaded calls
        // loadMoreComplete, and the next page of 2 reaches 12 == 12 and calls loadMoreEnd. If
        // total is null the two never match, so the footer keeps offering more.
        myGiftCardsViewModel.toUsedLiveData.observe(this) { it ->
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val itemRs = it.data?.list
                if (toUsedPageNum == 1) {
                    toUsedAdapter.setNewInstance(itemRs?.toMutableList())
                    if (itemRs != null && itemRs.isEmpty()) showEmptyView(toUsedAdapter, "暂时没有待使用的礼品卡")
                } else {
                    if (!itemRs.isNullOrEmpty())
                        toUsedAdapter.addData(itemRs.toMutableList())
                }

                if (it.data?.total == toUsedAdapter.data.size) {
                    toUsedAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    toUsedAdapter.loadMoreModule.loadMoreComplete()
                }

            } else if (it.isFailure()) {
                // Undoes the increment from load-more so the next attempt asks for the same page.
                // A failed first page goes 1→0 and is clamped back to 1.
                toUsedPageNum--
                if (toUsedPageNum < 1) {
                    toUsedPageNum = 1
                }
                toUsedAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs after both success and failure. On the first page the scroll view goes back to
            // the top, so a newly selected tab is not shown part-way down.
            if (toUsedPageNum == 1) {
                binding.nestedScrollView.scrollTo(0, 0)
            }
        }
        // Same flow as the to-use observer, using rechargedPageNum and rechargedAdapter.
        myGiftCardsViewModel.rechargedLiveData.observe(this) { it ->
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val itemRs = it.data?.list
                if (rechargedPageNum == 1) {
                    rechargedAdapter.setNewInstance(itemRs?.toMutableList())
                    if (itemRs != null && itemRs.isEmpty()) showEmptyView(rechargedAdapter, "暂时没有已充值的礼品卡")
                } else {
                    if (!itemRs.isNullOrEmpty())
                        rechargedAdapter.addData(itemRs.toMutableList())
                }

                if (it.data?.total == rechargedAdapter.data.size) {
                    rechargedAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    rechargedAdapter.loadMoreModule.loadMoreComplete()
                }

            } else if (it.isFailure()) {
                rechargedPageNum--
                if (rechargedPageNum < 1) {
                    rechargedPageNum = 1
                }
                rechargedAdapter.loadMoreModule.loadMoreFail()
            }
            if (rechargedPageNum == 1) {
                binding.nestedScrollView.scrollTo(0, 0)
            }
        }
        // Same flow as the to-use observer, using giftedPageNum and giftedAdapter.
        myGiftCardsViewModel.giftedLiveData.observe(this) { it ->
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val itemRs = it.data?.list
                if (giftedPageNum == 1) {
                    giftedAdapter.setNewInstance(itemRs?.toMutableList())
                    if (itemRs != null && itemRs.isEmpty()) showEmptyView(giftedAdapter, "暂时没有已赠送的礼品卡")
                } else {
                    if (!itemRs.isNullOrEmpty())
                        giftedAdapter.addData(itemRs.toMutableList())
                }

                if (it.data?.total == giftedAdapter.data.size) {
                    giftedAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    giftedAdapter.loadMoreModule.loadMoreComplete()
                }

            } else if (it.isFailure()) {
                giftedPageNum--
                if (giftedPageNum < 1) {
                    giftedPageNum = 1
                }
                giftedAdapter.loadMoreModule.loadMoreFail()
            }
            if (giftedPageNum == 1) {
                binding.nestedScrollView.scrollTo(0, 0)
            }
        }

        // Result of a WeChat send from either the send-type dialog or the gifted tab's btnReset.
        // The HUD is always dismissed. Only a success with data opens the share dialog, and a
        // failure shows nothing further.
        giftOrderListViewModel.wechatSendGiftCardLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess() && it.data != null) {


                // The mini-program path carries the send record id as shareId. The same string is
                // also passed as shareUrl, and a missing share picture falls back to an empty
                // thumbnail.
                val path =
                    "subPackages/electronic-card/receive-card/index?shareId=${it.data?.sendRecordId}"

                ShareDialog(
                    shareTitle = "送您一份心意，快打开看看！",
                    shareDesc = "送您一份心意，快打开看看！",
                    shareMiniProgramPath = path,
                    shareThumbImg = it.data?.giftCardSharePic ?: "",
                    isShareMiniProgramToFriend = true,
                    shareUrl = "subPackages/electronic-card/receive-card/index?shareId=${it.data?.sendRecordId}"
                ).show(supportFragmentManager, "ShareDialog")
            }
        }

        // Result of a redeem confirmed in the to-use tab. A failure shows its message in a tips
        // dialog.
        giftOrderListViewModel.giftCardRewardLiveData.observe(this) { it ->
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Round-trips the untyped data through Gson to read it as
                // ChargingCardRechargeDetailRsp. Null data serializes to "null", which parses back
                // to null, so the safe calls below pass a null card id.
                val jsonStr = Gson().toJson(it.data)
                val rechargeDetail = Gson().fromJson(jsonStr, ChargingCardRechargeDetailRsp::class.java)
                // The amount comes from the tapped card, not from the response. It is formatted by
                // Utils.replaceDoubleZero and sent as BUNDLE_CODE.
                val denomination = itemRc?.denomination
                startActivity(Intent(this, CardChargeSuccessfulActivity::class.java).apply {
                    putExtra("BUNDLE_FROM", true)
                    putExtra("BUNDLE_RECHARGE_CARD_ID", rechargeDetail?.chargingCardNo)
                    putExtra("BUNDLE_CODE", Utils.replaceDoubleZero(denomination))
                })
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager = supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    content = SpannableString(it.message),
                    positiveText = getString(R.string.i_know),
                )
            }
        }

    }

    /**
     * Inflates a fresh empty-state view with the no-card icon above the message and attaches it to
     * the given adapter. It is only called for a first page that came back as an empty list.
     */
    private fun showEmptyView(myAdapter: MyGiftCardAdapter, text: String) {
        val emptyView = LayoutInflater.from(this@MyGiftCardsActivity).inflate(R.layout.view_empty_content, null)
        emptyView.findViewById<TextView>(R.id.txvEmptyTitle).apply {
            toDrawableTop(R.mipmap.no_card)
            setText(text)
            setTextColorEx(R.color.text_gray_1)
        }
        myAdapter.setEmptyView(emptyView)
    }

    /**
     * Each tab header calls showUI with its type: to-use 1, gifted 2, recharged 3. Every handler
     * here disables its view for 1500 ms and re-enables it with postDelayed, so quick repeat taps
     * do not start duplicate loads or navigations.
     */
    override fun initListener() {
        super.initListener()
        binding.rlToUsed.setOnClickListener {
            it.isClickable = false
            showUI(1)
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        binding.rlGifted.setOnClickListener {
            it.isClickable = false
            showUI(2)
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        binding.rlRecharged.setOnClickListener {
            it.isClickable = false
            showUI(3)
            it.postDelayed({ it.isClickable = true }, 1500)
        }


        // Opens the card order list and the gift-card marketplace web page, using the same 1500 ms
        // tap guard.
        binding.txvOrders.setOnClickListener {
            it.isClickable = false
            navigateCardOrderListActivity(this@MyGiftCardsActivity)
            it.postDelayed({ it.isClickable = true }, 1500)
        }
        binding.txvBuyGift.setOnClickListener {
            it.isClickable = false
            navigateCommonWebActivity(
                this@MyGiftCardsActivity,
                "礼品卡商城",
                Environments.getWebUrl(WebType.GIFT_CARD_MARKETPLACE)
            )
            it.postDelayed({ it.isClickable = true }, 1500)
        }


    }

    /**
     * Shows the loading state and stores i as queryType. The selected header gets 18sp bold text
     * with its underline visible, and the other two get 15sp normal text with no line. Only the
     * selected list is shown, its page is reset to 1 and its first page is requested. A value
     * other than 1, 2 or 3 leaves the loading state and sends no request.
     */
    private fun showUI(i: Int) {
        showLoadSirLoading()
        queryType = i
        when (i) {
            1 -> {
                binding.txvToUsed.textSize = 18f
                binding.txvToUsed.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.txvToUsedLine.visible()

                binding.txvRecharged.textSize = 15f
                binding.txvRecharged.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvRechargedLine.gone()

                binding.txvGifted.textSize = 15f
                binding.txvGifted.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvGiftedLine.gone()

                binding.rvToUsedList.visible()
                binding.rvRechargedList.gone()
                binding.rvGiftedList.gone()

                toUsedPageNum = 1
                myGiftCardsViewModel.getMyGiftCardList(toUsedPageNum, queryType)
            }

            2 -> {
                binding.txvToUsed.textSize = 15f
                binding.txvToUsed.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvToUsedLine.gone()

                binding.txvRecharged.textSize = 15f
                binding.txvRecharged.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvRechargedLine.gone()

                binding.txvGifted.textSize = 18f
                binding.txvGifted.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.txvGiftedLine.visible()

                binding.rvToUsedList.gone()
                binding.rvRechargedList.gone()
                binding.rvGiftedList.visible()

                giftedPageNum = 1
                myGiftCardsViewModel.getMyGiftCardList(giftedPageNum, queryType)
            }

            3 -> {
                binding.txvToUsed.textSize = 15f
                binding.txvToUsed.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvToUsedLine.gone()

                binding.txvRecharged.textSize = 18f
                binding.txvRecharged.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.txvRechargedLine.visible()

                binding.txvGifted.textSize = 15f
                binding.txvGifted.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.txvGiftedLine.gone()

                binding.rvToUsedList.gone()
                binding.rvRechargedList.visible()
                binding.rvGiftedList.gone()

                rechargedPageNum = 1
                myGiftCardsViewModel.getMyGiftCardList(rechargedPageNum, queryType)
            }
        }
    }

    /**
     * Builds a new dialog each time. The WeChat option dismisses it and, when the card has a
     * giftDetailId, shows the HUD and requests a send whose result opens the share dialog. The
     * phone option dismisses it and opens SendByPhoneActivity with the whole card item as the
     * extra.
     */
    private fun showSendTypeDialog(item: GiftCardListRsp) {
        sendTypeDialog = SendTypeDialog()
        sendTypeDialog?.onDialogListener = object : SendTypeDialog.OnDialogListener {
            override fun onWXMethod() {
                sendTypeDialog?.dismiss()
                item.giftDetailId?.let {
                    showKProgressHUDDialog("")
                    giftOrderListViewModel.wechatSendGiftCard(it)
                }
            }

            override fun onPhoneMethod() {
                sendTypeDialog?.dismiss()
                startActivity(Intent(this@MyGiftCardsActivity, SendByPhoneActivity::class.java).apply {
                    putExtra("BUNDLE_RECHARGE_CARD_ID", item)
                })
            }
        }
        sendTypeDialog?.show(supportFragmentManager, "SendTypeDialog")
    }

}
