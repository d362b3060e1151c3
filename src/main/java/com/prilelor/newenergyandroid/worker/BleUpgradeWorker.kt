/*
 * Sends a firmware file to a charging pile over BLE as a foreground WorkManager job, one numbered
 * block at a time. doWork reads the file named in the input data, cuts it into blocks, sends block
 * 1 and then polls once a second. The Observer callbacks notifyData and disConnected change
 * blockNum, retryTimes and upgradeState. A positive 3001 reply sends the next block, while a bad
 * reply or three seconds of silence resends the current one. The polling loop publishes progress
 * and turns upgradeState into the work Result.
 */
package com.prilelor.newenergyandroid.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.BleDataConversion
import com.prilelor.newenergyandroid.ble.ByteUtil
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.ble.obs.Observer
import com.prilelor.newenergyandroid.ble.obs.ObserverManager
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.utils.FileUtil
import com.orhanobut.logger.Logger
import java.io.File

class BleUpgradeWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), Observer {

    //桩序列号
    private lateinit var snCode: String

    //升级文件名称
    private lateinit var attachmentId: String

    //功率类型
    private var powerType: Int = 0

    //固件分块大小
    private var firmware: Int = 0

    //单体固件数据
    private var blockDataArray: Array<ByteArray>? = null

    //当前发送块数
    private var blockNum: Int = 1

    //上一块数据发送时间
    private var preBlockSendTime: Long = 0

    //判断是否可以发送下一块数据
    private var canSendNextBlock: Boolean = true

    //重发次数 超过4次则升级失败
    private var retryTimes: Int = 0

    //升级状态 1：升级中  2：升级成功  3：升级失败
    private var upgradeState: Int = 1

    //升级失败原因
    private var upgradeFailReason: String = ""

    //协议类型
    private var protocolType: Int = 1

    /**
     * Built from the constructor's context; createChannel registers the upgrade channel through
     * it.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Registering at construction means replies are already delivered when doWork sends the first
     * block; the finally block in doWork removes the observer on every exit, including thrown
     * exceptions.
     */
    init {
        ObserverManager.getInstance().addObserver(this)
    }

    override suspend fun doWork(): Result {
        try {
        // Missing keys become an empty serial and file name, and 0 for power type and block size.
        snCode = inputData.getString("BUNDLE_SN_CODE").orEmpty()
        attachmentId = inputData.getString("BUNDLE_ATTACHMENT_ID").orEmpty()
        powerType = inputData.getInt("BUNDLE_POWER_TYPE", 0)
        firmware=inputData.getInt("BUNDLE_PILE_FIRMWARE",0)
        val file: String = FileUtil.getChargeMewCachePath(CustomApplication.inst)
        val bytesFromFile = FileUtil.readFile(File(file, attachmentId))
        val foregroundInfo = createForegroundInfo()
        // Promotes the work to a foreground service showing the upgrade notification before the
        // long transfer starts.
        setForeground(foregroundInfo)

        // A null protocol type becomes 0.
        protocolType = NicBleManager.getBleBasicParam().protocolType ?: 0

        //根据固件、协议类型和功率类型，获取文件分块大小

        if(firmware!=0)
        {
            // A non-zero BUNDLE_PILE_FIRMWARE takes priority over the other rules; for example,
            // 512 gives 512-byte blocks even under PT_HMS_UNPACK, and only 0 falls through to 445,
            // 100 or 256.
            blockDataArray = ByteUtil.splitBytes(bytesFromFile, firmware)
        }
        else if (protocolType == ProtocolType.PT_HMS_UNPACK.value) {
            blockDataArray = ByteUtil.splitBytes(bytesFromFile, 445)
        } else if (powerType == PowerType.PT_3.value) {
            blockDataArray = ByteUtil.splitBytes(bytesFromFile, 100)
        } else {
            blockDataArray = ByteUtil.splitBytes(bytesFromFile, 256)
        }

        // canSendNextBlock is not reassigned in this class, so the loop ends only through a return
        // below or when the work is stopped.
        while (canSendNextBlock && !isStopped) {
            //发送第一块数据
            if (preBlockSendTime == 0L) {
                // preBlockSendTime is 0 only before the first send, so this starts block 1;
                // notifyData sends the later blocks.
                sendBlockData()
            }

            //超过3秒没有回复执行重发
            synchronized(this) {
            // This locks the worker, the same monitor as the @Synchronized notifyData, so a
            // timeout resend and a reply-driven send never change blockNum at the same time. The
            // timeout counts from the most recent send, and because each pass sleeps 1 s it is
            // noticed 3–4 s after that send.
            if (preBlockSendTime != 0L && System.currentTimeMillis() - preBlockSendTime > 3000) {
                // retryTimes is shared with the bad-reply path in notifyData and reset only by a
                // confirmed block, so one block gets at most four resends and the fifth trigger
                // fails the work.
                if (retryTimes == 4) {
                    Logger.i("固件发送失败")
                    ObserverManager.getInstance().deleteObserver(this)
                    upgradeFailReason = "桩体响应超时"
                    return Result.failure(
                        Data.Builder()
                            .putString(
                                "BUNDLE_BLE_UPGRADE_FAIL_REASON",
                                upgradeFailReason
                            )
                            .build()
                    )
                } else {
                    // sendBlockData has already moved blockNum past the block it sent, so stepping
                    // back resends the same block: after block 3, blockNum 4 becomes 3, block 3
                    // goes out again and blockNum returns to 4.
                    blockNum -= 1
                    sendBlockData()
                    retryTimes += 1
                }
            }
            }

            //回调进度
            val progress:Float = (blockNum.toFloat() / (blockDataArray?.size ?: 0)) * 100

            Logger.i("进度$progress")
            // blockNum already points past the block just sent, so with 10 blocks and block 4 sent
            // the value is 4 / 10 * 100 = 40, truncated to a whole percent.
            val progressData = Data.Builder().putInt(
                "BUNDLE_BLE_UPGRADE_PROGRESS",
                progress.toInt()
            ).build()
            // The returned future is not awaited, so the loop continues at once.
            setProgressAsync(progressData)

            //更新进度状态
            when (upgradeState) {
                1 -> {
                    // Thread.sleep blocks the worker's thread instead of suspending the coroutine.
                    sleep(1000)
                }
                2 -> {
                    Logger.i("固件发送成功")
                    ObserverManager.getInstance().deleteObserver(this)
                    return Result.success()
                }
                3 -> {
                    Logger.i("固件发送失败")
                    ObserverManager.getInstance().deleteObserver(this)
                    // The reason comes from a 3001 reply, a disconnect or exhausted resends after
                    // bad replies.
                    return Result.failure(
                        Data.Builder()
                            .putString(
                                "BUNDLE_BLE_UPGRADE_FAIL_REASON",
                                upgradeFailReason
                            )
                            .build()
                    )
                }
                else -> {
                    sleep(1000)
                    continue
                }
            }
        }
        // Reached when the work is stopped, and it still reports success.
        return Result.success()
        } finally {
            ObserverManager.getInstance().deleteObserver(this)
        }
    }

    override fun connectedSuccess() {
    }

    override fun connectedFail(message: String) {
    }

    override fun disConnected(bleDevice: BleDevice) {
        Logger.i("蓝牙连接断开")
        // Only a disconnect of the device whose MAC matches NicBleManager's, ignoring case, fails
        // the upgrade; the loop sees state 3 on its next pass.
        if (bleDevice.mac.equals(NicBleManager.getMac(), true)) {
            upgradeState = 3
            upgradeFailReason = "蓝牙连接断开"
        }
    }

    override fun writeData(byteArray: ByteArray?) {

    }

    override fun writeFailureObserver(exception: BleException) {

    }

    @Synchronized
    override fun notifyData(byteArray: ByteArray?) {
        val hex = HexUtils.formatHexString(byteArray, true)
        val resultCMD = BleDataConversion.parseBleDataCMD(hex)
        // A result of -1 is handled like a timeout: the current block is resent under the same
        // four-resend limit.
        if (resultCMD == -1) {
            if (retryTimes == 4) {
                upgradeState = 3
                upgradeFailReason = "固件传输失败"
            } else {
                blockNum -= 1
                sendBlockData()
                retryTimes += 1
            }
            return
        }
        // Command codes other than 3001 are ignored.
        when (resultCMD) {
            3001 -> {
                val errorInfo = BleDataConversion.parseReceiveCMD3001(hex)
                // Checked together with the result text: sendBlockData has already advanced blockNum past
                // the last block, so blockNum - 1 equal to the block count means the final block's
                // reply has arrived and the upgrade counts as done.
                if (errorInfo == "写入成功" && blockDataArray != null && blockNum - 1 == blockDataArray?.size) {
                    upgradeState = 2
                } else if (errorInfo == "写入成功") {
                    // Confirming a block clears the count, so the resend limit applies per block
                    // and not to the whole transfer.
                    retryTimes = 0
                    sendBlockData()
                } else {
                    // Any other result text becomes the failure reason that doWork reports.
                    upgradeState = 3
                    upgradeFailReason = errorInfo
                }
            }
        }
    }

    /**
     * blockNum is 1-based, so block n is array index n - 1; nothing is written before the file has
     * been split.
     */
    private fun sendBlockData() {
        if (blockDataArray == null) {
            return
        }
        val dataSendBlock = BleDataConversion.createSendCMD3001(
            snCode, blockDataArray?.size ?: 0, blockNum,
            blockDataArray!![blockNum - 1]
        )
        NicBleManager.startWrite(dataSendBlock)
        Logger.i("发送块$blockNum")
        // The send time is stamped after the write starts, which starts the 3-second timeout that
        // doWork checks.
        preBlockSendTime = System.currentTimeMillis()
        blockNum += 1
    }

    /**
     * 休眠方法
     */
    private fun sleep(time: Long = 1000) {
        // An interruption is only printed, so the loop continues and checks isStopped on its next
        // pass.
        try {
            Thread.sleep(time, 0)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // This ID can be anything except 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val title = CustomApplication.inst.getString(R.string.app_name)
        val context = CustomApplication.inst.getString(R.string.label_channel_desc_upgrade_2)

        // Uses the same channel id that createChannel registers on API 26 and later.
        val notification = NotificationCompat.Builder(
            applicationContext, "notification_channel_id_02"
        )
            .setContentTitle(title)
            .setContentText(context)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()

        // The data-sync type declares the foreground service's purpose for the BLE transfer.
        return ForegroundInfo(
            1001, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel() {
        val name =
            CustomApplication.inst.getString(R.string.label_channel_desc_upgrade)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel("notification_channel_id_02", name, importance)
        mChannel.description =
            CustomApplication.inst.getString(R.string.label_channel_desc_upgrade_2)

        notificationManager.createNotificationChannel(mChannel)
    }

}
