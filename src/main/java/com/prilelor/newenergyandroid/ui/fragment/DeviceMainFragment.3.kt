package com.prilelor.newenergyandroid.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import com.carlt.networklibs.utils.NetworkUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.NicGroundingProtectionRO
import com.prilelor.newenergyandroid.model.NicTrickleChargingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.nic.tool.NicTrafficActivity
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.NicCurrentSetDialog
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.youth.banner.Banner
import com.zhan.mvvm.annotation.BindViewModel

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    // ―――――――――――――――――― ViewModel ――――――――――――――――――
    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel

    private lateinit var banner: Banner<AdItem, ImageNetAdapter>
    private lateinit var bannerAdapter: ImageNetAdapter
    private var deviceImageUrlStatus = 0
    var param2009Mode = 0
    private var param2009QueryMode = 0
    private var forbidFlag = false
    private var deviceId = ""
    private var msgList: List<LatestContents> = emptyList()


    override fun dataObserver() {
        super.dataObserver()
        deviceMainViewModel.pileDetailLiveData.observe(this) {
            if (NetworkUtils.isAvailable()) {
                loadDetailData(it)
            } else {
                loadDetailDataUnNetwork(it)
            }
            if (it != null) {
                // A style needs all four style fields. If any is missing, the loading view is
                // hidden and no style is fetched.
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
            // The host must be MainActivity, or this cast throws.
            binding.space.isVisible = (activity as MainActivity).needShowSpace()
        }
        deviceImageUrlViewModel.descDirLiveData.observe(this) {
            // The status is reset before each new style load.
            deviceImageUrlStatus = 0
            getStyle(it)
        }

        listenWorker()
        deviceMainViewModel.bleConnectLiveData.observe(this) { res ->
            when {
                res.isSuccess -> {
                    updateBluetoothUI(getString(R.string.label_ble_connected))
                    val data = deviceMainViewModel.pileDetailLiveData.value
                    // The state is polled over BLE when the detail has pileStatus -1 or there is
                    // no network.
                    if ((data != null && data.pileStatus == -1) || !NetworkUtils.isAvailable()) {
                        NicBleManager.loopGetPileState()
                    }
                }
                res.isFailure -> {
                    val data = deviceMainViewModel.pileDetailLiveData.value
                    // Only this exact failure message is handled. The app falls back to server
                    // polling, stops BLE state polling and shows the unknown state when offline.
                    // Any other failure changes nothing.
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
        deviceMainViewModel.stopChargeLiveData.observe(this){
            if (it){
                showToast(R.string.toast_stop_success)
            } else {
                showToast(R.string.toast_stop_fail)
            }
        }
        deviceMainViewModel.pileStateLiveData.observe(this) {
            val pileDetail = deviceMainViewModel.pileDetailLiveData.value
            if (pileDetail != null) {
                loadDetailDataChargeInfo(
                    pileDetail,
                    Utils.transformPileStateToServer(it)
                )

                // The connected label is refreshed only when no UUID is stored for this deviceId
                // but a BLE link is up.
                if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
                    updateBluetoothUI(getString(R.string.label_ble_connected))
                }
                // The raw state is checked here, while the charge info gets the server-form value.
                // State 8 shows the forbidden UI and any other value clears it.
                if (it == 8){
                    loadForbiddenUI(true)
                }else {
                    loadForbiddenUI(false)
                }
            }
        }
        deviceMainViewModel.chargeBleStopLiveData.observe(this) { }

        deviceMainViewModel.setPersonaliveData.observe(this) {
            if (it != null) {
                deviceMainViewModel.bindJPush(it)
                // Ads are requested for any mkFlag other than 1 or 2.
                if (it.mkFlag !in 1 until 3) {
                    deviceMainViewModel.advertisingList("AD2005")
                }
            }

            showMsg()
        }

        // 启用禁用的回调
        deviceMainViewModel.deviceForbidLiveData.observe(this) {
            // Only a toggle started from this screen sets forbidFlag. It is cleared only once pile
            // detail is present, so an emission without detail leaves the toggle pending.
            if (!forbidFlag){
                return@observe
            }
            val data = deviceMainViewModel.pileDetailLiveData.value

            if (data == null){
                return@observe
            }
            forbidFlag = false
            // This toggles the local state. The same detail object is changed and pushed to
            // updateLocalNicList so the cached list matches the screen.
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
            loadDetailDataChargeInfo(data, data.pileStatus, false)
            deviceMainViewModel.updateLocalNicList(data)
        }

        // The worker is restarted only for events carrying this fragment's deviceId.
        LiveEventBus.get("EVENT_START_BLE_CONNECT", String::class.java).observe(this) {
            if (it == deviceId) {
                listenWorker()
            }
        }

        // Events for other devices are ignored.
        LiveEventBus.get("EVENT_UPDATE_LAST_ORDER", String::class.java).observe(this) {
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
            dismissKProgressHUDDialog()
            // The HUD is dismissed before either branch, so a failure also clears it.
            if (it.isSuccess) {
                it.data?.let { str -> navigateCommonWebActivity(requireActivity(), "", str) }
            } else {
                it.message?.let { str -> showToast(str) }
            }
        }
        deviceMainViewModel.conversionSeatLiveData.observe(this) {
            // A negative value means the conversion-seat read failed. A value of 0 or more goes on
            // to the current query.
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
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.first == 1) {
                // The query result is dropped unless param2009QueryMode is nonzero, and that mode
                // is only set to 23 after a successful conversion-seat read. The mode is cleared
                // only once the dialog is shown. If it.first is not 1 or nicPileDetail is null,
                // the mode stays set and the next emission is still handled.
                deviceMainViewModel.nicPileDetail?.let { pileDetailUI ->
                    NicCurrentSetDialog(
                        pileDetailUI.powerType,
                        it.second / 1000,
                        if (pileDetailUI.powerType == PowerType.PT_3.value) {
                            // The conversion-seat value is passed only for PT_3 piles. Other power
                            // types, or no value yet, pass 0.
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
        deviceMainViewModel.device2009LiveData.observe(this) {
            // param2009Mode must be set before a write is sent, or the result is ignored. It is
            // reset to 0 at the end whatever the outcome, so each write result is handled once.
            if (param2009Mode == 0) {
                return@observe
            }
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it != null && it == 1) {
                showToast("设置成功")
                when (param2009Mode) {
                    // The new state is the negation of what the label shows now, so the label must
                    // still show the old state when this result arrives.
                    49 -> {
                        // 设备接地防护
                        val isOpen =
                            binding.llFuncGroundingProtection.funcDescView?.text.toString() == "已开启"
                        // Online, the change goes to the server through updateBasicSetting.
                        // Offline, the UI is flipped here and the state is kept in MMKV per
                        // deviceId.
                        if (NetworkUtils.isAvailable()) {
                            deviceMainViewModel.updateBasicSetting(
                                PersonalPileBasicSettingRO(
                                    deviceId = deviceId,
                                    type = 1,
                                    closeDeviceButtonRelaySwitch = !isOpen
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
                                    open = !isOpen
                                )
                            )
                        }
                    }
                    // 涓流充电
                    48 -> {
                        val isOpen =
                            binding.llFuncTrickleCharge.funcDescView?.text.toString() == "已开启"
                        if (NetworkUtils.isAvailable()) {
                            deviceMainViewModel.updateBasicSetting(
                                PersonalPileBasicSettingRO(
                                    deviceId = deviceId,
                                    type = 1,
                                    groundingPreventType = !isOpen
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
                                    open = !isOpen
                                )
                            )
                        }
                    }
                }
            } else {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showToast("设置失败")
            }
            param2009Mode = 0
        }

        // 广告列表刷新
        deviceMainViewModel.adListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                banner.gone()
            } else {
                banner.visible()
                // The adapter gets a mutable copy of the emitted list.
                bannerAdapter.setDatas(it.toMutableList())
                bannerAdapter.notifyDataSetChanged()
            }
        }/**
         *  接口传递的msgList有可能相同 也做了判断 判断消息列表是否相同
         */
        // 要闻列表刷新
        deviceMainViewModel.messageListNewLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                if (binding.viewFlipper != null) {
                    binding.viewFlipper.stopFlipping()
                    binding.viewFlipper.clearAnimation()
                    binding.viewFlipper.removeAllViews()
                }
                binding.rlTextLayout.gone()
            } else {
                // Views are rebuilt only when the list differs by equals from the one shown. A
                // repeat of the same list keeps the existing flipper children.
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
                                navigateCommonWebActivity(requireActivity(), resource.headTitle ?: "", resource.url ?: "")
                            }
                        view.findViewById<TextView>(R.id.btnMore)
                            .setOnSingleClickListener {
                                navigateCommonWebActivity(requireActivity(), "", resource.moreUrl ?: "")
                            }
                        binding.viewFlipper.addView(view)
                    }
                }
                // Flipping starts only with more than one item. It is not restarted if it is
                // already running.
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
            binding.rtMsg.isVisible = it > 0
        }
        // 个人中心的消息提醒web页面发过来的
        LiveEventBus.get("EVENT_MSG_NUM_WEB", Boolean::class.java).observe(this) {
            // This guard keeps messageNum from being called before the view model is bound.
            if (this::deviceMainViewModel.isInitialized) {
                deviceMainViewModel.messageNum()
            }
        }
        deviceMainViewModel.flowCardTipLiveData.observe(this) {
            showFlowCardBecomeDueDialog()
        }
        deviceMainViewModel.simCardInfoLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess) {
                val simCardInfo = it.data
                val intent = Intent(requireContext(), NicTrafficActivity::class.java)
                // The SIM info is passed as a JSON string, so the receiver must parse it into a
                // matching type.
                intent.putExtra("BUNDLE_SIM_INFO", Gson().toJson(simCardInfo))
                startActivity(intent)
            } else {
                val msg = it.message
                // Only this exact message gets a dialog. Other failures show their message as a
                // toast, or nothing if it is null.
                if (msg == "您的流量卡不支持信息查询") {
                    showIKnowDialog(content = msg, btnText = getString(R.string.know))
                } else {
                    msg?.let { it1 -> showToast(it1) }
                }
            }
        }
    }

}
