/*
 * Shows the user's personal charging piles together with an earnings card, and restyles the screen
 * depending on whether the list has rows, is empty, or failed to load. onResume and
 * pull-to-refresh call loadData, and the nicListViewModel result arrives in the pileListLiveData
 * observer in dataObserver, which fills the adapter and, for a non-empty list, checks each
 * distinct faceplate style via getStyleList and getStyle. When a download finishes,
 * descDirLiveData redraws the list. Network state from onStart and the @NetWork callback drives
 * the offline banner, and toDeviceMain reads that banner to decide what to pass to the device
 * screen.
 */
package com.prilelor.newenergyandroid.ui.activity.nic

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.carlt.networklibs.NetType
import com.carlt.networklibs.NetworkManager
import com.carlt.networklibs.annotation.NetWork
import com.carlt.networklibs.utils.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileListBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.adapter.PersonalPileListAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.NicListViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.navigateChargeScanActivity
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateDeviceMainActivityTab
import com.prilelor.newenergyandroid.utils.navigateWXMiniProgram
import com.permissionx.guolindev.PermissionX
import com.zhan.ktwing.ext.dp2px
import com.zhan.ktwing.ext.visible
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File

/**
 * Screen state is split between the binding views, the adapter's data and network flag, and
 * myAppTheme, which the observers and click handlers below read and change.
 */
class NicListActivity : BaseThemeActivity<ActivityPersonalPileListBinding>() {

    /**
     * Supplies both the pile list and the earnings summary observed in dataObserver;
     * personalPileList is only requested through loadData.
     */
    @BindViewModel
    lateinit var nicListViewModel: NicListViewModel

    /**
     * Downloads faceplate images for getStyle; any emission of its descDirLiveData makes the list
     * redraw.
     */
    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    /**
     * Assigned only in syncTheme and read by showEmptyNicView for the text colour; reading it
     * before any syncTheme call throws UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme

    /**
     * The cast means any AppTheme that is not a ParentTheme throws ClassCastException; the list
     * observer always passes BlackTheme here.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)

        binding.txvApplyPile.setTextColorEx(myAppTheme.buttonDelTextColor(this))
        binding.txvApplyPile.setBackgroundColorEx(myAppTheme.buttonDelBackground(this))
    }

    /**
     * Note the screen starts with BlackTheme(false), while the observer later re-applies
     * BlackTheme() with its default argument.
     */
    override fun getStartTheme(): AppTheme {
        return BlackTheme(false)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_personal_pile_list
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_personal_pile
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    /**
     * Created in initView, so initView must run before onStart, dataObserver callbacks or the
     * network callback touch it.
     */
    private lateinit var personalPileListAdapter: PersonalPileListAdapter

    override fun initView() {
        super.initView()


        // White card fill for the earnings panel; the empty-list branch redraws the same shadow
        // with a different fill colour.
        ShadowDrawable.setShadowDrawable(
            binding.llNicMoney, Color.parseColor("#FFFFFF"), 4.dp2px,
            Color.parseColor("#0A0C1D42"), 5.dp2px,
            2.dp2px, 4.dp2px
        )

        // The arc header starts white at both ends; only the empty-list branch switches it to the
        // yellow header colour.
        val arcHeaderView = binding.arcHeaderViewNic
        arcHeaderView.setColor(
            ContextCompat.getColor(this, android.R.color.white),
            ContextCompat.getColor(this, android.R.color.white)
        )

        val recyclerView = binding.rvPileList
        recyclerView.layoutManager = LinearLayoutManager(this)
        personalPileListAdapter = PersonalPileListAdapter()
        recyclerView.adapter = personalPileListAdapter

        // Repeat taps inside the FastClickUtils window are dropped, and position indexes straight
        // into the adapter's current data.
        personalPileListAdapter.setOnItemClickListener { adapter, view, position ->

            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            toDeviceMain(position)

        }
        // The adapter keeps this theme regardless of what syncTheme later applies to the activity.
        personalPileListAdapter.setTheme(BlackTheme())

        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0) // 不复用 viewType 为 0 的视图
    }

    override fun initListener() {
        super.initListener()

        binding.txvApplyPile.setOnSingleClickListener {
            navigateWXMiniProgram(this, "YOUR_WX_MINI_PROGRAM_ID", "pages/home/index", 0)
        }

        binding.txvBindDevice.setOnSingleClickListener {
            toBindDevice()
        }

        // The refresh spinner started here is stopped by the pileListLiveData observer once the
        // result arrives.
        binding.srlRefresh.setOnRefreshListener {
            loadData()
        }

        // Tapping the offline banner opens the system wireless settings so the user can reconnect.
        binding.txvNoNetworkNotice.setOnSingleClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }

        // The withdrawal page opens with an empty title; the two trailing flags are passed to the
        // web activity unchanged.
        binding.rlNicBalance.setOnSingleClickListener {
            navigateCommonWebActivity(this, "", Environments.getWebUrl(WebType.WITHDRAWAL), true, true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading state covers the recycler returned by initLoadSirView and is replaced by
        // showLoadSirSuccess on any result, success or failure.
        showLoadSirLoading()
    }

    override fun initLoadSirView(): RecyclerView {
        return binding.rvPileList
    }

    override fun onStart() {
        super.onStart()
        // Registration makes NetworkManager deliver changes to the @NetWork-annotated network
        // method below.
        NetworkManager.getInstance().registerObserver(this) // 注册网络监听
        // The current state is read once here so the banner and adapter flag are set without
        // waiting for a change callback.
        if (!NetworkUtils.isAvailable()) {
            binding.txvNoNetworkNotice.visible()
            personalPileListAdapter.updateNetwork(false)
        } else {
            binding.txvNoNetworkNotice.gone()
            personalPileListAdapter.updateNetwork(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means returning from a device or bind screen shows an updated
        // list.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkManager.getInstance().unRegisterObserver(this) // 取消网络监听

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_common, menu)
        // The help item is first titled in dark text; onPrepareOptionsMenu then sets it to white
        // each time the menu is prepared.
        menu.findItem(R.id.common_first)!!.updateMeneTitleAndColor(this,
            getString(R.string.label_help), R.color.text_black_2)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.common_first)!!.updateMeneTitleAndColor(this,
            getString(R.string.label_help), R.color.colorWhite)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item opens the help web page; the method still returns the superclass result
        // rather than true.
        if (item.itemId == R.id.common_first) {
            val title = getString(R.string.label_help)
            navigateCommonWebActivity(this, title, Environments.getWebUrl(WebType.NIC_HELP))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null pile or a missing styleUrl means no faceplate is checked. The cache file is
     * urlCache/styleType/styleColor/version/faceplate.png, where version is
     * StyleUtils.replaceLast(styleUrl); for styleType "A" and styleColor "red" that is
     * <cache>/A/red/<version>/faceplate.png.
     */
    private fun getStyle(pileDetail: PersonalPile?) {
        pileDetail?.let { pile ->
            if (pile.styleUrl.isNullOrEmpty()) {
                return
            }
            val styleVersion = StyleUtils.replaceLast(pile.styleUrl)
            // 样式缓存目录
            val cacheFilePath = (FileUtil.getUrlCachePath(CustomApplication.inst)
                    + File.separator + pile.styleType + File.separator + pile.styleColor)
            val versionDir = File(cacheFilePath + File.separator + styleVersion)
            val file = File(versionDir, "faceplate.png")
            // Only when faceplate.png is missing are the version folder's contents cleared, so
            // partial leftovers are gone before the new download writes there.
            if (!file.exists()) {
                // 清空styleVersion目录下的文件
                FileUtil.recursionDeleteChildFile(File("$cacheFilePath${File.separator}$styleVersion"))
                // Device code and id come from whichever row represented this style, the first one
                // in list order.
                deviceImageUrlViewModel.downloadFile(PileStyle(pile.deviceCode, pile.deviceId, pile.styleUrl, pile.styleType, pile.styleColor, pile.styleSize))
            }

        }
    }

    private fun getStyleList(data: List<PersonalPile>) {
        // The loops read this snapshot, so changes to the source list during the checks do not
        // affect them.
        val list = ArrayList(data) // 创建原始列表的副本
        // Kotlin lists compare element by element, so two rows with equal type, colour, URL and
        // size give equal keys; of three rows where two share all four values, add succeeds twice
        // and two rows go on.
        val uniqueStyles = HashSet<List<Any?>>()
        val filteredList = ArrayList<PersonalPile>()

        for (item in list) {
            val currentStyle = listOf(item.styleType, item.styleColor, item.styleUrl, item.styleSize)
            if (uniqueStyles.add(currentStyle)) {
                filteredList.add(item)
            }
        }

        // One row per distinct style is passed on. getStyle itself skips rows whose faceplate is already cached.
        for (deviceBaseDTO in filteredList) {
            getStyle(deviceBaseDTO)
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        // The payload is ignored; the whole list rebinds so rows can show newly downloaded
        // faceplates.
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            personalPileListAdapter.notifyDataSetChanged()
        }

        nicListViewModel.nicProfitLiveData.observe(this) {
            // Only a value of exactly 1 shows the earnings card; any other value hides it. Both
            // amounts are formatted with label_money_format and prefixed with the yen sign.
            if (it.hasShareRecord == 1) {
                binding.llNicMoney.visible()
            } else {
                binding.llNicMoney.gone()
            }
            binding.txvNicBalance.text = "¥" + getString(R.string.label_money_format, it.earningsBalance)
            binding.txvNicIncome.text = "¥" + getString(R.string.label_money_format, it.totalEarning)
        }

        // Every result first stops the refresh spinner and clears the loading state, then one of
        // three branches runs: rows, empty success, or failure.
        nicListViewModel.pileListLiveData.observe(this) {
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.isRefreshing = false
            }
            showLoadSirSuccess()
            if (it.isSuccess()) {
                val data = it.data
                // With rows, the header and empty panel are hidden, the dark theme and white help
                // text are applied, and style checks run on the adapter's data just set.
                if (!data.isNullOrEmpty()) {
                    binding.root.findViewById<View>(R.id.titleBottomLine).gone()
                    val colorWhite = ContextCompat.getColor(this, android.R.color.white)
                    binding.arcHeaderViewNic.setColor(colorWhite, colorWhite)
                    binding.arcHeaderViewNic.gone()
                    binding.rlEmptyNic.gone()

                    personalPileListAdapter.setNewInstance(data.toMutableList())

                    syncTheme(BlackTheme())
                    upHelpColor(R.color.colorWhite)

                    getStyleList(personalPileListAdapter.data)

                } else {
                    // Empty success clears the list and shows the yellow arc header and the empty
                    // panel, then recolours the status bar, toolbar, title, back icon and
                    // backgrounds to match it.
                    personalPileListAdapter.setNewInstance(ArrayList<PersonalPile>().toMutableList())
                    binding.arcHeaderViewNic.visible()
                    binding.rlEmptyNic.visible()

                    binding.root.findViewById<View>(R.id.titleBottomLine).gone()

                    val arcHeaderColor = ContextCompat.getColor(this, R.color.text_yellow_4)
                    binding.arcHeaderViewNic.setColor(arcHeaderColor, arcHeaderColor)

                    ShadowDrawable.setShadowDrawable(
                        binding.llNicMoney, Color.parseColor("#FFFAE6"), 4.dp2px,
                        Color.parseColor("#0A0C1D42"), 5.dp2px,
                        2.dp2px, 4.dp2px
                    )

                    binding.root.findViewById<View>(R.id.viewStatusBar)?.setBackgroundColor(arcHeaderColor)
                    binding.root.findViewById<TextView>(R.id.txvToolbarTitle)?.setTextColor(ContextCompat.getColor(this, R.color.home_top_tab_home))

                    binding.root.findViewById<Toolbar>(R.id.toolbar)?.apply {
                        setTitleTextColor(ContextCompat.getColor(this@NicListActivity, R.color.home_top_tab_home))
                        setSubtitleTextColor(ContextCompat.getColor(this@NicListActivity, R.color.home_top_tab_home))

                        setBackgroundColor(arcHeaderColor)
                    }

                    binding.txvApplyPile.setTextColorEx(R.color.text_gray_1)
                    binding.txvApplyPile.setBackgroundColorEx(R.color.bg_blue_light_1)

                    findViewById<Toolbar>(R.id.toolbar).navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_title_back)
                    findViewById<View>(R.id.rootMain)?.background = ContextCompat.getDrawable(this, R.drawable.skin0_device_main_bg)
                    findViewById<View>(R.id.contentTopLine)?.background = ContextCompat.getDrawable(this,  R.drawable.skin0_device_main_bg)

                    // The yellow header needs dark status bar icons, so the help text also
                    // switches to the dark tab colour below.
                    ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init()

                    upHelpColor(R.color.home_top_tab_home)
                }


            } else {
                // On failure the adapter's own empty view shows the network error, so the arc
                // header and empty panel are both hidden to avoid showing two empty states.
                val title = getString(R.string.label_network_error)
                showEmptyNicView(title, R.drawable.no_station)
                binding.arcHeaderViewNic.gone()
                binding.rlEmptyNic.gone()
                syncTheme(BlackTheme())
                upHelpColor(R.color.colorWhite)
            }
        }
    }

    private fun loadData() {
        // The single entry point for reloading; the result comes back through pileListLiveData.
        nicListViewModel.personalPileList()
    }

    /**
     * Menu items are laid out as ActionMenuItemView children of an ActionMenuView inside the
     * toolbar, so the loop searches there for common_first; if the menu is not laid out yet,
     * nothing changes.
     */
    private fun upHelpColor(resId: Int) {
        val actionMenuViewItemCount = findViewById<Toolbar>(R.id.toolbar).childCount

        for (i in 0 until actionMenuViewItemCount) {
            val view = findViewById<Toolbar>(R.id.toolbar).getChildAt(i)
            if (view is ActionMenuView) {
                val moreItemCount = view.childCount
                for (i2 in 0 until moreItemCount) {
                    val itemView = view.getChildAt(i2) as ActionMenuItemView

                    val itemImpl = itemView.itemData
                    // Only the help item is retitled and recoloured; any other action items keep
                    // their look.
                    if (itemView.id == R.id.common_first) {
                        itemImpl.updateMeneTitleAndColor(this,
                            getString(R.string.label_help), resId)

                    }
                }
            }
        }
    }

    /**
     * The view is inflated without a parent and handed to the adapter, which shows it in place of
     * rows while its data is empty.
     */
    private fun showEmptyNicView(message: String, topDrawable: Int) {
        val inflater = LayoutInflater.from(this)
        val customView = inflater.inflate(R.layout.view_empty_content, null)
        val textView = customView.findViewById<TextView>(R.id.txvEmptyTitle)
        textView.toDrawableTop(topDrawable)
        textView.text = message
        // Reads myAppTheme, so syncTheme must already have run on this activity.
        textView.setTextColor(myAppTheme.activityTextColor(this))
        personalPileListAdapter.setEmptyView(customView)
    }

    /**
     * position must be valid for the adapter's current data, since it indexes data directly.
     */
    private fun toDeviceMain(position: Int) {

        val data = personalPileListAdapter.data

        val nicPile = data[position]
        // While the offline banner is shown, a PersonalPileDetail is built from the cached list
        // row, with fixed defaults for fields the row does not have, and passed along; otherwise
        // only deviceId is sent.
        if (binding.txvNoNetworkNotice.isVisible()) {
            val pileDetail = PersonalPileDetail(
                nicPile.appointmentChargingCapacity, nicPile.appointmentChargingTime, nicPile.appointmentCycle,
                nicPile.appointmentCycleTime, nicPile.appointmentTime, nicPile.attachmentId, nicPile.batchCode, nicPile.bluetoothOnline,
                nicPile.bluetoothStrength, nicPile.carBrand, nicPile.carId, nicPile.chargeStrategy, 0L, nicPile.deviceCode,
                nicPile.deviceId, nicPile.deviceName, nicPile.downloadStatus, null, 0, nicPile.familyAuthority, nicPile.fourGOnline, nicPile.fourGStrength,
                nicPile.hasNewVersion, nicPile.isAdmin, nicPile.isAppointmentCharge, nicPile.isForbid, 0, 0,
                nicPile.macAddress, nicPile.macPassword, false, null,
                nicPile.pileStatus, nicPile.plateNumber,
                nicPile.snCode, null, null, nicPile.updateContent, nicPile.version, nicPile.wifiOnline,
                nicPile.wifiStrength, null, null,
                nicPile.isShare, 0, nicPile.shareStatus, nicPile.hasPowerGridInfo, nicPile.toType, nicPile.deviceAttach, nicPile.powerType, nicPile.currentHardVersion,
                null, 0, nicPile.bindTime, nicPile.errorContent, nicPile.styleUrl, nicPile.styleType, nicPile.styleColor, nicPile.styleSize,
                nicPile.model, nicPile.groundingProtection, nicPile.trickleCharging, false,
                nicPile.protocolType,
                nicPile.mainFlag, nicPile.readFlag, nicPile.writeFlag, nicPile.chargedCapacity.toString(), 0, 1, 0, 500, 0,
                nicPile.personalPileConfigDTO, -1, null, 0
            )
            navigateDeviceMainActivityTab(this, nicPile.deviceId, pileDetail)
        } else {
            navigateDeviceMainActivityTab(this, nicPile.deviceId)
        }
    }

    /**
     * Called by NetworkManager while this activity is registered; WIFI, CMNET, CMWAP and AUTO
     * count as online, and any other type leaves the screen unchanged.
     */
    @NetWork(netType = NetType.AUTO)
    fun network(netType: NetType?) {
        when (netType) {
            NetType.WIFI, NetType.CMNET, NetType.CMWAP, NetType.AUTO -> {
                personalPileListAdapter.updateNetwork(true)
                binding.txvNoNetworkNotice.gone()
            }

            NetType.NONE -> {
                // With an empty list, going offline returns early, so the banner and adapter flag
                // keep their previous state.
                if (personalPileListAdapter.data.isEmpty()) return
                personalPileListAdapter.updateNetwork(false)
                binding.txvNoNetworkNotice.visible()
            }
            else -> {
            }
        }
    }

    /**
     * Requests the camera permission, showing the bind-scan reason dialog before asking, then
     * opens the scan screen with argument 2 once the request finishes.
     */
    private fun toBindDevice() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, getString(R.string.dialog_message_permission_bind_scan),
                    getString(R.string.dialog_button_ok),
                    getString(R.string.dialog_button_cancle)
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    navigateChargeScanActivity(this, 2)
                } else {
                    navigateChargeScanActivity(this, 2)
                }
            }
    }
}
