package com.prilelor.newenergyandroid.ui.activity.charge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

internal fun nextStarted(activity: Activity): Intent? {
    var started: Intent? = null
    ProgramStart.runUntil(20_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
    return started
}

/** The scan screen opened from the home's scan button, its camera allowed by the user on the screen's own prompt. */
internal fun scanScreenFromHome(server: BackendStandIn, home: Activity = ProgramStart.launch(server, "U1001").get()): ChargeScanActivity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
    home.findViewById<View>(R.id.btnSweepCode).performClick()
    val scanIntent = nextStarted(home)!!
    assertEquals(ChargeScanActivity::class.java.name, scanIntent.component?.className)
    val scan = Robolectric.buildActivity(ChargeScanActivity::class.java, scanIntent).setup().get()
    scan.findViewById<View>(R.id.txv_permission).performClick()
    assertTrue(ProgramStart.runUntil(5_000) { scan.cameraScan != null })
    return scan
}

/** The camera stand-in decodes [code]: the scan screen's own result handler takes it. */
internal fun decoded(scan: ChargeScanActivity, code: String) =
    scan.onScanResultCallback(AnalyzeResult(ByteArray(0), 0, FrameMetadata(1, 1, 0), listOf(code)))

/**
 * Scan a code and route it, from the program's start: a pile's code opens the charge selection, a pad's pay code typed in opens its pay
 * page, another code gets the server's message; the user's own personal pile opens its charge selection, a known one nobody holds is
 * bound, a shared one charges.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargeJobsTest {

    @Test
    fun scannedPileCodeOpensChargeSelection() {
        val server = BackendStandIn().start()
        try {
            val scan = scanScreenFromHome(server)
            // A code that is no pile's gets the server's message; the screen stays for another scan
            decoded(scan, "https://example.com/menu?table=7")
            assertTrue(ProgramStart.runUntil(10_000) {
                ProgramStart.shownDialogs().any { "该二维码不是充电桩二维码" in ProgramStart.visibleTexts(it.window!!.decorView) }
            })
            ProgramStart.shownDialogs().forEach { it.dismiss() }
            // a pad's pay code typed in: the user's own test order opens its pay page, signed for the user
            server.user("U1001")!!.add("testOrders", JsonParser.parseString("""[{"testOrderCode": "T9010", "mainOrderCode": "C9010", "status": "done"}]"""))
            scan.findViewById<View>(R.id.llInputDevice).performClick()
            val typed = ProgramStart.shownDialogs().last() as AlertDialog
            (typed.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("https://pad.example/pay-check-reserve-order?orderCode=T9010")
            typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val web = nextStarted(scan)!!
            assertEquals(CommonWebActivity::class.java.name, web.component?.className)
            assertTrue(web.getStringExtra("BUNDLE_WEB_URL")!!.startsWith("https://pad.example/pay-check-reserve-order?orderCode=T9010&token="))
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString("""{"deviceId":"D71","deviceCode":"NIC7101","deviceName":"我的桩","isAdmin":1}"""))
            server.state.add("nicDevices", JsonParser.parseString("""[{"deviceCode":"NIC7202"}]"""))
            server.state.getAsJsonArray("sharedPiles").add(server.state.getAsJsonArray("sharedPiles")[0].deepCopy().asJsonObject.apply {
                addProperty("stationId", "N7303"); addProperty("openTimeValue", "00:00-24:00")
                add("piles", JsonParser.parseString("""[{"pileId":"NP7303","pileCode":"SP7303","pileName":"共享桩","type":"slow","power":7,
                    "guns":[{"gunCode":"SP730301","gunName":"A枪","status":"free"}]}]"""))
            })
            decoded(scan, "https://qr.example/charge?pileCode=NIC7101")
            val own = nextStarted(scan)!!
            assertEquals(listOf(NicChargeSelectionActivity::class.java.name, "NIC7101"), listOf(own.component?.className, own.getStringExtra("BUNDLE_DEVICE_CODE")))
            decoded(scan, "https://qr.example/charge?pileCode=NIC7202")
            assertEquals(MainActivity::class.java.name, nextStarted(scan)!!.component?.className)
            assertEquals(1, server.user("U1001")!!.getAsJsonArray("personalPiles").count { it.asJsonObject.get("deviceCode").asString == "NIC7202" })
            decoded(scan, "https://qr.example/charge?pileCode=SP7303&gunCode=SP730301")
            assertEquals("SP730301", nextStarted(scan)!!.getStringExtra("BUNDLE_GUN_CODE"))
            decoded(scan, "https://qr.example/charge?pileCode=35010100101&gunCode=3501010010101")
            val selection = nextStarted(scan)!!
            assertEquals(ChargeSelectionActivity2::class.java.name, selection.component?.className)
            assertEquals("3501010010101", selection.getStringExtra("BUNDLE_GUN_CODE"))
            assertEquals(5, server.log.count { it.startsWith("GET /app/pile/scan/code/3") })
        } finally {
            server.stop()
        }
    }
}
