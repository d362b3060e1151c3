package com.prilelor.newenergyandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

/** The payment code's rules: a China time one minute ahead, and the payload encrypted with the public key. */
@RunWith(RobolectricTestRunner::class)
class MeowRulesTest {

    @Test
    fun chinaTimestampIsOneMinuteAheadInSeconds() {
        val now = System.currentTimeMillis() / 1000
        val ts = Timestamp.getChinaTimestampPlusOneMinute()
        assertTrue("$ts vs $now", ts in now + 59..now + 61)
    }

    @Test
    fun paymentCodePayloadRoundTripsThroughTheKeyPair() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        // The key travels as the app holds it (R.string.public_key): X.509 in Base64.
        val publicKey = Utils.getPublicKeyFromBase64EncodedString(Base64.getEncoder().encodeToString(pair.public.encoded))
        val payload = "NE1001,U1001,${Timestamp.getChinaTimestampPlusOneMinute()}"

        val signature = Utils.encrypt(payload.toByteArray(), publicKey)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val decoded = String(cipher.doFinal(Base64.getDecoder().decode(signature)))
        assertEquals(payload, decoded)
        assertEquals(listOf("NE1001", "U1001"), decoded.split(",").take(2))
    }
}
