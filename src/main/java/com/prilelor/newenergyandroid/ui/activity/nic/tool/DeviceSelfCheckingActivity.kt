/*
 * Drives a device self-check screen: it reads a diagnostic file from a Bluetooth-connected device
 * in the background, shows whether a file is stored, and uploads it. The device and serial codes
 * come from intent extras and are passed on to the view model and to a BleFileWorker job. The
 * start and restart actions both check the hardware version and the Bluetooth link, then enqueue
 * the worker and show a progress dialog that follows the job by its id. When the dialog reports a
 * result, the code refreshes the stored-file state and may start an upload. Three LiveData
 * observers switch the layout between its two states and close the upload progress overlay.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.tool

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityDeviceSelfCheckingBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.dialog.NicGetFileDialog
import com.prilelor.newenergyandroid.ui.dialog.NicSelfCheckingDialog
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceSelfCheckingViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.worker.BleFileWorker
import com.zhan.mvvm.annotation.BindViewModel
import java.util.UUID

class DeviceSelfCheckingActivity :
    BaseThemeActivity<ActivityDeviceSelfCheckingBinding>() {

    @BindViewModel
    lateinit var deviceSelfCheckingViewModel: DeviceSelfCheckingViewModel
    private lateinit var myAppTheme: ParentTheme

    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * lateinit and filled in initBefore; onCreate reads deviceId, so initBefore must run before
     * that point. A missing extra becomes an empty string rather than null.
     */
    private lateinit var snCode: String
    private lateinit var deviceId: String

    override fun initBefore() {
        super.initBefore()
        snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: ""
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
    }

    override fun getLayoutId() = R.layout.activity_device_self_checking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device id must be set before queryBleFile, whose answer comes back through
        // bleFileLiveData.
        deviceSelfCheckingViewModel.initDeviceId(deviceId)
        deviceSelfCheckingViewModel.queryBleFile()

        // 保持屏幕常亮
        initWakeLock()
    }

    override fun onDestroy() {
        releaseWakeLock()
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()
        binding.txvStartChecking.setOnSingleClickListener {
            startGetFiles()
        }
        binding.txvRestartChecking.setOnSingleClickListener {
            restartGetFiles()
        }
        binding.txvUploadInfo.setOnSingleClickListener {
            // The progress overlay shown here is closed by the uploadObsLiveData observer on
            // failure or by the zipSaveLiveData observer.
            if (NetworkUtils.isAvailable()) {
                showKProgressHUDDialog("上传中")
                deviceSelfCheckingViewModel.uploadBleFile()
            } else {
                showToast("网络不可用")
            }
        }
    }

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun getToolbarTitleId() = R.string.title_nic_device_self_checking

    override fun dataObserver() {
        super.dataObserver()
        // A non-empty value means a stored file exists. The time shown comes from the time
        // MMKVHelper saved for this device, not from the emitted value, and is formatted like
        // 2024-01-05 08:30:00.
        deviceSelfCheckingViewModel.bleFileLiveData.observe(this) { timeStamp ->
            if (timeStamp.isNotEmpty()) {
                val timeLong = MMKVHelper.getNicGetFileTime(deviceId)
                val timeString = Timestamp.timeStamp2Date(timeLong, "yyyy-MM-dd HH:mm:ss")
                binding.txvFileCreateTime.text = "获取时间：$timeString"
                showHasDataUI()
            } else {
                showEmptyDataUI()
            }
        }
        // Only failures are handled here. A successful run ends in zipSaveLiveData, which closes
        // the overlay and shows the success dialog.
        deviceSelfCheckingViewModel.uploadObsLiveData.observe(this) { resource ->
            if (resource.isFailure()) {
                resource.message?.let { showToast(it) }
                dismissKProgressHUDDialog()
            }
        }
        deviceSelfCheckingViewModel.zipSaveLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                showUploadSuccessDialog()
            } else {
                it.message?.let { t -> showToast(t) }
            }
        }
    }

    /**
     * This is the exact opposite of showEmptyDataUI. Each view the one shows, the other hides.
     */
    private fun showHasDataUI() {
        binding.llToBeUploadInfo.visible()
        binding.llSelfCheckingDesc.gone()
        binding.txvStartChecking.gone()
        binding.txvUploadInfo.visible()
        binding.txvRestartChecking.visible()
    }

    private fun showEmptyDataUI() {
        binding.llToBeUploadInfo.gone()
        binding.llSelfCheckingDesc.visible()
        binding.txvStartChecking.visible()
        binding.txvUploadInfo.gone()
        binding.txvRestartChecking.gone()
    }

    private fun showNicFirmwareLowDialog() {
        // Argument 0 is used for the low-firmware failure. It shares the fragment tag with the
        // upload-success dialog, which passes 1.
        NicSelfCheckingDialog(0).show(
            supportFragmentManager,
            "nicSelfCheckingDialog"
        )
    }

    private fun showUploadSuccessDialog() {
        NicSelfCheckingDialog(1).show(
            supportFragmentManager,
            "nicSelfCheckingDialog"
        )
    }

    /**
     * Runs the same version and link checks as startGetFiles, then asks for confirmation first.
     * Only the OK button starts the read, and Cancel does nothing.
     */
    private fun restartGetFiles() {
        val hardVersion = NicBleManager.bleBasicParam.currentHardVersion
        if (!hardVersion.isNullOrEmpty()) {
            // The leading V is removed before comparing, so V01.05.00 is compared as 01.05.00. A
            // positive result shows the low-version dialog and stops here.
            val result = Utils.versionCompare("02.00.00", hardVersion.replace("V", ""))
            if (result > 0) {
                showIKnowDialog(null, getString(R.string.toast_low_version), null, null)
                return
            }
        }

        val uuid = NicBleManager.getConnectUUID(deviceId)
        // Goes on only when getConnectUUID returns null for this device and the manager reports a
        // live connection. In every other case it shows the connect-Bluetooth toast.
        if (uuid == null && NicBleManager.isConnected()) {
            CommonBlackDialog(
                "点击确定后自检信息将被删除",
                "是否确定重新"
            ).apply {
                setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
                    override fun onDialogOK() {
                        startGetFiles()
                    }

                    override fun onDialogCancel() {

                    }
                })
            }.show(supportFragmentManager, "CommonBlackDialog")
        } else {
            val message = getString(R.string.dialog_message_to_connect_ble)
            showToast(message)
        }
    }

    /**
     * Does the read with no confirmation. The worker gets the serial and device codes under the
     * same keys the activity received them.
     */
    private fun startGetFiles() {
        val hardVersion = NicBleManager.bleBasicParam.currentHardVersion
        if (!hardVersion.isNullOrEmpty()) {
            val result = Utils.versionCompare("02.00.00", hardVersion.replace("V", ""))
            if (result > 0) {
                showIKnowDialog(null, getString(R.string.toast_low_version), null, null)
                return
            }
        }

        val uuid = NicBleManager.getConnectUUID(deviceId)
        if (uuid == null && NicBleManager.isConnected()) {
            // The upgrading flag is set before the work is queued. It is cleared only by the
            // dialog's success or failure callback.
            NicBleManager.updateBleUpgrading(true)
            val inputData = Data.Builder()
                .putString("BUNDLE_SN_CODE", snCode)
                .putString("BUNDLE_DEVICE_ID", deviceId)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(BleFileWorker::class.java)
                .setInputData(inputData)
                .addTag("BleFileWorker")
                .build()
            val workManager = WorkManager.getInstance(this)
            workManager.enqueue(workRequest)
            // The request id is passed so the dialog can follow this one job.
            showGetFileDialog(workRequest.id)
        } else {
            val message = getString(R.string.dialog_message_to_connect_ble)
            showToast(message)
        }
    }

    /**
     * 获取唤醒锁
     */
    private fun initWakeLock() {
        // A full wake lock keeps the screen on during the long Bluetooth transfer. acquire has no
        // timeout, so the lock lasts until releaseWakeLock.
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager!!.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "chargeMew::My Lock"
            )
        wakeLock?.acquire()
    }

    /**
     * 释放唤醒锁
     */
    private fun releaseWakeLock() {
        // The safe call skips release when initWakeLock never created a lock.
        wakeLock?.release()
    }

    private fun showGetFileDialog(id: UUID) {
        val nicGetFileDialog = NicGetFileDialog(id)
        // Back presses and outside touches cannot dismiss the dialog. Its outcome comes only
        // through the listener below.
        nicGetFileDialog.isCancelable = false
        nicGetFileDialog.setOnDialogListener(object : NicGetFileDialog.OnDialogListener {
            override fun onGetFileSuccess() {
                NicBleManager.updateBleUpgrading(false)

                // Re-querying switches the layout to the has-data state. With network access the
                // upload starts at once; without it, only a read-complete toast is shown.
                deviceSelfCheckingViewModel.queryBleFile()
                if (NetworkUtils.isAvailable()) {
                    showKProgressHUDDialog("上传中")
                    deviceSelfCheckingViewModel.uploadBleFile()
                } else {
                    showToast("文件读取完成")
                }
            }

            override fun onGetFileFail(message: String?) {
                NicBleManager.updateBleUpgrading(false)
                message?.let {
                    // Only this exact failure text opens the low-firmware dialog. Any other
                    // message becomes a toast, and a null message shows nothing.
                    if ("固件版本太低" == it) {
                        showNicFirmwareLowDialog()
                    } else {
                        showToast(it)
                    }
                }
            }
        })
        nicGetFileDialog.show(supportFragmentManager, "NicGetFileDialog")
    }
}
