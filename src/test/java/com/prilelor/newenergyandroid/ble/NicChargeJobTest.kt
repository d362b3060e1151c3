/*
 * Drives the personal-pile (NIC) charging screens in Robolectric against a BackendStandIn server,
 * reading and changing its JSON state directly. The first test adds a pile to U1001 and launches
 * signed in. It walks from Home to the pile and checks NoticeService's foreground notification. It
 * then starts, watches and stops a charge, checking the server's order and pile records. The
 * second test sets a timed charge and checks the duration the server receives. Each next activity
 * is built by hand from the intent the previous screen recorded.
 */
package com.prilelor.newenergyandroid.ble

import android.app.Notification
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonParser
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargeSelectionActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingActivity
import com.prilelor.newenergyandroid.ui.activity.nic.charge.NicChargingFinishActivity
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * NIC charging: the personal pile home, loaded, shows the pile's notification, which opens the pile's home; from there the charge selection starts a charge online and opens the charging screen,
 * which shows the charge as it goes; stopped from there, the charge ends on the cloud and the finish screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class NicChargeJobTest {

    @Test
    fun aCloudChargeIsStartedWatchedAndStopped() {
        val server = BackendStandIn().start()
        try {
            // The pile is added before launch so the first fetch already includes it. Its
            // pileStatus goes from 0 to 1 while charging and to 7 after the stop, as asserted
            // below.
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1,
                   "deviceChargeType":"4","isThreePhase":1,"power":"11","voltage":"380","temperature":36.5}"""
            ).asJsonObject)
            // Home → the personal pile top tab → start charging on the pile's home
            val start = ProgramStart.launch(server, "U1001")
            val home = start.get()
            // runUntil returns false on timeout, so each wait wrapped in assertTrue fails at the
            // step that stalled.
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<View>(R.id.rlPersonalTopTab)?.isShown == true })
            home.findViewById<View>(R.id.rlPersonalTopTab).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<TextView>(R.id.txvDeviceTitle)?.text == "我的桩" })
            // the pile's detail reaches the notice service: its notification names the pile and its state, and opens the pile's home
            assertTrue(ProgramStart.runUntil(20_000) { NoticeService.personalPileDetail?.deviceId == "D1" })
            // personalPileDetail is read from the class, so a freshly built service sees the
            // detail Home stored. The service is destroyed as soon as its notification is taken.
            val service = Robolectric.buildService(NoticeService::class.java).create().get()
            val notice = shadowOf(service).lastForegroundNotification.also { service.onDestroy() }
            assertEquals(listOf("我的桩", "空闲"), listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { notice.extras.getCharSequence(it).toString() })
            // Switching to the mine tab hides the pile's home, so the notification's intent can be
            // seen bringing it back.
            home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvDeviceTitle)?.isShown == false })
            // The notification's content intent reaches the running Home activity through
            // newIntent.
            start.newIntent(shadowOf(notice.contentIntent).savedIntent)
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvDeviceTitle)?.isShown == true })
            ProgramStart.runUntil(1_500) { false }   // the user reads the pile's home (taps within 1 s are ignored)
            assertEquals("开始充电", home.findViewById<TextView>(R.id.txvStartCharge).text.toString())
            home.findViewById<View>(R.id.txvStartCharge).performClick()
            // The tap only records the started intent, and the selection screen is built from it.
            val intent: Intent = shadowOf(home).nextStartedActivity
            val activity = Robolectric.buildActivity(NicChargeSelectionActivity::class.java, intent).setup().get()
            assertTrue(ProgramStart.runUntil(10_000) { activity.binding.txvDeviceName.text.toString() == "我的桩" })

            activity.binding.txvStartCharge.performClick()
            var started: Intent? = null
            // The charging screen starts only after the server's reply. The intent is kept outside
            // the lambda for the checks below.
            assertTrue(ProgramStart.runUntil(10_000) { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
            assertEquals(NicChargingActivity::class.java.name, started!!.component!!.className)
            // The order code begins with NIC followed by the pile code NIC001.
            assertTrue(started!!.getStringExtra("BUNDLE_ORDER_CODE")!!.startsWith("NICNIC001"))
            val pile = server.user("U1001")!!.getAsJsonArray("personalPiles")[0].asJsonObject
            assertEquals(1, pile.get("pileStatus").asInt)   // charging

            val charging = Robolectric.buildActivity(NicChargingActivity::class.java, started).setup().get()
            // The last order in the server state is the one just started. It is read from the same
            // JSON object each time, so the waits below see the server's updates to it.
            val order = server.state.getAsJsonArray("orders").last().asJsonObject
            val capacity = { charging.findViewById<TextView>(R.id.txvChargingCapacity).text.toString() }
            // Waits until the server has counted some energy and the screen shows that amount to
            // three decimals.
            assertTrue(ProgramStart.runUntil(15_000) { order.get("chargeQuantity").asDouble > 0 && "%.3f".format(order.get("chargeQuantity").asDouble) in capacity() })
            // an 11 kW three-phase pile at 380 V draws 16.71 A a phase; the curve of the charge so far is drawn
            assertEquals(listOf("电流 16.71A", "温度 36.50℃"), listOf(R.id.txvChargingCurrent, R.id.txvChargingTemp).map { charging.findViewById<TextView>(it).text.toString() })
            // A data set needs more than one entry, so this waits for at least two samples of the
            // charge.
            assertTrue(ProgramStart.runUntil(30_000) { charging.findViewById<LineChart>(R.id.mpLineChart1).data?.dataSets?.any { it.entries.size > 1 } == true })
            // the curve's voltage and current are the pile's
            assertEquals(listOf(setOf(380f), setOf(16.71f)), charging.findViewById<LineChart>(R.id.mpLineChart1).data!!.dataSets.map { s -> s.entries.map { it.y }.toSet() })
            // Stopping asks for confirmation in a MaterialDialog, and its positive button sends
            // the stop.
            charging.findViewById<View>(R.id.txvStopCharge).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            assertEquals(NicChargingFinishActivity::class.java.name, nextStarted(charging)?.component?.className)
            // After the stop, the order is no longer ongoing and the pile's status reads 7.
            assertEquals(listOf(false, 7), listOf(order.get("ongoing").asBoolean, pile.get("pileStatus").asInt))
            // the NIC order: the pile's charge type (4, AC slow), started from the app (source 2)
            val nic = server.user("U1001")!!.getAsJsonArray("nicOrders").single().asJsonObject
            // The NIC order shares its orderCode with the charge order.
            assertEquals(listOf(order.get("orderCode").asString, "4", "2"), listOf("orderCode", "deviceChargeType", "startSource").map { nic.get(it).asString })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aTimedChargeByTimeKeepsTheHoursShownAfterTheModeIsSwitched() {
        val server = BackendStandIn().start()
        try {
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D1","deviceCode":"NIC001","snCode":"NIC001","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1}"""
            ).asJsonObject)
            // Launching signs U1001 in. The selection screen is then opened directly with the
            // pile's extras rather than through Home.
            ProgramStart.launch(server, "U1001").get()
            val intent = Intent(RuntimeEnvironment.getApplication(), NicChargeSelectionActivity::class.java)
                .putExtra("BUNDLE_DEVICE_ID", "D1").putExtra("BUNDLE_PILE_CODE", "NIC001").putExtra("BUNDLE_DEVICE_NAME", "我的桩")
            val activity = Robolectric.buildActivity(NicChargeSelectionActivity::class.java, intent).setup().get()
            // Waits until the list has laid out the row, counted among its attached children, then
            // clicks that row.
            val tap = { list: RecyclerView, row: Int ->
                assertTrue(ProgramStart.runUntil(5_000) { list.childCount > row })
                list.getChildAt(row).performClick()
            }
            // timed, by time, 3 hours; then by energy and back to by time, which shows its first option, 1 hour
            tap(activity.binding.rvSelectionMode, 1)
            tap(activity.binding.rvChargeMode, 2)
            tap(activity.binding.rvChargeSubMode, 2)
            tap(activity.binding.rvChargeMode, 1)
            tap(activity.binding.rvChargeMode, 2)
            // rlTiming opens a TimePickerDialog, the last shown dialog, in which 8:00 is set and
            // confirmed.
            activity.binding.rlTiming.performClick()
            val picker = ProgramStart.shownDialogs().last() as TimePickerDialog
            picker.updateTime(8, 0)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            activity.binding.txvStartCharge.performClick()
            val pile = server.user("U1001")!!.getAsJsonArray("personalPiles")[0].asJsonObject
            // The ?. keeps polling while the server has not yet written isAppointmentCharge.
            assertTrue(ProgramStart.runUntil(10_000) { pile.get("isAppointmentCharge")?.asInt == 1 })
            // 60 is the one hour shown after switching back, not the 3 hours picked first.
            assertEquals(60, pile.get("appointmentChargingTime").asInt)   // minutes
        } finally {
            server.stop()
        }
    }
}
