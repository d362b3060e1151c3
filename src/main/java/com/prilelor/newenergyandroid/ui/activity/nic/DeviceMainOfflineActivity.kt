/*
 * Shows one personal charging pile, whose record comes from the launching intent, and lets the
 * user connect to it over Bluetooth, start or stop charging, and disable or enable it. A Bluetooth
 * connection runs as a one-time WorkManager job. Its id is stored in NicBleManager per device, and
 * listenWorker turns the job's state into the Bluetooth label. Pile state numbers arrive from the
 * view model, or from NicBleManager on resume, and flow into updatePileState. That method sets the
 * charge button, the state text and the progress bar. The click handlers later read those texts
 * back to decide what is allowed, so the labels act as shared state.
 */
package com.prilelor.newenergyandroid.ui.activity.nic

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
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
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.initChargingAnim
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.startAnimation
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainOfflineViewModel
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargeSelectionActivityOffline
import com.prilelor.newenergyandroid.widget.VerticalProgressBar
import com.prilelor.newenergyandroid.worker.BleConnectWorker
import com.yanzhenjie.permission.AndPermission
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import kotlinx.android.synthetic.main.activity_device_main_offline.*

@Deprecated("暂时不用")
class DeviceMainOfflineActivity : BaseActivity() {
    // Filled in through the BindViewModel annotation rather than assigned here; every Bluetooth
    // command and LiveData used by this screen goes through it.
    @BindViewModel
    lateinit var offlineViewModel: DeviceMainOfflineViewModel
    // The pile this screen shows; its forbid flag is changed in place by the forbid observer and
    // by state 8, and every other method reads it, so it must be set before any of them run.
    lateinit var personalPile: PersonalPile

    override fun initBefore() {
        super.initBefore()
        // If the intent lacks BUNDLE_NIC_PILE, the null result cannot be stored in this non-null
        // lateinit property, so the screen fails at this point rather than later.
        personalPile = intent.getParcelableExtra("BUNDLE_NIC_PILE")
    }

    override fun getLayoutId() = R.layout.activity_device_main_offline

    override fun showTitleBottomLine() = false

    override fun getToolbarTitleId() = R.string.title_device_main

    override fun initView() {
        super.initView()
        //绑定阴影
        arrayListOf<LinearLayout>(llPileChargeInfo, llFuncBluetooth, llFuncForbidden).forEach {
            // Each of the three cards gets the same white background with the same shadow colour
            // and sizes.
            ShadowDrawable.setShadowDrawable(
                it,
                Color.parseColor("#FFFFFF"),
                1.dp2px,
                Color.parseColor("#0A0C1D42"),
                5.dp2px,
                2.dp2px,
                4.dp2px
            )
        }
        // Icons start in their disconnected, zero-strength form; the Bluetooth icon is switched to
        // connected later by updateBluetoothUI.
        imvPileBle.loadDetailDataBle(false)
        imvPile4G.loadDetailData4GStrength(0, 0)
        imvPileWifi.loadDetailDataWifiStrength(0, 0)
        //pileStatus为-1时，4G和wifi显示为无信号
        if (personalPile.pileStatus == -1) {
            imvPile4G.setImageResource(R.drawable.network_c_0)
            imvPileWifi.setImageResource(R.drawable.wifi_c_0)
        }
        // The scan rule uses the pile's serial code, MAC address and MAC password; toBluetooth
        // sets it again before each connection attempt.
        NicBleManager.initScanRule(
            personalPile.snCode,
            personalPile.macAddress,
            personalPile.macPassword
        )
        offlineViewModel.initSNCode(personalPile.snCode)
        //网络提示
        if (!NetworkUtils.isAvailable()) {
            txvNoNetworkNotice.visibility = View.VISIBLE
        }
        // Re-attaches to a connection job started earlier for this device, if NicBleManager still
        // holds its UUID; with none stored, nothing is observed.
        listenWorker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the toolbar title to the pile's device name once the base setup has run.
        updateToolbarTitle(personalPile.deviceName)
    }

    override fun onResume() {
        super.onResume()
        // Only when no connection job is stored for this device but NicBleManager reports a link
        // does this screen mark Bluetooth connected itself and start polling; with a stored job,
        // listenWorker drives the label.
        if (NicBleManager.getConnectUUID(
                personalPile.deviceId
            ) == null && NicBleManager.isConnected()
        ) {
            updateBluetoothUI(getString(R.string.lable_ble_connected))
            NicBleManager.getInstance().loopGetPileState()
            // Shows the state NicBleManager returns right now instead of waiting for
            // pileStateLiveData to emit.
            updatePileState(NicBleManager.getPileState())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering lets NetworkManager call the @NetWork method below on connectivity changes;
        // onDestroy unregisters.
        NetworkManager.getInstance().registerObserver(this)
    }

    // WIFI, CMNET, CMWAP and AUTO hide the no-network notice, and NONE shows it. Any other type,
    // including null, leaves the notice as it is.
    @NetWork(netType = NetType.AUTO)
    fun network(type: NetType?) {
        when (type) {
            NetType.WIFI, NetType.CMNET, NetType.CMWAP, NetType.AUTO -> {
                txvNoNetworkNotice.gone()
            }
            NetType.NONE -> {
                txvNoNetworkNotice.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // One button both starts and stops charging; which action runs depends on the button's
        // current text, which updatePileState sets.
        txvStartCharge.setOnClickListener {
            // Charging needs a 4 somewhere in the authority's string form; for example, an
            // authority of 34 passes, while 12 is refused with a toast.
            if (!personalPile.familyAuthority.toString().contains("4")) {
                showToast(R.string.toast_account_no_charge_permission)
                return@setOnClickListener
            }
            // Only a button text exactly equal to this literal starts the charge flow. Any other
            // text, such as the one state 4 sets, opens the stop-charge dialog instead.
            if (txvStartCharge.text == "开始充电") {
                //判断桩状态
                val s = txvPileState.text.toString()
                // The fault, charge-ended and forbidden states are read back from the state label,
                // and they block starting without any message.
                if (s == getString(R.string.lable_pile_bad)
                    || s == getString(R.string.lable_pile_charge_end_gun) || s == getString(
                        R.string.lable_pile_forbid
                    )
                ) {
                    return@setOnClickListener
                }

                //判断网络
                if (NetworkUtils.isAvailable()) {
                    //跳转到充电选择页面
                    navigateNicChargeSelectionActivity(
                        this,
                        personalPile.deviceId,
                        personalPile.deviceCode,
                        personalPile.snCode,
                        NicBleManager.getCurrentBleDevice()
                    )
                } else {
                    // Without a network, only the offline selection screen can be opened, and only
                    // with a live Bluetooth link; otherwise the user is told to connect first.
                    if (!NicBleManager.isConnected()) {
                        showToast("请先连接蓝牙")
                        return@setOnClickListener
                    }
                    //蓝牙连接模式
                    navigateNicChargeSelectionActivityOffline(
                        this,
                        personalPile.snCode,
                        personalPile.deviceCode,
                        personalPile.deviceName,
                        NicBleManager.getCurrentBleDevice()
                    )
                }
            } else {
                //停止充电
                MaterialDialog(this).show {
                    title(R.string.dialog_title_tips)
                    message(R.string.dialog_message_stop_charge)
                    positiveButton(R.string.dialog_button_ok) {
                        // The stop command is sent over Bluetooth through the view model only
                        // after the user confirms; cancel does nothing.
                        offlineViewModel.stopChargeBle()
                    }
                    negativeButton(R.string.dialog_button_cancle)
                }
            }
        }

        llFuncBluetooth.setOnClickListener { toBluetooth() }
        // Throughout this class, isForbid() returning 0 means disabled. So this branch re-enables
        // the pile and the else branch disables it.
        llFuncForbidden.setOnClickListener {
            //禁用启用
            if (personalPile.isForbid() == 0) {
                offlineViewModel.personalPileForbidForBle(false)
            } else {
                //禁用前 判断桩是否空闲
                val s = txvPileState.text
                // Disabling is allowed only while the label reads free, that is, states 0 and 1.
                // After a Bluetooth disconnect the label reads unknown, so disabling is refused
                // then too.
                if (s != getString(R.string.lable_pile_free)) {
                    showToast(getString(R.string.toast_cannot_forbidden_device))
                    return@setOnClickListener
                }
                offlineViewModel.personalPileForbidForBle(true)
            }
        }
        txvNoNetworkNotice.setOnClickListener {
            // Opens the system wireless settings so the user can restore the network that the
            // notice reports as missing.
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        offlineViewModel.bleConnectLiveData.observe(this, Observer {
            if (it.isFailure()) {
                // On failure, only the disconnect message is handled; other failures change
                // nothing here. On disconnect, polling stops and the state text, Bluetooth icon
                // and progress bar reset to unknown and empty.
                if (it.message == "蓝牙连接断开") {
                    updateBluetoothUI(getString(R.string.lable_ble_connect_retry))
                    // The message was just compared with a literal, so it is non-null here.
                    showToast(it.message!!)
                    NicBleManager.cancelGetPileState()
                    txvPileState.text = getString(R.string.lable_pile_unknow)
                    txvPileState.setTextColorEx(R.color.text_black_2)
                    imvPileBle.setImageResource(R.drawable.ble_c_0)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_yellow_drawable,
                        0
                    )
                }
            } else if (it.isSuccess()) {
                // A successful connection reported by the view model marks the link connected and
                // starts the same polling as a successful worker result.
                updateBluetoothUI(getString(R.string.lable_ble_connected))
                //开始循环获取桩连接状态
                NicBleManager.loopGetPileState()
            }
        })
        // Every polled state redraws the pile section.
        offlineViewModel.pileStateLiveData.observe(this, Observer {
            updatePileState(it)
        })
        // Fires after the Bluetooth forbid command succeeds. It flips the local flag according to
        // its current value, so each emission toggles it once, and then reports the new flag
        // through personalPileForbid.
        offlineViewModel.deviceForbidLiveData.observe(this, Observer {
            //刷新个人桩禁启用状态
            if (personalPile.isForbid() == 0) {
                personalPile.setForbid(1)
                offlineViewModel.personalPileForbid(personalPile.deviceId, 1)
                showToast("启用成功")
            } else {
                personalPile.setForbid(0)
                offlineViewModel.personalPileForbid(personalPile.deviceId, 0)
                showToast("禁用成功")
            }
            //按当前桩状态刷新界面
            val pileState = offlineViewModel.pileStateLiveData.value ?: 0
            updatePileState(pileState)

            //刷新本地列表
            offlineViewModel.updateLocalNicList(personalPile)
        })
    }

    override fun onDestroy() {
        // Stops pile-state polling and the network callbacks before the activity is torn down.
        NicBleManager.cancelGetPileState()
        NetworkManager.getInstance().unRegisterObserver(this)
        super.onDestroy()
    }

    /**
     * 根据桩状态更新界面
     * 0、1 空闲
     * 2、3 充电枪连接
     * 4 充电中
     * 5 充电结束
     * 6 故障
     * 7 掉线
     * 8 禁用
     */
    private fun updatePileState(state: Int) {
        //如果桩被禁用了 就不不必考虑state
        if (personalPile.isForbid() == 0) {
            // A disabled pile overrides every state: the button is made unclickable and grey, a
            // full yellow bar is shown, and the button text is left as it was.
            txvStartCharge.isClickable = false
            txvPileState.text = getString(R.string.lable_pile_forbid)
            txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
            txvStartCharge.setTextColorEx(R.color.text_gray_2)
            addVerticalProgressBar(
                R.drawable.layer_list_progress_yellow_drawable,
                100
            )
        } else {
            // State values outside 0 to 8 match no branch and leave the screen unchanged.
            when (state) {
                0, 1 -> {
                    //空闲
                    txvStartCharge.isClickable = true
                    txvPileState.text = getString(R.string.lable_pile_free)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    txvPileState.setTextColorEx(R.color.text_black_2)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_yellow_drawable,
                        0
                    )
                }
                // States 2 and 3 draw the same gun-connected screen, with the start label and a
                // full dark blue bar.
                2 -> {
                    //充电枪连接
                    txvStartCharge.isClickable = true
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    txvPileState.text = getString(R.string.lable_pile_gun_connect)
                    txvPileState.setTextColorEx(R.color.text_blue_5)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_blue_dark_drawable,
                        100
                    )
                }
                // Identical to state 2.
                3 -> {
                    //充电枪连接
                    txvStartCharge.isClickable = true
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_green_2)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    txvPileState.text = getString(R.string.lable_pile_gun_connect)
                    txvPileState.setTextColorEx(R.color.text_blue_5)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_blue_dark_drawable,
                        100
                    )
                }
                // Charging sets the stop label, which makes the button open the stop dialog. It
                // also swaps the progress bar for the water animation; later states add a new bar
                // through addVerticalProgressBar.
                4 -> {
                    //充电中
                    txvStartCharge.isClickable = true
                    txvStartCharge.text = getString(R.string.lable_stop_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.text_yellow_4)
                    txvStartCharge.setTextColorEx(R.color.text_black_4)
                    txvPileState.text = getString(R.string.lable_pile_charging)
                    txvPileState.setTextColorEx(R.color.text_blue_4)

                    //移除进度条
                    frlProgress.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)
                        ?.also {
                            frlProgress.removeView(it)
                        }
                    //添加动画
                    imvChargingWater.initChargingAnim()
                }
                // The button stays clickable but grey here; a start tap still does nothing,
                // because the click handler matches this state label and returns.
                5 -> {
                    //充电结束
                    txvStartCharge.isClickable = true
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    txvPileState.text = getString(R.string.lable_pile_charge_end_gun)
                    txvPileState.setTextColor(ContextCompat.getColor(this, R.color.text_green))
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_green_drawable,
                        100
                    )
                }
                // Fault: the button is unclickable and a full red bar is shown.
                6 -> {
                    //故障
                    txvStartCharge.isClickable = false
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    txvPileState.text = getString(R.string.lable_pile_bad)
                    txvPileState.setTextColorEx(R.color.text_gray_light_1)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_red_drawable,
                        100
                    )
                }
                // Offline: the button is unclickable and a full yellow bar is shown.
                7 -> {
                    //掉线
                    txvStartCharge.isClickable = false
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.setBackgroundColorEx(R.color.line_gray_1)
                    txvStartCharge.setTextColorEx(R.color.text_gray_2)
                    txvPileState.text = getString(R.string.lable_pile_offline)
                    txvPileState.setTextColorEx(R.color.text_yellow)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_yellow_drawable,
                        100
                    )
                }
                // Besides drawing, state 8 writes 0 to the local forbid flag, so from then on the
                // disabled branch above handles every state until the forbid observer flips it
                // back.
                8 -> {
                    //禁用
                    txvStartCharge.isClickable = false
                    txvStartCharge.text = getString(R.string.lable_start_charging)
                    txvStartCharge.delegate.backgroundColor =
                        ContextCompat.getColor(this, R.color.line_gray_1)
                    txvStartCharge.setTextColor(ContextCompat.getColor(this, R.color.text_gray_2))
                    personalPile.setForbid(0)
                    txvStartCharge.isClickable = false
                    txvPileState.text = getString(R.string.lable_pile_forbid)
                    txvPileState.setTextColorEx(R.color.text_yellow)
                    addVerticalProgressBar(
                        R.drawable.layer_list_progress_yellow_drawable,
                        0
                    )
                }
            }
        }
    }

    /**
     * 为frlProgress添加垂直进度条
     * @param id Drawable id
     * @param success Int 进度
     */
    private fun addVerticalProgressBar(@DrawableRes id: Int, success: Int) {
        //移除上一个进度条
        frlProgress.findViewById<VerticalProgressBar>(R.id.vertical_progress_bar)?.also {
            // Only one bar, found by the fixed id, lives in frlProgress at a time; removing the
            // old one first keeps bars from stacking.
            frlProgress.removeView(it)
        }
        val drawable = ContextCompat.getDrawable(this, id)
        val verticalProgressBar =
            VerticalProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        // This fixed id is what both this method and state 4 search for when removing the bar.
        verticalProgressBar.id = R.id.vertical_progress_bar
        verticalProgressBar.progressDrawable = drawable
        // Callers in this class pass only 0 or 100.
        verticalProgressBar.progress = success
        // The bar is 4dp wide and 110dp tall inside the frame.
        val layoutParams = FrameLayout.LayoutParams(4.dp2px, 110.dp2px)
        frlProgress.addView(verticalProgressBar, layoutParams)
    }

    private fun toBluetooth() {
        //如果已连接 或连接中 直接返回
        val s = txvBluetoothOnline.text.toString()
        // The Bluetooth label doubles as connection state: while it reads connected or connecting,
        // a tap starts nothing.
        if (s == getString(R.string.lable_ble_connected)
            || s == getString(R.string.lable_ble_connecting)
        ) {
            return
        }
        if (!BleManager.getInstance().isSupportBle) {  //检查手机是否支持蓝牙
            showToast(R.string.toast_not_support_ble)
            return
        }

        // With Bluetooth switched off, the user is only told so; nothing here turns it on.
        if (!BleManager.getInstance().isBlueEnable) {
            showToast(R.string.toast_not_open_ble)
            return
        }

        // The scan rule is reset from the pile's current data before each attempt.
        NicBleManager.initScanRule(
            personalPile.snCode,
            personalPile.macAddress,
            personalPile.macPassword
        )
        // Location permission is requested at runtime before any job is queued; if it is denied,
        // only the connection-failed toast is shown.
        AndPermission.with(this)
            .runtime()
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .onGranted {
                //开启workManger连接蓝牙
                val inputData = Data.Builder()
                    .putString("BUNDLE_DEVICE_ID", personalPile.deviceId)
                    .putString("BUNDLE_BLE_MAC", personalPile.macAddress)
                    .build()
                // The request carries the device id and MAC as input data; the tag lets
                // WorkManager query or cancel these jobs by tag.
                val workRequest =
                    OneTimeWorkRequest.Builder(BleConnectWorker::class.java)
                        .setInputData(inputData)
                        .addTag("BleConnectWorker")
                        .build()
                //创建蓝牙请求，提前保存这个UUID
                NicBleManager.setConnectUUID(
                    personalPile.deviceId,
                    workRequest.id
                )
                //开始连接
                WorkManager.getInstance(this)
                    .enqueue(workRequest)
                // This must come after setConnectUUID, because listenWorker looks the job up by
                // the stored id; each call registers one more observer.
                listenWorker()
            }.onDenied {
                showToast(R.string.toast_ble_connect_fail)
            }.start()
    }

    /**
     * 监听Worker连接状态
     */
    private fun listenWorker() {
        // Does nothing when no UUID is stored for the device; the observer is bound to this
        // activity's lifecycle.
        NicBleManager.getConnectUUID(personalPile.deviceId)?.also { uuid ->
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(uuid).observe(this,
                Observer {
                    if (it != null) {
                        when (it.state) {
                            // Only RUNNING and SUCCEEDED change the label; enqueued, blocked,
                            // failed and cancelled jobs are ignored.
                            WorkInfo.State.RUNNING -> {
                                updateBluetoothUI(getString(R.string.lable_ble_connecting))
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                val outputData = it.outputData
                                val result =
                                    outputData.getInt("BUNDLE_BLE_CONNECT_RESULT", 1)
                                val message =
                                    outputData.getString("BUNDLE_BLE_CONNECT_MESSAGE") ?: ""
                                //判断连接成功还是失败
                                if (result == 1) {
                                    updateBluetoothUI(getString(R.string.lable_ble_connected))
                                    //开始循环获取桩连接状态
                                    NicBleManager.loopGetPileState()
                                } else {
                                    updateBluetoothUI(getString(R.string.lable_ble_connect_fail))
                                    showToast(message)
                                }

                            }
                            else -> {
                            }
                        }
                    }
                })
        }
    }

    // Offers a retry that runs toBluetooth again; cancel only closes the dialog.
    private fun showBleConnectFailDialog(message: String) {
        MaterialDialog(this)
            .show {
                message(text = message)
                negativeButton(R.string.cancle)
                positiveButton(R.string.connect) {
                    //重新连接蓝牙
                    toBluetooth()
                }
            }
    }

    /**
     * 更新蓝牙UI
     */
    private fun updateBluetoothUI(text: String) {
        // The text picks a branch by matching the string resources exactly. Any other text changes
        // nothing, and the plain connect branch leaves the loading icon as it was.
        when (text) {
            getString(R.string.lable_ble_connect) -> {
                txvBluetoothOnline.text = getString(R.string.lable_ble_connect)
                txvBluetoothOnline.setTextColorEx(R.color.charge_chart_line_blue)
            }
            getString(R.string.lable_ble_connecting) -> {
                txvBluetoothOnline.text = getString(R.string.lable_ble_connecting)
                txvBluetoothOnline.setTextColorEx(R.color.text_gray_2)
                //添加loading图标
                if (!imvBleLoading.isVisible()) {
                    imvBleLoading.visible()
                    imvBleLoading.startAnimation(this, R.anim.ble_loading_rotate_repeat)
                }
            }
            getString(R.string.lable_ble_connected) -> {
                //移除loading，更新文字，更新图标
                if (imvBleLoading.isVisible()) {
                    imvBleLoading.gone()
                    imvBleLoading.clearAnimation()
                }
                txvBluetoothOnline.text = getString(R.string.lable_ble_connected)
                txvBluetoothOnline.setTextColorEx(R.color.text_pile_fast)
                imvPileBle.setImageResource(R.drawable.ble_c_1)
            }
            getString(R.string.lable_ble_connect_retry) -> {
                //移除loading，更新文字
                if (imvBleLoading.isVisible()) {
                    imvBleLoading.gone()
                    imvBleLoading.clearAnimation()
                }
                // The retry and fail strings are parsed as HTML, so their resources may carry
                // markup; the text colour is not changed in these two branches.
                txvBluetoothOnline.text = Html.fromHtml(getString(R.string.lable_ble_connect_retry))
            }
            getString(R.string.lable_ble_connect_fail) -> {
                //移除loading，更新文字
                if (imvBleLoading.isVisible()) {
                    imvBleLoading.gone()
                    imvBleLoading.clearAnimation()
                }
                txvBluetoothOnline.text = Html.fromHtml(getString(R.string.lable_ble_connect_fail))
            }

        }
    }
}
