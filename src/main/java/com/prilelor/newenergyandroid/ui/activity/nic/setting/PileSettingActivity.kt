/*
 * Shows and edits the settings of one charging pile. Basic settings are reloaded from the view
 * model on every resume; the observer fills the rows and shows or hides them by admin flag and
 * power type. Switch and row taps check the last loaded settings, the BLE link and the pile state,
 * and may ask for confirmation. They then send either a BLE command or a network request, and the
 * LiveData observers in dataObserver handle the results. param2009Mode records which switch a
 * pending device2009 or basic-setting result belongs to. When an action is refused, cancelled or
 * fails, the triggering switch is flipped back, because the handlers read isChecked as the state
 * the user asked for.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.content.Intent
import android.os.Bundle

import com.afollestad.inlineactivityresult.startActivityForResult
import com.afollestad.materialdialogs.MaterialDialog
import com.carlt.networklibs.utils.NetworkUtils
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityPileSettingBinding
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.NicGroundingProtectionRO
import com.prilelor.newenergyandroid.model.NicTrickleChargingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRsp
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.account.GridAccountInfoActivity
import com.prilelor.newenergyandroid.ui.activity.account.GridAccountModifyActivity
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.PileSettingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateNicUpgradeActivity
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateDeviceParamsActivity
import com.prilelor.newenergyandroid.utils.navigateModifyDeviceName
import com.zhan.mvvm.annotation.BindViewModel

class PileSettingActivity : BaseThemeActivity<ActivityPileSettingBinding>() {

    /**
     * deviceId is used for network requests and request objects. deviceCode is used for BLE
     * commands and passed on to the WIFI screen.
     */
    private lateinit var deviceId: String
    private lateinit var deviceCode: String

    @BindViewModel
    lateinit var pileSettingViewModel: PileSettingViewModel

    /**
     * Set only in syncTheme, so reading it before the first theme sync throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme

    /**
     * The cast fails with ClassCastException if the supplied theme is not a ParentTheme. Label
     * views get activityTextColor and value views get activitySubTextColor.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme

        commonSync(myAppTheme)
        binding.txvDeviceNameLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceName.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceParams.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceAddressLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceAddress.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvTimeIntervalLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvTimeInterval.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceWifiLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceWifi.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvServerSetting.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvTestDevice.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvPileVersionLab.setTextColor(myAppTheme.activityTextColor(this))
        // This colour holds only until settings load: the basic-setting observer recolours
        // txvPileVersion on every result.
        binding.txvPileVersion.setTextColorEx(myAppTheme.buttonDelTextColor(this))
        binding.txvDisableDevice.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDisableDeviceSub.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvTrickleCharge.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvTrickleChargeSub.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvGroundingProtection.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeleteDevice.setTextColorEx(myAppTheme.buttonDelTextColor(this))
        binding.txvDeleteDevice.setBackgroundColorEx(myAppTheme.buttonDelBackground(this))
        binding.txvGridAccountLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvGridAccount.setTextColor(myAppTheme.activitySubTextColor(this))
    }

    override fun getLayoutId(): Int = R.layout.activity_pile_setting

    override fun getToolbarTitleId(): Int = R.string.title_pile_setting

    override fun showTitleBottomLine(): Boolean = false

    /**
     * Uses whichever theme the ThemeManager singleton currently holds, so the screen opens in the
     * app-wide theme.
     */
    override fun getStartTheme(): AppTheme {
        return ThemeManager.instance.getCurrentTheme()
    }

    override fun initData() {
        super.initData()

        // The elvis fallbacks keep both lateinit fields initialised when the caller omits an
        // extra, so later reads never throw.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        deviceCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: ""

    }

    override fun initView() {
        super.initView()
        // Nothing in this activity makes the server-setting and test-device rows visible again.
        binding.txvServerSetting.gone()
        binding.txvServerSettingLine.gone()

        binding.txvTestDevice.gone()
        binding.txvTestDeviceLine.gone()
        // Shown once here. It is dismissed by the first basic-setting result, whether that result
        // succeeds or fails.
        showKProgressHUDDialog(null)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume, not once, picks up edits made in the name, address, WIFI and
        // grid account screens this activity opens.
        pileSettingViewModel.personalPileBasicSetting(deviceId)
    }

    override fun dataObserver() {
        super.dataObserver()
        // On failure the views keep whatever an earlier successful load put there. The posted
        // result still becomes the value that hasSettingData reads.
        pileSettingViewModel.basicSettingLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isFailure()) {
                it.message?.let { message -> showToast(message) }
                return@observe
            }
            val data = it.data
            binding.txvDeviceName.text = data?.deviceName
            // A null address name shows the go-setting prompt in place of an address.
            if (data?.deviceSelectAddressName == null)
                binding.txvDeviceAddress.text = getString(R.string.label_go_setting)
            else
                binding.txvDeviceAddress.text = data.deviceSelectAddressName

            // The interval counts as on only when hasSetSuccess is not 0 and dataSetList is
            // present. For example, hasSetSuccess 1 with a list shows turned on; a null data
            // object shows not open, because dataSetList is then null.
            if (data?.hasSetSuccess == 0 || data?.dataSetList == null) {
                binding.txvTimeInterval.text = getString(R.string.label_not_open)
            } else {
                binding.txvTimeInterval.text = getString(R.string.label_turned_on)
            }

            // A missing data object leaves both switches unchecked.
            binding.swTrickleCharge.isChecked = data != null && data.trickleCharging
            binding.swGroundingProtection.isChecked = data != null && data.groundingProtection

            // These rows are only ever made visible, never hidden, so a later load with isAdmin
            // not 1 leaves them shown. The forbidden switch is checked exactly when status is 0.
            if (data != null && data.isAdmin == 1) {
                binding.llBottomLayout.visible()
                binding.rlDeviceForbidden.visible()
                binding.lineDeviceForbidden.visible()
                binding.swDeviceForbidden.isChecked = data.status == 0
            }

            // PT_3 piles get only the trickle-charge and grounding rows. Every other power type
            // gets address, grid account, time interval, trickle charge and possibly WIFI, but no
            // grounding row. Rows are only shown here, never hidden.
            if (data != null && data.powerType == PowerType.PT_3.value) {
                binding.rlTrickleCharge.visible()
                binding.lineTrickleCharge.visible()
                binding.rlGroundingProtection.visible()
                binding.lineGroundingProtection.visible()
            } else {
                binding.rlvDeviceAddress.visible()
                binding.lineDeviceAddress.visible()
                binding.rlvGridAccount.visible()
                binding.lineGridAccount.visible()
                binding.rlTimeInterval.visible()
                binding.lineTimeInterval.visible()

                // This check reads the protocol type from the shared NicBleManager state, not from
                // the loaded settings.
                if (NicBleManager.bleBasicParam.protocolType != ProtocolType.PT_HMS_UNPACK.value) {
                    binding.rlvDeviceWifi.visible()
                    binding.lineDeviceWifi.visible()
                }

                binding.rlTrickleCharge.visible()
                binding.lineTrickleCharge.visible()
            }

            // Only hasNewVersion 1 highlights the new version string. Any other value shows the
            // already-newest label in gray on a transparent background.
            if (data != null && data.hasNewVersion == 1) {
                binding.txvPileVersion.text = data.version
                binding.txvPileVersion.setTextColorEx(R.color.text_black_4)
                binding.txvPileVersion.setBackgroundColorEx(R.color.text_yellow_4)
            } else {
                binding.txvPileVersion.text = getString(R.string.label_newest_version_already)
                binding.txvPileVersion.setTextColorEx(R.color.text_gray_1)
                binding.txvPileVersion.setBackgroundColorEx(android.R.color.transparent)
            }

            // Masks the first character of the grid account name
            val accountName = data?.accountName
            // Worked example: "abc" becomes "*bc" and "a" becomes "*". A null or empty name leaves
            // the previous text in place.
            if (!accountName.isNullOrEmpty()) {
                if (accountName.length > 1) {
                    binding.txvGridAccount.text = "*" + accountName.substring(1)
                } else {
                    binding.txvGridAccount.text = "*"
                }
            }
        }

        // The BLE forbid result. On success with pileStatus -1, the same change is also sent to
        // the server, and the loading dialog stays up until deviceNetForbidLiveData closes it. On
        // failure the switch is reverted and the dialog closed.
        pileSettingViewModel.deviceBleForbidLiveData.observe(this) {
            if (it.isSuccess()) {
                val rsp = hasSettingData() ?: return@observe
                if (rsp.pileStatus == -1) {
                    // Checked (disable) maps to 0 and unchecked to 1, matching the values
                    // disableDevice and enableDevice send on the network path.
                    pileSettingViewModel.personalPileForbid(deviceId, if (binding.swDeviceForbidden.isChecked) 0 else 1, 1)
                }
            } else {
                binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
                it.message?.let { message -> showToast(message) }
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
            }
        }

        // Ends both forbid paths: the loading dialog closes either way, and only a failure reverts
        // the switch.
        pileSettingViewModel.deviceNetForbidLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (!it.isSuccess()) {
                binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
                it.message?.let { message -> showToast(message) }
            }
        }

        // After a successful delete, any BLE link to the stored MAC is dropped before leaving.
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in the
        // task.
        pileSettingViewModel.deviceDelLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                if (BleManager.getInstance().isConnected(NicBleManager.getMac())) {
                    NicBleManager.disconnectByMacAddress(NicBleManager.getMac())
                }
                showToast(R.string.toast_delete_success)
                val intent = Intent(this, MainActivity::class.java);
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                startActivity(intent);
            } else {
                it.message?.let { message -> showToast(message) }
            }
        }

        // The emitted value is ignored; any emission means the remote update was accepted and
        // shows the in-progress dialog.
        pileSettingViewModel.updateLiveData.observe(this) {
            showUpdateDoingDialog()
        }

        // Second step of toRestartDevice. Every "V" is stripped, so "V0.11" becomes "0.11" before
        // the comparison. Power types 0 and 1 need at least 0.12 and type 2 needs at least 0.03;
        // any other type restarts without a version check.
        pileSettingViewModel.versionLiveData.observe(this) {
            val currentVersion = it.replace("V", "")
            // When no settings are loaded, this returns without closing the BLE loading dialog
            // opened by toRestartDevice.
            val rsp = hasSettingData() ?: return@observe

            when (rsp.powerType) {
                0, 1 -> {
                    if (Utils.versionCompare(currentVersion, "0.12") == -1) {
                        BleLoadingDialogHelper.dismissKProgressHUDDialog()
                        showIKnowDialog(
                            null,
                            getString(R.string.toast_low_version)
                        )
                    } else {
                        pileSettingViewModel.restartDevice(NicBleManager.getPileCode())
                    }
                }
                2 -> {
                    if (Utils.versionCompare(currentVersion, "0.03") == -1) {
                        BleLoadingDialogHelper.dismissKProgressHUDDialog()
                        showIKnowDialog(
                            null,
                            getString(R.string.toast_low_version)
                        )
                    } else {
                        pileSettingViewModel.restartDevice(NicBleManager.getPileCode())
                    }
                }
                else -> {
                    pileSettingViewModel.restartDevice(NicBleManager.getPileCode())
                }
            }
        }

        // The restart result is a message string and is shown as a toast as it stands.
        pileSettingViewModel.restartLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            showToast(it)
        }

        // The test result text becomes the body of the tips dialog.
        pileSettingViewModel.deviceTestLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            showDeviceTestDialog(it)
        }

        pileSettingViewModel.device2009LiveData.observe(this) {
            // Only the value 1 counts as success. A null or any other value closes the loading
            // dialog and flips the switch back to match the pile.
            if (it == null || it != 1) {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                when (param2009Mode) {
                    48 -> binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                    49 -> binding.swGroundingProtection.isChecked = !binding.swGroundingProtection.isChecked
                }
                showToast("设置失败")
                return@observe
            }

            // After a successful BLE write: with a network connection the new switch state is also
            // sent to the server, and the outcome arrives in updateBasicSettingLiveData. Without a
            // network it is stored through MMKVHelper and the flow ends here.
            when (param2009Mode) {
                48 -> { // trickle charging
                    if (NetworkUtils.isAvailable()) {
                        // The eleventh positional argument is 1 on this path after a BLE write.
                        // The direct network path in the trickle dialogs passes 0.
                        val ro = PersonalPileBasicSettingRO(
                            deviceId, null, null, null, null, null, null, null, null, null, 1,
                            trickleCharging = binding.swTrickleCharge.isChecked
                        )
                        pileSettingViewModel.updateBasicSetting(ro)
                    } else {
                        val ro = NicTrickleChargingRO(
                            deviceId = deviceId,
                            trickleCharging = binding.swTrickleCharge.isChecked
                        )
                        MMKVHelper.setNicTrickleCharging(ro)
                        BleLoadingDialogHelper.dismissKProgressHUDDialog()
                        showToast("设置成功")
                    }
                }
                49 -> { // grounding protection
                    if (NetworkUtils.isAvailable()) {
                        val ro = PersonalPileBasicSettingRO(
                            deviceId, null, null, null, null, null, null, null, null, null, 1,
                            groundingProtection = binding.swGroundingProtection.isChecked
                        )
                        pileSettingViewModel.updateBasicSetting(ro)
                    } else {
                        val ro = NicGroundingProtectionRO(
                            deviceId = deviceId,
                            groundingProtection = binding.swGroundingProtection.isChecked
                        )
                        MMKVHelper.setNicGroundingProtection(ro)
                        BleLoadingDialogHelper.dismissKProgressHUDDialog()
                        showToast("设置成功")
                    }
                }
            }
        }

        // Ends every network settings change. With pileStatus -1 the change already reached the
        // pile over BLE, so a failed upload is stored locally and the switch keeps its state.
        // Otherwise the switch chosen by param2009Mode is flipped back.
        pileSettingViewModel.updateBasicSettingLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                showToast("设置成功")
            } else {
                it.message?.let { message -> showToast(message) }
                val rsp = hasSettingData() ?: return@observe
                if (rsp.pileStatus == -1) {
                    when (param2009Mode) {
                        48 -> { // trickle charging
                            val ro = NicTrickleChargingRO(
                                deviceId = deviceId,
                                trickleCharging = binding.swTrickleCharge.isChecked
                            )
                            MMKVHelper.setNicTrickleCharging(ro)
                        }
                        49 -> { // grounding protection
                            val ro = NicGroundingProtectionRO(
                                deviceId = deviceId,
                                groundingProtection = binding.swGroundingProtection.isChecked
                            )
                            MMKVHelper.setNicGroundingProtection(ro)
                        }
                    }
                } else {
                    when (param2009Mode) {
                        48 -> binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                        49 -> binding.swGroundingProtection.isChecked = !binding.swGroundingProtection.isChecked
                    }
                }
            }
        }
    }

    /**
     * Every handler goes through setOnSingleClickListener, and the switch handlers read isChecked
     * as the state the tap requested.
     */
    override fun initListener() {
        super.initListener()
        binding.rlvDeviceName.setOnSingleClickListener { toDeviceName() }
        binding.txvDeviceParams.setOnSingleClickListener { toDeviceParams() }
        binding.rlvDeviceAddress.setOnSingleClickListener { toDeviceAddress() }
        binding.rlTimeInterval.setOnSingleClickListener { toTimeInterval() }
        binding.rlvDeviceWifi.setOnSingleClickListener { toDeviceWifi() }
        binding.rlvPileVersion.setOnSingleClickListener { showUpdateDialog() }
        binding.swDeviceForbidden.setOnSingleClickListener { toFobiddenDevice() }
        binding.txvDeleteDevice.setOnSingleClickListener { toDelDevice() }
        binding.rlvGridAccount.setOnSingleClickListener { toGridAccount() }
        binding.txvRestartDevice.setOnSingleClickListener { toRestartDevice() }
        binding.swTrickleCharge.setOnSingleClickListener { toTrickleCharge() }
        binding.swGroundingProtection.setOnSingleClickListener { toGroundingProtection() }
    }

    /**
     * Queries the firmware version over BLE before restarting the pile.
     */
    fun toRestartDevice() {
        // Needs loaded settings and a BLE link to the stored device id and MAC. The firmware query
        // result continues in versionLiveData, which decides whether to restart.
        hasSettingData() ?: return
        if (NicBleManager.isConnected(NicBleManager.getDeviceId(), NicBleManager.getMac()).not()) {
            showToast(R.string.dialog_message_to_connect_ble)
            return
        }

        BleLoadingDialogHelper.showKProgressHUDDialog(this, null, 15, "操作失败")
        pileSettingViewModel.queryFirmwareVersion(NicBleManager.getPileCode())
    }

    /**
     * Runs the device self test over BLE.
     */
    private fun toDeviceTest() {
        // Same preconditions as toRestartDevice; the result text arrives in deviceTestLiveData.
        hasSettingData() ?: return
        if (NicBleManager.isConnected(NicBleManager.getDeviceId(), NicBleManager.getMac()).not()) {
            showToast(R.string.dialog_message_to_connect_ble)
            return
        }

        BleLoadingDialogHelper.showKProgressHUDDialog(this, null, 15, "操作失败")
        pileSettingViewModel.testDevice(NicBleManager.getPileCode())
    }

    /**
     * Starts a firmware update, remotely when the package is already downloaded, otherwise via the upgrade screen.
     */
    fun showUpdateDialog() {
        // hasNewVersion 0 does nothing. A pile with pileStatus -1, or one whose download status is
        // not 1, goes to the upgrade screen; otherwise a confirmed nicUpdate follows, and
        // updateLiveData shows the in-progress dialog.
        val rsp = hasSettingData() ?: return
        if (rsp.hasNewVersion == 0) return
        if (rsp.pileStatus == -1 || rsp.downloadStatus != 1) {
            // toString() on a null batchCode, attachmentId or updateContent passes the text
            // "null", and a null firmware is sent as 0.
            navigateNicUpgradeActivity(
                this,
                rsp.deviceId,
                NicBleManager.getPileCode(),
                rsp.version,
                rsp.batchCode.toString(),
                rsp.attachmentId.toString(),
                rsp.updateContent.toString(),
                rsp.powerType,
                rsp.pileStatus,
                rsp.model,
                rsp.firmware ?: 0
            )
        } else {
            MaterialDialog(this).show {
                title(R.string.dialog_title_pile_update)
                message(R.string.dialog_message_pile_update)
                negativeButton(R.string.cancle)
                positiveButton(R.string.ok) {
                    pileSettingViewModel.nicUpdate(rsp.deviceId, rsp.deviceCode)
                }
            }
        }
    }

    /**
     * Built fresh on each result, so repeated tests stack separate dialogs.
     */
    private fun showDeviceTestDialog(message: String) {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(text = message)
            positiveButton(R.string.close) { it.dismiss() }
        }
    }

    private fun showUpdateDoingDialog() {
        MaterialDialog(this).show {
            title(R.string.dialog_title_tips)
            message(R.string.dialog_message_pile_update_doing)
            positiveButton(R.string.i_know) { it.dismiss() }
        }
    }

    /**
     * Grounding protection switch.
     */
    fun toGroundingProtection() {
        // Checked means the user asked to turn protection on (value 1), unchecked means off (0).
        if (binding.swGroundingProtection.isChecked) {
            toGroundingProtectionSetting(1)
        } else {
            toGroundingProtectionSetting(0)
        }
    }

    /**
     * Grounding protection is written only over BLE whatever pileStatus is, so a missing link
     * reverts the switch at once. Loaded settings are not consulted.
     */
    private fun toGroundingProtectionSetting(value: Int) {
        if (NicBleManager.isConnected().not()) {
            showToast(R.string.toast_go_to_connect_ble)
            binding.swGroundingProtection.isChecked = !binding.swGroundingProtection.isChecked
            return
        }

        if (value == 1) {
            showGroundingProtectionSettingOpen()
        } else {
            showGroundingProtectionSettingClose()
        }
    }

    /**
     * Unlike the open dialog, this one hides the do-not-remind option. Setting param2009Mode to 49
     * before sending routes the device2009 result to the grounding switch.
     */
    private fun showGroundingProtectionSettingClose() {
        val blackDialog = CommonBlackDialog(
            title = getString(R.string.dialog_title_close_grounding_protection),
            message = getString(R.string.dialog_message_close_grounding_protection),
            showNotRemindAgain = false
        )
        blackDialog.getDialog()?.setCancelable(false)
        blackDialog.getDialog()?.setCanceledOnTouchOutside(false)
        blackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                param2009Mode = 49
                BleLoadingDialogHelper.showKProgressHUDDialog(this@PileSettingActivity, "设置中")
                pileSettingViewModel.bleGroundingProtectionSetting(deviceCode, 0)
            }

            override fun onDialogCancel() {
                binding.swGroundingProtection.isChecked = !binding.swGroundingProtection.isChecked
            }
        })
        blackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * The open dialog keeps CommonBlackDialog's default for the do-not-remind option. Cancel
     * reverts the switch the tap had already flipped.
     */
    private fun showGroundingProtectionSettingOpen() {
        val blackDialog = CommonBlackDialog(
            title = getString(R.string.dialog_title_open_grounding_protection),
            message = getString(R.string.dialog_message_open_grounding_protection)
        )
        blackDialog.getDialog()?.setCancelable(false)
        blackDialog.getDialog()?.setCanceledOnTouchOutside(false)
        blackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                param2009Mode = 49
                BleLoadingDialogHelper.showKProgressHUDDialog(this@PileSettingActivity, "设置中")
                pileSettingViewModel.bleGroundingProtectionSetting(deviceCode, 1)
            }

            override fun onDialogCancel() {
                binding.swGroundingProtection.isChecked = !binding.swGroundingProtection.isChecked
            }
        })
        blackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * Trickle charging switch.
     */
    fun toTrickleCharge() {
        if (binding.swTrickleCharge.isChecked) {
            toTrickleChargeOpen()
        } else {
            toTrickleChargeClose()
        }
    }

    /**
     * The version gate applies only when chargingPileVersion is known: "V01.05.00" is compared as
     * "01.05.00" against "02.00.00", and a positive result blocks the change. pileStatus -1 uses
     * BLE and needs a link and a pile state other than 4. Other piles use the network path and are
     * refused when pileStatus is 1.
     */
    private fun toTrickleChargeClose() {
        val rsp = hasSettingData() ?: return
        if (!rsp.chargingPileVersion.isNullOrEmpty() && Utils.versionCompare("02.00.00", rsp.chargingPileVersion.replace("V", "")) > 0) {
            showIKnowDialog(
                null,
                getString(R.string.toast_low_version)
            )
            binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
            return
        }
        if (rsp.pileStatus == -1) {

            if (NicBleManager.isConnected().not()) {
                showToast(R.string.toast_go_to_connect_ble)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            if (NicBleManager.getPileState() == 4) {
                showToast(R.string.toast_cannot_close_trickle_charge)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            showTrickleChargeCloseDialog(false)
        } else {

            if (rsp.pileStatus == 1) {
                showToast(R.string.toast_cannot_close_trickle_charge)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            showTrickleChargeCloseDialog(true)
        }
    }

    /**
     * Mirror of toTrickleChargeClose with the open toast and dialog. Both must keep the same
     * version, link and state checks.
     */
    private fun toTrickleChargeOpen() {
        val rsp = hasSettingData() ?: return
        if (!rsp.chargingPileVersion.isNullOrEmpty() && Utils.versionCompare("02.00.00", rsp.chargingPileVersion.replace("V", "")) > 0) {
            showIKnowDialog(
                null,
                getString(R.string.toast_low_version)
            )
            binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
            return
        }
        if (rsp.pileStatus == -1) {

            if (NicBleManager.isConnected().not()) {
                showToast(R.string.toast_go_to_connect_ble)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            if (NicBleManager.getPileState() == 4) {
                showToast(R.string.toast_cannot_open_trickle_charge)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            showTrickleChargeOpenDialog(false)
        } else {

            if (rsp.pileStatus == 1) {
                showToast(R.string.toast_cannot_open_trickle_charge)
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
                return
            }

            showTrickleChargeOpenDialog(true)
        }
    }

    /**
     * With isNet the server is updated directly and the answer arrives in
     * updateBasicSettingLiveData. Otherwise a BLE write goes out, and its answer arrives in
     * device2009LiveData, which may then also update the server.
     */
    private fun showTrickleChargeOpenDialog(isNet: Boolean) {
        val blackDialog = CommonBlackDialog(
            title = getString(R.string.dialog_title_open_trickle_charge),
            message = getString(R.string.dialog_message_open_trickle_charge)
        )
        blackDialog.getDialog()?.setCancelable(false)
        blackDialog.getDialog()?.setCanceledOnTouchOutside(false)
        blackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // Must be set before the request so both result observers act on the trickle
                // switch.
                param2009Mode = 48
                BleLoadingDialogHelper.showKProgressHUDDialog(this@PileSettingActivity, "设置中")
                if (isNet) {
                    val ro = PersonalPileBasicSettingRO(
                        deviceId, null, null, null, null, null, null, null, null, null, 0,
                        trickleCharging = true
                    )
                    pileSettingViewModel.updateBasicSetting(ro)
                } else {
                    pileSettingViewModel.bleTrickleChargeSetting(deviceCode, 1)
                }

            }

            override fun onDialogCancel() {
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
            }
        })
        blackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * Same flow as showTrickleChargeOpenDialog but sends off (0 or false). isNet is true only for
     * piles whose pileStatus is not -1.
     */
    private fun showTrickleChargeCloseDialog(isNet: Boolean) {
        val blackDialog = CommonBlackDialog(
            title = getString(R.string.dialog_title_close_trickle_charge),
            message = getString(R.string.dialog_message_close_trickle_charge)
        )
        blackDialog.getDialog()?.setCancelable(false)
        blackDialog.getDialog()?.setCanceledOnTouchOutside(false)
        blackDialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                param2009Mode = 48
                BleLoadingDialogHelper.showKProgressHUDDialog(this@PileSettingActivity, "设置中")
                if (isNet) {
                    val ro = PersonalPileBasicSettingRO(
                        deviceId, null, null, null, null, null, null, null, null, null, 0,
                        trickleCharging = false
                    )
                    pileSettingViewModel.updateBasicSetting(ro)
                } else {
                    pileSettingViewModel.bleTrickleChargeSetting(deviceCode, 0)
                }
            }

            override fun onDialogCancel() {
                binding.swTrickleCharge.isChecked = !binding.swTrickleCharge.isChecked
            }
        })
        blackDialog.show(supportFragmentManager, "CommonBlackDialog")
    }

    /**
     * Disable / enable device switch.
     */
    fun toFobiddenDevice() {
        if (binding.swDeviceForbidden.isChecked) {
            disableDevice()
        } else {
            enableDevice()
        }
    }

    /**
     * pileStatus -1 disables over BLE, which is allowed only while NicBleManager reports pile
     * state 0 or 1. Other piles go through the network and are allowed only with pileStatus 0 or
     * 8. Refusals revert the switch.
     */
    private fun disableDevice() {
        val rsp = hasSettingData() ?: return
        if (rsp.pileStatus == -1) {
            if (NicBleManager.isConnected()) {
                if (NicBleManager.getPileState() == 0 || NicBleManager.getPileState() == 1) {
                    BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
                    pileSettingViewModel.personalPileForbidForBle(deviceCode, true)
                } else {
                    showToast(R.string.toast_cannot_forbidden_device)
                    binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
                }
            } else {
                showToast(R.string.toast_go_to_connect_ble)
                binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
            }
        } else {
            if (rsp.pileStatus == 0 || rsp.pileStatus == 8) {
                BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
                pileSettingViewModel.personalPileForbid(deviceId, 0)
            } else {
                showToast(R.string.toast_cannot_forbidden_device)
                binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
            }
        }
    }

    /**
     * Enabling has no pile-state restriction. Only the BLE path, used for pileStatus -1, needs a
     * connection.
     */
    private fun enableDevice() {
        val rsp = hasSettingData() ?: return
        if (rsp.pileStatus == -1) {
            if (NicBleManager.isConnected()) {
                pileSettingViewModel.personalPileForbidForBle(deviceCode, false)
                BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
            } else {
                showToast(R.string.toast_go_to_connect_ble)
                binding.swDeviceForbidden.isChecked = !binding.swDeviceForbidden.isChecked
            }
        } else {
            BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
            pileSettingViewModel.personalPileForbid(deviceId, 1)
        }
    }

    /**
     * Opens the charging time interval settings.
     */
    fun toTimeInterval() {
        // The result callback is empty; the interval row refreshes through the reload in onResume.
        val rsp = hasSettingData() ?: return
        val bundle = Bundle()
        bundle.putString("BUNDLE_DEVICE_ID", rsp.deviceId)
        startActivityForResult<DeviceTimeIntervalActivity>(bundle, 70) { _, _ -> }
    }


    /**
     * Deletes the device after confirmation.
     */
    fun toDelDevice() {
        // pileStatus 1 only shows a cannot-delete notice. Otherwise a confirmed delete shows
        // progress, and deviceDelLiveData finishes the flow.
        val rsp = hasSettingData() ?: return
        if (rsp.pileStatus == 1) {
            MaterialDialog(this).show {
                message(R.string.dialog_message_cannot_del_device)
                positiveButton(R.string.ok)
            }
        } else {
            MaterialDialog(this).show {
                message(R.string.dialog_message_del_device)
                negativeButton(R.string.cancle)
                positiveButton(R.string.ok) {
                    showKProgressHUDDialog("删除中")
                    pileSettingViewModel.personalPileDel(rsp.deviceId)
                }
            }
        }
    }

    /**
     * Opens the device name editor.
     */
    fun toDeviceName() {
        // Passes the current name so the editor starts from it; the new name appears after the
        // reload in onResume.
        val rsp = hasSettingData() ?: return

        navigateModifyDeviceName(
            this,
            getString(R.string.label_device_name),
            deviceId,
            rsp.deviceName
        )
    }

    private fun showCanNotWifiDialog() {
        MaterialDialog(this).show {
            message(R.string.dialog_message_to_connect_ble)
            positiveButton(R.string.ok)
        }
    }

    /**
     * Opens the WIFI settings; requires a BLE connection.
     */
    fun toDeviceWifi() {
        // Requires a BLE link. SSID, password and online flag are passed only when an SSID is
        // stored, so the WIFI screen must handle their absence.
        val rsp = hasSettingData() ?: return
        if (!NicBleManager.isConnected()) {
            showCanNotWifiDialog()
            return
        }
        val intent = Intent(this, WIFISettingActivity::class.java)
        intent.putExtra("BUNDLE_DEVICE_ID", deviceId)
        intent.putExtra("BUNDLE_PILE_CODE", deviceCode)
        intent.putExtra("BUNDLE_PILE_STATUS", rsp.pileStatus)
        if (rsp.wifiSsid != null) {
            intent.putExtra("BUNDLE_WIFI_SSID", rsp.wifiSsid)
            intent.putExtra("BUNDLE_WIFI_PASSWORD", rsp.wifiPassword)
            intent.putExtra("BUNDLE_WIFI_IS_ONLINE", rsp.isWifiOnline)
        }
        startActivity(intent)
    }

    /**
     * Opens the device address editor.
     */
    fun toDeviceAddress() {
        val rsp = hasSettingData() ?: return

        // Only the address fields are filled; the rest of the request object keeps its constructor
        // defaults before Gson serialises it into the bundle.
        val pileBasicSetting = PersonalPileBasicSettingRO(
            deviceId = deviceId,
            deviceAddress = rsp.deviceAddress,
            deviceAddressLat = rsp.deviceAddressLat,
            deviceAddressLng = rsp.deviceAddressLng,
            deviceSelectAddressName = rsp.deviceSelectAddressName,
            deviceSelectAddress = rsp.deviceSelectAddress
        )

        val bundle = Bundle()
        bundle.putString("BUNDLE_DEVICE_ADDRESS", Gson().toJson(pileBasicSetting))
        // A successful result shows the returned name at once; the reload in onResume then
        // replaces it with the server value.
        startActivityForResult<DeviceAddressActivity>(bundle, 70) { result, data ->
            if (result) {
                val deviceAddressName = data.getStringExtra("BUNDLE_DEVICE_ADDRESS")
                binding.txvDeviceAddress.text = deviceAddressName
            }
        }
    }

    /**
     * Opens the grid account info, or the editor when no account is bound yet.
     */
    fun toGridAccount() {
        // A null or empty account opens the editor, and any stored account opens the info screen.
        // Both receive the object as an Intent extra, so it must stay Parcelable or Serializable.
        val rsp = hasSettingData() ?: return

        val pileBasicSetting = PersonalPileBasicSettingRO(
            deviceId = deviceId,
            account = rsp.account,
            accountName = rsp.accountName
        )

        if (pileBasicSetting.account.isNullOrEmpty()) {
            val intent = Intent(this, GridAccountModifyActivity::class.java)
            intent.putExtra("BUNDLE_GRID_ACCOUNT_EDIT", pileBasicSetting)
            startActivity(intent)
        } else {
            val intent = Intent(this, GridAccountInfoActivity::class.java)
            intent.putExtra("BUNDLE_GRID_ACCOUNT", pileBasicSetting)
            startActivity(intent)
        }
    }

    /**
     * Opens the device parameters.
     */
    fun toDeviceParams() {
        val rsp = hasSettingData() ?: return
        navigateDeviceParamsActivity(this, rsp.deviceParamsList)
    }

    /**
     * Returns the data of whatever basic-setting result was last posted, failed ones included. A
     * null shows the retry toast, so callers only need to return.
     */
    private fun hasSettingData(): PersonalPileBasicSettingRsp? {
        val rsp = pileSettingViewModel.basicSettingLiveData.value?.data
        if (rsp == null) {
            showToast(R.string.toast_network_error_retry)
            return null
        }
        return rsp
    }

    /**
     * Set to 48 or 49 just before each settings request; both result observers ignore any other
     * value.
     */
    private var param2009Mode = 48 // 48 = trickle charging, 49 = grounding protection
}
