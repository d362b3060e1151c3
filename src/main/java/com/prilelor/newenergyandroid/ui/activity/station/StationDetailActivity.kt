/*
 * Shows one charging station in full: the header with images, membership state and tags, a grid of
 * pile-type counts that filters the pile list, price rules with footers, services, banners and
 * paged evaluations. onCreate builds the adapters and click handlers and ends by asking the view
 * model for the station, and the observers in dataObserver turn each LiveData answer into view
 * state. The station observer is the hub: it rebuilds gridList, fills the header, sections and
 * footers, and restarts evaluation paging at page 1. The fields gridList, pageNum, collection and
 * repairPileName carry state between the tap handlers, these observers and updatePileList.
 * stationId must be filled by initData before the request at the end of onCreate reads it.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.databinding.FooterParkSpaceBinding
import com.prilelor.newenergyandroid.databinding.FooterPriceRuleBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.model.CarrierType
import com.prilelor.newenergyandroid.model.CouponActivity
import com.prilelor.newenergyandroid.model.GetCouponsDetail
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.model.Pile
import com.prilelor.newenergyandroid.model.PileJson
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.model.QuestionCategory
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ServiceDetail
import com.prilelor.newenergyandroid.model.StationConfig
import com.prilelor.newenergyandroid.model.StationCouponInfo
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.StationTag
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.customer.CustomerServiceActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyRechargeCardActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerStationAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileTabListAdapter
import com.prilelor.newenergyandroid.ui.adapter.PriceRuleAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationActAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationConfigAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationEvaluationAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationParamTagAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommServiceStationDialog
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.MemberDiscountDialog
import com.prilelor.newenergyandroid.ui.dialog.MemberShipDialog
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.SelectStationPileNameDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareStationDialog
import com.prilelor.newenergyandroid.ui.dialog.StationActDetailDialog
import com.prilelor.newenergyandroid.ui.dialog.StationChargeIntentDetailDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerFAQDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerListDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerPhoneDialog
import com.prilelor.newenergyandroid.ui.dialog.StationOccupyDescDialog
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.popup.PileCodePop
import com.prilelor.newenergyandroid.ui.viewmodel.StationDetailViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigateRepairReportActivity
import com.prilelor.newenergyandroid.utils.navigateStationNearbyActivity
import com.prilelor.newenergyandroid.utils.navigateStationPriceDetail
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner
import com.prilelor.newenergyandroid.widget.IndexDrawableIndicator
import com.prilelor.newenergyandroid.widget.PopBottomMapSelectView
import com.prilelor.newenergyandroid.widget.PopCommentMsgWindow
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.coroutines.launch

/**
 * The activity itself receives the TabLayout selection callbacks.
 * Station detail screen. It shows the station header, pile availability grid, price rules,
 * services, banners and evaluations, and switches between them through tabs.
 */
class StationDetailActivity :
    BaseActivity<ActivityStationDetailBinding>(), TabLayout.OnTabSelectedListener {
    /**
     * tab 列表
     */
    private val tabsList = arrayListOf<String>()
    /**
     * The lateinit adapters below are created in onCreate and initPriceRule. updatePileList checks
     * pileAdapter with isInitialized because updateTab runs before pileAdapter exists, and adding
     * the first tab already fires a selection callback that reaches updatePileList.
     */
    private lateinit var pileTabListAdapter: PileTabListAdapter
    private lateinit var pileAdapter: PileAdapter
    private lateinit var priceRuleAdapter: PriceRuleAdapter
    private lateinit var stationActAdapter: StationActAdapter
    private lateinit var stationConfigAdapter: StationConfigAdapter
    private lateinit var stationEvaluationAdapter: StationEvaluationAdapter
    /**
     * The customer-service dialogs are held in nullable fields. Each one is replaced by a new
     * instance every time its show method runs, so a field only ever points at the most recently
     * shown dialog.
     */
    private var stationCustomerDialog: StationCustomerDialog? = null
    private var stationCustomerListDialog: StationCustomerListDialog? = null
    private var stationCustomerPhoneDialog: StationCustomerPhoneDialog? = null
    private var stationCustomerFAQDialog: StationCustomerFAQDialog? = null
    /**
     * Rebuilt on every tap of the more menu item with the current collection flag, so the
     * favourite state it shows is read at the moment of the tap.
     */
    private lateinit var shareStationDialog: ShareStationDialog
    /**
     * Created only when the coupons dialog is first shown. Check it is initialised before touching
     * it.
     * 新人优惠券dialog
     */
    private lateinit var newCouponsDialog: NewCouponsDialog
    /**
     * Assigned in initAdBanner by casting the bannerAd view from the layout, and sized and
     * configured there before any banner data arrives.
     */
    private lateinit var banner: Banner<AdItem, BannerStationAdapter>
    /**
     * Starts with an empty list in initAdBanner. The banner click handler reads the tapped item
     * back from this adapter by its position.
     */
    private lateinit var bannerAdapter: BannerStationAdapter
    //筛选待充电桩的list
    /**
     * Tab taps mutate these GridData items in place and then redraw through notifyDataSetChanged.
     * 充电桩类型统计数据
     */
    private var gridList: List<GridData> = emptyList()
    /**
     * The value is taken once, when the activity object is built, and is not refreshed by itself.
     * Captured once when the activity is created and not updated in this file, so the discount
     * lookup always matches against that moment, not the time of the tap.
     * Records when price rules last arrived with data.
     */
    private var currentPriceRuleTime = Timestamp.currentTime()
    /**
     * Evaluation paging starts at page 1.
     * Evaluation page currently requested, starting at 1.
     */
    private var pageNum = 1
    /**
     * 是否收藏
     */
    private var collection = false// 是否收藏电站
    /**
     * The pile picked for a repair report while the station's collect request answers.
     */
    private var repairPileName: String? = null
    /**
     * 记录埋点防止多次调用接口
     */
    private var mobHas = false
    /**
     * Like banner, this must be assigned before first read, or the read throws.
     * stationId must be set before coupon links or load-more use it, or access throws.
     * 充电站id
     * Must be set before any method here that reads it, such as the detail request, the coupon
     * counter or service lookups. Reading it earlier throws.
     */
    lateinit var stationId: String
    /**
     * Set to true just before the station member web page opens. onResume then shows the progress
     * dialog, reloads the station once and clears the flag, so returning from that page shows the
     * new membership state.
     */
    var needRefresh = false
    /**
     * Rebuilt from attachmentList on every station load that has images. An entry with an id
     * becomes Utils.imgUrl(id); any other entry uses the text of its url.
     */
    var imgList = arrayListOf<String>()
    /**
     * Written by the Glide listener of the header image. The share action sends an empty thumbnail
     * unless this is true, so a failed image never becomes the share icon.
     */
    var isStationImgLoadSuccess = false

    /**
     * Passes every back press to checkTask instead of the default handling. The true argument
     * enables the callback from the start.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * Nothing in this class assigns it; it carries the BindViewModel annotation instead. Every
     * request and every LiveData observed below goes through this one view model.
     */
    @BindViewModel
    lateinit var stationDetailViewModel: StationDetailViewModel

    /**
     * This is the view whose state showLoadSirError and showLoadSirSuccess change when the station
     * request fails or succeeds.
     */
    override fun initLoadSirView(): ConsecutiveScrollerLayout {
        return binding.scrollerLayout
    }

    // 加载阴影
    private fun loadShadowView() {
        // Ten card containers get the same ShadowDrawable arguments: a white fill, 15dp, the
        // bg_shadow colour, 2dp and two zeros. The pile list is included here, and
        // showPileListShadowView later repaints it according to whether it is empty.
        arrayOf(
            binding.include1.llStationDetailHeader,
            binding.include2.llStationBenefits,
            binding.include2.rvPriceRule,
            binding.include2.llStationDetailOpenTime,
            binding.include2.llStationDetailAct,
            binding.include2.llParking,
            binding.include2.llStationDetailConfig,
            binding.include2.llStationDetailService,
            binding.rvPileList,
            binding.rvStaionEvaluation
        ).toList().forEach {
            ShadowDrawable.setShadowDrawable(
                it,
                ContextCompat.getColor(this, R.color.white),
                15.dp2px,
                ContextCompat.getColor(this, R.color.bg_shadow),
                2.dp2px, 0, 0
            )
        }
    }

    // 显示电桩列表阴影
    private fun showPileListShadowView(empty: Boolean) {
        // With an empty pile list both colours become transparent, so the empty-data view does not
        // sit on a white card with a shadow. updatePileList calls this after every refill.
        ShadowDrawable.setShadowDrawable(
            binding.rvPileList,
            ContextCompat.getColor(this, if (empty) R.color.transparent else R.color.white),
            15.dp2px,
            ContextCompat.getColor(this, if (empty) R.color.transparent else R.color.bg_shadow),
            2.dp2px, 0, 0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as the lifecycle owner ties the back callback to the
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPress);

        // Two columns, so the four pile-type cells that dataObserver can produce form a 2×2 grid
        // and two cells form one row.
        binding.gvSelect.layoutManager = GridLayoutManager(this, 2)
        binding.gvSelect.addItemDecoration(
            SpaceItemDecoration(
                getDp2px(2)
            )
        )
        pileTabListAdapter = PileTabListAdapter()
        // A tap on a cell with no piles does nothing. Otherwise the tapped type toggles and every
        // other type is cleared. For example, tapping type 4 while type 1 is selected leaves only
        // type 4 selected, and tapping type 4 again clears all types, so updatePileList shows
        // every pile.
        pileTabListAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as GridData
            if (data.totalNum > 0) {
                gridList.forEachIndexed { index, grid ->
                    if (grid.pileType == data.pileType) {
                        gridList[index].selected = !gridList[index].selected
                    } else {
                        gridList[index].selected = false
                    }
                }
                // launch does not wait for onCreateLoad, so the list update and redraw below run
                // right away without waiting for it.
                lifecycleScope.launch {
                    onCreateLoad()
                }
                // Refilters the pile list against the new selection. The adapter is then redrawn
                // in full because the GridData objects were changed in place rather than replaced.
                updatePileList()
                pileTabListAdapter.notifyDataSetChanged()
            }

        }
        binding.gvSelect.adapter = pileTabListAdapter
        //阴影处理
        loadShadowView()

        binding.include2.rvStationAct.layoutManager = LinearLayoutManager(this)
        stationActAdapter = StationActAdapter()
        binding.include2.rvStationAct.adapter = stationActAdapter
        // The rate-limit check comes first and the login check second; a logged-out tap only opens
        // login. Category 1 logs an event and requests activity detail, whose observer opens the
        // dialog. Categories 2, 3 and 5 log an event and open a web page. Category 7 opens a
        // recharge-card screen, and any other category shows the upgrade toast.
        stationActAdapter.setOnItemClickListener { adapter, _, position ->
            //防连点
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            //获取优惠卷详情
            val activity = adapter.data[position] as CouponActivity
            if (UserManager.isLogin()) {
                when (activity.activityCategory) {
                    1 -> {
                        // The station is read back from the current LiveData value. The event
                        // point is recorded only when the station has loaded and has a non-null
                        // id, while the detail request below runs in either case.
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (stationDetail != null) {
                            stationDetail.stationId?.let {
                                MobclickAgentUtil.createPoints(
                                    context = this,
                                    lifecycleScope = lifecycleScope,
                                    eventName = "station_get_coupon",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
                        stationDetailViewModel.actDetail(activity.id)
                    }
                    2 -> {
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (stationDetail != null) {
                            stationDetail.stationId?.let {
                                MobclickAgentUtil.createPoints(
                                    context = this,
                                    lifecycleScope = lifecycleScope,
                                    eventName = "station_get_coupon",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
                        // The web URL template is filled in this order: the activity id first,
                        // then this screen's stationId.
                        binding.include2.rvStationAct.context.navigateCommonWebActivity(
                            "站点领券",
                            String.format(
                                Environments.getWebUrl(WebType.SITE_COUPON_REDEMPTION),
                                activity.id, stationId
                            )
                        )
                    }
                    3 -> {
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (stationDetail != null) {
                            stationDetail.stationId?.let {
                                MobclickAgentUtil.createPoints(
                                    context = this,
                                    lifecycleScope = lifecycleScope,
                                    eventName = "station_punch_list",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
                        // The same filling order as the coupon page: the activity id, then
                        // stationId, each put into the LIST_OF_SITES_TO_RUSH template.
                        binding.include2.rvStationAct.context.navigateCommonWebActivity(
                            "站点冲榜",
                            String.format(
                                Environments.getWebUrl(WebType.LIST_OF_SITES_TO_RUSH),
                                activity.id,
                                stationId
                            )
                        )
                    }
                    5 -> {
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (stationDetail != null) {
                            stationDetail.stationId?.let {
                                MobclickAgentUtil.createPoints(
                                    context = this,
                                    lifecycleScope = lifecycleScope,
                                    eventName = "station_full_coupon",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
                        // The full-amount coupon page gets its two format arguments in the same
                        // order: the activity id, then stationId.
                        binding.include2.rvStationAct.context.navigateCommonWebActivity(
                            "满额赠券",
                            String.format(
                                Environments.getWebUrl(WebType.FULL_COUPON_REDEMPTION),
                                activity.id, stationId
                            )
                        )
                    }
                    7 -> {
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        // More than one recharge card at this station opens the card list filtered
                        // by station id. One card or fewer, or a station that has not loaded,
                        // opens the change screen for the activity's carrierId, marked with the
                        // FROM flag.
                        if (stationDetail != null && stationDetail.stationChargingCardNum > 1) {
                            Intent(this, MyRechargeCardActivity::class.java).also {
                                it.putExtra(
                                    "BUNDLE_RECHARGE_CARD_STATIONID",
                                    stationDetail.stationId
                                )
                                startActivity(it)
                            }
                        } else {
                            Intent(
                                this,
                                ReChargeCardChangeActivity::class.java
                            ).also {
                                it.putExtra("BUNDLE_RECHARGE_CARD_ID", activity.carrierId)
                                it.putExtra("BUNDLE_RECHARGE_CARD_FROM", true)
                                startActivity(it)
                            }
                        }
                    }
                    else -> {
                        //版本过渡版本，升级到新版本

                        showToast("请升级到新版本")
                    }
                }
            } else {
                //跳转登录页面
                navigateLoginActivity()
            }

        }

        // The divider lookup reads stationEvaluationAdapter when it is asked at layout time. By
        // then the adapter exists, even though it is created a few lines below.
        binding.rvStaionEvaluation.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(binding.rvStaionEvaluation.context, R.color.line),
                getDp2px(1),
                leftMargin = getDp2px(15),
                rightMargin = getDp2px(15),
                orientation = RecyclerView.VERTICAL,
                decorationLookup =
                object : DecorationLookup {
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        // Once the load-more row is hidden at the end, only real rows get
                        // dividers: with 10 evaluations, positions 0–9. While the row still shows,
                        // position 10, the load-more row, gets one too.
                        return if (stationEvaluationAdapter.loadMoreModule.isLoadEndMoreGone) {
                            position <= stationEvaluationAdapter.data.size - 1
                        } else {
                            position <= stationEvaluationAdapter.data.size
                        }
                    }
                }
            ))

        binding.rvStaionEvaluation.layoutManager = LinearLayoutManager(this)
        stationEvaluationAdapter = StationEvaluationAdapter()
        stationEvaluationAdapter.setOnItemImageClickListener(object :
            StationEvaluationAdapter.OnItemImageClickListener {
            // Opens the image viewer on the tapped index of that evaluation's image list, with the
            // download button hidden.
            override fun onnItemImageClick(i: Int, list: List<String>) {
                ImagePreview
                    .getInstance().setContext(this@StationDetailActivity) //上下文
                    .setIndex(i)
                    .setImageList(list.toMutableList()) //图片的路径：网络或本地。
                    .setShowDownButton(false) //是否显示下载按钮；
                    .start()
            }

        })
        // pageNum moves forward before the request. If the request fails, the evaluation observer
        // moves it back by one, so a failed page 2 is asked for again on the next scroll instead
        // of being skipped.
        stationEvaluationAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum += 1
            stationDetailViewModel.stationEvaluation(stationId, pageNum)
        }

        binding.rvStaionEvaluation.adapter = stationEvaluationAdapter

        //站点配置项之间的间距
        val itemWidth =
            (DisplayUtils.getScreenWidthPixels(this) - getDp2px(60) - getDp2px(25) - getDp2px(50) * 5) / 5
        // itemWidth divides the width left over by five config icons. For example, if the screen
        // is 1080px and getDp2px gives 180, 75 and 150 for 60, 25 and 50, then (1080−180−75−750)/5
        // = 15, so every item except the last gets a 30px right margin.
        binding.include2.rvStationConfig.addItemDecoration(
            LinearMarginDecoration(
                rightMargin = 2 * itemWidth,
                orientation = RecyclerView.HORIZONTAL,
                decorationLookup = object : DecorationLookup {
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        return position < stationConfigAdapter.data.size - 1
                    }
                }
            ))
        binding.include2.rvStationConfig.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        stationConfigAdapter = StationConfigAdapter()
        binding.include2.rvStationConfig.adapter = stationConfigAdapter


        // The tab titles are kept by index: 0 is detail, 1 is piles and 2 is comments. The
        // evaluation count observer later rewrites index 2 with the count.
        tabsList.add(getString(R.string.label_charge_tab_detail))
        tabsList.add(getString(R.string.title_pile))
        tabsList.add(getString(R.string.title_comment))
        // The listener is added before the first updateTab, so the selection fired by adding the
        // first tab already reaches tabData.
        binding.tabStationTabs.addOnTabSelectedListener(this)
        updateTab()

        //设置充电桩item分割线
        binding.rvPileList.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(binding.rvPileList.context, R.color.line),
                getDp2px(1),
                leftMargin = getDp2px(15),
                rightMargin = getDp2px(15),
                orientation = RecyclerView.VERTICAL
            )
        )

        binding.rvPileList.layoutManager = LinearLayoutManager(this)
        pileAdapter = PileAdapter()
        // Only these four child views forward clicks to the listener below. Any other child view
        // in a pile row is not handled here.
        pileAdapter.addChildClickViewIds(
            R.id.txvCopyPileCode,
            R.id.llPileOpenTime,
            R.id.btnReset,
            R.id.btnUrged
        )
        pileAdapter.setOnItemChildClickListener { adapter, view, position ->
            val pile = adapter.data[position] as Pile
            when (view.id) {
                R.id.txvCopyPileCode -> {
                    // Shows a popup anchored to the tapped view, listing the pile's guns.
                    PileCodePop(this).showPop(view).setData(gunList = pile.gunList)
                }
                R.id.llPileOpenTime -> {
                    // A closed pile gives an empty text. An open pile falls back to the station's
                    // open time when its own text contains the "same as station" marker, equals
                    // "[]" or is null; otherwise its own text is used.
                    var openTime = if (pile.isOpen) {
                        if (pile.openTime?.contains("同站点开放时间") == true) {
                            pileAdapter.stationOpenTime
                        } else if (pile.openTime == "[]") {
                            pileAdapter.stationOpenTime
                        } else {
                            pile.openTime ?: pileAdapter.stationOpenTime
                        }
                    } else {
                        ""
                    }
                    openTime = Timestamp.openTimeToString(openTime)
                    // No dialog opens when the formatted time equals the label_open_outside_no
                    // string.
                    if (openTime == getString(R.string.label_open_outside_no)) return@setOnItemChildClickListener
                    DialogFragmentHelper.showPileOpenTimeDialog(
                        supportFragmentManager,
                        pileName = pile.pileName,
                        openTime = openTime
                    )
                }
                R.id.btnReset -> {
                    navigateCommonWebActivity(
                        getString(R.string.title_reset_button),
                        Environments.getWebUrl(WebType.RESET_INSTRUCTIONS)
                    )
                }
                // Requires login; without it, the JVerification login flow starts. With a loaded
                // station, the pile, its first gun and the station's distance and coordinates go
                // into a PileJson, which is serialised, URL-encoded and appended to the
                // OCCUPY_TRANSFER address.
                R.id.btnUrged -> {//催占
                    if (UserManager.isLogin()) {
                        val detail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (detail != null) {
                            val json = PileJson(
                                pile.stationId,
                                detail.myDistance,
                                detail.latitude,
                                detail.longitude,
                                pile.chargeType,
                                pile.pileId,
                                pile.pileCode,
                                pile.pileName,
                                pile.gunList[0].gunNumber,
                                pile.gunList[0].gunName
                            )
                            navigateCommonWebActivity(
                                "",
                                Environments.getWebUrl(WebType.OCCUPY_TRANSFER) + Uri.encode(
                                    Gson().toJson(json)
                                )
                            )
                        }
                    } else {
                        JVerificationManager.jVerificationLogin(this@StationDetailActivity)
                    }

                }
            }
        }

        // The order matters: the price rule adapter and the banner must exist before
        // requestStationDetail, because the station observer adds footers to priceRuleAdapter and
        // gives banner data to bannerAdapter.
        binding.rvPileList.adapter = pileAdapter
        initPriceRule()
        initAdBanner()
        requestStationDetail()
    }

    override fun initData() {
        super.initData()
        // A missing extra leaves the id empty rather than unset, so reading stationId later does
        // not throw.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    private fun initPriceRule() {

        priceRuleAdapter = PriceRuleAdapter()
        priceRuleAdapter.addChildClickViewIds(R.id.llPriceContent, R.id.rlStationVip)
        priceRuleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Picks the first price detail whose time slot contains currentPriceRuleTime; for
                // example, a detail running from 08:00 to 12:00 matches at 09:30. The dialog needs
                // that detail and a loaded station, plus either coupon info or a non-zero station
                // or member discount, where a null discount counts as 0.
                R.id.llPriceContent -> {
                    val item = priceRuleAdapter.data[position]
                    var selected: PriceDetail? = null
                    for (priceDetail in item.priceDetailList) {
                        if (Timestamp.inTimeSlot(
                                currentPriceRuleTime,
                                priceDetail.beginTime,
                                priceDetail.endTime
                            )
                        ) {
                            selected = priceDetail
                            break
                        }
                    }

                    val station = stationDetailViewModel.stationLiveData.value?.data

                    // Nothing to show without coupon info or any discount
                    if (selected == null || station == null || (station.stationDetailCouponInfoDTO == null && (selected.stationDiscountPrice ?: 0.0) == 0.0 && (selected.memberServiceDiscountPrice ?: 0.0) == 0.0)) {
                        return@setOnItemChildClickListener
                    }

                    stationDetailViewModel.stationLiveData.value?.data?.let {
                        MemberDiscountDialog(
                            it.memberLevel,
                            selected,
                            it.stationDetailCouponInfoDTO
                        ).show(
                            supportFragmentManager,
                            "MemberDiscountDialog"
                        )
                    }
                }
                R.id.rlStationVip -> {
                    if (UserManager.isLogin()) {
                        // Flagged before leaving, so onResume reloads the station when the user
                        // comes back from the member web page.
                        needRefresh = true
                        navigateCommonWebActivity(
                            this,
                            "",
                            String.format(
                                Environments.getWebUrl(WebType.STATION_MEMBER),
                                stationId,
                                stationDetailViewModel.stationLiveData.value?.data?.stationName
                            ),
                            true
                        )
                    } else {
                        JVerificationManager.jVerificationLogin(this)
                    }
                }
            }

        }

        // Collects the names of the piles the tapped rule applies to. When the rule has V2G
        // details, piles with v2gFlag "1" are added directly. All other piles must have price
        // details and the same pricePlanId as the rule, and each such name is added only once.
        priceRuleAdapter.setOnItemClickListener { _, _, position ->
            /** 获取该价格规则适用的桩名 */
            val pileNameList = ArrayList<String>()
            val priceRule = priceRuleAdapter.data[position]
            val isVVC =
                priceRule.v2gStationPriceDetailDTOList.isNullOrEmpty().not()
            val stationPriceRule = priceRule.pricePlanId
            val pileList = stationDetailViewModel.stationLiveData.value?.data?.pileList
            if (pileList != null) {
                for (pile in pileList) {
                    if (isVVC && pile.v2gFlag == "1") {
                        //vvc
                        pileNameList.add(pile.pileName)
                    } else {
                        if (pile.pilePrice == null || pile.pilePrice.priceDetailList.isEmpty()) {
                            continue
                        }
                        val thisPileRule = pile.pilePrice.pricePlanId
                        if (thisPileRule == stationPriceRule && !pileNameList.contains(pile.pileName)) {
                            pileNameList.add(pile.pileName)
                        }
                    }
                }
            }
            stationDetailViewModel.stationLiveData.value?.data?.let { station ->
                station.stationId?.let {
                    MobclickAgentUtil.createPoints(
                        this,
                        lifecycleScope,
                        "station_price_detail",
                        "stationId",
                        it,
                        "stationName",
                        station.stationName
                    )
                }
            }

            // hasMorePriceRule is true only when more than one rule is listed. A V2G rule takes
            // its name and detail list from the V2G list, using the plan name of its first entry.
            navigateStationPriceDetail(
                context = this,
                hasMorePriceRule = priceRuleAdapter.data.size > 1,
                pileNameList = pileNameList,
                ruleName = if (isVVC) {
                    priceRule.v2gStationPriceDetailDTOList?.get(0)?.planName
                } else {
                    priceRule.pricePlanName
                },
                priceDetailList = if (isVVC) {
                    priceRule.v2gStationPriceDetailDTOList
                } else {
                    priceRule.priceDetailList
                },
                isMemberStation = priceRuleAdapter.isMemberStation,
                carrierType = stationDetailViewModel.carrierType(),
                isVVC = isVVC
            )
        }
        binding.include2.rvPriceRule.apply {
            // With nested scrolling off, the list does not scroll by itself inside the page's
            // scrolling layout.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(context, R.color.white),
                    1,
                    0,
                    4.dp2px,
                    0,
                    0,
                    RecyclerView.VERTICAL,
                    false,
                    object : DecorationLookup {
                        // Divider only for price rule items, not for the header
                        override fun shouldApplyDecoration(
                            position: Int,
                            itemCount: Int
                        ): Boolean {
                            // The header view sits at position 0, so with 3 rules positions 1–3
                            // get a divider, while the header and the footers after the last rule
                            // get none.
                            return position in 1..priceRuleAdapter.data.size
                        }
                    })
            )
            layoutManager = LinearLayoutManager(this@StationDetailActivity)
            adapter = priceRuleAdapter
        }
        // The header is added after the adapter is attached and stays through later setNewInstance
        // calls, which replace only the rule rows.
        priceRuleAdapter.addHeaderView(
            LayoutInflater.from(this)
                .inflate(R.layout.header_price_rule, null)
        )
    }

    /**
     * Remembers the selected index, then rebuilds every tab from tabsList. Adding the first tab to
     * an empty TabLayout selects it, so tabData runs on every rebuild. Index 0 therefore needs no
     * explicit reselect, and a larger index is selected again afterwards.
     */
    private fun updateTab() {
        val selectedPosition = binding.tabStationTabs.selectedTabPosition
        binding.tabStationTabs.removeAllTabs()

        tabsList.forEach {
            binding.tabStationTabs.addTab(binding.tabStationTabs.newTab().setText(it))
        }
        // Styling is applied after the tabs exist, since the builder works on the TabLayout's
        // current tabs.
        TabLayoutHelper.Builder(binding.tabStationTabs)
            .setNormalTextSize(14f)
            .setSelectedTextSize(16f)
            .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_2))
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_yellow_9))
            .setIndicatorColor(ContextCompat.getColor(this, R.color.text_yellow_9))
            .setIndicatorHeight(4.dp2px)
            .setTabItemPadding(10.dp2px)
            .setTabType(1)
            .build()

        // Each tab view gets a transparent background and no long-press; on API 26 and above its
        // tooltip is also cleared, because tooltipText only exists from that level.
        for (i in 0 until binding.tabStationTabs.tabCount) {
            val tab: TabLayout.Tab? = binding.tabStationTabs.getTabAt(i)
            tab?.view?.run {
                setBackgroundColor(
                    ContextCompat.getColor(
                        CustomApplication.inst,
                        R.color.transparent
                    )
                )
                isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tooltipText = null
                }
            }
        }
        if (selectedPosition > 0) {
            binding.tabStationTabs.getTabAt(selectedPosition)?.select()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.include1.flStationBorder.setOnSingleClickListener {
            // Without coupon info this tap does nothing; with it, the membership dialog opens on
            // that info, the same dialog as the road-book button.
            if (stationDetailViewModel.stationLiveData.value?.data?.stationDetailCouponInfoDTO == null) {
                return@setOnSingleClickListener
            }
            stationDetailViewModel.stationLiveData.value?.data?.stationDetailCouponInfoDTO?.let {
                MemberShipDialog(
                    it
                ).show(supportFragmentManager, "MemberShipDialog")
            }
        }
        binding.include1.btnLookBook.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.stationDetailCouponInfoDTO?.let {
                MemberShipDialog(
                    it
                ).show(supportFragmentManager, "MemberShipDialog")
            }
        }
        binding.include1.llNoticeContent.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                // Shows the first notice's text. When that text equals the customer-phone marker
                // and handlePhone is set, the phone number is shown instead. The popup is anchored
                // to the navigation row.
                var callText = it.coupleNoticeDTOList[0].noticeContent
                if (callText == "客户电话" && it.handlePhone != null) {
                    callText = it.handlePhone
                }
                PopCommentMsgWindow(
                    this, "通知详情",
                    callText, null
                ).createPopupWindow(it, binding.include1.llStationNav, 0, 0)
            }
        }
        binding.include1.llStationNav.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                // The map picker gets isVVC only when the station has a V2G station and its
                // carrier type is ELE_ENERGY or ELE_ENERGY_FLOW; hasVVC is always false here.
                val popWindowUtil = PopBottomMapSelectView(
                    context = this,
                    isVVC = it.hasVVCStation && (it.carrierType == CarrierType.ELE_ENERGY || it.carrierType == CarrierType.ELE_ENERGY_FLOW),
                    hasVVC = false
                )
                popWindowUtil.createPopupWindow(it, binding.include1.llStationNav, 0, 0)
            }
        }
        binding.btnCustomer.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                CommServiceStationDialog.newInstance(it)
                    .show(supportFragmentManager, "service")
            }
        }
        // The scan button does not scan directly: it opens the charge-intent dialog for the loaded
        // station and its carrier type.
        binding.imvScanCode.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                StationChargeIntentDetailDialog(
                    carrierType = it.carrierType,
                    station = it
                ).show(supportFragmentManager, "StationChargeIntentDetailDialog")
            }
        }

        binding.include2.txvStationPhone.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                CommServiceStationDialog.newInstance(it)
                    .show(supportFragmentManager, "service")
            }
        }

        binding.include2.txvStationPhone2.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                CommServiceStationDialog.newInstance(it)
                    .show(supportFragmentManager, "service")
            }
        }

        // Needs a loaded station with a pile list; the repair callback runs with the pile name
        // chosen in the dialog.
        binding.btnStationFix.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let { station ->
                station.pileList?.let { SelectStationPileNameDialog.newInstance(it) }
                    ?.let { d ->
                        d.selectPileNameCallBack = callback@{
                            // A repair report requires the station to be collected: a logged-out
                            // user is sent to login and nothing else happens, otherwise collecting
                            // is requested and the pile is kept until it answers.
                            if (stationDetailViewModel.favLiveData.value != true) {
                                if (!UserManager.isLogin()) {
                                    JVerificationManager.jVerificationLogin(this)
                                    return@callback
                                }
                                repairPileName = it
                                stationDetailViewModel.addStationFav(stationId)
                            }
                            // The collect answer comes later and favLiveData's observer opens the
                            // report then; here it opens only if favLiveData already reads true.
                            if (stationDetailViewModel.favLiveData.value == true) {
                                navigateRepairReportActivity(1, it, station)
                            }
                        }
                        d.show(
                            this@StationDetailActivity.supportFragmentManager,
                            this@StationDetailActivity.javaClass.name
                        )
                    }
            }
        }

        binding.include1.rlStationImg.setOnSingleClickListener {
            // The image page URL gets the station name first and then stationId. The name is read
            // from the current station value and may be null if the station has not loaded.
            navigateCommonWebActivity(
                this,
                title = "",
                url = String.format(
                    Environments.getWebUrl(WebType.STATION_IMG),
                    stationDetailViewModel.stationLiveData.value?.data?.stationName,
                    stationId
                )
            )
        }

        binding.include2.llCouponUse.setOnSingleClickListener {
            navigateCommonWebActivity(
                this,
                title = "",
                url = Environments.getWebUrl(WebType.COUPON_USE),
                needShare = false
            )
        }
        // Opens the station-equity page with stationId as its only format argument.
        binding.include2.llStationBenefits.setOnClickListener {
            navigateCommonWebActivity(
                this,
                title = "",
                url = String.format(
                    Environments.getWebUrl(WebType.SITE_EQUITY),
                    stationId
                )
            )
        }

        // Opens the nearby-services screen with the station's id, name and coordinates, and only
        // when the station has loaded with a non-null id.
        binding.include2.llStationDetailService.setOnClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let {
                it.stationId?.let { stationId ->
                    navigateStationNearbyActivity(
                        this,
                        stationId = stationId,
                        stationName = it.stationName,
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // Earlier rules are cleared before new rules are added. The time is refreshed only when a non-empty
        // rule list arrives, but the adapter's discharge and member flags are updated either way.
        stationDetailViewModel.priceRuleLiveData.observe(this, { res ->
            priceRuleAdapter.setNewInstance(mutableListOf())
            // The rules for this screen arrive here, separately from the station answer. The
            // header added in initPriceRule stays in front of whatever rows are added.
            if (!res.isNullOrEmpty()) {
                currentPriceRuleTime = Timestamp.currentTime()
                priceRuleAdapter.addData(res.toMutableList())
            }
            // These flags are taken from the view model's current state each time, so they follow
            // the most recent station answer.
            priceRuleAdapter.updateIsDischarge(
                stationDetailViewModel.hasDischarge(),
                stationDetailViewModel.memberStation(),
                stationDetailViewModel.carrierType(),
                stationDetailViewModel.stationCouponInfo(),
                binding.include2.rvPriceRule
            )
        })
        stationDetailViewModel.stationLiveData.observe(this, { res ->
            dismissKProgressHUDDialog()
            // A failure shows the error state and any message, then returns, so none of the views
            // below are changed.
            if (res.isFailure()) {
                showLoadSirError()
                res.message?.let { showToast(it) }
                return@observe
            } else {
                showLoadSirSuccess()
            }
            val data = res.data
            // The station_detail event point is recorded once per activity instance; reloads after
            // login, pickups or onResume record nothing.
            if (!mobHas) {
                mobHas = true
                data?.let { detail ->
                    detail.stationId?.also {
                        MobclickAgentUtil.createPoints(
                            this@StationDetailActivity,
                            lifecycleScope,
                            "station_detail",
                            "stationId", it,
                            "stationName", detail.stationName
                        )
                    }
                }
            }


            if (!data?.stationRoadBookUrl.isNullOrEmpty()) {
                binding.include1.btnLookBook.visible()
            }
            // The station's open time reaches pileAdapter before the list is refilled, because
            // piles marked "same as station" resolve against it when their open time is tapped.
            pileAdapter.updateStationOpenTime(data?.openDuration)
            updatePileList()
            // Evaluations are requested from page 1 on every station load, including
            // reloads.
            pageNum = 1
            stationDetailViewModel.stationEvaluation(stationId, pageNum)
            // The header background starts white on every load; only member status 1 replaces it
            // with the top-colour gradient below.
            binding.include1.bgContent.delegate.setGradientDrawable(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white),
                GradientDrawable.Orientation.TOP_BOTTOM.name
            )
            // Status 1 means active, with an expiry date and no button. Status 2 means expired,
            // with a renew button. Status 3 means not a member, with an open button. Any other
            // status, or no membership object, hides the border block and its spacing.
            data?.userStationMemberStatusDTO?.let {
                binding.include1.flStationBorder.visible()
                binding.include1.spaceStationBorder.visible()
                when (it.memberStatus) {
                    1 -> {
                        binding.include1.txvStationVip.text = "场站会员 | 生效中"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_able_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.text = "${it.invalidDate} 过期"
                        binding.include1.txvStationVipTime.visible()
                        binding.include1.btnStationVip.gone()

                        binding.include1.bgContent.delegate.setGradientDrawable(
                            ContextCompat.getColor(this, R.color.bgTopColor),
                            ContextCompat.getColor(this, R.color.white),
                            GradientDrawable.Orientation.TOP_BOTTOM.name
                        )
                    }
                    2 -> {
                        binding.include1.txvStationVip.text = "场站会员 | 已过期"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_enable_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip_over)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.gone()
                        binding.include1.btnStationVip.text = "立即续费"
                        binding.include1.btnStationVip.visible()
                    }
                    3 -> {
                        binding.include1.txvStationVip.text = "场站会员"
                        binding.include1.txvStationVip.setTextColor(
                            ContextCompat.getColor(
                                CustomApplication.inst,
                                R.color.txt_able_color
                            )
                        )
                        Glide.with(this).load(R.mipmap.icon_station_vip)
                            .into(binding.include1.imvStationVip)
                        binding.include1.txvStationVipTime.gone()
                        binding.include1.btnStationVip.text = "开通会员"
                        binding.include1.btnStationVip.visible()
                    }
                    else -> {
                        binding.include1.flStationBorder.gone()
                        binding.include1.spaceStationBorder.gone()
                    }
                }
            }
                ?: run {
                    binding.include1.flStationBorder.gone()
                    binding.include1.spaceStationBorder.gone()
                }

            //场站名称
            binding.include1.txvStationName.text = data?.stationName
            //场站图片
            if (!data?.attachmentList.isNullOrEmpty()) {
                binding.include1.rlStationImg.visible()
                // The header image is the first attachment: its id goes through Utils.imgUrl, and
                // without an id the url text is used. The placeholder and error image is the
                // station drawable.
                val imgUrl = data?.attachmentList?.get(0)?.id?.let {
                    Utils.imgUrl(it)
                } ?: "${data?.attachmentList?.get(0)?.url}"
                Glide.with(this).load(imgUrl)
                    .error(R.drawable.station)
                    .placeholder(R.drawable.station)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            isStationImgLoadSuccess = false
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            isStationImgLoadSuccess = true
                            return false
                        }
                    })
                    .into(binding.include1.imvStationImg)
                // The count badge shows the total number of attachments, while the header shows
                // only the first one.
                binding.include1.txvStationImgSize.text = "${data?.attachmentList?.size}"
                imgList = ArrayList()
                data?.attachmentList?.forEach {
                    if (it.id != null) {
                        imgList.add(Utils.imgUrl(it.id!!))
                    } else {
                        imgList.add("${it.url}")
                    }
                }
            } else {
                binding.include1.rlStationImg.gone()
            }
            if (data?.carrierLogoURL != null) {
                //运营商Logo
                binding.include1.imvCarrierImg.setBackgroundColor(
                    ContextCompat.getColor(
                        this@StationDetailActivity,
                        android.R.color.transparent
                    )
                )
                // A logo address that does not start with "http" is treated as relative and
                // prefixed with BASE_IMAGE_URL; for example, "/logo/a.png" becomes BASE_IMAGE_URL
                // + "/logo/a.png".
                val carrierLogoURL = if (data.carrierLogoURL!!.startsWith("http")) {
                    data.carrierLogoURL
                } else {
                    Environments.BASE_IMAGE_URL + data.carrierLogoURL
                }
                Glide.with(this).load(carrierLogoURL)
                    .error(R.drawable.station)
                    .placeholder(R.drawable.station)
                    .into(binding.include1.imvCarrierImg)
            } else {
                binding.include1.imvCarrierImg.setImageResource(R.drawable.station)
            }
            //运营商名字
            if (!data?.carrierSimpleName.isNullOrEmpty()) {
                binding.include1.txvCarrierName.text = data?.carrierSimpleName
            } else {
                binding.include1.txvCarrierName.text = getString(R.string.label_carrier_name_default)
            }
            //运营商公司
            binding.include2.txvServiceCompany.text = data?.carrierName
            // Every station answer resets the favourite flag from the server's isCollect,
            // replacing whatever earlier flips favLiveData made.
            collection = data?.isCollect ?: false
            val newServicePhones = data?.newServicePhone
            // Only the first two comma-separated numbers are shown, each underlined across its
            // whole length. For "a,b,c", "a" and "b" are shown and "c" is dropped. The second
            // phone view is written only when a second number exists.
            val serviceSplit = newServicePhones?.split(",")
            if (!serviceSplit.isNullOrEmpty()) {
                val servicePhone1 = serviceSplit[0]
                val spannableString1 = SpannableString(servicePhone1)
                val underlineSpan1 = UnderlineSpan()
                spannableString1.setSpan(
                    underlineSpan1,
                    0,
                    servicePhone1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.include2.txvStationPhone.text = spannableString1

                if (serviceSplit.size > 1) {
                    val servicePhone2 = serviceSplit[1]
                    val spannableString2 = SpannableString(servicePhone2)
                    val underlineSpan2 = UnderlineSpan()
                    spannableString2.setSpan(
                        underlineSpan2,
                        0,
                        servicePhone2.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.include2.txvStationPhone2.text = spannableString2
                }
            }
            //发票服务商
            if (!data?.invoiceCarrierName.isNullOrEmpty()) {
                // The invoice row and the platform row below are each shown only when their text
                // is present and hidden otherwise.
                binding.include2.txvInvoiceService.text = data?.invoiceCarrierName
                binding.include2.llInvoiceService.visible()
            } else {
                binding.include2.llInvoiceService.gone()
            }
            if (!data?.platformName.isNullOrEmpty()) {
                binding.include2.llPlatformName.visible()
                binding.include2.txvPlatformName.text = data?.platformName
            } else {
                binding.include2.llPlatformName.gone()
            }
            // 评分
            binding.include1.txvStationScore.text =
                Utils.formatStationScore(this, data?.evaluationGrade)
            // Shows how long ago the last charge was, through label_neary_by_charge, and hides the
            // line when the station has no last charge time.
            if (!data?.latestChargeTime.isNullOrEmpty()) {
                binding.include1.txvLatestChargeTime.text = getString(
                    R.string.label_neary_by_charge,
                    Timestamp.getTimeDistance(data?.latestChargeTime)
                )
                binding.include1.txvLatestChargeTime.visibility = View.VISIBLE
            } else {
                binding.include1.txvLatestChargeTime.visibility = View.GONE
            }
            // Each part passes through a string template, so a null part shows as the text "null"
            // in the joined address.
            binding.include1.txvStationAddress.text = "${data?.province}" + "${data?.city}" + "${data?.area}" + "${data?.placeAddress}"
            binding.include1.txvStationDistance.text = Utils.formatDistance(data?.myDistance)
            // 计算各充电桩类型的空闲数量和总数量
            val pile = stationDetailViewModel.stationLiveData.value?.data?.pileList
            // A pile counts as idle when its first gun's workStatus is 0 or 8. The four groups are
            // chargeType "6", chargeType "5", chargeType "1" or "3", and chargeType "2" or "4",
            // and they feed GridData types 1 to 4 in that order.
            val dcTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "6"
            }
            val dcIdleCount = (pile?: listOf()).count { item ->
                item.chargeType == "6" && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val acTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "5"
            }
            val acIdleCount = (pile?: listOf()).count { item ->
                item.chargeType == "5" && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val slowChargeTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "1" || item.chargeType == "3"
            }
            val slowChargeIdleCount = (pile?: listOf()).count { item ->
                (item.chargeType == "1" || item.chargeType == "3") && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            val fastChargeTotalCount = (pile?: listOf()).count { item ->
                item.chargeType == "2" || item.chargeType == "4"
            }
            val fastChargeIdleCount = (pile?: listOf()).count { item ->
                (item.chargeType == "2" || item.chargeType == "4") && (item.gunList?.firstOrNull()?.workStatus == 0 || item.gunList?.firstOrNull()?.workStatus== 8)
            }
            // 根据情况确定要显示的数据项
            val showList = mutableListOf<GridData>()

            // 判断各种类型充电桩是否存在
            val hasDcPile = dcTotalCount > 0
            // A group exists when it has at least one pile; typeCount counts how many of the four
            // groups exist.
            val hasAcPile = acTotalCount > 0
            val hasSlowChargePile = slowChargeTotalCount > 0
            val hasFastChargePile = fastChargeTotalCount > 0

            // 计算种类数量
            val typeCount = listOf(
                hasDcPile,
                hasAcPile,
                hasSlowChargePile,
                hasFastChargePile
            ).count { it }

            // 根据种类数量添加数据
            when (typeCount) {
                // With three or four groups present, all four cells are shown, including any with
                // a total of 0; the tab tap handler ignores those cells.
                3, 4 -> {
                    showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                    showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                    showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                }
                // With two groups there are three cases: two groups from the second pair, two from
                // the first pair, or one from each pair. For example, piles of chargeType "6" and
                // "2" give cells 1 and 4 only.
                2 -> {
                    if (!hasDcPile && !hasAcPile) {
                        // 如果没有直流和交流充电桩，则只添加慢充和快充的数据
                        showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                    } else if (!hasSlowChargePile && !hasFastChargePile) {
                        // 如果没有慢充和快充充电桩，则只添加直流和交流的数据
                        showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    } else {
                        // 否则添加直流或交流数据中存在的那一个
                        if (hasDcPile) {
                            showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        }
                        if (hasAcPile) {
                            showList.add(GridData(2, acIdleCount, acTotalCount, false))
                        }
                        // 以及慢充或快充数据中存在的那一个
                        if (hasSlowChargePile) {
                            showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        }
                        if (hasFastChargePile) {
                            showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                        }
                    }
                }
                // With one group, its pair is shown: a station with only chargeType "5" piles gets
                // cells 1 and 2, with cell 1 at zero.
                1 -> {
                    // 只有一种类型时，显示它所在的直流/交流或慢充/快充两项
                    if (hasDcPile || hasAcPile) {
                        showList.add(GridData(1, dcIdleCount, dcTotalCount, false))
                        showList.add(GridData(2, acIdleCount, acTotalCount, false))
                    } else {
                        showList.add(GridData(3, slowChargeIdleCount, slowChargeTotalCount, false))
                        showList.add(GridData(4, fastChargeIdleCount, fastChargeTotalCount, false))
                    }
                }
                else -> {
                    // 没有充电桩时不显示
                    showList.clear()
                }
            }


            // The new cells are all unselected, so a reload clears any filter tab. The
            // updatePileList call above still used the old selection; the updateTab further down
            // triggers tabData, which refills the list with every pile.
            gridList = showList.toList()
            pileTabListAdapter.setNewInstance(gridList.toMutableList())
            // The coupon-use description, when present, becomes the first tag (with -1 and the
            // station's timeCouponFlag), and the station's own tags follow it.
            val paramTagList = data?.couponUseDes
            val paramTagAdapter = StationParamTagAdapter(this@StationDetailActivity, paramTagList)
            val stationTagList = arrayListOf<StationTag>()
            if (!paramTagList.isNullOrEmpty()) {
                stationTagList.add(
                    StationTag(
                        "",
                        "",
                        paramTagList, -1, data?.timeCouponFlag
                    )
                )
            }
            // A new horizontal layout manager and tag adapter are attached on every load, so the
            // tag row shows only the latest station's tags.
            val linearLayoutManager = LinearLayoutManager(this@StationDetailActivity)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            binding.include1.flStationParamList.layoutManager = linearLayoutManager
            if (!data?.stationTagList.isNullOrEmpty()) {
                data?.let {
                    data.stationTagList?.let { it1 ->
                        stationTagList.addAll(it1)
                    }
                }

            }
            if (stationTagList.isNotEmpty() == true) {
                paramTagAdapter.setNewData(stationTagList)
                binding.include1.flStationParamList.adapter = paramTagAdapter
                binding.include1.flStationParamList.visible()
            } else {
                binding.include1.flStationParamList.gone()
            }
            // The parking section is shown only when the station has a parking-fee remark.
            if (!data?.parkFeeRemark.isNullOrEmpty()) {
                binding.include2.llParking.visible()
                binding.include2.spaceParking.visible()
                binding.include2.txvParkingInfo.text = data?.parkFeeRemark
            }
            if (!data?.innerNoticeContent.isNullOrEmpty()) {
                binding.include1.llNoticeContent.visible()
                binding.include1.txvOpenNotice.text = data?.innerNoticeContent
                binding.include1.txvOpenNotice.isSelected = true
                // A notice is tappable and shows an arrow only when jumpType is above 0; otherwise
                // it is display only.
                if (data != null && data.jumpType > 0) {
                    binding.include1.imvOpenNoticeArrow.visible()
                    binding.include1.llNoticeContent.isClickable = true
                } else {
                    binding.include1.imvOpenNoticeArrow.gone()
                    binding.include1.llNoticeContent.isClickable = false
                }
            } else {
                binding.include1.llNoticeContent.gone()
            }

            // Each discount row needs both its flag and a non-empty text; otherwise that row is
            // hidden.
            if (data?.stationDiscount == true && !data.stationDiscountContent.isNullOrEmpty()) {
                binding.include2.llStationDiscount.visible()
                binding.include2.llStationDiscountTitle.text = "充电折扣"
                binding.include2.llStationDiscountContent.text = data.stationDiscountContent
            } else {
                binding.include2.llStationDiscount.gone()
            }


            if (data?.stationAndMemberDiscountFlag == true && !data.stationAndMemberDiscountContent.isNullOrEmpty()) {
                binding.include2.llStationDiscount2.visible()
                binding.include2.llStationDiscountTitle2.text = "会员折上折"
                binding.include2.llStationDiscountContent2.text = data.stationAndMemberDiscountContent
            } else {
                binding.include2.llStationDiscount2.gone()
            }

            val openTime = Timestamp.openTimeToString(data?.openDuration)
            if (openTime == getString(R.string.label_open_outside_no)) {
                binding.include2.txvOpenTime.text = getString(R.string.label_open_outside_no)
            } else {
                binding.include2.txvOpenTime.text = openTime
            }
            // Coupon activities and reward info are redrawn from this answer before the tabs are
            // rebuilt.
            showStationCouponInfo(data?.stationCouponInfo)
            showMeowBeanInfo(data?.mdRewardInfoList)
            updateTab()
            // Clearing the footers first keeps reloads from stacking a second test-charging or
            // occupancy footer under the rules.
            priceRuleAdapter.removeAllFooterView()

            //测试充电
            data?.let {
                // With more than one test plan the unit reads "起/次" (from per time), otherwise
                // "/次". The struck-through original price is hidden but keeps its space when it is
                // 0 or not above the test price. For example, a test price of 9.9 and an original
                // of 15 shows "(¥15…/次)" struck through.
                if (it.supportTest) {
                    val binding1 = FooterPriceRuleBinding.inflate(LayoutInflater.from(this))
                    priceRuleAdapter.addFooterView(binding1.root)
                    val unit =
                        if (it.testPlanCount > 1) "起/次" else "/次"
                    binding1.txvTestPriceUnit.text = unit
                    binding1.txvTestPrice.toMoneyBoldAndRelativeSizeNew(it.testPrice.toDouble(), money = 20)
                    binding1.txvTestOriginalPrice.text =
                        "(¥${getString(
                            R.string.label_money_format,
                            it.testOriginalPrice
                        )}/次)"
                    binding1.txvTestOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding1.txvTestOriginalPrice.paint.isAntiAlias = true
                    if (it.testOriginalPrice == 0.0 ||
                        it.testOriginalPrice <= it.testPrice.toDouble()
                    ) {
                        binding1.txvTestOriginalPrice.invisible()
                    } else {
                        binding1.txvTestOriginalPrice.visible()
                    }
                    binding1.llTestPrice.setOnSingleClickListener {
                    }
                }
            }
            //广告图
            val stationDetailBannerList =
                data?.stationBannerList?.filter { it.bannerType == "STATION_DETAIL" }
            val stationPopupBannerList =
                data?.stationBannerList?.filter { it.bannerType == "STATION_POPUP" }
            //处理弹框数据
            val realPopupList = arrayListOf<AdItem>()
            // Compares remote popups with the list saved under STATION_POPUP. An unseen id is
            // saved unclosed and becomes due. A known id is due unless it was closed or its saved
            // day is today. An entry with num 1 saves today's date. So a num 1 popup is due the
            // first time, not again that day, and again the next day.
            if (!stationPopupBannerList.isNullOrEmpty()) {
                val temList = arrayListOf<AdSaveItem>()
                val localPopupStr = MMKVHelper.getBannerData("STATION_POPUP")
                if (!localPopupStr.isNullOrEmpty()) {
                    val adSaveList = Gson()
                        .fromJson<List<AdSaveItem>>(
                            localPopupStr,
                            object : TypeToken<List<AdSaveItem>>() {}.type
                        ).toMutableList()
                    stationPopupBannerList.forEach { item1 ->
                        //远程数组和本地数组比较，看看是否有主动关闭弹窗逻辑
                        adSaveList.forEach { _ ->
                            val localItem = adSaveList.find { it.id == item1.id }
                            if (localItem == null) {
                                // The temList lookup keeps each remote id to one saved entry, even
                                // though the inner loop repeats once for every saved item.
                                if (temList.find { it.id == item1.id } == null) {
                                    temList.add(
                                        AdSaveItem(
                                            id = item1.id,
                                            closeFlag = false,
                                            day = if (item1.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            bannerType = item1.bannerType
                                        )
                                    )
                                    realPopupList.add(item1)
                                }
                            } else {
                                if (temList.find { it.id == item1.id } == null) {
                                    if (!localItem.closeFlag) {
                                        if (localItem.day == "" || localItem.day != Timestamp.currentTime(
                                                "yyyy-MM-dd"
                                            )
                                        ) {
                                            realPopupList.add(item1)
                                        }
                                    }
                                    // The closed flag carries over from the saved entry, while the
                                    // day is rewritten from num. The saved list is then replaced
                                    // by only the current remote popups, so ids no longer sent are
                                    // dropped.
                                    temList.add(
                                        AdSaveItem(
                                            item1.id,
                                            localItem.closeFlag,
                                            day = if (item1.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            bannerType = item1.bannerType
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With nothing saved yet, every remote popup is recorded and becomes due.
                    stationPopupBannerList.forEach {
                        temList.add(
                            AdSaveItem(
                                id = it.id,
                                closeFlag = false,
                                day = if (it.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                bannerType = it.bannerType
                            )
                        )
                    }
                    realPopupList.addAll(stationPopupBannerList)
                }
                val popupStr = Gson().toJson(temList)
                MMKVHelper.saveBannerData(popupStr, "STATION_POPUP")
            }
            if (realPopupList.isNotEmpty()) {
                lifecycleScope.launch {
                }
            }
            // The detail banner shows when STATION_DETAIL entries exist and is hidden otherwise;
            // it is also hidden when the station sends no banners at all.
            if (!stationDetailBannerList.isNullOrEmpty()) {
                loadAdBannerData(stationDetailBannerList.toMutableList())
            } else {
                binding.include2.bannerAd.gone()
            }
            if (data?.stationBannerList.isNullOrEmpty()) {
                binding.include2.bannerAd.gone()
            }
            // Every benefit name gets a "·" prefix and the names are joined with no other
            // separator; for example, "A" and "B" give "·A·B".
            if (data?.stationBenefitsVOList != null && data.stationBenefitsVOList!!.isNotEmpty()) {
                binding.include2.llStationBenefits.visible()
                binding.include2.spacellStationBenefits.visible()
                val benefiBuilder = StringBuffer()
                data.stationBenefitsVOList!!.forEach {
                    benefiBuilder.append("" + "·" + it.name )
                }
                binding.include2.txvStationBenefits.text = benefiBuilder.toString()

            } else {
                binding.include2.llStationBenefits.gone()
                binding.include2.spacellStationBenefits.gone()
            }
            // 生成一个新的 List 用于存放服务数据
            val newList = mutableListOf<StationConfig>()
            val assortTrueList = mutableListOf<StationConfig>()
            val assortFalseList = mutableListOf<StationConfig>()
            var existsAssortTrue = false
            // Only "assort" configs are used. Available ones (flag true) come first and
            // unavailable ones after, each group sorted by sort from high to low. The section
            // appears only when at least one config is available.
            data?.orgStationConfigList?.forEach {
                if (it.configType == "assort") {
                    if (it.flag) {
                        assortTrueList.add(it)
                        existsAssortTrue = true
                    } else {
                        assortFalseList.add(it)
                    }
                }
            }
            assortTrueList.sortWith(compareByDescending { it.sort })
            assortFalseList.sortWith(compareByDescending { it.sort })
            if (existsAssortTrue) {
                binding.include2.spaceStationDetailConfig.visible()
                binding.include2.llStationDetailConfig.visible()
                // 塞入实际服务数据
                if (assortTrueList.isNotEmpty()) {
                    newList.addAll(assortTrueList)
                }
                if (assortFalseList.isNotEmpty()) {
                    newList.addAll(assortFalseList)
                }
                // 设置实际服务数据
                stationConfigAdapter.setNewInstance(newList)

                // 更改页头内容
                val nearbyText = newList.filter {it.flag == true}.joinToString(" | ") { item ->
                    item.configName
                }
                // 去除最后一个分隔符并赋值
                val finalText = if (nearbyText.endsWith(" | ")) {
                    nearbyText.dropLast(1)
                } else {
                    nearbyText
                }
                binding.include1.txvNearby.text = finalText
                binding.include1.txvNearby.visible()
            } else {
                binding.include2.spaceStationDetailConfig.gone()
                binding.include2.llStationDetailConfig.gone()
                binding.include1.txvNearby.gone()
            }
            // The occupancy footer fills its time and price from the slot that contains the
            // current time. "08:00:00" to "22:00:00" shows "(08:00-22:00)". A price of 0 shows as
            // free. A priceTime of 1 gives "/分钟" and 15 gives "/15分钟". Tapping opens the occupancy
            // description dialog.
            if (data?.stationOccupyPrice != null) {
                val binding1 =
                    FooterParkSpaceBinding.inflate(LayoutInflater.from(this@StationDetailActivity))
                priceRuleAdapter.addFooterView(binding1.root)
                data.stationOccupyPrice!!.priceTimeList.forEach {
                    if (Timestamp.inTimeSlot(
                            Timestamp.currentTime(),
                            it.beginTime,
                            it.endTime
                        )
                    ) {
                        binding1.txvParkTime.text = "(${it.beginTime.substring(
                            0,
                            5
                        )}" + "-" + "${it.endTime.substring(0, 5)})"
                        if (it.occupyPrice == 0.0) {
                            binding1.txvParkPriceUnit.gone()
                            binding1.txvParkPrice.text = "免费"
                            binding1.txvParkPriceDesc.text = ""
                            binding1.txvParkPriceDesc.gone()
                        } else {
                            binding1.txvParkPriceUnit.visible()
                            val unit = if (it.priceTime == 1) "/分钟" else "/" + it.priceTime + "分钟"
                            binding1.txvParkPriceUnit.text = unit
                            binding1.txvParkPrice.toMoneyBoldAndRelativeSizeNew(it.occupyPrice, money = 20)
                            binding1.txvParkPriceDesc.text =
                                "(${data.stationOccupyPrice!!.remarks})"
                            binding1.txvParkPriceDesc.visible()
                        }
                    }
                }
                binding1.llTestPrice.setOnSingleClickListener {
                    StationOccupyDescDialog.newInstance(
                        data.stationOccupyPrice
                    ).show(supportFragmentManager, "StationOccupyDescDialog")
                }
            }
        })
        // Every answer records a collect event point with the result, flips the local collection
        // flag and posts the new value on EVENT_STATION_FAV.
        stationDetailViewModel.favLiveData.observe(this, { res ->
            val data = stationDetailViewModel.stationLiveData.value?.data
            data?.let {
                it.stationId?.also { stationId ->
                    MobclickAgentUtil.createPoints(
                        this@StationDetailActivity,
                        lifecycleScope,
                        "station_collect",
                        "stationId", stationId,
                        "stationName", it.stationName,
                        "status", "$res"
                    )
                }
            }
            collection = !collection
            LiveEventBus.get<Any>("EVENT_STATION_FAV").post(collection)
            // A repair report waiting on this collect opens now that it succeeded.
            if (res == true) repairPileName?.let { navigateRepairReportActivity(1, it, data) }
            repairPileName = null
        })
        // Page 1 replaces the list, and an empty page 1 also makes the background transparent and
        // sets the empty view; later pages are appended. Loading ends once the rows reach
        // evaluationCountLiveData; with no count, that limit is 0, so loading ends after the first
        // page. A failure marks the load as failed and steps pageNum back.
        stationDetailViewModel.stationEvaluationLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                if (pageNum == 1) {
                    if (res.data?.isEmpty() == true) {
                        binding.rvStaionEvaluation.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                android.R.color.transparent
                            )
                        )
                        stationEvaluationAdapter.setEmptyView(R.layout.view_empty_data_icon)
                    }
                    stationEvaluationAdapter.setNewInstance(res.data?.toMutableList())
                } else {
                    res.data
                        ?.let { stationEvaluationAdapter.addData(it.toMutableList()) }
                }
                if (stationEvaluationAdapter.data.size >= (stationDetailViewModel.evaluationCountLiveData.value
                        ?: 0)
                ) {
                    stationEvaluationAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    stationEvaluationAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                stationEvaluationAdapter.loadMoreModule.loadMoreFail()
                pageNum -= 1
                res.message?.let { showToast(it) }
            }
        })
        // Only a positive count changes the third tab title. The tabs are then rebuilt, and
        // updateTab keeps the current selection.
        stationDetailViewModel.evaluationCountLiveData.observe(this, { res ->
            if (res > 0) {
                val cmmStr = getString(R.string.label_comment_count, res)
                tabsList.removeAt(2)
                tabsList.add(2, cmmStr)
                updateTab()
            }
        })
        // A successful detail opens the activity dialog, whose OK button asks the view model for
        // actGet with this station. The station is then marked as having shown its new-user gift
        // today.
        stationDetailViewModel.actDetailLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                StationActDetailDialog(res.data!!).apply {
                    setOnDialogListener(object :
                        StationActDetailDialog.OnDialogListener {
                        override fun onDialogOK(activityId: String) {
                            stationDetailViewModel.actGet(stationId, activityId)
                        }
                    })
                }.show(supportFragmentManager, "StationActDetailDialog")
                MMKVHelper.setStationNewGiftToday(stationId, true)
            } else {
                res.message?.let { showToast(it) }
            }
        })
        // A successful pickup reloads the station so the coupon count and activity list show the
        // new coupon.
        stationDetailViewModel.actGetLiveData.observe(this, { res ->
            dismissKProgressHUDDialog()
            if (res.isSuccess()) {
                showToast(R.string.toast_pick_copon_success)
                requestStationDetail()
            } else {
                res.message?.let { showToast(it) }
            }
        })
        // Fed by the request made at the end of showStationCouponInfo for logged-in users;
        // showNewCouponsDialog decides whether the dialog actually appears.
        stationDetailViewModel.getCouponInfoLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                showNewCouponsDialog(res.data)
            }
        })

        stationDetailViewModel.getCouponLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                // The coupon dialog is created only when it is first shown, so it is dismissed
                // only if it exists before the success message opens.
                if (::newCouponsDialog.isInitialized) {
                    newCouponsDialog.dismiss()
                }
                DialogFragmentHelper.showCommonDialog(
                    supportFragmentManager = supportFragmentManager,
                    message = SpannableString(getString(R.string.dialog_message_coupons_success)),
                    rightBtnText = getString(R.string.i_know),
                    isHtml = true)
            } else {
                res.message?.let { showToast(it) }
            }
        })
        // An empty list falls back to the station phones. Entries with neither a phone nor
        // question categories are dropped. A single remaining entry opens a two-number dialog or
        // dials its one number; without a phone it also uses the station phones. Two or more
        // entries open the selection list. A failed request only closes the progress dialog.
        stationDetailViewModel.repairServiceDetailListLiveData.observe(
            this,
            { res ->
                dismissKProgressHUDDialog()
                if (res.isSuccess()) {
                    val data = res.data
                    if (data.isNullOrEmpty()) {
                        takeOldPhone()
                    } else {
                        val repairServiceDetailList = data.filter {
                            !it.serivcePhone.isNullOrEmpty()
                                    || !it.questionCategoryList.isNullOrEmpty()
                        }
                        if (!repairServiceDetailList.isNullOrEmpty()) {
                            if (repairServiceDetailList.size == 1) {
                                val data0 = repairServiceDetailList[0]
                                if (!data0.serivcePhone.isNullOrEmpty()) {
                                    val phones = data0.serivcePhone.split(",")
                                    if (phones.size > 1) {
                                        showCustomerPhone(phones[0], phones[1])
                                    } else {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        intent.data = Uri.parse(
                                            "tel:${phones[0]}"
                                        )
                                        startActivity(intent)
                                    }
                                } else {
                                    takeOldPhone()
                                }
                            } else {
                                // 需要选择客服
                                showCustomerList(repairServiceDetailList.toMutableList())
                            }
                        } else {
                            takeOldPhone()
                        }

                    }
                }
            })
        /**
         *  登录成功
         */
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java)
            .observe(this,
                { res ->
                    if (res) {
                        // A login anywhere in the app reloads this station, so membership, coupons
                        // and the favourite state match the new user.
                        showKProgressHUDDialog("")
                        requestStationDetail()
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Clears the coupon count text while logged out; showStationCouponInfoUnLogin returns at
        // once for a logged-in user.
        showStationCouponInfoUnLogin()
        // The reload happens only when a flow such as the member page set needRefresh; the flag is
        // cleared whether or not a reload ran.
        if (needRefresh) {
            showKProgressHUDDialog("")
            requestStationDetail()
        }
        needRefresh = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the share and favourite dialog with the current collection flag. Favouriting goes
        // through toStationFav; sharing needs a loaded station and logs an event point first.
        if (item.itemId == R.id.item_more) {
            shareStationDialog = ShareStationDialog(collection,
                object : ShareStationDialog.ActionListener {
                    override fun onFav() {
                        toStationFav()
                    }

                    override fun onShare() {
                        val station = stationDetailViewModel.stationLiveData.value?.data
                        if (station == null) {
                            showToast("站点信息为空")
                            return
                        }
                        station.stationId?.let {
                            MobclickAgentUtil.createPoints(
                                this@StationDetailActivity,
                                lifecycleScope,
                                "station_share",
                                "stationId",
                                it,
                                "stationName",
                                station.stationName
                            )
                        }
                        val shareTitle = "我从充电喵APP给您分享" + station.stationName
                        val shareContent = "我从充电喵APP给您分享" + station.stationName
                        // The share link appends the station id to the share URL. The icon is the
                        // first attachment, resolved the same way as the header image, and it is
                        // sent as the thumbnail only after that image has loaded.
                        val shareLink =
                            Environments.getWebUrl(WebType.STATION_DETAIL_SHARE) + station.stationId
                        val shareIcon =
                            if (station.attachmentList?.isNotEmpty() == true) {
                                if (station.attachmentList?.get(0)?.id != null) Utils.imgUrl(
                                    station.attachmentList!![0].id!!
                                ) else station.attachmentList?.get(0)?.url.toString()
                            } else ""
                        val shareThumUrl = if (!isStationImgLoadSuccess) "" else shareIcon

                        ShareDialog(
                            shareContent, shareTitle, shareLink, shareThumUrl, true,
                            "pages/elestation/stationDetail/index?stationId=${station.stationId}&__id__=1"
                        ).show(supportFragmentManager, "ShareDialog")
                    }
                })
            shareStationDialog.setCollection(collection)
            shareStationDialog.show(supportFragmentManager, "ShareStationDialog")
        }
        // The super result is returned even when the more item was handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reselecting a tab runs the same code as selecting it, so it also records an event point and
     * refills the pile list.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabData(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabData(tab)
    }

    private fun tabData(tab: TabLayout.Tab?) {
        // Tab 0 shows the detail block, tab 1 the pile list and tab 2 the evaluations; only one of
        // the three is visible at a time. A null tab or any other position records the detail
        // event id and leaves the views as they are.
        val eventId = when (tab?.position) {
            0 -> {
                binding.include2.linStationInfo.visibility = View.VISIBLE
                binding.rvPileList.visibility = View.GONE
                binding.rvStaionEvaluation.visibility = View.GONE
                "station_tab_detail"
            }
            1 -> {
                binding.include2.linStationInfo.visibility = View.GONE
                binding.rvPileList.visibility = View.VISIBLE
                binding.rvStaionEvaluation.visibility = View.GONE
                "station_tab_gun"
            }
            2 -> {
                binding.include2.linStationInfo.visibility = View.GONE
                binding.rvPileList.visibility = View.GONE
                binding.rvStaionEvaluation.visibility = View.VISIBLE
                "station_tab_comment"
            }
            else -> "station_tab_detail"
        }
        // The tab event point is recorded only when the station has loaded with a non-null id, so
        // the selection fired while tabs are first built records nothing.
        val station = stationDetailViewModel.stationLiveData.value?.data
        if (station != null) {
            station.stationId?.let {
                MobclickAgentUtil.createPoints(
                    this@StationDetailActivity,
                    lifecycleScope,
                    eventId,
                    "stationId",
                    it,
                    "stationName",
                    station.stationName
                )
            }
        }
        updatePileList()
    }

    override fun onPause() {
        super.onPause()
    }

    //刷新广告
    private fun loadAdBannerData(dataList: List<AdItem>?) {
        // The space under the price rules is shown or hidden together with the banner.
        if (!dataList.isNullOrEmpty()) {
            binding.include2.bannerAd.visible()
            binding.include2.spacePriceRule.visible()
            binding.include2.bannerAd.setDatas(dataList)
        } else {
            binding.include2.bannerAd.gone()
            binding.include2.spacePriceRule.gone()
        }
    }

    private fun initAdBanner() {
        banner = binding.include2.bannerAd as Banner<AdItem, BannerStationAdapter>
        // The banner takes the screen width minus 30dp, and its height keeps a 698:140 ratio
        // through integer division; for example, 1050px wide gives 1050×140/698 = 210px high.
        val width: Int = resources.displayMetrics.widthPixels - 30.getDp2px()
        val height = width * 140 / 698
        banner.layoutParams.apply {
            this.width = width
            this.height = height
        }
        banner.setBannerRound(15f)
        // The banner follows this activity's lifecycle and turns pages every 5000 ms on auto-loop.
        banner.addBannerLifecycleObserver(this)
            .setLoopTime(5000)
            .isAutoLoop(true)
        bannerAdapter = BannerStationAdapter(this, mutableListOf(), 25)
        banner.setAdapter(bannerAdapter)

        banner.setIndicator(
            IndexDrawableIndicator(
                CustomApplication.inst,
                R.drawable.ic_indicator_normal,
                R.drawable.ic_indicator_select
            )
        )
        banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 10.getDp2px()))
        // Video ads do not navigate on tap; every other ad is handed to
        // navigateToActivityByBanner.
        banner.setOnBannerListener { _, position ->
            val item = bannerAdapter.getData(position)
            if (!bannerAdapter.isVideoAd(item)) {
                navigateToActivityByBanner(this, item)
            }
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    //羊毛信息 平台活动信息
    private fun showMeowBeanInfo(mdRewardInfoList: List<String>?) {
        // The reward list is cleared and refilled with one inflated row per text, so reloads never
        // duplicate rows. An empty or null list hides the section and its spacing.
        if (!mdRewardInfoList.isNullOrEmpty()) {
            binding.include2.llMeowBeanList.removeAllViews()
            for (item in mdRewardInfoList) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_meow_bean_info, null).apply {
                        val txvMeowBeanInfoItem = findViewById<TextView>(R.id.txvMeowBeanInfoItem)
                        txvMeowBeanInfoItem.text = item
                    }
                binding.include2.llMeowBeanList.addView(view)
            }
            binding.include2.llMeowBeanInfo.visible()
            binding.include2.spaceMeowBean.visible()
        } else {
            binding.include2.llMeowBeanInfo.gone()
            binding.include2.spaceMeowBean.gone()
        }
    }

    /**
     * A null coupon info clears the count and hides the activities. A logged-out user sees the
     * activities but no count. A logged-in user sees the count label, the activities and a request
     * for coupons not yet claimed, whose answer may open the new-coupon dialog.
     */
    private fun showStationCouponInfo(stationCouponInfo: StationCouponInfo?) {
        if (stationCouponInfo == null) {
            binding.include2.txvCouponUse.text = ""
            binding.include2.llStationAct.gone()
            stationActAdapter.setNewInstance(mutableListOf())
            return
        }
        if (!UserManager.isLogin()) {
            binding.include2.txvCouponUse.text = ""
            if (stationCouponInfo.activityDTOS.isEmpty()) binding.include2.llStationAct.gone() else binding.include2.llStationAct.visible()
            stationActAdapter.setNewInstance(stationCouponInfo.activityDTOS.toMutableList())
            return
        }
        if (stationCouponInfo.stationCouponNum > 0) {
            binding.include2.txvCouponUseLab.text = "本站可用优惠券"
            binding.include2.txvCouponUseLab.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_2
                )
            )
            binding.include2.txvCouponUse.text = stationCouponInfo.stationCouponNum.toString() + "张"
        } else {
            binding.include2.txvCouponUseLab.text = "本站暂无可用优惠券"
            binding.include2.txvCouponUseLab.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black_2
                )
            )
            binding.include2.txvCouponUse.text = ""
        }
        if (stationCouponInfo.activityDTOS.isEmpty()) binding.include2.llStationAct.gone() else binding.include2.llStationAct.visible()
        stationActAdapter.setNewInstance(stationCouponInfo.activityDTOS.toMutableList())
        stationDetailViewModel.getUserStationNotGetCouponInfo(stationId)
    }

    private fun autoShowNewGiftOneDay() {
        val list = stationActAdapter.data
        if (!MMKVHelper.getStationNewGiftToday(stationId) && list.isNotEmpty()) {
            var activityId = ""
            for (item in list) {
                if (item.activityCategory == 1) {
                    activityId = item.id
                }
            }
            if (activityId.isNotEmpty()) {
                stationDetailViewModel.actDetail(activityId)
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_station_detail

    override fun getToolbarTitleId(): Int = R.string.title_station_detail

    override fun showTitleBottomLine() = false

    /**
     * 没有登录的情况下显示
     * */
    private fun showStationCouponInfoUnLogin() {
        // Only a logged-out user has the coupon count cleared here; that is the only change this
        // method makes.
        if (UserManager.isLogin()) {
            return
        }

        binding.include2.txvCouponUse.text = ""
    }

    private fun requestStationDetail() {
        // The answer arrives in stationLiveData's observer, which updates the whole page.
        stationDetailViewModel.stationDetail(stationId)
    }


    fun toSweepCode() {
        // Opens the charge scanning screen without any permission request or event point.
        this@StationDetailActivity.startActivity(Intent(this, ChargeScanActivity::class.java))
    }

    private fun toSweepCodeAfterPermission() {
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
        // The station choice shows the progress dialog and requests this station's repair service
        // details, which the repairServiceDetailList observer then routes. The center choice opens
        // the general customer service screen.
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
        // Tapping an entry that has question categories opens its FAQ dialog. Otherwise its phone
        // text is used: two or more comma-separated numbers open the two-number dialog, one number
        // opens the dialer, and a missing or empty phone falls back to takeOldPhone.
        stationCustomerListDialog = StationCustomerListDialog(list, object : StationCustomerListDialog.ActionListener {
            override fun onItem(item: ServiceDetail) {
                val questionCategoryList = item.questionCategoryList
                if(!questionCategoryList.isNullOrEmpty() && questionCategoryList.toMutableList().isNotEmpty()){
                    showCustomerFAQ(item)
                }else{
                    item.serivcePhone?.let {
                        //serivcePhone存在
                        if(!it.isNullOrEmpty()){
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

    private fun takeOldPhone() {
        // Falls back to the station's newServicePhone. Two or more numbers open the two-number
        // dialog with the first two. Otherwise the dialer opens with the first number, or with
        // nothing after "tel:" when the station has no phone.
        val phones = stationDetailViewModel.stationLiveData.value?.data?.newServicePhone?.split(",").orEmpty()
        if (phones.size > 1) {
            showCustomerPhone(phones[0], phones[1])
            return
        }
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phones.firstOrNull().orEmpty())
        startActivity(intent)
    }

    private fun showCustomerFAQ(item: ServiceDetail) {
        stationCustomerFAQDialog = StationCustomerFAQDialog(item, object : StationCustomerFAQDialog.ActionListener {
            // The phone choice follows the same rules as the list dialog: several numbers open the
            // two-number dialog, one is dialled, and none falls back to the station phones.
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

            // Opens the FAQ detail page for the question's id, titled with the question title.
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
     * Both numbers default to empty, and a new dialog instance is stored and shown on every call.
     */
    private fun showCustomerPhone(serivcePhone1: String = "",serivcePhone2: String= "") {
        stationCustomerPhoneDialog = StationCustomerPhoneDialog(this,serivcePhone1,serivcePhone2)
        stationCustomerPhoneDialog?.show(supportFragmentManager, "stationCustomerPhoneDialog")
    }

    private fun toStationFav() {
        // A pile left from a failed repair collect opens no report on this collect.
        repairPileName = null
        if (!UserManager.isLogin()) {
            JVerificationManager.jVerificationLogin(this@StationDetailActivity)
        } else {
            val stationDetail = stationDetailViewModel.stationLiveData.value?.data

            if (stationDetail != null) {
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
        if (!::pileAdapter.isInitialized) return
        // The empty view is set before every refill, so a filter that matches no piles shows it.
        pileAdapter.setEmptyView(R.layout.view_empty_data_icon)

        val stationDetail = stationDetailViewModel.stationLiveData.value?.data
        val piles = stationDetail?.pileList?.toMutableList()

        // Only the first selected cell counts; the tap handler keeps at most one cell selected.
        val pileType = gridList.firstOrNull { it.selected }?.pileType
        when (pileType) {
            1 -> {
                // Each cell type keeps the same chargeType codes used to count it in the station
                // observer, so the list always matches the cell's totals.
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "6" }
                        ?.toMutableList())
            }

            2 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "5" }
                        ?.toMutableList())
            }

            3 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "1" || it.chargeType == "3" }
                        ?.toMutableList())
            }

            4 -> {
                pileAdapter.setNewInstance(piles?.filter { it.chargeType == "2" || it.chargeType == "4" }
                        ?.toMutableList())
            }

            else -> {
                // With no cell selected, or with no cells at all, every pile of the station is
                // shown.
                pileAdapter.setNewInstance(piles)
            }

        }

        // The card shadow follows whether the refilled list ended up empty.
        showPileListShadowView(pileAdapter.data.isNullOrEmpty())
    }

    /**
     * 新人领取优惠券dialog
     * */
    private fun showNewCouponsDialog(newCoupons: GetCouponsDetail?) {
        // Nothing is shown without coupons. The count of earlier showings is kept per station and
        // user phone, so counts 0, 1 and 2 show the dialog and a count of 3 or more stops it. The
        // count is raised and saved before the dialog opens.
        if (null == newCoupons || newCoupons?.coupons.isNullOrEmpty()) {
            return
        }

        //获取当前的优惠券集合
        val couponAll = MMKVHelper.getCouponsAll()
        var couponsTotal = 0
        if (couponAll.isNotEmpty()) {
            val couponItem = couponAll.firstOrNull {
                it.stationId == stationId && UserManager.getPersonal()?.userPhone == it.phone
            }
            couponsTotal = couponItem?.num ?: 0
        }

        //已弹出三次就不再弹出
        if (couponsTotal > 2 ) {
            return
        }

        couponsTotal ++
        MMKVHelper.setCouponsAll(stationId,couponsTotal,couponAll.toMutableList())

        newCouponsDialog = NewCouponsDialog(newCoupons)
        newCouponsDialog.setOnDialogListener(object : NewCouponsDialog.OnDialogListener {
            // Confirming asks the view model to claim this station's unclaimed coupons;
            // getCouponLiveData's observer then closes this dialog and shows the success message.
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
