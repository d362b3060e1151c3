/*
 * Sets up a user whose wallet is open with a bound card and opens the wallet's more menu to the
 * bound-card screen. It then starts the replace screen directly and feeds it a QR-code card photo
 * through IDCameraPreviewActivity. After submitting, it checks that both screens finish, the
 * result type extra, and the new card number kept by BackendStandIn.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/** The opened wallet's bound card is shown, then replaced by a photographed card the stand-in reads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplaceBankJobTest {

    @Test
    fun boundCardIsShownAndReplacedByAPhotographedCard() {
        val server = BackendStandIn().start()
        try {
            // walletOpen and walletBank give the bound-card and replace screens their data; the
            // phone shown later is this 13800000001.
            server.user("U1001")!!.apply {
                addProperty("walletOpen", true)
                add("walletBank", JsonObject().apply {
                    addProperty("bankName", "招商银行"); addProperty("bankNo", "6225880012345678"); addProperty("phone", "13800000001")
                    addProperty("name", "李四"); addProperty("idcardno", "350103199205200027")
                })
            }
            val home = ProgramStart.launch(server, "U1001").get()
            val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup().get()
            // btnMore is shown only once the wallet info has loaded.
            assertTrue(ProgramStart.runUntil(20_000) { wallet.findViewById<View>(R.id.btnMore).isShown })
            // the e-wallet's user sees no old account beside it
            assertTrue(ProgramStart.runUntil(20_000) { !wallet.findViewById<View>(R.id.txvAmountOfMoneyOld).isShown })
            wallet.findViewById<View>(R.id.btnMore).performClick()
            // The condition is never true, so this only gives the menu dialog 1_000 to appear
            // before the fragment is looked up by tag.
            ProgramStart.runUntil(1_000) { false }
            (wallet.supportFragmentManager.findFragmentByTag("MyWalletDialog") as Fragment).requireView().findViewById<View>(R.id.btnValue21).performClick()
            val bound = Robolectric.buildActivity(BindingBankCardActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { bound.findViewById<TextView>(R.id.txvBankName).text == "招商银行" })

            // Nothing in the program starts the replace screen but its own failed result ("去绑卡")
            val replace = Robolectric.buildActivity(ReplaceBankActivity::class.java, Intent(bound, ReplaceBankActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { replace.findViewById<TextView>(R.id.txvPhone).text == "13800000001" })
            replace.findViewById<View>(R.id.btnBank).performClick()
            val request = shadowOf(replace).nextStartedActivityForResult
            val camera = Robolectric.buildActivity(IDCameraPreviewActivity::class.java, request.intent).setup().get()
            // the camera (a device: the test hands over the shot) sees a card whose printed text the stand-in reads from its QR code
            val m = QRCodeWriter().encode("6217 0000 1234 5678 901", BarcodeFormat.QR_CODE, 300, 300)
            // Pixel index it maps to x = it % 300 and y = it / 300; set modules become black
            // (-0x1000000) and the rest white (-1).
            camera.onPictureTaken(Bitmap.createBitmap(IntArray(300 * 300) { if (m[it % 300, it / 300]) -0x1000000 else -1 }, 300, 300, Bitmap.Config.ARGB_8888))
            assertTrue(ProgramStart.runUntil(20_000) { camera.isFinishing })
            // The camera's result code and intent go back to the replace screen under the original
            // request intent.
            shadowOf(replace).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
            // The bank name changes from "招商银行" to the one recognised for the photographed number.
            assertTrue(ProgramStart.runUntil(20_000) { replace.findViewById<TextView>(R.id.txvBankName).text == "中国建设银行" })
            replace.findViewById<View>(R.id.btnSubmit).performClick()

            // Submitting must finish both the replace screen and the bound-card screen.
            assertTrue(ProgramStart.runUntil(20_000) { replace.isFinishing && bound.isFinishing })
            // The result screen is started with BUNDLE_RESULT_TYPE "1".
            assertEquals("1", shadowOf(replace).nextStartedActivity.getStringExtra("BUNDLE_RESULT_TYPE"))
            // The stored number is the photographed card text with its spaces removed.
            assertEquals("6217000012345678901", server.user("U1001")!!.getAsJsonObject("walletBank").get("bankNo").asString)
        } finally {
            server.stop()
        }
    }
}
