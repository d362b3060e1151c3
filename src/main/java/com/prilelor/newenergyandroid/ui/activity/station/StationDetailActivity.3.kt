package com.prilelor.newenergyandroid.ui.activity.station

import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CarrierType
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.PriceRuleAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommServiceStationDialog
import com.prilelor.newenergyandroid.ui.dialog.MemberDiscountDialog
import com.prilelor.newenergyandroid.ui.dialog.MemberShipDialog
import com.prilelor.newenergyandroid.ui.dialog.SelectStationPileNameDialog
import com.prilelor.newenergyandroid.ui.dialog.StationChargeIntentDetailDialog
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateRepairReportActivity
import com.prilelor.newenergyandroid.utils.navigateStationNearbyActivity
import com.prilelor.newenergyandroid.utils.navigateStationPriceDetail
import com.prilelor.newenergyandroid.widget.PopBottomMapSelectView
import com.prilelor.newenergyandroid.widget.PopCommentMsgWindow
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.setOnSingleClickListener
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class StationDetailActivity : BaseActivity<ActivityStationDetailBinding>(),
    TabLayout.OnTabSelectedListener {

    private lateinit var priceRuleAdapter: PriceRuleAdapter

    var needRefresh = false

    private lateinit var stationId: String

    /**
     * Captured once when the activity is created and not updated in this file, so the discount
     * lookup always matches against that moment, not the time of the tap.
     */
    private var currentPriceRuleTime: String = Timestamp.currentTime()

    private val tabsList = ArrayList<String>()

    override fun initData() {
        super.initData()
        // A missing extra leaves stationId empty rather than failing; later URLs are formatted
        // with it as it stands.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    private fun initPriceRule() {

        priceRuleAdapter = PriceRuleAdapter()
        priceRuleAdapter.addChildClickViewIds(R.id.llPriceContent, R.id.rlStationVip)
        priceRuleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llPriceContent -> {
                    val item = priceRuleAdapter.data[position]
                    var selected: PriceDetail? = null
                    // The first detail whose begin/end slot contains currentPriceRuleTime wins; if
                    // none matches, selected stays null and the tap is ignored below.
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

                    // selected is already known non-null here; the station is read again only to
                    // pass its member level and coupon info.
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
                        // Set before leaving for the member web page, so the flag is already true
                        // when this activity comes back to the foreground.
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

        priceRuleAdapter.setOnItemClickListener { _, _, position ->
            /** 获取该价格规则适用的桩名 */
            val pileNameList = ArrayList<String>()
            val priceRule = priceRuleAdapter.data[position]
            // A rule counts as VVC whenever its v2g detail list has at least one entry.
            val isVVC =
                priceRule.v2gStationPriceDetailDTOList.isNullOrEmpty().not()
            val stationPriceRule = priceRule.pricePlanId
            val pileList = stationDetailViewModel.stationLiveData.value?.data?.pileList
            if (pileList != null) {
                for (pile in pileList) {
                    // For a VVC rule every pile flagged "1" is listed regardless of plan id; other
                    // piles fall through to plan-id matching.
                    if (isVVC && pile.v2gFlag == "1") {
                        //vvc
                        pileNameList.add(pile.pileName)
                    } else {
                        // Piles without a price, or with no price details, can never match a rule.
                        if (pile.pilePrice == null || pile.pilePrice.priceDetailList.isEmpty()) {
                            continue
                        }
                        val thisPileRule = pile.pilePrice.pricePlanId
                        // Names are added once even if several piles share a name.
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

            // hasMorePriceRule counts only rule items; the header view is not in data.
            navigateStationPriceDetail(
                context = this,
                hasMorePriceRule = priceRuleAdapter.data.size > 1,
                pileNameList = pileNameList,
                ruleName = if (isVVC) {
                    // A VVC rule takes its display name from the first v2g entry only.
                    priceRule.v2gStationPriceDetailDTOList?.get(0)?.planName
                } else {
                    priceRule.pricePlanName
                },
                priceDetailList = if (isVVC) {
                    priceRule.v2gStationPriceDetailDTOList
                } else {
                    priceRule.priceDetailList
                },
                isMemberStation = priceRuleAdapter.isMemberStation(),
                carrierType = stationDetailViewModel.carrierType(),
                isVVC = isVVC
            )
        }
        binding.include2.rvPriceRule.apply {
            // This list does not dispatch nested scrolling to a parent.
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
                            // Position 0 is the header added below, so rule items sit at
                            // 1..data.size and only they get a divider.
                            return position in 1..priceRuleAdapter.data.size
                        }
                    })
            )
            layoutManager = LinearLayoutManager(this@StationDetailActivity)
            adapter = priceRuleAdapter
        }
        priceRuleAdapter.addHeaderView(
            LayoutInflater.from(this)
                .inflate(R.layout.header_price_rule, null)
        )
    }

    private fun updateTab() {
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        binding.tabStationTabs.removeAllTabs()

        tabsList.forEach {
            binding.tabStationTabs.addTab(binding.tabStationTabs.newTab().setText(it))
        }
        // Built after the tabs are added so the styling reaches every tab present now; tabs added
        // later are not covered by this call.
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

        // Each tab view gets a transparent background, no long-click and no tooltip, so pressing a
        // tab shows only the selection styling.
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
                // tooltipText exists only from API 26 (O), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tooltipText = null
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.include1.flStationBorder.setOnSingleClickListener {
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
                var callText = it.coupleNoticeDTOList[0].noticeContent
                // When the notice text is exactly "客户电话" and a handle phone exists, the phone
                // number is shown in its place.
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

        binding.btnStationFix.setOnSingleClickListener {
            stationDetailViewModel.stationLiveData.value?.data?.let { station ->
                station.pileList?.let { SelectStationPileNameDialog.newInstance(it) }
                    ?.let { d ->
                        d.selectPileNameCallBack = callback@{
                            // A repair report requires the station to be collected: a logged-out
                            // user is sent to login and nothing else happens, otherwise collecting
                            // is requested.
                            if (!stationDetailViewModel.isFavorite.value!!) {
                                if (!UserManager.isLogin()) {
                                    JVerificationManager.jVerificationLogin(this)
                                    return@callback
                                }
                                stationDetailViewModel.stationCollect(true)
                            }
                            // isFavorite is read again after the collect request, so navigation
                            // happens only if it already reads true at this point.
                            if (stationDetailViewModel.isFavorite.value!!) {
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
}
