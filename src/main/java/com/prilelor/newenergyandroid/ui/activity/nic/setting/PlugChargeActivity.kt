/*
 * Lets an admin turn plug-and-charge on or off for one device, sending the change over BLE, to the
 * server, or both. initBefore reads the starting state from intent extras. A switch click goes
 * through toPlugCharge to an open or close dialog, which checks rights, the BLE link, and the
 * hardware and NIC versions before asking the user to confirm. Confirming sets willIdentity and
 * calls either bleSetting, whose reply arrives on device2009LiveData, or plugChargeSet, whose
 * reply arrives on plugChargeLiveData. identityAuthentication changes only after a server success
 * or an offline cache write, and each change sets the switch to its inverse.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.view.View
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityPlugChargeBinding
import com.prilelor.newenergyandroid.extensions.fromHtml
import com.prilelor.newenergyandroid.model.PlugChargeRO
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.NoFeelingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.mvvm.annotation.BindViewModel

class PlugChargeActivity : BaseThemeActivity<ActivityPlugChargeBinding>() {

    /**
     * Stays -1 when the extra is missing, and -1 sends both confirm handlers down the BLE-first
     * path.
     */
    private var pileStatus: Int = -1
    /**
     * True means plug-and-charge is currently off, so a click offers to open it; the switch is
     * shown as the inverse of this flag.
     */
    private var identityAuthentication = true
    private var hasCloseIdentityFun = true // 低于02.00.00的版本没自动身份验证关闭功能
    /**
     * Overwritten in initBefore, where a missing extra becomes "02.00.00" rather than this value.
     */
    private var nicVersion = "00.00.00"

    lateinit var myAppTheme: ParentTheme

    private var isAdmin: Boolean = false
    private lateinit var deviceId: String
    /**
     * Set when a dialog is confirmed and copied into identityAuthentication only once a result
     * succeeds or is cached offline.
     */
    private var willIdentity: Boolean = true // 要变成的身份验证状态

    @BindViewModel
    lateinit var noFeelingViewModel: NoFeelingViewModel

    override fun initBefore() {
        super.initBefore()
        pileStatus = intent.getIntExtra("BUNDLE_PILE_STATUS", -1)
        identityAuthentication =
            intent.getBooleanExtra("BUNDLE_IDENTITY_AUTHENTICATION", true)
        // A missing id becomes an empty string, which is still passed to plugChargeSet and stored
        // in the cache record.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID").orEmpty()
        isAdmin = intent.getBooleanExtra("BUNDLE_FAMILY_IS_ADMIN", false)
        nicVersion = intent.getStringExtra("BUNDLE_BLE_VERSION") ?: "02.00.00"
    }

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().getCurrentTheme()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_plug_charge
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_plug_charge
    }

    override fun showTitleBottomLine() = false

    override fun initView() {
        super.initView()
        // A leading "V" is stripped first, so "V01.09.00" is compared as "01.09.00"; when the
        // compare ranks 02.00.00 higher, the PT_3 BLE-connection check in isCanOperation is
        // skipped.
        if (Utils.versionCompare("02.00.00", nicVersion.replace("V", "")) > 0) {
            hasCloseIdentityFun = false
        }
        binding.txvPlugChargeTips1.fromHtml(getString(R.string.label_plug_charge_tips_1))
        binding.txvPlugChargeTips2.fromHtml(getString(R.string.label_plug_charge_tips_2))
        binding.txvPlugChargeTips3.fromHtml(getString(R.string.label_plug_charge_tips_3))
        binding.swNoFeeling.isChecked = !identityAuthentication
        // The target starts equal to the current state until a dialog is confirmed.
        willIdentity = identityAuthentication;
    }

    override fun initListener() {
        super.initListener()
        val swNoFeeling = binding.swNoFeeling
        swNoFeeling.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicks are blocked while a dialog or request is pending, then re-enabled after
                // 1500 ms or when plugChargeLiveData reports a result.
                swNoFeeling.isClickable = false
                toPlugCharge()
                swNoFeeling.postDelayed({ swNoFeeling.isClickable = true }, 1500)
            }
        })
    }

    override fun dataObserver() {
        super.dataObserver()
        // Receives the server reply from plugChargeSet, whether it came straight from a dialog or
        // after a BLE success.
        noFeelingViewModel.plugChargeLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess) {
                //上报成功
                showIKnowDialog(
                    message = getString(R.string.toast_setting_success),
                    positiveText = getString(R.string.know)
                )
                // The new state is committed only on success; on failure the switch is left as it
                // was.
                identityAuthentication = willIdentity
                binding.swNoFeeling.isChecked = !identityAuthentication
            } else {
                it.message?.let { msg ->
                    showIKnowDialog(
                        message = msg,
                        positiveText = getString(R.string.know)
                    )
                }
            }
            // Re-enables the switch here as well, since the delayed re-enable in initListener may
            // already have run.
            binding.swNoFeeling.isClickable = true;
        }
        // Receives the device reply to bleSetting, where only the value 1 counts as success; any
        // other value, null included, is appended to the failure text.
        noFeelingViewModel.device2009LiveData.observe(this) {
            if (it == null || it != 1) {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showIKnowDialog(
                    message = getString(R.string.toast_setting_fail) + it,
                    positiveText = getString(R.string.know)
                )
            } else {
                // After a BLE success the change is also reported to the server, passing 1 as the
                // last argument.
                val isAvailable = NetworkUtils.isAvailable()
                if (isAvailable) {
                    noFeelingViewModel.plugChargeSet(deviceId, willIdentity, 1)
                } else {
                    // With no network, the change is stored through MMKVHelper with a timestamp
                    // and applied locally without a server reply.
                    BleLoadingDialogHelper.dismissKProgressHUDDialog()
                    // 缓存记录
                    MMKVHelper.setPlugCharge(
                        PlugChargeRO(
                            willIdentity,
                            deviceId,
                            1,
                            System.currentTimeMillis()
                        )
                    )
                    identityAuthentication = willIdentity
                    binding.swNoFeeling.isChecked = !identityAuthentication
                }
            }
        }
    }

    /**
     * Picks the dialog from the current state, not from the switch position.
     */
    internal fun toPlugCharge() {
        if (identityAuthentication) { // 开启即插即充
            showOpenPlugChargeDialog()
        } else { // 关闭即插即充
            showClosePlugChargeDialog()
        }
    }

    private fun showOpenPlugChargeDialog() {
        // Repeats the state check from toPlugCharge so this dialog can never open when
        // plug-and-charge is already on.
        if (!identityAuthentication) {
            return
        }
        if (!isCanOperation()) {
            return
        }
        // A null or empty hardware version skips both hardware version gates below.
        val hardVer = NicBleManager.getBleBasicParam().currentHardVersion
        if (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                "02.00.00",
                hardVer.replace("V", "")
            ) > 0
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version),
                positiveText = getString(R.string.know)
            )
            return
        }

        // Refuses when the change would need BLE (unknown pile status, no network, or hardware
        // ranked below 02.05.00) but no BLE link is up.
        if ((pileStatus == -1 || !NetworkUtils.isAvailable() || (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                "02.05.00",
                hardVer.replace("V", "")
            ) > 0)) && !NicBleManager.isConnected()
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version_25),
                positiveText = getString(R.string.know)
            )
            return
        }

        // The NIC version is checked after the hardware version and shows the same low-version
        // message.
        if (Utils.versionCompare(
                "02.00.00",
                nicVersion.replace("V", "")
            ) > 0
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version),
                positiveText = getString(R.string.know)
            )
            return
        }

        val commonBlackDialog = CommonBlackDialog("是否确定开启即插即充？", null)
        commonBlackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // False turns identity authentication off, which is the "open" direction.
                willIdentity = false
                // With no pile status or no network, the setting goes over BLE first, and
                // device2009LiveData then continues the flow.
                if (pileStatus == -1 || !NetworkUtils.isAvailable()) {
                    BleLoadingDialogHelper.showKProgressHUDDialog(this@PlugChargeActivity, "设置中")
                    noFeelingViewModel.bleSetting(1)
                } else {
                    val hardVer = NicBleManager.getBleBasicParam().currentHardVersion
                    // The hardware version is read again at confirm time; older hardware needs
                    // BLE, newer hardware is set through the server alone.
                    if (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                            "02.05.00",
                            hardVer.replace("V", "")
                        ) > 0)
                    {
                        if (NicBleManager.isConnected()) {
                            // This path shows the loading dialog with a BLE time-out toast, while
                            // the unknown-pile path at 200 does not.
                            BleLoadingDialogHelper.showKProgressHUDDialog(this@PlugChargeActivity, "设置中", toast = getString(R.string.toast_ble_time_out))
                            noFeelingViewModel.bleSetting(1)
                        } else {
                            showIKnowDialog(
                                message = getString(R.string.toast_low_version_25),
                                positiveText = getString(R.string.know)
                            )
                        }
                    } else {
                        // The direct server path passes 0 as the last argument and shows no
                        // loading dialog before the call.
                        noFeelingViewModel.plugChargeSet(deviceId, willIdentity, 0)
                    }
                }
            }

            override fun onDialogCancel() {}
        })
        commonBlackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * Mirrors showOpenPlugChargeDialog with the opposite target state and bleSetting(0).
     */
    private fun showClosePlugChargeDialog() {
        if (identityAuthentication) {
            return
        }
        if (!isCanOperation()) {
            return
        }
        val hardVer = NicBleManager.getBleBasicParam().currentHardVersion
        if (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                "02.00.00",
                hardVer.replace("V", "")
            ) > 0
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version),
                positiveText = getString(R.string.know)
            )
            return
        }

        if ((pileStatus == -1 || !NetworkUtils.isAvailable() || (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                "02.05.00",
                hardVer.replace("V", "")
            ) > 0)) && !NicBleManager.isConnected()
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version_25),
                positiveText = getString(R.string.know)
            )
            return
        }

        if (Utils.versionCompare(
                "02.00.00",
                nicVersion.replace("V", "")
            ) > 0
        ) {
            showIKnowDialog(
                message = getString(R.string.toast_low_version),
                positiveText = getString(R.string.know)
            )
            return
        }

        val commonBlackDialog = CommonBlackDialog("\n是否确定关闭即插即充？", null)
        commonBlackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // True turns identity authentication back on, which is the "close" direction.
                willIdentity = true
                if (pileStatus == -1 || !NetworkUtils.isAvailable()) {
                    BleLoadingDialogHelper.showKProgressHUDDialog(this@PlugChargeActivity, "设置中")
                    noFeelingViewModel.bleSetting(0)
                } else {
                    val hardVer = NicBleManager.getBleBasicParam().currentHardVersion
                    if (!hardVer.isNullOrEmpty() && Utils.versionCompare(
                            "02.05.00",
                            hardVer.replace("V", "")
                        ) > 0)
                    {
                        if (NicBleManager.isConnected()) {
                            BleLoadingDialogHelper.showKProgressHUDDialog(this@PlugChargeActivity, "设置中", toast = getString(R.string.toast_ble_time_out))
                            noFeelingViewModel.bleSetting(0)
                        } else {
                            showIKnowDialog(
                                message = getString(R.string.toast_low_version_25),
                                positiveText = getString(R.string.know)
                            )
                        }
                    } else {
                        noFeelingViewModel.plugChargeSet(deviceId, willIdentity, 0)
                    }
                }
            }

            override fun onDialogCancel() {}
        })
        commonBlackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * Every shown call uses the default, so the BLE check depends only on the power type and
     * hasCloseIdentityFun.
     */
    private fun isCanOperation(checkBleConnect: Boolean = true): Boolean {
        // The BLE link is required only for PT_3 devices whose NIC version supports closing
        // identity authentication.
        if (NicBleManager.getPowerType() == PowerType.PT_3.value && checkBleConnect && hasCloseIdentityFun) {
            if (!NicBleManager.isConnected()) {
                showToast("请确保设备保持蓝牙连接，再进行此操作")
                return false
            }
        }
        // The admin check runs for every device type, after the BLE check.
        if (!isAdmin) {
            showToast("非管理员，无此权限")
            return false
        }
        return true
    }
}
