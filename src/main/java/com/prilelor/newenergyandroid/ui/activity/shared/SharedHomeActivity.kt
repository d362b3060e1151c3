/*
 * Shows one shared-space site: its name, opening hours, address, distance, a picture banner, its
 * content entries and nearby stations. Each onResume asks shareSpaceViewModel for the site detail
 * by stationId. The stationLiveData observer fills the header and banner, rebuilds imgList for
 * full-screen preview and loads the content list. It then requests nearby stations using the
 * site's stationIds, and that result fills the station list. Tapping a content entry routes by its
 * type to another screen, and the toolbar share item builds a dialog from the last loaded detail.
 */
package com.prilelor.newenergyandroid.ui.activity.shared

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivitySharedHomeBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.model.SharedPicListRsp
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerSharedAdapter
import com.prilelor.newenergyandroid.ui.adapter.IndexAdapter
import com.prilelor.newenergyandroid.ui.adapter.SharedSpaceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.ShareSpaceViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByModuleId
import com.prilelor.newenergyandroid.utils.navigateWXMiniProgram
import com.prilelor.newenergyandroid.widget.IndexDrawableIndicator
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnBannerListener
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import java.util.ArrayList

/**
 * 共享空间
 */
class SharedHomeActivity : BaseActivity<ActivitySharedHomeBinding>() {

    /**
     * 注意使用@BindViewModel指定要绑定的 ViewModel
     */
    @BindViewModel
    lateinit var shareSpaceViewModel: ShareSpaceViewModel

    /**
     * Registered as enabled in onCreate, so every back press on this screen goes to checkTask
     * rather than the dispatcher's default handling.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * Assigned in initData. Because it is lateinit, requestStationDetail throws
     * UninitializedPropertyAccessException if it runs before initData has set it.
     */
    private lateinit var stationId: String
    private val indexAdapter by lazy { IndexAdapter(true) }
    private val sharedSpaceAdapter by lazy { SharedSpaceAdapter() }
    /**
     * Source for the full-screen preview. It is replaced with the picList urls on each detail
     * result, in the same order the banner receives them, so a banner position indexes the same
     * picture here.
     */
    var imgList = java.util.ArrayList<String>()

    /**
     * 轮播图
     */
    private lateinit var banner: Banner<SharedPicListRsp, BannerSharedAdapter>
    private lateinit var bannerAdapter: BannerSharedAdapter

    override fun getLayoutId(): Int = R.layout.activity_shared_home

    override fun getToolbarTitleId(): Int = R.string.title_space_center

    override fun initLoadSirView(): NestedScrollView = binding.llRoot

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, onBackPress)

        initList()
        initAdBanner()
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to the fixed id below rather than leaving stationId unset.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: "57e170936a1a4e3ca69ed8fcf1f506d4"
    }

    private fun initList() {
        binding.rvStationList.addItemDecoration(
            LinearMarginDecoration(
                leftMargin = 15.dp2px,
                topMargin = 10.dp2px,
                rightMargin = 15.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvStationList.layoutManager = LinearLayoutManager(this)
        // Station rows ignore a rapid second tap. Otherwise the tap is logged as a home_station
        // event with the station id and name. Then carriyType "7" opens the Nic station detail,
        // and any other value opens the regular station detail.
        indexAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = indexAdapter.data[position]
            MobclickAgentUtil.createPoints(
                this@SharedHomeActivity, lifecycleScope, "home_station",
                "stationId", item.stationId,
                "stationName", item.stationName
            )
            // 跳转到电站详情
            if ("7" == item.carriyType) {
                binding.rvStationList.context?.let { context ->
                    context.navigateNicStationDetailActivity(item.stationId)
                }
            } else {
                binding.rvStationList.context?.let { context ->
                    context.navigateStationDetailActivity(item.stationId)
                }
            }
        }
        binding.rvStationList.adapter = indexAdapter

        binding.rvList.addItemDecoration(
            LinearMarginDecoration(
                leftMargin = 15.dp2px,
                topMargin = 10.dp2px,
                rightMargin = 15.dp2px,
                bottomMargin = 10.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Content rows dispatch on type: 1 opens CommonWebActivity with the entry's title and
        // link, enabling verification only when verifyType is 2; 2 opens a WeChat mini program
        // with programVersion reduced by one; 3 opens a native screen chosen by builtModule with
        // paramsValue; 5 opens SharedItemActivity. Values other than 1 to 5 show a toast asking
        // the user to update the app.
        sharedSpaceAdapter.setOnItemClickListener { _, _, position ->
            when (sharedSpaceAdapter.data[position].type) {
                //WEB
                1 -> {
                    Intent(binding.rvList.context, CommonWebActivity::class.java).apply {
                        putExtra("BUNDLE_WEB_TITLE", sharedSpaceAdapter.data[position].name)
                        putExtra("BUNDLE_WEB_URL", sharedSpaceAdapter.data[position].externalLinks)
                        putExtra("BUNDLE_WEB_VERIFY", sharedSpaceAdapter.data[position].verifyType == 2)
                    }.run {
                        // apply returns the Intent and putExtra returns it too, so the following
                        // run receives that same Intent and starts it.
                        putExtra("BUNDLE_WEB_HIDE_TITLE_BAR", sharedSpaceAdapter.data[position].headerType)
                    }.run { binding.rvList.context.startActivity(this) }
                }
                //小程序
                2 -> {
                    binding.rvList.context.navigateWXMiniProgram(
                        sharedSpaceAdapter.data[position].remarkOne,
                        sharedSpaceAdapter.data[position].remarkTwo, sharedSpaceAdapter.data[position].programVersion - 1
                    )
                }
                //APP原生
                3 -> {
                    binding.rvList.context.navigateToActivityByModuleId(
                        sharedSpaceAdapter.data[position].builtModule,
                        sharedSpaceAdapter.data[position].paramsValue,
                    )
                }
                4 -> {

                }
                //----共享空间模块独有-----
                5 -> {
                    Intent(binding.rvList.context, SharedItemActivity::class.java).apply {
                        // The space id comes from the last loaded detail, not from the tapped row,
                        // and is null if no detail has loaded yet. The title is whatever txvName
                        // currently shows.
                        putExtra("BUNDLE_SHARED_SPACE_ID", shareSpaceViewModel.stationLiveData.value?.data?.id)
                        putExtra("BUNDLE_SHARED_SPACE_S_ID", sharedSpaceAdapter.data[position].siteGoodsId)
                        putExtra("BUNDLE_SHARED_SPACE_TITLE", binding.txvName.text.toString())
                    }.run {
                        binding.rvList.context.startActivity(this)
                    }
                }
                else -> {
                    showToast("使用该功能，需更新APP版本")
                }
            }
         }
        binding.rvList.adapter = sharedSpaceAdapter

    }

    override fun initListener() {
        super.initListener()
        binding.btnStationDistance.setOnClickListener(StationDistanceClickListener(binding.btnStationDistance, this))
        binding.btnPhone.setOnClickListener(PhoneClickListener(binding.btnPhone, this))
    }

    override fun dataObserver() {
        super.dataObserver()
        shareSpaceViewModel.stationLiveData.observe(this) {
            // The progress dialog is dismissed on every result, whether it succeeded or failed.
            dismissKProgressHUDDialog()
            // On failure the earlier header, banner and lists stay as they were. The error page is
            // shown, and a toast appears only when a message is present.
            if (it.isFailure()) {
                showLoadSirError()
                it.message?.let { it1 -> showToast(it1) }
                return@observe
            }

            showLoadSirSuccess()
            val data = it.data

            binding.txvName.text = data?.name
            binding.txvTime.text = "营业时间: ${data?.businessTimeInfo}"

            loadAdBannerData(data?.picList)

            // A fresh list is assigned on each reload, so pictures from an earlier result never
            // remain alongside new ones.
            imgList = java.util.ArrayList()
            data?.picList?.forEach { item ->
                imgList.add(item.url)
            }

            binding.txvStationAddress.text = data?.address
            binding.txvStationDistance.text = Utils.formatDistance(data?.distance)

            sharedSpaceAdapter.setNewInstance(data?.siteContentInfoList?.toMutableList())

            // Nearby stations can be requested only after a successful detail, because their ids
            // come from it. The answer arrives through stationListLiveData.
            shareSpaceViewModel.nearbyStation(data?.stationIds)
        }

        shareSpaceViewModel.stationListLiveData.observe(this) {
            // A null emission leaves the station list unchanged.
            if (it != null) {
                indexAdapter.setNewInstance(it.data?.toMutableList())
            }
        }
    }

    override fun onResume() {
        // The request is made on every resume, not only the first, so returning to this screen
        // reloads the detail and, through it, the nearby list.
        requestStationDetail()
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share) {
            // Sharing reads the last emitted detail. If nothing has loaded, the user gets a toast
            // and the menu event is consumed.
            val obj = shareSpaceViewModel.stationLiveData.value?.data
            if (obj == null) {
                showToast("信息为空")
                return true
            }
            val title = obj.name
            val content = obj.name
            // The share path carries the site id, e.g. id=abc gives ".../index?id=abc".
            val path = "subPackages/share-space/exploration-center/index?id=${obj.id}"
            val shareImg = obj.shareImg
            // Cover choice: shareImg when it is non-empty, otherwise the first picture's url,
            // otherwise an empty string.
            val coverImgUrl = if (!shareImg.isNullOrEmpty()) {
                shareImg
            } else if (obj.picList.isNotEmpty()) {
                obj.picList[0].url
            } else {
                ""
            }
            ShareDialog(
                title,
                content,
                path,
                coverImgUrl,
                true,
                path,
                null,
                false
            ).show(supportFragmentManager, "ShareDialog")
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadAdBannerData(dataList: List<SharedPicListRsp>?) {
        // A null or empty list hides the banner entirely instead of showing an empty carousel.
        if (dataList.isNullOrEmpty()) {
            binding.bannerAd.gone()
        } else {
            binding.bannerAd.visible()
            binding.bannerAd.setDatas(dataList)
        }
    }

    private fun initAdBanner() {
        // banner and binding.bannerAd are the same view. The typed reference is used for setup
        // here, while loadAdBannerData works on binding.bannerAd directly.
        banner = binding.bannerAd as Banner<SharedPicListRsp, BannerSharedAdapter>
        val displayMetrics = resources.displayMetrics
        // Height follows the screen width at a 343:120 ratio after subtracting 60dp. E.g. width
        // 1080px at density 3 gives (1080 − 180) × 120 / 343 = 108000 / 343 = 314px, using integer
        // division. Multiplying before dividing keeps that precision.
        val bannerHeight = (displayMetrics.widthPixels - 60.dp2px) * 120 / 343
        val layoutParams = banner.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = bannerHeight
        banner.setBannerRound(15f)
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
        // Auto-advances every 5000 ms, which is five seconds.
        banner.setLoopTime(5000)
        banner.isAutoLoop(true)
        // Created with an empty list. Pictures arrive later through setDatas in loadAdBannerData.
        bannerAdapter = BannerSharedAdapter(this, ArrayList(), 25)
        banner.setAdapter(bannerAdapter)
        banner.setIndicator(
            IndexDrawableIndicator(
                CustomApplication.inst,
                R.drawable.ic_indicator_normal,
                R.drawable.ic_indicator_select
            )
        )
        banner.setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, 10.dp2px))
        // The clicked position indexes imgList, which holds the same urls in the same order as the
        // banner data. The data argument itself is not read.
        banner.setOnBannerListener(OnBannerListener<SharedPicListRsp> { data, position ->
            ImagePreview.getInstance()
                .setContext(this)     //上下文
                .setIndex(position)
                .setImageList(imgList) //图片Url地址的数据源，类型为List<String>
                .setShowDownButton(false)//设置是否显示下载按钮
                .start();
        })
        banner.addOnPageChangeListener(BannerPageChangeListener())
    }

    private fun requestStationDetail() {
        shareSpaceViewModel.stationDetail(stationId)
    }
}
