package com.prilelor.newenergyandroid.ui.activity

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.amap.api.services.core.ServiceSettings
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.AppStatusManager
import com.prilelor.newenergyandroid.Constants
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCommonNaviBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.HomeCountRsp
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.RedPoint
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.test_device.TestDeviceMainFragment
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.AgreementDialog
import com.prilelor.newenergyandroid.ui.dialog.IndexLawReportDialog
import com.prilelor.newenergyandroid.ui.fragment.DeviceMainFragment
import com.prilelor.newenergyandroid.ui.fragment.IndexIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.MapIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.PersonalIndexFragment
import com.prilelor.newenergyandroid.ui.fragment.ServiceIndexFragment
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.viewmodel.CommonNaviViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.SplashViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateChargingActivity
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * The home screen, also the launcher (its manifest aliases are SplashActivity and NewYear2022): the splash
 * (with the cached splash ad) covers the tabs until runAppAfterDelay brings the home up. Tabs: Home (the
 * station index, or the personal pile / test device pages through EVENT_HOME_PERSONAL itemId 4 / 5), Map,
 * the centre scan button, Service, Mine. The extra "tabIndex" picks a tab: 4 opens the personal pile page.
 */
class MainActivity : BaseActivity<ActivityCommonNaviBinding>(), BottomNavigationView.OnNavigationItemSelectedListener {

    @BindViewModel
    lateinit var commonNaviViewModel: CommonNaviViewModel

    @BindViewModel
    lateinit var splashViewModel: SplashViewModel

    /** The user has personal piles / test devices: their pages get a top tab on the Home tab. */
    var homeNIC = false
    private var homeTestDevice = false

    private val indexFragment by lazy { IndexIndexFragment() }
    private val deviceFragment by lazy { DeviceMainFragment() }
    private val testDeviceFragment by lazy { TestDeviceMainFragment() }
    private val tabFragments by lazy {
        mapOf(
            R.id.i_index to indexFragment as Fragment,
            R.id.i_station to MapIndexFragment(),
            R.id.i_service to ServiceIndexFragment(),
            R.id.i_mine to PersonalIndexFragment()
        )
    }
    private var current: Fragment? = null
    private var homeStarted = false
    private var chargingOrder: ChargingOrder? = null
    private var pressedTime = 0L

    override fun showToolbar(): Boolean = false

    fun getHomeTestDevice(): Boolean = homeTestDevice

    /** Room above the Home tab's page for the row of top tabs, shown when both kinds of device exist. */
    fun needShowSpace(): Boolean = homeNIC && homeTestDevice

    override fun initView() {
        AppStatusManager.getInstance().appStatus = 1
        binding.splash.rlSplashLayout.visible()
        MMKVHelper.getAdSplash()?.let { ad ->
            Glide.with(this).load(ad.attachmentUrl).into(binding.splash.imvAdImage)
            binding.splash.txvSkipAd.visible()
        } ?: binding.splash.txvSkipAd.gone()
        binding.splash.txvSkipAd.setOnClickListener(ToMainClickListener(binding.splash.txvSkipAd, this))
        if (MMKVHelper.getAppFirstRun()) {
            AgreementDialog().apply {
                isCancelable = false
                setOnDialogListener(object : AgreementDialog.OnDialogListener {
                    override fun onDialogCancel() {
                        finish()
                    }

                    override fun onDialogOK() {
                        MMKVHelper.setAppFirstRun(false)
                        lifecycleScope.launch { runAppAfterDelay(0) }
                    }
                })
            }.show(supportFragmentManager, "agreement")
        } else {
            lifecycleScope.launch { runAppAfterDelay(if (MMKVHelper.getAdSplash() == null) 1000 else 3000) }
        }
    }

    /** Hides the splash: the home shows. */
    fun toMainActivity() {
        binding.splash.rlSplashLayout.gone()
    }

    /** Sets up the tabs and loads what the home needs, once, after the splash. */
    fun initCreate() {
        if (homeStarted) return
        homeStarted = true
        binding.bottomNavigation.itemIconTintList = null
        // The home's theme fragments (BaseThemeFragment.syncTheme) follow the saved theme, as after a theme screen's init
        ThemeManager.instance.currentLiveTheme.value = ThemeManager.instance.currentTheme
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        // AMap's privacy consent came with the app's agreement (AgreementDialog); the search SDK (the Map tab's GeocodeSearch) checks it
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        binding.btnSweepCode.setOnClickListener(SweepCodeClickListener(binding.btnSweepCode, this))
        binding.rlChargingSmall.setOnClickListener(AniChargingClickListener(binding.rlChargingSmall, this))
        binding.rlChargingTips.setOnClickListener(ChargingDetailClickListener(binding.rlChargingTips, this))
        binding.txvClose.setOnClickListener(CloseResetClickListener(binding.txvClose, this))
        binding.rlStopReset.setOnClickListener(CloseResetRepeatClickListener(binding.rlStopReset, this))
        showTab(indexFragment)
        splashViewModel.systemSettings()
        splashViewModel.advertisingList(Constants.AD_SPACE_SPLASH)
        commonNaviViewModel.cityTree()
        commonNaviViewModel.personal()
        commonNaviViewModel.requestDeviceList(false)
        selectTabIndex(intent)
    }

    /** What the home refreshes each time it comes to the front. */
    fun initResume() {
        if (!homeStarted) return
        commonNaviViewModel.chargingList()
        commonNaviViewModel.messageCount()
        commonNaviViewModel.lawAdPop()
        commonNaviViewModel.doBleUploadWorker()
    }

    override fun onResume() {
        super.onResume()
        initResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (homeStarted) selectTabIndex(intent)
    }

    private fun selectTabIndex(intent: Intent?) {
        when (intent?.getIntExtra("tabIndex", -1)) {
            4 -> showHomePage(4)
            else -> {}
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        LiveEventBus.get(Constants.EVENT_HOME_PERSONAL, Any::class.java).observe(this) {
            when (it) {
                is HomePersonalRO -> {
                    // A pile named (one just bound) is the one the personal page shows; a binding refreshes the device tabs
                    it.deviceId?.takeIf { id -> id.isNotEmpty() }?.let { id -> MMKVHelper.deviceId = id }
                    if (it.binding == true) commonNaviViewModel.requestDeviceList(false)
                    showHomePage(it.itemId)
                }
                is HomeCountRsp -> showHomePage(it.itemId)
            }
        }
        LiveEventBus.get(Constants.EVENT_HOME_TEST_DEVICE, HomePersonalRO::class.java).observe(this) { showHomePage(it.itemId) }
        LiveEventBus.get(Constants.EVENT_TAB_SWITCH_ORDER, Boolean::class.java).observe(this) {
            if (it) binding.bottomNavigation.selectedItemId = R.id.i_station
        }
        LiveEventBus.get(Constants.EVENT_LOGIN_SUCCESS, Boolean::class.java).observe(this) {
            if (it) {
                commonNaviViewModel.personal()
                commonNaviViewModel.requestDeviceList(false)
                initResume()
            }
        }
        LiveEventBus.get(Constants.EVENT_MESSAGE_COUNT, Int::class.javaObjectType).observe(this) {
            lifecycleScope.launch { updateRedPoint((it ?: 0) > 0) }
        }
        commonNaviViewModel.homeFragmentStateLiveData.observe(this) {
            homeNIC = it.hasNicDevice
            homeTestDevice = it.hasTestDevice
            indexFragment.view?.let { indexFragment.updateUI(homeNIC, homeTestDevice) }
        }
        commonNaviViewModel.chargingListLiveData.observe(this) { list ->
            chargingOrder = list?.firstOrNull()
            showChargingOrder()
        }
        commonNaviViewModel.lawAdPopLiveData.observe(this) {
            // The law-service pop-up shows once a day.
            if (it?.isSuccess == true && it.data == true) {
                MMKVHelper.setIndexLawPopToday(true)
                IndexLawReportDialog().show(supportFragmentManager, "law")
            }
        }
        commonNaviViewModel.stopResetLiveData.observe(this) {
            if (it) binding.rlStopReset.visible()
        }
    }

    /** The Home tab's page: 4 the personal pile, 5 the test device, anything else the station index. */
    private fun showHomePage(itemId: Int) {
        val page = when (itemId) {
            4 -> deviceFragment
            5 -> testDeviceFragment
            else -> indexFragment
        }
        if (binding.bottomNavigation.selectedItemId != R.id.i_index) {
            binding.bottomNavigation.selectedItemId = R.id.i_index
        }
        showTab(page)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = tabFragments[item.itemId] ?: return false
        showTab(if (fragment === indexFragment) current.takeIf { it in listOf(deviceFragment, testDeviceFragment) } ?: indexFragment else fragment)
        return true
    }

    private fun showTab(fragment: Fragment) {
        if (current === fragment) return
        supportFragmentManager.beginTransaction().apply {
            current?.let { hide(it) }
            if (!fragment.isAdded) add(R.id.container_layout, fragment) else show(fragment)
            commitAllowingStateLoss()
        }
        current = fragment
    }

    fun toSweepCode() {
        // The scanner opens only once camera permission is granted; denial does nothing.
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted { startActivity(Intent(this, ChargeScanActivity::class.java)) }
            .onDenied {}
            .start()
    }

    /** The small charging bubble while an order charges; the open panel shows its values. */
    private fun showChargingOrder() {
        val order = chargingOrder
        if (order == null) {
            binding.rlChargingSmall.gone()
            binding.rlChargingTips.gone()
            return
        }
        binding.txvCharging.text = order.stationName
        binding.txvValue1.text = order.chargedCapacity
        binding.txvValue2.text = order.chargedTime
        binding.txvValue3.text = order.soc
        if (!binding.rlChargingTips.isShown) binding.rlChargingSmall.visible()
    }

    /** Opens (true) or folds (false) the charging panel. */
    fun aniChargingShow(show: Boolean) {
        if (show) {
            binding.rlChargingSmall.gone()
            binding.rlChargingTips.visible()
            binding.rlChargingTips.alpha = 0f
            binding.rlChargingTips.animate().alpha(1f).setDuration(300).start()
        } else {
            binding.rlChargingTips.animate().alpha(0f).setDuration(300).start()
            lifecycleScope.launch { hideAniChargingAfterDelay() }
        }
    }

    fun aniChargingHide() {
        binding.rlChargingTips.gone()
        if (chargingOrder != null) binding.rlChargingSmall.visible()
    }

    fun toChargingDetail() {
        val order = chargingOrder ?: return
        aniChargingShow(false)
        navigateChargingActivity(this, order.mainOrderCode)
    }

    /** Closes the "reset the pile" notice. */
    fun closeReset() {
        binding.rlStopReset.gone()
    }

    /** A badge on the bottom tab [RedPoint.index] (0 home .. 4 mine, the scan button is 2). */
    fun showOrHideRedPoint(redPoint: RedPoint) {
        val itemId = binding.bottomNavigation.menu.getItem(redPoint.index).itemId
        if (redPoint.show) {
            binding.bottomNavigation.getOrCreateBadge(itemId).apply {
                redPoint.num?.takeIf { it > 0 }?.let { number = it }
            }
        } else {
            binding.bottomNavigation.removeBadge(itemId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // A second press within 2000 ms exits.
        if (now - pressedTime <= 2000) {
            finish()
            exitProcess(0)
        } else {
            showToast(R.string.toast_exit_app)
            pressedTime = now
        }
    }
}
