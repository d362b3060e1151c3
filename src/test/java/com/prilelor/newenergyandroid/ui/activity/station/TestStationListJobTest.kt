/*
 * Drives the path from a charge QR scan through the charge selection screen and its test-info
 * button to the test instructions web page. It then fires that page's detection-station prompt by
 * hand and checks the test station list that opens. BackendStandIn is given two extra stations
 * before it starts. The expected list is worked out from the server's own state rather than
 * written out, so stations already in that data count too. A second check compares the visible
 * texts of one station row with a fixed list.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationItemNew
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.decoded
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.prilelor.newenergyandroid.ui.activity.charge.scanScreenFromHome
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import standin.backend.BackendStandIn.Companion.str

/**
 * Battery test selection → test instructions page → its "detection stations" call: the test stations the stand-in
 * finds (those whose DC piles offer test plans) are listed. Robolectric's WebView runs no JS, so the page's prompt goes to the chrome client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestStationListJobTest {

    @Test
    fun testStationsFromTheInstructionsPage() {
        // The server is built but not started, so both stations are in its state before start()
        // and before the app makes its first request.
        val server = BackendStandIn()
        // a test station of its own: a DC pile of two guns (one free) and an AC pile, two test plans
        AddedData.station(server, "S9003", "检测测试站", 26.08, 119.30).apply {
            // The first pile gets a second gun that is charging, so that pile has two guns and one
            // of them free; that is the "1" and "/2" the row check expects.
            getAsJsonArray("piles")[0].asJsonObject.getAsJsonArray("guns").add(JsonParser.parseString("""{"gunCode": "S90030102", "gunName": "B枪", "status": "charging"}"""))
            // An AC pile of type "slow". The filter below ignores slow piles, and the row's "/2"
            // shows that its free gun is not counted among the test guns.
            getAsJsonArray("piles").add(JsonParser.parseString("""{"pileId": "PS9003B", "pileCode": "S900302", "pileName": "2号交流桩", "type": "slow", "power": 7,
                "guns": [{"gunCode": "S90030201", "gunName": "A枪", "status": "free"}]}"""))
            // TP91 is the cheaper plan, at 30.0 with an original price of 40.0. That is why the
            // row shows "30.0元" and "40.0元起/次", and nothing from TP92.
            add("testPlans", JsonParser.parseString("""[{"planId": "TP91", "planName": "快检", "deviceTestPrice": 30.0, "testOriginalPrice": 40.0},
                {"planId": "TP92", "planName": "全检", "deviceTestPrice": 45.0, "testOriginalPrice": 45.0}]"""))
        }
        // one with a DC pile and no test plans: no test station
        AddedData.station(server, "S9004", "无方案充电站", 26.081, 119.301)
        server.start()
        try {
            val scan = scanScreenFromHome(server)
            // Decoding this URL makes the scan screen start its next activity, which nextStarted
            // reads back and which is built as ChargeSelectionActivity2.
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101&customScene=1003")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            // The click starts CommonWebActivity, whose loaded URL must be the test instructions
            // address checked below.
            selection.findViewById<View>(R.id.btnTestInfo).performClick()
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, nextStarted(selection)!!).setup().get()
            val view = web.findViewById<Html5Webview>(R.id.wbCommonWeb)
            assertEquals(Environments.getWebUrl(WebType.TEST_INSTRUCTIONS), view.url)
            // The JsPromptResult callbacks do nothing, because the test only looks at which
            // activity the prompt starts.
            view.webChromeClient.onJsPrompt(view, view.url, "__com_ne_soft__openDetectionStationList", "", object : JsPromptResult {
                override fun confirm(result: String?) {}
                override fun confirm() {}
                override fun cancel() {}
            })
            // nextStarted returns the intent the prompt caused; its component is checked before
            // the list activity is built from it.
            val toList = nextStarted(web)!!
            assertEquals(TestStationListActivity::class.java.name, toList.component?.className)
            val screen = Robolectric.buildActivity(TestStationListActivity::class.java, toList).setup().get()

            val rows = screen.findViewById<RecyclerView>(R.id.rvTestStationList)
            // Reads the adapter data afresh on each call. It keeps only StationItemNew entries, so
            // any other item types in the data are dropped before the ids are mapped.
            fun shown() = (rows.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<StationItemNew>().map { it.stationId }
            // The list loads asynchronously, so this polls until at least one station id is shown
            // or the 20_000 limit is reached.
            assertTrue(ProgramStart.runUntil(20_000) { shown().isNotEmpty() })
            // A station is expected when it has at least one test plan (a missing testPlans array
            // counts as 0) and at least one pile not of type "slow". S9003 qualifies; S9004 has no
            // plans and does not.
            val withPlans = server.state.getAsJsonArray("stations").map { it.asJsonObject }.filter { s -> (s.getAsJsonArray("testPlans")?.size() ?: 0) > 0
                && s.getAsJsonArray("piles").any { it.asJsonObject.str("type") != "slow" } }.map { it.str("stationId") }
            // Both sides are sorted, so only which stations are listed matters, not their order.
            assertEquals(withPlans.sorted(), shown().sorted())
            assertTrue("S9003" in shown() && "S9004" !in shown())
            // Confirms that the list came from a POST for page 1 with page size 10.
            assertTrue(server.log.any { it.startsWith("POST /app/home/station/nearByTestStationListNew?pageNum=1&pageSize=10") })

            // its row (the distance aside): free of total test guns with the cheapest plan's struck original price from ("起"), the charge
            // price once with its unit, the cheapest plan's price
            fun shownTexts(v: View): List<String> = when {
                // A hidden view or the distance view yields nothing, and a hidden ViewGroup's
                // children are never visited.
                v.visibility != View.VISIBLE || v.id == R.id.txvDistance -> emptyList()
                v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
                // Empty texts are dropped, so blank TextViews add no entries.
                v is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
                else -> emptyList()
            }
            // The adapter position is the header count plus the index in the data; for example,
            // one header and S9003 at index 0 gives position 1. Scrolling there gets the row laid
            // out.
            rows.scrollToPosition((rows.adapter as BaseQuickAdapter<*, *>).headerLayoutCount + shown().indexOf("S9003"))
            // A lambda, so each call re-reads the children attached at that moment. It yields an
            // empty list until a row named "检测测试站" is on screen.
            val row = { (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txvStationName)?.text.toString() == "检测测试站" }?.let { shownTexts(it) }.orEmpty() }
            // The order is the depth-first order of shownTexts over the row's views, which is why
            // the station name comes last.
            val expected = listOf("1", "/2", "40.0元起/次", "¥1.2000", "/度", "30.0元", "起/次", "检测测试站")
            // The wait's result is ignored so that the assert below reports the actual list if
            // they differ.
            ProgramStart.runUntil(20_000) { row() == expected }
            assertEquals(expected, row())
        } finally {
            // Stops the server even when an assertion fails.
            server.stop()
        }
    }
}
