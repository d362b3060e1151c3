/*
 * Covers the payment code's parts and the green-bubble screen. It checks Timestamp's
 * one-minute-ahead China time in seconds, and it checks Utils's public-key parsing and encryption
 * by decrypting with the matching private key. The last test starts BackendStandIn, launches the
 * app through ProgramStart as U1001 and seeds that user's green data. It then checks which bubble
 * slots GreenHomeActivity shows and that no receive request reaches the server. The server is
 * stopped in finally, so a failed assertion does not leave it running.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.green.GreenHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

/** The payment code's rules: a China time one minute ahead, and the payload encrypted with the public key; which green bubbles can be received. */
@RunWith(RobolectricTestRunner::class)
class MeowRulesTest {

    @Test
    fun chinaTimestampIsOneMinuteAheadInSeconds() {
        val now = System.currentTimeMillis() / 1000
        val ts = Timestamp.getChinaTimestampPlusOneMinute()
        // The window of 59 to 61 seconds allows for whole-second truncation and for a second
        // ticking between the two reads: with now at 1000, any value from 1059 to 1061 passes.
        assertTrue("$ts vs $now", ts in now + 59..now + 61)
    }

    @Test
    fun paymentCodePayloadRoundTripsThroughTheKeyPair() {
        // A fresh 1024-bit RSA pair is made on each run, and only its public half goes to Utils.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        // The key travels as the app holds it (R.string.public_key): X.509 in Base64.
        val publicKey = Utils.getPublicKeyFromBase64EncodedString(Base64.getEncoder().encodeToString(pair.public.encoded))
        val payload = "NE1001,U1001,${Timestamp.getChinaTimestampPlusOneMinute()}"

        // The result is Base64 text, which is why it is decoded before decryption.
        val signature = Utils.encrypt(payload.toByteArray(), publicKey)

        // Decrypting with RSA/ECB/PKCS1Padding must give back the payload, which ties
        // Utils.encrypt to that transformation.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val decoded = String(cipher.doFinal(Base64.getDecoder().decode(signature)))
        assertEquals(payload, decoded)
        // The first two comma-separated fields, NE1001 and U1001, must come first and in order,
        // ahead of the timestamp.
        assertEquals(listOf("NE1001", "U1001"), decoded.split(",").take(2))
    }

    @Test
    fun onlyAGreenBubbleWithPointsIsShownAndReceivable() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Two bubbles are seeded with their integral as strings: G1 with 12 points and G2 with
            // 0. Only G1 is expected to surface.
            server.user("U1001")!!.add("green", JsonObject().apply {
                addProperty("totalIntegral", 0)
                add("bubbles", JsonArray().apply {
                    listOf("G1" to "12", "G2" to "0").forEach { (id, points) ->
                        add(JsonObject().apply {
                            addProperty("id", id); addProperty("integral", points); addProperty("type", "1")
                            addProperty("typeName", "充电"); addProperty("surplusSeconds", "0")
                        })
                    }
                })
            })
            val green = Robolectric.buildActivity(GreenHomeActivity::class.java, Intent(home, GreenHomeActivity::class.java)).setup().get()
            val (pao1, pao2, pao3) = listOf(R.id.llPao1, R.id.llPao2, R.id.llPao3).map { green.findViewById<View>(it) }
            // The bubble data arrives from the server asynchronously, so the test waits up to 20
            // seconds for the first slot to be visible and tagged G1.
            assertTrue(ProgramStart.runUntil(20_000) { pao1.visibility == View.VISIBLE && pao1.tag == "G1" })
            assertFalse(pao2.visibility == View.VISIBLE)
            assertFalse(pao3.visibility == View.VISIBLE)

            // Clicking the zero-point slot and the empty slot, then draining the main looper, must
            // produce no receiveIntegral POST.
            pao2.performClick()
            pao3.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(server.log.any { it.startsWith("POST /app/activity/green/electricity/receiveIntegral") })
        } finally {
            server.stop()
        }
    }
}
