/*
 * Runs a foreground service that keeps an ongoing status notification for the user's personal
 * charging pile and for an in-progress charging order. Pile details and the order arrive as
 * LiveEventBus events and are stored in companion fields, which other code can also set.
 * onStartCommand first enters the foreground with a blank placeholder, and refreshNotifications
 * then picks real content. When both are present, one item goes in the root (foreground)
 * notification and the other in a second item notification. When neither is present the service
 * stops, and a token-expiry event clears both notifications and stops it.
 */
package com.prilelor.newenergy_flutter.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.SpannableStringBuilder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService

import com.prilelor.chargemew.R
import com.prilelor.newenergy_flutter.MainActivity
import com.prilelor.newenergy_flutter.model.ChargingOrder
import com.prilelor.newenergy_flutter.model.PersonalPileDetail

import util.DurationFormatter

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 通知服务
 */
class NoticeService : LifecycleService() {
    /**
     * Root and item notifications use separate channels; createChannel adds the suffix 1 to the
     * root channel's name and 2 to any other channel's name.
     */
    private val rootChannelId = "notificationChannelRoot"
    private val itemChannelId = "notificationChannelItem"
    /**
     * Set as a side effect of showItemNotification each time the item notification is posted.
     */
    private var notificationItem: Notification? = null

    /**
     * The companion fields are static, so they outlive any one service instance in the process;
     * the observers compare new events against them to skip repeated values.
     */
    companion object NoticeServiceCompanion {
        /**
         * The root ID carries the foreground notification; the item ID carries the secondary
         * notification shown only when a pile and an order coexist.
         */
        const val ROOT_NOTIFICATION_ID = 999 // 根通知 id
        const val ITEM_NOTIFICATION_ID = 1000 // 子通知 id
        /**
         * Type codes passed to the build methods; TYPE_PILE selects pile content and TYPE_ORDER
         * selects order content.
         */
        const val TYPE_PILE = "P"
        const val TYPE_ORDER = "C"
        var pileDetail: PersonalPileDetail? = null // 个人补能设备详情
        var chargingOrder: ChargingOrder? = null // 充电中订单
        // 标志位，跟踪服务状态
        var serviceRunning = false
    }

    /**
     * The item notification is cancelled explicitly because stopForeground with
     * STOP_FOREGROUND_REMOVE only removes the foreground (root) notification.
     */
    override fun onDestroy() {
        serviceRunning = false
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(ITEM_NOTIFICATION_ID)
        stopNotifyService()
        super.onDestroy()
    }

    /**
     * Returning null means clients cannot bind; the service is used only in the started form.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 先以占位通知进入前台
        if (notificationRoot == null) {
            // A started foreground service must call startForeground soon after starting, so a
            // blank placeholder is posted under the root ID before any real content is known. This
            // happens only while notificationRoot is still null.
            val placeholder = buildPlaceholderNotification()
            // From API 34, startForeground must be given a foreground service type; the data sync
            // type is passed here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(ROOT_NOTIFICATION_ID, placeholder, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(ROOT_NOTIFICATION_ID, placeholder)
            }
            notificationRoot = placeholder
        }

        refreshNotifications()
        // START_STICKY asks the system to recreate the service after it is killed;
        // refreshNotifications then rebuilds content from the companion fields.
        return START_STICKY
    }

    /**
     * 构建占位通知
     */
    private fun buildPlaceholderNotification(): Notification {
        // The channel must exist before posting on API 26+, so it is created before every build.
        createChannel(rootChannelId)
        // The blank title and text, minimum priority and silence keep the placeholder unobtrusive
        // until real content replaces it under the same ID.
        val root = NotificationCompat.Builder(this, rootChannelId)
            .setSmallIcon(R.mipmap.ic_launcher_white)
            .setColor(ContextCompat.getColor(this, R.color.notice_color))
            .setContentTitle(" ")
            .setContentText(" ")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSilent(true)
            .setAutoCancel(false)
        return root.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set here and cleared in onDestroy, so other code can check whether the service is
        // already running.
        serviceRunning = true

        // 设备详情数据
        LiveEventBus.get("EVENT_NOTICE_P", PersonalPileDetail::class.java).observe(this) {
            // 设备详情发生变化
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            // A pile counts as displayable only if isAdmin is 1, deviceId is non-empty and
            // pileStatus is in 0..9; a null status becomes -1 and fails. Any other value cancels
            // the item notification at once, before the duplicate check. Example: pileStatus 10
            // cancels the item notification, then updatePileNotification shows the order in the
            // root notification or stops the service.
            if (it == null || it.isAdmin != 1 || it.deviceId.isNullOrEmpty() ||
                (it.pileStatus ?: -1) !in 0..9
            ) notificationManager.cancel(ITEM_NOTIFICATION_ID)
            // Equality with the stored value skips rebuilding when the same detail is posted
            // again.
            if (it == pileDetail) return@observe
            pileDetail = it
            updatePileNotification()
        }
        // 充电中订单数据
        LiveEventBus.get("EVENT_NOTICE_C", ChargingOrder::class.java).observe(this) {
            // 删除子通知
            if (it == null) {
                // A null order removes the item notification; updateChargingNotification then
                // shows the pile in the root notification or stops the service.
                val notificationManager = getSystemService(
                    NOTIFICATION_SERVICE
                ) as NotificationManager
                notificationManager.cancel(ITEM_NOTIFICATION_ID)
            }

            // The same duplicate check is applied to orders.
            if (it == chargingOrder) return@observe
            chargingOrder = it
            updateChargingNotification()
        }
        // 用户令牌过期
        LiveEventBus.get("EVENT_TOKEN_OVERDUE", Boolean::class.java).observe(this) {
            // The payload value is ignored: any token-expiry event removes both notifications and
            // stops the service.
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.cancel(ROOT_NOTIFICATION_ID)
            notificationManager.cancel(ITEM_NOTIFICATION_ID)
            stopNotifyService()
        }
    }

    /**
     * 停止通知服务
     */
    private fun stopNotifyService() {
        // Removing the foreground notification and then calling stopSelf leads to onDestroy, which
        // also cancels the item notification.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * 刷新通知
     */
    private fun refreshNotifications() {
        // 刷新通知
        val hasPile = pileDetail?.let { d ->
            d.isAdmin == 1
                && !d.deviceId.isNullOrEmpty()
                && (d.pileStatus ?: -1) in 0..9
        } ?: false
        // When both are present, an order takes precedence over a pile in the branch below.
        val hasOrder = chargingOrder != null
        // The condition is checked again after 1000 ms against the current companion values, so
        // data that arrives during that second keeps the service running.
        if (!hasPile && !hasOrder) {
            // 延迟后仍无设备与订单则停止服务
            Handler(Looper.getMainLooper()).postDelayed({
                if (!(pileDetail?.isAdmin == 1 &&
                        !pileDetail?.deviceId.isNullOrEmpty() &&
                        (pileDetail?.pileStatus ?: -1) in 0..9) &&
                    chargingOrder == null
                ) stopNotifyService()
            }, 1000L)
        } else if (hasOrder) updateChargingNotification() else if (hasPile) updatePileNotification()
    }

    /**
     * 创建子通知
     *
     * @param isChargingOrder 是否为充电中订单
     */
    private fun buildItemNotification(channelId: String, isChargingOrder: String): Notification {
        // Only the channel ID differs between item and root notifications; the item is always
        // built on itemChannelId.
        createChannel(channelId)
        val item = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_white)
            .setColor(ContextCompat.getColor(this, R.color.notice_color))
        // Any string other than the two type codes leaves only the icon and color set.
        if (isChargingOrder == TYPE_PILE) {
            //个人设备
            item.setContentIntent(buildPileIntent())
            item.setContentTitle(getDeviceName())
            item.setContentText(buildStatusText())
            item.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_noti_device))
        } else if (isChargingOrder == TYPE_ORDER) {
            item.setContentIntent(buildChargingOrderIntent())
            item.setContentTitle(buildChargingOrderText())
            // The progress bar has a maximum of 100 with soc as its value, so soc 63 fills 63%. A
            // null soc shows 0, and the bar is omitted when orderStatus is 4.
            if (chargingOrder != null && chargingOrder?.orderStatus != 4)
                item.setProgress(100, chargingOrder?.soc ?: 0, false)
        }

        // setOnlyAlertOnce stops repeated updates under the same ID from alerting again; ongoing
        // with no auto-cancel keeps the notification from being swiped away.
        return item.setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true)
            .setAutoCancel(false).setOngoing(true).build()
    }

    /**
     * 创建根通知
     *
     * @param isChargingOrder 是否为充电中订单
     */
    private fun buildRootNotification(isChargingOrder: String): Notification {
        // Builds the same content as buildItemNotification, but on the root channel;
        // startRootForeground posts it through startForeground.
        createChannel(rootChannelId)
        val root = NotificationCompat.Builder(this, rootChannelId)
            .setSmallIcon(R.mipmap.ic_launcher_white)
            .setColor(ContextCompat.getColor(this, R.color.notice_color))

        if (isChargingOrder == TYPE_PILE) {
            root.setContentIntent(buildPileIntent())
            root.setContentTitle(getDeviceName())
            root.setContentText(buildStatusText())
            root.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_noti_device))
        } else if (isChargingOrder == TYPE_ORDER) {
            root.setContentIntent(buildChargingOrderIntent())
            root.setContentTitle(buildChargingOrderText())
            if (chargingOrder != null && chargingOrder?.orderStatus != 4)
                root.setProgress(100, chargingOrder?.soc ?: 0, false)
        }

        return root.setWhen(System.currentTimeMillis()).setOnlyAlertOnce(true)
            .setAutoCancel(false).setOngoing(true).build()
    }

    /**
     * 显示子通知
     *
     * @param isChargingOrder 是否为充电中订单
     */
    private fun showItemNotification(isChargingOrder: String) {
        val notificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        // Notifying with the fixed item ID replaces any existing item notification instead of
        // adding a new one.
        notificationManager.notify(ITEM_NOTIFICATION_ID, buildItemNotification(itemChannelId, isChargingOrder).also { notificationItem = it })
    }

    /**
     * Non-null once the service has entered the foreground; onStartCommand checks it to post the
     * placeholder only once per instance.
     */
    private var notificationRoot: Notification? = null// 前台根通知

    /**
     * 构建充电订单Intent，用于通知点击时启动充电订单页面
     */
    private fun buildChargingOrderIntent(): PendingIntent {
        val intent = Intent(
            this, MainActivity::class.java
        ).apply {
            putExtra("from_notification", true)
            putExtra("notification_type", "charging_order")

            // 添加充电订单页面所需的参数
            // 订单号
            putExtra("BUNDLE_ORDER_CODE", chargingOrder?.mainOrderCode ?: "")

            // 车牌号
            if (!chargingOrder?.plateNumber.isNullOrEmpty()) {
                putExtra("BUNDLE_ORDER_PLATE_NUMBER", chargingOrder?.plateNumber)
            }

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 2 differs from the pile intent's 3, so both PendingIntents exist
        // separately. FLAG_UPDATE_CURRENT replaces the extras with the latest order, and
        // FLAG_IMMUTABLE is required from API 31.
        return PendingIntent.getActivity(
            this,
            2,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 构建个人桩Intent，用于通知点击时启动个人桩列表页面
     */
    private fun buildPileIntent(): PendingIntent {
        val intent = Intent(
            this, MainActivity::class.java
        ).apply {
            putExtra("from_notification", true)
            putExtra("notification_type", "personal_pile")
            // Passed as the tabIndex extra for MainActivity to read on launch.
            putExtra("tabIndex", 4)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 3 keeps this separate from the order intent. Without FLAG_UPDATE_CURRENT an
        // existing PendingIntent keeps its original extras, but these extras never change.
        return PendingIntent.getActivity(
            this,
            3,
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                0
            else
                PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * 构建设备状态文本
     */
    private fun buildStatusText(): String {
        val builder = SpannableStringBuilder("")
        // Statuses 0 and 8 map to free, 1 and 4 to charging, and 7 to finished. Status 9 has no
        // label, and 2 and 6 have their own labels. A null status or any other value returns an
        // empty string.
        when (pileDetail?.pileStatus) {
            0, 8 -> {
                builder.append(getString(R.string.label_pile_free))
            }

            1, 4 -> {
                builder.append(getString(R.string.label_pile_charging))
                // Duration and energy are added only when the pile has an orderCode.
                // chargedCapacity is a string: empty or the literal "null" adds nothing, otherwise
                // it is parsed to Double and formatted. The unit label is appended in every case.
                if (!pileDetail?.orderCode.isNullOrEmpty()) {
                    builder.append(":").append(
                        DurationFormatter.format(
                            this,
                            DurationFormatter.split(pileDetail?.chargingTime ?: 0)
                        )
                    )
                        .append(" | ").append(
                            if (pileDetail?.chargedCapacity.isNullOrEmpty()) ""
                            else if (pileDetail?.chargedCapacity == "null") ""
                            else getString(
                                R.string.label_electricity_format,
                                pileDetail?.chargedCapacity?.toDouble() ?: 0.0
                            )
                        ).append(getString(R.string.label_unit_degree))
                }
            }

            7 -> {
                builder.append(getString(R.string.title_charge_finish))
                if (!pileDetail?.orderCode.isNullOrEmpty()) {
                    builder.append(":").append(
                        DurationFormatter.format(
                            this,
                            DurationFormatter.split(pileDetail?.chargingTime ?: 0)
                        )
                    )
                        .append(" | ").append(
                            if (pileDetail?.chargedCapacity.isNullOrEmpty()) ""
                            else if (pileDetail?.chargedCapacity == "null") ""
                            else getString(
                                R.string.label_electricity_format,
                                pileDetail?.chargedCapacity?.toDouble() ?: 0.0
                            )
                        ).append(getString(R.string.label_unit_degree))
                }
            }

            9 -> {
                // Status 9 appends no label, so its text starts directly with ":" when an order
                // exists.
                builder.append("")
                if (!pileDetail?.orderCode.isNullOrEmpty()) {
                    builder.append(":").append(
                        DurationFormatter.format(
                            this,
                            DurationFormatter.split(pileDetail?.chargingTime ?: 0)
                        )
                    )
                        .append(" | ").append(
                            if (pileDetail?.chargedCapacity.isNullOrEmpty()) ""
                            else if (pileDetail?.chargedCapacity == "null") ""
                            else getString(
                                R.string.label_electricity_format,
                                pileDetail?.chargedCapacity?.toDouble() ?: 0.0
                            )
                        ).append(getString(R.string.label_unit_degree))
                }
            }

            2 -> {
                builder.append(getString(R.string.label_pile_bad_lab))
            }

            6 -> {
                builder.append(getString(R.string.label_pile_gun_connect))
            }
        }
        return builder.toString()

    }

    /**
     * 构建充电中订单状态文本
     */
    private fun buildChargingOrderText(): String {
        val builder = SpannableStringBuilder("")
        // chargedTime is a preformatted string; it is empty when the order has none.
        val chargeTime = if (!chargingOrder?.chargedTime.isNullOrEmpty()) {
            DurationFormatter.format(this, chargingOrder?.chargedTime ?: "")
        } else ""
        // Branches are tried in order: outAccountStatus 0 first, then chargeStatus 2, then
        // orderStatus. An order matching both of the first two gets only the billing text.
        if (chargingOrder?.outAccountStatus == 0) {
            // 当前电费刷新中
            builder.append(getString(R.string.label_billing))
            builder.append(":")
                .append(chargeTime).append(" | ")
                .append(
                    if (chargingOrder?.chargedCapacity == null) ""
                    else getString(
                        R.string.label_electricity_format,
                        chargingOrder?.chargedCapacity ?: 0.0
                    )
                )
                .append(getString(R.string.label_unit_degree))
        } else if (chargingOrder?.chargeStatus == 2) {// 正在充电中
            builder.append(getString(R.string.label_pile_charging))
            builder.append(":")
                .append(chargeTime).append(" | ")
                .append(
                    if (chargingOrder?.chargedCapacity == null) ""
                    else getString(
                        R.string.label_electricity_format,
                        chargingOrder?.chargedCapacity ?: 0.0
                    )
                ).append(getString(R.string.label_unit_degree))
        } else {
            // orderStatus 3 and any other value show cost and energy; 4 shows the end text with
            // faultName, or an empty name when faultName is null.
            when (chargingOrder?.orderStatus) {
                3 -> {
                    builder.append("")
                    builder.append(":")
                        .append(
                            getString(
                                R.string.label_money_format,
                                chargingOrder?.chargingCost ?: 0.0
                            )
                        ).append(" | ")
                        .append(
                            if (chargingOrder?.chargedCapacity == null) ""
                            else getString(
                                R.string.label_electricity_format,
                                chargingOrder?.chargedCapacity ?: 0.0
                            )
                        )
                        .append(getString(R.string.label_unit_degree))
                }

                4 -> {// 充电已结束
                    if (chargingOrder?.isContinueCharge == 1)
                        builder.append("充电已结束（${chargingOrder?.faultName ?: ""}")
                    else
                        builder.append("充电已结束（${chargingOrder?.faultName ?: ""}")
                }

                else -> builder.append("")
                    .append(":")
                    .append(
                        getString(
                            R.string.label_money_format,
                            chargingOrder?.chargingCost ?: 0.0
                        )
                    )
                    .append(" | ")
                    .append(
                        if (chargingOrder?.chargedCapacity == null) ""
                        else getString(
                            R.string.label_electricity_format,
                            chargingOrder?.chargedCapacity ?: 0.0
                        )
                    )
                    .append(getString(R.string.label_unit_degree))
            }
        }
        // A state-of-charge percentage is appended only for deviceBelong 0 orders whose
        // personalPileProtocol is false, and not once orderStatus is 4. Example: soc 80 appends
        // "80%", and a null soc appends "--%".
        val deviceBelong = chargingOrder?.deviceBelong
        if (deviceBelong == 0 && !chargingOrder?.personalPileProtocol!!) {
            //个人桩
            if (chargingOrder?.orderStatus != 4)
                builder.append("${chargingOrder?.soc ?: "--"}%")
        }
        return builder.toString()
    }

    /**
     * 设备名称
     */
    private fun getDeviceName(): String? {
        return pileDetail?.deviceName
    }

    private fun createChannel(channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            // Creating a channel that already exists only updates its name and description, so
            // calling this before every build is harmless; IMPORTANCE_MIN keeps both channels
            // silent.
            val channelName = getString(R.string.label_channel_name_no_feeling) + if (channelId == rootChannelId) 1 else 2
            val notificationChannel = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_MIN
            ).apply {
                description = getString(R.string.label_channel_name_no_feeling)
            }


            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * 以根通知启动前台服务
     *
     * @param isChargingOrder 是否为充电中订单
     */
    private fun startRootForeground(isChargingOrder: String) {
        // Calling startForeground again with the same ID replaces the root notification content,
        // so each update goes through here.
        val root = buildRootNotification(isChargingOrder)
        notificationRoot = root
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(ROOT_NOTIFICATION_ID, root, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(ROOT_NOTIFICATION_ID, root)
        }
    }

    /**
     * 充电中订单通知
     */
    fun updateChargingNotification() {
        // With no order, the root notification shows a displayable pile, or the service stops.
        // With an order, the root notification shows the order and the item notification shows the
        // pile if it is displayable.
        if (chargingOrder == null) {
            if (pileDetail != null && pileDetail?.isAdmin == 1 &&
                !pileDetail?.deviceId.isNullOrEmpty() &&
                (pileDetail?.pileStatus ?: -1) in 0..9
            ) {
                //设备被绑定
                startRootForeground(TYPE_PILE)
            } else {
                //释放布防
                stopNotifyService()
            }
        } else {
            startRootForeground(TYPE_ORDER)
            if (pileDetail != null && pileDetail?.isAdmin == 1 &&
                !pileDetail?.deviceId.isNullOrEmpty() &&
                (pileDetail?.pileStatus ?: -1) in 0..9
            ) {
                //设备被绑定
                showItemNotification(TYPE_PILE)
            }
        }
    }

    /**
     * 个人设备通知
     */
    private fun updatePileNotification() {
        // This mirrors updateChargingNotification from the pile side: a displayable pile goes in
        // the root notification and the order goes in the item notification. Which one sits in the
        // root therefore depends on which event arrived last.
        if (pileDetail != null && pileDetail?.isAdmin == 1 &&
            !pileDetail?.deviceId.isNullOrEmpty() &&
            (pileDetail?.pileStatus ?: -1) in 0..9
        ) {
            //设备被绑定
            startRootForeground(TYPE_PILE)
            if (chargingOrder != null) showItemNotification(TYPE_ORDER)
        } else {
            //释放布防
            if (chargingOrder == null) stopNotifyService() else startRootForeground(TYPE_ORDER)
        }
    }
}
