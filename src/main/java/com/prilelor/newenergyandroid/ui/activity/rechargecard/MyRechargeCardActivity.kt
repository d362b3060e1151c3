/*
 * Shows the user's recharge cards for a station, either as a scrollable list or as a banner
 * carousel with action buttons for one focused card. Every onResume reloads the cards through
 * chargingCardList(stationId). The observer picks single mode (banner inside swipeRefreshLayout)
 * or list mode (rvList inside srlRefresh), and switches to single mode for good when exactly one
 * card comes back. In single mode, loadAdBannerData picks currentItem and refreshCurrentItem sets
 * the buttons to match it. Gift-card redemption goes through a bottom sheet that is built once in
 * showSelectCardDialog, and its selection feeds giftCardReward.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMyRechargeCardBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.prilelor.newenergyandroid.model.ChargingCardRsp
import com.prilelor.newenergyandroid.ui.adapter.CardSelectAdapter
import com.prilelor.newenergyandroid.ui.adapter.RechargeCardBannerAdapter
import com.prilelor.newenergyandroid.ui.adapter.RechargeCardListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonKnowDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.viewmodel.CardReChargeViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.GiftOrderListViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.ObtainRechargeCardViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.RechargeCardListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * initAdBanner reads initList to choose the banner spacing, so that spacing only reflects the
 * intent's list if initBefore has already filled it.
 */
class MyRechargeCardActivity : BaseActivity<ActivityMyRechargeCardBinding>() {

    @BindViewModel
    lateinit var myRechargeCardViewModel: RechargeCardListViewModel

    @BindViewModel
    lateinit var obtainRechargeCardViewModel: ObtainRechargeCardViewModel

    @BindViewModel
    lateinit var cardReChargeViewModel: CardReChargeViewModel

    @BindViewModel
    lateinit var giftOrderListViewModel: GiftOrderListViewModel

    /**
     * True means banner mode. It starts from the intent extra and is also set by the list observer
     * when the server returns exactly one card. No shown code sets it back to false.
     */
    private var isSingle = false
    /**
     * Holds back the srlRefresh spinner on the first onResume, because initView has already put up
     * the LoadSir loading view for that first load.
     */
    private var isFirst = true

    /**
     * Sent with every chargingCardList request. It is empty when the intent has no such extra.
     */
    private var stationId: String = ""
    /**
     * Third rule for choosing the banner card. It also stops chargingCardNo from being filled in
     * automatically when the server returns a single card.
     */
    private var carrierId: String = ""
    /**
     * Card number asked for by the caller. It is the second rule loadAdBannerData uses to pick a
     * card, and it is also sent to MyBalanceActivity as BUNDLE_RECHARGE_CARD_ID.
     */
    private var chargingCardNo: String? = ""

    /**
     * The card on the visible banner page. Every action button reads its fields, and it becomes
     * null when the list is empty or the banner index falls outside the new list.
     */
    var currentItem: ChargingCardRsp? = null

    private lateinit var rechargeCardListAdapter: RechargeCardListAdapter

    //轮播图
    private lateinit var bannerAdapter: RechargeCardBannerAdapter
    private lateinit var banner: Banner<ChargingCardRsp, RechargeCardBannerAdapter>

    /**
     * Card list passed in as JSON when a list row reopens this screen. It is replaced when the
     * server returns exactly one card.
     */
    private var initList: List<ChargingCardRsp>? = emptyList()
    /**
     * Created on the first showSelectCardDialog call and reused after that, together with view,
     * recyclerView and dialogCouponAllAdapter.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    private var dialogKnow: CommonKnowDialog? = null
    lateinit var dialogCouponAllAdapter: CardSelectAdapter
    private lateinit var view: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Height the recyclerView had in its layout. It is restored when fewer than three gift cards
     * are shown.
     */
    private var listDefaultHeight = 0

    /**
     * Sent on unchanged to chargingCardRechargeDetail and to ReChargeCardChangeActivity.
     */
    var invitedUserId = ""
    var activityId = ""

    override fun initLoadSirView(): LinearLayout {
        return binding.llBody
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_recharge_card
    }

    //设置标题栏名称
    override fun getToolbarTitleId(): Int {
        return R.string.title_my_recharge_card
    }

    /**
     * Reads all launch parameters, and a missing string extra becomes an empty string.
     * BUNDLE_RECHARGE_CARD_ACTION sets toShow, which opens the gift-card sheet after the first
     * banner load.
     */
    override fun initBefore() {
        super.initBefore()
        stationId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_STATIONID").orEmpty()
        isSingle = intent.getBooleanExtra("BUNDLE_RECHARGE_CARD_SINGLE", false)
        chargingCardNo = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ID").orEmpty()
        carrierId = intent.getStringExtra("BUNDLE_RECHARGE_CARR_ID").orEmpty()

        invitedUserId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_USERID").orEmpty()
        activityId = intent.getStringExtra("BUNDLE_RECHARGE_CARD_ACTIVITY").orEmpty()

        val list = intent.getStringExtra("BUNDLE_RECHARGE_CARD_LIST").orEmpty()
        initList = Gson().fromJson(list, object : TypeToken<List<ChargingCardRsp>>() {}.type)
        toShow = intent.getBooleanExtra("BUNDLE_RECHARGE_CARD_ACTION", false)
    }

    override fun initView() {
        super.initView()
        setupUI(binding.llRootView)
        initAdBanner()
        initList()
        // Stays up until the chargingCardList observer calls showLoadSirSuccess, or
        // showLoadSirError on failure.
        showLoadSirLoading()
    }

    override fun onResume() {
        super.onResume()

        // In single mode the banner's spinner shows on every resume. In list mode it shows only
        // from the second resume on.
        if (isSingle) {
            binding.swipeRefreshLayout.isRefreshing = true
        } else {
            if (!isFirst) {
                binding.srlRefresh.isRefreshing = true
            }
        }
        isFirst = false
        // Reloading on every resume means changes made on screens started from here are picked up
        // when the user returns.
        myRechargeCardViewModel.chargingCardList(stationId)
    }

    override fun initListener() {
        super.initListener()

        //现在充值
        binding.btnStarChargeNew.setOnSingleClickListener {
            // Sends the current card's carrier id and number along with the invite and activity
            // ids. The detailReChargeLiveData observer decides whether to open the recharge screen
            // or show a reason.
            cardReChargeViewModel.chargingCardRechargeDetail(currentItem?.carrierId!!, currentItem?.chargingCardNo!!, invitedUserId, activityId)
        }

        // Sends both the caller's card number (ID key) and the current card's number (NO key), the
        // same as the add-card button in the empty view.
        binding.btnCode.setOnSingleClickListener {
            val intent = Intent(this@MyRechargeCardActivity, MyBalanceActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
            intent.putExtra("BUNDLE_RECHARGE_CARD_NO", currentItem?.chargingCardNo)
            intent.putExtra("BUNDLE_RECHARGE_CARD_HERMES", true)
            startActivity(intent)
        }

        binding.btnUpElectronicCard.setOnSingleClickListener {
            // The result reaches getCanRewardGiftCardListLiveData, which opens the card-selection
            // sheet.
            myRechargeCardViewModel.getCanRewardGiftCardList(currentItem?.carrierId!!)
        }

        binding.btnStation.setOnSingleClickListener {
            startActivity(Intent(this@MyRechargeCardActivity, RechargeCardStationListActivity::class.java).putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.chargingCardNo))
        }

        binding.btnRecord.setOnSingleClickListener {
            val intent = Intent(this@MyRechargeCardActivity, RechargeCardTradeListActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.chargingCardNo)
            startActivity(intent)
        }
        binding.btnDetail.setOnSingleClickListener {
            val intent = Intent(this@MyRechargeCardActivity, RechargeCardDetailActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.chargingCardNo)
            startActivity(intent)
        }
        binding.btnFamilyInfo.setOnSingleClickListener {
            val intent = Intent(this@MyRechargeCardActivity, RechargeCardFamilyLimitActivity::class.java)
            // The current card number is sent under the BUNDLE_RECHARGE_MASTER_ID key.
            intent.putExtra("BUNDLE_RECHARGE_MASTER_ID", currentItem?.chargingCardNo)
            startActivity(intent)
        }
        binding.btnFamily.setOnSingleClickListener {
            // A card with a positive familyNumberLimit opens the family list. With null or 0 it
            // fetches the limit instead, and the familyNumberLimitLiveData observer then shows an
            // explanation dialog.
            val familyNumberLimit = currentItem?.familyNumberLimit
            if (familyNumberLimit != null && familyNumberLimit > 0) {
                val intent = Intent(this@MyRechargeCardActivity, FamilyListActivity::class.java)
                intent.putExtra("BUNDLE_RECHARGE_CARD_NO", currentItem?.chargingCardNo)
                intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.carrieUserChargingCardId)
                intent.putExtra("BUNDLE_RECHARGE_FAMILY", familyNumberLimit)
                startActivity(intent)
            } else {
                showKProgressHUDDialog("")
                myRechargeCardViewModel.getFamilyNumberLimit()
            }
        }
        binding.btnLimit.setOnSingleClickListener {
            val intent = Intent(this@MyRechargeCardActivity, LimitInfoActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_ERROR_TYPE", ErrorType.RECHARGE_CARD_ALL_LIMIT)
            startActivity(intent)
        }
        // Both refresh layouts reload the same list. Only the one that fits the current mode is
        // visible.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            myRechargeCardViewModel.chargingCardList(stationId)
        }

        binding.srlRefresh.setOnRefreshListener {
            binding.srlRefresh.isRefreshing = true
            myRechargeCardViewModel.chargingCardList(stationId)
        }

    }

    override fun initData() {
        super.initData()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only triggered by searchList after list mode gets zero cards. It builds the empty view:
        // if cards can be obtained, it clears the title and shows an add-card button that opens
        // MyBalanceActivity; if none can be obtained, or the request fails, the button is hidden.
        obtainRechargeCardViewModel.listLiveData.observe(this) {
            if (it.isSuccess()) {
                val view =
                    layoutInflater.inflate(R.layout.view_empty_recharge_card, null)
                val addCardView = view.findViewById<RoundTextView>(R.id.txvAddCard)
                val emptyTitle = view.findViewById<TextView>(R.id.txvEmptyTitle)
                if (it.data != null && it.data.isNotEmpty()) {
                    emptyTitle.text = ""
                    addCardView.visible()
                    addCardView.setOnSingleClickListener {
                        val intent = Intent(this@MyRechargeCardActivity, MyBalanceActivity::class.java)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_ID", chargingCardNo)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_NO", currentItem?.chargingCardNo)
                        intent.putExtra("BUNDLE_RECHARGE_CARD_HERMES", true)
                        startActivity(intent)
                    }
                } else {
                    addCardView.invisible()
                }
                rechargeCardListAdapter.setEmptyView(view)
            } else {
                val view =
                    layoutInflater.inflate(R.layout.view_empty_recharge_card, null)
                val addCardView = view.findViewById<RoundTextView>(R.id.txvAddCard)
                addCardView.invisible()
                rechargeCardListAdapter.setEmptyView(view)
            }
        }
        // Result of redeeming the gift card chosen in the sheet. On success it closes the sheet
        // and opens the success screen with the selected card's denomination, formatted by
        // Utils.replaceDoubleZero. On failure it shows the server message.
        giftOrderListViewModel.giftCardRewardLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                bottomSheetDialog?.dismiss()
                val intent = Intent(this, CardChargeSuccessfulActivity::class.java)
                intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.chargingCardNo)
                intent.putExtra(
                    "BUNDLE_CODE",
                    Utils.replaceDoubleZero(dialogCouponAllAdapter.select?.denomination)
                )
                startActivity(intent)
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    ss = SpannableString(it.message),
                    okText = getString(R.string.i_know),
                    isCancelable = true,
                )
            }
        }
        // Main list result. It hides the LoadSir loading view whatever the outcome, then sends the
        // data to the banner or the list depending on isSingle.
        myRechargeCardViewModel.chargingCardListLiveData.observe(this) {
            showLoadSirSuccess()
            if (it.isSuccess()) {
                if (isSingle) {
                    binding.srlRefresh.gone()
                    binding.swipeRefreshLayout.visible()
                    // Already in single mode: the banner gets a copy of the list and picks its
                    // card by the usual rules.
                    loadAdBannerData(it.data?.toMutableList())
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                } else {
                    // Exactly one card in list mode switches this screen to single mode
                    // permanently.
                    if (it.data != null && it.data.size == 1) {
                        isSingle = true
                        binding.srlRefresh.gone()
                        binding.swipeRefreshLayout.visible()
                        // Only when the caller gave neither a card number nor a carrier id does
                        // this pin the only card's number, so the second matching rule in
                        // loadAdBannerData selects it.
                        if (chargingCardNo.isNullOrEmpty()) {
                            if (carrierId.isNullOrEmpty()) {
                                chargingCardNo = it.data[0].chargingCardNo
                            }
                        }
                        initList = it.data.toMutableList()
                        loadAdBannerData(initList)
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    } else {
                        // Zero, two or more cards use list mode. Zero also starts searchList,
                        // whose observer fills in the empty view.
                        binding.srlRefresh.visible()
                        binding.swipeRefreshLayout.gone()
                        val list = it.data
                        rechargeCardListAdapter.setNewInstance(list?.toMutableList())
                        if (list?.size == 0) {
                            obtainRechargeCardViewModel.searchList("", "recharge")
                        }
                    }
                }
            } else {
                // Error view, and the banner spinner is stopped. The srlRefresh spinner is stopped
                // below whatever the outcome.
                showLoadSirError()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
        }
        cardReChargeViewModel.detailReChargeLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Only ifRecharge values "1" and "3" open the recharge screen. Any other value
                // shows notRechargeReason in a dialog, and nothing happens when that reason is
                // null.
                if (it.data?.ifRecharge == "1" || it.data?.ifRecharge == "3") {
                    val intent = Intent(this, ReChargeCardChangeActivity::class.java)
                    // The carrier id is sent under BUNDLE_RECHARGE_CARD_ID, and the card number
                    // under BUNDLE_RECHARGE_CARD_NO.
                    intent.putExtra("BUNDLE_RECHARGE_CARD_ID", currentItem?.carrierId)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_USERID", invitedUserId)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_ACTIVITY", activityId)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_NO", currentItem?.chargingCardNo)
                    startActivity(intent)
                } else {
                    //弹窗提示
                    it.data?.notRechargeReason?.let { reason ->
                        showDialog(
                            reason
                        )
                    }
                }
            } else {
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager,
                    title = getString(R.string.dialog_title_warm_tips),
                    ss = SpannableString(it.message),
                    okText = getString(R.string.i_know),
                    isCancelable = true,
                )
            }
        }
        // The fetched limit is put into the rule text, so a value of 3 gives "…允许设置3个亲情号。". The
        // view is inflated with the application context.
        myRechargeCardViewModel.familyNumberLimitLiveData.observe(this) { familyNumber ->
            dismissKProgressHUDDialog()
            val view =
                LayoutInflater.from(CustomApplication.inst).inflate(R.layout.block_share_text2, null)
            view.findViewById<TextView>(R.id.txvText).text =
                "4.同一张充电卡允许设置${familyNumber}个亲情号。"
            DialogFragmentHelper.showCommonDialog(
                supportFragmentManager,
                title = "什么是亲情账号？", okText = "确定", customView = view
            )

        }
        // A failed fetch shows nothing apart from dismissing the HUD.
        myRechargeCardViewModel.getCanRewardGiftCardListLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                showSelectCardDialog(it.data)
            }
        }
    }

    /**
     * One-shot flag from the intent. It is cleared on the first loadAdBannerData call even when
     * there is no current card.
     */
    private var toShow = false

    /**
     * Replaces the banner pages, then picks currentItem with these rules in order: keep the
     * previously shown card by number, else match the caller's chargingCardNo, else match
     * carrierId. Example: for cards [A, B, C] with currentItem null and chargingCardNo equal to
     * B's number, index 1 matches, the banner jumps to page 1 without animation, currentItem
     * becomes B and the buttons refresh.
     */
    private fun loadAdBannerData(dataList: List<ChargingCardRsp>?) {
        bannerAdapter.setDatas(dataList)
        var findCurrent = false
        if (dataList != null) {
            for ((index, item) in dataList.withIndex()) {
                if (currentItem != null && dataList.isNotEmpty()) {
                    if (item.chargingCardNo == currentItem?.chargingCardNo) {
                        findCurrent = true
                        // Jumping pages only happens when there is more than one page.
                        if (dataList.size > 1) {
                            banner.setCurrentItem(index, false)
                        }
                        currentItem = item
                        refreshCurrentItem()
                    }
                } else if (!chargingCardNo.isNullOrEmpty()) {
                    if (item.chargingCardNo == chargingCardNo) {
                        findCurrent = true
                        if (dataList.size > 1) {
                            banner.setCurrentItem(index, false)
                        }
                        currentItem = item
                        refreshCurrentItem()
                    }
                } else if (carrierId.isNotEmpty()) {
                    if (item.carrierId == carrierId) {
                        findCurrent = true
                        if (dataList.size > 1) {
                            banner.setCurrentItem(index, false)
                        }
                        currentItem = item
                        refreshCurrentItem()
                    }
                }
            }
        }
        // With no match, it uses whichever page the banner is already on, if that index exists in
        // the new list. Example: the banner was on page 2 and the list shrank to two cards, so
        // currentItem becomes null and every master-card button is hidden.
        if (!findCurrent) {
            //这里适配不适用上面chargingCardNo判断的情况
            currentItem = if (dataList.isNullOrEmpty()) {
                null
            } else {
                if (banner.currentItem < dataList.size) {
                    bannerAdapter.getData(banner.currentItem)
                } else {
                    null
                }
            }
            refreshCurrentItem()
        }
        // Uses the narrower gallery spacing when there is one card or none, and the wider spacing
        // otherwise, the same rule initAdBanner applies to initList.
        if (dataList.isNullOrEmpty() || dataList.size == 1) {
            banner.setBannerGalleryMZ(10, 1.0f)
        } else {
            banner.setBannerGalleryMZ(24, 1.0f)
        }
        // When launched with BUNDLE_RECHARGE_CARD_ACTION, the first load opens the gift-card sheet
        // for the chosen card's carrier. If no card is chosen, the sheet is skipped.
        if (toShow) {
            toShow = false
            currentItem?.carrierId?.let {
                showKProgressHUDDialog("")
                myRechargeCardViewModel.getCanRewardGiftCardList(it)
            }
        }
    }

    //初始化轮播图
    private fun initAdBanner() {
        // Fills the screen width and keeps a 343:160 ratio using integer maths. On a 1080 px
        // screen the height is 160*1080/343 = 503 px.
        banner = binding.bannerCard as Banner<ChargingCardRsp, RechargeCardBannerAdapter>
        val width = resources.displayMetrics.widthPixels
        val height = 160 * width / 343

        val params = banner.layoutParams
        params.width = width
        params.height = height
        //注册生命周期
        banner.addBannerLifecycleObserver(this)
        //关闭自动轮播
        banner.isAutoLoop(false)
        // Only the intent's list is known at this point. Server data later resets the spacing in
        // loadAdBannerData.
        if (initList.isNullOrEmpty() || initList!!.size == 1) {
            banner.setBannerGalleryMZ(10, 1.0f)
        } else {
            banner.setBannerGalleryMZ(24, 1.0f)
        }

        // Starts empty, and pages arrive through loadAdBannerData.
        bannerAdapter = RechargeCardBannerAdapter(arrayListOf())
        banner.setAdapter(bannerAdapter, false)
        //点击事件
        banner.setOnBannerListener(OnBannerListener { _, position ->
            val card: ChargingCardRsp = bannerAdapter.getData(position)
            // A banner tap sends the tapped card's id (not the caller's card number) under
            // BUNDLE_RECHARGE_CARD_ID, together with that card's number.
            val intent = Intent(this, MyBalanceActivity::class.java)
            intent.putExtra("BUNDLE_RECHARGE_CARD_ID", card.id)
            intent.putExtra("BUNDLE_RECHARGE_CARD_NO", card.chargingCardNo)
            startActivity(intent)
        })
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swiping to a page makes that card current, so every button then acts on the card
            // being shown.
            override fun onPageSelected(position: Int) {
                currentItem = bannerAdapter.getData(position)
                refreshCurrentItem()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initList() {
        binding.rvList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    leftMargin = 16.dp2px,
                    rightMargin = 16.dp2px,
                    orientation = RecyclerView.VERTICAL,
                )
            )
            layoutManager = LinearLayoutManager(this@MyRechargeCardActivity)
            rechargeCardListAdapter = RechargeCardListAdapter().apply {
                // Reopens this activity in single mode with the latest list from the LiveData
                // serialized to JSON and the tapped card's number, so the new screen's banner
                // starts on that card.
                setOnItemClickListener { _, _, position ->
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                    val item = getItem(position)
                    val list = myRechargeCardViewModel.chargingCardListLiveData.value?.data?.toMutableList()

                    val listJson = Gson().toJson(list)
                    val intent = Intent(this@MyRechargeCardActivity, MyRechargeCardActivity::class.java)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_LIST", listJson)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_ID", item.chargingCardNo)
                    intent.putExtra("BUNDLE_RECHARGE_CARD_SINGLE", true)
                    startActivity(intent)

                }
            }
            // The whole list comes in one response, so paging is turned off.
            rechargeCardListAdapter.loadMoreModule.isEnableLoadMore = false
            adapter = rechargeCardListAdapter
        }
    }

    /**
     * Sets the button row to match currentItem. Master cards show the family button and hide the
     * limit button. rlLayout shows only when chargingCardState is "1", and the tips only when
     * maxGiftAmountDesc is not empty. Any other card, including a null one, hides the master
     * controls and shows the limit button only when ifLimit is true.
     */
    private fun refreshCurrentItem() {
        binding.txvTips.text = currentItem?.maxGiftAmountDesc
        if (currentItem?.ifMasterCard == true) {
            binding.line.visible()
            binding.btnFamily.visible()

            if (currentItem?.chargingCardState == "1") {
                binding.rlLayout.visible()
            } else {
                binding.rlLayout.gone()
            }

            if (currentItem?.maxGiftAmountDesc.isNullOrEmpty()) {
                binding.txvTips.gone()
            } else {
                binding.txvTips.visible()
            }

            // The online recharge button needs onlineRechargeSwitch == 1. When it is hidden, its
            // divider btnCodeLine goes with it.
            if (currentItem?.onlineRechargeSwitch == 1) {
                binding.btnStarChargeNew.visible()
            } else {
                binding.btnStarChargeNew.gone()
                binding.btnCodeLine.gone()
            }
            // The gift-card buttons need giftCardExchangeSwitch == 1. btnCodeLine appears only
            // when both switches are 1, because it separates the two groups.
            if (currentItem?.giftCardExchangeSwitch == 1) {
                if (currentItem?.onlineRechargeSwitch == 1) {
                    binding.btnCodeLine.visible()
                } else {
                    binding.btnCodeLine.gone()
                }
                binding.btnCode.visible()
                binding.btnUpElectronicCard.visible()
                binding.btnDialogLine.visible()
            } else {
                binding.btnCode.gone()
                binding.btnUpElectronicCard.gone()
                binding.btnDialogLine.gone()
                binding.btnCodeLine.gone()
            }

            binding.btnLimit.gone()
            binding.lineLimit.gone()

        } else {
            binding.rlLayout.gone()
            binding.line.gone()
            binding.btnFamily.gone()

            if (currentItem?.ifLimit == true) {
                binding.btnLimit.visible()
                binding.lineLimit.visible()
            } else {
                binding.btnLimit.gone()
                binding.lineLimit.gone()
            }
        }
    }

    /**
     * Closes any earlier reason dialog first, so only one is on screen. Literal backslash-n
     * sequences in the server text become line breaks.
     */
    private fun showDialog(content: String) {
        if (null != dialogKnow)
            dialogKnow?.dismiss()
        dialogKnow = CommonKnowDialog(
            R.mipmap.ic_recharge_card,
            content.replace("\\n", "\n")
        ).apply {
            setOnDialogListener(object : CommonKnowDialog.OnDialogListener {
                override fun onDialogOK() {
                }
            })
        }
        dialogKnow?.show(supportFragmentManager, "Know")
    }

    /**
     * The first call builds the sheet, the list and its empty view. Later calls reuse them and
     * only reload the data, list height, button text and click listeners. The adapter gets the
     * screen width minus 80dp.
     */
    private fun showSelectCardDialog(data: List<CanRewardGiftCardRsp>?) {
        if (this.bottomSheetDialog == null) {
            val displayMetrics = resources.displayMetrics
            val width = displayMetrics.widthPixels - 80.dp2px
            bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            view = View.inflate(this, R.layout.block_select_card, null)
            recyclerView = view.findViewById(R.id.rlList)
            listDefaultHeight = recyclerView.layoutParams.height
            dialogCouponAllAdapter = CardSelectAdapter(width)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = dialogCouponAllAdapter
            layoutInflater.inflate(R.layout.view_empty_data, null).apply {
                val emptyTitle = findViewById<TextView>(R.id.txvEmptyTitle)
                emptyTitle.toDrawableTop(R.mipmap.no_card)
                emptyTitle.text = "抱歉，您还没有可用的电子卡～"
                emptyTitle.setTextColorEx(R.color.text_gray_1)
                dialogCouponAllAdapter.setEmptyView(this)
            }
            //单选
            dialogCouponAllAdapter.setOnItemClickListener { _, _, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                dialogCouponAllAdapter.updateSelect(position)
            }
        }
        // Replaces the previous set of gift cards in the reused adapter.
        dialogCouponAllAdapter.setNewInstance(data?.toMutableList())

        if (data != null) {
            // Three or more cards cap the list at recycler_height_card, while fewer cards bring
            // back the layout's own height. Null data leaves the previous height in place.
            if (data.toMutableList().size >= 3) {
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    height = resources.getDimensionPixelSize(R.dimen.recycler_height_card)
                }
            } else {
                recyclerView.layoutParams = recyclerView.layoutParams.apply {
                    height = listDefaultHeight
                }
            }
        }
        // An empty list labels the button for buying a card instead of confirming a recharge.
        view.findViewById<RoundTextView>(R.id.btnOk).text =
            if (data != null && data.isEmpty() == true) {
                "购买电子卡"
            } else {
                "确认充值"
            }

        // Listeners are set again on every show, so they use this call's data rather than the data
        // from when the sheet was built.
        view.findViewById<RelativeLayout>(R.id.imvCloseDialog).setOnSingleClickListener {
            bottomSheetDialog?.dismiss()
        }
        view.findViewById<RoundTextView>(R.id.btnOk).setOnSingleClickListener {
            bottomSheetDialog?.dismiss()
            // With no cards, the button leads to ObtainRechargeCardActivity. Otherwise the
            // selected card's giftCardDetailId is redeemed, using an empty string when nothing is
            // selected, and the result comes back through giftCardRewardLiveData.
            if (data == null || data.isEmpty()) {
                startActivity(Intent(this@MyRechargeCardActivity, ObtainRechargeCardActivity::class.java))
                return@setOnSingleClickListener
            }
            val select: CanRewardGiftCardRsp? = dialogCouponAllAdapter.select
            giftOrderListViewModel.giftCardReward(
                select?.giftCardDetailId.orEmpty()
            )
        }
        //展示bottomSheetDialog
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }
}
