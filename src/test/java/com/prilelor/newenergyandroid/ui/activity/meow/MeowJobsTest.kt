package com.prilelor.newenergyandroid.ui.activity.meow

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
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

/** The payment code is a QR code of "99" + the encrypted payload; the green page loads its bubbles. */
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
    fun greenHomeAsksForItsActivityInfo() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            Robolectric.buildActivity(GreenHomeActivity::class.java, Intent(home, GreenHomeActivity::class.java)).setup()
            assertTrue(ProgramStart.runUntil(20_000) {
                server.log.any { it.startsWith("POST /app/activity/green/electricity/getActivityInfo") }
            })
        } finally {
            server.stop()
        }
    }
}
