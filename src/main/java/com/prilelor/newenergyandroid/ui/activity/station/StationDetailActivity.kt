package com.prilelor.newenergyandroid.ui.activity.station

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.GridData
import com.prilelor.newenergyandroid.ui.adapter.BannerStationAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileAdapter
import com.prilelor.newenergyandroid.ui.adapter.PileTabListAdapter
import com.prilelor.newenergyandroid.ui.adapter.PriceRuleAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationActAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationConfigAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationEvaluationAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.NewCouponsDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareStationDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerFAQDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerListDialog
import com.prilelor.newenergyandroid.ui.dialog.StationCustomerPhoneDialog
import com.prilelor.newenergyandroid.ui.viewmodel.StationDetailViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.youth.banner.Banner
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

/**
 * The activity itself receives the TabLayout selection callbacks.
 */
class StationDetailActivity :
    BaseActivity<ActivityStationDetailBinding>(), TabLayout.OnTabSelectedListener {
    private val tabsList = arrayListOf<String>()
    private var pileTabListAdapter: PileTabListAdapter? = null
    private var pileAdapter: PileAdapter? = null
    private var priceRuleAdapter: PriceRuleAdapter? = null
    private var stationActAdapter: StationActAdapter? = null
    private var stationConfigAdapter: StationConfigAdapter? = null
    private var stationEvaluationAdapter: StationEvaluationAdapter? = null
    private var stationCustomerDialog: StationCustomerDialog? = null
    private var stationCustomerListDialog: StationCustomerListDialog? = null
    private var stationCustomerPhoneDialog: StationCustomerPhoneDialog? = null
    private var stationCustomerFAQDialog: StationCustomerFAQDialog? = null
    private var shareStationDialog: ShareStationDialog? = null
    private var newCouponsDialog: NewCouponsDialog? = null
    /**
     * Reading banner or bannerAdapter before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var banner: Banner<AdItem, BannerStationAdapter>
    private lateinit var bannerAdapter: BannerStationAdapter
    private var gridList: List<GridData> = emptyList()
    /**
     * The value is taken once, when the activity object is built, and is not refreshed by itself.
     */
    private var currentPriceRuleTime = Timestamp.currentTime()
    private var pageNum = 1
    private var collection = false// 是否收藏电站
    private var mobHas = false
    /**
     * Like banner, this must be assigned before first read, or the read throws.
     */
    lateinit var stationId: String
    var needRefresh = false
    var imgList = arrayListOf<String>()
    var isStationImgLoadSuccess = false

    /**
     * The callback is enabled from construction, so a back press runs checkTask instead of the
     * default finish.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    @BindViewModel
    lateinit var stationDetailViewModel: StationDetailViewModel

    override fun initLoadSirView(): ConsecutiveScrollerLayout {
        return binding.scrollerLayout
    }

    // 加载阴影
    private fun loadShadowView() {
        // Every card here gets the same white fill and bg_shadow colour with 15dp and 2dp sizes.
        // rvPileList starts with a shadow too; showPileListShadowView can later clear it.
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
        // When empty, both the fill and the shadow colour go transparent, so an empty pile list
        // draws no card. The other arguments match loadShadowView, so switching back to non-empty
        // restores the same look.
        ShadowDrawable.setShadowDrawable(
            binding.rvPileList,
            ContextCompat.getColor(this, if (empty) R.color.transparent else R.color.white),
            15.dp2px,
            ContextCompat.getColor(this, if (empty) R.color.transparent else R.color.bg_shadow),
            2.dp2px, 0, 0
        )
    }

}
