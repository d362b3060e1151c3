package com.prilelor.newenergyandroid.ui.activity.nic.upgrade

import android.view.View
import android.widget.TextView
import com.clj.fastble.BleManager
import com.clj.fastble.BlePeer
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/** Firmware upgrade: the new firmware is downloaded from the cloud and written to the pile over Bluetooth (3000, 3001 blocks, 3002). */
@RunWith(RobolectricTestRunner::class)
class NicUpgradeJobTest {

    @Test
    fun firmwareIsDownloadedAndWrittenToThePile() {
        val server = BackendStandIn().start()
        try {
            // Attachment FW0201 is the 19-character text repeated 40 times, 760 characters. The
            // detail below names it by attachmentId.
            server.state.add("attachments", JsonObject().apply { addProperty("FW0201", "firmware V02.01.00 ".repeat(40)) })
            val nic = NicPileHome(server)
            listOf("hasNewVersion" to 1, "version" to "V02.01.00", "attachmentId" to "FW0201", "batchCode" to "B001",
                "updateContent" to "修复已知问题").forEach { (k, v) -> nic.detail.add(k, server.gson.toJsonTree(v)) }
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncUpgrade).performClick()
            val upgrade = Robolectric.buildActivity(NicUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            upgrade.findViewById<View>(R.id.txvUpgradeStart).performClick()

            assertTrue(ProgramStart.runUntil(60_000) { upgrade.findViewById<TextView>(R.id.txvUpgradeState).text == "升级成功" })
            assertEquals("V02.01.00", nic.pile.version)
            // The server-side detail is read through its own wait, because it can change after the
            // activity already shows success.
            assertTrue(ProgramStart.runUntil(20_000) { nic.detail.get("currentHardVersion").asString == "V02.01.00" })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLastBlockThePileRejectsFailsTheUpgrade() {
        leaveTheAir()   // piles of other tests here have the same address
        val server = BackendStandIn().start()
        try {
            server.state.add("attachments", JsonObject().apply { addProperty("FW0201", "firmware V02.01.00 ".repeat(40)) })
            val nic = NicPileHome(server)
            listOf("hasNewVersion" to 1, "version" to "V02.01.00", "attachmentId" to "FW0201", "batchCode" to "B001",
                "updateContent" to "修复已知问题").forEach { (k, v) -> nic.detail.add(k, server.gson.toJsonTree(v)) }
            // The last block (3001 whose block number equals the block count) reaches the pile damaged: it answers 01
            BleManager.getInstance().peers.add(object : BlePeer by nic.pile {
                // Every member except onWrite is delegated to nic.pile, so the wrapper answers as
                // that pile and sees each write before the pile does.
                override fun onWrite(data: ByteArray, notify: (ByteArray) -> Unit) {
                    // Works on a copy, so the caller's array stays unchanged when a byte is
                    // flipped.
                    val d = data.copyOf()
                    // Matches only frames longer than 56 bytes that hold these two values at bytes
                    // 8 and 9 and equal four-byte runs at 42–45 and 46–49. All other frames pass
                    // through untouched.
                    if (d.size > 56 && d[8] == 0xb9.toByte() && d[9] == 0x0b.toByte() && d.copyOfRange(42, 46).contentEquals(d.copyOfRange(46, 50)))
                        // Flipping the lowest bit of byte 54 alters the frame, so the pile answers
                        // it as damaged.
                        d[54] = (d[54].toInt() xor 1).toByte()
                    nic.pile.onWrite(d, notify)
                }
            })
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncUpgrade).performClick()
            val upgrade = Robolectric.buildActivity(NicUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            upgrade.findViewById<View>(R.id.txvUpgradeStart).performClick()

            assertTrue(ProgramStart.runUntil(60_000) { upgrade.findViewById<TextView>(R.id.txvUpgradeState).text == "升级失败" })
            assertEquals("固件校验失败", ShadowToast.getTextOfLatestToast())
            assertEquals("V02.00.00", nic.pile.version)
        } finally {
            leaveTheAir()
            server.stop()
        }
    }

    private fun leaveTheAir() {
        BleManager.getInstance().disconnectAllDevice()
        // The condition is never true, so this waits the full 500 ms after disconnecting before
        // the peers list is emptied.
        ProgramStart.runUntil(500) { false }
        BleManager.getInstance().peers.clear()
    }
}
