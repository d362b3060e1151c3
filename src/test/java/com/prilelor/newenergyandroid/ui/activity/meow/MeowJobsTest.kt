package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.king.zxing.util.CodeUtils
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.green.GreenHomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/** The payment code is a QR code of "99" + the encrypted payload; a green-electricity bubble tapped adds its points. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeowJobsTest {

    @Test
    fun paymentCodeDecodesToTheEncryptedPayload() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val code = Robolectric.buildActivity(MeowCodeActivity::class.java, Intent(home, MeowCodeActivity::class.java)).setup().get()
            val image = code.findViewById<ImageView>(R.id.imvQRCode)
            assertTrue(ProgramStart.runUntil(20_000) { image.drawable is BitmapDrawable })
            val text = CodeUtils.parseCode((image.drawable as BitmapDrawable).bitmap).orEmpty()
            assertTrue(text, text.startsWith("99") && text.length > 100)
        } finally {
            server.stop()
        }
    }

    @Test
    fun greenHomeReceivesAChargeBubblesPoints() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val green = Robolectric.buildActivity(GreenHomeActivity::class.java, Intent(home, GreenHomeActivity::class.java)).setup().get()
            val bubble = green.findViewById<View>(R.id.llPao1)
            assertTrue(ProgramStart.runUntil(20_000) { bubble.visibility == View.VISIBLE && bubble.tag == "G1" })
            bubble.performClick()
            assertTrue(ProgramStart.runUntil(20_000) {
                server.user("U1001")!!.getAsJsonObject("green").get("totalIntegral").asInt == 12
            })
        } finally {
            server.stop()
        }
    }
}
