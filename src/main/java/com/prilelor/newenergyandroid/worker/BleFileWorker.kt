/*
 * Downloads a set of files from the connected Bluetooth device package by package, writes each
 * file into a per-device cache directory and zips them, running as a foreground coroutine job.
 * doWork sends the first 5002 request, then ticks every 100 ms, resending the current request
 * after 5 seconds of silence and reporting progress. notifyData checks each 5002 reply, buffers it
 * and requests the next package or file. Both sides share fileNo, pkgNo, retryTimes,
 * preBlockSendTime and getFieState. doWork ends once notifyData or disConnected moves getFieState
 * to 2 or 3.
 */
package com.prilelor.newenergyandroid.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleFile
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.orhanobut.logger.Logger
import java.io.File

class BleFileWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams),Observer{

    /**
     * 设备SN码
     */
    private lateinit var snCode:String

    /**
     * 蓝牙设备ID
     */
    private lateinit var deviceId:String

    /**
     * 文件存储目录
     */
    private lateinit var baseDir:String

    /**
     * 开始蓝牙读取的时间
     */
    private var startGetFileTime:Long = 0

    /**
     * Packages of the file now being received, in arrival order; emptied each time writeDataToFile
     * runs.
     */
    private val bleFileList = ArrayList<BleFile>()

    /**
     * 需要请求读取的文件总数
     */
    private var fileTotal:Int = -1

    /**
     * 请求读取的文件序号
     */
    private var fileNo = 1

    /**
     * 请求读取的文件分包序号
     */
    private var pkgNo = 1

    /**
     * 收到的文件总数
     */
    private var fileNoReceive:Int = 0

    /**
     * 当前已收到的文件包总数
     */
    private var pkgNoReceive:Int = 0

    /**
     * 当前已收到的分包值的最大序列号
     */
    private var pkgTotal = 0

    private var canSendNextBlock = true

    /**
     * Time of the last request; 0 means no request has been sent yet, which makes doWork send the
     * first one.
     */
    private var preBlockSendTime:Long = 0

    /**
     * Resends of the current request after a 5-second silence; reset to 0 by every accepted 5002
     * reply.
     */
    private var retryTimes = 0

    /**
     * 升级失败原因
     */
    private var upgradeFailReason = ""

    /**
     * 1 --- 未开始
     * 2 --- 读取成功
     * 3 --- 读取失败
     */
    private var getFieState = 1

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Registered at construction so replies reach notifyData. The success, failure and timeout
     * returns of doWork, and a failing setForeground, remove it again.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override suspend fun doWork(): Result {
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        deviceId = inputData.getString("BUNDLE_DEVICE_ID") ?: ""
        baseDir = FileUtil.getBleFileCachePath(CustomApplication.inst,deviceId)

        startGetFileTime = System.currentTimeMillis()

        // If the foreground notification can't be set, the observer is removed before the
        // exception is rethrown, so it doesn't outlive the job.
        try {
            setForeground(createForegroundInfo())
        } catch (e: Exception) {
            ObserverManager.getInstance().deleteObserver(this)
            throw e
        }

        FileUtil.delFiles(File(baseDir))
        while (canSendNextBlock){
            if (preBlockSendTime == 0L){
                sendGetFileData()
            }

            //5S没有收到数据，重新请求当前包
            if (preBlockSendTime != 0L && (System.currentTimeMillis() - preBlockSendTime) > 5 * 1000){
                // Trace: retryTimes 0, 1 and 2 each allow a resend, so the fourth 5-second silence
                // on the same request fails the job.
                if (retryTimes >= 3){
                    Logger.i("获取文件超时")
                    ObserverManager.getInstance().deleteObserver(this)
                    upgradeFailReason = "获取文件超时"
                    return Result.failure(workDataOf("BUNDLE_BLE_GET_ORDER_FAIL_REASON" to upgradeFailReason))
                }
                retryTimes++
                sendGetFileData()
            }

            // Completed files as a share of fileTotal: with 3 of 4 files received this is 75.
            // Before the first reply fileTotal is -1 and the result truncates to 0.
            setProgressAsync(workDataOf("BUNDLE_BLE_FILE_PROGRESS" to (fileNoReceive.toFloat() / fileTotal * 100).toInt()))

            when(getFieState){
                0 -> {
                }
                1 -> {
                    //No Opt
                }
                2 -> {
                    //获取文件成功
                    //更新获取文件的最近时间到缓存
                    setProgressAsync(workDataOf("BUNDLE_BLE_FILE_PROGRESS" to 100))

                    // The start time of this run, not its end, is stored under deviceId.
                    MMKVHelper.setNicGetFileTime(deviceId,startGetFileTime)

                    zipBleFile()
                    sleep(500)

                    Logger.i("文件获取成功")
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.success()
                }
                3 -> {
                    //获取文件失败
                    Logger.i("文件获取失败")
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.failure(workDataOf("BUNDLE_BLE_GET_ORDER_FAIL_REASON" to upgradeFailReason))
                }
            }
            sleep(100)
        }

        return Result.success()
    }

    /**
     * Reached through the ObserverManager registration. The raw bytes are formatted as a hex
     * string whose command code selects the branch; other codes are ignored.
     */
    override fun notifyData(byteArray: ByteArray?) {
        val valueStr = HexUtils.formatHexString(byteArray, true)
        when(BleDataConversion.parseBleDataCMD(valueStr)){
            /*获取下位机版本信息*/
            1001 ->{
                val result = BleDataConversion.parseReceiveCMD1001(valueStr)
                Logger.i("1001解析结果$result")
                // An empty version reply lets the download start. So does a compare result of 0 or
                // less between 02.00.00 and the reported version with V removed. Anything else
                // fails with state 3.
                if(result.isNullOrEmpty() || Utils.versionCompare("02.00.00", result.replace("V", "")) <= 0){
                    //开始请求文件数据
                    sendGetFileData()
                }else{
                    //固件版本过低，无法读取文件
                    getFieState = 3
                    upgradeFailReason = "固件版本太低"
                }
            }
            /*获取蓝牙文件数据*/
            5002 ->{
                val ble5002 = BleDataConversion.parseReceiveCMD5002(valueStr)
                if (ble5002 == null){
                    getFieState = 3
                    upgradeFailReason = "数据解析失败"
                    return
                }

                // pkgTotal 0 means the device has nothing to send, which fails the job.
                if (ble5002.pkgTotal == 0){
                    getFieState = 3
                    upgradeFailReason = "无可读文件"
                    return
                }

                // A reply for a package other than the one requested, or arriving after the last
                // file was read, is ignored.
                if (ble5002.pkgNo != pkgNo || getFieState == 2){
                    return
                }

                // fileTotal is taken only from the first accepted reply and is later used to
                // detect the last file.
                if (fileTotal == -1){
                    fileTotal = ble5002.fileTotal
                }

                // A single-package reply (the only kind carrying a file number) for a file other
                // than the one now requested is a repeat and is skipped.
                if (ble5002.pkgTotal == 1 && ble5002.fileNo != fileNo){
                    return
                }

                // An accepted reply resets the retry count, so each package gets its own three
                // resends.
                retryTimes = 0

                pkgTotal = ble5002.pkgTotal

                pkgNoReceive = ble5002.pkgNo

                // Example: for a file with pkgTotal 3, replies 1 and 2 are buffered and request
                // packages 2 and 3. Reply 3 completes the file, writes it and requests package 1
                // of the next file.
                if (ble5002.pkgNo == ble5002.pkgTotal){
                    //收齐了一个文件
                    bleFileList.add(ble5002)
                    // The completed file count, and later the file name, come from the first
                    // buffered package of the file.
                    fileNoReceive = bleFileList[0].fileNo
                    pkgNoReceive = 0
                    pkgTotal = 0
                    // When the finished file is number fileTotal, state 2 lets doWork finish on
                    // its next tick.
                    if (bleFileList[0].fileNo == fileTotal){
                        //已经收取完全部文件 写入最终的子文件
                        writeDataToFile()
                        getFieState = 2
                        upgradeFailReason = "读取成功"
                    }else{
                        writeDataToFile()
                        fileNo+=1
                        pkgNo = 1
                        sendGetFileData()
                    }
                }else{
                    bleFileList.add(ble5002)
                    pkgNo+=1
                    sendGetFileData()
                }
            }
        }
    }

    /**
     * Only a disconnect of the MAC held by NicBleManager, compared case-insensitively, fails the
     * job.
     */
    override fun disConnected(bleDevice: BleDevice) {
        Logger.i("蓝牙连接断开")
        if (bleDevice.mac.equals(NicBleManager.getMac(),ignoreCase = true)) {
            getFieState = 3
            upgradeFailReason = "蓝牙连接断开"
        }
    }


    override fun writeData(byteArray: ByteArray?) {
    }

    override fun writeFailureObserver(exception: BleException) {
    }

    override fun connectedFail(message: String) {
    }

    override fun connectedSuccess() {
    }

    /**
     * 查询固件版本
     */
    fun queryFirmwareVersion(){
        NicBleManager.startWrite(BleDataConversion.createSendCMD1001(snCode))
        preBlockSendTime = System.currentTimeMillis()
    }

    /**
     * Requests package pkgNo of file fileNo and restarts the 5-second silence timer checked in
     * doWork.
     */
    private fun sendGetFileData(){
        //请求文件数据
        NicBleManager.startWrite(BleDataConversion.createSendCMD5002(snCode, fileNo, pkgNo))
        preBlockSendTime = System.currentTimeMillis()
    }

    /**
     * Joins the hex data of the buffered packages, drops spaces and converts the result to bytes.
     * The bytes are written into baseDir under the first package's file name.
     */
    private fun writeDataToFile(){
        if (bleFileList.isEmpty()){
            return
        }

        val fileName = bleFileList[0].fileName

        val targetFile = File(baseDir, fileName)
        // A name whose canonical path falls outside baseDir, such as one containing ../, discards
        // the buffered packages and writes nothing.
        if (!targetFile.canonicalFile.toPath().startsWith(File(baseDir).canonicalFile.toPath())) {
            bleFileList.clear()
            return
        }

        val stringBuffer = StringBuffer()

        bleFileList.forEach {
            stringBuffer.append(it.fileData)
        }

        val s = stringBuffer.toString()
        val bytes = HexUtils.hexStringToBytes(s.replace(" ", ""))
        FileUtil.writeBytesToFile(bytes,targetFile)

        bleFileList.clear()
    }

    /**
     * Zips every entry in baseDir into bleFiles.zip inside the same directory; does nothing if the
     * directory is missing.
     */
    private fun zipBleFile(){
        val files = File(baseDir)
        if (files.exists()){
            val result = ArrayList<String>()
            files.listFiles()?.forEach {
                result.add(it.absolutePath)
            }

            FileUtil.zip(result.toTypedArray(),"$baseDir/bleFiles.zip")
        }
    }

    private fun sleep(time: Long = 1000){
        try {
            Thread.sleep(time, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 创建前台显示通知
     * @return ForegroundInfo
     */
    private fun createForegroundInfo(): ForegroundInfo {
        // Notification channels exist only from Android O. The builder below uses the same channel
        // id as createChannel, so the notification is posted on that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val title = CustomApplication.inst.getString(R.string.app_name)
        val cancel = CustomApplication.inst.getString(R.string.label_channel_desc_self_checking)
        val notification: Notification = NotificationCompat.Builder(applicationContext, "notification_channel_id_03")
            .setContentTitle(title)
            .setContentText(cancel)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()

        return ForegroundInfo(1002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val name = CustomApplication.inst.getString(R.string.label_channel_desc_self_checking_2)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel("notification_channel_id_03", name, importance)
        notificationChannel.description = CustomApplication.inst.getString(R.string.label_channel_desc_self_checking_2)

        notificationManager.createNotificationChannel(notificationChannel)
    }
}
