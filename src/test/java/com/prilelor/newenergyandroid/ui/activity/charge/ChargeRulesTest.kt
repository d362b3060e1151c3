/*
 * Checks with Robolectric how the scan screen turns a scanned URI or a server reply into a
 * returned result or a started screen, how a WeChat return stored in MMKVHelper.FROMWX is picked
 * up when an activity resumes, and what MMKVHelper gives for unset keys. The first two tests build
 * ChargeScanActivity directly through scanScreen; the deep-link test launches the program against
 * BackendStandIn, so it stops the server in finally.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OrderValidRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import com.prilelor.newenergyandroid.ui.activity.test_device.TestDeviceBindActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.net.URLDecoder
import java.net.URLEncoder

/** The rules the scan and charge jobs rest on: codes read from a scanned URI, actionType routes, deep links, stored amounts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChargeRulesTest {

    /**
     * The scanUse value goes in as BUNDLE_PARSE_QRCODE; with 1 the screen hands the codes back as
     * its result and finishes, while with 0 it routes them through its view model.
     */
    private fun scanScreen(scanUse: Int): ChargeScanActivity = Robolectric.buildActivity(ChargeScanActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChargeScanActivity::class.java).putExtra("BUNDLE_PARSE_QRCODE", scanUse)).setup().get()

    @Test
    fun scannedUriGivesPileAndGunCodesAbsentOneAsNull() {
        val scan = scanScreen(1)
        // This calls parseQRCodeSuccess directly, with no camera, on a URI that carries a pileCode
        // but no gunCode.
        scan.parseQRCodeSuccess("https://qr.example/charge?pileCode=35010100101")
        val result = shadowOf(scan).resultIntent
        assertEquals("35010100101", result.getStringExtra("BUNDLE_PILE_CODE"))
        // The missing gun code comes back as the text "null", not as a Java null.
        assertEquals("null", result.getStringExtra("BUNDLE_GUN_CODE"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun actionTypeRoutesTheScannedCode() {
        val scan = scanScreen(0)
        fun route(json: String): Intent? {
            // setValue reaches the screen's active observer at once, so the started intent can be
            // read without idling the looper; nextStartedActivity also consumes it, so each call
            // sees only its own start, or null when nothing opened.
            scan.chargeScanViewModel.orderValidLiveData.value = Resource.success(Gson().fromJson(json, OrderValidRsp::class.java))
            return shadowOf(scan).nextStartedActivity
        }
        val charge = route("""{"actionType":2,"deviceType":1,"result":1,"deviceCode":"P1","gunCode":"G1"}""")!!
        assertEquals(ChargeSelectionActivity2::class.java.name, charge.component?.className)
        assertEquals("P1" to "G1", charge.getStringExtra("BUNDLE_PILE_CODE") to charge.getStringExtra("BUNDLE_GUN_CODE"))
        // The same actionType 2 goes to the personal pile screen when personalPile is true.
        assertEquals(NicChargeSelectionActivity::class.java.name,
            route("""{"actionType":2,"deviceType":1,"personalPile":true,"deviceCode":"N1","gunCode":"1"}""")?.component?.className)
        assertEquals(TestBuyActivity::class.java.name,
            route("""{"actionType":8,"testOrderStatus":1,"chargeOrderCode":"C1","testOrderCode":"T1","stationId":"S1"}""")?.component?.className)
        assertEquals(TestDeviceBindActivity::class.java.name,
            route("""{"actionType":10,"deviceType":5,"deviceName":"D1","equipNumber":"E1"}""")?.component?.className)
        // A charge code without its gun, an occupied pile, or an unknown action opens nothing
        assertNull(route("""{"actionType":2,"deviceType":1,"result":1,"deviceCode":"P1","gunCode":""}"""))
        // The gun code is present here, so the occupyOrderCode alone keeps the selection from
        // opening.
        assertNull(route("""{"actionType":2,"deviceType":1,"result":1,"deviceCode":"P1","gunCode":"G1","occupyOrderCode":"O1"}"""))
        assertNull(route("""{"actionType":99,"deviceType":1}"""))
    }

    @Test
    fun weChatDeepLinkCodeIsDecodedAndRouted() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            // On a station's detail (a BaseActivity reached from the Home list), the user comes back from WeChat
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            // The detail screen is built from the intent that the first row's click started on the
            // home screen.
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            val code = "https://qr.example/charge?pileCode=35010100101&gunCode=3501010010101"
            for (path in listOf("chargeStart?url=", "qrCodeContentAnalysis?url=")) {
                // The log is cleared each round, so the check at the end counts only this round's
                // lookups.
                server.log.clear()
                // FROMWX is set to a JSON openPage action whose data is a page path, and its url
                // query holds the URL-encoded scan code; both paths are expected to route the same
                // way.
                MMKVHelper.FROMWX = Gson().toJson(mapOf("action" to "openPage", "data" to "pages/index/$path" + URLEncoder.encode(code, "utf-8")))
                // Pausing and then resuming makes the screen act on the stored FROMWX value.
                detail.pause().resume()
                var started: Intent? = null
                assertTrue(path, ProgramStart.runUntil(10_000) { shadowOf(detail.get()).nextStartedActivity?.also { started = it } != null })
                assertEquals(ChargeSelectionActivity2::class.java.name, started!!.component?.className)
                assertEquals("3501010010101", started!!.getStringExtra("BUNDLE_GUN_CODE"))
                // Exactly one scan lookup is made per round, and its qrCode parameter decodes back
                // to the original code.
                assertEquals(listOf(code), server.log.filter { it.startsWith("GET /app/pile/scan/code/3") }
                    .map { URLDecoder.decode(it.substringAfter("qrCode="), "utf-8") })
                // FROMWX is emptied once handled, so a later resume does not route the same code
                // again.
                assertEquals("", MMKVHelper.FROMWX)
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun storedAdvanceAmountAndPileGunHaveTheirAbsentValues() {
        // These reads run before any write, so they show the values given for unset keys: the
        // advance amount reads "0" and the pile gun reads the text "null".
        assertEquals("0", MMKVHelper.getAdvanceAmount())
        assertEquals("null", MMKVHelper.getPileGun())
        MMKVHelper.setAdvanceAmount("50")
        MMKVHelper.setPileGun("3501010010101")
        assertEquals("50", MMKVHelper.getAdvanceAmount())
        assertEquals("3501010010101", MMKVHelper.getPileGun())
    }
}
