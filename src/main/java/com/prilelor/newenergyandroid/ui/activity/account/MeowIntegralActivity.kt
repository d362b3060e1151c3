/*
 * Shows the user's current and soon-to-expire points, two paged record lists (income and outcome)
 * behind a two-tab switch, an ad carousel and links to rule, exchange and order pages. onCreate
 * asks the view model for page 1 of both lists and for the ads. The observers set up in
 * dataObserver feed the results into the two adapters and the banner. Scrolling a list to its
 * footer raises that list's page counter and requests the next page. The observer lowers the
 * counter again if the request fails. The adapters are lateinit, so initView must have built them
 * before any observer delivers data.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityMeowIntegralBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.meow.MeowExchangeActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.adapter.IntegralIncomeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.MeowIntegralViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.prilelor.newenergyandroid.widget.loadmore.CommonLoadMoreView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

/**
 * 积分记录界面
 */
class MeowIntegralActivity : BaseActivity<ActivityMeowIntegralBinding>() {

    @BindViewModel
    lateinit var meowIntegralViewModel: MeowIntegralViewModel

    /**
     * Selected tab, 1 for income and 2 for outcome. The tab-switch methods return early when it
     * already matches, and the load-more listeners pass it as the record type.
     */
    private var pointType: Int = 1 // 1-积分收入，2-积分支出
    /**
     * One-based page of the income list. The income observer treats 1 as a fresh load that
     * replaces the rows, and any higher page as an append.
     */
    private var incomePageNum: Int = 1

    private var outcomePageNum: Int = 1

    /**
     * Rows for the income tab. It is built with the no-argument constructor, while the outcome tab
     * uses the same class built with 2.
     */
    private lateinit var integralIncomeAdapter: IntegralIncomeAdapter

    private lateinit var pointOutcomeAdapter: IntegralIncomeAdapter

    ////////////////////////////////// --Banner 相关定义-- /////////////////////////
    private lateinit var banner: Banner<AdItem, BannerTestAdapter>
    /**
     * Holds the ad items shown by the banner and tracks which video holder, if any, is currently
     * playing.
     */
    private lateinit var bannerAdapter: BannerTestAdapter

    override fun initView() {
        super.initView()

        binding.rvPointIncomeList.apply {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            // The divider is drawn at every position except data.size, the
                            // load-more footer. With 3 rows, only position 3 is skipped.
                            return integralIncomeAdapter.data.size != position
                        }
                    }
                ),
            )
            layoutManager = LinearLayoutManager(this@MeowIntegralActivity)
            integralIncomeAdapter = IntegralIncomeAdapter()
            integralIncomeAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
            integralIncomeAdapter.loadMoreModule.isEnableLoadMore = true
            integralIncomeAdapter.loadMoreModule.isAutoLoadMore = true
            // The counter is raised before the request. A failed response lowers it again, so
            // after a failed page-2 load the next scroll asks for page 2 once more.
            integralIncomeAdapter.loadMoreModule.setOnLoadMoreListener {
                incomePageNum += 1
                meowIntegralViewModel.meowPointsList(incomePageNum, pointType)
            }
            adapter = integralIncomeAdapter
        }

        binding.rvPointOutcomeList.apply {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            // Same footer rule as the income list: no divider at data.size, where
                            // the load-more view sits.
                            return pointOutcomeAdapter.data.size != position
                        }
                    }
                ),
            )
            // 在这里进行 RecyclerView 的初始化
            layoutManager = LinearLayoutManager(this@MeowIntegralActivity)
            // Passes 2 to the constructor, unlike the income adapter; what the argument changes is
            // decided inside IntegralIncomeAdapter.
            pointOutcomeAdapter = IntegralIncomeAdapter(2)
            pointOutcomeAdapter.loadMoreModule.loadMoreView = CommonLoadMoreView()
            pointOutcomeAdapter.loadMoreModule.isEnableLoadMore = true
            pointOutcomeAdapter.loadMoreModule.isAutoLoadMore = true
            // Mirrors the income listener but advances outcomePageNum, which the outcome observer
            // reads.
            pointOutcomeAdapter.loadMoreModule.setOnLoadMoreListener {
                outcomePageNum += 1
                meowIntegralViewModel.meowPointsList(outcomePageNum, pointType)
            }
            adapter = pointOutcomeAdapter
        }

        initAdBanner()
    }

    override fun initData() {
        super.initData()

        // A missing extra shows "0". The exchange button later parses this text back into an Int.
        binding.txvCurrentPoint.text = intent.getStringExtra("BUNDLE_MEOW_CURRENT_POINT") ?: "0"

        val currentPointInvalid = intent.getIntExtra("BUNDLE_MEOW_CURRENT_I", 0)
        val expireTime = intent.getStringExtra("BUNDLE_MEOW_CURRENT_TIME") ?: "0"
        // The expiry note is set only for a positive count; otherwise txvTips keeps its layout
        // text. The red span covers only the digits: for 120 the text starts "120 积分将于…", and the
        // span covers characters 0 to 3.
        if (currentPointInvalid > 0) {
            val sp = SpannableString("$currentPointInvalid 积分将于${expireTime}过期")
            sp.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.text_red_7
                    )
                ), 0, currentPointInvalid.toString().length, 0
            )
            binding.txvTips.text = sp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so both counters are still 1 here. The types are passed as
        // literals, 1 and 2, rather than from pointType, so both tabs are loaded up front
        // whichever is shown.
        meowIntegralViewModel.meowPointsList(incomePageNum, 1)
        meowIntegralViewModel.meowPointsList(outcomePageNum, 2)
        meowIntegralViewModel.advertisingList()
    }

    override fun dataObserver() {
        super.dataObserver()

        meowIntegralViewModel.incomeLiveData.observe(this) {
            if (it.isSuccess) {
                val dataList = it.data?.list
                // On page 1 the rows are replaced. An empty list also installs the empty view. A
                // null list falls to the else branch and hands null to setNewInstance.
                if (incomePageNum == 1) {
                    if (dataList?.isEmpty() == true) {
                        integralIncomeAdapter.setNewInstance(dataList.toMutableList())
                        showEmptyView(integralIncomeAdapter)
                    } else {
                        integralIncomeAdapter.setNewInstance(dataList?.toMutableList())
                    }
                } else {
                    // Later pages are appended only when rows came back; an empty or null page
                    // leaves the list as is.
                    if (dataList?.isEmpty() == false) {
                        integralIncomeAdapter.addData(dataList.toMutableList())
                    }
                }
                // The list is finished once the server total equals the rows held. With a total of
                // 25 and 25 rows loaded, the footer switches to "end". If data is null, null never
                // equals the size, so loading is marked complete and may be tried again.
                if (it.data?.total == integralIncomeAdapter.data.size) {
                    integralIncomeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    integralIncomeAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure) {
                // Rolls back the increment from the load-more listener. The floor of 1 keeps a
                // failed first-page load, which never incremented, from dropping to 0.
                incomePageNum -= 1
                if (incomePageNum < 1) {
                    incomePageNum = 1
                }
                integralIncomeAdapter.loadMoreModule.loadMoreFail()
            }
        }

        meowIntegralViewModel.outcomeLiveData.observe(this) {
            if (it.isSuccess) {
                val dataList = it.data?.list
                // Same page-1 versus append logic as the income observer, applied to the outcome
                // adapter and counter.
                if (outcomePageNum == 1) {
                    if (dataList?.isEmpty() == true) {
                        pointOutcomeAdapter.setNewInstance(dataList.toMutableList())
                        showEmptyView(pointOutcomeAdapter)
                    } else {
                        pointOutcomeAdapter.setNewInstance(dataList?.toMutableList())
                    }
                } else {
                    if (dataList?.isEmpty() == false) {
                        pointOutcomeAdapter.addData(dataList.toMutableList())
                    }
                }
                if (it.data?.total == pointOutcomeAdapter.data.size) {
                    pointOutcomeAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    pointOutcomeAdapter.loadMoreModule.loadMoreComplete()
                }
            } else if (it.isFailure) {
                outcomePageNum -= 1
                if (outcomePageNum < 1) {
                    outcomePageNum = 1
                }
                pointOutcomeAdapter.loadMoreModule.loadMoreFail()
            }
        }

        meowIntegralViewModel.adListLiveData.observe(this) {
            // The ad list may be null; loadAdBannerData hides the banner in that case.
            loadAdBannerData(it)
        }
    }

    private fun loadAdBannerData(dataList: List<AdItem>?) {
        // With no ads the banner is hidden and the adapter keeps its previous items.
        if (dataList == null || dataList.isEmpty()) {
            binding.bannerAd.gone()
            return
        }
        binding.bannerAd.visible()
        bannerAdapter.setDatas(dataList)
    }

    private fun initAdBanner() {
        // The banner is sized to the screen width minus 20dp, at an 80:318 aspect ratio with
        // integer division. For example, 1080px at density 3 gives a width of 1020 and a height of
        // 81600 / 318 = 256.
        banner = binding.bannerAd as Banner<AdItem, BannerTestAdapter>
        val modalImageWidth: Int = resources.displayMetrics.widthPixels - 20.dp2px
        val modalImageHeight: Int = modalImageWidth * 80 / 318
        val layoutParams = banner.layoutParams
        layoutParams.width = modalImageWidth
        layoutParams.height = modalImageHeight

        //添加生命周期观察者
        banner.addBannerLifecycleObserver(this)
        // Pages advance every 3000 ms until a video starts or the loop is switched off.
        banner.setLoopTime(3000).isAutoLoop(true)
        // Starts with an empty list; items arrive later through setDatas in loadAdBannerData.
        bannerAdapter = BannerTestAdapter(this, arrayListOf(), 50)
        banner.setAdapter(bannerAdapter)
        //设置指示器
        banner.setIndicator(RectangleIndicator(this))
        //指示器选中颜色
        banner.setIndicatorSelectedColorRes(R.color.colorWhite)
        // 指示器未选中颜色
        banner.setIndicatorNormalColorRes(R.color.hint_color_1)
        //指示器未选中宽度
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
        //指示器选中宽度
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(16f))
        //指示器 间距
        banner.setIndicatorSpace(BannerUtils.dp2px(10f))
        //指示器 半径
        banner.setIndicatorRadius(BannerUtils.dp2px(6f))
        //圆角
        banner.setBannerRound(50f)
        // 指示器高度
        banner.setIndicatorHeight(BannerUtils.dp2px(6f))
        //监听
        banner.setOnBannerListener { _, position ->
            val adInfo = bannerAdapter.getData(position)
            // Tapping a video ad does not navigate; only other ads open a target through
            // navigateToActivityByAd.
            if (!bannerAdapter.isVideoAd(adInfo)) {
                navigateToActivityByAd(this, adInfo)
            }
        }

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 轮播图页面滑动时回调
            }

            // Moving to any page stops a video that was playing on the previous page and restores
            // auto-looping.
            override fun onPageSelected(position: Int) {
                // 轮播图页面选中时回调
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 轮播图页面滑动状态改变时回调
            }
        })

        // Auto-loop is switched off while a video plays so the carousel does not turn away from
        // it. resetVideoAd switches it back on.
        bannerAdapter.setOnVideoPlayListener {
            banner.isAutoLoop(false)
        }
    }

    // 重置视频广告
    fun resetVideoAd() {
        // 获取当前视频holder
        val currentVideoHolder: BannerTestAdapter.VideoHolder? = bannerAdapter.currentVideoHolder
        // Acts only when the adapter has recorded a playing holder. It stops playback and brings
        // back the play icon and cover. It then clears the holder, so a second call does nothing,
        // and resumes the loop.
        if (currentVideoHolder != null) {
            currentVideoHolder.videoView.stopPlayback()
            currentVideoHolder.imvStartPlay.visibility = View.VISIBLE
            currentVideoHolder.imvVideoCover.visibility = View.VISIBLE

            bannerAdapter.currentVideoHolder = null
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    // 积分收入空界面设置
    private fun showEmptyView(myAdapter: IntegralIncomeAdapter) {
        // A new empty view is inflated on every call with no parent, and the adapter that receives
        // it takes it over.
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.view_empty_content, null)
        val txvEmptyTitle = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
        txvEmptyTitle.toDrawableTop(R.drawable.no_point)
        txvEmptyTitle.text = "暂无积分记录"
        txvEmptyTitle.setTextColorEx(R.color.text_gray_1)
        myAdapter.setEmptyView(emptyView)
    }

    override fun initListener() {
        super.initListener()

        binding.rlIncome.setOnSingleClickListener {
            showPointIncomeUI()
        }
        binding.rlOutcome.setOnSingleClickListener {
            showPointOutcomeUI()
        }

        binding.txvIntegralRule.setOnSingleClickListener {
            navigateCommonWebActivity(
                this,
                getString(R.string.label_integral_rule),
                Environments.getWebUrl(WebType.INTEGRATION_RULE)
            )
        }

        // 积分兑喵币
        binding.txvPointCode.setOnSingleClickListener {
            // Passes the balance shown on screen, parsed as an Int, to the exchange page.
            val currentPoint: String = binding.txvCurrentPoint.text.toString()
            val intent = Intent(this, MeowExchangeActivity::class.java)
            intent.putExtra("BUNDLE_MEOW_CURRENT_POINT", currentPoint.toInt())
            startActivity(intent)
        }

        binding.imvPointRule.setOnSingleClickListener {
            // The stored base-URL type picks a suffix that is inserted into the points-mall host
            // name. Type 2 gives "-test", type 4 gives "-" plus the stored custom value, and any
            // other value gives no suffix.
            val environment = MMKVHelper.getBaseUrlType()
            val env = when (environment) {
                1 -> "-pre" // 预发
                2 -> "-test" // 测试
                3 -> "-dev" // 开发
                4 -> "-" + MMKVHelper.getBaseUrlCustom() // 自定义
                else -> "" // 正式
            }
            // 积分兑换记录
            val pointRecordsUrl = "https://points-mall$env.vendor.example/#/my-order"
            navigateCommonWebActivity(
                this,
                getString(R.string.label_integral_record),
                pointRecordsUrl,
                true
            )
        }
    }

    /**
     * Only restyles the tabs and swaps which list is visible. Each list keeps its own rows and
     * page counter, so switching back and forth triggers no reload.
     */
    fun showPointIncomeUI() {
        if (pointType == 1) {
            return
        }
        binding.txvPointIncome.textSize = 17f
        binding.txvPointIncome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.txvIncomeLine.visible()

        binding.txvPointOutcome.textSize = 14f
        binding.txvPointOutcome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.txvOutcomeLine.gone()

        pointType = 1
        binding.rvPointIncomeList.visible()
        binding.rvPointOutcomeList.gone()
    }

    /**
     * Mirror of showPointIncomeUI: outcome tab bold at 17sp with its underline, income tab normal
     * at 14sp, and only the outcome list visible.
     */
    fun showPointOutcomeUI() {
        if (pointType == 2) {
            return
        }

        binding.txvPointIncome.textSize = 14f
        binding.txvPointIncome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.txvIncomeLine.gone()

        binding.txvPointOutcome.textSize = 17f
        binding.txvPointOutcome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.txvOutcomeLine.visible()

        pointType = 2
        binding.rvPointIncomeList.gone()
        binding.rvPointOutcomeList.visible()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meow_integral
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_meow_integral
    }
}
