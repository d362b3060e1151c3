package com.prilelor.newenergy_flutter

import android.app.Application
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import org.junit.Assert.assertEquals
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
        val tag = Tag.createMockTag(byteArrayOf(0x04, 0xA1.toByte(), 0x2B, 0x7F), intArrayOf(), arrayOf(), 0L)
        val intent = Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val sent = controller.get().flutterEngine.dartExecutor.binaryMessenger.sent
        sent.forEach { println("${it.channel}: ${it.call.method}(${it.call.arguments})") }
        assertEquals(listOf("04A12B7F"), sent.filter { it.channel == "ne_native_flutter" }.map { it.call.arguments })
    }
}
