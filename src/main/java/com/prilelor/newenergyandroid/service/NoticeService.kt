/*
 * Keeps an ongoing notification that shows the state of the user's own charging pile, the current
 * charging order, or both, driven by LiveEventBus events. The order and pile detail live in the
 * companion object, so they outlast a single service instance and onCreate replays them. The
 * foreground root notification (id 999) shows whichever of the two was updated last. The other
 * one, if it applies, is posted as a second item notification (id 1000). A token-overdue event
 * clears both notifications and stops the service.
 */
package com.prilelor.newenergyandroid.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.text.SpannableStringBuilder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeStartActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.CompleteBillingActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentGoActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSettlementActivity
import com.prilelor.newenergyandroid.ui.activity.settlement.PaymentSuccessfulActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.orhanobut.logger.Logger

/**
 * Uses LifecycleService so the service itself can be the lifecycle owner of its LiveEventBus
 * observers, which are then dropped when it is destroyed.
 */
class NoticeService : LifecycleService() {
    /**
     * Root and item use separate channel ids, so each gets its own channel with a name suffix of
     * "1" or "2".
     */
    private val notificationChannelRoot = "notificationChannelRoot"
    private val notificationChannelItem = "notificationChannelItem"

    companion object {
        /**
         * Type keys passed to the builders: P renders personalPileDetail and C renders
         * chargingOrder.
         */
        const val NOTIFICATION_P = "P"
        const val NOTIFICATION_C = "C"
        /**
         * Set in onCreate and cleared in onDestroy, so other code can check whether an instance is
         * alive before posting events or starting it.
         */
        var isServiceRunning = false
        /**
         * Renamed on the JVM because the property's getter is already called isServiceRunning, and
         * a plain function of that name would clash with it.
         */
        @JvmName("isServiceRunningFn") fun isServiceRunning() = isServiceRunning
        /**
         * Holds the last order seen on EVENT_NOTICE_C. Both observers read it to decide what the
         * root and item notifications show.
         */
        var chargingOrder: ChargingOrder? = null
        var personalPileDetail: PersonalPileDetail? = null

        /**
         * The root id is the one handed to startForeground. The item id is only ever posted or
         * cancelled through NotificationManager.
         */
        private const val NOTIFICATION_ID_ROOT = 999
        private const val NOTIFICATION_ID_ITEM = 1000
    }

    /**
     * Assigned each time createRoot runs. It is only read right after being assigned.
     */
    private lateinit var notificationRoot: Notification
    private lateinit var notificationItem: Notification

    override fun onCreate() {
        super.onCreate()
        isServiceRunning = true
        // A pile detail shows only if isAdmin is 1, deviceId is non-empty and pileStatus is in
        // 0..9. Otherwise the item notification is cancelled up front, before the duplicate check,
        // so even a repeated invalid event clears a stale item.
        LiveEventBus.get("EVENT_NOTICE_P", PersonalPileDetail::class.java)
            .observe(this) { pileDetail ->
                val deviceId = pileDetail?.deviceId
                if (pileDetail == null
                    || pileDetail.isAdmin != 1
                    || deviceId.isNullOrEmpty()
                    || pileDetail.pileStatus !in 0..9
                ) {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(NOTIFICATION_ID_ITEM)
                }

                // Equality, not identity: if the incoming detail equals the stored one, nothing is
                // rebuilt. A null event while the stored value is already null also returns here.
                if (pileDetail == personalPileDetail) {
                    return@observe
                }
                personalPileDetail = pileDetail
                showNoticeP()
            }
        // Mirrors the pile observer. A null order cancels the item, and a new value is stored and
        // redrawn through showNoticeC.
        LiveEventBus.get("EVENT_NOTICE_C", ChargingOrder::class.java)
            .observe(this) { order ->
                if (order == null) {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(NOTIFICATION_ID_ITEM)
                }

                if (order == chargingOrder) {
                    return@observe
                }

                chargingOrder = order
                showNoticeC()
            }
        // The Boolean payload is ignored, so any post on this key tears everything down.
        LiveEventBus.get("EVENT_TOKEN_OVERDUE", Boolean::class.java)
            .observe(this) {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // 移除通知
                notificationManager.cancel(NOTIFICATION_ID_ROOT)
                notificationManager.cancel(NOTIFICATION_ID_ITEM)
                stopNotice()
            }

        // Replays state kept in the companion object, so a newly created instance shows
        // notifications at once without waiting for the next event.
        if (chargingOrder != null) {
            showNoticeC()
        }
        if (personalPileDetail != null) {
            showNoticeP()
        }
    }

    /**
     * Removes the foreground notification and then stops the service. API 24 and later use the
     * flag overload; older versions use the boolean one.
     */
    private fun stopNotice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Runs after a pile update. If the pile fails the display check, an order (if any) takes the
     * root; with no order the service stops. For example, pileStatus 10 with no order calls
     * stopNotice.
     */
    private fun showNoticeP() {
        if (personalPileDetail?.isAdmin != 1
            || personalPileDetail?.deviceId.isNullOrEmpty()
            || (personalPileDetail?.pileStatus !in 0..9)
        ) {
            if (chargingOrder == null) {
                stopNotice()
            } else {
                createRoot(NOTIFICATION_C)
            }
            return
        }

        // A valid pile owns the root, and any order is moved to the item slot.
        createRoot(NOTIFICATION_P)
        if (chargingOrder != null) {
            createItem(NOTIFICATION_C)
        }
    }

    /**
     * Runs after an order update. With a null order, the root falls back to a valid pile, or the
     * service stops when there is none.
     */
    private fun showNoticeC() {
        if (chargingOrder == null) {
            if (personalPileDetail?.isAdmin != 1
                || personalPileDetail?.deviceId.isNullOrEmpty()
                || (personalPileDetail?.pileStatus !in 0..9)
            ) {
                stopNotice()
            } else {
                createRoot(NOTIFICATION_P)
            }
            return
        }

        // The order owns the root. A pile that passes the same three checks is shown as the item.
        createRoot(NOTIFICATION_C)
        if (
            personalPileDetail?.isAdmin == 1
            && !personalPileDetail?.deviceId.isNullOrEmpty()
            && (personalPileDetail?.pileStatus in 0..9)
        ) {
            createItem(NOTIFICATION_P)
        }
    }

    /**
     * startForeground must be called again to swap the content of the root, since it reuses
     * NOTIFICATION_ID_ROOT.
     */
    private fun createRoot(type: String) {
        notificationRoot = createForegroundRoot(type)
        // From API 34, startForeground needs a foreground service type; DATA_SYNC is passed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID_ROOT,
                notificationRoot,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            startForeground(NOTIFICATION_ID_ROOT, notificationRoot)
        }
    }

    /**
     * Uses notify instead of startForeground, so the item is a normal ongoing notification that
     * lives beside the foreground one.
     */
    private fun createItem(type: String) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationItem =
            this.createForegroundNotification(
                notificationChannelItem,
                type
            )
        notificationManager.notify(NOTIFICATION_ID_ITEM, notificationItem)
    }

    /**
     * Binding is not supported; the service only runs in the started state.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    /**
     * startId increases with each start request to this instance. The branches only log, and every
     * path returns START_STICKY, so the system is asked to recreate the service after killing it.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        when (startId) {
            1 -> {
                Logger.i("创建Service通知栏")
                return START_STICKY
            }

            2 -> {
                Logger.i("已存在")
                return START_STICKY
            }

            4 -> Logger.i("不存在")
        }
        return START_STICKY
    }

    /**
     * Clears the flag first so callers stop treating the instance as alive. The item is cancelled
     * here because stopNotice only removes the foreground root.
     */
    override fun onDestroy() {
        isServiceRunning = false
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID_ITEM)
        stopNotice()
        super.onDestroy()
    }

    /**
     * 创建通知渠道，仅在 android 8.0 及其以上版本创建
     */
    private fun createNotificationChannel(notificationChannelId: String) {
        // Channels exist only from API 8.0 (O). Calling this again with an existing id does not
        // change the importance set on first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel named with suffix "1" is the root channel, and any other id gets "2".
            val notificationChannelName =
                getString(R.string.label_channel_name_no_feeling) + if (notificationChannelId == notificationChannelRoot) "1" else "2"
            val channel = NotificationChannel(
                notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_MIN
            )
            channel.description = getString(R.string.label_channel_name_no_feeling)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 创建通知
     * @return 返回通知对象
     */
    private fun createForegroundRoot(type: String): Notification {
        // The root channel is created or refreshed on every build, so it exists before the builder
        // posts to it.
        createNotificationChannel(notificationChannelRoot)
        val builder =
            NotificationCompat.Builder(this, notificationChannelRoot)
        builder.setSmallIcon(R.mipmap.ic_launcher_white)
        builder.setColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.notice_color
            )
        )
        // A pile notification opens the home screen and shows the device name, a status line and a
        // device icon.
        if (type == NOTIFICATION_P) {
            builder.setContentIntent(goHomeActivity())
            builder.setContentTitle(showPersonalName())
            builder.setContentText(showPersonal())
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    getResources(), R.mipmap.icon_noti_device
                )
            )
        } else if (type == NOTIFICATION_C) {
            builder.setContentIntent(goActivity())
            builder.setContentTitle(showChargingOrder())
            // A progress bar with max 100 uses soc as the percentage, except when orderStatus is
            // 4. For example, soc "85" fills 85 of 100. A null, empty or literal "null" soc shows
            // 0.
            if (chargingOrder != null && chargingOrder?.orderStatus != 4) {
                val soc = chargingOrder?.soc
                val socInt =
                    if (soc.isNullOrEmpty() || soc == "null") 0 else soc.toInt()
                builder.setProgress(100, socInt, false)
            }
        }
        builder.setWhen(System.currentTimeMillis())
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        return builder.build()
    }

    /**
     * Builds the same content as createForegroundRoot, but on the channel the caller passes. It is
     * used for the item notification.
     */
    private fun createForegroundNotification(
        notificationChannelId: String,
        type: String
    ): Notification {
        createNotificationChannel(notificationChannelId)
        val builder =
            NotificationCompat.Builder(this, notificationChannelId)
        builder.setSmallIcon(R.mipmap.ic_launcher_white)
        builder.setColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.notice_color
            )
        )
        if (type == NOTIFICATION_P) {
            builder.setContentIntent(goHomeActivity())
            builder.setContentTitle(showPersonalName())
            builder.setContentText(showPersonal())
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    getResources(), R.mipmap.icon_noti_device
                )
            )
        } else if (type == NOTIFICATION_C) {
            builder.setContentIntent(goActivity())
            builder.setContentTitle(showChargingOrder())
            if (chargingOrder != null && chargingOrder?.orderStatus != 4) {
                val soc = chargingOrder?.soc
                val socInt =
                    if (soc.isNullOrEmpty() || soc == "null") 0 else soc.toInt()
                builder.setProgress(100, socInt, false)
            }
        }
        builder.setWhen(System.currentTimeMillis())
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(false)
        builder.setOngoing(true)
        return builder.build()
    }

    /**
     * 显示订单相关
     */
    private fun showChargingOrder(): String {
        // Builds the single-line title for an order. The first branch that matches wins, in this
        // order: outAccountStatus "0", then chargeStatus 2, then orderStatus 3, then 4, and
        // anything else counts as awaiting settlement. For example, an order with outAccountStatus
        // "0" and orderStatus 3 shows the billing label, not the pending-payment text.
        val text = SpannableStringBuilder("")
        var startTime = chargingOrder?.chargedTime
        val showTime =
            if (startTime.isNullOrEmpty()) "--" else Timestamp.getShowTime(
                startTime
            )

        // Each branch builds label, then time or cost, then "|" and the charged capacity. A
        // missing or literal "null" capacity is shown as "--".
        if (chargingOrder?.outAccountStatus == "0") {
            text.append(getString(R.string.label_billing))
            val chargedCapacity = chargingOrder?.chargedCapacity
            val showChargedCapacity =
                if (chargedCapacity.isNullOrEmpty() || chargedCapacity == "null") "--" else getString(
                    R.string.label_electricity_format,
                    chargedCapacity.toDouble()
                )
            text.append(":$showTime | $showChargedCapacity" + getString(R.string.label_unit_degree))
        } else if (chargingOrder?.chargeStatus == 2) {
            text.append(getString(R.string.label_pile_charging))
            val chargedCapacity = chargingOrder?.chargedCapacity
            val showChargedCapacity =
                if (chargedCapacity.isNullOrEmpty() || chargedCapacity == "null") "--" else getString(
                    R.string.label_electricity_format,
                    chargedCapacity.toDouble()
                )
            text.append(":$showTime | $showChargedCapacity" + getString(R.string.label_unit_degree))
        } else if (chargingOrder?.orderStatus == 3) {
            text.append("待支付")
            // A null cost is formatted as 0.00 through the money format resource.
            val chargingCost = chargingOrder?.chargingCost ?: 0.00
            val showChargingCost = getString(R.string.label_money_format, chargingCost)
            val chargedCapacity = chargingOrder?.chargedCapacity
            val showChargedCapacity =
                if (chargedCapacity.isNullOrEmpty() || chargedCapacity == "null") "--" else getString(
                    R.string.label_electricity_format,
                    chargedCapacity.toDouble()
                )
            text.append(":$showChargingCost | $showChargedCapacity" + getString(R.string.label_unit_degree))
        } else if (chargingOrder?.orderStatus == 4) {
            // Ended orders show the fault name, or "-" when it is null. Orders flagged
            // isContinueCharge 1 also invite the user to restart charging.
            val faultName = chargingOrder?.faultName ?: "-"
            if (chargingOrder?.isContinueCharge == 1) {
                text.append("充电已结束（" + faultName + "），请拔枪或点击再次启动充电")
            } else {
                text.append("充电已结束（" + faultName + "），请拔枪")
            }
        } else {
            text.append("待结算")
            val chargingCost = chargingOrder?.chargingCost ?: 0.00
            val showChargingCost = getString(R.string.label_money_format, chargingCost)
            val chargedCapacity = chargingOrder?.chargedCapacity
            val showChargedCapacity =
                if (chargedCapacity.isNullOrEmpty() || chargedCapacity == "null") "--" else getString(
                    R.string.label_electricity_format,
                    chargedCapacity.toDouble()
                )
            text.append(":$showChargingCost | $showChargedCapacity" + getString(R.string.label_unit_degree))
        }

        // The SOC suffix is added only for orders with deviceBelong 0 and personalPileProtocol
        // false that have not ended (orderStatus not 4).
        if (chargingOrder?.deviceBelong == 0 && !chargingOrder?.personalPileProtocol!!) {
            if (chargingOrder?.orderStatus != 4) {
                val soc = chargingOrder?.soc
                val showSoc =
                    if (soc.isNullOrEmpty() || soc == "null") "--" else soc
                text.append(" | SOC:$showSoc%")
            }
        }
        return text.toString()
    }

    /**
     * 显示私桩标题
     */
    private fun showPersonalName(): String? {
        return personalPileDetail?.deviceName
    }

    /**
     * 显示私桩相关
     */
    private fun showPersonal(): String {
        val text = SpannableStringBuilder("")
        // Statuses 3 and 5 pass the 0..9 display check but match no branch here, so the content
        // text for them is empty.
        when (personalPileDetail?.pileStatus) {
            6 -> {
                text.append(getString(R.string.label_pile_gun_connect))
            }

            2 -> {
                text.append(getString(R.string.label_pile_bad_lab))
            }

            // Charging, finished (7) and fault-stopped (9) add elapsed time and capacity only when
            // orderCode is present. Otherwise only the label is shown.
            1, 4 -> {
                text.append(getString(R.string.label_pile_charging))
                if (personalPileDetail?.orderCode.isNullOrEmpty()) {
                } else {
                    text.append(":")
                    var startTime =
                        Timestamp.formatDateTimeToHMS(personalPileDetail?.chargingTime ?: 0)
                    text.append(
                        Timestamp.getShowTime(
                            startTime
                        )
                    )
                    text.append(" | ")
                    text.append(
                        personalPileDetail?.chargedCapacity.let { capacity ->
                            if (capacity.isNullOrEmpty() || capacity == "null") "--" else getString(
                                R.string.label_electricity_format,
                                capacity.toDouble()
                            )
                        } + "度"
                    )
                }
            }

            7 -> {
                text.append(getString(R.string.title_charge_finish))
                if (personalPileDetail?.orderCode.isNullOrEmpty()) {
                } else {
                    text.append(":")
                    var startTime =
                        Timestamp.formatDateTimeToHMS(personalPileDetail?.chargingTime ?: 0)
                    text.append(
                        Timestamp.getShowTime(
                            startTime
                        )
                    )
                    text.append(" | ")
                    text.append(
                        personalPileDetail?.chargedCapacity.let { capacity ->
                            if (capacity.isNullOrEmpty() || capacity == "null") "--" else getString(
                                R.string.label_electricity_format,
                                capacity.toDouble()
                            )
                        } + "度"
                    )
                }
            }

            9 -> {
                text.append("故障停止")
                if (personalPileDetail?.orderCode.isNullOrEmpty()) {
                } else {
                    text.append(":")
                    var startTime =
                        Timestamp.formatDateTimeToHMS(personalPileDetail?.chargingTime ?: 0)
                    text.append(
                        Timestamp.getShowTime(
                            startTime
                        )
                    )
                    text.append(" | ")
                    text.append(
                        personalPileDetail?.chargedCapacity.let { capacity ->
                            if (capacity.isNullOrEmpty() || capacity == "null") "--" else getString(
                                R.string.label_electricity_format,
                                capacity.toDouble()
                            )
                        } + "度"
                    )
                }
            }

            // Statuses 0 and 8 both show the idle label.
            0, 8 -> {
                text.append(getString(R.string.label_pile_free))
            }
        }
        return text.toString()
    }

    /**
     * Picks the screen an order notification opens. An outAccountStatus of "0" takes priority over
     * orderStatus. For example, orderStatus 3 with paymentMethod 9 opens PaymentGoActivity, and
     * any other payment method opens PaymentSuccessfulActivity.
     */
    private fun goActivity(): PendingIntent {
        val intent: Intent
        if (chargingOrder?.outAccountStatus == "0") {
            intent = Intent(
                this,
                CompleteBillingActivity::class.java
            )
            if (!chargingOrder?.plateNumber.isNullOrEmpty()) {
                intent.putExtra(
                    "BUNDLE_ORDER_PLATE_NUMBER",
                    chargingOrder?.plateNumber
                )
            }
        } else {
            // In this branch orderStatus 3, 2 and 4 have fixed screens. Any other status counts as
            // a live session.
            when (chargingOrder?.orderStatus) {
                3 -> {
                    if (chargingOrder?.paymentMethod == 9) {
                        intent = Intent(
                            this,
                            PaymentGoActivity::class.java
                        )
                    } else {
                        intent = Intent(
                            this,
                            PaymentSuccessfulActivity::class.java
                        )
                        if (!chargingOrder?.plateNumber.isNullOrEmpty()) {
                            intent.putExtra(
                                "BUNDLE_ORDER_PLATE_NUMBER",
                                chargingOrder?.plateNumber
                            )
                        }
                    }
                }

                2 -> {
                    intent = Intent(
                        this,
                        PaymentSettlementActivity::class.java
                    )
                    if (!chargingOrder?.plateNumber.isNullOrEmpty()) {
                        intent.putExtra(
                            "BUNDLE_ORDER_PLATE_NUMBER",
                            chargingOrder?.plateNumber
                        )
                    }
                }

                4 -> {
                    intent = Intent(
                        this,
                        MyOrderDetailActivity::class.java
                    )
                }

                else -> {
                    // Stores pileCode and gunCode joined by a space before one of the charging
                    // screens is opened.
                    MMKVHelper.setPileGun(
                        "${chargingOrder?.pileCode} ${chargingOrder?.gunCode}"
                    )
                    // A chargeStatus of 0 or 1 opens the start screen, and any other value opens
                    // the in-progress screen.
                    if (chargingOrder?.chargeStatus in 0..1) {
                        intent = Intent(
                            this,
                            ChargeStartActivity::class.java
                        )
                    } else {
                        intent = Intent(
                            this,
                            ChargingActivity2::class.java
                        )
                    }
                }
            }
        }
        // Every order intent carries the main order code, or an empty string when it is null.
        intent.putExtra(
            "BUNDLE_ORDER_CODE",
            chargingOrder?.mainOrderCode ?: ""
        )
        // FLAG_IMMUTABLE is added from API 31 (S), where a mutability flag is required.
        // FLAG_UPDATE_CURRENT swaps in the new extras whenever the notification is rebuilt.
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 2 keeps this PendingIntent apart from the home one (code 3). Otherwise
        // FLAG_UPDATE_CURRENT on one could overwrite the other's extras.
        return PendingIntent.getActivity(
            this,
            2,
            intent,
            flag
        )
    }

    private fun goHomeActivity(): PendingIntent {
        val intent = Intent(
            this,
            MainActivity::class.java
        )
        // Tells MainActivity to open the tab at index 4.
        intent.putExtra("tabIndex", 4)
        // Only FLAG_IMMUTABLE is passed, with no update flag, so an existing matching
        // PendingIntent is reused as is. That works because its extras never change.
        return PendingIntent.getActivity(
            this,
            3,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
