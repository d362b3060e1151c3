/*
 * Lets the user pick a device's address by dragging a map so a fixed marker sits over a spot, then
 * confirming the point of interest found there. initBefore reads any previously saved address from
 * the intent, and onCreate, after a 500 ms resumed delay, centres the map on it, looks it up by
 * name, or starts a device location fix. Each finished camera move asks DeviceAddressViewModel for
 * the address at the map centre, and its LiveData observers fill the nearby list, the keyword
 * search list and the history list. The first nearby item becomes selectedItem, which the OK
 * button returns as JSON. Keyword picks are kept as a history list in MMKVHelper.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.ui.activity.CityChoiceActivity
import com.prilelor.newenergyandroid.ui.adapter.AmapAddressAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.databinding.ActivityChoiceDeviceAddressBinding
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceAddressViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.SnackBarUtils
import com.permissionx.guolindev.PermissionX
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.mvvm.annotation.BindViewModel
import java.util.regex.Pattern

/**
 * Acts as its own map camera listener and as the listener for one-shot location fixes, so the
 * camera callbacks and onLocationChanged below share the fields declared here.
 */
class ChoiceDeviceAddressActivity : BaseActivity<ActivityChoiceDeviceAddressBinding>(),
    AMap.OnCameraChangeListener, AMapLocationListener {

    private lateinit var aMap: AMap

    @BindViewModel
    lateinit var deviceAddressViewModel: DeviceAddressViewModel

    /**
     * The POI returned to the caller on confirm; set only from the first row of the nearby list
     * each time poiListLiveData delivers.
     */
    var selectedItem: MyPoiItem?=null
    /**
     * POI the view model reported for the current map centre; onCameraChange clears it, so it only
     * heads the nearby list when no camera move happened between the lookup and the list arriving.
     */
    private var currentPoi: MyPoiItem?=null
    /**
     * Latest device position, from either the map's my-location callback or a successful fix;
     * reLocation moves back here instead of starting a new fix once it is known.
     */
    private var currentLatLng: LatLng?=null
    /**
     * Non-null means a search city is known; every keyword and first-POI search is skipped while
     * it is null.
     */
    var selectCityLatLng: LatLng?=null
    /**
     * Item whose coordinates the camera was just sent to; it is passed to the next centre lookup
     * as a hint and then cleared, so only one lookup receives it.
     */
    private var poiToMapItem: MyPoiItem?=null
    /**
     * Centre point from the last successful lookup, stored as LatLonPoint(lat, lng) after parsing
     * the "lng,lat" location string.
     */
    var centerLatLonPoint: LatLonPoint? = null

    //位置变化监听
    private var mLocationClient: AMapLocationClient?=null
    private var mLocationOption: AMapLocationClientOption?=null

    /**
     * Counts my-location callbacks, map touches and search-panel openings; once past 2, location
     * callbacks stop moving the camera so the user's panning is not overridden.
     */
    private var myMapBackNum= 0
    /**
     * Makes onCameraChangeFinish skip the lookup on the first finish that gets past the isInit
     * gate.
     */
    private var isFirst=true
    /**
     * Set after the first successful fix has moved the camera; later fixes only update the city
     * text and saved location.
     */
    private var initStatus=false
    /**
     * Name of the previously saved address; non-empty selects the restore path after the start-up
     * delay, and it is cleared once backPoiLiveData has moved the camera to the old point.
     */
    private var oldItemTile=""
    /**
     * 0.0 stands for "no saved coordinates" in every check in this class.
     */
    private var oldLat=0.0
    private var oldLong=0.0
    /**
     * Set by reLocation so the next first fix centres on the device instead of the saved
     * coordinates.
     */
    private var reLocationBtn=false
    /**
     * While true and no poiToMapItem is pending, the next finished camera move is swallowed and
     * this flag cleared.
     */
    private var isInit = true

    private lateinit var amapAddressAdapter: AmapAddressAdapter
    private lateinit var searchAdapter: AmapAddressAdapter
    private lateinit var historyAdapter: AmapAddressAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_choice_device_address
    }

    override fun showToolbar(): Boolean {
        return false
    }


    override fun initBefore() {
        super.initBefore()
        // Missing extra becomes an empty string; Gson returns null for empty input, so every ro
        // access below is null-safe.
        val oldPlaceInfo = intent.getStringExtra("BUNDLE_POI_ITEM_OLD").orEmpty()

        val ro = Gson().fromJson(oldPlaceInfo, PersonalPileBasicSettingRO::class.java)
        // Precedence: realLat/realLng if realLat is present, else deviceAddressLat/Lng, else 0.0
        // for both, which later code reads as no saved point.
        if (!ro?.realLat.isNullOrEmpty()) {
            oldLat=(ro?.realLat ?: "0").toDouble()
            oldLong=(ro?.realLng ?: "0.04").toDouble()
        } else if(!ro?.deviceAddressLat.isNullOrEmpty()) {
            oldLat=(ro?.deviceAddressLat ?: "0").toDouble()
            oldLong=(ro?.deviceAddressLng ?: "0").toDouble()
        }else{
            oldLat=0.0
            oldLong=0.0
        }

        oldItemTile=ro?.deviceSelectAddressName ?: ""

        // Only a saved point with a name becomes poiToMapItem; e.g. lat 30.5, lng 114.3 gives
        // location "114.3,30.5", longitude first, matching how every location string here is
        // split.
        if (oldLat != 0.0 && !ro?.deviceSelectAddressName.isNullOrEmpty()) {
            poiToMapItem = MyPoiItem().apply {
                location = "$oldLong,$oldLat"
                name=ro?.deviceSelectAddressName
                address=ro?.deviceSelectAddress
                parent=ro?.province
                cityname=ro?.city
                citycode=ro?.citycode
                adname=ro?.district
                adcode=ro?.adcode
                pcode=ro?.pcode
                pname=ro?.province
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must receive the activity's lifecycle calls; onResume, onPause and onDestroy
        // below forward the rest.
        binding.mapView.onCreate(savedInstanceState)
        // Because this callback is always enabled, back presses are consumed here; they only close
        // the search panel, and the back icon finishes the screen.
        onBackPressedDispatcher.addCallback(this@ChoiceDeviceAddressActivity, onBackPress)

        aMap=binding.mapView.map
        aMap.setOnCameraChangeListener(this)
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f))

        aMap.uiSettings?.setLogoBottomMargin(-200)

        aMap.uiSettings.isGestureScaleByMapCenter=true

        // Follows the device only for the first two counted events and only when there is no saved
        // point, so a restored address keeps the camera.
        aMap.addOnMyLocationChangeListener { location ->
            currentLatLng=LatLng(location.latitude, location.longitude)
            myMapBackNum++
            if (myMapBackNum>2) {
                return@addOnMyLocationChangeListener
            }
            if (oldLat == 0.0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            }
        }
        // Any touch raises the counter, which ends the automatic follow above.
        aMap.addOnMapTouchListener{
            myMapBackNum++
        }

        aMap.uiSettings.apply {
            isZoomControlsEnabled=false
            logoPosition= 2
        }

        initSearchBar()


        // Runs once the activity is resumed after 500 ms. A restored POI moves the camera directly
        // with isInit cleared, so that move's finish is not swallowed by the isInit gate. A name
        // without coordinates is searched in the chosen city, and backPoiLiveData then moves the
        // camera. With no saved name, a location fix is started.
        lifecycleScope.delayedLaunchWhenResumed(500) {
            if (oldItemTile.isNotEmpty()) {
                if (poiToMapItem != null) {
                    isInit = false
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(oldLat, oldLong)))
                } else if (selectCityLatLng != null) {
                    deviceAddressViewModel.searchFirstPoi(
                        oldItemTile,
                        binding.txvChoiceCity.text.toString(),
                    )
                }
            } else {
                goLocation()
            }
        }
    }

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.rvSearchAddressList.isVisible) {
                showSearchView(false)
            }
        }
    }

    private fun initSearchBar() {
        //取出当前搜索城市
        binding.txvChoiceCity.text=MyLocationManager.getMyChoiceCity()
        // Both values come from MyLocationManager; a null LatLng here disables searching until
        // selectCityLiveData delivers one.
        selectCityLatLng=MyLocationManager.getMyChoiceLocation()
    }

    private fun goLocation() {
        // Location service off takes priority: the fail dialog is shown even when permission is
        // granted; permission is requested only when the service is on.
        if (MyPermissionUtils.hasLocationPermissions() && MyPermissionUtils.isLocServiceEnable(this)) {
            startLocation()
        } else if (!MyPermissionUtils.isLocServiceEnable(this)) {
            setLocationFailDialogHas()
            showLocationFailDialog()
        } else {
            permissionLocation()
        }
    }

    private fun permissionLocation() {
        // PermissionX shows the explanation dialog before asking; the result lambda decides what
        // follows.
        PermissionX.init(this).permissions(MyPermissionUtils.ACCESS_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_location)
                val ok =  getString(R.string.dialog_button_ok)
                val cancel = getString(R.string.dialog_button_cancle)

                scope.showRequestReasonDialog(deniedList, message, ok, cancel)
            }
            .request { allGranted, grantedList, deniedList ->
                when {
                    allGranted -> {
                        startLocation()
                    }
                    // No rationale after a denial means the system will not ask again, so the user
                    // is sent towards the app settings page; a denial that can still be re-asked
                    // does nothing.
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        afterRefusal()
                    }
                    else -> {
                    }
                }
            }
    }

    private fun afterRefusal() {
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(getString(R.string.dialog_message_location))

        val okAction = object : IDialogResultListener<String> {
            override fun onDataResult(result: String) {
                MyPermissionUtils.appSettingPage(this@ChoiceDeviceAddressActivity)
            }
        }

        // Only the confirm action has a listener, which opens the app settings page; cancel just
        // dismisses.
        DialogFragmentHelper.showCommonDialog(
            supportFragmentManager,
            title, message, "去开启",
            "取消",
            null,
            null,
            okAction,
            null, null, null, null, null, null
        )
    }


    private fun startLocation() {
        // Client creation can throw; on failure the field stays null and no progress dialog is
        // shown, so a later call retries creation.
        if (binding.mapView == null) {
            return
        }
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                mLocationClient = null
                return
            }
        }
        // The progress dialog is dismissed in onLocationChanged, whatever the fix result.
        showKProgressHUDDialog("定位中...")
        // The option is built only once. Every call re-registers the listener and option and
        // starts the client, and isOnceLocation means each start yields a single fix.
        if (mLocationOption == null) {
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //只定位一次
            mLocationOption?.isOnceLocation = true
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //不允许模拟位置
            mLocationOption?.isMockEnable = false
        }
        mLocationClient?.setLocationListener(this)
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()

        // Also turns on the map's own location layer, which drives the my-location listener
        // registered in onCreate.
        showMyLocation()
    }

    private fun showMyLocation() {
        val myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
        // Style is applied before enabling the layer so the first drawn dot already uses the
        // custom icon and transparent circle.
        myLocationStyle.myLocationType(5)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker_dot)
        )
        myLocationStyle.radiusFillColor(0)
        myLocationStyle.strokeWidth(1.0f) // 设置圆形的边框粗细
        myLocationStyle.showMyLocation(true)
        aMap.setMyLocationStyle(myLocationStyle) //设置定位蓝点的Style
        aMap.setMyLocationEnabled(true) // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    override fun initView() {
        super.initView()
        // Nearby list, search list and history list each get their own AmapAddressAdapter, built
        // with modes 0, 1 and 2.
        setupUI(binding.llRootView)

        binding.rvAddressList.layoutManager = LinearLayoutManager(this)
        amapAddressAdapter = AmapAddressAdapter(0)
        binding.rvAddressList.adapter = amapAddressAdapter
        amapAddressAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                return@setOnItemClickListener
            }
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val selectItem = amapAddressAdapter.data[position]
            poiToMapItem=selectItem
            // Location strings are "lng,lat": "114.3,30.5" gives changeLat 30.5 and changeLong
            // 114.3; a null location falls back to 0.0, 0.0.
            val latlng=selectItem.location?.split(",")
            val changeLat=latlng?.get(1)?.toDouble() ?: 0.0
            val changeLong=latlng?.get(0)?.toDouble() ?: 0.0
            // Animated move; its finish triggers a new centre lookup that receives selectItem as
            // poiToMapItem.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(changeLat,changeLong)))

        }

        binding.rvSearchAddressList.layoutManager = LinearLayoutManager(this)
        searchAdapter= AmapAddressAdapter(1)
        binding.rvSearchAddressList.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val selectItem = searchAdapter.data[position]
            poiToMapItem=selectItem
            // Only picks from keyword results go into history, not picks from the history list
            // itself.
            addHistoryAddressData(selectItem)
            val latlng=selectItem.location?.split(",")
            val changeLat=latlng?.get(1)?.toDouble() ?: 0.0
            val changeLong=latlng?.get(0)?.toDouble() ?: 0.0
            // Instant move, then the query and results are cleared and the map panel is shown
            // again.
            aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(changeLat,changeLong)))
            binding.edtSearchWord.setText("".toEditable())
            clearSearchData()
            showSearchView(false)
        }

        binding.rvHistoryAddressList.layoutManager = LinearLayoutManager(this)
        historyAdapter= AmapAddressAdapter(2)
        binding.rvHistoryAddressList.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val selectItem = historyAdapter.data[position]
            poiToMapItem=selectItem
            val latlng=selectItem?.location?.split(",")
            val changeLat=latlng?.get(1)?.toDouble() ?: 0.0
            val changeLong=latlng?.get(0)?.toDouble() ?: 0.0
            aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(changeLat,changeLong)))
            binding.edtSearchWord.setText("".toEditable())
            clearSearchData()
            showSearchView(false)
        }
    }

    override fun initListener() {
        super.initListener()

        //清空历史记录
        binding.imvClearHistory.setOnSingleClickListener {
            clearHistoryAddressData()
        }

        //确定地址
        binding.txvOk.setOnSingleClickListener {
            // Confirming does nothing until a nearby list has delivered at least one item.
            if (selectedItem == null) {
                return@setOnSingleClickListener
            }
            // The caller reads the chosen POI back as JSON under "BUNDLE_POI_ITEM".
            setResult(RESULT_OK, Intent().putExtra("BUNDLE_POI_ITEM", Gson().toJson(selectedItem)))
            finish()
        }

        //清空搜索的内容
        binding.imvCancle.setOnSingleClickListener {
            binding.edtSearchWord.setText("".toEditable())
        }

        //返回
        binding.imvBack.setOnSingleClickListener {
            finish()
        }
        //重新定位
        binding.imvReLocation.setOnSingleClickListener {
            reLocation()
        }
        //选择城市
        binding.txvChoiceCity.setOnSingleClickListener {
            startActivity(Intent(this, CityChoiceActivity::class.java))
        }
        //搜索事件
        binding.edtSearchWord.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val words=binding.edtSearchWord.text.toString()
                if (words.isEmpty()) {
                    showToast("请输入关键字")
                }else if(!checkMark(words)){
                    showToast("关键字仅限于汉字、字母、数字")
                } else {
                    if (selectCityLatLng != null) {
                        deviceAddressViewModel.doSearchQuery(
                            words,
                            binding.txvChoiceCity.text.toString(),
                        )
                    }
                    hideSoftKeyboard(this)
                }
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }

        binding.edtSearchWord.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // Empty text switches back to history and drops old results; any other text hides
            // history and searches on every change, as long as it passes checkMark and a city is
            // known.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.imvCancle.gone()
                    binding.rvHistoryAddressList.visible()
                    binding.llHistoryAddressList.visible()
                    clearSearchData()
                    if (historyAdapter.data.size>0) {
                        binding.imvClearHistory.visible()
                    }
                } else {
                    binding.imvCancle.visible()
                    binding.rvHistoryAddressList.gone()
                    binding.imvClearHistory.gone()

                    val words=s.toString()
                    if (!checkMark(words)) {
                        showToast("关键字仅限于汉字、字母、数字")
                    } else {
                        if (selectCityLatLng != null) {
                            deviceAddressViewModel.doSearchQuery(
                                words,
                                binding.txvChoiceCity.text.toString(),
                            )
                        }
                    }
                }
            }
        })

        // Focusing the field opens the search panel; closing it clears focus, so focusing again
        // reopens it.
        binding.edtSearchWord.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                showSearchView(true)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // A new nearby list closes the search panel and rebuilds the list from scratch.
        deviceAddressViewModel.poiListLiveData.observe(this) {

            dismissKProgressHUDDialog()
            showSearchView(false)
            clearAmapAddressData()

            val listData = it as MutableList<MyPoiItem>?
            //处理掉我刚传过来的名字
            if (currentPoi != null && !currentPoi?.name.isNullOrEmpty() && !listData.isNullOrEmpty()) {
                for (element in listData) {
                    if (currentPoi?.name == element.name) {
                        listData.remove(element)
                        break
                    }
                }
            }
            //我把刚刚传过来的定位，加到第一位,让用户确定
            if (currentPoi != null && !currentPoi?.name.isNullOrEmpty()) {
                currentPoi?.let { poi -> listData?.add(0, poi) }
            }
            if (listData != null) {
                amapAddressAdapter.addData(listData)
            }

            amapAddressAdapter.notifyDataSetChanged()
            binding.rvAddressList.scrollToPosition(0)

            // Empty result: hide the centre name and show a snackbar anchored to it; selectedItem
            // keeps its previous value.
            if(amapAddressAdapter.data != null && amapAddressAdapter.data.size>0) {
                selectedItem=amapAddressAdapter.data[0]
                binding.txvCurrentName.text = amapAddressAdapter.data[0].name
                binding.txvCurrentName.visible()
            } else {
                binding.txvCurrentName.gone()
                binding.txvCurrentName.text = ""
                val snackBarUtils = SnackBarUtils()
                snackBarUtils.confirm(
                    binding.txvCurrentName,
                    "抱歉，没有搜索到相关地址",
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_charging_tips
                    )
                );
                snackBarUtils.show()
            }
        }
        //关键字查询
        deviceAddressViewModel.wordsSearchLiveData.observe(this) {
            binding.rlHistoryAddress.visible()
            binding.rvSearchAddressList.visible()
            binding.llHistoryAddressList.gone()
            binding.rvHistoryAddressList.gone()
            binding.llMapContent.gone()

            searchAdapter.setNewInstance(it)
            binding.rvSearchAddressList.scrollTo(0,0)

            // The empty view is attached only for an empty non-null list; null leaves the
            // adapter's current state.
            if (it != null && it.size == 0) {
                val emptyView =
                    layoutInflater.inflate(R.layout.view_empty_content, null)
                val textView = emptyView.findViewById<TextView>(R.id.txvEmptyTitle)
                textView.text = getString(R.string.label_address_no_data)
                searchAdapter.setEmptyView(emptyView)
            }
        }

        deviceAddressViewModel.selectCityLiveData.observe(this) {
            selectCityLatLng=it
        }

        // Both paths centre on oldLat/oldLong; only the successful path with a saved point and
        // name also clears oldItemTile, so a later call takes the plain move.
        deviceAddressViewModel.backPoiLiveData.observe(this) {
            if (it.isSuccess() && oldLat != 0.0) {
                if (oldItemTile.isNotEmpty()) {
                    oldItemTile = ""
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(oldLat, oldLong)))
                    return@observe
                }
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(oldLat, oldLong)))
        }

        // A failed lookup keeps the previous currentPoi and centre point; in both cases the marker
        // bounce is scheduled 1500 ms later.
        deviceAddressViewModel.currentPoiLiveData.observe(this) {
            if (it.isSuccess()) {
                currentPoi=it.data
                //取出中心点
                val latlng=it.data?.location?.split(",")
                val lat=(latlng?.get(1)?.toDouble() ?: 0.toDouble())
                val lng=(latlng?.get(0)?.toDouble() ?: 0.toDouble())
                centerLatLonPoint = LatLonPoint(lat,lng)
                binding.rvAddressList.scrollToPosition(0)
            }
            // 延迟执行标记动画
            lifecycleScope.delayedLaunchWhenResumed(1500) {
                setTranslateAnimation(binding.imvMoveSelect)
            }
        }

        // Replaces the history rows; a null list returns after the clear without a refresh.
        deviceAddressViewModel.historyLiveData.observe(this) {
            historyAdapter.data.clear()
            historyAdapter.addData(it ?: return@observe)
            historyAdapter.notifyDataSetChanged()
            binding.rvHistoryAddressList.scrollTo(0,0)
            // History UI shows only with entries and an empty query, the same rule
            // afterTextChanged uses.
            if (it.size>0 && binding.edtSearchWord.text.toString().isEmpty()) {
                binding.imvClearHistory.visible()
                binding.llHistoryAddressList.visible()
                binding.rvHistoryAddressList.visible()
            } else {
                binding.imvClearHistory.gone()
                binding.llHistoryAddressList.gone()
                binding.rvHistoryAddressList.gone()
            }
        }
    }

    /**
     * Any camera movement invalidates the shown centre name and currentPoi until the next lookup
     * finishes.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {
        binding.txvCurrentName.gone()
        binding.txvCurrentName.text = ""
        currentPoi=null
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (position == null) {
            return
        }
        // With isInit still true and no pending POI, the first finished move is ignored.
        if (isInit && poiToMapItem == null) {
            isInit = false
            return
        }

        // After that, every finish sends the target plus the pending hint to getCurrentAddress and
        // clears the hint; the first finish that gets this far only clears isFirst.
        if (!isFirst) {
            showKProgressHUDDialog("")
            deviceAddressViewModel.getCurrentAddress(position.target.latitude,position.target.longitude,poiToMapItem)
            poiToMapItem=null
        }

        //第一次跳转不调用
        isFirst=false
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        dismissKProgressHUDDialog()
        if (aMapLocation == null) {
            return
        }
        // errorCode 0 is a successful fix; any other code only shows a toast.
        if (aMapLocation.errorCode == 0) {
            //发送消息
            LiveEventBus.get<Boolean>("EVENT_LOCATION_UPDATE").post(true);

            MyLocationManager.saveLocation(aMapLocation)
            binding.txvChoiceCity.text=aMapLocation.city

            if (!initStatus) {
                currentLatLng=LatLng(
                    aMapLocation.latitude,
                    aMapLocation.longitude
                )

                //移动到当前的位置
                var newLat = aMapLocation.latitude
                var newLang = aMapLocation.longitude
                // The first fix centres on the saved point unless reLocation requested the device
                // position; either way the flag is reset.
                if (oldLat != 0.0 && !reLocationBtn) {
                    newLat=oldLat
                    newLang=oldLong
                }

                aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(newLat, newLang)))
                initStatus=true
                reLocationBtn=false
            }

        } else {
            showToast("定位失败")
        }
    }


    fun showSearchView(v : Boolean) {
        if (v) {
            // Opening search counts as user interaction, ending the automatic follow, and reloads
            // history.
            myMapBackNum++
            deviceAddressViewModel.getHistory()

            binding.rlHistoryAddress.visible()
            binding.rvSearchAddressList.visible()
            binding.llMapContent.gone()
        } else {
            hideSoftKeyboard(this)
            binding.edtSearchWord.clearFocus()

            binding.rlHistoryAddress.gone()
            binding.rvSearchAddressList.gone()
            binding.llMapContent.visible()
        }
    }

    private fun setTranslateAnimation(iv_chat_head: ImageView) {
        // Animates 0 → -25 → 0, scaled by 1.5, so the marker rises up to 37.5 px and drops back;
        // repeatCount 1 plays it twice, 500 ms per pass.
        val valueAnimator = ValueAnimator.ofInt(0, -25, 0)
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue
            iv_chat_head.translationY = (animatedValue as Int).toFloat() * 1.5f
            iv_chat_head.requestLayout()
        }
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.repeatCount = 1
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration = 500
        valueAnimator.start()
    }

    private fun clearAmapAddressData() {
        amapAddressAdapter.data.clear()
        amapAddressAdapter.notifyDataSetChanged()
    }

    fun clearSearchData() {
        searchAdapter.data.clear()
        searchAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        // The map view is destroyed before the location client is stopped and released; clearing
        // both fields lets startLocation rebuild them.
        if (binding.mapView != null) {
            binding.mapView.onDestroy()
        }
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
            mLocationClient=null
            mLocationOption=null
        }
        super.onDestroy()
    }

    fun reLocation() {
        // Without a known position a new fix is started and flagged to centre on the device;
        // otherwise the camera jumps to the last known position without a new fix.
        if (currentLatLng == null) {
            reLocationBtn = true;
            goLocation()
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(currentLatLng!!.latitude, currentLatLng!!.longitude)))
        }
    }

    fun clearHistoryAddressData() {
        historyAdapter.data.clear()
        historyAdapter.notifyDataSetChanged()
        // Clears the stored history as well as the visible rows.
        MMKVHelper.mapHistoryList = listOf()
        binding.imvClearHistory.gone()
        binding.llHistoryAddressList.gone()
    }

    private fun addHistoryAddressData(newItem: MyPoiItem) {
        val oldList = MMKVHelper.mapHistoryList.toMutableList()
        // Names are the duplicate key: a name already stored leaves the history unchanged.
        for (oldListItem in oldList) {
            if (oldListItem.name == newItem.name) {
                return
            }
        }

        oldList.add(newItem)
        // Keeps the ten newest: with ten stored and one added, the size is 11 and index 0, the
        // oldest, is dropped.
        while (oldList.size>10) {
            oldList.remove(oldList[0])
        }

        //更新到历史页面的列表上
        MMKVHelper.mapHistoryList = oldList
    }

    private fun checkMark(account: String?): Boolean {
        val accountPattern = "^[a-zA-Z-0-9\u4e00-\u9fa5]{1,20}+$"
        return Pattern.matches(accountPattern, account)
    }

}
