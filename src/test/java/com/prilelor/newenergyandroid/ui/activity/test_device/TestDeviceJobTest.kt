/*
 * Walks the portable test device job through one logged-in session. The server starts with seeded
 * orders and one known device. A scan of an unknown code is refused, then a known device is bound
 * with a site and address set through faked activity results. After that the home fragment's
 * detail, orders and device list entries are opened. Each child screen is built from the intent
 * its parent activity last started, and nextStartedActivity consumes that intent, so the clicks on
 * TestDeviceMainFragment must come in this order. Results are checked both on screen and in the
 * user record BackendStandIn keeps.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.TestDevice
import com.prilelor.newenergyandroid.model.TestDeviceOrder
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.charge.decoded
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.prilelor.newenergyandroid.ui.activity.charge.scanScreenFromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * Portable test devices: a code no known device has is refused; a scanned device is bound with its site and address, then the home's test-device page shows it,
 * its detail the address given, its orders list the tests it ran, and the device list holds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TestDeviceJobTest {

    @Test
    fun aScannedTestDeviceIsBoundAndShownOnTheHome() {
        val server = BackendStandIn().start()
        // Two orders, for TD000123 and TD000999. Only PT1 belongs to the device bound below, so it
        // is the only order the orders list may show.
        server.state.add("portableTestOrders", JsonParser.parseString("""[
            {"deviceCode":"TD000123","orderCode":"PT1","batteryId":"BAT01","batteryBrand":"宁德时代","testResult":1,"createTime":"2026-12-01 09:00:00"},
            {"deviceCode":"TD000999","orderCode":"PT2","testResult":0,"createTime":"2026-12-02 10:00:00"}]"""))
        // The known devices; this entry makes the second scan resolve and gives the bind intent
        // the name "便携检测仪".
        server.state.add("portableTestDevices", JsonParser.parseString("""[{"equipNumber":"TD000123","equipName":"便携检测仪"}]"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val scan = scanScreenFromHome(server, home)
            // A code that is not among the known devices, which must bring up the refusal dialog
            // checked next.
            decoded(scan, "TDBAR404")
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().any { "该二维码不是充电桩二维码" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            // Dismissed so that later dialog lookups do not find it.
            ProgramStart.shownDialogs().forEach { it.dismiss() }
            decoded(scan, "TD000123")
            // The intent started by the second decode, which must carry the device's name and
            // number as extras.
            val scanned = nextStarted(scan)!!
            assertEquals(listOf(TestDeviceBindActivity::class.java.name, "便携检测仪", "TD000123"), listOf(scanned.component?.className,
                scanned.getStringExtra("BUNDLE_TEST_DEVICE_NAME"), scanned.getStringExtra("BUNDLE_TEST_DEVICE_NUMBER")))
            val bind = Robolectric.buildActivity(TestDeviceBindActivity::class.java, scanned).setup().get()
            bind.findViewById<View>(R.id.llStationName).performClick()
            // receiveResult hands the bind screen the site picker's result directly, so the picker
            // screen itself is never built.
            shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("BUNDLE_TEST_DEVICE_NAME", "鼓楼网点"))
            bind.findViewById<View>(R.id.llSelectAddress).performClick()
            // Passed as JSON under BUNDLE_DEVICE_ADDRESS. The detail screen later shows
            // deviceSelectAddress followed by deviceAddress: "福州市鼓楼区" plus "1号".
            val address = PersonalPileBasicSettingRO(deviceId = "", deviceAddress = "1号", deviceSelectAddress = "福州市鼓楼区",
                deviceAddressLat = "26.07", deviceAddressLng = "119.29", adcode = "350102", district = "鼓楼区")
            shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("BUNDLE_DEVICE_ADDRESS", Gson().toJson(address)))
            bind.findViewById<View>(R.id.txvSubmitAddress).performClick()

            // Submitting is asynchronous; the bind screen finishes once the bind has gone through.
            assertTrue(ProgramStart.runUntil(20_000) { bind.isFinishing })
            assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
            // single() fails unless exactly one device is bound to U1001.
            val device = server.user("U1001")!!.getAsJsonArray("testDevices").single().asJsonObject
            assertEquals("TD000123", device.get("equipNumber").asString)
            assertEquals("鼓楼网点", device.getAsJsonObject("detail").get("siteName").asString)
            // Re-queries the fragments on each call and returns the one visible
            // TestDeviceMainFragment, or null while there is none or more than one.
            val page = { (home as MainActivity).supportFragmentManager.fragments.filterIsInstance<TestDeviceMainFragment>().singleOrNull { it.isVisible } }
            assertTrue(ProgramStart.runUntil(20_000) { page()?.view?.findViewById<TextView>(R.id.txvDeviceName)?.text == "便携检测仪" })
            page()!!.requireView().findViewById<View>(R.id.llFuncDeviceDetail).performClick()
            val toDetail = shadowOf(home).nextStartedActivity
            synchronized(server.state) {   // the address tapped before the device's detail has come: nothing opens, nothing breaks
                val early = Robolectric.buildActivity(TestDeviceDetailActivity::class.java, toDetail).setup().get()
                // peekNextStartedActivity does not consume the intent. assertSame then passes only
                // if the click started no new activity.
                val started = shadowOf(early).peekNextStartedActivity()
                early.findViewById<View>(R.id.txvEquipAddress).performClick()
                assertSame(started, shadowOf(early).peekNextStartedActivity())
            }
            // A second detail screen built from the same intent after the block ends, which loads
            // its detail normally.
            val detail = Robolectric.buildActivity(TestDeviceDetailActivity::class.java, toDetail).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { detail.findViewById<TextView>(R.id.txvEquipAddress).text == "福州市鼓楼区1号" })
            // The condition is never true, so this only lets 1_500 pass for pending work to settle
            // before the next click.
            ProgramStart.runUntil(1_500) { false }
            page()!!.requireView().findViewById<View>(R.id.llFuncOrder).performClick()
            // toDetail has already been taken, so nextStartedActivity now gives the intent from
            // the orders click.
            val orders = Robolectric.buildActivity(TestDeviceOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val list = orders.findViewById<RecyclerView>(R.id.rvOrderList).adapter as BaseQuickAdapter<*, *>
            // Only PT1, because PT2 belongs to TD000999.
            assertTrue(ProgramStart.runUntil(10_000) { list.data.map { (it as TestDeviceOrder).orderCode } == listOf("PT1") })
            ProgramStart.runUntil(1_500) { false }
            page()!!.requireView().findViewById<View>(R.id.imvDeviceList).performClick()
            val devices = Robolectric.buildActivity(TestDeviceListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val listed = devices.findViewById<RecyclerView>(R.id.rvDeviceList).adapter as BaseQuickAdapter<*, *>
            // The device list must hold exactly the one bound device.
            assertTrue(ProgramStart.runUntil(10_000) { listed.data.map { (it as TestDevice).equipNumber } == listOf("TD000123") })
        } finally {
            server.stop()
        }
    }
}
