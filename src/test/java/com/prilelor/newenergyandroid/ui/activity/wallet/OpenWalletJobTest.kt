/*
 * Covers opening the e-wallet end to end with native graphics. card draws a QR-code bitmap whose
 * text BackendStandIn reads as the recognised card content, and shoot drives one camera screen per
 * card and returns its result to the form. After three shots the test picks an area, enters a
 * phone number, agrees, submits, and types the SMS code read from the server log into the
 * verification keypad. It then checks the result screen, the bank number stored for the user and,
 * after a pause and resume, the wallet balance.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCameraPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** A card photo: the stand-in reads the QR code printed on it (the card's text). Also used by RealNameJobTest. */
fun card(text: String): Bitmap {
    // A 300×300 module matrix; the UTF-8 hint lets Chinese text be encoded.
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
    // Pixel index it maps to x = it % 300 and y = it / 300, the row-major order createBitmap
    // expects. For example, it = 301 is (1, 1). Set modules become opaque black (-0x1000000) and
    // the rest opaque white (-1).
    return Bitmap.createBitmap(IntArray(300 * 300) { if (m[it % 300, it / 300]) -0x1000000 else -1 }, 300, 300, Bitmap.Config.ARGB_8888)
}

/** Opening the e-wallet: ID card and bank card photographed and recognised, area picked, SMS code typed; the result screen and the wallet then show it open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenWalletJobTest {

    /** Taps [button] on the form; the camera (a device: the test hands over the shot) shoots [text]'s card, recognised by the stand-in. */
    private fun shoot(form: OpenElectronicWalletActivity, button: Int, text: String) {
        form.findViewById<View>(button).performClick()
        val request = shadowOf(form).nextStartedActivityForResult
        // The camera class comes from the request's component, so one helper serves both
        // IDCameraActivity and IDCameraPreviewActivity; asSubclass gives buildActivity an Activity
        // class.
        val camera = Robolectric.buildActivity(Class.forName(request.intent.component!!.className).asSubclass(android.app.Activity::class.java), request.intent).setup().get()
        val shot = card(text)
        if (camera is IDCameraActivity) {
            // Writes the shot as a JPEG at quality 90 into the activity's outputFile before
            // onPictureTaken, then waits 1_000 and confirms.
            camera.outputFile.outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            camera.onPictureTaken(shot)
            ProgramStart.runUntil(1_000) { false }
            camera.findViewById<View>(R.id.txvTakeConfirm).performClick()
        } else {
            // Its capture timer (a thread of its own) ticks after 1.5 s: the capture it asks for runs without crashing the app
            val crashes = mutableListOf<Throwable>()
            // Replaces the default handler so that an exception on the timer thread is collected
            // here and can be asserted on.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            // 2_500 covers the 1.5 s tick of the capture timer.
            ProgramStart.runUntil(2_500) { false }
            assertEquals(emptyList<Throwable>(), crashes)
            (camera as IDCameraPreviewActivity).onPictureTaken(shot)
        }
        assertTrue(ProgramStart.runUntil(20_000) { camera.isFinishing })
        // The camera's own result code and intent go back to the form under the original request
        // intent.
        shadowOf(form).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        ProgramStart.runUntil(1_000) { false }
    }

    @Test
    fun walletOpensWithRecognisedCardsAndTheSmsCode() {
        val server = BackendStandIn().start()
        server.user("U1001")!!.addProperty("walletOffered", true) // the e-wallet is offered to the user
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Camera permission is granted before any camera button on the form is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val wallet = Robolectric.buildActivity(MyWalletActivity::class.java, Intent(home, MyWalletActivity::class.java)).setup()
            val balance = wallet.get().findViewById<TextView>(R.id.txvElectronicWalletBalance)
            // Before the wallet is opened, its balance text reads "未开通".
            assertTrue(ProgramStart.runUntil(20_000) { balance.text == "未开通" })
            // The open action (1) of the wallet answer leads to the form; the screen's own button shows "service paused"
            wallet.get().myWalletViewModel.walletInfo(1)
            // Peeks without consuming, so the next line can still take the same intent.
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(wallet.get()).peekNextStartedActivity() != null })
            val form = Robolectric.buildActivity(OpenElectronicWalletActivity::class.java, shadowOf(wallet.get()).nextStartedActivity).setup().get()
            // Waits for the province list, which the area picker below needs.
            assertTrue(ProgramStart.runUntil(20_000) { form.myUserInfoViewModel.provinceListLiveData.value != null })

            // Front side, back side, then the bank card. The card texts are lines of key=value or
            // the card number, read by the server.
            shoot(form, R.id.btnPositive, "name=李四\nnation=汉\naddress=福建省福州市台江区\nidcardno=350103199205200027")
            shoot(form, R.id.btnBack, "begindate=20210101\nenddate=20410101\ngov=福州市公安局台江分局")
            shoot(form, R.id.btnBank, "6222 0212 3456 7890 123")
            // Name and ID number are filled in from the front side's card text.
            assertEquals("李四 350103199205200027", form.findViewById<TextView>(R.id.txvName).text.toString() + " " +
                form.findViewById<TextView>(R.id.txvIDCrad).text)
            // The bank name arrives asynchronously after the card number is recognised.
            assertTrue(ProgramStart.runUntil(20_000) { form.findViewById<TextView>(R.id.txvBankName).text == "中国工商银行" })
            form.findViewById<View>(R.id.txvArea).performClick()
            (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.rv_topbar)).getChildAt(2).performClick()
            form.findViewById<EditText>(R.id.editPhone).setText("13800000001")
            form.findViewById<View>(R.id.btnAgree).performClick()
            form.findViewById<View>(R.id.btnSubmit).performClick()

            assertTrue(ProgramStart.runUntil(20_000) {
                shadowOf(form).peekNextStartedActivity().component?.className == VerificationCodeActivity::class.java.name
            })
            val verify = Robolectric.buildActivity(VerificationCodeActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
            // 关闭 hides the keypad; a tap on the code row brings it back
            val keypad = verify.findViewById<View>(R.id.rlLayout)
            verify.findViewById<View>(R.id.btnClose).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { !keypad.isShown })
            verify.findViewById<View>(R.id.llCode).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { keypad.isShown })
            val keys = verify.findViewById<RecyclerView>(R.id.rcList).adapter as BaseQuickAdapter<*, *>
            // The code is the last space-separated word of the last log line for this phone. Each
            // digit maps to a keypad position: '1'..'9' go to 0..8 and '0' goes to 10. For
            // example, '5' is position 4.
            server.log.last { it.startsWith("walletCode 13800000001 ") }.substringAfterLast(' ').forEach { d ->
                keys.getOnItemClickListener()!!.onItemClick(keys, verify.findViewById(R.id.rcList), if (d == '0') 10 else d - '1')
            }
            assertTrue(ProgramStart.runUntil(20_000) { verify.isFinishing })
            assertEquals(OpenResultActivity::class.java.name, shadowOf(verify).peekNextStartedActivity().component?.className)
            val result = Robolectric.buildActivity(OpenResultActivity::class.java, shadowOf(verify).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.visibleTexts(result.window.decorView).containsAll(listOf("恭喜您！电子钱包开通成功", "去充值", "查看钱包")))
            // The stored number is the card text with its spaces removed.
            assertEquals("6222021234567890123", server.user("U1001")!!.getAsJsonObject("walletBank").get("bankNo").asString)

            // Pausing and resuming makes the wallet screen show the now-open wallet's balance of
            // "0.0".
            wallet.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { balance.text == "0.0" })
        } finally {
            server.stop()
        }
    }
}
