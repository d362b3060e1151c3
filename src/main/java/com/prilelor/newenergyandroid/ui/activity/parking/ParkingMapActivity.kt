/*
 * Shows a map of parking lots around the user's location or the map centre, with a bottom-sheet
 * list of the same lots, a place search and a picker for the user's default car. Each camera stop,
 * location fix or chosen search result asks ParkingMapViewModel for nearby lots, and the observers
 * in dataObserver redraw the markers and the list from the reply. Tapping a marker or a list row
 * fills the floating station window, and canOnSlide, currentClickStation and currentClickMarker
 * hold the shared selection state. pageMode decides whether the top search bar and the result
 * lists are shown, and the view-switching helpers below keep it in step with the layout.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.ScaleAnimation
import com.drake.softinput.setWindowSoftInput
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityParkingMapBinding
import com.prilelor.newenergyandroid.databinding.DialogChoiceCarBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.invisible
import com.prilelor.newenergyandroid.extensions.isGone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.ParkingStationRsp
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.adapter.ParkingPoiAdapter
import com.prilelor.newenergyandroid.ui.adapter.ParkingStationAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.ParkingMapViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.permissionx.guolindev.PermissionX
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as the map's camera and marker listener in initMap and as the search box's text
 * listener in initListener, so these callbacks only fire after those setup steps.
 */
class ParkingMapActivity : BaseActivity<ActivityParkingMapBinding>(), AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, EditTextWithDel.OnTextChangedListener {

    @BindViewModel
    lateinit var parkingMapViewModel: ParkingMapViewModel

    lateinit var parkingStationAdapter: ParkingStationAdapter
    private lateinit var aMap: AMap
    /**
     * Only ever set to 0 or 1, by changeToParkLotMode, changeToParkHomeMode and
     * changeToSearchList; changeToParkList and the lot button read it.
     */
    private var pageMode = 0 // 0 首页模式  1 查询模式

    private lateinit var parkingPoiAdapter: ParkingPoiAdapter
    /**
     * Last known user position, written by the location observer and the my-location listener, and
     * passed to the first nearby-lot query.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Every lot received so far, newest response first; markers and marker/nav lookups by parkId
     * all read from this list.
     */
    private val showStationMapList = ArrayList<ParkingStationRsp>()
    /**
     * The lot shown in the floating station window; it is replaced by a fresh copy with the same
     * parkId whenever a new lot list arrives while the window is open.
     */
    var currentClickStation: ParkingStationRsp? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Set false while the code itself collapses the sheet to open the station window, so that
     * onSlide neither hides that window nor overrides the state change; set back after the 300 ms
     * delay.
     */
    var canOnSlide: Boolean = true
    private lateinit var carChoiceAdapter: CarChoiceAdapter

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_parking_map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView must receive onCreate before initMap reads binding.mapView.map, and the later
        // lifecycle methods forward onPause, onResume and onDestroy the same way.
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        initParkingList()
        initParkingPoi()

        // The first location attempt runs 500 ms after the activity is resumed, so permission and
        // location dialogs open over a visible screen.
        lifecycleScope.delayedLaunchWhenResumed(500L) {
            goLocation()
        }
    }
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The default car and the car list are reloaded on every resume, so changes made on other
        // screens, such as adding a car, show up on return.
        if (UserManager.isLogin()){
            parkingMapViewModel.selectUserParkDefaultCar()
            parkingMapViewModel.myCarList()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        parkingMapViewModel.parkingStationListLiveData.observe(this, {
            // Each new lot list clears the search text and the POI results; the cleared text also
            // reaches afterTextChanged, which switches back to the lot list in query mode.
            changeToParkList()
            binding.edtSearchWord.setText("")
            if (parkingPoiAdapter.data.isNotEmpty()) {
                parkingPoiAdapter.data.clear()
                parkingPoiAdapter.notifyDataSetChanged()
            }
            if (it.isSuccess) {
                // All markers are removed here and drawn again below from the whole accumulated
                // list, not only from this response.
                aMap.clear(true)
                val data = it.data
                parkingStationAdapter.setNewInstance(data?.toMutableList())
                // Only an empty list shows the empty view; a null payload just leaves the adapter
                // without data.
                if (data != null && data.isEmpty()) {
                    showParkingStationEmpty()
                }
                if (binding.llWindowStation.isVisible() && currentClickStation != null) {
                    val rsp = currentClickStation
                    data?.forEach { item ->
                        if (item.parkId == rsp?.parkId) {
                            currentClickStation = item
                            updateWindowPark(item)
                        }
                    }
                }
                if (data != null) {
                    // New lots go in front, so in the de-duplication below the newest copy of each
                    // parkId is the one kept.
                    showStationMapList.addAll(0, data)
                }
                // HashSet.add returns false for a parkId already seen, so each lot gets one
                // marker; for example lists [A', B] and [A, C] merged give markers A', B, C.
                val set = hashSetOf<String?>()
                val showStationSet = ArrayList<ParkingStationRsp>()
                showStationMapList.forEach { item ->
                    if (set.add(item.parkId)) {
                        showStationSet.add(item)
                    }
                }
                showStationSet.forEach { item ->
                    addMarkersToMap(item)
                }
            } else {
                parkingStationAdapter.setNewInstance(mutableListOf())
                showParkingStationEmpty()
                it.message?.run {
                    showToast(this)
                }
            }
        })

        parkingMapViewModel.poiListLiveData.observe(this, { poiList ->
            changeToSearchList()
            if (poiList.isEmpty()) {
                // With no results the adapter's data is left as is and only the empty view is set;
                // searchDataByWord has already cleared the data before the query.
                val view =
                    this@ParkingMapActivity.layoutInflater.inflate(R.layout.view_empty_content, null)
                view.findViewById<TextView>(R.id.txvEmptyTitle).run {
                    text = "暂无搜索结果"
                    toDrawableTop(R.drawable.no_trade_data)
                }
                parkingPoiAdapter.setEmptyView(view)
            } else {
                parkingPoiAdapter.setNewInstance(poiList.toMutableList())
            }
        })

        parkingMapViewModel.locationLiveData.observe(this, {
            if (it.isSuccess) {
                val data = it.data
                // errorCode 0 marks a usable fix; a successful reply with any other code shows the
                // location-failure dialog, while a failed reply is ignored.
                if (data != null && data.errorCode == 0) {
                    currentLatLng = LatLng(data.latitude, data.longitude)
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(data.latitude, data.longitude)))
                    // Queries around the fix directly instead of waiting for the camera callback,
                    // using the same coordinates the camera was moved to.
                    parkingMapViewModel.nearbyParking(currentLatLng)
                } else {
                    showLocationFailDialog()
                }
            }
        })
        parkingMapViewModel.defaultCarLiveData.observe(this){
            if (it.isSuccess) {
                val data = it.data
                binding.txvCarNo.text = data?.plateNumber
            }
        }
        parkingMapViewModel.carListLiveData.observe(this){
            // The car adapter exists only after showChoiceMyCar has run once; before that the list
            // stays in the LiveData and showChoiceMyCar reads it when it builds the dialog.
            if (this::carChoiceAdapter.isInitialized){
                carChoiceAdapter.setNewInstance(it?.toMutableList())
            }
        }
    }

    override fun initListener() {
        binding.txvParkQuery.setOnSingleClickListener {
            changeToParkLotMode()
        }
        binding.txvParkCar.setOnSingleClickListener {
            showChoiceMyCar()
        }
        binding.txvParkLot.setOnSingleClickListener {
            // In home mode the lot button first switches to query mode; once in query mode it only
            // expands the sheet.
            if (pageMode == 0) {
                changeToParkLotMode()
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.imvCloseList.setOnSingleClickListener {
            changeToParkHomeMode()
        }
        binding.imvReLocation.setOnSingleClickListener {
            reLocation()
        }
        binding.imvWindowClose.setOnSingleClickListener {
            binding.llWindowStation.gone()
            // Shrinks the selected marker and clears currentClickMarker.
            setNotClickedMarkerAnim()
            currentClickMarker = null
        }
        binding.txvWindowNav.setOnSingleClickListener {
            // The nav target is looked up again in showStationMapList by parkId; if several match,
            // the last one wins, and if none match nothing happens.
            var station: ParkingStationRsp? = null
            showStationMapList.forEach {
                if (it.parkId == currentClickStation?.parkId) {
                    station = it
                }
            }
            station?.run {
                navigateToAmap(this@ParkingMapActivity, parkName, latitude, longitude)
            }
        }
        binding.imvHomeBack.setOnSingleClickListener {
            finish()
        }

        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Caps the sheet at five eighths of the screen height, for example 1200 px on a 1920
            // px screen.
            maxHeight = DisplayUtils.getScreenHeightPixels(this@ParkingMapActivity) * 5 / 8
        }
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (!canOnSlide) {
                    return
                }
                // Only acts while the sheet is settling after a drag, and snaps it to a final
                // state from the offset at that moment.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    if (binding.llWindowStation.isVisible())
                        binding.llWindowStation.gone()
                    // Any offset above 0.3 expands and 0.3 or less collapses; for example 0.45
                    // ends expanded and 0.2 ends collapsed.
                    if (slideOffset.toDouble() >= 0.6) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (slideOffset.toDouble() > 0.3 && slideOffset.toDouble() < 0.6) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (slideOffset.toDouble() <= 0.3) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        })
        // Lets the search bar move with the soft keyboard.
        setWindowSoftInput(binding.llSearchPark)

        binding.txvSearch.setOnSingleClickListener {
            // A blank word is not rejected here; searchDataByWord treats it as a return to the lot
            // list.
            searchDataByWord(binding.edtSearchWord.text.toString())
            hideSoftKeyboard(this)
        }
        binding.edtSearchWord.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchWord = binding.edtSearchWord.text.toString()
                if (searchWord.isEmpty()) {
                    showToast(R.string.hint_search_park)
                } else {
                    searchDataByWord(searchWord)
                    hideSoftKeyboard(this)
                }
            }
            // Returning false lets the editor still run its default handling for the action.
            false
        }
        binding.edtSearchWord.setOnTextChangedListener(this)
    }


    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing the search box, or typing only spaces, switches back to the lot list; it does
        // nothing in home mode.
        if (TextUtils.isEmpty(s.toString().trim())) {
            changeToParkList()
        }
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    /**
     * 改变到查询模式界面样式
     */
    fun changeToParkLotMode() {
        pageMode = 1
        binding.txvTopLine.visible()
        binding.imvCloseList.visible()
        binding.llHomeFun.gone()
        binding.txvCarNo.gone()
        (binding.llSearchPark.layoutParams as RelativeLayout.LayoutParams).run {
            leftMargin = 15.dp2px
            rightMargin = 15.dp2px
            topMargin = 48.dp2px
        }
        changeToParkList()
    }

    /**
     * 改变到首页模式界面样式
     */
    fun changeToParkHomeMode() {
        pageMode = 0
        binding.txvTopLine.invisible()
        binding.imvCloseList.gone()
        binding.llHomeFun.visible()
        binding.txvCarNo.visible()
        (binding.llSearchPark.layoutParams as RelativeLayout.LayoutParams).run {
            leftMargin = 15.dp2px
            rightMargin = 15.dp2px
            topMargin = 24.dp2px
        }
        // Both result lists are hidden, so in home mode only the map and the home buttons remain.
        binding.rvParkingStation.gone()
        binding.rvPoiSearch.gone()
    }

    /**
     * 改变到相应场站页面
     */
    private fun changeToParkList() {
        // In home mode the lists stay hidden, so a lot reply or a cleared search box does not open
        // them.
        if (pageMode == 0) {
            return
        }
        binding.rvParkingStation.visible()
        binding.rvPoiSearch.gone()
    }

    /**
     * 改变到查询界面
     */
    private fun changeToSearchList() {
        binding.rvParkingStation.gone()
        binding.rvPoiSearch.visible()
        // Search results force query mode, since POI results can arrive while the page is still in
        // home mode.
        pageMode = 1
        binding.txvTopLine.visible()
        binding.imvCloseList.visible()
        binding.llHomeFun.gone()
        binding.txvCarNo.gone()
        (binding.llSearchPark.layoutParams as RelativeLayout.LayoutParams).run {
            leftMargin = 15.dp2px
            rightMargin = 15.dp2px
            topMargin = 48.dp2px
        }
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        if (position == null) {
            return
        }
        // Every finished pan or zoom asks for lots around the new map centre, and the reply
        // redraws the markers.
        parkingMapViewModel.nearbyParking(
            LatLng(
                position.target.latitude,
                position.target.longitude
            )
        )
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null)
            return true
        // Markers carry the lot's parkId as their title, which is how a tapped marker is matched
        // to a lot below.
        val title = marker.options.title
        if (currentClickMarker!=null){
            // Tapping the marker that is already selected does nothing, so its enlarge animation
            // is not replayed.
            if (currentClickMarker?.options?.title == title){
                return true
            }
        }

        showStationMapList.forEach {
            if (title == it.parkId) {
                // Returning true at each exit marks the click as handled; a marker whose title
                // matches no lot is consumed without any change.
                canOnSlide = false
                currentClickStation = it
                updateWindowPark(it)
                // The previous marker is shrunk before currentClickMarker is replaced, so at most
                // one marker stays enlarged.
                if (currentClickMarker != null) {
                    setNotClickedMarkerAnim()
                }
                currentClickMarker = marker
                setClickedMarkerAnim()
                lifecycleScope.launch(Dispatchers.Main) {
                    // The sheet collapses first and the window slides in after 300 ms, so both do
                    // not animate at once.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    delay(300)
                    if (binding.llWindowStation.isGone()) {
                        val anim = AnimationUtils.loadAnimation(
                            this@ParkingMapActivity,
                            R.anim.tranlate_dialog_out
                        )
                        binding.llWindowStation.startAnimation(anim)
                        binding.llWindowStation.visible()
                    }
                    canOnSlide = true
                }
                return true
            }
        }

        return true
    }

    private fun goLocation() {
        // Starts locating only with both the permission and the system location service on.
        if (MyPermissionUtils.hasLocationPermissions() && MyPermissionUtils.isLocServiceEnable(
                this
            )
        ) {
            parkingMapViewModel.startLocation()
        } else {
            // A disabled service shows the failure dialog without asking for permission; with the
            // service on and the permission missing, the permission flow runs.
            if (!MyPermissionUtils.isLocServiceEnable(this)) {
                setLocationFailDialogHas()
                showLocationFailDialog()
            } else {
                permissionLocation()
            }
        }
    }

    override fun onDestroy() {
        // The map is destroyed and location is stopped before super.onDestroy runs.
        binding.mapView?.onDestroy()
        parkingMapViewModel.stopLocation()
        super.onDestroy()
    }

    /**
     * 定位权限申请
     */
    private fun permissionLocation() {
        PermissionX.init(this)
            .permissions(MyPermissionUtils.ACCESS_LOCATION)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_location)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    parkingMapViewModel.startLocation()
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    afterRefusal()
                }
            }
    }

    private fun afterRefusal() {
        val title = getString(R.string.dialog_title_warm_tips)
        val message = SpannableString(getString(R.string.dialog_message_location))
        DialogFragmentHelper.showCommonDialog(supportFragmentManager, title, message, "去开启", "取消",
            resultListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    // Only the confirm result opens the app settings page; cancelling just closes
                    // the dialog.
                    MyPermissionUtils.appSettingPage(this@ParkingMapActivity)
                }
            })
    }

    fun reLocation() {
        goLocation()
    }

    private fun initParkingPoi() {
        binding.rvPoiSearch.run {
            layoutManager = LinearLayoutManager(this@ParkingMapActivity)
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position <= parkingPoiAdapter.data.size
                        }
                    }
                ))
        }
        parkingPoiAdapter = ParkingPoiAdapter()
        parkingPoiAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                val location = parkingPoiAdapter.getItem(position).location
                // The POI location is read as "longitude,latitude": index 1 becomes latitude and
                // index 0 longitude, for example "120.1,30.2" gives LatLng(30.2, 120.1); a null
                // location gives 0.0, 0.0.
                val locations = location?.split(",", ignoreCase = false, limit = 0)
                parkingMapViewModel.nearbyParking(
                    LatLng(
                        locations?.get(1)?.toDouble() ?: 0.0, locations?.get(0)?.toDouble()
                            ?: 0.0
                    )
                )
                // The camera move also ends in onCameraChangeFinish, which asks for nearby lots
                // around the same point.
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            locations?.get(1)?.toDouble() ?: 0.0,
                            locations?.get(0)?.toDouble() ?: 0.0
                        )
                    )
                )
                changeToParkList()
            }
        }

        binding.rvPoiSearch.adapter = parkingPoiAdapter
    }

    @SuppressLint("SetTextI18n")
    fun updateWindowPark(it: ParkingStationRsp?) {
        // A null station leaves the window as it is.
        it ?: return
        binding.txvWindowName.text = it.parkName
        binding.txvWindowAddress.text = it.address
        binding.txvWindowFree.text = "剩余车位：${it.freeParkNum}个"

        // Codes 1, 2 and 3 colour the free-space count red, yellow and green; any other value
        // keeps the previous colour.
        when (it.useProportionColour) {
            1 -> {
                binding.txvWindowFree.setTextColor(
                    ContextCompat.getColor(this, R.color.text_red_7)
                )
            }
            2 -> {
                binding.txvWindowFree.setTextColor(
                    ContextCompat.getColor(this, R.color.text_yellow_9)
                )
            }
            3 -> {
                binding.txvWindowFree.setTextColor(
                    ContextCompat.getColor(this, R.color.text_green_10)
                )
            }
        }
        binding.txvWindowFree.text = "剩余车位：${it.freeParkNum}个"
        binding.txvWindowTotal.text = "总车位：${it.parkNum}个"
    }

    private fun initParkingList() {
        binding.rvParkingStation.run {
            layoutManager = LinearLayoutManager(this@ParkingMapActivity)
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line_2),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            // The row layout has two child buttons registered above; the row
                            // itself opens the station window.
                            return position <= parkingStationAdapter.data.size
                        }
                    }
                ))
        }
        parkingStationAdapter = ParkingStationAdapter()
        parkingStationAdapter.run {
            // Child-view clicks for these ids go to setOnItemChildClickListener below, not to the
            // row handler.
            addChildClickViewIds(R.id.txvParkAppointment, R.id.txvParkNav)
            setOnItemClickListener { adapter, view, position ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // 选中列表中的场站：收起列表后弹出场站信息窗
                    val station = parkingStationAdapter.data[position]
                    canOnSlide = false
                    currentClickStation = station
                    updateWindowPark(station)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    delay(300)
                    if (binding.llWindowStation.isGone()) {
                        binding.llWindowStation.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@ParkingMapActivity,
                                R.anim.tranlate_dialog_out
                            )
                        )
                        binding.llWindowStation.visible()
                    }
                    canOnSlide = true
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.txvParkAppointment -> {
                        showToast("车场暂未开放预约功能")
                    }
                    R.id.txvParkNav -> {
                        val rsp = parkingStationAdapter.data[position]
                        navigateToAmap(
                            this@ParkingMapActivity,
                            rsp.parkName,
                            rsp.latitude,
                            rsp.longitude
                        )
                    }
                }
            }
        }
        binding.rvParkingStation.adapter = parkingStationAdapter
    }

    private fun initMap() {
        // Runs from onCreate after mapView.onCreate, and sets aMap, which the observers and
        // addMarkersToMap need.
        aMap = binding.mapView.map.apply {
            setCustomMapStyle(
                CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleData(Utils.getAssetsStyle("amap/style.data"))
                    .setStyleExtraData(Utils.getAssetsStyle("amap/style_extra.data"))
            )
            setOnCameraChangeListener(this@ParkingMapActivity)
            moveCamera(
                CameraUpdateFactory.zoomTo(15F)
            )
            uiSettings?.run {
                setLogoBottomMargin(-200)
            }
            uiSettings.isGestureScaleByMapCenter = true
            addOnMyLocationChangeListener {
                // A 0,0 fix is treated as no position: the camera goes to the default location and
                // currentLatLng is kept.
                if (it.latitude==0.0&&it.longitude==0.0){
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLng(
                            MyLocationManager.getDefaultLocation()
                        )
                    )
                    return@addOnMyLocationChangeListener
                }
                currentLatLng = LatLng(it.latitude, it.longitude)
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLng(currentLatLng)
                )
            }
            // A map tap closes the station window with the slide-in animation and shrinks the
            // selected marker.
            setOnMapClickListener {
                if (binding.llWindowStation.isVisible()) {
                    val anim = AnimationUtils.loadAnimation(
                        this@ParkingMapActivity,
                        R.anim.tranlate_dialog_in
                    )
                    binding.llWindowStation.startAnimation(anim)
                    binding.llWindowStation.gone()
                    setNotClickedMarkerAnim()
                    currentClickMarker = null
                }
            }
            setOnMarkerClickListener(this@ParkingMapActivity)
            val style = MyLocationStyle().apply {
                this.myLocationIcon(
                    BitmapDescriptorFactory.fromResource(R.drawable.location_marker_dot)
                )
                // The blue-dot update interval is in milliseconds, so 600000 means once every ten
                // minutes.
                interval(600000)
                strokeColor(Color.TRANSPARENT)
                radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置精度圈填充颜色
                strokeWidth(1.0f)
                // This type does not keep the camera centred on the user, so panning is not undone
                // by location updates.
                myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            }
            myLocationStyle = style
            setMyLocationEnabled(true)
            style.showMyLocation(true)
            uiSettings.run {
                isZoomControlsEnabled = false
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
            }
        }
    }

    private fun showParkingStationEmpty() {
        parkingStationAdapter.setEmptyView(R.layout.empty_parking_station)
    }


    fun searchDataByWord(searchWord: String) {
        // Blank or space-only input runs no query and shows the lot list in query mode.
        if (TextUtils.isEmpty(searchWord.trim())) {
            changeToParkList()
            return
        }
        // Old results are cleared before the query, so stale POIs are not shown while it runs.
        parkingPoiAdapter.data.clear()
        parkingPoiAdapter.notifyDataSetChanged()
        parkingMapViewModel.doSearchQuery(searchWord)
    }


    private fun addMarkersToMap(station: ParkingStationRsp) {
        // Lot replies that arrive before initMap has run are skipped.
        if (!this::aMap.isInitialized) return
        val inflater = LayoutInflater.from(this)
        val itemParkMarkerBinding = inflater.inflate(R.layout.item_park_marker, null)
        val imvParkIcon = itemParkMarkerBinding.findViewById<ImageView>(R.id.imvParkIcon)
        // Codes 1, 2 and 3 pick the low, middle and high icons; other values keep the layout's
        // default image.
        when (station.useProportionColour) {
            1 -> {
                imvParkIcon.setImageResource(R.drawable.ic_park_low)
            }
            2 -> {
                imvParkIcon.setImageResource(R.drawable.ic_park_middle)
            }
            3 -> {
                imvParkIcon.setImageResource(R.drawable.ic_park_high)
            }
        }
        val markerBitmap = convertViewToBitmap(imvParkIcon)
        val options = MarkerOptions()
            .title(station.parkId)
            .position(LatLng(station.latitude, station.longitude))
            .draggable(false)
            .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))

        // 在地图上添加Marker
        aMap.addMarker(options)

    }

    private fun convertViewToBitmap(view: View): Bitmap {
        // Measuring with UNSPECIFIED gives the view its natural size, and the layout call gives it
        // bounds, which buildDrawingCache needs to draw into.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }


    /**
     * The enlarged marker, or null when none is selected; every path that closes the station
     * window resets it.
     */
    private var currentClickMarker: Marker? = null
    private fun setNotClickedMarkerAnim() {
        if (currentClickMarker == null) return
        //设置缩小动画
        val scaleAnimation = ScaleAnimation(1.2f, 1f, 1.2f, 1f)
        scaleAnimation.setDuration(10) //动画持续时间
        scaleAnimation.setFillMode(0)
        currentClickMarker?.setAnimation(scaleAnimation)
        currentClickMarker?.startAnimation()
    }

    private fun setClickedMarkerAnim() {
        if (currentClickMarker == null) return
        //设置放大动画
        val scaleAnimation = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f)
        scaleAnimation.setDuration(10) //动画持续时间
        scaleAnimation.setFillMode(0)
        currentClickMarker?.setAnimation(scaleAnimation)
        currentClickMarker?.startAnimation()
    }

    fun showChoiceMyCar() {
        // The id of the current default car is read here to mark it as chosen in the list.
        val value = parkingMapViewModel.defaultCarLiveData.value
        val data = value?.data
        val id = data?.id
        val carBinding = DialogChoiceCarBinding.inflate(LayoutInflater.from(this))
        // A new dialog and adapter are built on each call, and the carChoiceAdapter field then
        // points at the newest one, which the car-list observer updates.
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        carBinding.rvCarList.run {
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.colorDivider),
                    size = 1.dp2px,
                    leftMargin = 15.dp2px,
                    orientation = RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@ParkingMapActivity)
            carChoiceAdapter = CarChoiceAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    if (FastClickUtils.isFastClick()) {
                        return@setOnItemClickListener
                    }
                    val car = carChoiceAdapter.data[position]
                    // The plate number is shown at once, before updateDefaultCar is sent to the
                    // view model.
                    binding.txvCarNo.text = car.plateNumber
                    dialog.dismiss()
                    car.id?.let {
                        parkingMapViewModel.updateDefaultCar(it)
                    }
                }
            }
            adapter = carChoiceAdapter
        }
        val value1 = parkingMapViewModel.carListLiveData.value
        val list = value1?.toMutableList()

        // The dialog starts with whatever car list the LiveData already holds; a null list leaves
        // the adapter empty until the observer delivers one.
        carChoiceAdapter.setNewInstance(list)
        // Marks the saved default car by id; with no id, or no match, no car is preselected.
        if (!id.isNullOrEmpty()){
            list?.run {
                if (list.isNotEmpty()){
                    list.forEach {
                        if (id == it.id){
                            carChoiceAdapter.updateChoiceCar(it)
                        }
                    }
                }
            }
        }
        carBinding.imvCloseDialog.setOnSingleClickListener {
            dialog.dismiss()
        }
        carBinding.btnAddCar.setOnSingleClickListener {
            // The dialog stays open while the add-car screen runs; the new car arrives through the
            // reload in onResume.
            startMyCarVerified(this@ParkingMapActivity)
        }
        dialog.run {
            setContentView(carBinding.root)
            show()
        }
    }
}
