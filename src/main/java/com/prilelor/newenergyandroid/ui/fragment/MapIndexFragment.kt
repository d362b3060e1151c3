/*
 * Shows the map home screen: a map of stations drawn as marker clusters, a draggable bottom sheet
 * with a paged list of nearby stations, hot filter tags and a single-station card that opens when
 * a marker is tapped. Every position source (a location fix, a chosen city, the search-mode
 * location, a refresh) is posted to updateLatLngLiveData, whose observer stores it in
 * queryLocation and animates the camera there. When the camera stops on a new centre, the camera
 * listener requests page 1 of nearby stations for that centre and reverse-geocodes it into the
 * city label, and each finished map station load rebuilds the clusters. Locating runs through this
 * fragment acting as the map's LocationSource, so setUpMap must run after initMap has obtained
 * aMap. State shared between these paths is queryLocation, pageNum, the isHandLocation,
 * isFirstLocation and isClickDetail flags, and the global MyLocationManager fields.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.inlineactivityresult.startActivityForResult
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.cluster.Cluster
import com.prilelor.newenergyandroid.cluster.ClusterClickListener
import com.prilelor.newenergyandroid.cluster.ClusterItem
import com.prilelor.newenergyandroid.cluster.ClusterOverlay
import com.prilelor.newenergyandroid.cluster.ClusterRender
import com.prilelor.newenergyandroid.databinding.FragmentMapIndexBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isGone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.CityGeoData
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.UserParamItem
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.setting.SettingPreferenceActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationSearchActivity
import com.prilelor.newenergyandroid.ui.adapter.HotTagAdapter
import com.prilelor.newenergyandroid.ui.adapter.IndexAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.MapIndexViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCityChoiceActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.permissionx.guolindev.PermissionX
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearMarginDecoration

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页 Map 相关
 */
class MapIndexFragment(private val isSearchMode: Boolean = false, private var queryLocation : LatLng? = null): BaseFragment<FragmentMapIndexBinding>(), LocationSource, AMapLocationListener, ClusterRender, ClusterClickListener {


    /**
     * Spinner on the loading overlay; created in initMapLoading, started and ended only through
     * showOrHideLoading.
     */
    private var imvLoadingAnimator: ObjectAnimator? = null
    /**
     * Taken from the MapView once in initMap; stays null before that, so every map call goes
     * through a safe call.
     */
    private var aMap: AMap? = null
    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops any fix that arrives
     * while it is null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Non-null only while a location request is set up; activate creates a new client only when
     * this is null, and destroyLocation and deactivate reset it.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Assigned in initListener; onSlide and showStationDetail read and change its state.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    internal lateinit var indexAdapter: IndexAdapter
    /**
     * Backs the single-station card; showStationDetail always replaces its data with a one-item
     * list.
     */
    private lateinit var bottomStationAdapter: IndexAdapter
    private lateinit var hotTagAdapter: HotTagAdapter
    /**
     * Page of the nearby-station list last requested; reset to 1 for each new query and
     * incremented by load-more.
     */
    var pageNum = 1

    /**
     * Cleared while showStationDetail collapses the sheet in code, so the snapping in onSlide does
     * not react to that move; set again after 200 ms.
     */
    private var canOnSlide = true
    /**
     * True until the first onResume has run, so the first resume does not repeat the location
     * setup started in onViewCreated.
     */
    private var isFirst = true
    /**
     * While true and a city was picked by hand, the first fix still centres on the chosen city;
     * cleared once a position has been posted.
     */
    private var isFirstLocation = true
    /**
     * Retries left after a failed fix; reset to 2 in activate, so one request makes at most three
     * attempts.
     */
    private var failReLocationCount = 2

    @BindViewModel
    lateinit var mapIndexViewModel: MapIndexViewModel

    // 是否是手动定位
    private var isHandLocation = false

    /**
     * Rebuilt from scratch in every mapCluster call.
     */
    private var clusterOverlay : ClusterOverlay? = null


    /**
     * Marker whose cluster is drawn as selected; its object is cast to Cluster, and
     * cancleStationMarkerSelect clears both the highlight and this field.
     */
    private var clickMarker : Marker? = null

    /**
     * Set when a station is opened from the list so the next onResume keeps the map where it was
     * instead of relocating; onResume clears it again.
     */
    private var isClickDetail : Boolean = false

    /**
     * Rotations of the two refresh icons; non-null only while a map station load is shown as
     * running.
     */
    private var bottomRefreshAnimator: ObjectAnimator? = null
    private var centerRefreshAnimator: ObjectAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView must receive onCreate before initMap reads its map object.
        binding.mapView.onCreate(savedInstanceState)
        initMapLoading()

        initHotTag()
        initStationList()
        initBottomStation()
        initMap()

        // Search mode hides the toolbar and status bar spacer and only moves the camera to the
        // given location; no location request is started.
        if (isSearchMode) {
            binding.rlToolbar.visibility = View.GONE
            binding.root.findViewById<View>(R.id.viewStatusBar).visibility = View.GONE
            mapIndexViewModel.updateLatLngLiveData.postValue(queryLocation)
        } else {
            // The normal mode waits 300 ms before enabling location on the map.
            lifecycleScope.launch {
                delay(300L)
                setUpMap()
            }
        }
        // Loads the user's filter parameters; a successful result reaches hotParamsLiveData, which
        // starts the first station list load.
        mapIndexViewModel.userParam()
    }

    override fun dataObserver() {
        super.dataObserver()
        mapIndexViewModel.stationLiveData.observe(this) {
            stationDetailObserver(it)
        }

        // On success the tags are replaced and page 1 of nearby stations is requested at
        // queryLocation behind a loading footer; on failure the footer is replaced with a
        // network-error message, the same steps as showNetworkErrorFooter.
        mapIndexViewModel.hotParamsLiveData.observe(this) {
            // 网络异常或者无权限
            if (it.isSuccess()) {
                hotTagAdapter.setNewInstance(it.data)
                // 每次热门数据获取成功后，加载车站信息
                showLoadingFooter()
                pageNum = 1
                mapIndexViewModel.nearbyStation(queryLocation, pageNum)
            } else {
                indexAdapter.notifyDataSetChanged()
                if (indexAdapter.hasFooterLayout()) {
                    indexAdapter.removeAllFooterView()
                }
                val layoutInflater = LayoutInflater.from(context)
                val nullView = layoutInflater.inflate(R.layout.footer_nearby_station_empty, null)
                val txvNoStation = nullView.findViewById<TextView>(R.id.txvNoStation)
                txvNoStation.text = getString(R.string.label_network_error)
                indexAdapter.addFooterView(nullView)
            }
        }

        // 筛选个数
        mapIndexViewModel.tagCountLiveData.observe(this) {
            // The badge is hidden at a count of 0, but its text is set in both cases.
            if (it != 0) {
                binding.txvScreenCount.visible()
            } else {
                binding.txvScreenCount.gone()
            }
            binding.txvScreenCount.text = it.toString()
        }

        // 动态地图上的车站
        mapIndexViewModel.stationMapListLiveData.observe(this) {
            // A loading state spins the refresh icons and shows the overlay; any other state stops
            // them, and clusters are rebuilt unless the state is a failure. A null value counts as
            // not failed: null?.isFailure() is null, null != true holds, so mapCluster still runs.
            if (it?.isLoading() == true) {
                startRefreshAnimator()
            } else {
                stopRefreshAnimator()
                if (it?.isFailure() != true) {
                    // 添加车站聚合点
                    mapCluster()
                }
            }
        }

        mapIndexViewModel.stationListLiveData.observe(this) {
            // Runs in lifecycleScope, so the update is cancelled together with the fragment's
            // lifecycle.
            lifecycleScope.launch {
                it.updateStationList(this@MapIndexFragment)
            }
        }

        // 偏好设置保存成功后，同步偏好，更新车站列表
        LiveEventBus.get("EVENT_UPDATE_PREFERENCE", Boolean::class.java)
            .observe(this) {
                // 更新偏好
                mapIndexViewModel.userParam()
            }

        // 登录成功后，更新偏好
        LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java)
            .observe(this) {
                // Only a true login event reloads the preferences.
                if (it) {
                    // 登录成功，查询我的偏好
                    mapIndexViewModel.userParam()
                }
            }

        // 监听城市选择
        LiveEventBus.get("BUNDLE_CITY_CHOICE", CityGeoData::class.java)
            .observe(this) {
                // A picked city is not a locate tap, so isHandLocation is cleared before moving; a
                // missing latitude or longitude becomes 0.0.
                isHandLocation = false
                // 城市改变后，更新车站列表
                mapIndexViewModel.updateLatLngLiveData.postValue(
                    LatLng(
                        it.latitude?.toDouble() ?: 0.0,
                        it.longitude?.toDouble() ?: 0.0
                    )
                )
            }

        // Every position posted anywhere in the fragment ends here: the label is refreshed,
        // queryLocation takes the position and the camera animates to it at zoom 15, tilt 30,
        // bearing 0. Because queryLocation already equals the target, a camera that stops exactly
        // there only redraws clusters in onCameraChangeFinish; any difference in the final centre
        // reloads the list.
        mapIndexViewModel.updateLatLngLiveData.observe(this) {
            updateCurrentCity()
            queryLocation = it?.let { l -> LatLng(l.latitude, l.longitude) }
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(queryLocation, 15F, 0F, 30F))
            Log.e("地图22", "onCameraChangeFinish" + queryLocation)
            aMap?.animateCamera(cameraUpdate)

        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        lifecycleScope.launch {
            // Later resumes relocate only outside search mode, when not returning from a
            // list-opened detail and when no city was picked by hand; setUpMap(true) then proceeds
            // only if hasLocationTimeOut10Min returns true.
            if (!isFirst && !isSearchMode && !isClickDetail && !MyLocationManager.handSelected) {
                setUpMap(true)
                updateLocationLayout()
            }
            // Both flags are cleared on every resume, so isClickDetail skips exactly one
            // relocation.
            isFirst = false
            isClickDetail = false
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }


    override fun onDestroy() {
        // The MapView is destroyed before the location client is stopped and released.
        binding.mapView.onDestroy()
        destroyLocation()
        super.onDestroy()
    }

    private fun mapCluster() {
        // Uses the latest map station list; clear(true) removes all overlays but keeps the
        // my-location layer.
        val stationListAll = mapIndexViewModel.stationMapListLiveData.value?.data

        aMap?.clear(true)
        // The old overlay is destroyed and dropped, so the null check that follows builds a new
        // overlay from the whole list on each call.
        clusterOverlay?.onDestroy()
        clusterOverlay = null

        //创建ClusterOverlay
        if (clusterOverlay == null) {
            // Passes the map, all stations and 35 dp in pixels; this fragment supplies marker
            // drawables and click handling.
            clusterOverlay = ClusterOverlay(aMap, stationListAll, getDp2px(35), CustomApplication.inst)
            clusterOverlay?.setClusterRenderer(this)
            clusterOverlay?.setOnClusterClickListener(this)
        } else if (stationListAll != null) {
            //添加聚合点数据
            for (s in stationListAll) {
                clusterOverlay?.addClusterItem(s)
            }
        }
        // The camera listener is set again after the overlay is built; as a setter, the last call
        // decides which listener the map holds.
        addOnCameraChangeListener()
    }

    /**
     * 销毁定位信息，防止内存泄露
     */
    private fun destroyLocation() {
        // Stops and releases the client and clears client and option, so the next activate can
        // create a new one; also used after every fix because each request is one-shot.
        if (null != mLocationClient) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient = null
            mLocationOption = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * 获取聚合点的绘制样式
     */
    override fun getDrawAble(clusterNum: Int): Drawable? {
        // Returns the same station marker drawable whatever clusterNum is.
        return ContextCompat.getDrawable(requireContext(), R.drawable.station_marker)
    }

    override fun onClick(marker: Marker?, clusterItems: MutableList<ClusterItem>?) {
        // A cluster with one station is drawn as selected (after the previous selection is
        // cleared) and opens the station card; larger clusters zoom the camera to fit all their
        // items with 80 dp padding.
        if (clusterItems?.size == 1) {
            cancleStationMarkerSelect()
            // The marker's object is expected to be the Cluster that the overlay attached to it.
            val cluster = marker?.`object` as Cluster
            clusterOverlay?.updateCluster(cluster, true)
            val station = clusterItems[0] as StationItemNew
            showStationDetail(station)
            clickMarker = marker
        } else {
            val builder = LatLngBounds.Builder()
            clusterItems?.forEach {
                builder.include(it.position)
            }
            val latLngBounds = builder.build()
            aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, getDp2px(80)))
        }
    }

    private fun initHotTag() {
        val rvHotTag = binding.rvHotTag
        rvHotTag.addItemDecoration(
            LinearMarginDecoration(
                getDp2px(5),
                0,
                getDp2px(5),
                0,
                RecyclerView.VERTICAL
            )
        )
        rvHotTag.layoutManager = LinearLayoutManager(
            rvHotTag.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        hotTagAdapter = HotTagAdapter()
        // Quick repeat taps are ignored; isSelected returns a pair whose first value says whether
        // the tag is already selected.
        hotTagAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val userParamItem = hotTagAdapter.data[position]
            val selectedPair = hotTagAdapter.isSelected(userParamItem)
            // Analytics are recorded only when a tag is being selected, not when it is deselected;
            // the view model then toggles it using the pair.
            if (!selectedPair.first) {
                MobclickAgentUtil.createPoints(
                    requireContext(),
                    lifecycleScope,
                    "map_select_hot",
                    "aupId",
                    userParamItem.aupId,
                    "aupName",
                    userParamItem.aupName
                )
            }

            mapIndexViewModel.updateUserParamClick(userParamItem, selectedPair)
        }

        rvHotTag.adapter = hotTagAdapter
    }

    private fun initBottomStation() {
        val rvSingleStation = binding.rvSingleStation
        rvSingleStation.addItemDecoration(
            LinearMarginDecoration(
                getDp2px(15),
                getDp2px(10),
                getDp2px(15),
                getDp2px(10),
                RecyclerView.VERTICAL
            )
        )
        rvSingleStation.layoutManager = LinearLayoutManager(activity)
        bottomStationAdapter = IndexAdapter()
        // Opens the station detail; carriyType "7" uses the Nic detail screen, others the standard
        // one. isClickDetail is not set here, so the next resume may relocate.
        bottomStationAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            val station = bottomStationAdapter.data[position]
            MobclickAgentUtil.createPoints(
                requireContext(),
                lifecycleScope,
                "map_station",
                "stationId",
                station.stationId,
                "stationName",
                station.stationName
            )
            if ("7" == station.carriyType) {
                rvSingleStation.context?.navigateNicStationDetailActivity(station.stationId)
            } else {
                rvSingleStation.context?.navigateStationDetailActivity(station.stationId)
            }
        }

        // The distance label hands the station's name and coordinates to navigateToAmap after
        // recording an analytics point.
        bottomStationAdapter.addChildClickViewIds(R.id.txvDistance)
        bottomStationAdapter.setOnItemChildClickListener { _, _, position ->
            val station = bottomStationAdapter.data[position]
            MobclickAgentUtil.createPoints(
                requireContext(),
                lifecycleScope, "map_to_map",
                "stationId", station.stationId,
                "stationName", station.stationName,
                "currentCity", binding.txvCurrentCity.text.toString()
            )
            requireActivity().navigateToAmap(station.stationName, station.latitude, station.longitude)
        }
        rvSingleStation.adapter = bottomStationAdapter
    }

    private fun initStationList() {
        val rvStationList = binding.rvStationList
        rvStationList.addItemDecoration(
            LinearMarginDecoration(
                getDp2px(10),
                getDp2px(10),
                getDp2px(10),
                getDp2px(10), RecyclerView.VERTICAL
            )
        )
        rvStationList.layoutManager = LinearLayoutManager(activity)
        indexAdapter = IndexAdapter()
        // Sets isClickDetail before leaving so that the onResume after the detail screen keeps the
        // current map position.
        indexAdapter.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            isClickDetail = true
            val stationItemNew = indexAdapter.data[position]
            if ("7" == stationItemNew.carriyType) {
                rvStationList.context?.navigateNicStationDetailActivity(stationItemNew.stationId)
            } else {
                // 直接跳转至站点详情
                rvStationList.context?.navigateStationDetailActivity(stationItemNew.stationId)
            }
        }
        indexAdapter.addChildClickViewIds(R.id.txvDistance, R.id.rlStationVip)
        indexAdapter.setOnItemChildClickListener { _, view, position ->
            val stationItemNew = indexAdapter.data[position]
            when (view.id) {
                R.id.txvDistance -> {
                    MobclickAgentUtil.createPoints(
                        requireContext(),
                        lifecycleScope, "home_to_map",
                        "stationId", stationItemNew.stationId,
                        "stationName", stationItemNew.stationName,
                        "currentCity", binding.txvCurrentCity.text.toString()
                    )
                    requireActivity().navigateToAmap(
                        stationItemNew.stationName,
                        stationItemNew.latitude, stationItemNew.longitude
                    )
                }
                // The VIP badge opens a web page whose URL is the STATION_MEMBER template
                // formatted with station id and name, and only for a logged-in user; otherwise the
                // login flow starts.
                R.id.rlStationVip -> {
                    if (UserManager.isLogin()) {
                        requireActivity().navigateCommonWebActivity(
                            "", String.format(
                                Environments.getWebUrl(WebType.STATION_MEMBER),
                                stationItemNew.stationId,
                                stationItemNew.stationName
                            ), true
                        )
                    } else {
                        // 进行登录验证
                        JVerificationManager.jVerificationLogin(requireActivity())
                    }

                }
            }
        }
        // Auto load-more fetches the next page at the current queryLocation; after page 1 loads,
        // scrolling to the end requests page 2.
        indexAdapter.loadMoreModule.isAutoLoadMore = true// 预加载
        indexAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            mapIndexViewModel.nearbyStation(queryLocation, pageNum)
        }
        rvStationList.adapter = indexAdapter
        // The hot tag list does not pass nested scroll events to its parent, so swiping through
        // tags does not drive the bottom sheet.
        ViewCompat.setNestedScrollingEnabled(binding.rvHotTag, false)
    }

    override fun initListener() {
        super.initListener()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts half expanded, matching the centre menu shown in the pre-draw listener.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only user drags are snapped. An offset of 0.6 or more expands; between 0.3 and
                // 0.6 half-expands and shows the centre menu; 0.3 or less collapses and shows the
                // bottom menu. Example: 0.45 snaps to half expanded; exactly 0.3 collapses;
                // expanding leaves the menus as they are.
                if (!canOnSlide) return
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                    when {
                        slideOffset >= 0.6 -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            binding.imvShowArrow.setImageResource(R.drawable.icon_show_down)
                        }

                        slideOffset > 0.3 && slideOffset < 0.6 -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                            binding.imvShowArrow.setImageResource(R.drawable.icon_show_half)

                            binding.llMapBottomMenu.visibility = View.GONE
                            binding.llMapCenterMenu.visibility = View.VISIBLE
                        }
                        slideOffset <= 0.3 -> {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            binding.imvShowArrow.setImageResource(R.drawable.icon_show_up)

                            binding.llMapBottomMenu.visibility = View.VISIBLE
                            binding.llMapCenterMenu.visibility = View.GONE
                        }
                    }
                }
            }
        })
        binding.coordinatorLayout.apply {
            // Runs once, before the first draw: the listener removes itself, then sizes the map
            // container to the full width and to the coordinator height minus the sheet's peek
            // height.
            this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.coordinatorLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    val width = binding.coordinatorLayout.width
                    val height = binding.coordinatorLayout.height

                    val params = binding.rlMapView.layoutParams
                    params.height =
                        height - this@MapIndexFragment.resources.getDimensionPixelSize(R.dimen.peek_height)
                    params.width = width
                    binding.rlMapView.layoutParams = params
                    binding.llMapCenterMenu.visibility = View.VISIBLE
                    return true
                }
            })
        }
        binding.txvCurrentCity.setOnClickListener {
            MobclickAgentUtil.createPoints(
                requireContext(),
                lifecycleScope, "map_city_select",
                "currentCity", binding.txvCurrentCity.text.toString()
            )
            requireActivity().navigateCityChoiceActivity()
        }
        binding.imvReLocationBottom.setOnClickListener {
            // Relocate and refresh taps are ignored while the loading overlay is visible, that is,
            // while a map station load is running; the location hint text has no such guard.
            if (binding.background.isVisible()) return@setOnClickListener
            goLocation()
        }
        binding.imvReLocationCenter.setOnClickListener {
            if (binding.background.isVisible()) return@setOnClickListener
            goLocation()
        }
        binding.imvRefreshBottom.setOnClickListener {
            if (binding.background.isVisible()) return@setOnClickListener
            refresh()
        }
        binding.imvRefreshCenter.setOnClickListener {
            if (binding.background.isVisible()) return@setOnClickListener
            refresh()
        }
        binding.rlSearch.setOnClickListener {
            MobclickAgentUtil.createPoints(
                requireContext(),
                lifecycleScope, "map_station_search",
                "currentCity", binding.txvCurrentCity.text.toString()
            )
            startActivity(Intent(context, StationSearchActivity::class.java))
        }
        binding.imvScreen.setOnClickListener {
            MobclickAgentUtil.createPoints(
                requireContext(),
                lifecycleScope, "map_select_setting",
                "currentCity", binding.txvCurrentCity.text.toString()
            )
            toParamsSetting()
        }
        binding.txvLocation.setOnClickListener {
            goLocation()
        }
    }

    private fun setTextCurrentCity(cityName: String?) {
        // The label is written through delayedLaunchWhenResumed after 300 ms, not at once.
        delayedLaunchWhenResumed(lifecycleScope, 300L) {
            binding.txvCurrentCity.text = cityName
        }
    }

    private fun updateCurrentCity() {
        // After a locate tap the located city is shown; otherwise a hand-picked city wins over the
        // located city.
        if (isHandLocation) {
            setTextCurrentCity(MyLocationManager.myLocationCity)
        } else {
            if (MyLocationManager.handSelected) {
                setTextCurrentCity(MyLocationManager.myChoiceCity)
            } else {
                setTextCurrentCity(MyLocationManager.myLocationCity)
            }
        }
    }

    /**
     * 取消选中车站
     */
    private fun cancleStationMarkerSelect() {
        if (null != clickMarker) {
            // Clears the highlight of the remembered marker's cluster and forgets it; does nothing
            // when no marker is selected.
            val cluster = clickMarker?.`object`  as Cluster
            clusterOverlay?.updateCluster(cluster, false)
            clickMarker = null
        }
    }

    /**
     * 跳转至 参数设置 页面
     */
    private fun toParamsSetting() {
        // Needs the loaded user parameters; they travel to the settings screen as JSON and come
        // back the same way.
        if (null == mapIndexViewModel.userParamLiveData.value) return

        val bundle = Bundle()
        bundle.putBoolean("BUNDLE_IS_FROM_MAP", true)
        bundle.putString("BUNDLE_USER_PARAM", Gson().toJson(mapIndexViewModel.userParamLiveData.value))
        val intent = Intent(context, SettingPreferenceActivity::class.java)
            .putExtras(bundle)

        // Request code 72; only an OK result with a non-empty list updates the view model, and an
        // empty list leaves the current parameters unchanged.
        startActivityForResult(intent, 72) { isOk, result ->
            if (isOk) {
                val type = object : TypeToken<ArrayList<UserParamItem>>() {}.type
                val userParamList = Gson().fromJson<ArrayList<UserParamItem>>(
                    result.getStringExtra("BUNDLE_USER_PARAM"), type
                )
                if (userParamList.isNotEmpty()) {
                    mapIndexViewModel.updateUserParam(userParamList)
                }
            }
        }
    }

    private fun setUpMap(timeOutCheck: Boolean? = false) {
        // Only the onResume path passes true; it then returns unless hasLocationTimeOut10Min is
        // true.
        if (timeOutCheck == true && !MyPermissionUtils.hasLocationTimeOut10Min()) return
        // Clears the map's overlays before making this fragment the location source.
        aMap?.clear()
        aMap?.setLocationSource(this)
        showMyLocation()
    }

    private fun showMyLocation() {
        //初始化定位蓝点样式类
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.location_marker_dot)
        )
        // The accuracy circle is made invisible, so only the custom dot marks the position.
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        myLocationStyle.strokeWidth(1F)
        myLocationStyle.showMyLocation(true)
        //设置定位蓝点的Style
        aMap?.setMyLocationStyle(myLocationStyle)
        // 手动选择过城市时，移动到选择的位置
        if (MyLocationManager.handSelected) {
            // With a hand-picked city the location layer is switched off and the camera moves to
            // the chosen location after 300 ms, which also ends the first-location phase.
            aMap?.isMyLocationEnabled = false

            val myChoiceLocation = MyLocationManager.myChoiceLocation
            val latLng = LatLng(
                myChoiceLocation?.latitude ?: 0.0, myChoiceLocation?.longitude
                    ?: 0.0
            )
            delayedLaunchWhenResumed(lifecycleScope, 300L) {
                mapIndexViewModel.updateLatLngLiveData.postValue(latLng)
                isFirstLocation = false
            }
        } else {
            // Enabling the layer lets the map call activate on this fragment, which starts a
            // location request.
            aMap?.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        }
    }

    private fun initMap() {
        // Runs only while aMap is null, so repeated calls leave the configured map alone.
        if (aMap == null) {
            aMap = binding.mapView.map

            // 加载个性化地图
            aMap?.setCustomMapStyle(
                CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleData(Utils.getAssetsStyle("amap/style.data"))
                    .setStyleExtraData(Utils.getAssetsStyle("amap/style_extra.data"))
            )
            // 设置logo标示
            aMap?.uiSettings?.setLogoBottomMargin(-200)
            // Zoom buttons are hidden and pinch zoom is centred on the map centre.
            aMap?.uiSettings?.setZoomControlsEnabled(false)
            aMap?.uiSettings?.setGestureScaleByMapCenter(true)

            // Outside search mode the first query position is the hand-picked location if any,
            // else the last known position.
            if (!isSearchMode) {
                queryLocation = if (MyLocationManager.handSelected) {
                    MyLocationManager.myChoiceLocation
                } else {
                    MyLocationManager.myLocation
                }
            }

            // Without location service or permission no fix will arrive, so the camera is moved to
            // queryLocation directly.
            if (!MyPermissionUtils.isLocServiceEnable(requireContext())
                || !MyPermissionUtils.hasLocationPermissions()){
                // 定位默认视角
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(queryLocation, 15F, 0F, 30F))
                aMap?.animateCamera(cameraUpdate)
            }

            // 点击地图事件
            aMap?.setOnMapClickListener {
                // A map tap hides the station card with an animation and clears any selected
                // marker.
                if (binding.frlSingleStation.isVisible()) {
                    binding.frlSingleStation.startAnimation(
                        AnimationUtils.loadAnimation(
                            activity,
                            R.anim.tranlate_dialog_in
                        )
                    )
                    binding.frlSingleStation.gone()
                }
                cancleStationMarkerSelect()
            }
            // 地图镜头中心点发生改变监听器，同步刷新车站
            addOnCameraChangeListener()
        }
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        // A request is started only when no client exists, so repeated activate calls do not stack
        // clients; the retry budget is reset to 2.
        if (mLocationClient == null) {
            //初始化定位
            failReLocationCount = 2
            initLocation()
            //开始定位
            MainScope().launch {
                Log.e("地图2", "startLocation")
                mLocationClient?.startLocation()
            }
        }
    }

    private fun initLocation() {
        // If creating the client throws, it stays null and no option is set, so later safe calls
        // on it do nothing.
        try {
            mLocationClient = AMapLocationClient(context)
        } catch (e: Exception) {
            mLocationClient = null
            return
        }
        mLocationOption = AMapLocationClientOption()
        // One fix per request, high-accuracy mode, mock locations not accepted.
        mLocationOption?.isOnceLocation = true
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption?.isMockEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        //设置定位回调监听
        mLocationClient?.setLocationListener(this)
    }


    override fun deactivate() {
        // Called by the map when location is switched off; late fixes are then dropped because the
        // listener is null. Unlike destroyLocation it keeps mLocationOption.
        mListener = null
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        var lastLocationLatLng: LatLng? = null
        // Fixes are processed only while the map's listener is attached and the location is
        // non-null; error code 0 means success.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                LiveEventBus.get<Boolean>("EVENT_LOCATION_UPDATE")
                    .post(true)
                mListener?.onLocationChanged(amapLocation)// 显示系统小蓝点
                // 定位成功回调信息，设置相关消息
                MyLocationManager.saveLocation(amapLocation)
                MyLocationManager.myLocation = LatLng(amapLocation.latitude, amapLocation.longitude)
                // City code is the area code with its last two characters replaced by "00", e.g.
                // "123456" becomes "1234" + "00" = "123400".
                val cityCode: String = (amapLocation.adCode.substring(0, amapLocation.adCode.length - 2) + "00")
                MyLocationManager.myLocationCityCode = cityCode
                MyLocationManager.myLocationCity = amapLocation.city
                MyLocationManager.myLocationProvince = amapLocation.province
                MyLocationManager.lastTimeLocationTime = System.currentTimeMillis()

                // Target of the camera: on the first fix with a hand-picked city, the chosen
                // location; after a locate tap, the fix itself; otherwise the chosen location when
                // a city was picked by hand, else the fix.
                lastLocationLatLng = if (isFirstLocation && MyLocationManager.handSelected) {
                    val myChoiceLocation = MyLocationManager.myChoiceLocation
                    LatLng(myChoiceLocation?.latitude ?: 0.0, myChoiceLocation?.longitude ?: 0.0)
                } else {
                    if (isHandLocation) {
                        //  点击定位的时候
                        LatLng(amapLocation.latitude, amapLocation.longitude)
                    } else {
                        if (MyLocationManager.handSelected) {
                            val myChoiceLocation = MyLocationManager.myChoiceLocation
                            LatLng(myChoiceLocation?.latitude ?:0.0, myChoiceLocation?.longitude ?: 0.0)
                        }else{
                            LatLng(amapLocation.latitude, amapLocation.longitude)
                        }
                    }
                }
                // The request is one-shot, so the client is released at once; activate can start a
                // new one later.
                destroyLocation()

                // The target is posted after 300 ms through delayedLaunchWhenResumed, which also
                // ends the first-location phase.
                delayedLaunchWhenResumed(lifecycleScope, 300L) {
                    mapIndexViewModel.updateLatLngLiveData.postValue(lastLocationLatLng!!)
                    isFirstLocation = false
                }
            } else {
                // Each failure rebuilds and restarts the client while retries remain: with 2 left,
                // up to two more attempts follow.
                if (failReLocationCount > 0) {
                    failReLocationCount -= 1
                    destroyLocation()
                    initLocation()
                    mLocationClient?.startLocation()
                }
                // The failure dialog is shown for every failed attempt except error code 12,
                // including attempts that are being retried.
                if (amapLocation.errorCode != 12) {
                    showLocationFailDialog()
                }
            }
        }
    }

    /**
     * 显示车站详情
     */
    private fun showStationDetail(stationItemNew: StationItemNew) {
        // Collapsing in code would otherwise trigger the snapping in onSlide, so it is blocked for
        // 200 ms.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            canOnSlide = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.frlSingleStation.postDelayed({ canOnSlide = true }, 200)
        }
        val stationList = ArrayList<StationItemNew>()
        stationList.add(stationItemNew)
        bottomStationAdapter.setNewInstance(stationList)
        // The slide-in animation plays only when the card is hidden; an open card just gets the
        // new station.
        if (binding.frlSingleStation.isGone()) {
            binding.frlSingleStation.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.tranlate_dialog_out
                )
            )
            binding.frlSingleStation.visible()
        }
    }

    /**
     * Activity 参数刷新
     */
    fun refreshParams() {
        // May be called before the view model is bound, hence the isInitialized checks; refMap
        // re-centres the map, and parameters are reloaded only if none are loaded yet.
        if (this::mapIndexViewModel.isInitialized) {
            // 刷新城市
            refMap()
        }
        // 刷新标签
        if (this::mapIndexViewModel.isInitialized && mapIndexViewModel.userParamLiveData.value == null) {
            mapIndexViewModel.userParam()
        }
    }

    /**
     * 尝试根据筛选条件更新车站
     */
    internal fun showEmptyFooter() {
        // Sets the list's empty view to a message whose styled text comes from an HTML string
        // resource; tapping it opens parameter settings.
        val layoutInflater = layoutInflater
        val emptyStateView =
            layoutInflater.inflate(R.layout.view_empty_data, null)
        val txvEmpty = emptyStateView.findViewById<TextView>(R.id.txvEmptyTitle)
        txvEmpty.toDrawableTop(R.drawable.no_station)
        val noDataHint = getString(R.string.label_map_params_setting)
        txvEmpty.fromHtml(noDataHint)// 去设置变色点击
        txvEmpty.setOnClickListener {
            toParamsSetting()
        }
        indexAdapter.setEmptyView(emptyStateView)
    }

    /**
     * 展示网络异常尾部视图
     */
    internal fun showNetworkErrorFooter() {
        // Replaces any existing footer with a single network-error footer.
        indexAdapter.notifyDataSetChanged()
        if (indexAdapter.hasFooterLayout()) {
            indexAdapter.removeAllFooterView()
        }
        val layoutInflater = LayoutInflater.from(context)
        val nullView = layoutInflater.inflate(R.layout.footer_nearby_station_empty, null)
        val txvNoStation = nullView.findViewById<TextView>(R.id.txvNoStation)
        txvNoStation.text = getString(R.string.label_network_error)
        indexAdapter.addFooterView(nullView)
    }

    /**
     * 展示加载中尾部试图展示
     */
    private fun showLoadingFooter() {
        // Removes old rows, footers and the empty view before adding the loading footer, so
        // results of the previous query do not stay visible while page 1 loads.
        if (indexAdapter.data.isNotEmpty()) {
            indexAdapter.data.clear()
            indexAdapter.notifyDataSetChanged()
        }
        if (indexAdapter.hasFooterLayout()) {
            indexAdapter.removeAllFooterView()
            indexAdapter.notifyDataSetChanged()
        }
        if (indexAdapter.hasEmptyView()) {
            indexAdapter.removeEmptyView()
            indexAdapter.notifyDataSetChanged()
        }
        val footerView = LayoutInflater.from(context)
            .inflate(R.layout.header_nearby_station_loading, null)
        indexAdapter.addFooterView(footerView)
    }

    /**
     * 定位权限请求
     */
    private fun permissionLocation() {
        // Asks for the location permissions with an explanation first; when granted the hint is
        // hidden and location is enabled on the map.
        PermissionX.init(requireActivity())
            .permissions(MyPermissionUtils.ACCESS_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.dialog_message_permission_location),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    binding.txvLocation.gone()
                    setUpMap()
                } else {
                    // If Android would no longer show a rationale after the denial, the user is
                    // sent toward app settings through afterRefusal; the hint is refreshed in
                    // every outcome.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        afterRefusal()
                    }
                }
                updateLocationLayout()
            }
    }

    private fun afterRefusal() {
        // The positive button opens the app's settings page; cancelling does nothing.
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_location)),
            "去开启",
            "取消",
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    // 设置开启定位功能
                    MyPermissionUtils.appSettingPage(requireContext())
                }
            })
    }

    private fun refMap() {
        // Refreshes the hint, then after 300 ms posts a position. With location available: after a
        // locate tap with a known city, the last fix; with a hand-picked city, the chosen
        // location; with no city yet, a fresh fix via setUpMap; otherwise the last fix.
        updateLocationLayout()
        delayedLaunchWhenResumed(lifecycleScope, 300) {
            if (MyPermissionUtils.isLocServiceEnable(requireContext()) && MyPermissionUtils.hasLocationPermissions()) {
                // app ，手机都开启了定位，定位到当前位置
                if (isHandLocation && !MyLocationManager.myLocationCity.isNullOrEmpty()) {
                    MyLocationManager.myLocation?.let { location ->
                        mapIndexViewModel.updateLatLngLiveData.postValue(
                            LatLng(location.latitude, location.longitude)
                        )
                    }
                } else {
                    // 如果是手动选择的，取手动选择的位置
                    if (MyLocationManager.handSelected) {
                        MyLocationManager.myChoiceLocation?.let { choiceLocation ->
                            mapIndexViewModel.updateLatLngLiveData.postValue(
                                LatLng(
                                    choiceLocation.latitude,
                                    choiceLocation.longitude
                                )
                            )
                        }
                    } else {
                        if (MyLocationManager.myLocationCity.isNullOrEmpty()) {
                            setUpMap()
                        } else {
                            MyLocationManager.myLocation?.let { location ->
                                mapIndexViewModel.updateLatLngLiveData.postValue(
                                    LatLng(
                                        location.latitude,
                                        location.longitude
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // 未开启定位，查询历史是否保存过城市MMKV，有城市信息，则显示该城市车站
                val lastLocation = MyLocationManager.myLocation
                // Without location: a city saved in MMKV supplies label and coordinates; else the
                // last fix and its city; else the default city and location.
                if (MMKVHelper.selectCity != null) {
                    setTextCurrentCity(MMKVHelper.selectCity?.cityName)
                    mapIndexViewModel.updateLatLngLiveData.postValue(
                        MMKVHelper.selectCity?.latitude?.let { latitude ->
                            MMKVHelper.selectCity?.longitude?.let { longitude ->
                                LatLng(latitude.toDouble(), longitude.toDouble())
                            }
                        }
                    )
                } else {
                    if (lastLocation != null) {
                        // 上次有定位信息，选取上次定位信息
                        MyLocationManager.myLocationCity?.let {
                            setTextCurrentCity(it)
                        }
                        mapIndexViewModel.updateLatLngLiveData.postValue(
                            LatLng(
                                lastLocation.latitude,
                                lastLocation.longitude
                            )
                        )
                    } else {
                        // 默认城市
                        setTextCurrentCity(MyLocationManager.defaultCity)
                        mapIndexViewModel.updateLatLngLiveData.postValue(
                            MyLocationManager.defaultLocation
                        )
                    }
                }
            }
        }
    }

    private fun updateLocationLayout() {
        delayedLaunchWhenResumed(lifecycleScope, 100) {
            // The hint is hidden only when both permission and location service are on; missing
            // permission is checked first, so it takes precedence over a disabled service in the
            // text.
            if (MyPermissionUtils.hasLocationPermissions() && MyPermissionUtils.isLocServiceEnable(
                    requireContext()
                )
            ) {
                binding.txvLocation.gone()
            } else {
                if (!MyPermissionUtils.hasLocationPermissions()) {
                    binding.txvLocation.text = getString(R.string.label_location_app)
                    binding.txvLocation.visible()
                } else {
                    binding.txvLocation.text = getString(R.string.label_location_phone)
                    binding.txvLocation.visible()
                }
            }

        }
    }

    private fun goLocation() {
        // A locate tap makes the real position win: isHandLocation is set and the global
        // hand-picked flag is cleared for later fixes and labels.
        isHandLocation = true
        MyLocationManager.handSelected = false
        if (MyPermissionUtils.hasLocationPermissions() && MyPermissionUtils.isLocServiceEnable(requireContext())) {
            binding.txvLocation.gone()
            // setUpMap without the timeout check, so a fresh fix is always requested.
            setUpMap()
            updateLocationLayout()
        } else {
            // With location service off the failure dialog is shown; otherwise only the app
            // permission is missing, so it is requested.
            if (!MyPermissionUtils.isLocServiceEnable(requireContext())) {
                setLocationFailDialogHas()
                showLocationFailDialog()
            } else {
                // 则是没有打开 app 定位权限，提示用户打开，打开定位界面
                permissionLocation()
            }
        }
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // Relocates only when location is usable and hasLocationTimeOut10Min is true; otherwise
        // the list is reloaded without a new fix.
        if (MyPermissionUtils.hasLocationPermissions()
            && MyPermissionUtils.isLocServiceEnable(requireContext())
            && MyPermissionUtils.hasLocationTimeOut10Min()
        ) {
            goLocation()
        } else {
            // With no tags loaded, reloading the parameters also reloads the list through the hot
            // parameter observer.
            if (hotTagAdapter.data.isEmpty()) {
                mapIndexViewModel.userParam()
            } else {
                // Uses the last fix after a locate tap and the chosen city otherwise. Without a
                // chosen city, the current map centre is kept.
                queryLocation = if (isHandLocation) {
                    MyLocationManager.myLocation
                } else if (MyLocationManager.handSelected) {
                    MyLocationManager.myChoiceLocation
                } else {
                    queryLocation
                }
                showLoadingFooter()
                pageNum = 1
                mapIndexViewModel.nearbyStation(queryLocation, pageNum)
            }
        }
    }

    /**
     * 开启地图刷新动画
     */
    private fun startRefreshAnimator() {
        // Any running animators are stopped first so repeated loading states do not stack them;
        // both icons then turn once per 500 ms until stopped.
        if (bottomRefreshAnimator != null || centerRefreshAnimator != null) {
            stopRefreshAnimator()
        }
        bottomRefreshAnimator = ObjectAnimator.ofFloat(binding.imvRefreshBottom, "rotation", 0.0F, 360.0F).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        centerRefreshAnimator = ObjectAnimator.ofFloat(binding.imvRefreshCenter, "rotation", 0.0F, 360.0F).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        showOrHideLoading(true)
    }

    /**
     * 关闭地图刷新动画
     */
    private fun stopRefreshAnimator() {
        // cancel leaves each icon at its current angle; the overlay is then hidden.
        bottomRefreshAnimator?.cancel()
        bottomRefreshAnimator = null

        centerRefreshAnimator?.cancel()
        centerRefreshAnimator = null

        showOrHideLoading(false)
    }

    private fun initMapLoading() {
        binding.background.setBaseColor(
            ContextCompat.getColor(requireContext(), R.color.kprogresshud_default_color)
        )
        binding.background.setCornerRadius(12f)

        // One turn per second, repeated until showOrHideLoading ends it.
        imvLoadingAnimator = ObjectAnimator.ofFloat(binding.imvLoading, "rotation", 0F, 360F)
        imvLoadingAnimator?.duration = 1000
        imvLoadingAnimator?.repeatCount = ValueAnimator.INFINITE
    }

    private fun showOrHideLoading(isShow: Boolean) {
        if (isShow) {
            binding.background.visible()
            imvLoadingAnimator?.start()
        } else {
            binding.background.gone()
            // end moves the spinner to its final 360° value, which looks the same as 0°.
            imvLoadingAnimator?.end()
        }
    }

    private fun addOnCameraChangeListener() {
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            // A centre different from queryLocation becomes the new query: spinner, loading
            // footer, page 1 request and a reverse geocode for the label. An unchanged centre only
            // rebuilds the clusters.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                Log.e("地图2", "onCameraChangeFinish" + cameraPosition.target)
                val latLng = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
                if (queryLocation != latLng) {
                    queryLocation =
                        LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    startRefreshAnimator()
                    showLoadingFooter()
                    pageNum = 1
                    mapIndexViewModel.nearbyStation(queryLocation, pageNum)
                    geoCity(LatLonPoint(queryLocation?.latitude ?: 0.0, queryLocation?.longitude ?: 0.0))
                } else {
                    mapCluster()
                }
            }
        })
    }

    private fun geoCity(latLng: LatLonPoint) {
        val geocoderSearch = GeocodeSearch(context)
        // Reverse geocode within 200 m, using AMap's own coordinate type and basic address data
        // only.
        val query = RegeocodeQuery(latLng, 200f, "autonavi")
        query.extensions = "base"
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                //解析result获取地址描述信息
                if (rCode == 1000) {
                    if (result != null) {
                        setTextCurrentCity(result.regeocodeAddress.city)
                    }
                }
            }
            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
            }
        })
        geocoderSearch.getFromLocationAsyn(query)
    }
}
