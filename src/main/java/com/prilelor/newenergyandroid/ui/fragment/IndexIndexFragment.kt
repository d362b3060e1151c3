/*
 * Home-screen fragment that shows nearby charging stations in one list, with up to three header
 * views (ad banner at index 0, icon row at index 1, news flipper at index 2) and one footer for
 * the loading, empty, "more" or network-error state. Location drives the data: onResume,
 * pull-to-refresh and permission results call refreshStationList, which either starts a location
 * fix through IndexViewModel or requests nearby stations from the device position, a hand-chosen
 * city, a stored city or fixed fallback coordinates. The view model's LiveData observers chain
 * further loads: a location result triggers nearbyStation, an ad-list result triggers
 * messageListNew, and a message result triggers advertisingList("AD2002"). Each header or data
 * change ends in indexUpdateChange, which reloads the adapter from the latest station LiveData
 * value and scrolls to the top.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.carlt.networklibs.utils.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentIndexIndexBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.JVerificationManager
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.NearbyRO
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.adapter.IndexAdapter
import com.prilelor.newenergyandroid.ui.adapter.IndexFuncAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener
import com.prilelor.newenergyandroid.ui.viewmodel.IndexViewModel
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateCityChoiceActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateNicStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationDetailActivity
import com.prilelor.newenergyandroid.utils.navigateStationSearchActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.prilelor.newenergyandroid.widget.IndexDrawableIndicator
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.permissionx.guolindev.PermissionX
import com.ralvovio.utilities.extensions.delayedLaunchWhenResumed
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Header-bar taps go through onLazyClick, and station-row taps go through onItemClick. The same
 * IndexAdapter instance holds the headers, the station rows and the footer.
 */
class IndexIndexFragment : BaseFragment<FragmentIndexIndexBinding>(),
    OnLazyClickListener, OnItemClickListener {

    /**
     * Injected by the BindViewModel annotation and declared lateinit, so the web message-count
     * event observer checks isInitialized before it uses it.
     */
    @BindViewModel
    lateinit var indexViewModel: IndexViewModel

    /**
     * Inflated once in initBannerView and reused. The ad observer removes it and re-adds it at
     * header index 0, so it never appears twice.
     */
    private lateinit var bannerView: View
    /**
     * Inflated in initFunctionView. It is inserted at header index 1 only when the icon list
     * changes, and removed when that list is empty.
     */
    private var functionView: View? = null    //功能View

    private lateinit var indexAdapter: IndexAdapter

    private lateinit var indexFuncAdapter: IndexFuncAdapter
    private lateinit var bannerAdapter: ImageNetAdapter
    private var msgView: View? = null
    /**
     * onActivityResult restarts location whenever this request code comes back, whatever the
     * result code is.
     */
    private val gpsRequestCode = 1000

    /**
     * The first onResume only clears this flag. Every later resume reloads stations after a 300 ms
     * delay.
     */
    private var isFirst = true
    private var vfNewsList: ViewFlipper? = null

    /**
     * Holds the last non-null value passed to updateHomePersonalRO. toPersonal and toTestDevice
     * overwrite its itemId and post this same object, so its other fields go along.
     */
    private var homeCountRsp: HomePersonalRO? = null
    private lateinit var banner: Banner<AdItem, ImageNetAdapter>
    private var bannerHeight: Int = 0

    /**
     * initMsgView compares incoming messages with this list by equality and skips the rebuild when
     * they match. The list is reset to empty when messages disappear, so the next non-empty list
     * is always rebuilt.
     */
    private var messageListOld: List<LatestContents> = emptyList()

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates in the view model when the fragment is destroyed, not when its
        // view is.
        indexViewModel.destroyLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds a 10 dp margin on every side of each list item.
        binding.rvIndexList.addItemDecoration(
            LinearMarginDecoration(10.dp2px, 10.dp2px, 10.dp2px, 10.dp2px, RecyclerView.VERTICAL)
        )
        val layoutManager = LinearLayoutManager(activity)
        binding.rvIndexList.layoutManager = layoutManager
        indexAdapter = IndexAdapter()
        indexAdapter.setOnItemClickListener(this)
        // Only taps on these two child ids reach the child-click listener below. Taps elsewhere on
        // a row go to onItemClick.
        indexAdapter.addChildClickViewIds(R.id.txvDistance, R.id.rlStationVip)
        indexAdapter.setOnItemChildClickListener { _, view, position ->
            val sin = indexAdapter.data[position]
            when (view.id) {
                R.id.txvDistance -> {
                    MobclickAgentUtil.createPoints(
                        requireContext(),
                        lifecycleScope,
                        "home_to_map",
                        "stationId", sin.stationId,
                        "stationName", sin.stationName,
                        "currentCity", binding.txvCurrentCity.text.toString()
                    )
                    requireActivity().navigateToAmap(
                        sin.stationName,
                        sin.latitude,
                        sin.longitude
                    )
                }

                // A logged-in user gets the station-member web page, built by formatting the
                // STATION_MEMBER URL with the station id and name. Otherwise the login flow starts
                // instead.
                R.id.rlStationVip -> {
                    if (UserManager.isLogin()) {
                        requireActivity().navigateCommonWebActivity(
                            "", String.format(
                                Environments.getWebUrl(WebType.STATION_MEMBER),
                                sin.stationId,
                                sin.stationName
                            ), true
                        )
                    } else {
                        JVerificationManager.jVerificationLogin(requireActivity())
                    }
                }
            }
        }
        binding.rvIndexList.adapter = indexAdapter
        binding.rvIndexList.addOnScrollListener(IndexScrollListener())

        // Sets up the banner header first, then the icon header, then the loading footer.
        // showLoadingFooter does nothing if station rows already exist.
        initBannerView()
        initFunctionView()
        showLoadingFooter()
    }

    override fun onResume() {
        super.onResume()
        // Example: returning from a detail screen is not the first resume, so refreshStationList
        // runs 300 ms later inside the lifecycle scope.
        if (!isFirst) {
            lifecycleScope.launch {
                delay(300)
                refreshStationList()
            }
        }
        isFirst = false

        // Restarts location when the city label shows the location-error text or
        // hasLocationTimeOut10Min reports true. This happens only if permission is granted and the
        // location service is on; otherwise location is left as is.
        if (binding.txvCurrentCity.text == getString(R.string.label_location_error) ||
            MyPermissionUtils.hasLocationTimeOut10Min()
        ) {
            if (MyPermissionUtils.hasLocationPermissions()) {
                if (MyPermissionUtils.isLocServiceEnable(requireContext())) {
                    indexViewModel.startLocation()
                }
            }
        }
        // Refreshes the hint banner on every resume, so it reflects permission or service changes
        // made in system settings.
        updateLocationLayout()
    }

    override fun onPause() {
        // Stops any playing banner video before the fragment pauses.
        resetVideoAd()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (gpsRequestCode == requestCode) {
            indexViewModel.startLocation()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // On success, updates the city text and, unless the payload equals the "start location"
        // label, asks for nearby stations. A hand-chosen city pairs the device position with the
        // chosen position, province and city. Otherwise the device position is sent twice. A null
        // coordinate becomes the text "null" through string templates. On failure, the error
        // dialog is shown only for the location-error message, then refreshStationList(true) uses
        // the fallback path without restarting location.
        indexViewModel.locationCityLiveData.observe(this, {
            if (it.isSuccess()) {
                updateCurrentCity()
                if (it.data != CustomApplication.inst.getString(R.string.label_start_location)) {
                    var ro : NearbyRO
                    MyLocationManager.myLocation.let {
                        if(MyLocationManager.handSelected) {
                            ro = NearbyRO(
                                "${it?.latitude}",
                                "${it?.longitude}",
                                "${MyLocationManager.myChoiceLocation?.latitude}",
                                "${MyLocationManager.myChoiceLocation?.longitude}",
                                province = "${MyLocationManager.myChoiceProvince}",
                                city = "${MyLocationManager.myChoiceCity}",
                                haveDistribute = true,)
                        } else {
                            ro = NearbyRO(
                                "${it?.latitude}",
                                "${it?.longitude}",
                                "${it?.latitude}",
                                "${it?.longitude}",
                                haveDistribute = true,)
                        }
                    }
                    indexViewModel.nearbyStation(ro)
                }
            } else {
                if (!it.message.isNullOrEmpty() && it.message == CustomApplication.inst.getString(R.string.label_location_error)) {
                    showLocationFailDialog()
                }
                refreshStationList(true)
            }
        })
        // Each station result is handed to onStationListResult inside a coroutine on the
        // fragment's lifecycleScope, which decides the list and footer state.
        indexViewModel.stationListLiveData.observe(this, {
            lifecycleScope.launch {
                it.onStationListResult(this@IndexIndexFragment)
            }
        })
        // Rebuilds the news header only on success with data. The "AD2002" ad request is made on
        // failure too.
        indexViewModel.messageListNewLiveData.observe(this, {
            if (it.isSuccess()) {
                it.data?.run {
                    initMsgView(this)
                }
            }
            indexViewModel.advertisingList("AD2002")
        })
        // A non-null empty list removes the banner header. A null or non-empty list replaces the
        // banner data, and the header is removed before being re-added at index 0 to avoid a
        // duplicate. In every case the banner is redrawn, the list is reloaded and the message
        // list is requested.
        indexViewModel.adListLiveData.observe(this, {
            if (it != null && it.isEmpty()) {
                indexAdapter.removeHeaderView(bannerView)
            } else {
                indexAdapter.removeHeaderView(bannerView)
                bannerAdapter.setDatas(it?.toMutableList())
                indexAdapter.addHeaderView(bannerView, 0)
            }
            bannerAdapter.notifyDataSetChanged()
            indexUpdateChange()
            indexViewModel.messageListNew()
        })
        // Mirrors the banner logic for icons, but skips any rebuild when the new list equals the
        // current adapter data. The scroll indicator appears only above five icons, because each
        // icon is one fifth of the usable width. Example: 7 icons make the indicator visible, 5
        // icons hide it.
        indexViewModel.iconListLiveData.observe(this, {
            if (it != null && it.isEmpty()) {
                functionView?.let {
                    indexAdapter.removeHeaderView(it)
                }
            } else {
                if (indexFuncAdapter.data != it?.toMutableList()) {
                    functionView?.let {
                        indexAdapter.removeHeaderView(it)
                    }
                    indexFuncAdapter.setNewInstance(it?.toMutableList())
                    functionView?.let {
                        indexAdapter.addHeaderView(it, 1)
                    }
                    if (!it.isNullOrEmpty() && it.size > 5) {
                        functionView?.findViewById<RelativeLayout>(R.id.rlIndicatorLayout)?.visible()
                    } else {
                        functionView?.findViewById<RelativeLayout>(R.id.rlIndicatorLayout)?.gone()
                    }
                }
            }
            indexUpdateChange()
        })
        // Shows the news red dot for a positive count and hides it for zero or less. This applies
        // only once a message result has arrived, since msgView is otherwise not built.
        LiveEventBus
            .get("EVENT_MSG_NUM", Int::class.javaObjectType)
            .observe(this@IndexIndexFragment) {
                if (indexViewModel.messageListNewLiveData.value != null) {
                    msgView?.findViewById<RoundTextView>(R.id.txvRedPoint)?.visibility =
                        if (it <= 0) View.INVISIBLE else View.VISIBLE
                }
            }
        // Any web message-count event triggers a fresh count request. The Boolean payload is
        // ignored.
        LiveEventBus
            .get("EVENT_MSG_NUM_WEB", Boolean::class.java)
            .observe(this@IndexIndexFragment) {
                if (this::indexViewModel.isInitialized) {
                    indexViewModel.messageNum()
                }
            }
    }

    override fun initListener() {
        super.initListener()
        // With permission and the location service on, hides the hint and starts location. With
        // the service off, sets the dialog flag and shows the failure dialog. With the service on
        // but no permission, runs the permission request.
        binding.txvLocation.setOnClickListener {
            if (MyPermissionUtils.hasLocationPermissions() &&
                MyPermissionUtils.isLocServiceEnable(requireContext())
            ) {
                binding.txvLocation.gone()
                indexViewModel.startLocation()
                updateLocationLayout()
                return@setOnClickListener
            }
            if (!MyPermissionUtils.isLocServiceEnable(requireContext())) {
                setLocationFailDialogHas()
                showLocationFailDialog()
            } else {
                permissionLocation()
            }
        }
        binding.txvCurrentCity.setOnClickListener(this)
        binding.imvSearch.setOnClickListener(this)
        binding.rlSearch.setOnClickListener(this)
        binding.rlPersonalTopTab.setOnClickListener(this)
        binding.rlTestDeviceTopTab.setOnClickListener(this)
        // Pull-to-refresh always reloads stations, and also asks for "AD2001" ads when the banner
        // currently has no items.
        binding.srlRefresh.setOnRefreshListener {
            refreshStationList()
            if (bannerAdapter.itemCount == 0) {
                indexViewModel.advertisingList("AD2001")
            }
        }
    }

    /**
     * Both search views lead to the same search screen. The city label opens city choice, and the
     * two top tabs post a home event with a different itemId.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.rlSearch -> {
                navigateStationSearch()
            }
            R.id.imvSearch -> {
                navigateStationSearch()
            }
            R.id.txvCurrentCity -> {
                MobclickAgentUtil.createPoints(
                    requireContext(),
                    lifecycleScope,
                    "home_city_select",
                    "currentCity", binding.txvCurrentCity.text.toString()
                )
                requireActivity().navigateCityChoiceActivity()
            }
            R.id.rlPersonalTopTab -> {
                toPersonal()
            }
            R.id.rlTestDeviceTopTab -> {
                toTestDevice()
            }
        }
    }

    /**
     * Records an analytics point with the current city text before opening station search.
     */
    private fun navigateStationSearch() {
        MobclickAgentUtil.createPoints(
            requireContext(),
            lifecycleScope,
            "home_station_search",
            "currentCity", binding.txvCurrentCity.text.toString()
        )
        requireActivity().navigateStationSearchActivity()
    }

    /**
     * Posts itemId 4 on EVENT_HOME_PERSONAL. Without a cached response, a new HomePersonalRO with
     * null fields is posted.
     */
    private fun toPersonal() {
        if (homeCountRsp != null) {
            homeCountRsp!!.itemId = 4
            LiveEventBus.get<Any>("EVENT_HOME_PERSONAL")
                .post(homeCountRsp)
        } else {
            val homeInfo = HomePersonalRO(null, 4, null)
            LiveEventBus.get<Any>("EVENT_HOME_PERSONAL")
                .post(homeInfo)
        }
    }

    /**
     * Same as toPersonal but with itemId 5.
     */
    private fun toTestDevice() {
        if (homeCountRsp != null) {
            homeCountRsp!!.itemId = 5
            LiveEventBus.get<Any>("EVENT_HOME_PERSONAL")
                .post(homeCountRsp)
        } else {
            val homeInfo = HomePersonalRO(null, 5, null)
            LiveEventBus.get<Any>("EVENT_HOME_PERSONAL")
                .post(homeInfo)
        }
    }

    fun updateHomePersonalRO(item: HomePersonalRO?) {
        // A null value is ignored, so the earlier response stays cached.
        if (item != null) homeCountRsp = item
    }

    /**
     * Clears the station rows and every footer, then adds the empty footer. indexUpdateChange then
     * resets the rows from the station LiveData value.
     */
    fun showEmptyFooter() {
        indexAdapter.data.clear()
        indexAdapter.removeAllFooterView()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.footer_nearby_station_empty, null)
        indexAdapter.addFooterView(view)
        indexUpdateChange()
    }

    fun showStationMoreFooter() {
        // Replaces any footer with the "more stations" footer. Its text view's click is handled by
        // MoreStationClickListener, which receives this fragment.
        if (indexAdapter.hasFooterLayout()) indexAdapter.removeAllFooterView()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.footer_nearby_station_more, null)
        val moreView = view.findViewById<TextView>(R.id.txvMoreStation)
        moreView.setOnClickListener(MoreStationClickListener(moreView, this))
        indexAdapter.addFooterView(view)
        indexUpdateChange()
    }

    fun showNetworkErrorFooter() {
        // Shows the error only when no station rows exist. It reuses the empty-footer layout with
        // the network-error text.
        if (indexAdapter.data.isNotEmpty()) return
        if (indexAdapter.hasFooterLayout()) indexAdapter.removeAllFooterView()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.footer_nearby_station_empty, null)
        view.findViewById<TextView>(R.id.txvNoStation).text =
            getString(R.string.label_network_error)
        indexAdapter.addFooterView(view)
        indexUpdateChange()
    }

    private fun showLoadingFooter() {
        // Skipped once rows exist, so a refresh does not replace a populated list with a spinner.
        if (indexAdapter.data.isNotEmpty()) return
        if (indexAdapter.hasFooterLayout()) indexAdapter.removeAllFooterView()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.header_nearby_station_loading, null)
        indexAdapter.addFooterView(view)
        indexUpdateChange()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = indexAdapter.data[position]
        MobclickAgentUtil.createPoints(
            requireContext(),
            lifecycleScope,
            "home_station",
            "stationId", item.stationId,
            "stationName", item.stationName
        )
        // Stations whose carriyType is "7" open the Nic detail screen. Every other value,
        // including null, opens the regular detail screen.
        if ("7" == item.carriyType)
            context?.navigateNicStationDetailActivity(item.stationId)
        else
            context?.navigateStationDetailActivity(item.stationId)
    }

    private fun initBannerView() {
        bannerView = View.inflate(activity, R.layout.header_index_banner, null)
        banner = bannerView.findViewById(R.id.bannerIndex)
        val dm = resources.displayMetrics
        // The banner spans the screen width minus 15 dp on each side and keeps a 702:288 ratio.
        // Example: a 1080 px screen at density 3 gives width 1080 − 90 = 990 and height 990 × 288
        // / 702 = 406 after integer division.
        val width = dm.widthPixels - 15.dp2px * 2
        val bannerH = width * 288 / 702
        val params = banner.layoutParams
        params.width = width
        params.height = bannerH
        bannerHeight = bannerH

        // Ties banner start and stop to this fragment's lifecycle and auto-loops every 3000 ms.
        banner.addBannerLifecycleObserver(this)
        banner.setLoopTime(3000)
        banner.isAutoLoop(true)
        bannerAdapter = ImageNetAdapter(requireActivity(), ArrayList())
        banner.setAdapter(bannerAdapter)
        banner.setIndicator(
            IndexDrawableIndicator(
                CustomApplication.inst,
                R.drawable.ic_indicator_normal,
                R.drawable.ic_indicator_select
            )
        )
        banner.setIndicatorMargins(
            IndicatorConfig.Margins(0, 0, 0, 10.dp2px))
        // Taps on video ads do not navigate or log; the adapter handles their playback. Other ads
        // are logged and then opened by their ad data.
        banner.setOnBannerListener(OnBannerListener<AdItem> { _, position ->
            bannerAdapter.getData(position).run {
                if (!bannerAdapter.isVideoAd(this)) {
                    MobclickAgentUtil.createPoints(
                        requireContext(),
                        lifecycleScope,
                        "home_banner",
                        "advApaceId", advApaceId,
                        "iconName", "$iconName"
                    )
                    requireActivity().navigateToActivityByAd(this)
                }
            }
        })
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Changing pages stops any playing video, so only the visible page can play.
            override fun onPageSelected(position: Int) {
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        indexAdapter.addHeaderView(bannerView, 0)
        // Auto-loop stops while a video plays. resetVideoAd turns it back on.
        bannerAdapter.setOnVideoPlayListener {
            banner.isAutoLoop(false)
        }
    }

    fun resetVideoAd() {
        // Can run from onPause before initBannerView, so it returns while the adapter is unset.
        if (!this::bannerAdapter.isInitialized) return
        // With a video playing, stops it, shows its cover and play icon again, forgets the holder,
        // and restarts auto-looping. Without a current holder, nothing changes.
        val videoHolder = bannerAdapter.getCurrentVideoHolder()
        if (null != videoHolder) {
            videoHolder.videoView.stopPlayback()
            videoHolder.imvStartPlay.visibility = View.VISIBLE
            videoHolder.imvVideoCover.visibility = View.VISIBLE
            bannerAdapter.setCurrentVideoHolder(null)
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    private fun initFunctionView() {
        functionView = View.inflate(activity, R.layout.header_index_function, null)
        val txvFuncList = functionView?.findViewById<RecyclerView>(R.id.txvFuncList)
        val rlIndicatorLayout = functionView?.findViewById<RelativeLayout>(R.id.rlIndicatorLayout)
        val vIndicatorView = functionView?.findViewById<View>(R.id.vIndicatorView)
        txvFuncList?.let {
            it.layoutManager = LinearLayoutManager(
                it.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            // Each icon gets (screen width − 30 dp) / 5 pixels, so exactly five fit across.
            // Example: 1080 px at density 3 gives (1080 − 90) / 5 = 198 px.
            indexFuncAdapter = IndexFuncAdapter(
                (
                        DisplayUtils.getScreenWidthPixels(CustomApplication.inst) -
                                30.dp2px
                        ) / 5)
            indexFuncAdapter.setOnItemClickListener { _, _, position ->
                indexFuncAdapter.data[position].run {
                    MobclickAgentUtil.createPoints(
                        requireContext(),
                        lifecycleScope,
                        "home_icon",
                        "advApaceId", advApaceId,
                        "iconName", "$iconName"
                    )
                    requireActivity().navigateToActivityByAd(this)
                }
            }
            it.adapter = indexFuncAdapter
            // IndexFuncScrollListener receives the indicator layout and indicator view, and drives
            // the indicator from the horizontal scroll.
            it.addOnScrollListener(
                IndexFuncScrollListener(rlIndicatorLayout, vIndicatorView)
            )
        }
    }

    /**
     * Requests the unread count on every call, even when the list is unchanged.
     */
    private fun initMsgView(messageList: List<LatestContents>) {
        indexViewModel.messageNum()
        if (messageList.isNullOrEmpty()) {
            msgView?.let { indexAdapter.removeHeaderView(it) }
            messageListOld = emptyList()
        } else {
            if (messageList == messageListOld) return
            messageListOld = messageList
            // The header view, its shadow background and the flipper are created only once and
            // reused after that.
            if (null == msgView) {
                msgView = View.inflate(activity, R.layout.header_index_msg, null)
                ShadowDrawable.setShadowDrawable(
                    msgView?.findViewById(R.id.llIndexMsg),
                    ContextCompat.getColor(CustomApplication.inst, R.color.white),
                    10.dp2px,
                    ContextCompat.getColor(CustomApplication.inst, R.color.bg_shadow),
                    2.dp2px,
                    0,
                    0
                )
                vfNewsList = msgView?.findViewById<ViewFlipper>(R.id.vfNewsList)
            }
            // Every call with a new list rebuilds the flipper's children. Each title and "more"
            // area gets its own listener bound to that message.
            vfNewsList?.removeAllViews()
            messageList.forEach {
                val itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_index_news, null, false) as View
                val txvItem = itemView.findViewById<TextView>(R.id.txvItem)//消息标题
                val llNewsMore = itemView.findViewById<LinearLayout>(R.id.llNewsMore)

                txvItem.text = it.headTitle
                txvItem.setOnClickListener(NewsItemClickListener(txvItem, this, it, itemView))
                llNewsMore?.setOnClickListener(NewsMoreClickListener(llNewsMore, this, it))
                vfNewsList?.addView(itemView)
            }
            // Removing before adding keeps a single news header at index 2.
            msgView?.let { indexAdapter.removeHeaderView(it) }
            msgView?.let { indexAdapter.addHeaderView(it, 2) }
            // Flipping starts only with two or more messages and is never started twice. A single
            // message stays static.
            if (messageList.size > 1) {
                if (vfNewsList?.isFlipping == false) {
                    vfNewsList?.startFlipping()
                }
            }
        }
    }

    /**
     * With neither flag set, the top tabs and the icon search are hidden and the full search bar
     * is shown. Otherwise the tabs appear with the icon search, and each tab follows its own flag.
     */
    fun updateUI(showNic: Boolean, showTestDevice: Boolean) {
        if (!showNic && !showTestDevice) {
            binding.llTopTab.gone()
            binding.imvSearch.gone()
            binding.rlSearch.visible()
        } else {
            binding.llTopTab.visible()
            binding.imvSearch.visible()
            binding.rlSearch.gone()

            if (showNic) {
                binding.rlPersonalTopTab.visible()
            } else {
                binding.rlPersonalTopTab.gone()
            }
            if (showTestDevice) {
                binding.rlTestDeviceTopTab.visible()
            } else {
                binding.rlTestDeviceTopTab.gone()
            }
        }
    }

    private fun setTextCurrentCity(cityName: String?) {
        // The city text is written 300 ms later and only while the fragment is resumed.
        lifecycleScope.delayedLaunchWhenResumed(300) {
            cityTextUpdate(cityName)
        }
    }

    /**
     * A hand-chosen city takes priority over the city found by location.
     */
    private fun updateCurrentCity() {
        if (MyLocationManager.handSelected) {
            setTextCurrentCity(MyLocationManager.myChoiceCity)
        } else {
            setTextCurrentCity(MyLocationManager.myLocationCity)
        }
    }

    /**
     * Waits 100 ms and runs only while resumed. Missing permission shows the app-permission text,
     * and a disabled location service shows the phone-service text.
     */
    private fun updateLocationLayout() {
        // Show the location hint according to permission and location service state
        lifecycleScope.delayedLaunchWhenResumed(100) {
            if (MyPermissionUtils.hasLocationPermissions()) {
                if (MyPermissionUtils.isLocServiceEnable(requireContext())) {
                    binding.txvLocation.gone()
                } else {
                    binding.txvLocation.setText(getString(R.string.label_location_phone))
                    binding.txvLocation.visible()
                }
            } else {
                binding.txvLocation.setText(getString(R.string.label_location_app))
                binding.txvLocation.visible()
            }
        }
    }

    /**
     * With explain set to true, a review dialog stays open during the request and is closed in the
     * callback. On denial, a false rationale result sends the user to the settings dialog.
     * Otherwise stations are loaded only if the list is empty. The hint layout is refreshed in
     * every case.
     */
    private fun permissionLocation(explain: Boolean? = false) {
        PermissionX.init(requireActivity())
            .permissions(MyPermissionUtils.ACCESS_LOCATION)
            .apply {
                if (explain == true) {
                    showReviewLocationDialog()
                }
            }
            .request { allGranted, _, _ ->
                closeReviewLocationDialog()
                if (allGranted) {
                    binding.txvLocation.gone()
                    indexViewModel.startLocation()
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        afterRefusal()
                    } else {
                        if (indexAdapter.data.size == 0) {
                            refreshStationList()
                        }
                    }
                }
                updateLocationLayout()
            }
    }

    /**
     * Its confirm button opens this app's system settings page, where location permission can be
     * granted by hand.
     */
    private fun afterRefusal() {
        //已拒绝,不再提示
        DialogFragmentHelper.showCommonDialog(
            parentFragmentManager,
            getString(R.string.dialog_title_warm_tips),
            SpannableString(getString(R.string.dialog_message_location)),
            "去开启",
            "取消",
            confirmListener = object : IDialogResultListener<String> {
                override fun onDataResult(result: String) {
                    MyPermissionUtils.appSettingPage(requireContext())
                }
            })
    }

    /**
     * Each header, footer or data change funnels through here. A null station value gives the
     * adapter a null list, and the list always scrolls back to the first item.
     */
    private fun indexUpdateChange() {
        indexAdapter.setList(indexViewModel.stationListLiveData.value?.data?.toMutableList())
        binding.rvIndexList.smoothScrollToPosition(0)
    }

    /**
     * Branch order: with network, location service and permission all available, a stale or
     * missing fix restarts location and returns. A fresh fix, or locationFail set to true,
     * requests stations from the current source and returns. Example: a location failure calls
     * this with true, so it goes straight to the station request instead of starting location
     * again.
     */
    fun refreshStationList(locationFail: Boolean? = false) {
        updateLocationLayout()
        if (NetworkUtils.isAvailable()
            && MyPermissionUtils.isLocServiceEnable(requireContext())
            && MyPermissionUtils.hasLocationPermissions()
        ) {
            MyLocationManager.myLocation.let {
                if (locationFail == false &&
                    (MyPermissionUtils.hasLocationTimeOut10Min() || it == null)
                ) {
                    indexViewModel.startLocation()
                    return
                } else {
                    updateCurrentCity()
                    indexViewModel.nearbyStation(
                        NearbyRO(
                            "${it?.latitude}",
                            "${it?.longitude}",
                            "${if(MyLocationManager.handSelected) MyLocationManager.myChoiceLocation?.latitude else it?.latitude}",
                            "${if(MyLocationManager.handSelected) MyLocationManager.myChoiceLocation?.longitude else it?.longitude}",
                            province = "${if(MyLocationManager.handSelected) MyLocationManager.myChoiceProvince else MyLocationManager.myLocationProvince}",
                            city = "${if(MyLocationManager.handSelected) MyLocationManager.myChoiceCity else MyLocationManager.myLocationCity}",
                            haveDistribute = true
                        )
                    )
                    return
                }
            }
        }

        // Reached when network, location service or permission is missing. A stored selected city
        // plus a known position sends the stored city's coordinates as they are, with no string
        // template.
        MyLocationManager.myLocation.let {
            if (MMKVHelper.selectCity != null && it !=null ) {
                indexViewModel.nearbyStation(
                    NearbyRO(
                        "${it?.latitude}",
                        "${it?.longitude}",
                        MMKVHelper.selectCity?.latitude,
                        MMKVHelper.selectCity?.longitude,
                        haveDistribute = true,
                    )
                )
            } else {
                // A known position without a stored city pairs it with the hand-chosen position. A
                // null chosen position gives "null" strings.
                if (it != null) {
                    indexViewModel.nearbyStation(
                        NearbyRO(
                            "${it?.latitude}",
                            "${it?.longitude}",
                            "${MyLocationManager.myChoiceLocation?.latitude}",
                            "${MyLocationManager.myChoiceLocation?.longitude}",
                            haveDistribute = true
                        )
                    )
                } else {
                    // With no position at all, the default city name is shown and fixed
                    // coordinates with a fixed province are sent.
                    setTextCurrentCity(MyLocationManager.defaultCity)
                    indexViewModel.nearbyStation(
                        NearbyRO(
                            "26.074507",
                            "119.296494",
                            "26.074507",
                            "119.296494",
                            haveDistribute = true,
                            province = "福建省",
                            city = MyLocationManager.defaultCity
                        )
                    )
                }
            }

        }

    }

    fun locationDialog() {
        // Shown at most once. The flag is saved before the dialog opens, and the dialog appears
        // only after the first run and while location permission is missing. Cancel opens city
        // choice with argument 1, and confirm requests permission with the review dialog shown.
        if (!MMKVHelper.appFirstRun && !MyPermissionUtils.hasLocationPermissions() && !MMKVHelper.locationDialog) {
            MMKVHelper.locationDialog = true
            DialogFragmentHelper.showCommonDialog(
                parentFragmentManager,
                getString(R.string.dialog_title_warm_tips),
                contentView = LayoutInflater.from(CustomApplication.inst)
                    .inflate(R.layout.block_location_text, null),
                confirmBtnText = "确定",
                cancelText = "选择城市",
                cancelListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        requireActivity().navigateCityChoiceActivity(1)
                    }
                },
                confirmListener = object : IDialogResultListener<String> {
                    override fun onDataResult(result: String) {
                        permissionLocation(true)
                    }
                }
            )
        }
    }

}
