package com.prilelor.newenergyandroid.ui.activity.car

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ZTestingActivity
import com.prilelor.newenergyandroid.ui.activity.idcard.IDCardActivity
import com.prilelor.newenergyandroid.ui.activity.invoice.MyInvoiceTitleActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.station.TestReportListActivity
import com.prilelor.newenergyandroid.ui.activity.test_device.TestDeviceBindActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The car, invoice, real-name, battery-test and test-device jobs, signed in from the program's start and
 * run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CarTestJobsTest {

    private val server = BackendStandIn().start()

    @After
    fun stop() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun <T : Activity> open(home: Activity, type: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(type, Intent(home, type).apply(extras)).setup().get()

    private fun requested(path: String) = ProgramStart.runUntil(20_000) { server.log.any { it.startsWith(path) } }

    @Test
    fun myCarsListTheUsersCarAndTheModelPickerItsBrands() {
        val home = ProgramStart.launch(server, "U1001").get()
        val cars = open(home, MyCarListActivity::class.java)
        assertTrue(ProgramStart.runUntil(20_000) { "闽A12345" in texts(cars.window.decorView) })
        val models = open(home, ModelListActivity::class.java)
        assertTrue(ProgramStart.runUntil(20_000) { "比亚迪" in texts(models.window.decorView) })
    }

    @Test
    fun invoiceTitlesAndRealNameScreensAskTheStandIn() {
        val home = ProgramStart.launch(server, "U1001").get()
        open(home, MyInvoiceTitleActivity::class.java)
        assertTrue(requested("GET /app/invoice/user/search"))
        open(home, IDCardActivity::class.java)
        assertTrue(requested("GET /app/personal/pile/info/bank/authentication/remaining/times"))
    }

    @Test
    fun testReportsShowTheirResultAsStatus() {
        server.user("U1001")!!.add("testReports", Gson().toJsonTree(listOf("0", "1", "2", "3").map {
            mapOf("testResult" to it, "plateNumber" to "闽A12345", "stationName" to "检测站", "chargeOrderCode" to "C$it")
        }) as JsonArray)
        val home = ProgramStart.launch(server, "U1001").get()
        val reports = open(home, TestReportListActivity::class.java)
        assertTrue(ProgramStart.runUntil(20_000) {
            texts(reports.window.decorView).containsAll(listOf("检测中", "成功", "失败", "待生成"))
        })
    }

    @Test
    fun aSafetyTestIsPolledUntilItPassesThenPollingStops() {
        val home = ProgramStart.launch(server, "U1001").get()
        val testing = open(home, ZTestingActivity::class.java) {
            putExtra("BUNDLE_ORDER_CODE", "M1")
            putExtra("BUNDLE_TEST_CODE", "T1")
            putExtra("BUNDLE_ORDER_TIME", 0)
        }
        val polls = { server.log.count { it.startsWith("GET /orderValid/professionalTest/testSearch/getSctTestingData") } }
        assertTrue(ProgramStart.runUntil(20_000) { testing.isFinishing })
        assertEquals(MyOrderDetailActivity::class.java.name, shadowOf(testing).nextStartedActivity.component?.className)
        val seen = polls()
        assertEquals(3, seen)
        ProgramStart.runUntil(6_000) { false }
        assertEquals(seen, polls())
    }

    @Test
    fun aScannedTestDeviceIsBoundAndOpensTheTestDeviceTab() {
        val home = ProgramStart.launch(server, "U1001").get()
        val bind = open(home, TestDeviceBindActivity::class.java) {
            putExtra("BUNDLE_TEST_DEVICE_NAME", "便携检测仪")
            putExtra("BUNDLE_TEST_DEVICE_NUMBER", "TD000123")
        }
        bind.findViewById<TextView>(R.id.txvStationName).text = "鼓楼网点"
        bind.findViewById<View>(R.id.llSelectAddress).performClick()
        val address = PersonalPileBasicSettingRO(deviceId = "", deviceAddress = "1号", deviceSelectAddress = "福州市鼓楼区",
            deviceAddressLat = "26.07", deviceAddressLng = "119.29", adcode = "350102", district = "鼓楼区")
        shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("BUNDLE_DEVICE_ADDRESS", Gson().toJson(address)))
        bind.findViewById<View>(R.id.txvSubmitAddress).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { bind.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        val devices = server.user("U1001")!!.getAsJsonArray("testDevices")
        assertEquals("TD000123", devices.single().asJsonObject.get("equipNumber").asString)
        assertFalse(devices.isEmpty)
    }
}
