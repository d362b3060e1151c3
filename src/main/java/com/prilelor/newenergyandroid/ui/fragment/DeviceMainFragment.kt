package com.prilelor.newenergyandroid.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.carlt.networklibs.NetType
import com.carlt.networklibs.NetworkManager
import com.carlt.networklibs.annotation.NetWork
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleBasicParam
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataTimingHome
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.NicConfig
import com.prilelor.newenergyandroid.model.NicGroundingProtectionRO
import com.prilelor.newenergyandroid.model.NicOfflineOrder
import com.prilelor.newenergyandroid.model.NicTrickleChargingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicDebugToolActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicDoctorActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicTrafficActivity
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.dialog.NicCurrentSetDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.popup.CommonMenuPop
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.utils.NicChargingNoOrderCodeActivity
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateFamilyAccountsActivity
import com.prilelor.newenergyandroid.utils.navigateNicBleChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivityOffline
import com.prilelor.newenergyandroid.utils.navigateNicChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicOfflineOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderDetailActivity
import com.prilelor.newenergyandroid.utils.navigateNicTimingSettingActivity
import com.prilelor.newenergyandroid.utils.navigateNicUpgradeActivity
import com.prilelor.newenergyandroid.utils.navigateNoFeelingActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigatePileSettingActivity
import com.prilelor.newenergyandroid.utils.navigatePlugChargeActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.prilelor.newenergyandroid.widget.NicFuncBig
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Clicks from every tile and button registered in initListener arrive in onLazyClick through
 * OnLazyClickListener. Rendering is driven by the LiveData observers set up in dataObserver, not
 * by the click handlers.
 */
class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(),
    OnLazyClickListener {
    //region ---------- 成员变量 ----------
    // ―――――――――――――――――― ViewModel ――――――――――――――――――
    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel

    /**
     * Downloads pile faceplate assets. Its descDirLiveData emission makes getStyle re-check the
     * local cache once a download finishes.
     */
    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    /**
     * Selects which branch of the device2009LiveData observer handles a Bluetooth setting result.
     * The trickle dialog sets 0x30 (48) and the grounding dialog sets 0x31 (49). While it is 0,
     * results are dropped, and the observer resets it to 0 after each handled result.
     */
    @JvmField
    var param2009Mode = 0
    /**
     * Gates the device2009QueryLiveData observer. Callers set it to 0x17, which is 23 and the same
     * value the conversion-seat observer uses, just before queryBleCurrent. A value of 0 makes the
     * observer ignore emissions, and it is cleared only after the current dialog is shown.
     */
    private var param2009QueryMode = 0

    /**
     * 用于记录图标的更多菜单项目
     * Stays empty until the first matching detail is rendered, then is replaced on every refresh.
     */
    var menuMore = arrayOf<String>()

    // 设备 id
    /**
     * [deviceId]  设备主键
     */
    private var deviceId = ""
    /**
     * Lets outside callers read or replace the current device id. Setting it does not refresh
     * anything; refreshData, called with or without an id, is what reloads the screen.
     */
    var deviceHomeId: String
        get() = deviceId
        set(deviceHomeId) {
            deviceId = deviceHomeId
        }

    /**
     * Assigned in initBannerView during onViewCreated. resetVideoAd checks isInitialized because
     * onPause can run before a view was ever built.
     */
    private lateinit var bannerAdapter: ImageNetAdapter
    /**
     * Looked up from the root layout in initBannerView. The ad observer and the offline renderer
     * hide or show it, so it must exist before any detail or ad list is delivered.
     */
    private lateinit var banner: Banner<AdItem, ImageNetAdapter>
    private var bannerHeight = 0

    /**
     * Last news list rendered into the view flipper. A new list with equal elements (List equality
     * compares element by element) keeps the existing child views, so flipping is not restarted
     * from the first item.
     */
    private var msgList = listOf<LatestContents>()

    /**
     * Set by emptyData() and cleared at the start of each refreshData run. While true, onResume
     * skips the refresh and showHideFlowFunc leaves tile visibility untouched, so the blank layout
     * from emptyData stays in place.
     */
    private var emptyData = false

    /**
     * Armed by toForbiddenDevice right around the Bluetooth forbid/enable command. The
     * deviceForbidLiveData observer returns early unless it is set, then clears it, so one tap
     * handles at most one result.
     */
    private var forbidFlag = false

    /**
     * Ensures NicBleManager.initScanRule is called once per refresh with the current pile's
     * Bluetooth parameters. refreshData and emptyData reset it so that a device switch pushes new
     * parameters on the next detail render.
     */
    private var hasInitScanRule = false

    /**
     * Supplied by syncTheme and used to pick the connectivity icons. loadDetailData renders
     * nothing until it is set; the offline and unknown-state renderers use it directly.
     */
    private lateinit var myAppTheme: ParentTheme

    /**
     * 记录设备图片加载状态 0： 未加载 ， 1： 正在加载
     */
    private var deviceImageUrlStatus = 0
    //endregion


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Base setup runs first, which is where the binding this method uses is expected to be
        // ready.
        super.onViewCreated(view, savedInstanceState)

        // The banner and its adapter are created here. Later code (the ad list observer,
        // loadDetailDataUnNetwork, resetVideoAd) touches them.
        initBannerView()

        // Picks the starting network mode. showHideFlowFunc returns early while no pile detail has
        // arrived, so on a cold start only the no-network notice changes here.
        if (!NetworkUtils.isAvailable()) {
            binding.txvNoNetworkNotice.visible()
            showHideFlowFunc(false)
        } else {
            binding.txvNoNetworkNotice.gone()
            showHideFlowFunc(true)
        }

        // Shows the SIM expiry dialog only if a detail is already cached in the ViewModel.
        // Otherwise it appears later through the flowCardTipLiveData observer.
        showFlowCardBecomeDueDialog()
    }

    /**
     * Chooses the SIM-card expiry message from simCardExpiredStatus. A null detail, status -1 and
     * status 0 show nothing. Status 1 formats the expiry time into tip 1. Any other value, for
     * example 2, uses the fixed tip 2 text. The dialog's third flag is true only in the status 1
     * case.
     */
    private fun showFlowCardBecomeDueDialog() {
        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail != null && pileDetail.simCardExpiredStatus != -1) {
            val simCardExpiredStatus = pileDetail.simCardExpiredStatus
            val simCardExpiredTime = pileDetail.simCardExpiredTime
            val deviceId = pileDetail.deviceId
            var message : String
            // Status 0 leaves before any dialog is built.
            if (simCardExpiredStatus == 0) {
                return
            } else if (simCardExpiredStatus == 1) {
                message =
                    getString(
                        R.string.label_sim_card_overdue_tip_1,
                        simCardExpiredTime
                    )
            } else {
                message = getString(R.string.label_sim_card_overdue_tip_2)
            }
            val title = getString(R.string.dialog_title_warm_tips)
            // Title, message, the status-1 flag, two button texts and a final true are passed
            // positionally. Keep this order if CommonBlackDialog's constructor changes.
            val dialog = CommonBlackDialog(
                title,
                message,
                simCardExpiredStatus == 1,
                getString(R.string.dialog_button_close),
                getString(R.string.dialog_button_sim_info),
                true
            )
            // The listener receives the device id and the status, which falls back to -1 if null.
            // What the buttons then do is decided inside FlowCardDueDialogListener.
            dialog.setOnDialogWithNotRemindListener(
                FlowCardDueDialogListener(
                    deviceId,
                    simCardExpiredStatus ?: -1,
                    this
                )
            )
            // Uses childFragmentManager, so the dialog is tied to this fragment's lifecycle.
            dialog.show(childFragmentManager, "CommonBlackDialog")
        }
    }

    /**
     * Sets tile visibility from network state and the detail's flags. With no detail, or after
     * emptyData(), it changes nothing. Example: online=false with a PT_3 pile hides account,
     * order, data and share, and shows grounding, forbidden, upgrade and trickle; timing, doctor
     * and current setting are always shown.
     */
    private fun showHideFlowFunc(online: Boolean) {
        if (emptyData) return

        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
                ?: return

        // These four tiles follow the network state only.
        binding.llFuncAccount.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncChargeOrder.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncChargeData.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncNoFeelCharge.setVisibility(if (online) View.VISIBLE else View.GONE)
        // Plug charging depends on admin rights (isAdmin == 1), whatever the network state.
        binding.llFuncPlugCharge.setVisibility(if (pileDetail.isAdmin == 1) View.VISIBLE else View.GONE)

        // Forbidden, upgrade and trickle tiles are the inverse of the others: they appear only in
        // the offline layout.
        binding.llFuncForbidden.setVisibility(if (online) View.GONE else View.VISIBLE)
        binding.llFuncTimingCharge.setVisibility(View.VISIBLE)
        binding.llFuncUpgrade.setVisibility(if (online) View.GONE else View.VISIBLE)
        binding.llFuncTrickleCharge.setVisibility(if (online) View.GONE else View.VISIBLE)

        // The flow tile appears only for piles reporting isSimCard == 1; its tap starts the SIM
        // info query.
        binding.llFuncFlow.setVisibility(if (pileDetail.isSimCard == 1) View.VISIBLE else View.GONE)

        binding.llFuncDoctor.visible()

        binding.llFuncCurrentSetting.visible()

        // The debug tool tile is shown only when the server's debuggingSwitch is 1.
        binding.llFuncDebugTool.setVisibility(if (pileDetail.debuggingSwitch == 1) View.VISIBLE else View.GONE)

        // This PT_3 block runs last on purpose: it overrides the account, order and data
        // visibility set above, swaps in the big account tile, and decides grounding and share
        // visibility.
        if (pileDetail.powerType == PowerType.PT_3.value) {
            binding.llFuncChargeData.gone()
            binding.llFuncChargeOrder.gone()
            binding.llFuncAccount.gone()
            binding.llFuncNicShare.gone()

            binding.llFuncAccountBig.setVisibility(if (online) View.VISIBLE else View.GONE)
            binding.llFuncGroundingProtection.visible()
        } else {
            binding.llFuncNicShare.setVisibility(if (online) View.VISIBLE else View.GONE)
            binding.llFuncGroundingProtection.gone()
        }
    }

    /**
     * Refreshes on every resume for logged-in users unless emptyData() blanked the screen. The
     * cast assumes the host is MainActivity, which also decides the bottom spacer.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            if (emptyData) return
            refreshData()
        }
        binding.space.setVisibility(if ((activity as MainActivity).needShowSpace()) View.VISIBLE else View.GONE)
    }

    /**
     * Runs after a 500 ms delay on the main thread and re-checks ViewModel injection after the
     * delay. A non-empty argument becomes the device id; null or "" falls back to the id stored in
     * MMKV; the result is saved back. Example: refreshData("") reloads whichever device MMKV last
     * recorded.
     */
    fun refreshData(deviceHomeId: String? = deviceId) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            if (this@DeviceMainFragment::deviceMainViewModel.isInitialized.not()) return@launch
            emptyData = false

            if (deviceHomeId != null && deviceHomeId.isNotEmpty()) {
                // A non-empty argument wins over the stored id.
                deviceId = deviceHomeId
            } else {
                deviceId = MMKVHelper.getDeviceId()
            }
            // The resolved id is written back to MMKV, so a later refreshData("") lands on the
            // same device.
            MMKVHelper.setDeviceId(deviceId)

            // Forces the next rendered detail to push its Bluetooth parameters again, since the
            // device may have changed.
            hasInitScanRule = false


            if (this@DeviceMainFragment::deviceMainViewModel.isInitialized) {
                // Hides the other-device-charging notice until the new detail says otherwise. It
                // has an effect only when a detail is already cached.
                loadDetailOtherDeviceCharging(0)

                // Cancel comes before starting the loop, so repeated refreshes keep a single
                // server polling loop.
                deviceMainViewModel.cancelGetPersonalPileDetail()
                deviceMainViewModel.loopGetPersonalPileDetail(deviceId)

                deviceMainViewModel.noFeelingList()
                deviceMainViewModel.personal()

                // With no network, the locally saved detail for this id is posted. The
                // pileDetailLiveData observer then renders it through loadDetailDataUnNetwork.
                if (!NetworkUtils.isAvailable()) {
                    val personalPileDetail =
                        deviceMainViewModel.getLocalPersonalPileDetail(deviceId)
                    deviceMainViewModel.pileDetailLiveData.postValue(
                        personalPileDetail
                    )
                }

                // Corrects a stale connected label if the Bluetooth link dropped while the screen
                // was away.
                updateBluetoothState()

                //是测试设备就显示测试模式顶部tab
                if ((activity as MainActivity).getHomeTestDevice()) {
                    // The test tab is shown only when MainActivity reports a test device.
                    binding.rlTestDeviceTopTab.visible()
                } else {
                    binding.rlTestDeviceTopTab.gone()
                }
            }
        }
    }

    /**
     * Stops any running flipper, then asks for news. The list comes back through
     * messageListNewLiveData, where the flipper is rebuilt and restarted.
     */
    private fun showMsg() {
        clearViewFlipper()

        deviceMainViewModel.messageListNew()
    }

    /**
     * Acts only once a detail exists. It stops and de-animates the news flipper but keeps its
     * child views, so a later emission can restart it.
     */
    private fun clearViewFlipper() {
        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail != null) {
            binding.viewFlipper.stopFlipping()
            binding.viewFlipper.clearAnimation()
        }
    }

    /**
     * Clears the id and stops server polling. If the ViewModel was never injected, nothing is
     * reset.
     */
    fun logout() {
        if (this@DeviceMainFragment::deviceMainViewModel.isInitialized) {
            deviceId = ""
            deviceMainViewModel.cancelGetPersonalPileDetail()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers this fragment so NetworkManager calls network() on connectivity changes. It is
        // unregistered in onDestroy, not in onStop.
        NetworkManager.getInstance().registerObserver(this)
    }

    /**
     * Called by NetworkManager for every change. NetType.NONE takes the offline path; any other
     * value, including null, takes the online path. Offline, a connected Bluetooth link keeps the
     * status live through BLE polling; otherwise the status shows as unknown.
     */
    @NetWork(netType = NetType.AUTO)
    fun network(netType: NetType?) {
        when (netType) {
            // 无网络情况
            NetType.NONE -> {
                binding.txvNoNetworkNotice.visibility = View.VISIBLE
                showHideFlowFunc(false)
                // BLE polling results arrive through pileStateLiveData, which updates the charge
                // info.
                if (NicBleManager.isConnected()) {
                    // 无网下 又有 ble 连接
                    NicBleManager.loopGetPileState()
                } else {
                    // 无网下 又没有 ble 连接
                    showUnknownUI()
                }
                // Re-renders the cached detail in offline form, which also reads the MMKV-cached
                // settings.
                deviceMainViewModel.pileDetailLiveData.value?.let {
                    loadDetailDataUnNetwork(it)
                }
            }
            // 恢复网络
            else -> {
                // 恢复网络 定时获取详情数据
                binding.txvNoNetworkNotice.gone()
                showHideFlowFunc(true)
                // Restarts server polling for the current id. Fresh details then go through
                // loadDetailData, which hides the no-network notice again.
                deviceMainViewModel.loopGetPersonalPileDetail(deviceId)
                // 有网状态下 隐藏禁充功能
                binding.llFuncForbidden.gone()
            }
        }
    }

    /**
     * 获取充电桩外观信息
     * 本地不存在对应外观图片时 ， 重新下载文件
     */
    private fun getStyle(pileStyle: PileStyle?) {
        // The local faceplate lives at
        // cacheRoot/styleType/styleColor/replaceLast(styleUrl)/faceplate.png. If it exists it is
        // shown; otherwise the subfolder is emptied and one download is started. A null style or
        // empty styleUrl does nothing.
        pileStyle ?: return
        // 这里判断是否需要重新获取图片
        if (pileStyle.styleUrl.isNullOrEmpty()) return
        val lastStyleUrlPath: String = StyleUtils.replaceLast(pileStyle.styleUrl)
        val styleUrlPath =
            FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + pileStyle.styleType + File.separator + pileStyle.styleColor
        val deviceImage = File(styleUrlPath + File.separator + lastStyleUrlPath, "faceplate.png")
        // 图片存在， 直接显示
        if (deviceImage.exists()) {
            // 如果加载未完成， 再加载一次详情数据
            if (binding.loading.llLoading.visibility == View.VISIBLE) {
                // A visible loading overlay means the image was missing at the last render. The
                // detail is rendered again now that the file exists, in online or offline form.
                if (NetworkUtils.isAvailable()) {
                    deviceMainViewModel.pileDetailLiveData.value?.let {
                        loadDetailData(
                            it
                        )
                    }
                } else {
                    loadDetailDataUnNetwork(deviceMainViewModel.pileDetailLiveData.value)
                }
            }

            // Shows the file and clears the download status, so a later missing file can start a
            // new download.
            hideLoadingDevice(deviceImage)
            deviceImageUrlStatus = 0
        } else {
            // 检查并下载
            if (deviceImageUrlStatus == 0) {
                // Status 1 blocks further downloads while one is running. The descDirLiveData
                // observer resets it to 0 and calls getStyle again, which then finds the file.
                deviceImageUrlStatus = 1
                showLoadingDevice()
                // 删除子目录
                FileUtil.recursionDeleteChildFile(File(styleUrlPath + File.separator + lastStyleUrlPath))
                // Partial leftovers were deleted just above, so the existence check only passes
                // after a complete download lands.
                deviceImageUrlViewModel.downloadFile(pileStyle)
            }
        }
    }

    /**
     * 显示加载动画
     */
    private fun showLoadingDevice() {
        // Stops and hides the status animation and the pile image so that only the loading overlay
        // is visible.
        binding.lavGunInserted.cancelAnimation()
        binding.lavGunInserted.gone()
        binding.imvDevice.gone()
        binding.loading.llLoading.visible()
    }

    private fun hideLoadingDevice(deviceImage: File?) {
        binding.loading.llLoading.gone()
        // A null file shows the bundled default faceplate. This is used when the detail lacks any
        // style field.
        Glide.with(this)
            .load(deviceImage ?: R.mipmap.img_pile_default_style_faceplate)
            .into(binding.imvDevice)
        binding.imvDevice.visible()
    }

    /**
     * 判断蓝牙状态是否同步
     * 以防蓝牙断开后没有及时通知UI更新
     */
    private fun updateBluetoothState() {
        // Only downgrades the label: if the label says connected but NicBleManager has no link for
        // this pile's id and MAC, the label is reset to connect. It never marks a link as
        // connected.
        deviceMainViewModel.pileDetailLiveData.value?.let {
            if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connected)) {
                if (!NicBleManager.isConnected(it.deviceId, it.macAddress)) {
                    updateBluetoothUI(getString(R.string.label_ble_connect))
                }
            }
        }

    }

    /**
     * Polling is cancelled and the network observer removed before super.onDestroy, so no
     * callbacks reach the view after teardown.
     */
    override fun onDestroy() {
        deviceMainViewModel.cancelGetPersonalPileDetail()
        NetworkManager.getInstance().unRegisterObserver(this)
        super.onDestroy()
    }

    /**
     * 清空数据
     */
    fun emptyData() {
        // ViewModel 尚未注入时直接返回
        if (!::deviceMainViewModel.isInitialized) return
        // Offline, the saved detail is posted and the method returns without clearing anything.
        // The observer renders that detail, but showHideFlowFunc stays blocked while the flag is
        // set.
        emptyData = true
        if (!NetworkUtils.isAvailable()) {
            deviceMainViewModel.pileDetailLiveData
                .postValue(deviceMainViewModel.getLocalPersonalPileDetail(deviceId))
            return
        }
        updateLottie(-3)

        // 显示loading
        showLoadingDevice()

        // Online path: every visible field is reset to placeholders, and the loading overlay
        // replaces the pile image.
        binding.txvDeviceTitle.text = "-"
        // 电桩外观
        deviceImageUrlStatus = 0
        updateLottie(-3)
        hasInitScanRule = false
        // A null config hides the whole connectivity row.
        loadNicConfig(null)
        // 蓝牙
        binding.imvPileBle.loadDetailDataBle(false, myAppTheme)      // 蓝牙连接信号
        // wifi
        binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
        // 4g
        binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
        // 定时充电
        binding.llFuncTimingCharge.setFuncDesc("-", R.color.text_gray_2)
        // 注册和绑定
        binding.llFuncAccount.setFuncDesc("")
        // Resets the big account tile to the not-set label.
        binding.llFuncAccountBig.setFuncDesc("未设置", R.color.skin1_unknown)

        // 调试工具
        binding.llFuncDebugTool.gone()
        // 无感充电
        binding.llFuncNoFeelCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
        // 插拔枪充电
        binding.llFuncPlugCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
        // 涓流充电
        binding.llFuncTrickleCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)

        // 重置 "更多" 数据
        menuMore = arrayListOf<String>().apply {
            // Resets the more menu to the two entries that need no admin rights.
            add("客服热线")
            add("操作说明")
        }.toTypedArray()

        // 充值区域
        // 开始充电 按钮
        binding.txvStartCharge.text = ""
        // Puts the start button into its inactive look with empty text. toStartCharge matches
        // neither label for empty text, so taps do nothing.
        binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
        binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
        // 订单详情按钮
        binding.txvChargeDetail.gone()
        // 上次订单
        binding.txvLastCharge.gone()
        binding.txvChargeDesc.text = ""
        // With the network up, all nulls still show the first-charge prompt, or the cached offline
        // order if one exists for this id.
        updateEndChargeDesc(null, null, null)
        // 桩状态
        binding.txvPileState.text = ""
        binding.txvPileState.setTextColorEx(R.color.colorWhite)
        // nic分享
        binding.llFuncNicShare.setFuncDesc("-", R.color.text_gray_2)

        // 隐藏所有功能
        binding.flowFunc.forEach {
            // Hides every child of the function flow, whatever showHideFlowFunc set before.
            it.gone()
        }

        // 隐藏消息提示
        binding.txvMsgTip.gone()
    }


    /**
     * Wires all ViewModel, WorkManager and event-bus results to the view. Each observer is bound
     * to this fragment's lifecycle, and several of them depend on the mode fields and flags set by
     * the click handlers.
     */
    override fun dataObserver() {
        super.dataObserver()
        // Online, a null detail returns before any rendering. Offline, null is passed on and
        // ignored. The faceplate is resolved only when styleUrl, styleType, styleColor and
        // styleSize are all present; otherwise the default image is shown.
        deviceMainViewModel.pileDetailLiveData.observe(this) {
            if (NetworkUtils.isAvailable()) {
                loadDetailData(it ?: return@observe)
            } else {
                loadDetailDataUnNetwork(it)
            }
            if (it != null) {
                if (it.styleUrl.isNullOrEmpty() || it.styleType.isNullOrEmpty() || it.styleColor.isNullOrEmpty() || it.styleSize == null) {
                    hideLoadingDevice(null)
                } else {
                    getStyle(
                        PileStyle(
                            it.deviceCode,
                            it.deviceId,
                            it.styleUrl,
                            it.styleType,
                            it.styleColor,
                            it.styleSize
                        )
                    )
                }
            }
            // The bottom spacer is re-evaluated on every detail because MainActivity decides it.
            binding.space.isVisible = (activity as MainActivity).needShowSpace()
        }
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            // The download finished, so the status is cleared and getStyle is run again to display
            // or re-check the file.
            deviceImageUrlStatus = 0
            getStyle(it)
        }

        // Re-attaches to a connect job that may have been started before this view existed.
        listenWorker()
        // On success, the label becomes connected, and BLE polling starts when the server reports
        // the pile offline (-1) or there is no network. Among failures, only the literal
        // disconnect message is handled: server polling restarts, the retry label and a toast are
        // shown, BLE polling stops, and offline the status becomes unknown. Other failures are
        // ignored.
        deviceMainViewModel.bleConnectLiveData.observe(this) { res ->
            when {
                res.isSuccess -> {
                    updateBluetoothUI(getString(R.string.label_ble_connected))
                    val data = deviceMainViewModel.pileDetailLiveData.value
                    if ((data != null && data.pileStatus == -1) || !NetworkUtils.isAvailable()) {
                        NicBleManager.loopGetPileState()
                    }
                }
                res.isFailure -> {
                    val data = deviceMainViewModel.pileDetailLiveData.value
                    if (res.message == "蓝牙连接断开") {
                        if (data != null) {
                            deviceMainViewModel.loopGetPersonalPileDetail(data.deviceId)
                        }
                        updateBluetoothUI(getString(R.string.label_ble_connect_retry))
                        res.message?.let { showToast(it) }
                        NicBleManager.cancelGetPileState()
                        if (!NetworkUtils.isAvailable()){
                            showUnknownUI()
                        }
                    }
                }
            }
        }
        deviceMainViewModel.stopChargeLiveData.observe(this){
            StopChargeDialogHelper.showKProgressHUDDialog(requireActivity())
        }
        // Toasts success or failure of the server stop command issued from toStopCharge.
        deviceMainViewModel.stopChargeLiveData.observe(this){
            if (it){
                showToast(R.string.toast_stop_success)
            } else {
                showToast(R.string.toast_stop_fail)
            }
        }
        // Converts each BLE pile state with Utils.transformPileStateToServer and renders it
        // against the current detail. A raw state of 8 switches the forbidden tile to its enable
        // form, and any other value switches it back.
        deviceMainViewModel.pileStateLiveData.observe(this) {
            val pileDetail = deviceMainViewModel.pileDetailLiveData.value
            if (pileDetail != null) {
                loadDetailDataChargeInfo(
                    pileDetail,
                    Utils.transformPileStateToServer(it)
                )

                // A live link with no stored connect job means the connection came from elsewhere,
                // so the label is set to connected directly.
                if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
                    updateBluetoothUI(getString(R.string.label_ble_connected))
                }
                if (it == 8){
                    loadForbiddenUI(true)
                }else {
                    loadForbiddenUI(false)
                }
            }
        }
        deviceMainViewModel.chargeBleStopLiveData.observe(this) { }

        // Binds push for the personal info and asks for the ad list unless mkFlag is 1 or 2 (1
        // until 3 excludes 3). Example: mkFlag 0 or 3 requests ads. News is requested on every
        // emission, including null.
        deviceMainViewModel.setPersonaliveData.observe(this) {
            if (it != null) {
                deviceMainViewModel.bindJPush(it)
                if (it.mkFlag !in 1 until 3) {
                    deviceMainViewModel.advertisingList("AD2005")
                }
            }

            showMsg()
        }

        // 启用禁用的回调
        deviceMainViewModel.deviceForbidLiveData.observe(this) {
            // Results arriving without a pending tap are dropped.
            if (!forbidFlag){
                return@observe
            }
            val data = deviceMainViewModel.pileDetailLiveData.value

            if (data == null){
                return@observe
            }
            // The emitted value is not read; a result while armed toggles the local forbid state.
            forbidFlag = false
            // isForbid() == 0 is the forbidden state here, matching loadDetailDataChargeInfo. So 0
            // becomes 1 (enabled), the server is told, and the tile shows disable. The other
            // branch does the reverse.
            if (data.isForbid() == 0){
                data.setForbid(1)
                deviceMainViewModel.personalPileForbid(data.deviceId, 1)
                showToast("启用成功")
                loadForbiddenUI(false)
            } else {
                data.setForbid(0)
                deviceMainViewModel.personalPileForbid(data.deviceId, 0)
                showToast("禁用成功")
                loadForbiddenUI(true)
            }
            // Re-renders with isConnectNetwork false, so status 5 hides its time lines, and the
            // updated pile is written to the local list for offline use.
            loadDetailDataChargeInfo(data, data.pileStatus, false)
            deviceMainViewModel.updateLocalNicList(data)
        }

        LiveEventBus.get("EVENT_START_BLE_CONNECT", String::class.java).observe(this) {
            // Another screen started a connect job for this device, so the worker observer is
            // attached to show its progress.
            if (it == deviceId) {
                listenWorker()
            }
        }

        LiveEventBus.get("EVENT_UPDATE_LAST_ORDER", String::class.java).observe(this) {
            // Events for other devices are ignored. The summary is rebuilt from the cached
            // detail's last end time, reason and order code.
            if (it == deviceId) {
                // 更新上次结束充电的时间、原因和订单号
                val pileDetail = deviceMainViewModel.pileDetailLiveData.value
                if (pileDetail != null) {
                    updateEndChargeDesc(
                        pileDetail.lastEndTime,
                        pileDetail.stopReason,
                        pileDetail.lastOrderCode
                    )
                }
            }
        }

        deviceMainViewModel.signUrlLiveData.observe(this) {
            // Closes the progress dialog from the sign-URL request and opens the returned URL, or
            // toasts the error message.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                it.data?.let { str -> navigateCommonWebActivity(requireActivity(), "", str) }
            } else {
                it.message?.let { str -> showToast(str) }
            }
        }
        deviceMainViewModel.conversionSeatLiveData.observe(this) {
            // A conversion-seat value of 0 or more means success. The query mode is set to 23
            // before the current query so its result is not dropped, and the dialog later uses
            // this same LiveData value.
            if (it >= 0) {
                // 获取转换座状态成功使用
                param2009QueryMode = 23
                deviceMainViewModel.queryBleCurrent()           // 获取设备电流信息
            } else {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showToast("获取转换座状态失败")
            }
        }
        deviceMainViewModel.device2009QueryLiveData.observe(this) {
            if (param2009QueryMode == 0) {
                return@observe
            }
            // The Bluetooth HUD is closed for every gated emission, including failures.
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // Only first == 1 opens the dialog. second is divided by 1000 with integer division,
            // for example 32000 gives 32 and 15500 gives 15. PT_3 piles also pass the conversion
            // seat value, or 0 if unset. The mode is cleared only when the dialog is shown.
            if (it.first == 1) {
                deviceMainViewModel.getNicPileDetail()?.let { pileDetailUI ->
                    NicCurrentSetDialog(
                        pileDetailUI.powerType,
                        it.second / 1000,
                        if (pileDetailUI.powerType == PowerType.PT_3.value) {
                            deviceMainViewModel.conversionSeatLiveData.value ?: 0
                        } else {
                            0
                        },
                        pileDetailUI.pileStatus
                    ).show(childFragmentManager, "NicCurrentSetDialog")
                    // 展示后 重置获取电流状态
                    param2009QueryMode = 0
                }
            }
        }
        // Handles Bluetooth setting results for the mode set by the dialogs. A result of 1 flips
        // the tile's current state, read back from its description text. Online, the new value
        // goes to the server. Offline, the tile is updated directly and the value is saved to
        // MMKV, where loadDetailDataUnNetwork reads it.
        deviceMainViewModel.device2009LiveData.observe(this) {
            if (param2009Mode == 0) {
                return@observe
            }
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it != null && it == 1) {
                showToast("设置成功")
                when (param2009Mode) {
                    // 49 is 0x31, set by showGroundingProtectionSetting.
                    49 -> {
                        // 设备接地防护
                        val isOpen =
                            binding.llFuncGroundingProtection.getFuncDescView()?.text.toString() == "已开启"
                        if (NetworkUtils.isAvailable()) {
                            deviceMainViewModel.updateBasicSetting(
                                PersonalPileBasicSettingRO(
                                    deviceId = deviceId,
                                    isBase = 1,
                                    groundingProtection = !isOpen
                                )
                            )
                        } else {
                            loadOpenUI(
                                !isOpen,
                                binding.llFuncGroundingProtection
                            )
                            MMKVHelper.setNicGroundingProtection(
                                NicGroundingProtectionRO(
                                    deviceId = deviceId,
                                    groundingProtection = !isOpen
                                )
                            )
                        }
                    }
                    // 涓流充电
                    48 -> {
                        // 48 is 0x30, set by showTrickleChargeDialog. The current state comes from
                        // the tile text, so loadOpenUI's wording must stay in sync.
                        val isOpen =
                            binding.llFuncTrickleCharge.getFuncDescView()?.text.toString() == "已开启"
                        if (NetworkUtils.isAvailable()) {
                            deviceMainViewModel.updateBasicSetting(
                                PersonalPileBasicSettingRO(
                                    deviceId = deviceId,
                                    isBase = 1,
                                    trickleCharging = !isOpen
                                )
                            )
                        } else {
                            loadOpenUI(
                                !isOpen,
                                binding.llFuncTrickleCharge
                            )
                            MMKVHelper.setNicTrickleCharging(
                                NicTrickleChargingRO(
                                    deviceId = deviceId,
                                    trickleCharging = !isOpen
                                )
                            )
                        }
                    }
                }
            } else {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showToast("设置失败")
            }
            // Cleared after every gated emission, success or not, so late duplicates are ignored.
            param2009Mode = 0
        }

        // 广告列表刷新
        deviceMainViewModel.adListLiveData.observe(this) {
            // A null or empty list hides the banner; otherwise the adapter's data is replaced and
            // redrawn.
            if (it.isNullOrEmpty()) {
                banner.gone()
            } else {
                banner.visible()
                bannerAdapter.setDatas(it.toMutableList())
                bannerAdapter.notifyDataSetChanged()
            }
        }/**
         *  接口传递的msgList有可能相同 也做了判断 判断消息列表是否相同
         */
        // 要闻列表刷新
        deviceMainViewModel.messageListNewLiveData.observe(this) {
            // An empty list stops and clears the flipper and hides the news row. A new or changed
            // list rebuilds one child per item, each with its own title and more link. Flipping
            // starts only with two or more items, and the unread count is refreshed after each
            // non-empty list.
            if (it.isNullOrEmpty()) {
                if (binding.viewFlipper != null) {
                    binding.viewFlipper.stopFlipping()
                    binding.viewFlipper.clearAnimation()
                    binding.viewFlipper.removeAllViews()
                }
                binding.rlTextLayout.gone()
            } else {
                // Example: the same three items delivered twice keep the existing views, and the
                // flipper continues from where it was.
                if (msgList.isNullOrEmpty() || msgList != it) {
                    binding.viewFlipper.removeAllViews()
                    msgList = it
                    it.forEach { resource ->
                        val view =
                            LayoutInflater.from(activity)
                                .inflate(R.layout.item_text_viewflipper, null, false)
                        view.findViewById<TextView>(R.id.txvItem).text = resource.headTitle
                        view.findViewById<TextView>(R.id.txvItem)
                            .setOnSingleClickListener {
                                // Null headTitle or url becomes "" before navigation.
                                navigateCommonWebActivity(requireActivity(), resource.headTitle ?: "", resource.url ?: "")
                            }
                        view.findViewById<TextView>(R.id.btnMore)
                            .setOnSingleClickListener {
                                navigateCommonWebActivity(requireActivity(), "", resource.moreUrl ?: "")
                            }
                        binding.viewFlipper.addView(view)
                    }
                }
                // A single item is not animated; the flipper is started only if it is not already
                // running.
                if (it.size > 1) {
                    if (!binding.viewFlipper.isFlipping) {
                        binding.viewFlipper.startFlipping()
                    }
                }
                deviceMainViewModel.messageNum()
                binding.rlTextLayout.visible()
            }
        }

        // 个人中心的消息提醒
        LiveEventBus.get("EVENT_MSG_NUM", Int::class.javaObjectType).observe(this) {
            // The message dot shows for any count above 0.
            binding.rtMsg.isVisible = it > 0
        }
        // 个人中心的消息提醒web页面发过来的
        LiveEventBus.get("EVENT_MSG_NUM_WEB", Boolean::class.java).observe(this) {
            // The web page only signals a change, so the unread count is fetched again.
            if (this::deviceMainViewModel.isInitialized) {
                deviceMainViewModel.messageNum()
            }
        }
        deviceMainViewModel.flowCardTipLiveData.observe(this) {
            // Re-runs the expiry check against whatever detail is cached when the tip arrives.
            showFlowCardBecomeDueDialog()
        }
        deviceMainViewModel.simCardInfoLiveData.observe(this) {
            // Closes the dialog opened by the flow tile. On success the SIM info is serialised to
            // JSON for NicTrafficActivity. One specific failure text gets an acknowledgement
            // dialog; others are toasted if present.
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val simCardInfo = it.data
                val intent = Intent(requireContext(), NicTrafficActivity::class.java)
                intent.putExtra("BUNDLE_SIM_INFO", Gson().toJson(simCardInfo))
                startActivity(intent)
            } else {
                val msg = it.message
                if (msg == "您的流量卡不支持信息查询") {
                    showIKnowDialog(content = msg, btnText = getString(R.string.know))
                } else {
                    msg?.let { it1 -> showToast(it1) }
                }
            }
        }
    }

    /**
     * Shows the unknown-state layout used offline without a Bluetooth link. Connectivity icons are
     * zeroed and the start button is inactive. If a detail exists, the animation is replaced (-5
     * over -4) and the last-charge summary is rebuilt, which in this state shows an empty
     * description.
     */
    private fun showUnknownUI() {
        binding.txvPileState.text = getText(R.string.label_pile_unknow)
        binding.txvPileState.setTextColorEx(R.color.skin1_unknown)
        binding.txvChargeDetail.gone()
        binding.txvLastCharge.gone()
        binding.txvChargeDesc.gone()
        updateLottie(-4)
        binding.imvPileBle.loadDetailDataBle(false, myAppTheme)
        binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
        binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
        binding.txvStartCharge.text = getString(R.string.label_start_charging)
        binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
        binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        loadNicConfig(pileDetail?.personalPileConfigDTO)
        if (pileDetail != null) {
            updateLottie(-5)
            updateEndChargeDesc(pileDetail.lastEndTime, pileDetail.stopReason, pileDetail.lastOrderCode)
        }
    }

    /**
     * Posts a home-scroll event on every scroll change that leaves the view below the top, not
     * just once.
     */
    override fun initListener() {
        super.initListener()
        // Only scrollY is read; any positive offset triggers the post.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) {
                LiveEventBus.get<Boolean>("EVENT_HOME_SCROLL")
                    .post(true)
            }
        }

        // These views all route to onLazyClick; the no-network notice below uses its own
        // single-click handler.
        binding.txvStartCharge.setOnClickListener(this)
        binding.llFuncAccount.setOnClickListener(this)
        binding.llFuncAccountBig.setOnClickListener(this)
        binding.llFuncChargeOrder.setOnClickListener(this)
        binding.llFuncBluetooth.setOnClickListener(this)
        binding.llFuncNoFeelCharge.setOnClickListener(this)
        binding.llFuncPlugCharge.setOnClickListener(this)
        binding.llFuncTimingCharge.setOnClickListener(this)
        binding.llFuncCurrentSetting.setOnClickListener(this)
        binding.llFuncDebugTool.setOnClickListener(this)
        binding.llFuncGroundingProtection.setOnClickListener(this)
        binding.llFuncDoctor.setOnClickListener(this)
        binding.llFuncTrickleCharge.setOnClickListener(this)
        binding.txvChargeDetail.setOnClickListener(this)
        binding.llFuncChargeData.setOnClickListener(this)
        binding.llFuncNicShare.setOnClickListener(this)
        // 无网络提示：点击后打开系统网络设置
        binding.txvNoNetworkNotice.setOnSingleClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        binding.llFuncForbidden.setOnClickListener(this)
        binding.llFuncUpgrade.setOnClickListener(this)
        binding.llFuncFlow.setOnClickListener(this)
        binding.imvDeviceList.setOnClickListener(this)
        binding.rlHomeTopTab.setOnClickListener(this)
        binding.rlTestDeviceTopTab.setOnClickListener(this)
        binding.imvActionList.setOnClickListener(this)
        // Attaches to an existing connect job in case one is running for the current device.
        listenWorker()

        // The empty if-branch is deliberate: the event is rendered only when there is no network
        // and the event's deviceId is null or empty; every other case does nothing.
        LiveEventBus.get("EVENT_HOME_NIC_NO_NETWORK", HomePersonalRO::class.java)
            .observe(this) {
                if (NetworkUtils.isAvailable() || !it.deviceId.isNullOrEmpty()) {
                } else {
                    loadDetailDataUnNetwork(it.personalPileDetail)
                }
            }
    }

    /**
     * A missing detail blocks every click here, including the device list and the top tabs, and
     * shows an empty-data toast.
     */
    override fun onLazyClick(v: View) {
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail == null) {
            showToast(R.string.toast_nic_device_empty_data)
            return
        }

        when (v.id) {
            R.id.imvActionList -> {
                showMenuMore(binding.imvActionList)
            }

            R.id.txvStartCharge -> {
                toStartCharge(pileDetail)
            }

            R.id.llFuncAccount -> {
                toFamilyAccount(pileDetail.deviceId)
            }

            R.id.llFuncAccountBig -> {
                toFamilyAccount(pileDetail.deviceId)
            }

            R.id.llFuncChargeOrder -> {
                toChargeOrder(pileDetail)
            }

            R.id.llFuncBluetooth -> {
                toBluetooth()
            }

            R.id.llFuncNoFeelCharge -> {
                toNoFeeling(pileDetail)
            }

            R.id.llFuncPlugCharge -> {
                toPlugCharge(pileDetail)
            }

            R.id.llFuncTimingCharge -> {
                toTimingCharge(pileDetail)
            }

            R.id.llFuncCurrentSetting -> {
                toCurrentSetting()
            }

            R.id.llFuncDebugTool -> {
                toDebugTool()
            }

            R.id.llFuncGroundingProtection -> {
                toGroundingProtection()
            }

            R.id.llFuncDoctor -> {
                toDoctor()
            }

            R.id.llFuncTrickleCharge -> {
                toFuncTrickleCharge()
            }

            R.id.txvChargeDetail -> {
                toChargeDetail(pileDetail)
            }

            R.id.llFuncChargeData -> {
                toChargeData(pileDetail.deviceId)
            }

            // The share page needs camera permission. It is requested with an explanation dialog
            // first, and a denial only toasts.
            R.id.llFuncNicShare -> {
                // 发起分享时，先检查一下拍照的权限
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.dialog_message_permission_photograph),
                            getString(R.string.dialog_button_ok),
                            getString(R.string.dialog_button_cancle)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            switchToNicShare()
                        } else {
                            showToast(R.string.toast_no_camera_permission)
                        }
                    }
            }

            R.id.llFuncForbidden -> {
                toForbiddenDevice(pileDetail)
            }

            R.id.llFuncUpgrade -> {
                toUpgrade(pileDetail)
            }

            R.id.llFuncFlow -> { // 流量
                // The progress dialog stays up until the simCardInfoLiveData observer closes it.
                showKProgressHUDDialog(null)
                deviceMainViewModel.simCardInfoQuery()
            }

            R.id.imvDeviceList -> {
                val intent = Intent(context, NicListActivity::class.java)
                startActivity(intent)
            }

            R.id.rlHomeTopTab -> {
                // The news flipper is stopped before the personal view is posted through the event
                // bus. The first two fields of HomePersonalRO are the current id and 0; the test
                // tab below sends 5.
                clearViewFlipper()

                val personalRO = HomePersonalRO(deviceId, 0, pileDetail)
                LiveEventBus.get<Any>("EVENT_HOME_PERSONAL").post(personalRO)
            }

            R.id.rlTestDeviceTopTab -> {
                val personalRo = HomePersonalRO(deviceId, 5, pileDetail)
                LiveEventBus.get<Any>("EVENT_HOME_PERSONAL").post(personalRo)
            }
        }
    }

    /**
     * Needs family authority "9", a hardware version that is not below 02.00.00, and a Bluetooth
     * link, each checked in that order and each ending with a message. A null or empty version
     * skips the version check. The dialog text and the value sent depend on whether the tile
     * currently reads as on.
     */
    private fun toFuncTrickleCharge() {
        if (!deviceMainViewModel.hasFamilyAuthority("9")) {
            showToast("暂无此权限")
            return
        }
        val hardVersion = deviceMainViewModel.getNicPileDetail()?.currentHardVersion
        if (!hardVersion.isNullOrEmpty()) {
            // A leading "V" is removed before comparing; for example "V01.09.00" is compared as
            // "01.09.00". A positive result means 02.00.00 is the higher version.
            val versionCompare = Utils.versionCompare("02.00.00", hardVersion.replace("V", ""))
            if (versionCompare > 0) {
                showIKnowDialog(message = getString(R.string.toast_low_version))
                return
            }
        }

        //是否已经开启了涓流充电功能
        val isActivate = binding.llFuncTrickleCharge.getFuncDescView()?.text.toString() == "已开启"

        if (!NicBleManager.isConnected()) {
            showToast(R.string.toast_go_to_connect_ble)
            return
        }

        val dialogTitle: String
        val dialogMessage: String
        if (!isActivate) {
            dialogTitle =
                getString(R.string.dialog_title_open_trickle_charge)

            dialogMessage = getString(R.string.dialog_message_open_trickle_charge)
        } else {
            dialogTitle =
                getString(R.string.dialog_title_close_trickle_charge)

            dialogMessage = getString(R.string.dialog_message_close_trickle_charge)
        }

        // Sends 0 to turn the feature off when it is on, and 1 to turn it on when it is off.
        showTrickleChargeDialog(dialogTitle, dialogMessage, if (isActivate) 0 else 1)
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. On confirm, the mode is set to 0x30
     * before the command is sent, so the device2009LiveData observer takes the trickle branch. The
     * HUD timeout only toasts; it does not reset the mode.
     */
    private fun showTrickleChargeDialog(title: String, message: String, switchValue: Int) {
        val dialog = CommonBlackDialog(title, message)
        dialog.isCancelable = false
        dialog.dialog?.setCanceledOnTouchOutside(false)
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                param2009Mode = 0x30
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    requireActivity(),
                    "设置中",
                    callBack = object : BleLoadingDialogHelper.TimeOutCallBack {
                        override fun timeOut() {
                            showToast("设置超时")
                        }
                    }
                )
                // Sent after the HUD is up; the result is handled in the device2009LiveData
                // observer.
                deviceMainViewModel.bleTrickleChargeSetting(switchValue)
            }

            override fun onDialogCancel() {
            }

        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    //region ---------- 接地保护 ----------
    private fun toGroundingProtection() {
        // Needs family authority "11" and a Bluetooth link, then reads the current state from the
        // tile text to pick the dialog wording and value.
        if (!deviceMainViewModel.hasFamilyAuthority("11")) {
            showToast("暂无此权限")
            return
        }
        if (!NicBleManager.isConnected()) {
            showToast(R.string.toast_go_to_connect_ble)
            return
        }

        val isActivate = binding.llFuncGroundingProtection.getFuncDescView()?.text.toString() == "已开启"
        val dialogTitle: String
        val dialogMessage: String
        if (!isActivate) {
            dialogTitle =
                getString(R.string.dialog_title_open_grounding_protection)
            dialogMessage =
                getString(R.string.dialog_message_open_grounding_protection)
        } else {
            dialogTitle =
                getString(R.string.dialog_title_close_grounding_protection)
            dialogMessage = getString(R.string.dialog_message_close_grounding_protection)
        }

        // As with trickle charging, 0 turns the feature off and 1 turns it on.
        showGroundingProtectionSetting(dialogTitle, dialogMessage, if (isActivate) 0 else 1)
    }

    //endregion

    /**
     * 接地保护设置
     * @param title String
     * @param message String
     * @param switchValue Int
     */
    private fun showGroundingProtectionSetting(title: String, message: String, switchValue: Int) {
        // Same flow as the trickle dialog, but the mode is 0x31 (49), which the device2009LiveData
        // observer maps to the grounding branch, and a timeout toasts the setting-failed text.
        val dialog =
            CommonBlackDialog(title = title, message = message, showNotRemindAgain = false)
        dialog.isCancelable = false
        dialog.dialog?.setCanceledOnTouchOutside(false)
        dialog.onDialogListener = object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                param2009Mode = 0x31
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    requireActivity(),
                    "设置中",
                    callBack = object : BleLoadingDialogHelper.TimeOutCallBack {
                        override fun timeOut() {
                            showToast(getString(R.string.pile_setting_fail))
                        }
                    })
                deviceMainViewModel.bleGroundingProtectionSetting(switchValue)
            }

            override fun onDialogCancel() {}
        }
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    private fun toDoctor() {
        // Needs family authority "8"; otherwise it only toasts.
        if (!deviceMainViewModel.hasFamilyAuthority("8")) {
            showToast("暂无此权限")
            return
        }

        val intent = Intent(requireContext(), NicDoctorActivity::class.java)
        startActivity(intent)
    }

    /**
     * 调试工具
     */
    private fun toDebugTool() {
        // No authority check; it needs only a cached detail. The raw pileStatus, ccBreak and
        // threeSingleParse values go to the tool screen as extras.
        deviceMainViewModel.pileDetailLiveData.value?.let {
            val intent = Intent(requireContext(), NicDebugToolActivity::class.java)
            intent.putExtra("BUNDLE_PILE_STATUS", it.pileStatus)
            intent.putExtra("BUNDLE_CC_BREAK", it.ccBreak)
            intent.putExtra("BUNDLE_THREE_SINGLE_PARSE", it.threeSingleParse)
            startActivity(intent)
        }
    }

    /**
     * Needs authority "10". Any hardware version below 02.00.00 stops here with a dialog. PT_3
     * piles need Bluetooth and query the conversion seat first, whose observer then queries the
     * current. Other piles query over Bluetooth when connected; otherwise an online pile opens the
     * dialog with the server's current setting, unless its firmware is below 02.05.00.
     */
    private fun toCurrentSetting() {
        if (!deviceMainViewModel.hasFamilyAuthority("10")) {
            showToast("暂无此权限")
            return
        }

        val data = deviceMainViewModel.getNicPileDetail() ?: return

        val powerType = data.powerType
        // The version comes from the Bluetooth parameters last set through initScanRule, not from
        // the server detail, and becomes "" when null.
        var currentHardVersion = NicBleManager.getBleBasicParam().currentHardVersion ?: ""//当前硬件版本

        if (powerType == PowerType.PT_3.value) {
            if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                    "02.00.00",
                    currentHardVersion.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(
                    content = getString(R.string.toast_low_version),
                    confirmText = getString(R.string.know)
                )
                return
            }
        }
        if (powerType != PowerType.PT_3.value) {
            if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                    "02.00.00",
                    currentHardVersion.replace("V", "")
                ) > 0
            ) {
                showIKnowDialog(
                    content = getString(R.string.toast_low_version),
                    confirmText = getString(R.string.know)
                )
                return
            }
        }

        deviceMainViewModel.getNicPileDetail()?.let {
            if (it.powerType == PowerType.PT_3.value) {
                if (!NicBleManager.isConnected()) {
                    showToast(R.string.toast_go_to_connect_ble)
                    return
                }
                deviceMainViewModel.queryConversionSeat()
            } else {
                if (NicBleManager.isConnected()) {
                    // Connected non-PT_3 path: the mode is set, the current is queried, and the
                    // device2009QueryLiveData observer opens the dialog.
                    param2009QueryMode = 0x17
                    deviceMainViewModel.queryBleCurrent()
                } else {
                    // An offline pile, or no network, can only be queried over Bluetooth. Since
                    // this branch was entered without a link, the toast asking to connect is the
                    // usual outcome.
                    if (it.pileStatus == -1 || (it.pileStatus != -1 && !NetworkUtils.isAvailable())) {
                        if (!NicBleManager.isConnected()) {
                            showToast(R.string.toast_go_to_connect_ble)
                            return
                        }
                        BleLoadingDialogHelper.showKProgressHUDDialog(
                            requireContext(),
                            null
                        )
                        param2009QueryMode = 0x17
                        deviceMainViewModel.queryBleCurrent()
                    } else {
                        // Online pile below 02.05.00. Bluetooth was reported disconnected on
                        // entering this branch, so the low-version dialog is what normally shows.
                        if (!currentHardVersion.isNullOrEmpty() && Utils.versionCompare(
                                "02.05.00",
                                currentHardVersion.replace("V", "")
                            ) > 0
                        ) {
                            if (NicBleManager.isConnected()) {
                                BleLoadingDialogHelper.showKProgressHUDDialog(
                                    requireContext(),
                                    null
                                )
                                param2009QueryMode = 0x17
                                deviceMainViewModel.queryBleCurrent()
                            } else {
                                showIKnowDialog(
                                    content = getString(R.string.toast_low_version_25),
                                    confirmText = getString(R.string.know)
                                )
                            }
                            return
                        }
                        // The server value is divided by 1000 with integer division, for example
                        // 16000 gives 16, and the conversion seat is passed as 0.
                        NicCurrentSetDialog(data.powerType, it.currentSetting / 1000, 0, it.pileStatus).show(
                            childFragmentManager,
                            "NicCurrentSetDialog"
                        )
                    }
                }
            }
        }
    }

    /**
     * Admin only. An upgrade is offered when the server says a new version exists and nothing is
     * cached in MMKV for this device, or when the cached upgrade version differs from the pile's
     * reported version. hasUpgrade applies the same condition for the red dots.
     */
    private fun toUpgrade(pileDetail: PersonalPileDetail) {
        if (!deviceMainViewModel.isAdmin()) {
            showToast("暂无此权限")
            return
        }

        val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
        if (pileDetail.hasNewVersion == 1 && upgradeVersionRO == null) {
            navigateNicUpgradeActivity(
                requireActivity(),

                pileDetail.deviceId,

                pileDetail.snCode,

                pileDetail.version.toString(),

                pileDetail.batchCode.toString(),

                pileDetail.attachmentId.toString(),

                pileDetail.updateContent.toString(),

                pileDetail.powerType,
                -1,
                pileDetail.model,
                pileDetail.firmware ?: 0
            )
        } else if (upgradeVersionRO != null && (upgradeVersionRO.version != pileDetail.version)) {
            navigateNicUpgradeActivity(
                requireActivity(),

                pileDetail.deviceId,

                pileDetail.snCode,

                pileDetail.version.toString(),

                pileDetail.batchCode.toString(),

                pileDetail.attachmentId.toString(),

                pileDetail.updateContent.toString(),

                pileDetail.powerType,
                -1,
                pileDetail.model,
                pileDetail.firmware ?: 0
            )
        } else {
            // Reached when there is no new version, or when the cached upgrade version equals the
            // reported one.
            showToast(R.string.toast_already_new_version)
        }
    }

    /**
     * 通过蓝牙禁用或解禁充电桩
     * @param pileDetail PersonalPileDetail
     */
    private fun toForbiddenDevice(pileDetail: PersonalPileDetail) {
        // Checks the Bluetooth link before admin rights, so a non-admin without a link sees the
        // connect prompt.
        if (!NicBleManager.isConnected()) return showToast("请先连接蓝牙")

        if (!deviceMainViewModel.isAdmin()) {
            showToast("暂无此权限")
            return
        }

        val pileState = binding.txvPileState.text.toString()
        // If the pile is forbidden, by flag or by status label, enable is sent. Otherwise forbid
        // is sent only when the label shows the free state; any other state, such as charging,
        // toasts instead. forbidFlag arms the deviceForbidLiveData observer to apply the result.
        if (pileDetail.isForbid() == 0 || pileState == getString(R.string.label_pile_forbid)) {
            deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, false)
            forbidFlag = true
        } else {
            if (pileState == getString(R.string.label_pile_free)) {
                forbidFlag = true
                deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, true)
            } else {
                showToast(getString(R.string.toast_cannot_forbidden_device))
            }
        }
    }

    /**
     * 家庭账户
     * @param deviceId String
     */
    private fun toFamilyAccount(deviceId: String) {
        // Needs family authority "1". The big account tile on PT_3 piles uses this same path.
        if (deviceMainViewModel.hasFamilyAuthority("1")) {
            navigateFamilyAccountsActivity(requireActivity(), deviceId)
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toChargeOrder(pileDetail: PersonalPileDetail) {
        // Needs authority "6". Passes the device code, whether the user is admin, and the raw pile
        // status.
        if (deviceMainViewModel.hasFamilyAuthority("6")) {
            navigateNicOrderActivity(requireContext(), pileDetail.deviceCode, pileDetail.isAdmin == 1, pileDetail.pileStatus)
        } else {
            showToast("暂无此权限")
        }
    }

    /**
     * 分享页
     */
    private fun switchToNicShare() {
        // Admin only. If sharing is enabled, the list URL gets the id through String.format;
        // otherwise the index URL has the id appended.
        deviceMainViewModel.pileDetailLiveData.value?.let {
            if (it.isAdmin != 1) {
                showToast("暂无此权限")
                return
            }
            if (it.isEnableShare == 1) {
                var navUrl: String = String.format(Environments.getWebUrl(WebType.NIC_SHARE_LIST), it.deviceId)
                navigateCommonWebActivity(requireActivity(), "", navUrl, true, true)
            } else {
                var navUrl: String = Environments.getWebUrl(WebType.NIC_SHARE_INDEX) + it.deviceId
                navigateCommonWebActivity(requireActivity(), "", navUrl)
            }
        }
    }

    /**
     * 充电详情
     */
    private fun toChargeDetail(pileDetail: PersonalPileDetail) {
        // Branches on the button text. With the live charge-detail label and network up: an
        // orderCode opens the charging page; no order code with a pile not offline opens the
        // no-order page; an offline pile opens the BLE page only when this pile is connected.
        // Without network, only the BLE page can open. Any other text opens a past order.
        when (binding.txvChargeDetail.text.toString()) {
            "充电详情" -> {
                if (NetworkUtils.isAvailable()) {
                    if (!pileDetail.orderCode.isNullOrEmpty()) {
                        navigateNicChargingActivity(
                            requireActivity(),

                            pileDetail.deviceCode,

                            pileDetail.orderCode,

                            pileDetail.snCode,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl, pileDetail.styleType, pileDetail.styleColor, pileDetail.styleSize
                        )
                    } else if (pileDetail.pileStatus != -1) { //没有充电流水，不是离线状态
                        NicChargingNoOrderCodeActivity(
                            requireActivity(),
                            pileDetail.deviceCode,
                            pileDetail.snCode,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",
                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    } else if (NicBleManager.isConnected(pileDetail.deviceId, pileDetail.macAddress)) {
                        navigateNicBleChargingActivity(
                            requireActivity(),

                            pileDetail.snCode,

                            NicBleManager.currentBleDevice,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    }
                } else {
                    if (NicBleManager.isConnected(pileDetail.deviceId, pileDetail.macAddress)) {
                        navigateNicBleChargingActivity(
                            requireActivity(),

                            pileDetail.snCode,

                            NicBleManager.currentBleDevice,
                            pileDetail.toType,
                            pileDetail.deviceAttach ?: "",

                            pileDetail.styleUrl,
                            pileDetail.styleType,
                            pileDetail.styleColor,
                            pileDetail.styleSize
                        )
                    }
                }
            }

            else -> {
                // The tag holds the server order code set by updateEndChargeDesc. With no tag, the
                // offline order cached for this device is opened, if one exists.
                if (binding.txvChargeDetail.tag != null) {
                    navigateNicOrderDetailActivity(requireActivity(), binding.txvChargeDetail.tag as String)
                } else {
                    MMKVHelper.getNicOfflineOrder(deviceId)?.let {
                        navigateNicOfflineOrderDetailActivity(requireActivity(), it)
                    }
                }
            }
        }
    }

    /**
     * Needs a non-empty id and a connect job id stored in NicBleManager for it; otherwise nothing
     * is observed. Each call adds another observer bound to this fragment. RUNNING shows
     * connecting, SUCCEEDED shows the outcome from the output data, and other states are ignored.
     */
    private fun listenWorker() {
        if (deviceId.isEmpty()) {
            return
        }

        val workUUID = NicBleManager.getConnectUUID(deviceId) ?: return
        WorkManager.getInstance(requireActivity()).getWorkInfoByIdLiveData(workUUID)
            .observe(this) { workInfo ->
                workInfo ?: return@observe

                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        updateBluetoothUI(getString(R.string.label_ble_connecting))
                    }

                    WorkInfo.State.SUCCEEDED -> {
                        val result =
                            workInfo.outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 1)
                        val message =
                            workInfo.outputData.getString("BUNDLE_BLE_CONNECT_MESSAGE")
                                ?: ""
                        if (result == 1) {
                            updateBluetoothUI(getString(R.string.label_ble_connected))

                            val detail =
                                deviceMainViewModel.pileDetailLiveData.value
                            // Poll the pile state over BLE when it can't come from the network
                            if (!(NetworkUtils.isAvailable() && (detail == null || detail.pileStatus != -1))) {
                                NicBleManager.loopGetPileState()
                            }
                        } else {
                            updateBluetoothUI(getString(R.string.label_ble_connect_retry))

                            val detail =
                                deviceMainViewModel.pileDetailLiveData.value
                            // The dialog needs all of these: the literal no-device-found message,
                            // a non-null detail whose pile is not offline, and bluetoothOnline ==
                            // 1. Any other failure toasts the message, which may be "".
                            if (message == "未扫描到设备" && (detail == null || detail.pileStatus != -1) && detail != null && detail.bluetoothOnline == 1) {
                                showBleConnectFailDialog()
                            } else {
                                showToast(message)
                            }
                        }
                    }

                    else -> {}
                }
            }
    }

    private fun toStartCharge(pileDetail: PersonalPileDetail) {
        // Bad or forbidden states, shown by label or by a non-empty errorContent, ignore the tap
        // without any message.
        val state = binding.txvPileState.text.toString()
        if (state == getString(R.string.label_pile_bad) || state == getString(R.string.label_pile_forbid)) {
            return
        }
        if (pileDetail.errorContent.isNullOrEmpty().not()) {
            return
        }
        // Needs family authority "4". The action then depends on the button's current text; a text
        // matching neither label does nothing.
        if (!deviceMainViewModel.hasFamilyAuthority("4")) {
            showToast(R.string.toast_account_no_permission)
            return
        }

        when (binding.txvStartCharge.text.toString()) {
            getString(R.string.label_start_charging) -> {
                // Online, the selection screen gets the current BLE device as well. Offline, a
                // Bluetooth link is required and the offline selection screen is used instead.
                if (NetworkUtils.isAvailable()) {
                    navigateNicChargeSelectionActivity(
                        requireActivity(),
                        pileDetail.deviceId,
                        pileDetail.deviceCode,
                        pileDetail.snCode,
                        NicBleManager.getCurrentBleDevice(),
                        pileDetail.toType,
                        pileDetail.deviceAttach,
                        pileDetail.styleUrl,
                        pileDetail.styleType,
                        pileDetail.styleColor,
                        pileDetail.styleSize
                    )
                } else {
                    if (NicBleManager.isConnected().not()) {
                        showToast("请先连接蓝牙")
                        return
                    }
                    navigateNicChargeSelectionActivityOffline(
                        requireActivity(),
                        pileDetail.snCode,
                        pileDetail.deviceCode,
                        pileDetail.deviceName,
                        NicBleManager.getCurrentBleDevice(),
                        pileDetail.toType,
                        pileDetail.deviceAttach,
                        pileDetail.styleUrl,
                        pileDetail.styleType,
                        pileDetail.styleColor,
                        pileDetail.styleSize
                    )
                }
            }

            getString(R.string.label_stop_charge) -> {
                // The server stop is used only with network and a pile not offline. Otherwise a
                // Bluetooth link to this pile's id and MAC is required for the BLE stop.
                if (NetworkUtils.isAvailable() && pileDetail.pileStatus != -1) {
                    toStopCharge(pileDetail.deviceCode)
                } else {
                    if (NicBleManager.isConnected(
                            pileDetail.deviceId,
                            pileDetail.macAddress
                        )
                    ) {
                        toStopChargeBle(pileDetail.snCode)
                    } else {
                        showToast(R.string.toast_connect_to_ble)
                    }
                }
            }
        }
    }

    private fun toStopCharge(code: String) {
        // Confirmation only; the result arrives through stopChargeLiveData.
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                deviceMainViewModel.nicStopCharge(code)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    private fun toStopChargeBle(snCode: String) {
        MaterialDialog(requireActivity()).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                // The stop HUD is shown before the BLE command and is dismissed from
                // loadDetailData or loadDetailDataChargeInfo once the status leaves charging
                // (status 0 or 7).
                StopChargeDialogHelper.showKProgressHUDDialog(requireActivity(), 10)
                deviceMainViewModel.stopChargeBle(snCode)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    private fun toChargeData(deviceId: String) {
        // Needs authority "5". The statistics URL is the base with the id appended, and the page
        // is opened with the token.
        if (deviceMainViewModel.hasFamilyAuthority("5")) {
            navigateCommonWebActivity(
                requireActivity(),
                getString(R.string.title_data_statistics),
                "${Environments.getWebUrl(WebType.NIC_DATA_STATISTICS)}$deviceId",
                isNeedToken = true
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toTimingCharge(pileDetail: PersonalPileDetail) {
        // Needs authority "3"; the whole detail is passed on.
        if (deviceMainViewModel.hasFamilyAuthority("3")) {
            navigateNicTimingSettingActivity(
                requireActivity(),
                pileDetail
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toNoFeeling(pileDetail: PersonalPileDetail) {
        // Admin only, decided by the ViewModel rather than the detail's isAdmin field, which is
        // only passed along.
        if (deviceMainViewModel.isAdmin()) {
            navigateNoFeelingActivity(
                requireActivity(),
                pileDetail.deviceId,
                pileDetail.pileStatus,
                pileDetail.isNoFeel,
                pileDetail.identityAuthentication,
                pileDetail.isAdmin == 1,
                pileDetail.currentHardVersion
            )
        } else {
            showToast("暂无此权限")
        }
    }

    private fun toPlugCharge(pileDetail: PersonalPileDetail) {
        if (!deviceMainViewModel.isAdmin()) {
            showToast("暂无此权限")
            return
        }

        // Offline, a cached plug-charge setting overrides the detail's identityAuthentication,
        // matching what loadDetailDataUnNetwork displays.
        val plugCharge = MMKVHelper.getPlugCharge(deviceId)
        val identityAuthentication =
            if (!NetworkUtils.isAvailable() && plugCharge != null) plugCharge.identityAuthentication else pileDetail.identityAuthentication

        navigatePlugChargeActivity(
            requireActivity(),
            pileDetail.deviceId,
            pileDetail.pileStatus,
            pileDetail.isNoFeel,
            identityAuthentication,
            pileDetail.isAdmin == 1,
            pileDetail.currentHardVersion
        )
    }

    private fun showBleConnectFailDialog() {
        // Shown when a scan finds nothing while the server says the pile's Bluetooth is online.
        // The connect button simply retries toBluetooth.
        MaterialDialog(requireActivity()).show {
            message(text = "当前端设备蓝牙已与其他手机连接")
            negativeButton(R.string.cancle)
            positiveButton(R.string.connect) {
                toBluetooth()
            }
        }
    }

    private fun toBluetooth() {
        // The label text is the guard against duplicates: taps while it reads connected or
        // connecting are ignored.
        if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connected)) {
            return
        }
        if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connecting)) {
            return
        }

        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail == null) {
            showToast(R.string.toast_device_main_data_empty)
            return
        }

        // Checked in order: detail present, BLE supported, Bluetooth on; each failure toasts.
        if (BleManager.getInstance().isSupportBle.not()) {
            showToast(R.string.toast_not_support_ble)
            return
        }
        if (BleManager.getInstance().isBlueEnable.not()) {
            showToast(R.string.toast_not_open_ble)
            return
        }

        // Pushes this pile's Bluetooth parameters before the job starts, so the worker scans for
        // the right device.
        NicBleManager.initScanRule(
            BleBasicParam(
                pileDetail.deviceId,
                pileDetail.snCode,
                pileDetail.macAddress,
                pileDetail.macPassword,
                pileDetail.powerType,
                pileDetail.currentHardVersion,
                pileDetail.styleUrl,
                pileDetail.styleType,
                pileDetail.styleColor,
                pileDetail.styleSize,
                pileDetail.protocolType,
                pileDetail.mainFlag,
                pileDetail.readFlag,
                pileDetail.writeFlag
            )
        )

        // Cancels every job tagged BleConnectWorker, so at most one connect attempt runs.
        WorkManager.getInstance(requireActivity())
            .cancelAllWorkByTag("BleConnectWorker")

        PermissionX.init(this)
            .permissions(MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.dialog_message_permission_ble)
                val positiveText = getString(R.string.dialog_button_ok)
                val negativeText = getString(R.string.dialog_button_cancle)
                scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The worker reads the serial code, the current id and the MAC from these
                    // keys.
                    val data = Data.Builder()
                        .putString("BUNDLE_SN_CODE", pileDetail.snCode)
                        .putString("BUNDLE_DEVICE_ID", deviceId)
                        .putString("BUNDLE_BLE_MAC", pileDetail.macAddress)
                        .build()
                    val request = OneTimeWorkRequest.Builder(BleConnectWorker::class.java)
                        .setInputData(data)
                        .addTag("BleConnectWorker")
                        .build()
                    // The job id is stored before listenWorker runs, because listenWorker looks it
                    // up through getConnectUUID.
                    NicBleManager.setConnectUUID(deviceId, request.id)
                    WorkManager.getInstance(requireActivity())
                        .enqueue(request)
                    listenWorker()
                } else {
                    showToast(R.string.toast_ble_connect_fail)
                }
            }
    }

    /**
     * The connect tile appears only when the pile's config reports Bluetooth support as 1; a
     * missing detail or config hides it.
     */
    private fun showFuncBluetoothBtn() {
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail?.personalPileConfigDTO?.isSupportBluetooth == 1) {
            binding.llFuncBluetooth.visible()
        } else {
            binding.llFuncBluetooth.gone()
        }
    }

    /**
     * Dispatches on the label text passed in. The connected label is refused while a detail exists
     * but NicBleManager has no link. An empty or unknown text derives the state itself: without a
     * stored job id, the live link decides between connected and connect; with a stored id,
     * connecting is shown.
     */
    private fun updateBluetoothUI(text: String) {
        if (text == getString(R.string.label_ble_connect)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect)
            binding.imvBleLoadingPoint.gone()
            showFuncBluetoothBtn()
        } else if (text == getString(R.string.label_ble_connecting)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connecting)
            showFuncBluetoothBtn()
            binding.imvBleLoadingPoint.visibility = View.VISIBLE
        } else if (text == getString(R.string.label_ble_connected)) {
            // Stops a late success signal from marking the pile connected after the link dropped.
            if (deviceMainViewModel.pileDetailLiveData.value != null && !NicBleManager.isConnected()) {
                return
            }
            binding.imvBleLoadingPoint.gone()
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connected)
            binding.imvPileBle.loadDetailDataBle(true, myAppTheme)
            binding.llFuncBluetooth.gone()
        } else if (text == getString(R.string.label_ble_connect_retry)) {
            binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect_retry)
            showFuncBluetoothBtn()
            binding.imvBleLoadingPoint.gone()
        } else {
            // Reached from loadDetailData and loadDetailDataUnNetwork with "".
            if (NicBleManager.getConnectUUID(deviceId) == null) {
                if (NicBleManager.isConnected()) {
                    binding.imvBleLoadingPoint.gone()
                    binding.txvBluetoothOnline.text = getString(R.string.label_ble_connected)
                    binding.imvPileBle.loadDetailDataBle(true, myAppTheme)
                    binding.llFuncBluetooth.gone()
                } else {
                    binding.txvBluetoothOnline.text = getString(R.string.label_ble_connect)
                    binding.imvBleLoadingPoint.gone()
                    showFuncBluetoothBtn()
                }
            } else {
                binding.txvBluetoothOnline.text = getString(R.string.label_ble_connecting)
                showFuncBluetoothBtn()
                binding.imvBleLoadingPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Offline renderer; a null detail is ignored. Values cached in MMKV by offline changes take
     * precedence over the detail for timing, upgrade, trickle, plug charging and grounding.
     * Example: cached trickle true while the detail says false shows it as on. It then sets up
     * Bluetooth, picks the status source and switches to the offline layout.
     */
    private fun loadDetailDataUnNetwork(personalPileDetail: PersonalPileDetail?) {
        if (personalPileDetail != null) {
            binding.txvDeviceTitle.text = personalPileDetail.deviceName
            loadNicConfig(personalPileDetail.personalPileConfigDTO)
            binding.imvPileBle.loadDetailDataBle(personalPileDetail.bluetoothOnline == 1, myAppTheme)
            binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
            binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
            val arrayList = ArrayList<String>()
            arrayList.add("客服热线")
            arrayList.add("操作说明")
            menuMore = arrayList.toTypedArray()
            // Needs authority "3". A locally saved appointment wins over the detail's timing
            // fields.
            if (deviceMainViewModel.hasFamilyAuthority("3")) {
                val orNullAppointment = MMKVHelper.getAppointment(deviceId)
                if (orNullAppointment != null) {
                    binding.llFuncTimingCharge.getFuncDescView()?.loadDetailDataTimingHome(
                        orNullAppointment.appointmentCycleTime,
                        orNullAppointment.appointmentTime,
                        orNullAppointment.addOrCancel
                    )
                } else {
                    binding.llFuncTimingCharge.getFuncDescView()?.loadDetailDataTimingHome(
                        personalPileDetail
                    )
                }
            }
            // Same red-dot rule as hasUpgrade, but gated by authority "7" instead of admin.
            if (deviceMainViewModel.hasFamilyAuthority("7")) {
                val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
                if (personalPileDetail.hasNewVersion == 1 && upgradeVersionRO == null) {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(R.drawable.dot_red)
                } else if (upgradeVersionRO != null && upgradeVersionRO.version != personalPileDetail.version) {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(R.drawable.dot_red)
                } else {
                    binding.llFuncUpgrade.setFuncTitleDrawableRight(0)
                }
            }
            // 涓流充电
            if (deviceMainViewModel.isAdmin() || deviceMainViewModel.hasFamilyAuthority("11")) {
                val nicTrickleChargingRO = MMKVHelper.getNicTrickleCharging(deviceId)
                if (nicTrickleChargingRO != null) {
                    if (nicTrickleChargingRO!!.trickleCharging) {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                } else {
                    if (personalPileDetail.trickleCharging) {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncTrickleCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                }
            }

            // 即插即充
            if (deviceMainViewModel.isAdmin()) {
                val plugChargeRO = MMKVHelper.getPlugCharge(deviceId)
                if (plugChargeRO != null) {
                    // Inverted on purpose: identityAuthentication true means plug charging is off.
                    // Example: a cached false shows it as on.
                    if (plugChargeRO!!.identityAuthentication) {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    } else {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    }
                } else {
                    if (personalPileDetail.identityAuthentication) {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    } else {
                        binding.llFuncPlugCharge.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    }
                }
            }
            // 接地保护
            if (deviceMainViewModel.isAdmin() || deviceMainViewModel.hasFamilyAuthority("9")) {
                val nicGroundingProtectionRO = MMKVHelper.getNicGroundingProtection(deviceId)
                if (nicGroundingProtectionRO != null) {
                    if (nicGroundingProtectionRO.groundingProtection) {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                } else {
                    if (personalPileDetail.groundingProtection) {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_turned_on),
                            R.color.text_yellow_4
                        )
                    } else {
                        binding.llFuncGroundingProtection.setFuncDesc(
                            getString(R.string.label_not_open),
                            R.color.text_gray_2
                        )
                    }
                }
            }

            // Runs once per refresh so that a Bluetooth connect is possible even offline.
            if (!hasInitScanRule) {
                val bleBasicParam = BleBasicParam(
                    personalPileDetail.deviceId,
                    personalPileDetail.snCode,
                    personalPileDetail.macAddress,
                    personalPileDetail.macPassword,
                    personalPileDetail.powerType,
                    personalPileDetail.currentHardVersion,
                    personalPileDetail.styleUrl,
                    personalPileDetail.styleType,
                    personalPileDetail.styleColor,
                    personalPileDetail.styleSize,
                    personalPileDetail.protocolType,
                    personalPileDetail.mainFlag,
                    personalPileDetail.readFlag,
                    personalPileDetail.writeFlag
                )
                NicBleManager.initScanRule(bleBasicParam)
                hasInitScanRule = true
            }
            // A live link with no pending connect job starts BLE polling and renders the detail's
            // saved status without network time lines. The forbidden tile shows enable only when
            // isForbid is 0. Without a link, the label is derived and the unknown layout is shown.
            if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) { // 开始蓝牙发送指令获取状态
                updateBluetoothUI(getString(R.string.label_ble_connected))
                NicBleManager.getInstance().loopGetPileState()
                loadDetailDataChargeInfo(
                    personalPileDetail,
                    personalPileDetail.pileStatus,
                    false
                )
                loadForbiddenUI(if (personalPileDetail.isForbid != 0) false else true)
            } else {
                updateBluetoothUI("")
                showUnknownUI()
                loadForbiddenUI(false)
            }
            // Switches to the offline tile layout and hides the banner and news, which need the
            // network.
            showHideFlowFunc(false)
            banner.gone()
            binding.rlTextLayout.gone()
            // With no network this only hides the message tip.
            checkShowUpgradeRedDot()
        }
    }

    /**
     * Admin piles only (detail isAdmin == 1); null gives false. Example: a new version with no
     * cache gives true; a cached version equal to the reported one gives false even if the server
     * still flags a new version.
     */
    private fun hasUpgrade(personalPileDetail: PersonalPileDetail?): Boolean {
        if (personalPileDetail == null) {
            return false
        }
        var bFlag = false
        if (personalPileDetail.isAdmin == 1) {
            val upgradeVersionRO = MMKVHelper.getNicUpgradeVersion(deviceId)
            if ((personalPileDetail.hasNewVersion == 1 && upgradeVersionRO == null) || (upgradeVersionRO != null && upgradeVersionRO.version != personalPileDetail.version)) {
                bFlag = true
            }
        }
        return bFlag
    }

    @SuppressLint("SetTextI18n")
    private fun loadDetailData(data: PersonalPileDetail) {
        data.apply {
            // Details for another id, such as a late poll after a device switch, are dropped.
            // Nothing is rendered before syncTheme has supplied a theme.
            if (this@DeviceMainFragment.deviceId == this.deviceId
                && this@DeviceMainFragment::myAppTheme.isInitialized
            ) {
                binding.txvDeviceTitle.text = this.deviceName

                // 主题未初始化时使用默认主题
                if (!this@DeviceMainFragment::myAppTheme.isInitialized) {
                    myAppTheme = BlackTheme()
                }

                loadNicConfig(this.personalPileConfigDTO)

                // 蓝牙指示灯图标根据蓝牙在线情况显示
                binding.imvPileBle.loadDetailDataBle(this.bluetoothOnline == 1, myAppTheme)
                binding.imvPileWifi.loadDetailDataWifiStrength(
                    this.wifiOnline,
                    this.wifiStrength,
                    myAppTheme
                )
                binding.imvPile4G.loadDetailData4GStrength(
                    this.fourGOnline,
                    this.fourGStrength,
                    myAppTheme
                )

                binding.llFuncTimingCharge.getFuncDescView()?.also {
                    it.loadDetailDataTimingHome(this)
                }

                // 加载家庭用车功能
                loadDetailFamilyFunc(this)

                // The other-device notice follows the server flag, 1 showing it.
                loadDetailOtherDeviceCharging(this.hasOtherChargeDevice)

                // Once per refresh: the scan rule is pushed, and if the server says offline (-1)
                // while a link exists, BLE polling takes over the status.
                if (!hasInitScanRule) {
                    NicBleManager.initScanRule(
                        BleBasicParam(
                            deviceId = this.deviceId,
                            pileCode = this.snCode,
                            mac = this.macAddress,
                            passwd = this.macPassword,
                            powerType = this.powerType,
                            currentHardVersion = this.currentHardVersion,
                            styleUrl = this.styleUrl,
                            styleType = this.styleType,
                            styleColor = this.styleColor,
                            styleSize = this.styleSize,
                            protocolType = this.protocolType,
                            mainFlag = this.mainFlag,
                            readFlag = this.readFlag,
                            writeFlag = this.writeFlag
                        )
                    )

                    if (this.pileStatus == -1 && NicBleManager.isConnected()) {
                        NicBleManager.loopGetPileState()
                    }
                    hasInitScanRule = true
                }

                // && binds tighter than ||, so the charge info is skipped only when the pile is
                // offline and this pile is connected over Bluetooth; then pileStateLiveData
                // supplies the status.
                if (this.pileStatus != -1
                    || this.pileStatus == -1
                    && !NicBleManager.isConnected(this.deviceId, this.macAddress)
                ) {
                    loadDetailDataChargeInfo(this, this.pileStatus)
                }

                // "" makes updateBluetoothUI derive the label from the manager and the stored job
                // id.
                updateBluetoothUI("")

                if (binding.txvNoNetworkNotice.isVisible) {
                    binding.txvNoNetworkNotice.gone()
                }

                // The stop HUD closes once the server reports any status other than 1.
                if (this.pileStatus != 1 && StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }

                // An offline pile cannot report Wi-Fi or 4G strength, so both are zeroed. The BLE
                // icon stays on only with a live link to this pile.
                if (this.pileStatus == -1) {
                    binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
                    binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
                    if (!NicBleManager.isConnected(this.deviceId, this.macAddress)) {
                        binding.imvPileBle.loadDetailDataBle(false, myAppTheme)
                    }
                }

                // 检查是否有新固件需要下载
                if (this.hasNewVersion == 1) {
                    // Requested on every rendered detail while the server flags a new version,
                    // using attachmentId as text.
                    deviceMainViewModel.downloadFirmware(this.attachmentId.toString())
                }

                // 分享状态值  1：被驳回，2：开启中，3：关闭中，4：审核中，5：未开通
                when (this.shareStatus) {
                    // Share states outside 1 to 5 leave the previous description unchanged.
                    2 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("开启中", R.color.text_green_8)
                    }
                    3 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("关闭中", R.color.text_blue_4)
                    }
                    4 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("审核中", R.color.text_yellow_6)
                    }
                    1 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("被驳回", R.color.skin1_text_color6)
                    }
                    5 -> {
                        binding.llFuncNicShare
                            .setFuncDesc("未开通", R.color.text_gray_1)
                    }
                }

                // Applies the online tile layout, which also overrides any earlier offline layout.
                showHideFlowFunc (true)

                checkShowUpgradeRedDot()
            }
        }
    }

    // 加载是否有其他设备充电
    private fun loadDetailOtherDeviceCharging(hasOtherChargeDevice: Int) {
        // 只有成功获取主界面接口数据之后，才展示其他设备充电提示状态
        if (deviceMainViewModel.pileDetailLiveData.value != null) {
            // Ignored until a detail exists, so the call in refreshData only hides a notice left
            // from a previous detail.
            if (hasOtherChargeDevice == 1) {
                binding.txvOtherDeviceCharging.visible()
            } else {
                binding.txvOtherDeviceCharging.gone()
            }
        }
    }

    // 加载配置
    private fun loadNicConfig(data: NicConfig?) {
        // Each support flag must equal 1 to show its icon; any other value hides it.
        if (data == null) {
            binding.llPileConfig.gone()
            return
        }
        binding.llPileConfig.visible()
        if (data.isSupportWifi == 1) {
            // 支持Wifi
            binding.imvPileWifi.visible()
        } else {
            // 不支持Wifi
            binding.imvPileWifi.gone()
        }
        if (data.isSupportFourG == 1) {
            // 支持4G
            binding.imvPile4G.visible()
        } else {
            // 不支持4G
            binding.imvPile4G.gone()
        }
        // The Bluetooth tile is made visible in both branches; its final visibility is set later
        // by updateBluetoothUI through showFuncBluetoothBtn.
        if (data.isSupportBluetooth == 1) {
            // 支持蓝牙
            binding.imvPileBle.visible()
            binding.llFuncBluetooth.visible()
        } else {
            // 不支持蓝牙
            binding.imvPileBle.gone()
            // 展示蓝牙开关
            binding.llFuncBluetooth.visible()
        }

    }

    /**
     * Fills tile descriptions and rebuilds the more menu. familyAccountNum counts one more than
     * the sub-accounts shown: 3 shows "2" and the set-2 text, while 1 or 0 shows not set. The
     * account tiles need authority "1" and no-feel charging needs "2"; grounding and plug charging
     * are always filled.
     */
    private fun loadDetailFamilyFunc(data: PersonalPileDetail) {
        data.apply {
            if (deviceMainViewModel.hasFamilyAuthority("1")) {
                if (this.familyAccountNum > 1) {
                    // 已设置子账号
                    binding.llFuncAccount
                        .setFuncDesc((this.familyAccountNum - 1).toString())
                    binding.llFuncAccountBig
                        .setFuncDesc("已设置${(this.familyAccountNum - 1)}", R.color.text_yellow_4)
                } else {
                    // 未设置子账号
                    binding.llFuncAccount
                        .setFuncDesc("")
                    binding.llFuncAccountBig
                        .setFuncDesc("未设置", R.color.text_gray_2)
                }
            }
            // This writes the literal on text that toGroundingProtection and the 2009 observer
            // read back to know the current state.
            if (this.groundingProtection) {
                // 已开启接地保护
                binding.llFuncGroundingProtection
                    .setFuncDesc("已开启", R.color.text_yellow_4)
            } else {
                // 未开启接地保护
                binding.llFuncGroundingProtection
                    .setFuncDesc("未开启", R.color.text_gray_2)
            }
            if (deviceMainViewModel.hasFamilyAuthority("2")) {
                if (this.isNoFeel == 1) {
                    binding.llFuncNoFeelCharge
                        .setFuncDesc(getString(R.string.label_turned_on), R.color.text_yellow_4)
                } else {
                    binding.llFuncNoFeelCharge
                        .setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
                }
            }
            // As in the offline renderer, identityAuthentication true shows plug charging as off.
            if (this.identityAuthentication) {
                // 设备已开启身份验证
                binding.llFuncPlugCharge
                    .setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
            } else {
                // 设备未开启身份验证
                binding.llFuncPlugCharge
                    .setFuncDesc(getString(R.string.label_turned_on), R.color.text_yellow_4)
            }

            val arrList = arrayListOf<String>()
            // Admin entries are added first, so the settings entry is index 0. showMenuMore relies
            // on that when it marks index 0 for upgrades.
            if (this.isAdmin == 1) { // 如果是管理员身份
                arrList.add("基础设置")
                arrList.add("故障报修")
                if (this.needSatisSurvey) { // 如果后台设置了 要增加该功能模块
                    arrList.add("满意度调查")
                }
            }
            arrList.add("客服热线")
            arrList.add("操作说明")

            menuMore = arrList.toTypedArray()
        }
    }

    /**
     * 充电桩（powerType==3)独有:用 MMKV 缓存的 NicOfflineOrder + pileDetailLiveData 的 bindTime 比较展示。
     */
    private fun updateEndChargeDescForPowerType3() {
        // Used for PT_3 piles: the summary comes only from the offline order cached in MMKV. A
        // cached order whose end time is not after bindTime is dropped, leaving the first-charge
        // prompt. finishCause up to 2 counts as a normal end; for example 3 is abnormal. The time
        // placeholder is filled with "".
        var lastOrder: NicOfflineOrder? = MMKVHelper.getNicOfflineOrder(deviceId)
        lastOrder?.let { order ->
            val detailValue = deviceMainViewModel.pileDetailLiveData.value
            if (detailValue is PersonalPileDetail) {
                val bindTime = detailValue.bindTime
                // The cached offline order is ignored when isDateOneBigger reports bindTime ahead
                // of its end time, so the page falls back to the first-charge prompt.
                if (!bindTime.isNullOrEmpty()
                    && Timestamp.isDateOneBigger(bindTime, order.endTime, "yyyy-MM-dd HH:mm:ss")
                ) {
                    lastOrder = null
                }
            }
        }

        if (lastOrder == null) {
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = "开始第一次充电吧～"
            binding.txvChargeDetail.tag = null
        } else {
            val reason = lastOrder!!.finishCause
            val reasonStr: String = if (reason <= 2) "正常结束" else "异常结束"
            // No tag, so toChargeDetail opens the cached offline order.
            binding.txvChargeDetail.tag = null   // powerType==3 不设 orderCode
            if (reasonStr.contains("异常结束")) {
                binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_abnormal, ""))
            } else {
                binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_normal, ""))
            }
            binding.txvLastCharge.visible()
            binding.txvChargeDesc.visible()
            binding.txvChargeDetail.visible()
            binding.txvChargeDetail.text = getString(R.string.label_last_charge_detail)
        }
    }

    /**
     * 无网 + 蓝牙未连接 → 清空展示。
     * powerType == 3（充电桩）→ 委托 [updateEndChargeDescForPowerType3]；其余 → 服务端结束时间与本地离线订单比较，取较新者展示。
     */
    private fun updateEndChargeDesc(
        endTime: String?,
        stopReason: String?,
        lastOrderCode: String?
    ) {
        // 有网 or 蓝牙已连 才走下面展示
        if (!NetworkUtils.isAvailable() && !NicBleManager.isConnected()) {
            // Without network or Bluetooth, the summary is cleared and the description is left
            // empty.
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = ""
            binding.txvChargeDetail.tag = null
            return
        }
        // PT_3 piles use the offline-order-only summary and skip the server end time.
        val powerType = deviceMainViewModel.getPowerType()
        val isPowerType3 = (powerType != null && (powerType == PowerType.PT_3.value))
        if (isPowerType3) {
            //  充电桩独有展示
            updateEndChargeDescForPowerType3()
            return
        }

        // Same bindTime filter as the PT_3 path: an order ending before the pile was bound is
        // ignored.
        var lastOrder: NicOfflineOrder? = MMKVHelper.getNicOfflineOrder(deviceId)
        lastOrder?.let { order ->
            val detailValue = deviceMainViewModel.pileDetailLiveData.value
            if (detailValue is PersonalPileDetail) {
                val bindTime = detailValue.bindTime
                if (!bindTime.isNullOrEmpty()
                    && Timestamp.isDateOneBigger(bindTime, order.endTime, "yyyy-MM-dd HH:mm:ss")
                ) {
                    lastOrder = null
                }
            }
        }

        var endTimeF: String? = endTime
        var endTimeTimestamp = ""
        var stopReasonF: String? = stopReason
        // Four cases: neither record gives the first-charge prompt; only the offline order uses
        // its time and finishCause; only the server record uses its time, reason and order code;
        // both use whichever is newer.
        if (lastOrder == null && endTimeF == null) {
            binding.txvLastCharge.gone()
            binding.txvChargeDetail.gone()
            binding.txvChargeDesc.visible()
            binding.txvChargeDesc.text = "开始第一次充电吧～"
            binding.txvChargeDetail.tag = null
            return
        } else if (lastOrder != null && endTimeF == null) {
            endTimeF = lastOrder!!.endTime
            // finishCause 0 to 2 is normal and above 2 is abnormal, for example 5 gives abnormal.
            stopReasonF = if (lastOrder!!.finishCause <= 2) "正常结束" else "异常结束"
            binding.txvChargeDetail.tag = null
        } else if (lastOrder == null && endTimeF != null) {
            stopReasonF = stopReason
            // The server order code is stored in the tag so toChargeDetail can open that order.
            binding.txvChargeDetail.tag = lastOrderCode
        } else {
            // Both records exist here, so toString() never yields "null". The server record wins
            // only when isDateOneBigger reports it newer. Otherwise, including ties, the local
            // offline order is shown.
            val isOneBigger = Timestamp.isDateOneBigger(
                endTime.toString(), lastOrder?.endTime.toString(), "yyyy-MM-dd HH:mm:ss"
            )
            // Equal times fall to the else branch, so the offline order wins a tie.
            if (isOneBigger) {
                endTimeF = endTime
                stopReasonF = stopReason
                binding.txvChargeDetail.tag = lastOrderCode
            } else {
                endTimeF = lastOrder?.endTime
                if (lastOrder != null && lastOrder!!.finishCause > 2) {
                    stopReasonF = "异常结束"
                } else {
                    stopReasonF = "正常结束"
                }
                binding.txvChargeDetail.tag = null
            }
        }

        // Drops the last three characters to remove seconds, so HH:mm:ss becomes HH:mm. Values
        // shorter than 3 characters are shown unchanged, and null becomes "".
        if (!endTimeF.isNullOrEmpty() && endTimeF!!.length >= 3) {
            // 时间去秒
            endTimeTimestamp = endTimeF!!.substring(0, endTimeF!!.length - 3)
        } else {
            endTimeTimestamp = endTimeF ?: ""
        }

        val sr = stopReasonF ?: ""
        // Only a reason containing the abnormal text picks the abnormal template. Any other server
        // reason, or null, shows as normal.
        if (sr.contains("异常结束")) {
            binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_abnormal, endTimeTimestamp))
        } else {
            binding.txvChargeDesc.fromHtml(getString(R.string.label_end_time_normal, endTimeTimestamp))
        }
        binding.txvLastCharge.visible()
        binding.txvChargeDesc.visible()
        binding.txvChargeDetail.visible()
        binding.txvChargeDetail.text = getString(R.string.label_last_charge_detail)
    }

    // 根据禁用状态切换按钮文案和图标
    private fun loadForbiddenUI(isForbidden: Boolean) {
        // true means the pile is forbidden, so the tile offers enabling it, and false offers
        // disabling.
        if (isForbidden) {
            binding.llFuncForbidden.setFuncTitle("启用设备")
            binding.llFuncForbidden.setImageResource(R.mipmap.skin1_func_forbidden_enable)
        } else {
            binding.llFuncForbidden.setFuncTitle("禁用设备")
            binding.llFuncForbidden.setImageResource(R.mipmap.skin1_func_forbidden)
        }
    }

    // 设置大按钮 开关 + 文案
    private fun loadOpenUI(isOpen: Boolean, nicFuncBig: NicFuncBig) {
        // The texts written here are the ones the 2009 observer and the trickle and grounding
        // handlers compare against to decide the current state.
        if (isOpen) {
            nicFuncBig.setFuncDesc("已开启", R.color.text_yellow_4)
        } else {
            nicFuncBig.setFuncDesc("未开启", R.color.text_gray_2)
        }
    }

    // Picks the start button, colours, descriptions and status animation for each pile state.
    private fun loadDetailDataChargeInfo(
        it: PersonalPileDetail,
        pileStatus: Int,
        isConnectNetwork: Boolean = true
    ) {
        // Picks the button look, status label, summary and animation for a status code. isForbid
        // == 0 or status -100 renders the forbidden state and returns at once. Codes with no
        // branch change nothing. Every other code except 1 clears the cached BLE charging info at
        // the end.
        var currentPileStatus = pileStatus
        if (it.isForbid == 0 || currentPileStatus == -100) {
            binding.txvStartCharge.text =
                getString(R.string.label_start_charging)
            binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
            binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
            updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
            binding.txvPileState.text = getString(R.string.label_pile_forbid)
            binding.txvPileState.setTextColorEx(R.color.text_yellow)
            updateLottie(10)
            return
        }
        // A job id still stored for this device blocks the BLE override below.
        val bleUUID = NicBleManager.getConnectUUID(deviceId)
        // Reported offline, but this pile is connected over BLE: use the BLE pile state instead
        if (currentPileStatus == -1 && bleUUID == null && NicBleManager.isConnected()) {
            // The BLE state is used only when the connected pile's code matches this detail's
            // serial code, so a link to another pile is ignored.
            if (NicBleManager.pileCode == it.snCode) {
                currentPileStatus = Utils.transformPileStateToServer(NicBleManager.pileState)
            }
        }
        when (currentPileStatus) {
            -1 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
                binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_offline)
                binding.txvPileState.setTextColorEx(R.color.colorWhite)
                updateLottie(-1)
            }
            0 -> {
                if (StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }

                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_free)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(0)
            }
            1 -> {
                binding.txvStartCharge.text = getString(R.string.label_stop_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow_4)
                binding.txvChargeDetail.visible()
                binding.txvChargeDetail.text = getString(R.string.label_charge_detail)
                binding.txvLastCharge.gone()
                // Without a server order, the time shown comes from the BLE charging info.
                // Non-PT_3 piles show the start as HH:mm and the elapsed seconds, (now - start) /
                // 1000; for example a 5,400,000 ms gap gives 5400 s. PT_3 piles multiply
                // chargeTime by 60 before formatting. Without BLE info the text is empty.
                if (it.orderCode.isNullOrEmpty()) {
                    binding.txvChargeDesc.visible()
                    val bleChargingInfo = deviceMainViewModel.getChargingInfo()
                    if (bleChargingInfo != null && deviceMainViewModel.getPowerType() != PowerType.PT_3.value) {
                        val chargeTimestamp = Timestamp.timeToStamp(bleChargingInfo.startTime).toLong()
                        val nowTimestamp = Timestamp.chinaTimestamp
                        val chargeTime = (nowTimestamp - chargeTimestamp) / 1000

                        binding.txvChargeDesc.fromHtml(
                            getString(
                                R.string.label_start_time_charge_length,
                                Timestamp.timeStamp2Date(chargeTimestamp, "HH:mm"),
                                Timestamp.formatDateTimeToHMS(chargeTime)
                            )
                        )
                    } else if (bleChargingInfo != null) {
                        binding.txvChargeDesc.fromHtml(
                            getString(
                                R.string.label_start_time_charge_length2,
                                Timestamp.formatDateTimeToHM(bleChargingInfo.chargeTime * 60)
                            )
                        )
                    } else {
                        binding.txvChargeDesc.text = ""
                    }
                } else {
                    binding.txvChargeDesc.visible()
                    binding.txvChargeDesc.fromHtml(
                        getString(
                            R.string.label_start_time_charge_length,
                            Timestamp.timeStamp2Date(Timestamp.timeToStamp(it.startTime), "HH:mm"),
                            Timestamp.formatDateTimeToHMS(it.chargingTime)
                        )
                    )
                }
                binding.txvPileState.text = getString(R.string.label_pile_charging)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(1)
                // BLE charging info is requested when none is cached, or on every render for PT_3
                // piles.
                if (NicBleManager.isConnected()) {
                    if (deviceMainViewModel.getChargingInfo() == null || deviceMainViewModel.getPowerType() == PowerType.PT_3.value) {
                        deviceMainViewModel.toBleChargingInfo(it.snCode)
                    }
                }
            }
            2 -> {
                binding.txvChargeDetail.gone()
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
                binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                // Online, the server's errorContent replaces the generic fault label.
                // toStartCharge then ignores taps because errorContent is not empty.
                binding.txvPileState.text =
                    if (NetworkUtils.isAvailable() && !it.errorContent.isNullOrEmpty()) it.errorContent else getString(
                        R.string.label_pile_bad
                    )
                binding.txvPileState.setTextColorEx(R.color.text_red_2)
                updateLottie(2)
            }
            3 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_no_ready)
                binding.txvPileState.setTextColorEx(R.color.text_yellow)
                updateLottie(3)
            }
            4 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvChargeDetail.visible()
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                // Status 4 passes startTime unconverted and sets plain text, unlike the HTML used
                // for status 1.
                binding.txvChargeDesc.text = getString(
                    R.string.label_start_time_charge_length,
                    it.startTime,
                    Timestamp.formatDateTimeToHMS(it.chargingTime)
                )
                binding.txvPileState.text = getString(R.string.label_pile_testing)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(4)
            }
            5 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvChargeDetail.visible()
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg)
                binding.txvStartCharge.setTextColorEx(R.color.text_yellow)
                val timestamp = Timestamp.timeToStamp(it.startTime).toLong()
                // isConnectNetwork false comes from the offline and forbid paths and hides both
                // time lines. Online, a missing lastEndTime shows the start and duration;
                // otherwise the last-charge summary is shown.
                if (isConnectNetwork) {
                    if (it.lastEndTime == null) {
                        binding.txvChargeDesc.visible()
                        binding.txvChargeDesc.text = getString(
                            R.string.label_start_time_charge_length,
                            Timestamp.timeStamp2Date(timestamp, "HH:mm"), Timestamp.formatDateTimeToHMS(it.chargingTime)
                        )
                    } else {
                        binding.txvLastCharge.visible()
                        updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                    }
                } else {
                    binding.txvChargeDesc.gone()
                    binding.txvLastCharge.gone()
                }
                binding.txvPileState.text = getString(R.string.label_pile_start_charging)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(5)
            }
            6 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_gun_connect)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(6)
            }
            7 -> {
                if (StopChargeDialogHelper.isShowing()) {
                    StopChargeDialogHelper.dismissKProgressHUDDialog()
                }
                binding.txvChargeDetail.gone()
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                binding.txvPileState.text = getString(R.string.label_pile_charge_end_gun)
                binding.txvPileState.setTextColorEx(R.color.text_green_6)
                updateLottie(7)
            }
            8 -> {
                binding.txvStartCharge.text = getString(R.string.label_start_charging)
                binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg2)
                binding.txvStartCharge.setTextColorEx(R.color.text_blue_4)
                updateEndChargeDesc(it.lastEndTime, it.stopReason, it.lastOrderCode)
                // Status 8 uses the free label with its own animation index 8.
                binding.txvPileState.text = getString(R.string.label_pile_free)
                binding.txvPileState.setTextColorEx(R.color.text_blue_4)
                updateLottie(8)
            }
        }
        if (currentPileStatus != 1) {
            // Clears the cached charging info so that a later charging session does not reuse an
            // old start time. Assigning value requires the main thread, which every caller here
            // runs on.
            deviceMainViewModel.chargeInfoLiveData.value = null
        }

    }


    /**
     * 检测是否展示升级按钮小红点
     */
    private fun checkShowUpgradeRedDot() {
        // Offline, the tip is always hidden. Online, both hasUpgrade and the ViewModel's admin
        // check must pass.
        if (!NetworkUtils.isAvailable()) {
            binding.txvMsgTip.gone()
            return
        }
        if (hasUpgrade(deviceMainViewModel.pileDetailLiveData.value) && deviceMainViewModel.isAdmin()) {
            binding.txvMsgTip.visible()
        } else {
            binding.txvMsgTip.gone()
        }
    }

    /**
     * The upgrade marker goes on index 0 only when an upgrade exists and the settings entry is in
     * the menu. Item taps are matched by label text, not by position.
     */
    private fun showMenuMore(item: View) {
        var msgIndex = -1
        if (hasUpgrade(
                deviceMainViewModel.pileDetailLiveData.value
            ) && menuMore.contains(
                "基础设置"
            )
        ) {
            msgIndex = 0
        }

        CommonMenuPop(requireActivity())
            .showPop(item)
            .setData(menuMore)
            .addMsg(msgIndex)
            .setOnPopItemClick(object : CommonMenuPop.OnPopItemClick {
                override fun itemClick(position: Int) {
                    val deviceInfo = deviceMainViewModel.pileDetailLiveData.value
                    // deviceInfo may be null here; the settings entry then does nothing, and the
                    // repair and survey URLs get "null" appended.
                    when (menuMore[position]) {
                        "客服热线" ->
                            navigatePhone(
                                requireActivity(),
                                MMKVHelper.getSystemSettingItem("PersonalPilePhone")
                            )

                        "基础设置" ->
                            deviceInfo?.deviceId?.let {
                                navigatePileSettingActivity(requireActivity(),it,deviceInfo.snCode)
                            }


                        "操作说明" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.label_help),
                                Environments.getWebUrl(WebType.NIC_HELP)
                            )

                        "故障报修" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.title_device_repair),
                                Environments.getWebUrl(WebType.NIC_REPAIR) + deviceInfo?.deviceId,
                                isShare = true
                            )

                        "满意度调查" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.title_nic_question),
                                Environments.getWebUrl(WebType.NIC_QUESTION) + deviceInfo?.deviceCode
                            )
                    }
                }
            })
    }

    /**
     * Ignored until the ViewModel is injected; the theme must be a ParentTheme. Once set,
     * myAppTheme lets loadDetailData render on the next detail.
     */
    override fun syncTheme(appTheme: AppTheme) {
        if(!::deviceMainViewModel.isInitialized)
            return
        myAppTheme = appTheme as ParentTheme
        binding.root.findViewById<View>(R.id.viewStatusBar)
            .setBackgroundColor(myAppTheme.viewStatusBarColor(requireActivity()))
        binding.txvHomeTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
        binding.txvTestDeviceTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
        binding.txvPersonalTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
    }

    /**
     * 初始化更新Lottie动画
     */
    private fun updateLottie(gunStatus: Int) {
        // gunStatus is turned into an asset name by StyleUtils. Without a styleUrl the bundled
        // default animation plays. Otherwise the animation is played from the same
        // styleType/styleColor cache folder that getStyle fills. An empty replaceLast result plays
        // nothing.
        val assetName = StyleUtils.initAssetName(gunStatus)
        val deviceInfo = deviceMainViewModel.pileDetailLiveData.value
        if (deviceInfo?.styleUrl.isNullOrEmpty()) {
            StyleUtils.defaultAnimation(assetName, binding.lavGunInserted)
        } else {
            val cacheAssets = StyleUtils.replaceLast(deviceInfo!!.styleUrl)
            val localCacheName =
                FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + deviceInfo.styleType + File.separator + deviceInfo.styleColor
            if (!cacheAssets.isNullOrEmpty()) {
                StyleUtils.playAnimation(localCacheName, cacheAssets, assetName, binding.lavGunInserted)
            }
        }
    }

    private fun initBannerView() {
        // The banner keeps a 326:83 shape at full screen width using integer division. Example:
        // width 1080 gives 1080 * 83 / 326 = 274 px.
        banner = binding.llRootDeviceMain.findViewById(R.id.bannerIndex)
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // 横幅按 326:83 的宽高比铺满屏幕宽度
        val height = width * 83 / 326
        val lp = banner.layoutParams
        lp.width = width
        lp.height = height
        bannerHeight = height
        // Auto-loops every 3000 ms and follows this fragment's lifecycle through the observer.
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setLoopTime(3000)
            .isAutoLoop(true)
            .setAdapter(
                ImageNetAdapter(requireActivity(), ArrayList()).also {
                    bannerAdapter = it
                }
            )
            .setIndicator(CircleIndicator(context)) //圆点指标器
        banner.apply {
            setIndicatorSelectedColor(ContextCompat.getColor(CustomApplication.inst, android.R.color.white))
            setIndicatorNormalColor(ContextCompat.getColor(CustomApplication.inst, android.R.color.white))
            setIndicatorNormalWidth(BannerUtils.dp2px(6f))
            setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
            setIndicatorSpace(BannerUtils.dp2px(10f))
            setIndicatorRadius(0)
            // Taps on video ads are left to the adapter's player; other ads navigate by their own
            // data.
            setOnBannerListener { _, position ->
                val toData = bannerAdapter.getData(position)
                if(!bannerAdapter.isVideoAd(toData)){
                    navigateToActivityByAd(requireActivity(), toData)
                }
            }
        }.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any page change stops a playing video and restores auto-loop.
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // While a video plays, auto-loop is turned off so the page does not move; resetVideoAd
        // turns it back on.
        bannerAdapter.setOnVideoPlayListener {
            banner.isAutoLoop(false)
        }
    }

    override fun onPause() {
        // Stops any video before the fragment pauses.
        resetVideoAd()
        super.onPause()
    }

    override fun onStop() {
        // Stops the news flipper while the screen is not visible; the next news list restarts it.
        clearViewFlipper()
        super.onStop()
    }

    /**
     * 还原视频广告的控制控件
     */
    fun resetVideoAd(){
        // Runs only when a video holder is current: it stops playback, shows the play button and
        // cover again, clears the holder, and restarts auto-looping.
        if (!::bannerAdapter.isInitialized) return
        bannerAdapter.getCurrentVideoHolder()?.apply {
            videoView.stopPlayback()
            imvStartPlay.visibility = View.VISIBLE
            imvVideoCover.visibility = View.VISIBLE
            bannerAdapter.setCurrentVideoHolder(null)
            banner.isAutoLoop(true).start()
        }
    }
}
