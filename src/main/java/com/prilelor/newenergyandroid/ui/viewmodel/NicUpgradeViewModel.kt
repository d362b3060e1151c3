/*
 * Runs a firmware upgrade of a BLE-connected device. It downloads the firmware file and sends the
 * version query (1001), upgrade check (3000) and start (3002) commands through the shared BLE
 * manager. Replies arrive in observer callbacks and are parsed into LiveData for the screen. When
 * a 3000 reply allows the upgrade, the file transfer is handed to a WorkManager job and that job's
 * id is published. initUpgradeData must run before that reply arrives, because the job's input
 * reads its lateinit fields.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.CRC16
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.download.DownloadUtil
import com.prilelor.newenergyandroid.model.NicUpgradeVersionRO
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.worker.BleUpgradeWorker
import com.orhanobut.logger.Logger
import java.io.File
import java.util.UUID

class NicUpgradeViewModel : MyBaseViewModel<HttpRepository>(), Observer {

    private lateinit var snCode: String

    private lateinit var attachmentId: String

    private var powerType: Int = 0
    private var firmware = 0

    /**
     * Code of the last command started: 1001, 3000 or 3002 when written, 3001 once the transfer
     * job is enqueued, and 0 before any of these.
     */
    private var currentBleCmd = 0

    /**
     * Carries the WorkManager request id of the transfer job, which identifies that job for anyone
     * tracking its state.
     */
    val upgradeLiveData = MutableLiveData<UUID>()



    val checkUpgradeLiveData = MutableLiveData<String>()

    val confirmUpgradeLiveData = MutableLiveData<String>()
    val versionLiveData = MutableLiveData<String>()

    val downloadLiveData = MutableLiveData<Boolean>()


    /**
     * Posted true when a BLE write fails, unless currentBleCmd is 3001.
     */
    val bleCmdTimeOut = MutableLiveData<Boolean>()


    init {
        // Paired with deleteObserver in onCleared, so callbacks stop once the ViewModel is
        // cleared.
        ObserverManager.getInstance().addObserver(this)
    }

    //设定要升级的文件id
    fun initUpgradeData(snCode: String, attachmentId: String, powerType: Int, firmware: Int) {
        this.snCode = snCode
        this.attachmentId = attachmentId
        this.powerType = powerType
        this.firmware = firmware
    }

    fun startDownload(attachmentId: String) {
        // checkCanUpdate looks for the firmware in this same cache directory, under the attachment
        // id as file name.
        val url = "${Environments.realBaseUrl}/app/attachment/download/${attachmentId}"

        val path = FileUtil.getChargeMewCachePath(CustomApplication.inst)
        val downloadUtil = DownloadUtil.get()
        // If DownloadUtil.get() returns null, no download starts and downloadLiveData is never
        // posted.
        downloadUtil?.download(url, path, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess() {
                downloadLiveData.postValue(true)
            }

            override fun onDownloading(progress: Int) {

            }

            override fun onDownloadFailed() {
                downloadLiveData.postValue(false)
            }
        })
    }

    //蓝牙写入失败
    override fun writeFailureObserver(exception: BleException) {
        if (currentBleCmd != 3001) {
            bleCmdTimeOut.postValue(true)
        }
    }

    //收到蓝牙数据，解析成文本
    override fun notifyData(data: ByteArray?) {
        // The command code and each parser below work on the hex string form, and replies with any
        // other code are ignored.
        val dataString = HexUtils.formatHexString(data, true)
        when (BleDataConversion.parseBleDataCMD(dataString)) {
            1001 -> {
                val result = BleDataConversion.parseReceiveCMD1001(dataString)
                Logger.i("1001解析结果${result}")
                versionLiveData.postValue(result)
            }

            3000 -> {
                val result = BleDataConversion.parseReceiveCMD3000(dataString)
                Logger.i("3000解析结果${result}")
                checkUpgradeLiveData.postValue(result)
                //可以升级,开始传送文件
                if (result == "可以升级") {
                    startSendFirmware()
                }
            }

            3002 -> {
                val result = BleDataConversion.parseReceiveCMD3002(dataString)
                Logger.i("3002解析结果${result}")
                confirmUpgradeLiveData.postValue(result)

            }
        }
    }


    override fun onCleared() {
        ObserverManager.getInstance().deleteObserver(this)
        super.onCleared()
    }


    /**
     * Its reply is parsed by notifyData and posted to versionLiveData.
     */
    fun queryFirmwareVersion(snCode: String) {
        val cmd1001 = BleDataConversion.createSendCMD1001(snCode)
        NicBleManager.startWrite(cmd1001)
        currentBleCmd = 1001
    }

    /**
     * 判断是否可以进行升级
     */
    fun checkCanUpdate(
        snCode: String,
        version: String,
        batchNo: String,
        attachmentId: String,
        model: String
    ) {
        val path = FileUtil.getChargeMewCachePath(CustomApplication.inst)
        val file = File(path, attachmentId)
        // If the file is missing, nothing is written and currentBleCmd keeps its old value, so no
        // 3000 reply follows.
        if (file.exists()) {
            val crc = CRC16.getCRC(FileUtil.readFile(file))

            val protocolType = NicBleManager.bleBasicParam.protocolType

            // A null protocol type counts as 0. The HMS unpack protocol gives 445 whatever the
            // power type. Otherwise power type PT_3 gives 100, and any other value gives 256.
            val extBytes =
                if ((protocolType ?: 0) == ProtocolType.PT_HMS_UNPACK.value) 445 else if (powerType == PowerType.PT_3.value) 100 else 256

            // The file length, cut to Int, and the CRC are each passed twice.
            val cmd3000 = BleDataConversion.createSendCMD3000(
                snCode,
                version,
                batchNo,
                file.length().toInt(),
                crc,
                file.length().toInt(),
                crc,
                model,
                extBytes
            )
            NicBleManager.startWrite(cmd3000)
            currentBleCmd = 3000
        }
    }

    /**
     * 发送开始升级消息
     */
    fun startUpgrade(snCode: String) {
        // Its reply goes to confirmUpgradeLiveData.
        val cmd = BleDataConversion.createSendCM3002(snCode)
        NicBleManager.startWrite(cmd)
        currentBleCmd = 3002
    }

    private fun startSendFirmware() {

        // Input comes from the fields set by initUpgradeData; if that was never called, reading
        // the lateinit fields throws UninitializedPropertyAccessException.
        val workRequest = OneTimeWorkRequest.Builder(BleUpgradeWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("BUNDLE_SN_CODE", snCode)
                    .putString("BUNDLE_ATTACHMENT_ID", attachmentId)
                    .putInt("BUNDLE_POWER_TYPE", powerType)
                    .putInt("BUNDLE_PILE_FIRMWARE", firmware).build()
            )
            .addTag("BleUpgradeWorker")
            .build()
        // The id is posted before the job is enqueued.
        upgradeLiveData.postValue(workRequest.id)
        WorkManager.getInstance(CustomApplication.inst).enqueue(workRequest)
        // Marks the transfer phase so writeFailureObserver stops posting timeouts.
        currentBleCmd = 3001
    }

    //把设备升级后的版本号上报到服务器
    fun nicUpgradeUpdateVersion(deviceId: String, version: String) {
        val nicUpgradeVersionRO = NicUpgradeVersionRO(deviceId, version)
        // Both the success and the exception outcome are ignored.
        quickLaunch<String> {
            request { repository.nicUpgradeUpdateVersion(nicUpgradeVersionRO) }
            onSuccess {

            }
            onException {

            }
        }
    }

    /**
     * The remaining observer callbacks are not acted on here.
     */
    override fun connectedSuccess() {

    }

    override fun connectedFail(errMsg: String) {

    }

    override fun writeData(data: ByteArray?) {

    }

    override fun disConnected(device: BleDevice) {

    }
}
