package com.prilelor.newenergyandroid.ui.activity.charge

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Battery safety test: started from its order, the gauge data is polled until the test passes, then polling stops. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BatteryTestJobTest {

    @Test
    fun aSafetyTestIsStartedAndPolledUntilItPassesThenPollingStops() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val order = Intent(home, ZTestActivity::class.java).putExtra("BUNDLE_ORDER_CODE", "M1").putExtra("BUNDLE_TEST_CODE", "T1")
            val start = Robolectric.buildActivity(ZTestActivity::class.java, order).setup().get()
            start.findViewById<View>(R.id.txvStart).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { start.isFinishing })
            val testing = Robolectric.buildActivity(ZTestingActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()

            val polls = { server.log.count { it.startsWith("GET /orderValid/professionalTest/testSearch/getSctTestingData") } }
            assertTrue(ProgramStart.runUntil(30_000) { testing.isFinishing })
            assertEquals(MyOrderDetailActivity::class.java.name, shadowOf(testing).nextStartedActivity.component?.className)
            val seen = polls()
            assertEquals(3, seen)
            ProgramStart.runUntil(6_000) { false }
            assertEquals(seen, polls())
        } finally {
            server.stop()
        }
    }
}
