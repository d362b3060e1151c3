package com.prilelor.newenergyandroid.ui.activity.station

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationDetailBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.StationCouponInfo
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.BannerStationAdapter
import com.prilelor.newenergyandroid.ui.adapter.StationActAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareStationDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.IndexDrawableIndicator
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.visible

class StationDetailActivity : BaseActivity<ActivityStationDetailBinding>(),
    TabLayout.OnTabSelectedListener {
    lateinit var stationId: String

    private lateinit var shareStationDialog: ShareStationDialog

    private lateinit var stationActAdapter: StationActAdapter
    private lateinit var bannerAdapter: BannerStationAdapter
    private lateinit var banner: Banner<AdItem, BannerStationAdapter>

    private var collection = false

    var isStationImgLoadSuccess = false

    var needRefresh = false

    /**
     * Runs on every resume, including the first. The coupon view is redrawn each time, but the
     * full station reload only happens when needRefresh was set.
     */
    override fun onResume() {
        super.onResume()
        showStationCouponInfoUnLogin()
        if (needRefresh) {
            showKProgressHUDDialog("")
            requestStationDetail()
        }
        // Cleared after the check, so each set of needRefresh causes at most one reload.
        needRefresh = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_more) {
            // A new dialog is built on every menu tap, so it always starts from the current
            // collection state.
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
                        val shareLink =
                            Environments.getWebUrl(WebType.STATION_DETAIL_SHARE) + station.stationId
                        // Uses only the first attachment. Its id is turned into an image URL with
                        // Utils.imgUrl and is preferred over its raw url.
                        val shareIcon =
                            if (station.attachmentList?.isNotEmpty() == true) {
                                if (station.attachmentList?.get(0)?.id != null) Utils.imgUrl(
                                    station.attachmentList!![0].id!!
                                ) else station.attachmentList?.get(0)?.url.toString()
                            } else ""
                        // No thumbnail is sent unless the station image has loaded.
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
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reselecting a tab runs the same path as selecting it, so the tab event is logged again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tabData(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabData(tab)
    }

    private fun tabData(tab: TabLayout.Tab?) {
        // An unknown or null position logs the detail event but leaves the visible panels
        // unchanged.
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
        val station = stationDetailViewModel.stationLiveData.value?.data
        // The event is logged only when station data has loaded and has a stationId.
        // updatePileList still runs either way.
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
        // A null or empty list hides both the banner and its spacer.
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
        // The banner is 30dp narrower than the screen and keeps a 698:140 ratio. For example, on a
        // 1080px screen where 30dp is 90px, width = 990 and height = 990 * 140 / 698 = 198 after
        // integer division. Multiplying before dividing keeps that division from rounding to zero.
        val width: Int = resources.displayMetrics.widthPixels - 30.getDp2px()
        val height = width * 140 / 698
        banner.layoutParams.apply {
            this.width = width
            this.height = height
        }
        banner.setBannerRound(15f)
        banner.addBannerLifecycleObserver(this)
            .setLoopTime(5000)
            .isAutoLoop(true)
        bannerAdapter = BannerStationAdapter(this, mutableListOf(), 25)
        banner.adapter = bannerAdapter

        banner.setIndicator(
            IndexDrawableIndicator(
                CustomApplication.inst,
                R.drawable.ic_indicator_normal,
                R.drawable.ic_indicator_select
            )
        )
        banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 10.getDp2px()))
        banner.setOnBannerListener { _, position ->
            val item = bannerAdapter.getData(position)
            // Video ads do not navigate when tapped.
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
        if (!mdRewardInfoList.isNullOrEmpty()) {
            // Cleared first so repeated calls replace the rows instead of adding to them.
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
            // A null or empty list hides the whole section.
            binding.include2.llMeowBeanInfo.gone()
            binding.include2.spaceMeowBean.gone()
        }
    }

    private fun showStationCouponInfo(stationCouponInfo: StationCouponInfo?) {
        // No data clears the count and the activity list.
        if (stationCouponInfo == null) {
            binding.include2.txvCouponUse.text = ""
            binding.include2.llStationAct.gone()
            stationActAdapter.setNewInstance(mutableListOf())
            return
        }
        // Logged-out users see activities but no coupon count. The call for not-yet-claimed
        // coupons is also skipped.
        if (!UserManager.isLogin()) {
            binding.include2.txvCouponUse.text = ""
            if (stationCouponInfo.activityDTOS.isEmpty()) binding.include2.llStationAct.gone() else binding.include2.llStationAct.visible()
            stationActAdapter.setNewInstance(stationCouponInfo.activityDTOS.toMutableList())
            return
        }
        // Only a positive count is shown, with the "张" suffix. For example, 3 becomes "3张". Zero
        // or less shows the no-coupon label.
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
        // Only reached for logged-in users with coupon info.
        stationDetailViewModel.getUserStationNotGetCouponInfo(stationId)
    }

    private fun autoShowNewGiftOneDay() {
        val list = stationActAdapter.data
        // Runs only when the per-station flag from MMKVHelper is false and at least one activity
        // is listed.
        if (!MMKVHelper.getStationNewGiftToday(stationId) && list.isNotEmpty()) {
            var activityId = ""
            // The loop does not stop at a match, so the last activity with category 1 wins.
            for (item in list) {
                if (item.activityCategory == 1) {
                    activityId = item.id
                }
            }
            // If no activity has category 1, no detail request is made.
            if (activityId.isNotEmpty()) {
                stationDetailViewModel.actDetail(activityId)
            }
        }
    }
}
