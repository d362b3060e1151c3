/*
 * Lets the user enter a server IP, port and domain name, sends them to the connected device over
 * Bluetooth, and reports whether the device accepted them. sendServerInfo validates the fields,
 * shows a loading dialog and writes the 2001 command through NicBleManager. The reply comes back
 * through the Observer callback notifyData, which closes the dialog and checks the result. The
 * activity registers itself with ObserverManager in initListener and unregisters in onDestroy, so
 * it stops receiving data once destroyed.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.databinding.ActivityIpSettingBinding
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper

class IPSettingActivity : BaseThemeActivity<ActivityIpSettingBinding>(), Observer {
    /**
     * Identifier of the target device, taken from the BUNDLE_PILE_CODE extra. It is empty when the
     * extra is missing and is passed unchanged into the 2001 command.
     */
    private lateinit var deviceCode: String
    lateinit var myAppTheme: ParentTheme
    /**
     * Labels take the sub-text colour, and the edit fields take the main text and hint colours.
     * The cast throws ClassCastException if the theme is not a ParentTheme.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.edtServerIpLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.edtServerIp.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtServerIp.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.edtServerPortLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.edtServerPort.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtServerPort.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.edtDomainNameLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.edtDomainName.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtDomainName.setHintTextColor(myAppTheme.activityHintTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initBefore() {
        super.initBefore()
        deviceCode = intent.getStringExtra("BUNDLE_PILE_CODE").orEmpty()
    }

    override fun initListener() {
        super.initListener()
        val txvServerOk = binding.txvServerOk
        // Block repeated taps for 1.5 s after each click
        txvServerOk.setOnClickListener {
            // The button is disabled before sending, so a second tap within 1500 ms does nothing.
            // This holds even when validation fails and no write happens.
            txvServerOk.isClickable = false
            sendServerInfo()
            txvServerOk.postDelayed({ txvServerOk.isClickable = true }, 1500L)
        }
        // Paired with deleteObserver in onDestroy.
        ObserverManager.getInstance().addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ObserverManager.getInstance().deleteObserver(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ip_setting
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_nic_ip_setting
    }

    /**
     * 当蓝牙返回数据了
     */
    override fun notifyData(returnData: ByteArray?) {
        // The raw reply is turned into a hex string before parsing. A reply whose command code is
        // not 2001 is ignored and leaves the loading dialog open.
        val receiveData = HexUtils.formatHexString(returnData, true)
        if (BleDataConversion.parseBleDataCMD(receiveData) == 2001) {
            // 隐藏弹窗
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            // 校验结果
            if (BleDataConversion.parseReceiveCMD2001(receiveData)) {
                showToast("下发成功")
            } else showToast("下发失败")
        }
    }

    /**
     * Connection and write events are left unhandled; only notifyData reacts to the device.
     */
    override fun disConnected(bleDevice: BleDevice) {}
    override fun connectedFail(failMsg: String) {}
    override fun connectedSuccess() {}
    override fun writeFailureObserver(exception: BleException) {}
    override fun writeData(data: ByteArray?) {}

    /**
     * 发送服务器信息给蓝牙
     */
    fun sendServerInfo() {
        val ip = binding.edtServerIp.text.toString()
        val port = binding.edtServerPort.text.toString()
        val domainName = binding.edtDomainName.text.toString()
        if (ip.isEmpty()) {
            showToast("请输入ip地址")
            return
        } else if (ip.split(".").size != 4) {
            showToast("请输入正确ip地址")
            return
        } else if (port.isEmpty()) {
            showToast("请输入端口号")
            return
        } else if (domainName.isEmpty()) {
            showToast("请输入域名")
            return
        }
        // Without a connection nothing is written and no dialog appears. When connected, the
        // dialog stays up until notifyData sees a 2001 reply.
        if (NicBleManager.isConnected()) {
            BleLoadingDialogHelper.showKProgressHUDDialog(this, null)
            // The raw text of the three fields is passed along with deviceCode, and building the
            // byte command is left to BleDataConversion.
            val serverInfo = BleDataConversion.createSendCMD2001(deviceCode, ip, port, domainName)
            NicBleManager.startWrite(serverInfo)
        } else showToast(R.string.toast_go_to_connect_ble)
    }
}
