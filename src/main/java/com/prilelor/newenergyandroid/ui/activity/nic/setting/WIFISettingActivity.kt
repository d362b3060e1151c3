/*
 * Lets the user pick a Wi-Fi network from the phone's own scan and send its SSID and password to
 * the device over BLE, resend the saved network through the view model, or tell the device to
 * disconnect. Intent extras set the device identity and the saved network. A location-permission
 * request and a scan fill the spinner and scanResults, and the spinner position then chooses
 * between the connected, retry and password layouts. Starting a connection enqueues a
 * BleWifiWorker whose id is kept in NicBleManager.wifiUUID. listenWorker and the view model
 * observers turn the worker's progress and the device's result into countdown text, toasts,
 * re-enabled inputs or closing the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.content.Intent
import android.net.wifi.ScanResult
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityWifiSettingBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.isVisible
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.viewmodel.NicWifiViewModel
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import com.prilelor.newenergyandroid.worker.BleWifiWorker
import com.permissionx.guolindev.PermissionX
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 设备wifi配置界面
 */
class WIFISettingActivity : BaseThemeActivity<ActivityWifiSettingBinding>() {

    /**
     * Not built here but filled through the BindViewModel annotation; every scan, BLE command and
     * observer on this screen goes through it.
     */
    @BindViewModel
    lateinit var nicWifiViewModel: NicWifiViewModel

    /**
     * Assigned only when the intent carries BUNDLE_WIFI_SSID, together with oldWifiPassword, so
     * code checks oldWifiSSID.isInitialized before reading either.
     */
    private lateinit var oldWifiSSID: String
    private lateinit var oldWifiPassword: String
    /**
     * A value above 0 means the saved network is online; it shows the disconnect button and
     * selects the connected layout, and initData forces it to 0 when pileStatus is -1.
     */
    private var isWifiOnline = 0
    private lateinit var deviceId: String
    private lateinit var deviceCode: String
    private var pileStatus = 0
    /**
     * Holds the SSIDs in the same order as scanResults, so one spinner position indexes both
     * lists.
     */
    private val wifiNameAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(this, R.layout.simple_spinner_item)
    }

    /**
     * Updated by the spinner listener and used to index scanResults when connecting, retrying and
     * building worker input.
     */
    private var selectIndex = 0

    /**
     * Replaced wholesale by the wifi list observer; the selection listener and toConenctWifi check
     * isInitialized because a selection or click can come before the first scan.
     */
    private lateinit var scanResults: List<ScanResult>

    //是否已重新配网
    private var hasReconnect = false

    /**
     * Set after the connected layout has been shown once, so selecting the saved SSID again falls
     * through to the password form.
     */
    private var hasShowConnect = false

    /**
     * True only while the observed worker is RUNNING; toDisconenctWifi refuses to act while it is
     * set.
     */
    private var isWifiConnecting = false

    /**
     * Assigned in syncTheme and used to restore the normal text color when the password field is
     * unlocked.
     */
    lateinit var myAppTheme: ParentTheme


    override fun getToolbarTitleId() = R.string.title_wifi_setting

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty strings or 0, so later BLE and request calls always receive
        // non-null ids.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        deviceCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""
        pileStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", 0)
        if (intent.hasExtra("BUNDLE_WIFI_SSID")) {
            oldWifiSSID = intent.getStringExtra("BUNDLE_WIFI_SSID") ?: ""
            oldWifiPassword = intent.getStringExtra("BUNDLE_WIFI_PASSWORD") ?: ""
            isWifiOnline = intent.getIntExtra("BUNDLE_WIFI_IS_ONLINE", 0)
            //桩状态为-1时，认为wifi处于离线状态
            if(pileStatus == -1){
                isWifiOnline = 0
            }
        }
        // Only an online saved network gets the disconnect action; without the extras isWifiOnline
        // stays 0.
        if (isWifiOnline > 0) {
            binding.txvDisconnectWifi.visible()
        }
    }



    override fun getLayoutId() = R.layout.activity_wifi_setting

    override fun initView() {
        super.initView()
        setupUI(binding.rootMain)
        wifiNameAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        // The spinner reads from wifiNameAdapter, so filling the adapter in the wifi list observer
        // is what makes networks appear.
        binding.spWifiName.adapter = wifiNameAdapter
    }

    override fun initListener() {
        super.initListener()
        // Chooses one of three layouts from the selected network, whether it is the saved one, the
        // online flag and the two one-shot flags.
        binding.spWifiName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectIndex = position
                if (!::scanResults.isInitialized || scanResults.isEmpty()) {
                    binding.edtWifiPasswd.setText("".toEditable())
                    return
                }
                val scanResult = scanResults[selectIndex]
                // Example: saved SSID "A", isWifiOnline 1, first selection of "A" shows the
                // connected label, hides the password form and retry row, and prefills the old
                // password.
                if (::oldWifiSSID.isInitialized && scanResult.SSID == oldWifiSSID && isWifiOnline > 0 && !hasShowConnect) {
                    //选中的wifi为已连接的wifi
                    binding.txvHasConnect.visible()
                    binding.llRetry.gone()
                    binding.txvPasswdTitle.gone()
                    binding.linWifiPasswd.gone()
                    binding.line2.gone()
                    binding.txvWifiContect.gone()
                    hasShowConnect = true
                    binding.edtWifiPasswd.setText(oldWifiPassword.toEditable())
                     return
                }
                // Saved network offline and no retry started yet: the retry row replaces the
                // password form, and the old password is prefilled so a retry sends it.
                if (::oldWifiSSID.isInitialized && scanResult.SSID == oldWifiSSID && isWifiOnline == 0 && !hasReconnect) {
                    binding.llRetry.visible()
                    binding.txvPasswdTitle.gone()
                    binding.linWifiPasswd.gone()
                    binding.line2.gone()
                    binding.txvWifiContect.gone()
                    binding.edtWifiPasswd.setText(oldWifiPassword.toEditable())
                }else {
                    binding.txvHasConnect.gone()
                    binding.llRetry.gone()
                    binding.txvPasswdTitle.visible()
                    binding.linWifiPasswd.visible()
                    binding.line2.visible()
                    binding.txvWifiContect.visible()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        //重新下发已保存的wifi设置
        binding.rxvRetryConnect.setOnSingleClickListener {
            updateWifiSetting()
        }
        binding.txvWifiContect.setOnSingleClickListener {
            toConenctWifi()
        }
        binding.txvDisconnectWifi.setOnSingleClickListener {
            toDisconenctWifi()
        }
        //切换密码明文/密文显示
        binding.imvPasswdEye.setOnSingleClickListener {
            val edit = binding.edtWifiPasswd
            edit.transformationMethod = if (edit.transformationMethod is PasswordTransformationMethod) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            edit.setSelection(edit.text.length)
        }
        // Reattaches to any worker id still held in NicBleManager.wifiUUID, so a connection that
        // is still running shows its countdown on a freshly opened screen.
        listenWorker()
    }

    override fun onStart() {
        super.onStart()
        // Asks for location permission only when Wi-Fi is on and no networks are listed yet, then
        // scans after all permissions are granted.
        if (nicWifiViewModel.isWifiEnabled() && this.wifiNameAdapter.count == 0) {
            PermissionX.init(this)
                .permissions(MyPermissionUtils.ACCESS_LOCATION)
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.dialog_message_permission_location)
                    val positive = getString(R.string.dialog_button_ok)
                    val negative = getString(R.string.dialog_button_cancle)
                    scope.showRequestReasonDialog(deniedList,  message ,positive, negative)
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        nicWifiViewModel.getWifiList()
                    } else {
                        showToast("需要定位权限")
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also scans when the list is empty, so networks appear after returning from the
        // permission prompt or system settings; when Wi-Fi is off it asks the user to turn it on.
        if (nicWifiViewModel.isWifiEnabled() && this.wifiNameAdapter.count == 0) {
            nicWifiViewModel.getWifiList()
        }else if (!nicWifiViewModel.isWifiEnabled()) {
            showWifiNotOpenDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun dataObserver() {
        super.dataObserver()
        // A successful save through updateWifiSetting starts the worker in mode 1; a failure shows
        // the server message when there is one.
        nicWifiViewModel.updateBasicSettingLiveData.observe(this, {
            if (it.isSuccess()) {
                startCountDownTimer(1)
            }else {
                it.message ?. let {
                    showToast(it)
                }

            }
        })

        nicWifiViewModel.basicSettingLiveData.observe(this, {
            // 1 means the device accepted the settings and 0 that it failed; both unlock the
            // inputs, stop polling and cancel the running worker, and any other value is ignored.
            when (it.wifiSetResult) {
                1 -> {
                    //1-设置成功。
                    binding.spWifiName.isEnabled = true
                    binding.edtWifiPasswd.isFocusable = true
                    binding.edtWifiPasswd.isFocusableInTouchMode = true
                    binding.edtWifiPasswd.setTextColor(myAppTheme.activityTextColor(this))
                    nicWifiViewModel.cancleLoopGetWifiSet()
                    NicBleManager.wifiUUID?.let { connectWorkId ->
                        WorkManager.getInstance(this).cancelWorkById(connectWorkId)
                    }
                    showToast(R.string.toast_setting_success)
                    finish()
                }
                0 -> {
                    //0-设置失败、
                    binding.spWifiName.isEnabled = true
                    binding.edtWifiPasswd.isFocusable = true
                    binding.edtWifiPasswd.isFocusableInTouchMode = true
                    binding.edtWifiPasswd.setTextColor(myAppTheme.activityTextColor(this))
                    nicWifiViewModel.cancleLoopGetWifiSet()
                    // The failure reason goes through the same code-to-toast mapping as the worker
                    // result.
                    showBleWifiResult(it.wifiSetFailReason)
                    NicBleManager.wifiUUID?.let { connectWorkId ->
                        WorkManager.getInstance(this).cancelWorkById(connectWorkId)
                    }
                }
                else -> {
                }
            }

        })

        nicWifiViewModel.wifiListLiveData.observe(this, {
            // Clears and refills the adapter and preselects the network the phone is on. Example:
            // scan [X, Y, Z] with the phone on Y gives selection 1; if an SSID repeats, the last
            // match wins.
            wifiNameAdapter.clear()
            val connectSSID = nicWifiViewModel.getConnectionSSID()
            scanResults = it
            if (!scanResults.isEmpty()) {
                // This local shadows the field; the field is updated afterwards by the spinner
                // listener when setSelection fires.
                var selectIndex = 0
                var index = 0
                scanResults.forEach { scanResult ->
                    if (scanResult.SSID == connectSSID) {
                        selectIndex = index
                    }
                    wifiNameAdapter.add(scanResult.SSID)
                    index ++
                }
                binding.spWifiName.setSelection(selectIndex)
            }else {
                showToast("未获取到wifi列表")
            }

        })

        nicWifiViewModel.disconnectWifiLiveData.observe(this, {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // Only a result of exactly 0 counts as success; null or any other code shows the
            // failure toast.
            if (it == null || it != 0) {
                showToast("断开失败")
            }else {
                // After a successful BLE disconnect the device id is also sent through
                // updateWifiSetting before the screen closes.
                nicWifiViewModel.updateWifiSetting(deviceId)
                showToast("断开成功")
                finish()
            }
        })

    }

    /**
     * Sends the selected SSID and typed password straight to the device over BLE and then starts
     * the worker in mode 0 to track the result.
     */
    fun toConenctWifi() {
        if (!::scanResults.isInitialized || scanResults.isEmpty()) {
            return
        }
        val pwd = binding.edtWifiPasswd.text.toString()
        // An empty password is rejected here, so this path cannot send an open network.
        if (pwd.isEmpty()) {
            showToast("请输入密码")
            return
        }
        // Needs an existing BLE link; otherwise the user is only told to connect Bluetooth first.
        if (NicBleManager.isConnected()) {
            nicWifiViewModel.toBleWifiSetting(deviceCode, scanResults[selectIndex].SSID, pwd)
            startCountDownTimer(0)
        }else {
            showToast(R.string.toast_go_to_connect_ble)
        }
    }

    /**
     * Asks for confirmation, shows a progress dialog and sends the disconnect command;
     * disconnectWifiLiveData dismisses the dialog and handles the reply.
     */
    fun toDisconenctWifi() {
        if (isWifiConnecting) {
            showToast("wifi连接中，不能进行断开操作")
            return
        }
        MaterialDialog(this).apply {
            message(R.string.dialog_message_disconnect_wifi)
            negativeButton(R.string.cancle)
            positiveButton(R.string.ok) {
                if(NicBleManager.isConnected()) {
                    BleLoadingDialogHelper.showKProgressHUDDialog(context = this@WIFISettingActivity,
                        labelProgressText = "断开中")
                    nicWifiViewModel.toBleDisconnectWifi(deviceCode)
                }else {
                    showToast(R.string.toast_go_to_connect_ble)
                }

            }
            show()
        }
    }


    /**
     * Without Wi-Fi there is nothing to scan, so cancel closes the screen; OK opens the system
     * Wi-Fi settings and onResume scans on return.
     */
    private fun showWifiNotOpenDialog() {
        MaterialDialog(this).apply {
            message(R.string.dialog_message_open_wifi)
            negativeButton(R.string.cancle) {
                finish()
            }
            positiveButton(R.string.ok) {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            show()
        }
    }

    /**
     * Builds the request with the selected SSID as both new and old SSID; isBluetoothOperator
     * defaults to 0 for the retry button.
     */
    private fun updateWifiSetting(isBluetoothOperator: Int = 0) {
        val pwd = binding.edtWifiPasswd.text.toString()
        if (scanResults.isEmpty()) {
            showToast("未获取到wifi列表")
            return
        }
        val ssid = scanResults[selectIndex].SSID
        val basicSettingRO = PersonalPileBasicSettingRO(
            deviceId = deviceId,
            wifiSsid = ssid,
            wifiPassword = pwd,
            oldWifiSsid = ssid,
            isBluetoothOperator = isBluetoothOperator
        )
        nicWifiViewModel.updateBasicSetting(basicSettingRO)
    }

    /**
     * Restores the enabled gradient, text color and label of the connect button after a countdown
     * ends or a result arrives.
     */
    private fun updateCanConntect() {
        binding.txvWifiContect.isEnabled = true
        binding.txvWifiContect.delegate.setGradientDrawable(
            ContextCompat.getColor(this, R.color.btnStartColor),
            ContextCompat.getColor(this, R.color.btnMiddleColor),
            ContextCompat.getColor(this, R.color.btnEndColor),
            "LEFT_RIGHT")
        binding.txvWifiContect.setTextColor(ContextCompat.getColor(this, R.color.text_black_4))
        binding.txvWifiContect.text = "连接"
    }

    /**
     * mode is passed to the worker as BUNDLE_WIFI_SET_MODE: toConenctWifi passes 0 and a
     * successful save passes 1.
     */
    private fun startCountDownTimer(mode: Int) {
        val pwd = binding.edtWifiPasswd.text.toString()
        if (scanResults.isEmpty()) {
            showToast("未获取到wifi列表")
            return
        }
        val ssid = scanResults[selectIndex].SSID
        val inputData = Data.Builder()
            .putInt("BUNDLE_WIFI_SET_MODE", mode)
            .putString("BUNDLE_DEVICE_ID", deviceId)
            .putString("BUNDLE_WIFI_SSID", ssid)
            .putString("BUNDLE_WIFI_PASSWORD", pwd)
            .build()
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<BleWifiWorker>()
            .setInputData(inputData)
            .addTag("TimeWorker")
            .build()
        // Storing the id in NicBleManager lets the result observer cancel this worker and lets
        // listenWorker find it again.
        NicBleManager.wifiUUID = oneTimeWorkRequest.id
        WorkManager.getInstance(this).enqueue(oneTimeWorkRequest)
        // Must run after wifiUUID is updated so the observer follows the new request instead of
        // the previous one.
        listenWorker()
        // Once a retry has started, the retry row switches to the password form and hasReconnect
        // stops the listener from showing it again.
        if (binding.llRetry.isVisible()) {
            binding.llRetry.gone()
            hasReconnect = true
            binding.txvPasswdTitle.visible()
            binding.linWifiPasswd.visible()
            binding.line2.visible()
            binding.txvWifiContect.visible()
         }
    }

    /**
     * Observes the stored worker: RUNNING locks the inputs and shows a countdown, and SUCCEEDED
     * shows the result and unlocks them.
     */
    private fun listenWorker() {
        // With no stored id there is nothing to follow.
        val connectWorkId = NicBleManager.wifiUUID ?: return
        val workInfoByIdLiveData = WorkManager.getInstance(this).getWorkInfoByIdLiveData(connectWorkId)
        workInfoByIdLiveData.observe(this,  {
            if (it != null) {
               when (it.state) {

                   WorkInfo.State.RUNNING -> {
                       isWifiConnecting = true
                       val progress = it.progress
                       // Falls back to 60 seconds before the worker posts progress, and negative
                       // counts are clamped to 0.
                       var timeCounter = progress.getInt("BUNDLE_TIME_COUNTER", 60)
                       val pwd = progress.getString("BUNDLE_WIFI_PASSWORD")
                       if (timeCounter < 0) {
                           timeCounter = 0
                       }
                       binding.txvWifiContect.isEnabled = false
                       binding.txvWifiContect.delegate.setGradientDrawable(
                           ContextCompat.getColor(this, R.color.btn_enable_color),
                           ContextCompat.getColor(this, R.color.btn_enable_color),
                           ContextCompat.getColor(this, R.color.btn_enable_color),
                           "LEFT_RIGHT")
                       binding.txvWifiContect.setTextColor(ContextCompat.getColor(this, R.color.txt_enable_color))
                       binding.txvWifiContect.text = "(${timeCounter}s)连接中..."
                       binding.spWifiName.isEnabled = false
                       binding.edtWifiPasswd.isFocusable = false
                       binding.edtWifiPasswd.isFocusableInTouchMode = false
                       binding.edtWifiPasswd.setTextColorEx(R.color.text_gray_5)
                       binding.edtWifiPasswd.setText(pwd?.toEditable())
                       // At 0 seconds the timeout is shown and the inputs are unlocked while the
                       // worker may still be RUNNING.
                       if (timeCounter == 0) {
                           showToast("连接超时")
                           updateCanConntect()
                           binding.spWifiName.isEnabled = true
                           binding.edtWifiPasswd.isFocusable = true
                           binding.edtWifiPasswd.isFocusableInTouchMode = true
                           binding.edtWifiPasswd.setTextColor(myAppTheme.activityTextColor(this))
                       }
                   }

                   WorkInfo.State.SUCCEEDED -> {
                       isWifiConnecting = false
                       // A missing result code becomes 2, which shows the timeout toast.
                       val resultCode = it.outputData.getInt("BUNDLE_WIFI_SET_RESULT", 2)
                       showBleWifiResult(resultCode)
                       binding.spWifiName.isEnabled = true
                       binding.edtWifiPasswd.isFocusable = true
                       binding.edtWifiPasswd.isFocusableInTouchMode = true
                       binding.edtWifiPasswd.setTextColor(myAppTheme.activityTextColor(this))
                   }

                   WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
                       isWifiConnecting = false
                   }

                   else -> { }

               }
            }
        })
    }

    /**
     * 0 closes the screen as connected, 1 to 6 each show a matching toast, and other codes only
     * restore the connect button.
     */
    private fun showBleWifiResult(resultCode: Int) {
        updateCanConntect()
        when(resultCode) {
            0 -> {
                showToast(R.string.toast_connect_success)
                finish()
            }
            1 -> showToast("wifi模块不存在")
            2 -> showToast("连接超时")
            3 -> showToast("密码错误")
            4 -> showToast("找不到wifi")
            5 -> showToast("连接失败")
            6 -> showToast("未知错误")
            else -> { }
        }
    }

    override fun syncTheme(appTheme: AppTheme) {
        // The cast requires every theme passed in to be a ParentTheme; code that reads myAppTheme
        // depends on this call having run first.
        myAppTheme = appTheme as ParentTheme
        commonSync(appTheme)
        binding.spWifiNameLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvPasswdTitle.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtWifiPasswd.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtWifiPasswd.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.rxvNoConnect.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvHasConnect.setTextColor(myAppTheme.activityTextColor(this))
    }

}
