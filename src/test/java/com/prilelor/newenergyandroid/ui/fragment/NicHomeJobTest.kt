/*
 * Drives the personal-pile flow end to end against a BackendStandIn server that each test starts
 * and stops in finally, so a failed assertion still shuts it down. The first test puts a pile into
 * the server state, binds it through Mine, the pile list and the scan screen, and then checks the
 * Home tab's pile title, the Bluetooth dots' timing, the pile list, the flow query's dialog, and
 * adding a family member and losing admin rights. The second test seeds a pile booked for tomorrow
 * and reads its row's timing label. Robolectric never starts an activity on its own, so each next
 * screen is built from the intent the previous one recorded. ProgramStart.runUntil either polls a
 * condition or, given `{ false }`, waits out its whole limit so that pending work can settle.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.activity.charge.decoded
import com.prilelor.newenergyandroid.ui.activity.charge.nextStarted
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.activity.nic.family.FamilyAccountAddActivity
import com.prilelor.newenergyandroid.ui.activity.nic.family.FamilyAccountsActivity
import com.prilelor.newenergyandroid.widget.LoadingPointView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * Personal pile home: Mine → my piles → bind scans a pile's code, the pile is bound and the Home tab's "personal pile"
 * top tab shows it (DeviceMainFragment); its family accounts get a new member.
 */
@RunWith(RobolectricTestRunner::class)
class NicHomeJobTest {

    @Test
    fun aScannedPileIsBoundShownAndGetsAFamilyMember() {
        val server = BackendStandIn().start()
        try {
            // The device seeded under "nicDevices" carries the same code as the scanned URL below
            // and the name the home title is later expected to show, so the scan can find it and
            // bind it.
            server.state.add("nicDevices", JsonParser.parseString(
                """[{"deviceCode":"NIC808","snCode":"NIC808","deviceName":"车库桩","pileStatus":0,"toType":2,"powerType":1,"isSimCard":1}]"""))
            // Camera permission is granted on the shadow application beforehand, so the permission
            // tap on the scan screen can go on to a camera scan without a prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val home = ProgramStart.launch(server, "U1001").get()
            // The ongoing-orders request in the server log shows that the home has loaded after
            // login. The result is not asserted; it only paces the test.
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            // Gives the Mine tab time to be laid out before rlPile is clicked.
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlPile).performClick()
            // The click only records an intent, and the pile list is built from it here.
            val piles = Robolectric.buildActivity(NicListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            ProgramStart.runUntil(1_500) { false }
            piles.findViewById<View>(R.id.txvBindDevice).performClick()
            val scan = Robolectric.buildActivity(ChargeScanActivity::class.java, nextStarted(piles)).setup().get()
            scan.findViewById<View>(R.id.txv_permission).performClick()
            // The camera permission tap must lead to a non-null cameraScan before a decoded result
            // is handed to the scan screen.
            assertTrue(ProgramStart.runUntil(5_000) { scan.cameraScan != null })
            decoded(scan, "https://qr.example/pile?pileCode=NIC808")
            // Binding is judged by the home's device title. takeIf(isShown) keeps a title that
            // exists but is hidden from counting.
            assertTrue(ProgramStart.runUntil(20_000) {
                home.findViewById<TextView>(R.id.txvDeviceTitle)?.takeIf { it.isShown }?.text == "车库桩"
            })
            // the Bluetooth dots (shown while connecting) step on one dot per 200 ms, however often the page draws them
            val dots = home.findViewById<LoadingPointView>(R.id.imvBleLoadingPoint).apply { visibility = View.VISIBLE }
            // Draws the view onto a Canvas whose drawCircle only records each circle's x. The
            // result is the index of the first circle drawn at the same x as the last one, which
            // the test reads as the lit dot's place among three.
            fun dot() = mutableListOf<Float>().also { x ->
                dots.draw(object : Canvas() { override fun drawCircle(cx: Float, cy: Float, r: Float, p: Paint) { x += cx } })
            }.let { it.indexOf(it.last()) }
            // Draws `draws` times without moving the clock and keeps the first reading, then
            // advances the main looper 200 ms and reads again. It holds only if the dot moved
            // exactly one place, wrapping mod 3; for example, a reading of 2 must be followed by
            // 0.
            fun stepsOnce(draws: Int) = (List(draws) { dot() }.first() + 1) % 3 ==
                run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); dot() }
            // Two draws before the step show that redrawing alone doesn't move the dot.
            assertTrue(stepsOnce(2))
            // and again once the view is detached and attached again (as when the page leaves the window and comes back)
            (dots.parent as ViewGroup).run { val at = indexOfChild(dots); removeView(dots); addView(dots, at) }
            assertTrue(stepsOnce(1))
            // single() fails unless exactly one pile was bound. `pile` is the element inside the
            // server's state, so the later reads and edits of its "families" act on what the
            // server serves.
            val pile = server.user("U1001")!!.getAsJsonArray("personalPiles").single().asJsonObject
            assertEquals(1, pile.get("isAdmin").asInt)
            // my piles' list (Mine's 我的电桩) shows it: scrolled down to the page's end, its row is inside the window
            val list = Robolectric.buildActivity(NicListActivity::class.java, Intent(home, NicListActivity::class.java)).setup().get()
            // Walks up the view parents from the pile list to the first NestedScrollView, which is
            // the part of the page that scrolls.
            val page = generateSequence(list.findViewById<View>(R.id.rvPileList)) { it.parent as? View }.filterIsInstance<NestedScrollView>().first()
            // Each poll scrolls to the bottom again before reading the visible texts, so a row
            // that arrives late is also brought into the window.
            assertTrue(ProgramStart.runUntil(20_000) { page.scrollTo(0, page.getChildAt(0).height); "车库桩" in ProgramStart.visibleTexts(list.window.decorView) })

            // its SIM slot has no card: the flow query's refusal shows as the server's message in a dialog
            ProgramStart.runUntil(1_500) { false }
            home.findViewById<View>(R.id.llFuncFlow).performClick()
            assertTrue(ProgramStart.runUntil(10_000) {
                ProgramStart.shownDialogs().any { it.findViewById<TextView>(R.id.txvCommonBackMessage)?.text?.toString() == "您的流量卡不支持信息查询" }
            })

            ProgramStart.runUntil(1_500) { false }
            // Exactly one of the two account buttons is expected to be shown; first() fails if
            // neither is.
            listOf(R.id.llFuncAccount, R.id.llFuncAccountBig).map { home.findViewById<View>(it) }.first { it.isShown }.performClick()
            // The controller is kept, not only the activity, so the accounts screen can be paused
            // and resumed later.
            val accounts = Robolectric.buildActivity(FamilyAccountsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            val names = {
                (accounts.get().findViewById<RecyclerView>(R.id.rvFamilyAccounts).adapter as BaseQuickAdapter<*, *>).data.map { (it as Family).familyName }
            }
            // Before the add, the server's family list holds a single member.
            assertTrue(ProgramStart.runUntil(10_000) { names() == listOf("福州车主") })
            accounts.get().findViewById<View>(R.id.txvAddFamily).performClick()
            val add = Robolectric.buildActivity(FamilyAccountAddActivity::class.java, shadowOf(accounts.get()).nextStartedActivity).setup().get()
            // Pausing the accounts screen while the add screen is in front and resuming it
            // afterwards follows the real lifecycle; the updated list is expected only after the
            // resume.
            accounts.pause()
            add.findViewById<EditText>(R.id.edtFamilyName).setText("李四")
            add.findViewById<EditText>(R.id.edtFamilyPhone).setText("13900000123")
            add.findViewById<View>(R.id.txvAddFamily).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { add.isFinishing })
            accounts.resume()
            assertTrue(ProgramStart.runUntil(10_000) { names() == listOf("福州车主", "李四") })
            // The new member's phone is stored on the server as the second family entry.
            assertEquals("13900000123", pile.getAsJsonArray("families")[1].asJsonObject.get("familyPhone").asString)
            // the user is the pile's admin no more (set on the server): back on the list, the admin's add button is gone
            pile.getAsJsonArray("families")[0].asJsonObject.addProperty("isAdmin", 0)
            // The first family entry's isAdmin was changed straight in the server state, and
            // pause/resume makes the screen load again; the add button should then be hidden.
            accounts.pause().resume()
            assertTrue(ProgramStart.runUntil(10_000) { !accounts.get().findViewById<View>(R.id.txvAddFamily).isShown })
        } finally {
            server.stop()
        }
    }

    /** My piles: a pile booked once for 08:00 tomorrow reads "明天 08:00". */
    @Test
    fun aPileBookedForTomorrowReadsTomorrow() {
        val server = BackendStandIn().start()
        try {
            // Epoch millis of 08:00 tomorrow in the JVM's default zone, worked out when the test
            // runs so the "tomorrow" label applies on any day.
            val at = LocalDate.now().plusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            server.user("U1001")!!.getAsJsonArray("personalPiles").add(JsonParser.parseString(
                """{"deviceId":"D73","deviceCode":"NIC7301","deviceName":"预约桩","isAdmin":1,"pileStatus":0,"isAppointmentCharge":1,"appointmentTime":$at}"""))
            val home = ProgramStart.launch(server, "U1001").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            val list = Robolectric.buildActivity(NicListActivity::class.java, Intent(home, NicListActivity::class.java)).setup().get()
            val piles = list.findViewById<RecyclerView>(R.id.rvPileList)
            // Pile rows come after the adapter's header views, so the first pile sits at position
            // headerLayoutCount. The lookup is null until that row is bound, and the poll retries
            // until it is.
            fun timing() = piles.findViewHolderForAdapterPosition((piles.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
                ?.itemView?.findViewById<TextView>(R.id.txvTiming)?.text?.toString()
            assertTrue(ProgramStart.runUntil(20_000) { timing() == "明天 08:00" })
        } finally {
            server.stop()
        }
    }
}
