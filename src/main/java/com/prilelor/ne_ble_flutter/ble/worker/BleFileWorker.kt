/*
 * Downloads one file from a BLE device as a foreground CoroutineWorker by requesting it packet by
 * packet with command 5002, then saving the joined payload under the device's cache directory.
 * notifyData, called through the ObserverManager registration made at construction, accepts
 * replies strictly in packet order and requests the next packet itself. It sets state to 2 after
 * the last packet and to 3 on a bad reply, and disConnected also sets state 3. doWork sends the
 * first request, re-sends on timeouts and reports progress every 100 ms. Once state leaves 1,
 * doWork deregisters and either writes the file or returns the failure reason.
 */
package com.prilelor.ne_ble_flutter.ble.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.data.BleFile
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.utils.FileUtil
import java.io.File

/**
 * doWork pauses with Thread.sleep through sleepMillis, which blocks its thread instead of
 * suspending; this suppression silences that inspection.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class BleFileWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), Observer {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Set at the start of doWork; baseDir is the per-snCode cache directory that every saved file
     * must resolve into.
     */
    private lateinit var snCode: String
    private lateinit var baseDir: String


    /**
     * Both this and receivedCount are reset to 0 when the last packet arrives, so the computed
     * progress drops to 0 until doWork posts 100 explicitly.
     */
    private var packetCount: Int = 0     //包总数
    private var receivedCount: Int = 0   //已接收包数量
    private var fileIndex: Int = 0     //文件序号
    /**
     * 0 means no request has been sent yet; otherwise it is the time of the latest write, and the
     * 5-second timeout is measured from it.
     */
    private var lastRequestTime: Long = 0
    /**
     * Counts re-sends since the last accepted packet; notifyData resets it to 0.
     */
    private var retryCount: Int = 0
    /**
     * -1 until the first accepted reply supplies its fileTotal; later packets do not overwrite it.
     */
    private var fileTotal: Int = -1
    private var fileNo: Int = 1
    /**
     * The number of the packet currently awaited, starting at 1; only a reply carrying this number
     * is accepted.
     */
    private var packetNo: Int = 1

    private var running: Boolean = true
    private var failReason: String = ""
    private var state: Int = 1            //1：读取中，2：读取完成，3、读取失败;

    /**
     * Only the awaited packet number is appended, so list order equals packet order and packets[0]
     * supplies the file name.
     */
    private val packets = arrayListOf<BleFile>()

    /**
     * 睡眠
     */
    private fun sleepMillis(t: Long = 1000) {
        try {
            Thread.sleep(t, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    init {
        // 注册BLE回调事件
        ObserverManager.getInstance().addObserver(this)
    }

    override fun writeFailureObserver(exception: BleException) {

    }

    override fun connectedSuccess() {

    }

    override fun connectedFail(message: String) {

    }

    override fun disConnected(bleDevice: BleDevice) {
        // A disconnect from the device whose MAC matches NicBleManager's, compared
        // case-insensitively, fails the download on the loop's next pass.
        if (bleDevice.mac.equals(NicBleManager.getMac(), true)) {
            state = 3
            failReason = "蓝牙连接断开"
        }

    }

    override suspend fun doWork(): Result {
        snCode = inputData.getString("BUNDLE_SN_CODE") ?: ""
        fileNo = inputData.getInt("BUNDLE_BLE_FILE_NO", 1)
        baseDir = FileUtil.getBleFileCachePath(this.applicationContext, snCode)
        try {
            setForeground(buildForegroundInfo())
        } catch (e: Exception) {
            // If promotion to foreground throws, the observer is removed before rethrowing so the
            // ObserverManager singleton stops calling this worker.
            ObserverManager.getInstance().deleteObserver(this)
            throw e
        }

        while (running) {
            if (lastRequestTime == 0L) {
                requestFile()
            }
            //超时重试
            if (lastRequestTime != 0L && System.currentTimeMillis() - lastRequestTime > 5000) {
                // Timeout trace: with no reply, requests go out near 0, 5, 10 and 15 seconds as
                // retryCount goes from 0 to 3, and the first pass after 20 seconds fails; any
                // accepted packet resets the count.
                if (retryCount >= 3) {
                    ObserverManager.getInstance().deleteObserver(this)
                    failReason = "获取文件超时"
                    return Result.failure(
                        Data.Builder()
                            .putString("BUNDLE_BLE_GET_ORDER_FAIL_REASON", failReason)
                            .build()
                    )
                } else {
                    retryCount += 1
                    requestFile()
                }
            }
            //返回当前读取进度
            val process = if (packetCount == 0) 0 else
                ((receivedCount.toFloat() / packetCount) * 100).toInt()

            // The percentage is truncated, so 3 of 8 packets gives 37; it is 0 while the packet
            // total is unknown.
            val progress = Data.Builder().putInt("BUNDLE_BLE_FILE_PROGRESS", process).build()
            setProgressAsync(progress)

            if (state != 2 && state != 3) {        //读取中
                sleepMillis(100)
            } else if (state == 2) {    //2：读取完成
                // Posting 100 explicitly covers this pass, where the counts were already reset and
                // the computed value was 0.
                setProgressAsync(Data.Builder().putInt("BUNDLE_BLE_FILE_PROGRESS", 100).build())
                sleepMillis(500)
                ObserverManager.getInstance().deleteObserver(this)
                // Checked before buildResult so a name resolving outside baseDir ends in a failure
                // result rather than the requireNotNull exception inside buildResult.
                if (targetFile(packets[0].fileName) == null) {
                    failReason = "文件名无效"
                    return Result.failure(
                        Data.Builder()
                            .putString("BUNDLE_BLE_GET_ORDER_FAIL_REASON", failReason)
                            .build()
                    )
                }
                val data = buildResult()

                val outputData = Data.Builder().putString("BUNDLE_BLE_FILE_NAME", data.fileName)
                    .putString("BUNDLE_BLE_FILE_DATA", data.fileData)
                    .putInt("BUNDLE_BLE_FILE_INDEX", data.fileNo)
                    .putInt("BUNDLE_BLE_FILE_TOTAL", data.fileTotal)
                    .build()

                return Result.success(outputData)
            } else if (state == 3) {     //3：读取失败
                // State 3 comes from disConnected or from a reply that failed to parse or reported
                // zero packets.
                ObserverManager.getInstance().deleteObserver(this)
                return Result.failure(
                    Data.Builder()
                        .putString("BUNDLE_BLE_GET_ORDER_FAIL_REASON", failReason)
                        .build()
                )
            }
        }
        return Result.success()
    }

    override fun writeData(bs: ByteArray?) {}

    override fun notifyData(bs: ByteArray?) {
        val hex = HexUtils.formatHexString(bs, true)
        // Only command code 5002 is handled and other frames are ignored.
        if (BleDataConversion.parseBleDataCMD(hex) == 5002) {
            val chunk = BleDataConversion.parseReceiveCMD5002(hex)
            if (chunk == null) {
                state = 3
                failReason = "数据解析失败"
                return
            }
            // A packet total of zero is treated as the device having no file to read.
            if (chunk.pkgTotal == 0) {
                state = 3
                failReason = "无可读文件"
                return
            }
            // A reply for a packet other than the one currently requested, or one arriving after the
            // last packet completed the file, is ignored.
            if (chunk.pkgNo != packetNo || state == 2) {
                return
            }
            if (fileTotal == -1) {
                fileTotal = chunk.fileTotal
            }
            retryCount = 0
            packetCount = chunk.pkgTotal
            // receivedCount takes the packet number, so packet 3 of 8 counts as 3 received.
            receivedCount = chunk.pkgNo
            // On the last packet the counts are cleared and state becomes 2; otherwise the next
            // packet is requested from this callback without waiting for the doWork loop.
            if (chunk.pkgNo == chunk.pkgTotal) {
                packets.add(chunk)
                fileIndex = packets[0].fileNo
                receivedCount = 0
                packetCount = 0
                state = 2
                failReason = "读取成功"
            } else {
                packets.add(chunk)
                packetNo += 1
                requestFile()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // Reached only on API 26 and above, where NotificationChannel exists; creating it again
        // with the same id does not add a second channel.
        val channel = NotificationChannel(
            "notification_channel_id_03", "用于个人桩设备自检",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "用于个人桩设备自检"
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildForegroundInfo(): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val notification = NotificationCompat
            .Builder(applicationContext, "notification_channel_id_03")
            .setContentTitle("星桩助手")
            .setContentText("个人桩设备自检中")
            .setSmallIcon(getIconResId())
            .setOngoing(true)
            .build()
        return ForegroundInfo(1002, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }

    /**
     * 获取当前App的Icon资源Id
     */
    private fun getIconResId(): Int {
        // getIdentifier returns 0 when the app's package has no mipmap named ic_launcher.
        return applicationContext.resources
            .getIdentifier(
                "ic_launcher", "mipmap",
                applicationContext.packageName
            )
    }

    /**
     * 获取缓存目录下的目标文件，不在缓存目录内时返回null
     */
    private fun targetFile(name: String): File? {
        // Both paths are canonicalized and compared with Path.startsWith, which matches whole
        // segments: with baseDir /c/sn, the name ../a.bin resolves to /c/a.bin and yields null,
        // and a sibling such as /c/snX does not match either.
        val base = File(baseDir, ".").canonicalFile
        val file = File(baseDir, name)
        return if (file.canonicalFile.toPath().startsWith(base.toPath())) file else null
    }

    private fun requestFile() {
        Log.i("数据", "文件号：$fileNo;包号：$packetNo;包总数：$packetCount")
        val cmd = BleDataConversion.createSendCMD5002(snCode, fileNo, packetNo)
        NicBleManager.startWrite(cmd)
        // Called from both doWork and notifyData; stamping the time after each write restarts the
        // 5-second timeout.
        lastRequestTime = System.currentTimeMillis()
    }

    private fun buildResult(): BleFile {
        val first = packets[0]
        // Payload hex strings are joined in packet order, and spaces are stripped before
        // conversion to bytes.
        val hex = StringBuffer().also {
            packets.forEach { p -> it.append(p.fileData) }
        }.toString().replace(" ", "")

        val bytes = HexUtils.hexStringToBytes(hex)
        // doWork has already checked this same name, so the requirement is not expected to fail
        // here.
        val file = requireNotNull(targetFile(first.fileName))
        FileUtil.writeBytesToFile(bytes, file)
        // Built from the first packet's fileTotal, fileNo and fileName plus the saved file's path,
        // not the assembled bytes.
        return BleFile(
            0,
            0,
            0,
            first.fileTotal,
            first.fileNo,
            first.fileName,
            file.path
        )
    }
}
