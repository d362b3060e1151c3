/*
 * Shows the details of one shared charging station and lets the user act on it. The station id
 * comes from the launching intent, and onCreate asks NicStationDetailViewModel for the details.
 * Its LiveData observers then fill the header, the pile list and the nearby-service list. Two tabs
 * switch between the pile list and the nearby-services panel. For each distinct pile style, the
 * code checks the local cache and asks DeviceImageUrlViewModel to download the style if it is
 * missing. Each download result refreshes the pile list. Favourites, sharing, navigation, scanning
 * and contacting a pile owner are started from click listeners and the share menu.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cc.shinichi.library.ImagePreview

import com.bumptech.glide.Glide
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityNicStationDetailBinding
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.model.ShareDeviceItem
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.parking.ParkSpacePriceActivity
import com.prilelor.newenergyandroid.ui.adapter.NearbyServiceAdapter
import com.prilelor.newenergyandroid.ui.adapter.NicPileListShareAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.NicShareCommentDialog
import com.prilelor.newenergyandroid.ui.dialog.ShareDialog
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.NicStationDetailViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateLoginActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigateStationPriceDetail
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.getDp2px
import com.zhan.ktwing.ext.gone
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearDividerDecoration
import io.cabriole.decorator.LinearMarginDecoration

import java.io.File

/**
 * 共享桩站点详情
 */
class NicStationDetailActivity : BaseActivity<ActivityNicStationDetailBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Supplies stationLiveData, poiListLiveData, favLiveData and privacyPhoneLiveData, which
     * dataObserver subscribes to, and runs the matching requests.
     */
    @BindViewModel
    lateinit var detailViewModel: NicStationDetailViewModel

    /**
     * Downloads missing pile style images. Its descDirLiveData is used only as a signal to redraw
     * the pile list.
     */
    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    /**
     * Assigned in initPileList, which runs from initView. The descDirLiveData and stationLiveData
     * observers use it, so it must be set before either of them emits.
     */
    private lateinit var pileAdapter: NicPileListShareAdapter
    private lateinit var nearbyServiceAdapter: NearbyServiceAdapter
    /**
     * Set in initBefore. It is only the id sent with the first detail request; later actions use
     * the stationId held in the loaded station data.
     */
    private lateinit var stationId: String

    /**
     * Local copy of the favourite state. toStationFav reads it to choose between add and delete.
     * The station observer sets it, and each favLiveData emission flips it.
     */
    private var collection = false

    /**
     * Tab titles in display order. Index 0 is the pile tab and gets rewritten with the pile count;
     * index 1 is the nearby-services tab.
     */
    private val tabsList = arrayListOf<String>()

    /**
     * Enabled from the start, so every back press goes to checkTask instead of the default finish.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkTask()
        }
    }

    /**
     * The scroller is the view that showLoadSirLoading, showLoadSirError and showLoadSirSuccess
     * switch between states.
     */
    override fun initLoadSirView(): ConsecutiveScrollerLayout = binding.scrollerLayout

    override fun getLayoutId(): Int = R.layout.activity_nic_station_detail

    override fun getToolbarTitleId(): Int = R.string.title_station_detail

    override fun showTitleBottomLine(): Boolean = false

    override fun initBefore() {
        super.initBefore()
        // A missing extra becomes an empty string, and the detail request is still sent with it.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
    }

    /**
     * Gives the header card and the service card the same drawable: a white fill, the bg_shadow
     * colour, values of 15dp and 2dp, and zero offsets.
     */
    private fun loadShadowView() {
        listOf(
            binding.include1.llStationDetailNicHeader,
            binding.include2.llStationDetailNicService
        ).forEach { v ->
            ShadowDrawable.setShadowDrawable(
                v,
                ContextCompat.getColor(this, R.color.white),
                15.getDp2px(),
                ContextCompat.getColor(this, R.color.bg_shadow),
                2.getDp2px(),
                0,
                0
            )
        }
    }

    override fun initView() {
        super.initView()
        loadShadowView()
        tabsList.add("充电桩")
        tabsList.add("周边服务")
        // The listener is registered before the tabs exist. When updateTab adds the first tab,
        // TabLayout selects it and onTabSelected shows the pile list.
        binding.tabStationTabs.addOnTabSelectedListener(this)
        updateTab()
        initPileList()
        initNearby()
    }

    /**
     * 打开扫一扫
     */
    fun toSweepCode() {
        // Opens the scan screen directly, with no camera permission request.
        startActivity(Intent(this, ChargeScanActivity::class.java))
    }

    /**
     * 申请相机权限后打开扫一扫
     */
    private fun toSweepCodeAfterPermission() {
        // Shows the scan-permission explanation dialog before the system request. Either result of
        // the request then opens ChargeScanActivity.
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_scan)
                val buttonOk = getString(R.string.dialog_button_ok)
                scope.showRequestReasonDialog(deniedList, message, buttonOk, getString(R.string.dialog_button_cancle))
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startActivity(Intent(this, ChargeScanActivity::class.java))
                } else {
                    startActivity(Intent(this,ChargeScanActivity::class.java))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading state stays until the stationLiveData observer switches it to success or
        // error.
        showLoadSirLoading()
        // Uses the lateinit stationId, so initBefore must have assigned it by this point;
        // otherwise Kotlin throws on access.
        detailViewModel.stationDetail(stationId)
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    /**
     * Builds the cache path as
     * urlCachePath/styleType/styleColor/replaceLast(styleUrl)/faceplate.png. For example, type A
     * and colour red give .../A/red/<header>/faceplate.png. If that file is missing, the folder's
     * children are deleted and a download is requested. A null item, or a null or empty styleUrl,
     * does nothing.
     */
    private fun getStyle(pileDetail: ShareDeviceItem?) {
        pileDetail?.let {
            if (!pileDetail.styleUrl.isNullOrEmpty()) {
                var styleUrlHeader = StyleUtils.replaceLast(pileDetail.styleUrl)
                val urlCache = FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + pileDetail.styleType + File.separator + pileDetail.styleColor
                val faceplateFile = File(urlCache + File.separator + styleUrlHeader, "faceplate.png")
                if (!faceplateFile.exists()) {
                    // Clears whatever is already in the style folder, so the download does not
                    // land next to older files.
                    FileUtil.recursionDeleteChildFile(File(urlCache + File.separator + styleUrlHeader))
                    deviceImageUrlViewModel.downloadFile(
                        PileStyle(
                            pileDetail.deviceCode,
                            pileDetail.deviceId,
                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    )
                }
            }

        }
    }

    /**
     * Keeps the first pile of each distinct (styleType, styleColor, styleUrl, styleSize)
     * combination, in list order. For example, piles P1(A,red,u1,S), P2(A,red,u1,S) and
     * P3(B,blue,u2,S) give two getStyle calls, for P1 and P3. styleSize is part of the key, but it
     * is not part of the cache path.
     */
    private fun getStyleList(data: MutableList<ShareDeviceItem>) {
        val unique = data.toMutableList()
        // 按样式去重，每种样式只检查/下载一次
        val seen = HashSet<List<Any?>>()
        val result = ArrayList<ShareDeviceItem>()
        unique.forEach { item ->
            val key = listOf(item.styleType, item.styleColor, item.styleUrl, item.styleSize)
            if (seen.add(key)) result.add(item)
        }

        result.forEach { item ->
            getStyle(item)
        }

    }

    override fun dataObserver() {
        super.dataObserver()

        // The emitted value is ignored. Every download result redraws all rows, so each row can
        // pick up its newly cached image.
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            pileAdapter.notifyDataSetChanged()
        }

        detailViewModel.stationLiveData.observe(this) {
            // On failure, the error view and an optional toast are shown, and nothing in the
            // header is touched.
            if (it.isFailure()) {
                showLoadSirError()
                it.message?.let { message ->
                    showToast(message)
                }
            } else {
                showLoadSirSuccess()
                it.data?.let { data ->
                    detailViewModel.doSearchQuery(data.latitude, data.longitude, "餐饮服务")
                }
                binding.include1.txvStationName.text = it.data?.stationName
                // 加载运营商Logo
                if (it.data?.carrierLogoURL != null) {
                    binding.include1.imvCarrierImg.setBackgroundColorEx(android.R.color.transparent)
                    // 拼接完整的URL地址，已是全路径则直接使用
                    val url = if (it.data?.carrierLogoURL!!.startsWith("http")) {
                        it.data.carrierLogoURL
                    } else {
                        Environments.BASE_IMAGE_URL + it.data.carrierLogoURL
                    }
                    Glide.with(this).load(url).error(R.drawable.station)
                        .placeholder(R.drawable.station)
                        .into(binding.include1.imvCarrierImg)
                } else {
                    // 设置默认图标
                    binding.include1.imvCarrierImg.setImageResource(R.drawable.station)
                }

                if (it.data?.carrierSimpleName.isNullOrEmpty()) {
                    binding.include1.txvCarrierName.text = getString(R.string.label_carrier_name_default)
                } else {
                    binding.include1.txvCarrierName.text = it.data?.carrierSimpleName
                }
                // 判断是否已经收藏
                collection = it.data?.isCollect == true
                it.data?.let { data ->
                    updateFavState(data.isCollect)
                }
                binding.include1.txvStationScore.text =
                    Utils.formatStationScore(this, it.data?.evaluationGrade)
                // 最近充电时长-只有在有时间的情况下再显示
                if (it.data?.latestChargeTime.isNullOrEmpty()) {
                    binding.include1.txvLatestChargeTime.visibility = View.GONE
                } else {
                    binding.include1.txvLatestChargeTime.text = getString(R.string.label_neary_by_charge, Timestamp.getTimeDistance(it.data?.latestChargeTime))
                    binding.include1.txvLatestChargeTime.visibility = View.VISIBLE
                }
                binding.include1.txvStationAddress.text =
                    it.data?.province + it.data?.city + it.data?.area + it.data?.placeAddress
                binding.include1.txvStationDistance.text = Utils.formatDistance(it.data?.myDistance)
                // Both of these fields are filled from the slow-pile counts in pileNum.
                binding.include1.txvFastFreeAmount.text = getString(R.string.label_station_slow_free, it.data?.pileNum?.slowFreeNum.toString())
                binding.include1.txvFastFreeTotal.text = getString(R.string.label_station_slow_total, it.data?.pileNum?.slowTotalNum.toString())
                // 设置充电桩列表信息
                it.data?.shareDeviceDetailResList?.let { pile ->
                    pileAdapter.setNewInstance(pile.toMutableList())
                    // Replaces the pile tab title with its count; for example, 4 piles give
                    // "充电桩(4)". updateTab then rebuilds every tab, which selects tab 0 again and
                    // shows the pile list.
                    tabsList.removeAt(0)
                    tabsList.add(0, "充电桩(${pile.size})")
                    updateTab()
                    // Works on a copy, so deduplication does not touch the list now held by the
                    // adapter.
                    getStyleList(pile.toMutableList())
                }
            }
        }

        detailViewModel.poiListLiveData.observe(this) {
            // Each category search replaces the whole nearby list.
            nearbyServiceAdapter.setNewInstance(it?.toMutableList())
        }

        detailViewModel.favLiveData.observe(this) {
            // The button shows the emitted value, but collection is flipped rather than set. The
            // two stay in line only while each emission follows exactly one add or delete.
            updateFavState(it)
            collection = !collection
        }

        detailViewModel.privacyPhoneLiveData.observe(this) {
            // Dismisses the progress dialog opened by the contacts click. A failed result only
            // dismisses it and does not dial.
            dismissKProgressHUDDialog()
            if(it.isSuccess()){
                navigatePhone(this, it.data?:"")
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.txvStationFav.setOnClickListener {
            // Disabling the button for 1500 ms blocks repeated favourite requests from quick taps.
            // The scan and navigation buttons use the same pattern.
            it.isClickable = false
            toStationFav()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // 扫码
        binding.imvScanCode.setOnClickListener {
            it.isClickable = false
            toSweepCode()
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // 导航
        binding.include1.llStationNav.setOnClickListener {
            it.isClickable = false
            // Does nothing until the station has loaded, but the button is still enabled again
            // after the delay.
            detailViewModel.stationLiveData.value?.data?.let { data ->
                navigateToAmap(this, data.stationName, data.latitude, data.longitude)
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 0 shows the pile list and position 1 shows the nearby panel. A null tab or any
        // other position changes nothing.
        when (tab?.position) {
            0 -> {
                binding.rvPileList.visible()
                binding.include2.linNicNearbyInfo.gone()
            }
            1 -> {
                binding.rvPileList.gone()
                binding.include2.linNicNearbyInfo.visible()
            }
        }
    }

    /**
     * 收藏按钮
     */
    fun toStationFav() {
        // When the user is not logged in, this screen starts the JVerificationManager login. The
        // pile contacts click uses navigateLoginActivity instead.
        if (!UserManager.isLogin()) {
            // 跳转登录
            JVerificationManager.jVerificationLogin(this as Activity)
            return
        }

        // This local value shadows the intent field and comes from the loaded station. Before the
        // station loads, the click is ignored.
        val stationId = detailViewModel.stationLiveData.value?.data?.stationId ?: return
        if (collection) {
            detailViewModel.delStationFav(stationId)
        } else {
            detailViewModel.addStationFav(stationId)
        }
    }

    /**
     * 更新tab选项卡
     */
    private fun updateTab() {
        // Rebuilds every tab from tabsList on each call, so titles and count always match the
        // list. build() is called after the tabs are re-added.
        val builders = TabLayoutHelper
            .Builder(binding.tabStationTabs)
            .setTabItemMarginLeft(20)
            .setNormalTextSize(15f)
            .setSelectedBold(true)
            .setSelectedTextSize(18f)
            .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
            .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
            .setTabItemWith(300)
            .setTabType(2)
        binding.tabStationTabs.removeAllTabs()
        tabsList.forEach { tab ->
            binding.tabStationTabs.addTab(binding.tabStationTabs.newTab().setText(tab))
        }
        builders.build()
    }

    /**
     * 设置充电桩列表信息
     */
    private fun initPileList() {
        // The margins resolve to 15dp left and right and 12dp top and bottom, with orientation 1,
        // which is vertical.
        binding.rvPileList.layoutManager = LinearLayoutManager(this)
        val padding1 = 15.getDp2px()
        val padding2 = 15.getDp2px()
        val padding3 = 12.getDp2px()
        val padding4 = 12.getDp2px()
        binding.rvPileList.addItemDecoration(
            LinearMarginDecoration(
                padding1,
                padding3,
                padding2,
                padding4,
                1
            )
        )
        pileAdapter = NicPileListShareAdapter()
        // Only clicks on these child views reach the listener below.
        pileAdapter.addChildClickViewIds(
            R.id.txvSharePileContacts,
            R.id.txvSharePileComment,
            R.id.rlStationImg,
            R.id.rlTimeInterval,
            R.id.txvNavigation,
            R.id.llOccupyInfo
        )
        pileAdapter.setOnItemChildClickListener { _, view, position ->
            val item = pileAdapter.data[position]
            when (view.id) {
                R.id.txvSharePileContacts -> {
                    if (UserManager.isLogin()) {
                        // The privacyPhoneLiveData observer dismisses this dialog when the number
                        // arrives.
                        showKProgressHUDDialog("加载中")
                        // Requests a number bound to the pile owner's phone. The observer then
                        // dials whatever number is returned.
                        detailViewModel.bindPrivacyPhone(item.phone)
                    } else {
                        navigateLoginActivity(this)
                    }
                }
                R.id.txvSharePileComment -> {
                    val dialog = NicShareCommentDialog(
                        item.evaluateCount,
                        item.deviceId
                    )
                    dialog.show(supportFragmentManager, "NicShareCommentDialog")
                }
                R.id.rlStationImg -> {
                    // An attachment with an id becomes Utils.imgUrl(id); otherwise its url is used
                    // as text. A null attachment list leaves the preview empty. The preview starts
                    // at the first image and hides the download button.
                    val previewImages = arrayListOf<String>()
                    item.attachmentList?.forEach { image ->
                        if (image.id != null) {
                            previewImages.add(Utils.imgUrl(image.id))
                        } else {
                            previewImages.add(image.url.toString())
                        }
                    }
                    ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImageList(previewImages)
                        .setShowDownButton(false)
                        .start()
                }
                R.id.rlTimeInterval -> {
                    // Opens the price detail with this pile's charging periods. The remaining
                    // arguments are fixed values.
                    navigateStationPriceDetail(
                        this,
                        false,
                        null,
                        "",
                        item.chargingPeriodTypeReqList,
                        false,
                        "",
                        false
                    )
                }
                R.id.txvNavigation -> {
                    // 导航
                    navigateToAmap(
                        this,
                        item.deviceSelectAddress,
                        item.deviceLat,
                        item.deviceLng
                    )
                }
                R.id.llOccupyInfo -> {
                    val occupyPrice = item.occupyPrice
                    val intent = Intent(this, ParkSpacePriceActivity::class.java)
                    // The occupancy price is passed as JSON under BUNDLE_PARK_SPACE for
                    // ParkSpacePriceActivity to read.
                    intent.putExtra("BUNDLE_PARK_SPACE", Gson().toJson(occupyPrice))
                    startActivity(intent)
                }
            }
        }
        binding.rvPileList.adapter = pileAdapter
    }

    /**
     * 周边服务：餐饮服务、公共厕所、便利店、宾馆酒店、汽车维修
     */
    private fun initNearby() {
        binding.include2.rvNearbyService.layoutManager = LinearLayoutManager(this)
        binding.include2.rvNearbyService.addItemDecoration(
            LinearDividerDecoration.create(
                ContextCompat.getColor(
                    binding.include2.rvNearbyService.context,
                    R.color.line
                ),
                1.getDp2px(),
                5.getDp2px(),
                0,
                0,
                0,
                1
            )
        )
        nearbyServiceAdapter = NearbyServiceAdapter()
        nearbyServiceAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val poiItem = nearbyServiceAdapter.data[position]
            // location is read as "longitude,latitude": "116.4,39.9" gives latitude 39.9 and
            // longitude 116.4. A null location sends 0.0, 0.0.
            var latLng = poiItem.location?.split(",")
            // 导航
            navigateToAmap(this, poiItem.name, latLng?.get(1)?.toDouble() ?: 0.0, latLng?.get(0)?.toDouble() ?: 0.0)
        }
        binding.include2.rvNearbyService.adapter = nearbyServiceAdapter
        // 餐饮
        binding.include2.txvNearbyFood.setOnClickListener {
            it.isClickable = false
            // Each category button marks its own icon as selected (_s) and resets the other four
            // (_n). The four buttons below do the same for their own category.
            binding.include2.txvNearbyFood.toDrawableTop(R.drawable.icon_food_s)
            binding.include2.txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
            binding.include2.txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
            binding.include2.txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
            binding.include2.txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)
            // Searches around the station's coordinates, so nothing is searched until the station
            // has loaded. The button is still enabled again after 1500 ms.
            detailViewModel.stationLiveData.value?.data?.let {
                detailViewModel.doSearchQuery(it.latitude, it.longitude, "餐饮服务")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // 公共厕所
        binding.include2.txvNearbyWC.setOnClickListener {
            it.isClickable = false
            binding.include2.txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
            binding.include2.txvNearbyWC.toDrawableTop(R.drawable.icon_wc_s)
            binding.include2.txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
            binding.include2.txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
            binding.include2.txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)
            detailViewModel.stationLiveData.value?.data?.let {
                detailViewModel.doSearchQuery(it.latitude, it.longitude, "公共厕所")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }


        // 便利店
        binding.include2.txvNearbyShop.setOnClickListener {
            it.isClickable = false
            binding.include2.txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
            binding.include2.txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
            binding.include2.txvNearbyShop.toDrawableTop(R.drawable.icon_shop_s)
            binding.include2.txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
            binding.include2.txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)
            detailViewModel.stationLiveData.value?.data?.let {
                detailViewModel.doSearchQuery(it.latitude, it.longitude, "便利店")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }


        // 宾馆酒店
        binding.include2.txvNearbyHotel.setOnClickListener {
            it.isClickable = false
            binding.include2.txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
            binding.include2.txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
            binding.include2.txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
            binding.include2.txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_s)
            binding.include2.txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)
            detailViewModel.stationLiveData.value?.data?.let {
                detailViewModel.doSearchQuery(it.latitude, it.longitude, "宾馆酒店")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }

        // 汽车服务
        binding.include2.txvNearbyFix.setOnClickListener {
            it.isClickable = false
            binding.include2.txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
            binding.include2.txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
            binding.include2.txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
            binding.include2.txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
            binding.include2.txvNearbyFix.toDrawableTop(R.drawable.icon_fix_s)
            detailViewModel.stationLiveData.value?.data?.let {
                detailViewModel.doSearchQuery(it.latitude, it.longitude, "汽车维修")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500)
        }
    }

    /**
     * Sets both the icon and the text, so the two always show the same state.
     */
    private fun updateFavState(isFav: Boolean) {
        if (isFav) {
            binding.txvStationFav.toDrawableTop(R.drawable.icon_fav_select)
            binding.txvStationFav.text = "已收藏"
        } else {
            binding.txvStationFav.toDrawableTop(R.drawable.icon_fav_normal)
            binding.txvStationFav.text = "收藏"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        // Inflates menu_share; the share item is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 分享
        if (item.itemId == R.id.share) {
            // Before the station loads, sharing shows a toast and consumes the click.
            val station = detailViewModel.stationLiveData.value?.data
            if (station == null) {
                showToast("站点信息为空")
                return true
            }
            // The description is the same text as the title.
            val title = "我从充电喵APP给您分享" + station.stationName
            val desc = title
            val jumpPath =
                "pages/elestation/shareStationDetail/index?stationId=" + station.stationId + "&__id__=1"
            var url = ""
            // The cover is the first attachment: Utils.imgUrl(id) when it has an id, otherwise its
            // url. With no attachments, an empty string is passed.
            if (!station.attachmentList.isNullOrEmpty()) {
                url = if (station.attachmentList!![0].id != null) {
                    Utils.imgUrl(station.attachmentList!![0].id)
                } else {
                    station.attachmentList!![0].url.toString()
                }
            }
            val shareDialog = ShareDialog(
                title,
                desc,
                Environments.getWebUrl(WebType.STATION_DETAIL_SHARE) + station.stationId,
                url,
                true,
                jumpPath
            )
            shareDialog.show(supportFragmentManager, "ShareDialog")
        }
        // Every item, share included, is also passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }


}
