/*
 * Drives MainActivity under Robolectric and checks what it sent through its Flutter engine's
 * binary messenger. One test checks that a tag's UID reaches the ne_native_flutter channel exactly
 * once. The other checks the texts of NoticeService's notifications and that opening each one
 * sends its type on the notification channel. The main looper is idled after each post so that
 * queued work runs before the assertions.
 */
package com.prilelor.newenergy_flutter

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import com.prilelor.newenergy_flutter.model.ChargingOrder
import com.prilelor.newenergy_flutter.model.PersonalPileDetail
import com.prilelor.newenergy_flutter.service.NoticeService
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The Flutter host's start: `mvn -B -q test -Dtest=MainActivityNfcTest` starts MainActivity with an
 * NFC tag intent (UID 04 A1 2B 7F), runs it through pause and resume, and prints every call that
 * reached the (absent) Dart side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityNfcTest {

    @Test
    fun tagIntentSendsItsUidOnceOnTheChannel() {
        // The tag gets no technologies, so it carries only the four ID bytes that the assertion
        // expects as 04A12B7F.
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0xA1.toByte(), 0x2B, 0x7F), intArrayOf(), arrayOf(), 0L)
        val intent = Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // A second send on resume would add an entry and fail the single-element assertion below.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val sent = controller.get().flutterEngine.dartExecutor.binaryMessenger.sent
        sent.forEach { println("${it.channel}: ${it.call.method}(${it.call.arguments})") }
        assertEquals(listOf("04A12B7F"), sent.filter { it.channel == "ne_native_flutter" }.map { it.call.arguments })
    }

    @Test
    fun orderAndPileNoticesShowTheirTextsAndOpenTheirOwnPages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Robolectric.buildService(NoticeService::class.java).create().startCommand(0, 1)
        val shown = shadowOf(controller.get().getSystemService(NotificationManager::class.java))
        fun texts(id: Int) = shown.getNotification(id).extras.let { "${it.getCharSequence(Notification.EXTRA_TITLE)} ${it.getCharSequence(Notification.EXTRA_TEXT)}" }
        // chargingTime 3725 seconds is 1 hour, 2 minutes and 5 seconds, which is why the item
        // notification must read 1小时2分钟.
        LiveEventBus.get("EVENT_NOTICE_P", PersonalPileDetail::class.java)
            .post(PersonalPileDetail(deviceId = "D1", deviceName = "车库桩", isAdmin = 1, pileStatus = 1, orderCode = "P1", chargingTime = 3725))
        shadowOf(Looper.getMainLooper()).idle()
        for (time in listOf("00:20:00", "00:21:00")) {   // an order, then its update
            LiveEventBus.get("EVENT_NOTICE_C", ChargingOrder::class.java).post(ChargingOrder(mainOrderCode = "ORD1", chargeStatus = 2, chargedTime = time))
            shadowOf(Looper.getMainLooper()).idle()
            // substring(3, 5) takes the minutes, so 00:20:00 expects 20分钟 and the update 00:21:00
            // expects 21分钟 under the same notification id.
            assertTrue(texts(NoticeService.ROOT_NOTIFICATION_ID), texts(NoticeService.ROOT_NOTIFICATION_ID).contains(time.substring(3, 5) + "分钟"))
            assertTrue(texts(NoticeService.ITEM_NOTIFICATION_ID), texts(NoticeService.ITEM_NOTIFICATION_ID).matches(Regex("车库桩 .*:1小时2分钟.*")))
        }

        // Each content intent is fed back to the activity as a new intent, root first and then
        // item, and that order fixes the order of the expected types.
        for (id in listOf(NoticeService.ROOT_NOTIFICATION_ID, NoticeService.ITEM_NOTIFICATION_ID))
            controller.newIntent(shadowOf(shown.getNotification(id).contentIntent).savedIntent)
        val opened = controller.get().flutterEngine.dartExecutor.binaryMessenger.sent
            .filter { it.channel == "com.prilelor.newenergy_flutter/notification" }.map { (it.call.arguments as Map<*, *>)["type"] }
        assertEquals(listOf("charging_order", "personal_pile"), opened)
    }
}
