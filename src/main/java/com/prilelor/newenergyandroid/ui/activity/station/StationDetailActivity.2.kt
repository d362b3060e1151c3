package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CouponActivity
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.model.Pile
import com.prilelor.newenergyandroid.model.PileJson
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.rechargecard.MyRechargeCardActivity
import com.prilelor.newenergyandroid.ui.activity.rechargecard.ReChargeCardChangeActivity
import com.prilelor.newenergyandroid.ui.adapter.PileAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileTabListAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationActAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationConfigAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationEvaluationAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.popup.PileCodePop
import com.prilelor.newenergyandroid.ui.viewmodel.StationDetailViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import io.cabriole.decorator.LinearMarginDecoration
import java.net.URLDecoder
import kotlinx.coroutines.launch

class StationDetailActivity : BaseActivity<ActivityStationDetailBinding>(), TabLayout.OnTabSelectedListener {

    /**
     * stationId must be set before coupon links or load-more use it, or access throws.
     */
    lateinit var stationId: String
    private lateinit var stationActAdapter: StationActAdapter
    private lateinit var pileTabListAdapter: PileTabListAdapter
    private lateinit var pileAdapter: PileAdapter
    private lateinit var stationConfigAdapter: StationConfigAdapter
    private lateinit var stationEvaluationAdapter: StationEvaluationAdapter
    private val tabsList = ArrayList<String>()
    /**
     * Tab taps mutate these GridData items in place and then redraw through notifyDataSetChanged.
     */
    private var gridList: List<GridData> = emptyList()

    @BindViewModel
    lateinit var stationDetailViewModel: StationDetailViewModel
    /**
     * Evaluation paging starts at page 1.
     */
    private var pageNum = 1

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this callback is enabled, every back press goes to checkTask instead of the
        // default back handling.
        onBackPressedDispatcher.addCallback(this, onBackPress);

        binding.gvSelect.layoutManager = GridLayoutManager(this, 2)
        binding.gvSelect.addItemDecoration(
            SpaceItemDecoration(
                getDp2px(2)
            )
        )
        pileTabListAdapter = PileTabListAdapter()
        pileTabListAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as GridData
            // Tabs with no piles ignore taps.
            if (data.totalNum > 0) {
                // Tapping a tab flips every grid of the same pileType and clears all others. At
                // most one type stays selected, and tapping it again clears the selection.
                gridList.forEachIndexed { index, grid ->
                    if (grid.pileType == data.pileType) {
                        // The selection lives on the shared GridData objects, so the tab adapter
                        // shows it after notify.
                        gridList[index].selected = !gridList[index].selected
                    } else {
                        gridList[index].selected = false
                    }
                }
                // The launched load runs on its own; updatePileList below does not wait for it.
                lifecycleScope.launch {
                    onCreateLoad()
                }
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
        stationActAdapter.setOnItemClickListener { adapter, _, position ->
            //防连点
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            //获取优惠卷详情
            val activity = adapter.data[position] as CouponActivity
            // All activity categories require login; otherwise the login screen opens.
            if (UserManager.isLogin()) {
                when (activity.activityCategory) {
                    1 -> {
                        val stationDetail =
                            (stationDetailViewModel.stationLiveData.value as? Resource<*>)?.data as? StationDetail
                        if (stationDetail != null) {
                            stationDetail.stationId?.let {
                                MobclickAgentUtil.createPoints(
                                    context = this,
                                    owner = lifecycleScope,
                                    id = "station_get_coupon",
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
                                    owner = lifecycleScope,
                                    id = "station_get_coupon",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
                        // Placeholder order in the web URL is activity id first, then stationId.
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
                                    owner = lifecycleScope,
                                    id = "station_punch_list",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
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
                                    owner = lifecycleScope,
                                    id = "station_full_coupon",
                                    "stationId", it,
                                    "stationName", stationDetail.stationName,
                                    "actionId", activity.id
                                )
                            }
                        }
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
                        // More than one card at this station opens the card list. One card or
                        // fewer, or detail not loaded, opens the single card by carrierId.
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
                                // The FROM flag is set only on this single-card path.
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

        // The lookup reads stationEvaluationAdapter, which is assigned further down. It is safe
        // because lookups only run during layout, after the adapter is set.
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
                        // When the load-more footer is hidden, only data rows (0 to size-1) get a
                        // divider. Otherwise position == size, the footer row, gets one too. This
                        // assumes the adapter has no header rows.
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
            override fun onnItemImageClick(i: Int, list: MutableList<String>) {
                ImagePreview
                    .getInstance().setContext(this@StationDetailActivity) //上下文
                    .setIndex(i)
                    .setImageList(list.toMutableList()) //图片的路径：网络或本地。
                    .setShowDownButton(false) //是否显示下载按钮；
                    .start()
            }

        })
        stationEvaluationAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, so the first load-more asks for page 2.
            pageNum += 1
            stationDetailViewModel.stationEvaluation(stationId, pageNum)
        }

        binding.rvStaionEvaluation.adapter = stationEvaluationAdapter

        //站点配置项之间的间距
        val itemWidth =
            (DisplayUtils.getScreenWidthPixels(this) - getDp2px(60) - getDp2px(25) - getDp2px(50) * 5) / 5
        // This lookup reads stationConfigAdapter before it is assigned, which works only because
        // it runs at layout time.
        binding.include2.rvStationConfig.addItemDecoration(
            LinearMarginDecoration(
                rightMargin = 2 * itemWidth,
                orientation = RecyclerView.HORIZONTAL,
                decorationLookup = object : DecorationLookup {
                    override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                        // Every config item except the last gets the right margin, so no trailing
                        // gap follows the final item.
                        return position < stationConfigAdapter.data.size - 1
                    }
                }
            ))
        binding.include2.rvStationConfig.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        stationConfigAdapter = StationConfigAdapter()
        binding.include2.rvStationConfig.adapter = stationConfigAdapter


        // Tab order is detail, pile, comment, and the list must be filled before updateTab reads
        // it.
        tabsList.add(getString(R.string.label_charge_tab_detail))
        tabsList.add(getString(R.string.title_pile))
        tabsList.add(getString(R.string.title_comment))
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
        pileAdapter.addChildClickViewIds(
            R.id.txvCopyPileCode,
            R.id.llPileOpenTime,
            R.id.btnReset,
            R.id.btnUrged
        )
        // Child clicks only fire for the ids registered just above.
        pileAdapter.setOnItemChildClickListener { adapter, view, position ->
            val pile = adapter.data[position] as Pile
            when (view.id) {
                R.id.txvCopyPileCode -> {
                    PileCodePop(this).showPop(view).setData(gunList = pile.gunList)
                }
                R.id.llPileOpenTime -> {
                    // A closed pile yields "", which is then formatted like any other value.
                    var openTime = if (pile.isOpen) {
                        // The "same as station" marker, an empty "[]" list or a null value all
                        // fall back to the station's open time.
                        if (pile.openTime?.contains("同站点开放时间") == true) {
                            // Station open time is read from the adapter, so it must be set on the
                            // adapter before a tap.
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
                    // No dialog is shown when the formatted time equals the "no outside opening"
                    // label.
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
                                Environments.getWebUrl(WebType.OCCUPY_TRANSFER) + URLDecoder.decode(
                                    Gson().toJson(json),
                                    "UTF-8"
                                )
                            )
                        }
                    } else {
                        // Here a non-logged-in user goes to one-click login, not the login page
                        // used for coupons.
                        JVerificationManager.jVerificationLogin(this@StationDetailActivity)
                    }

                }
            }
        }

        binding.rvPileList.adapter = pileAdapter
        initPriceRule()
        initAdBanner()
        // The detail request goes last so every lateinit adapter is assigned before any result
        // arrives.
        requestStationDetail()
    }

}
