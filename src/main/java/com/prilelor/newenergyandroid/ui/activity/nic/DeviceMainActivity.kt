/*
 * Renders the main screen for one personal charging pile, named by the device id passed in the
 * intent. It shows the pile's charge state, its signal icons and the function tiles that the
 * user's authority codes allow, and sends tile taps on to other screens. Pile data arrives through
 * the view model's pile-detail LiveData. While the phone has network, the view model polls this
 * data from the server. Without network, the screen falls back to state read from the pile over
 * Bluetooth through NicBleManager. A Bluetooth connection runs as a WorkManager job, and
 * NicBleManager keeps that job's id per device so the screen can follow its state. The status
 * label and button texts also act as state, because the start, stop and forbid actions compare
 * them against string resources.
 */
package com.prilelor.newenergyandroid.ui.activity.nic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.carlt.networklibs.NetType
import com.carlt.networklibs.NetworkManager
import com.carlt.networklibs.annotation.NetWork
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.BleManager
import com.prilelor.newenergyandroid.Constants
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.initChargingAnim
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataTiming
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.startAnimation
import com.prilelor.newenergyandroid.extensions.toDrawableRight
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.StopChargeDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigateFamilyAccountsActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivityOffline
import com.prilelor.newenergyandroid.utils.navigateNicChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicOrderActivity
import com.prilelor.newenergyandroid.utils.navigateNicTimingSettingActivity
import com.prilelor.newenergyandroid.utils.navigateNicUpgradeActivity
import com.prilelor.newenergyandroid.utils.navigateNoFeelingActivity
import com.prilelor.newenergyandroid.utils.navigatePileSettingActivity
import com.prilelor.newenergyandroid.utils.navigatePileShareActivity
import com.prilelor.newenergyandroid.widget.VerticalProgressBar
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.yanzhenjie.permission.AndPermission
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.android.synthetic.main.activity_device_main.*

class DeviceMainActivity : BaseActivity(), OnLazyClickListener {

    // Key for the server polling, the per-device connect-job id in NicBleManager and the MMKV
    // records. It is read in onCreate right after super.onCreate, so it relies on initData having
    // run by then; reading an unset lateinit throws.
    private lateinit var deviceId: String

    // Never assigned in this class. Every LiveData the screen observes, and every server or
    // Bluetooth request it starts, goes through this object.
    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel

    // Makes loadDetailData and loadDetailDataUnNetwork set the Bluetooth scan rule only on the
    // first detail they render in this activity instance. toBluetooth sets the rule again on every
    // tap, whatever this flag says.
    private var hasInitScanRule = false

    override fun initData() {
        super.initData()
        deviceId = intent.getStringExtra(Constants.BUNDLE_DEVICE_ID)
    }

    override fun initView() {
        super.initView()
        // Gives the charge-info card, and on the next lines each direct child of flowFunc, the
        // same white shadow style. The dp values are converted to pixels for the current screen
        // density.
        ShadowDrawable.setShadowDrawable(llPileChargeInfo, Color.parseColor("#FFFFFF"), 1.dp2px, Color.parseColor("#0A0C1D42"), 5.dp2px, 2.dp2px, 4.dp2px)
        flowFunc.children.forEach {
            ShadowDrawable.setShadowDrawable(it, Color.parseColor("#FFFFFF"), 1.dp2px, Color.parseColor("#0A0C1D42"), 5.dp2px, 2.dp2px, 4.dp2px)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the LiveData with the detail the caller parcelled in, so the screen can render
        // before the first poll returns. A lifecycle-bound observer only receives the value once
        // the activity is started.
        if (intent.hasExtra("BUNDLE_PILE_DETAIL")) {
            deviceMainViewModel.pileDetailLiveData.value = intent.getParcelableExtra("BUNDLE_PILE_DETAIL")
        }
        // Starts the repeating server fetch for this device. onDestroy cancels it, and the network
        // callback and the Bluetooth disconnect handler start it again.
        deviceMainViewModel.loopGetPersonalPileDetail(deviceId)
    }

    override fun onStart() {
        super.onStart()
        // Registers this activity so the @NetWork method below is called on network changes. The
        // matching unregister happens in onDestroy.
        NetworkManager.getInstance().registerObserver(this)
        // Sets the no-network banner from the current state on every start, independent of the
        // change callbacks.
        if (!NetworkUtils.isAvailable()) {
            txvNoNetworkNotice.visible()
        } else {
            txvNoNetworkNotice.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches the detail and the no-feel list once on each resume. When offline, it also
        // redraws the cached detail through the offline renderer, because the LiveData observer
        // only reacts to newly set values.
        deviceMainViewModel.personalPileDetail(deviceId)
        deviceMainViewModel.noFeelingList()
        if (!NetworkUtils.isAvailable()) {
            deviceMainViewModel.pileDetailLiveData.value?.let {
                loadDetailDataUnNetwork(it)
            }
        }
    }

    // Network callback. A NONE type shows the banner. It then either starts the Bluetooth
    // pile-state loop, when Bluetooth is connected, or shows the unknown state. After that it
    // redraws the cached detail in offline form and returns. Any other type, including null,
    // counts as online: it hides the banner, restarts server polling and hides the forbid tile.
    // The forbid tile must be hidden here because only the offline renderer shows it and the
    // online renderer never touches it.
    @NetWork(netType = NetType.AUTO)
    fun network(netType: NetType?) {
        when (netType) {
            NetType.NONE -> {
                txvNoNetworkNotice.visibility = View.VISIBLE
                if (NicBleManager.isConnected()) {
                    NicBleManager.loopGetPileState()
                } else {
                    showUnkownUI()
                }
                deviceMainViewModel.pileDetailLiveData.value?.let {
                    loadDetailDataUnNetwork(it)
                }
                return
            }
            else -> {}
        }
        txvNoNetworkNotice.gone()
        deviceMainViewModel.loopGetPersonalPileDetail(deviceId)
        llFuncForbidden.gone()
    }

    override fun onDestroy() {
        // Stops the server polling before the network observer is removed, so no further detail
        // refresh is started for this screen.
        deviceMainViewModel.cancleGetPersonalPileDetail()
        NetworkManager.getInstance().unRegisterObserver(this)
        super.onDestroy()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Chooses the renderer by the network state at delivery time. The same detail can
        // therefore be drawn either with full signal data and tiles, or in offline form with only
        // the Bluetooth-related tiles.
        deviceMainViewModel.pileDetailLiveData.observe(this) { pileDetail ->
            if (NetworkUtils.isAvailable()) loadDetailData(pileDetail) else loadDetailDataUnNetwork(pileDetail)
        }

        // 监听蓝牙连接情况
        listenWorker()

        // Handles connection results reported through the view model. A failure is acted on only
        // when its message equals the fixed disconnect text; any other failure message is ignored.
        // On disconnect, the handler resumes server polling and shows the retry label and a toast.
        // It also stops the Bluetooth state loop and, when offline as well, falls back to the
        // unknown state. On success, it marks the screen connected and starts reading state over
        // Bluetooth if the server reports the pile offline (-1) or the phone has no network.
        deviceMainViewModel.bleConnectLiveData.observe(this) { res ->
            if (res.isFailure()) {
                val pileDetail = deviceMainViewModel.pileDetailLiveData.value
                if (res.message == "蓝牙连接断开") {
                    pileDetail?.let {
                        deviceMainViewModel.loopGetPersonalPileDetail(pileDetail.deviceId)
                    }

                    updateBluetoothUI(getString(R.string.lable_ble_connect_retry))
                    // The non-null assertion cannot fail here, because the message was just found
                    // equal to a non-null literal.
                    showToast(res.message!!)
                    NicBleManager.cancelGetPileState()

                    if (!NetworkUtils.isAvailable()) {
                        showUnkownUI()
                    }
                }
            } else if (res.isSuccess()) {
                updateBluetoothUI(getString(R.string.lable_ble_connected))
                val pileDetail = deviceMainViewModel.pileDetailLiveData.value
                if (pileDetail?.pileStatus == -1 || !NetworkUtils.isAvailable()) {
                    NicBleManager.loopGetPileState()
                }
            }
        }

        // Both observers on stopChargeLiveData fire for every value, in the order they were
        // registered. This one shows the progress dialog, and the next one shows a success or
        // failure toast chosen by the boolean.
        deviceMainViewModel.stopChargeLiveData.observe(this) {
            StopChargeDialogHelper.showKProgressHUDDialog(this)
        }
        deviceMainViewModel.stopChargeLiveData.observe(this) {
            if (it) showToast(R.string.toast_stop_success) else showToast(R.string.toast_stop_fail)
        }
        // Bluetooth pile states are converted to the server's status codes by
        // Utils.transformPileStateToServer, so the same renderer handles them. The hasNetwork
        // default of true keeps the last-charge description visible.
        deviceMainViewModel.pileStateLiveData.observe(this) {
            deviceMainViewModel.pileDetailLiveData.value?.let { pileDetail ->
                loadDetailDataChargeInfo(pileDetail, Utils.transformPileStateToServer(it))
                // This condition holds only when a Bluetooth connection exists while no
                // connect-job id is recorded for this device. In that case no job observer will
                // update the label, so it is set to connected here.
                if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
                    updateBluetoothUI(getString(R.string.lable_ble_connected))
                }
            }
        }
        deviceMainViewModel.chargeBleStopLiveData.observe(this) { }
        // Flips the local isForbid flag after a forbid or enable result. For example, isForbid 0
        // becomes 1: the server is sent 1, the enable toast is shown, and the redraw runs the
        // normal status switch, because the renderer treats only isForbid 0 as forbidden. The
        // redraw passes hasNetwork false, which hides the description lines. updateLocalNicList
        // then stores the changed detail.
        deviceMainViewModel.deviceForbidLiveData.observe(this) {
            deviceMainViewModel.pileDetailLiveData.value?.let {
                if (it.isForbid == 0) {
                    it.isForbid = 1
                    deviceMainViewModel.personalPileForbid(it.deviceId, 1)
                    showToast("启用成功")
                } else {
                    it.isForbid = 0
                    deviceMainViewModel.personalPileForbid(it.deviceId, 0)
                    showToast("禁用成功")
                }
                loadDetailDataChargeInfo(it, it.pileStatus, false)
                deviceMainViewModel.updateLocalNicList(it)
            }
        }
    }

    // Neutral state used when neither the server nor Bluetooth can give a status. It hides the
    // description lines, sets all three signal icons to their zero images, draws an empty yellow
    // bar and greys the start button. The status text set here is not one of the labels that
    // toStartCharge blocks, so a tap still reaches the permission check.
    private fun showUnkownUI() {
        txvPileState.text = getText(R.string.lable_pile_unknow)
        txvPileState.setTextColorEx(R.color.text_black_2)
        txvChargeDetail.gone()
        txvLastCharge.gone()
        txvChargeDesc.gone()
        imvPile4G.setImageResource(R.drawable.network_c_0)
        imvPileWifi.setImageResource(R.drawable.wifi_c_0)
        imvPileBle.setImageResource(R.drawable.ble_c_0)
        addVerticalProgressBar(R.drawable.layer_list_progress_yellow_drawable, 0)
        txvStartCharge.text = getString(R.string.lable_start_charging)
        txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
        txvStartCharge.setTextColorEx(R.color.text_gray_2)
    }

    // Every tile and the start button go through onLazyClick from OnLazyClickListener. The
    // no-network banner instead opens the system wireless settings directly.
    override fun initListener() {
        super.initListener()
        txvStartCharge.setOnClickListener(this)
        llFuncAccount.setOnClickListener(this)
        llFuncChargeOrder.setOnClickListener(this)
        llFuncChargeSetting.setOnClickListener(this)
        llFuncBluetooth.setOnClickListener(this)
        llFuncNoFeelCharge.setOnClickListener(this)
        llFuncTimingCharge.setOnClickListener(this)
        txvChargeDetail.setOnClickListener(this)
        llFuncNicRepair.setOnClickListener(this)
        llFuncChargeData.setOnClickListener(this)
        llFuncNicShare.setOnClickListener(this)
        llFuncNicInvest.setOnClickListener(this)
        txvNoNetworkNotice.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        llFuncForbidden.setOnClickListener(this)
        llFuncUpgrade.setOnClickListener(this)
    }

    // Every action needs the current pile detail. Without it, the tap only shows a toast,
    // whichever view was clicked.
    override fun onLazyClick(v: View) {
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value ?: run {
            showToast(R.string.toast_nic_device_empty_data)
            return
        }
        when (v.id) {
            R.id.txvStartCharge -> {
                toStartCharge(pileDetail)
            }
            R.id.llFuncAccount -> {
                // 账号管理
                navigateFamilyAccountsActivity(this, pileDetail.deviceId)
            }
            // The order screen receives admin rights as a boolean, true only when isAdmin is
            // exactly 1.
            R.id.llFuncChargeOrder -> {
                // 充电订单
                navigateNicOrderActivity(this, pileDetail.deviceId, pileDetail.isAdmin == 1)
            }
            R.id.llFuncChargeSetting -> {
                // 充电桩设置
                navigatePileSettingActivity(this, pileDetail.deviceId, pileDetail.snCode, NicBleManager.getCurrentBleDevice())
            }
            R.id.llFuncBluetooth -> {
                // 蓝牙连接
                toBluetooth()
            }
            R.id.llFuncNoFeelCharge -> {
                // 无感充电
                toNoFeeling()
            }
            R.id.llFuncTimingCharge -> {
                // 定时充电
                navigateNicTimingSettingActivity(this, pileDetail, NicBleManager.getCurrentBleDevice())
            }
            // Opening the live-charging screen needs an order code. A null code leads to a toast
            // instead.
            R.id.txvChargeDetail -> {
                // 查看充电
                if (pileDetail.orderCode != null) {
                    navigateNicChargingActivity(this, pileDetail.deviceCode, pileDetail.orderCode, pileDetail.snCode)
                } else {
                    showToast(R.string.toast_order_code_empty)
                }
            }
            // The web pages take a base URL from Constants for the page type, with the device id
            // appended. The questionnaire page below appends the device code instead.
            R.id.llFuncNicRepair -> {
                navigateCommonWebActivity(this, getString(R.string.title_device_repair), (Constants.getWebUrl(WebType.NIC_REPAIR) + pileDetail.deviceId))
            }
            R.id.llFuncChargeData -> {
                navigateCommonWebActivity(this, getString(R.string.title_data_statistics), Constants.getWebUrl(WebType.NIC_DATA_STATISTICS) + pileDetail.deviceId)
            }
            R.id.llFuncNicShare -> {
                navigatePileShareActivity(this)
            }
            R.id.llFuncNicInvest -> {
                navigateCommonWebActivity(this, getString(R.string.title_nic_question), Constants.getWebUrl(WebType.NIC_QUESTION) + pileDetail.deviceCode)
            }
            // An isForbid of 0 sends the false request with no further check. Otherwise the true
            // request is sent only while the status label reads free, which cases 0 and 8 of the
            // renderer set; any other label shows a refusal toast.
            R.id.llFuncForbidden -> {
                if (pileDetail.isForbid == 0) {
                    deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, false)
                } else {
                    if (txvPileState.text != getString(R.string.lable_pile_free)) {
                        showToast(getString(R.string.toast_cannot_forbidden_device))
                        return
                    }
                    deviceMainViewModel.personalPileForbidForBle(pileDetail.snCode, true)
                }
            }
            // The upgrade screen opens in two cases. The first is when the server flags a new
            // version and no upgrade version is stored locally. The second is when the stored
            // upgrade version differs from the pile's reported version, whatever the server flag
            // says. For example, with the flag 0, a stored version "A" and a reported version "B",
            // the screen still opens. Calling toString on a null field passes the text "null" on
            // to the upgrade screen.
            R.id.llFuncUpgrade -> {
                val upgradeVersion = MMKVHelper.getNicUpgradeVersion(deviceId)
                if (pileDetail.hasNewVersion == 1 && upgradeVersion == null) {
                    // 去升级页面
                    navigateNicUpgradeActivity(this,
                        pileDetail.deviceId,
                        pileDetail.snCode,
                        pileDetail.version.toString(),
                        pileDetail.batchCode.toString(),
                        pileDetail.attachmentId.toString(),
                        pileDetail.updateContent.toString()
                    )
                } else if (upgradeVersion != null && upgradeVersion.version != pileDetail.version) {
                    // 去升级页面
                    navigateNicUpgradeActivity(this,
                        pileDetail.deviceId,
                        pileDetail.snCode,
                        pileDetail.version.toString(),
                        pileDetail.batchCode.toString(),
                        pileDetail.attachmentId.toString(),
                        pileDetail.updateContent.toString()
                    )
                } else {
                    showToast(R.string.toast_already_new_version)
                }
            }
        }
    }

    // Follows the connect job recorded for this device; if no job id is recorded, nothing is
    // observed. RUNNING shows the connecting label and spinner. SUCCEEDED reads the result code,
    // which counts as 1 when absent, and the message, which counts as empty when absent. Code 1
    // marks the screen connected and, if the server reports the pile offline, starts the Bluetooth
    // state loop. Any other code shows the fail label. All other job states leave the label
    // unchanged. Each call adds another observer, and the method runs from dataObserver and again
    // after every enqueue in toBluetooth.
    private fun listenWorker() {
        NicBleManager.getConnectUUID(deviceId)?.let {
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(it).observe(this) { wi ->
                if (wi != null) {
                    when (wi.state) {
                        WorkInfo.State.RUNNING -> {
                            val msg = getString(R.string.lable_ble_connecting)
                            updateBluetoothUI(msg)
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            val code = wi.outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 1)
                            val msg = wi.outputData.getString("BUNDLE_BLE_CONNECT_MESSAGE") ?: ""
                            if (code == 1) {
                                updateBluetoothUI(getString(R.string.lable_ble_connected))
                                val hasPileGunConnect = deviceMainViewModel.pileDetailLiveData.value?.let {
                                    return@let it.pileStatus == -1
                                }
                                if (hasPileGunConnect == true) {
                                    // 获取当前充电状态
                                    NicBleManager.loopGetPileState()
                                }
                            } else {
                                updateBluetoothUI(getString(R.string.lable_ble_connect_fail))
                                val pileDetail = deviceMainViewModel.pileDetailLiveData.value
                                // The reconnect dialog appears only for the fixed "device not
                                // scanned" message, with a pile that is not offline and that
                                // reports Bluetooth online. A null detail passes the middle clause
                                // but fails the last one, so it always ends in a toast.
                                if (msg == "未扫描到设备" && (pileDetail == null || pileDetail.pileStatus != -1)  && pileDetail?.bluetoothOnline == 1) {
                                    showBleConnectFailDialog("当前端设备蓝牙已与其他手机连接")
                                } else {
                                    showToast(msg)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Does nothing while the status label shows fault, charge-ended or forbidden. Otherwise the
    // start button's current text decides between starting and stopping. Starting returns silently
    // when familyAuthority is null, and shows a toast when it lacks code 4. It then opens the
    // online charge selection, or, without network, the offline selection, which needs an active
    // Bluetooth connection.
    private fun toStartCharge(pileDetail: PersonalPileDetail) {
        if (txvPileState.text.toString() != getString(R.string.lable_pile_bad) &&
            txvPileState.text.toString() != getString(R.string.lable_pile_charge_end_gun) &&
            txvPileState.text.toString() != getString(R.string.lable_pile_forbid)
        ) {
            if (txvStartCharge.text.toString() == getString(R.string.lable_start_charging)) {
                val familyAuthority = deviceMainViewModel.pileDetailLiveData.value!!.familyAuthority ?: return
                if (!familyAuthority.contains("4")) {
                    showToast(R.string.toast_account_no_charge_permission)
                    return
                }
                if (NetworkUtils.isAvailable()) {
                    pileDetail.run {
                        navigateNicChargeSelectionActivity(this@DeviceMainActivity, deviceId, deviceCode, snCode, NicBleManager.getCurrentBleDevice())
                    }
                } else {
                    if (NicBleManager.isConnected()) pileDetail.run {
                        navigateNicChargeSelectionActivityOffline(this@DeviceMainActivity, snCode, deviceCode, deviceName, NicBleManager.getCurrentBleDevice())
                    } else {
                        showToast("请先连接蓝牙")
                        return
                    }
                }
            } else if (txvStartCharge.text.toString() == getString(R.string.lable_stop_charge)) {
                // The server stop is used only with network and a pile the server does not report
                // offline. In any other case, the stop goes over Bluetooth if a current Bluetooth
                // device exists, and otherwise a toast asks the user to connect.
                if (NetworkUtils.isAvailable() && pileDetail.pileStatus != -1) {
                    toStopCharge(pileDetail.deviceCode)
                } else {
                    return NicBleManager.getCurrentBleDevice()?.let {
                        toStopChargeBle(pileDetail.snCode)
                    } ?: showToast(R.string.toast_connect_to_ble)
                }

            }
        }
    }

    // Asks for confirmation before sending the stop request to the server by device code.
    // Cancelling sends nothing.
    private fun toStopCharge(deviceCode: String) {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                deviceMainViewModel.nicStopCharge(deviceCode)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }

    // After confirmation, shows the progress dialog first and then sends the stop request over
    // Bluetooth by serial code. The renderer's cases 7 and 0, and the online renderer for any
    // status other than 1, dismiss that dialog.
    private fun toStopChargeBle(snCode: String) {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_stop_charge)
            positiveButton(R.string.dialog_button_ok) {
                StopChargeDialogHelper.showKProgressHUDDialog(this@DeviceMainActivity, 10)
                deviceMainViewModel.stopChargeBle(snCode)
            }
            negativeButton(R.string.dialog_button_cancle)
        }
    }


    // Passes the pile's current no-feel flag, so the next screen starts from the stored setting.
    private fun toNoFeeling() {
        deviceMainViewModel.pileDetailLiveData.value?.let {
            navigateNoFeelingActivity(this, it.deviceId, it.isNoFeel)
        }
    }

    // Offers a retry. The positive button runs the same connect flow as the Bluetooth tile.
    private fun showBleConnectFailDialog(message:String) {
        MaterialDialog(this).show {
            message(text = message)
            negativeButton(R.string.cancle)
            positiveButton(R.string.connect) {
                toBluetooth()
            }
        }
    }

    // The label text is the connection state here. While it reads connected or connecting, a tap
    // does nothing, so no second job is enqueued. Next the method checks the detail, BLE support
    // and whether phone Bluetooth is on, then sets the scan rule from the pile's serial, MAC and
    // password. Only after the runtime fine-location permission is granted does it build and
    // enqueue the connect job. A denial shows the connect-fail toast.
    private fun toBluetooth() {
        val bleState = txvBluetoothOnline.text.toString()
        if (bleState == getString(R.string.lable_ble_connected) || bleState == getString(R.string.lable_ble_connecting)) {
            return
        }
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value ?: run {
            showToast(R.string.toast_device_main_data_empty)
            return
        }
        // 判断设备是否支持蓝牙
        if (!BleManager.getInstance().isSupportBle()) {
            showToast(R.string.toast_not_support_ble)
            return
        }
        // 判断手机蓝牙是否开启
        if (!BleManager.getInstance().isBlueEnable) {
            showToast(R.string.toast_not_open_ble)
            return
        }
        NicBleManager.initScanRule(pileDetail.snCode, pileDetail.macAddress, pileDetail.macPassword)

        AndPermission.with(this)
            .runtime()
            .permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .onGranted {
                // The worker receives the device id and the MAC address as input. The result keys
                // read back in listenWorker are the ones the worker is expected to write.
                val inputData = Data.Builder()
                    .putString(Constants.BUNDLE_DEVICE_ID, deviceId)
                    .putString("BUNDLE_BLE_MAC", pileDetail.macAddress)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(BleConnectWorker::class.java)
                    .setInputData(inputData)
                    .addTag("BleConnectWorker")
                    .build()
                // The job id must be stored before listenWorker runs, because listenWorker looks
                // the id up by deviceId. It also marks the connection as started from this screen,
                // which turns off the "connected but no job id" branches elsewhere.
                NicBleManager.setConnectUUID(deviceId, workRequest.id)
                WorkManager.getInstance(this)
                    .enqueue(workRequest)
                listenWorker()
            }.onDenied {
                showToast(R.string.toast_ble_connect_fail)
            }.start()
    }

    // Picks its branch by exact equality with one of five string resources; any other text changes
    // nothing. The connecting branch starts the rotating spinner only when the spinner is hidden,
    // so repeated RUNNING updates do not restart it. Every other branch hides the spinner and
    // clears its animation. The retry and fail texts are rendered as HTML and keep the previous
    // text colour. The connected branch also switches the Bluetooth icon to its connected image.
    private fun updateBluetoothUI(text: String) {
        if (text == getString(R.string.lable_ble_connect)) {
            txvBluetoothOnline.text = getString(R.string.lable_ble_connect)
            txvBluetoothOnline.setTextColorEx(R.color.charge_chart_line_blue)
        } else if (text == getString(R.string.lable_ble_connecting)) {
            txvBluetoothOnline.text = getString(R.string.lable_ble_connecting)
            txvBluetoothOnline.setTextColorEx(R.color.text_gray_2)
            if (!imvBleLoading.isVisible()) {
                imvBleLoading.visible()
                imvBleLoading.startAnimation(this, R.anim.ble_loading_rotate_repeat)
            }
        } else if (text == getString(R.string.lable_ble_connected)) {
            if (imvBleLoading.isVisible()) {
                imvBleLoading.gone()
                imvBleLoading.clearAnimation()
            }
            txvBluetoothOnline.text = getString(R.string.lable_ble_connected)
            txvBluetoothOnline.setTextColorEx(R.color.text_pile_fast)
            imvPileBle.setImageResource(R.drawable.ble_c_1)
        } else if (text == getString(R.string.lable_ble_connect_retry)) {
            if (imvBleLoading.isVisible()) {
                imvBleLoading.gone()
                imvBleLoading.clearAnimation()
            }
            txvBluetoothOnline.text = Html.fromHtml(getString(R.string.lable_ble_connect_retry))
        } else if (text == getString(R.string.lable_ble_connect_fail)) {
            if (imvBleLoading.isVisible()) {
                imvBleLoading.gone()
                imvBleLoading.clearAnimation()
            }
            txvBluetoothOnline.text = Html.fromHtml(getString(R.string.lable_ble_connect_fail))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_main
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_device_main
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    // Offline renderer. It uses the server's last Bluetooth flag for the Bluetooth icon and forces
    // the Wi-Fi and 4G icons to zero. It hides every tile except Bluetooth and then shows only the
    // tiles that work without network: timing for authority code 3, forbid for admins, and upgrade
    // for authority code 7.
    private fun loadDetailDataUnNetwork(pileDetail: PersonalPileDetail) {
        updateToolbarTitle(pileDetail.deviceName)
        imvPileBle.loadDetailDataBle(pileDetail.bluetoothOnline == 1)
        imvPileWifi.loadDetailDataWifiStrength(0, 0)
        imvPile4G.loadDetailData4GStrength(0, 0)
        flowFunc.children.forEachIndexed { _, v ->
            if (v.id != R.id.llFuncBluetooth) {
                v.gone()
            }
        }
        if (pileDetail.familyAuthority != null && pileDetail.familyAuthority!!.contains("3")) {
            llFuncTimingCharge.visible()
            // A locally stored appointment takes priority over the timing data inside the detail,
            // since the server copy cannot be refreshed while offline.
            val appointment = MMKVHelper.getAppointment(deviceId)
            if (appointment != null) {
                txvTimingText.loadDetailDataTiming(
                    appointment.appointmentCycleTime,
                    appointment.appointmentCycle,
                    appointment.appointmentTime,
                    appointment.addOrCancel
                )
            } else {
                txvTimingText.loadDetailDataTiming(pileDetail)
            }
        } else {
            llFuncTimingCharge.gone()
        }
        if (pileDetail.isAdmin == 1) {
            llFuncForbidden.visible()
        } else {
            llFuncForbidden.gone()
        }
        if (pileDetail.familyAuthority != null && pileDetail.familyAuthority!!.contains("7")) {
            llFuncUpgrade.visible()
            val upgradeVersion = MMKVHelper.getNicUpgradeVersion(deviceId)
            // Uses the same two upgrade rules as the upgrade tap: a red dot appears exactly when a
            // tap would open the upgrade screen.
            if (pileDetail.hasNewVersion == 1 && upgradeVersion == null) {
                txvUpgrade.toDrawableRight(R.drawable.dot_red)
            } else if (upgradeVersion != null && upgradeVersion.version != pileDetail.version) {
                txvUpgrade.toDrawableRight(R.drawable.dot_red)
            }  else {
                txvUpgrade.toDrawableRight(0)
            }
        } else {
            llFuncUpgrade.gone()
        }

        if (!hasInitScanRule) {
            // 初始化蓝牙扫描规则
            NicBleManager.initScanRule(pileDetail.snCode, pileDetail.macAddress, pileDetail.macPassword)
            hasInitScanRule = true
        }

        // Charge info is drawn only for a Bluetooth connection that has no job id recorded for
        // this device, and it hides the description lines. In every other case, including an
        // ongoing connect job, the unknown state is shown.
        if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
            updateBluetoothUI(getString(R.string.lable_ble_connected))
            NicBleManager.getInstance().loopGetPileState()
            loadDetailDataChargeInfo(pileDetail, pileDetail.pileStatus, false)
        } else {
            showUnkownUI()
        }
    }

    // Online renderer for each polled detail. Charge info is skipped while the Bluetooth
    // pile-state timer runs, so the server status does not overwrite what the Bluetooth loop draws
    // on the same views. The questionnaire tile follows needSatisSurvey, and the share tile is
    // shown for admins.
    private fun loadDetailData(pileDetail: PersonalPileDetail) {
        updateToolbarTitle(pileDetail.deviceName)
        if (!NicBleManager.isPileStateTimerRunning()) loadDetailDataChargeInfo(pileDetail, pileDetail.pileStatus)
        imvPileBle.loadDetailDataBle(pileDetail.bluetoothOnline == 1)
        imvPileWifi.loadDetailDataWifiStrength(pileDetail.wifiOnline, pileDetail.wifiStrength)
        imvPile4G.loadDetailData4GStrength(pileDetail.fourGOnline, pileDetail.fourGStrength)
        txvTimingText.loadDetailDataTiming(pileDetail)
        loadDetailFamilyFunc(pileDetail)
        if (pileDetail.needSatisSurvey) {
            llFuncNicInvest.visible()
        } else {
            llFuncNicInvest.gone()
        }

        if (pileDetail.isAdmin == 1) {
            llFuncNicShare.visible()
        } else {
            llFuncNicShare.gone()
        }

        if (!hasInitScanRule) {
            // 初始化蓝牙扫描规则
            NicBleManager.initScanRule(pileDetail.snCode, pileDetail.macAddress, pileDetail.macPassword)
            // An offline pile can only report its state over Bluetooth, so the loop starts here on
            // the first render if a connection already exists.
            if (pileDetail.pileStatus == -1) {
                // 离线时通过蓝牙获取当前充电状态
                if (NicBleManager.isConnected()) {
                    NicBleManager.loopGetPileState()
                }
            }
            hasInitScanRule = true
        }
        if (NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
            updateBluetoothUI(getString(R.string.lable_ble_connected))
        }
        // 非充电中时关闭加载框
        if (pileDetail.pileStatus != 1) {
            if (StopChargeDialogHelper.isShowing()) StopChargeDialogHelper.dismissKProgressHUDDialog()
        }
        // For an offline pile, the 4G and Wi-Fi icons are zeroed after the signal values were
        // drawn above. The Bluetooth icon stays as it is while a connection exists.
        if(pileDetail.pileStatus == -1) {
            imvPile4G.setImageResource(R.drawable.network_c_0)
            imvPileWifi.setImageResource(R.drawable.wifi_c_0)
            if (!NicBleManager.isConnected()) imvPileBle.setImageResource(R.drawable.ble_c_0)
        }
        // Runs on every delivered detail while the flag is 1, so each poll result can request the
        // firmware download again.
        if(pileDetail.hasNewVersion == 1) {
            deviceMainViewModel.downloadFirmware(pileDetail.attachmentId.toString())
        }
    }

    // Shows each tile by a code in familyAuthority: 1 account (with the member count), 2 no-feel
    // (with on or off text), 3 timing, 5 data, 6 orders, and 7 settings (with a red dot when a new
    // version exists). For example, an authority holding only 1 and 2 shows the account and
    // no-feel tiles and hides the timing, data, order and settings tiles. A null authority changes
    // nothing, so tiles keep their previous visibility. The repair tile follows isAdmin, and the
    // upgrade tile is always hidden on this path.
    private fun loadDetailFamilyFunc(pileDetail: PersonalPileDetail) {
        if (pileDetail.familyAuthority != null) {
            if (pileDetail.familyAuthority!!.contains("1")) {
                llFuncAccount.visible()
                txvAccountNum.text = "${pileDetail.familyAccountNum}个"
            } else {
                llFuncAccount.gone()
            }
            if (pileDetail.familyAuthority!!.contains("2")) {
                llFuncNoFeelCharge.visible()
                if (pileDetail.isNoFeel == 1) {
                    txvNoFeelingSw.text = getString(R.string.lable_turned_on)
                    txvNoFeelingSw.setTextColorEx(R.color.text_pile_fast)
                } else {
                    txvNoFeelingSw.text = getString(R.string.lable_not_open)
                    txvNoFeelingSw.setTextColorEx(R.color.text_gray_2)
                }
            } else {
                llFuncNoFeelCharge.gone()
            }
            if (pileDetail.familyAuthority!!.contains("3")) {
                llFuncTimingCharge.visible()
            } else {
                llFuncTimingCharge.gone()
            }
            if (pileDetail.familyAuthority!!.contains("6")) {
                llFuncChargeOrder.visible()
            } else {
                llFuncChargeOrder.gone()
            }
            if (pileDetail.familyAuthority!!.contains("5")) {
                llFuncChargeData.visible()
            } else {
                llFuncChargeData.gone()
            }
            if (pileDetail.familyAuthority!!.contains("7")) {
                llFuncChargeSetting.visible()
                if (pileDetail.hasNewVersion == 1) {
                    txvChargeSetting.toDrawableRight(R.drawable.dot_red)
                } else {
                    txvChargeSetting.toDrawableRight(0)
                }
            } else {
                llFuncChargeSetting.gone()
            }
            if (pileDetail.isAdmin == 1) {
                llFuncNicRepair.visible()
            } else {
                llFuncNicRepair.gone()
            }
            llFuncUpgrade.gone()
        }
    }

    // Replaces the progress bar rather than updating it. Any existing bar with the fixed id is
    // removed, and a new one is added with the given layer drawable and progress. This gives each
    // status its own colour. Its size is 4 by 110 dp.
    private fun addVerticalProgressBar(@DrawableRes id: Int, progress: Int) {
        val vProgressBar = frlProgress.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)
        if (vProgressBar != null) {
            frlProgress.removeView(vProgressBar)
        }
        val drawable = ContextCompat.getDrawable(this, id)
        val verticalProgressBar = VerticalProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        verticalProgressBar.id = R.id.vertical_progress_bar
        verticalProgressBar.progressDrawable = drawable
        verticalProgressBar.progress = progress
        val params = FrameLayout.LayoutParams(4.dp2px, 110.dp2px)
        frlProgress.addView(verticalProgressBar, params)
    }

    // Drops the last three characters of the end time when it has at least three. For example,
    // "10:20:45" becomes "10:20". Shorter values, null and empty strings are formatted unchanged.
    // A stop reason containing the abnormal-end marker selects the abnormal template; a null or
    // any other reason selects the normal template.
    private fun updateEndChargeDesc(lastEndTime: String?, stopReason: String?) {
        var endTime = lastEndTime
        if (!endTime.isNullOrEmpty() && endTime.length >= 3) {
            endTime = endTime.substring(0, endTime.length - 3)
        }
        if (stopReason != null && stopReason.contains("异常结束")) {
            txvChargeDesc.text =
                Html.fromHtml(getString(R.string.lable_end_time_abnormal, endTime))
        } else {
            txvChargeDesc.text =
                Html.fromHtml(getString(R.string.lable_end_time_normal, endTime))
        }
        txvChargeDesc.visible()
    }


    // The status switch runs only when isForbid is not 0 and the status is not -100. Both of those
    // cases fall to the forbidden branch, so isForbid 1 with status -100 still shows the forbidden
    // label. hasNetwork false hides the description lines in every case except 4. A status code
    // that matches no case leaves the views unchanged.
    private fun loadDetailDataChargeInfo(pileDetail: PersonalPileDetail, pileStatus: Int, hasNetwork: Boolean = true) {
        if ((pileDetail.isForbid != 0) && pileStatus != -100) {
            var psStatus = pileStatus
            // A server status of -1 is replaced by the Bluetooth state only for a connection that
            // has no job id recorded for this device. With a job id recorded, the pile still shows
            // as offline.
            if (pileStatus == -1 && NicBleManager.getConnectUUID(deviceId) == null && NicBleManager.isConnected()) {
                psStatus = Utils.transformPileStateToServer(NicBleManager.getPileState())
            }
            when (psStatus) {
                // Gun connected: the start button is enabled in green. The description shows the
                // first-charge prompt when the pile has no end time, and the last end time
                // otherwise. The bar is full and dark blue.
                6 -> {
                    // 枪已连接
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(R.string.lable_start_first_charge)
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_gun_connect)
                    txvPileState.setTextColorEx(R.color.text_blue_5)
                    addVerticalProgressBar(R.drawable.layer_list_progress_blue_dark_drawable, 100)
                }
                // Free: this case and case 0 set the same free label, which is the only label that
                // allows the forbid action. The bar is an empty yellow one.
                8 -> {
                    // 空闲
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(R.string.lable_start_first_charge)
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_free)
                    txvPileState.setTextColorEx(R.color.text_black_2)
                    addVerticalProgressBar(R.drawable.layer_list_progress_yellow_drawable, 0)
                }
                // Charging ended with the gun still connected: the progress dialog is dismissed
                // and the start button is greyed. This label is also one that toStartCharge
                // refuses to act on.
                7 -> {
                    // 枪连接-结束充电
                    if (StopChargeDialogHelper.isShowing()) StopChargeDialogHelper.dismissKProgressHUDDialog()
                    txvChargeDetail.gone()
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(R.string.lable_start_first_charge)
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_charge_end_gun)
                    txvPileState.setTextColorEx(R.color.text_green)
                    addVerticalProgressBar(R.drawable.layer_list_progress_green_drawable, 100)
                }
                // Not ready: the button keeps the start text but swaps the background and text
                // colours used in the free case. The bar is full and yellow.
                3 -> {
                    // 准备
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_black_4)
                    txvStartCharge.setTextColorEx(R.color.text_green_2)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(R.string.lable_start_first_charge)
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_no_ready)
                    txvPileState.setTextColorEx(R.color.text_gray_1)
                    addVerticalProgressBar(R.drawable.layer_list_progress_yellow_drawable, 100)
                }
                // Starting: the charge-detail link becomes visible. When there is no end time, the
                // description shows the start time formatted as HH:mm and the charging length.
                5 -> {
                    // 启动中
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvChargeDetail.visible()
                    txvStartCharge.setBackgroundColorEx(R.color.text_yellow_4)
                    txvStartCharge.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
                    val startTimeStamp = Timestamp.timeToStamp(pileDetail.startTime)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(
                                R.string.lable_start_time_charge_length,
                                Timestamp.timeStamp2Date(startTimeStamp, "HH:mm"),
                                Timestamp.formatDateTimeToHMS(pileDetail.chargingTime)
                            )
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_start_charging)
                    txvPileState.setTextColorEx(R.color.text_blue_4)
                    addVerticalProgressBar(R.drawable.layer_list_progress_blue_drawable, 100)
                }
                // Charging is the only status that puts the stop text on the button. Instead of
                // drawing a bar, it removes the existing one and starts the charging animation.
                // The description needs a non-empty order code; without one it is set blank but
                // not hidden. The progress dialog is not dismissed in this case.
                1 -> {
                    // 充电中
                    txvStartCharge.text = getString(R.string.lable_stop_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_yellow_4)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    txvChargeDetail.visible()
                    txvLastCharge.gone()
                    if (hasNetwork) {
                        if (!pileDetail.orderCode.isNullOrEmpty()) {
                            txvChargeDesc.visible()
                            val startTimeStamp = Timestamp.timeToStamp(pileDetail.startTime)
                            txvChargeDesc.text = getString(
                                R.string.lable_start_time_charge_length,
                                Timestamp.timeStamp2Date(startTimeStamp, "HH:mm"),
                                Timestamp.formatDateTimeToHMS(pileDetail.chargingTime)
                            )
                        } else {
                            txvChargeDesc.text = ""
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }

                    txvPileState.text = getString(R.string.lable_pile_charging)
                    txvPileState.setTextColorEx(R.color.text_blue_4)
                    val vProgressBar = frlProgress.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)
                    if (vProgressBar != null) {
                        frlProgress.removeView(vProgressBar)
                    }
                    imvChargingWater.initChargingAnim()
                }
                // Testing: the description is formatted whatever hasNetwork says, and it uses the
                // raw start time instead of the HH:mm form used in cases 5 and 1.
                4 -> {
                    // 测试
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvChargeDetail.visible()
                    txvStartCharge.setBackgroundColorEx(R.color.text_yellow_4)
                    txvStartCharge.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
                    txvChargeDesc.text = getString(
                        R.string.lable_start_time_charge_length,
                        pileDetail.startTime,
                        Timestamp.formatDateTimeToHMS(pileDetail.chargingTime)
                    )
                    txvPileState.text = getString(R.string.lable_pile_testing)
                    txvPileState.setTextColorEx(R.color.text_green)
                    addVerticalProgressBar(R.drawable.layer_list_progress_green_drawable, 100)
                }
                // Fault: the button is greyed and the bar turns red. This label blocks
                // toStartCharge.
                2 -> {
                    txvChargeDetail.gone()
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = getString(R.string.lable_start_first_charge)
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_bad)
                    txvPileState.setTextColor(ContextCompat.getColor(this, R.color.text_pile_fast_new))
                    addVerticalProgressBar(R.drawable.layer_list_progress_red_drawable, 100)
                }
                // Free, code 0: the progress dialog is dismissed here, as in case 7. The
                // first-charge prompt uses an inline literal instead of the string resource.
                0 -> {
                    // 空闲
                    if (StopChargeDialogHelper.isShowing()) StopChargeDialogHelper.dismissKProgressHUDDialog()
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = "开始第一次充电吧～"
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_free)
                    txvPileState.setTextColorEx(R.color.text_black_2)
                    addVerticalProgressBar(R.drawable.layer_list_progress_yellow_drawable, 0)
                }
                -1 -> {
                    // 离线
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    // Offline on the server: the button is greyed and a full grey bar is drawn.
                    // This case is also reached when a Bluetooth conversion in the -1 branch
                    // yields -1.
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    if (hasNetwork) {
                        if (pileDetail.endTime == null) {
                            txvChargeDesc.visible()
                            txvChargeDesc.text = "开始第一次充电吧～"
                        } else {
                            txvLastCharge.visible()
                            updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                        }
                    } else {
                        txvChargeDesc.gone()
                        txvLastCharge.gone()
                    }
                    txvPileState.text = getString(R.string.lable_pile_offline)
                    txvPileState.setTextColorEx(R.color.text_gray_2)
                    addVerticalProgressBar(R.drawable.layer_list_progress_gray_drawable, 100)
                }
            }
        } else {
            // 已禁用
            txvStartCharge.text = getString(R.string.lable_start_charging)
            // Forbidden: reached when isForbid is 0 or the status is -100. The label set here
            // makes toStartCharge ignore taps and lets the forbid tile send the re-enable request.
            // The bar is full and yellow.
            txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
            txvStartCharge.setTextColorEx(R.color.text_gray_2)
            if (hasNetwork) {
                if (pileDetail.endTime == null) {
                    txvChargeDesc.visible()
                    txvChargeDesc.text = "开始第一次充电吧～"
                } else {
                    txvLastCharge.visible()
                    updateEndChargeDesc(pileDetail.endTime, pileDetail.stopReason)
                }
            } else {
                txvChargeDesc.gone()
                txvLastCharge.gone()
            }
            txvPileState.text = getString(R.string.lable_pile_forbid)
            txvPileState.setTextColorEx(R.color.text_yellow)
            addVerticalProgressBar(R.drawable.layer_list_progress_yellow_drawable, 100)
        }
    }
}
