package com.prilelor.newenergyandroid.ui.activity.station

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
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
 * finds (those with a DC pile) are listed. Robolectric's WebView runs no JS, so the page's prompt goes to the chrome client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestStationListJobTest {

    @Test
    fun testStationsFromTheInstructionsPage() {
        val server = BackendStandIn().start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101&customScene=1003")
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, nextStarted(scan)!!).setup().get()
            selection.findViewById<View>(R.id.btnTestInfo).performClick()
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, nextStarted(selection)!!).setup().get()
            val view = web.findViewById<Html5Webview>(R.id.wbCommonWeb)
            assertEquals(Environments.getWebUrl(WebType.TEST_INSTRUCTIONS), view.url)
            view.webChromeClient.onJsPrompt(view, view.url, "__com_ne_soft__openDetectionStationList", "", object : JsPromptResult {
                override fun confirm(result: String?) {}
                override fun confirm() {}
                override fun cancel() {}
            })
            val toList = nextStarted(web)!!
            assertEquals(TestStationListActivity::class.java.name, toList.component?.className)
            val screen = Robolectric.buildActivity(TestStationListActivity::class.java, toList).setup().get()

            val rows = screen.findViewById<RecyclerView>(R.id.rvTestStationList)
            fun shown() = (rows.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<StationItemNew>().map { it.stationId }
            assertTrue(ProgramStart.runUntil(20_000) { shown().isNotEmpty() })
            val withDcPile = server.state.getAsJsonArray("stations").map { it.asJsonObject }
                .filter { s -> s.getAsJsonArray("piles").any { it.asJsonObject.str("type") != "slow" } }.map { it.str("stationId") }
            assertEquals(withDcPile.sorted(), shown().sorted())
            assertTrue(server.log.any { it.startsWith("POST /app/home/station/nearByTestStationListNew?pageNum=1&pageSize=10") })
        } finally {
            server.stop()
        }
    }
}
