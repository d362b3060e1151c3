package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Pile test, from the program's start: a scanned test code (customScene=1003) opens the selection in test mode, the plan is chosen and the test starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PileTestJobTest {

    @Test
    fun scannedTestCodeStartsABatteryTest() {
        val server = BackendStandIn().start()
        try {
            val scan = scanScreenFromHome(server)
            decoded(scan, "https://qr.example/charge?pileCode=35010100201&gunCode=3501010020101&customScene=1003")
            val intent = nextStarted(scan)!!
            assertEquals("1003", intent.getStringExtra("BUNDLE_CUSTOM_SCENE"))
            val selection = Robolectric.buildActivity(ChargeSelectionActivity2::class.java, intent).setup().get()

            // The test-plan sheet opens by itself with the pile's one plan chosen; its confirm button takes it
            assertTrue(ProgramStart.runUntil(10_000) { testSheet() != null })
            testSheet()!!.findViewById<View>(R.id.txvTestChoice).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { server.log.any { it.startsWith("GET /orderValid/professionalTest/test/choose") && "testDiscount=true" in it } })
            assertTrue(server.log.any { it.startsWith("GET /orderValid/test/customEquity/items") })

            selection.findViewById<View>(R.id.btnToCharge).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().any { "继续检测" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            val start = nextStarted(selection)!!
            assertEquals(ChargeStartActivity::class.java.name, start.component?.className)
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            assertEquals(start.getStringExtra("BUNDLE_ORDER_CODE"), order.get("orderCode").asString)
            assertEquals(listOf("3501010020101", "TP1", "CAR1"), listOf("gunCode", "testPlanId", "carId").map { order.get(it).asString })
        } finally {
            server.stop()
        }
    }

    private fun testSheet() = ProgramStart.shownDialogs().firstOrNull { it.findViewById<View>(R.id.rvTestList) != null }
}
