package com.prilelor.newenergyandroid.ui.activity.station

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.model.StationEvaluation
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.utils.navigateStationPriceDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalTime
import standin.backend.BackendStandIn

/**
 * The station jobs from the program's start, with a user and a station of the test's own: the Home list finds the
 * station, it opens its detail with its address (the district once), evaluation, piles and price periods, favourite on and off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StationJobsTest {

    /**
     * Follows one seeded station from the Home list through its detail, evaluations, test-plan
     * price, piles tab, price periods, favourite toggle and repair button, all as the seeded user
     * U9002.
     */
    @Test
    fun homeStationOpensItsDetailFromTheStandIn() {
        val server = BackendStandIn()
        // U9002 is the user who logs in, while U9012 only exists so that the evaluation below can
        // name its author.
        AddedData.user(server, "U9002", "13700009002", "东街车主")
        AddedData.user(server, "U9012", "13700009012", "仓山车友")
        val station = AddedData.station(server, "S9002", "东街口充电站", 26.0746, 119.2966)
        // The evaluation refers to its author by userId only, so the list is expected to show
        // U9012's nickname "仓山车友" next to the content.
        station.add("evaluations", JsonArray().apply {
            add(JsonParser.parseString("""{"userId": "U9012", "grade": 5, "content": "充电很快", "evaluateTime": "2026-01-02 10:00:00"}"""))
        })
        // The first seeded pile gets an explicit voltage of 400 and the v2g flag, which the piles
        // tab is expected to show as "400V | 60kW" and as a V2G mark.
        station.getAsJsonArray("piles")[0].asJsonObject.apply { addProperty("voltage", 400); addProperty("v2g", true) }
        // A second, slow AC pile with a single gun, which is expected to carry neither the test
        // mark nor the V2G mark.
        station.getAsJsonArray("piles").add(JsonParser.parseString("""{"pileId": "PS9002B", "pileCode": "S900202", "pileName": "2号交流桩", "type": "slow", "power": 7,
            "guns": [{"gunCode": "S90020201", "gunName": "A枪", "status": "free"}]}"""))
        // Two test plans: TP92 at 20.0 (original 25.0) is the cheaper one, so the detail should
        // show "¥20.0000" with "(¥25.0/次)", and TP93's equal prices should not appear there.
        station.add("testPlans", JsonParser.parseString("""[{"planId": "TP92", "planName": "快检", "deviceTestPrice": 20.0, "testOriginalPrice": 25.0},
            {"planId": "TP93", "planName": "全检", "deviceTestPrice": 30.0, "testOriginalPrice": 30.0}]"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9002").get()
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.homeStations(home).isNotEmpty() })
            // The seeded station is expected at the top of the Home list, and its name is reused
            // below to find it on the detail.
            val nearest = ProgramStart.homeStations(home).first()
            assertEquals("东街口充电站", nearest)

            // The list's own item click, as a tap on the first station row.
            val list = home.findViewById<RecyclerView>(R.id.rvIndexList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            // Position 0 is the first row, the same row whose name was just checked.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            // nextStartedActivity takes the intent off the shadow's queue, so it can be read only
            // once.
            val started = shadowOf(home).nextStartedActivity
            assertEquals(StationDetailActivity::class.java.name, started.component?.className)

            // Built from the captured intent, so the detail receives the same station id extra
            // that the Home list put in it.
            val detail: Activity = Robolectric.buildActivity(StationDetailActivity::class.java, started).setup().get()
            assertTrue("the detail shows $nearest",
                ProgramStart.runUntil(20_000) { nearest in ProgramStart.texts(detail.window.decorView) })
            assertEquals("福建省福州市鼓楼区测试路1号", detail.findViewById<TextView>(R.id.txvStationAddress).text.toString())
            assertTrue(server.log.any { it.startsWith("POST /app/home/station/detailNew") })
            @Suppress("UNCHECKED_CAST")
            val evaluations = detail.findViewById<RecyclerView>(R.id.rvStaionEvaluation).adapter as BaseQuickAdapter<StationEvaluation, *>
            // Pairs each evaluation's nickname with its content, so both the author lookup and the
            // text are checked in one comparison.
            assertTrue(ProgramStart.runUntil(20_000) { evaluations.data.map { it.nickName to it.content } == listOf("仓山车友" to "充电很快") })

            // its DC pile offers the station's test plans: the cheapest plan's price, struck through its original
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.texts(detail.window.decorView).containsAll(listOf("(¥25.0/次)", "¥20.0000", "起/次")) })

            // the piles tab reads the pile's own voltage and its power, with units; the DC pile, a V2G one, bears the test and V2G marks, the AC pile neither
            detail.findViewById<TabLayout>(R.id.tabStationTabs).getTabAt(1)!!.select()
            // Waits after selecting the tab, because the pile rows are filled asynchronously.
            assertTrue(ProgramStart.runUntil(20_000) { "400V | 60kW" in ProgramStart.texts(detail.findViewById(R.id.rvPileList)) })
            val pileRows = detail.findViewById<RecyclerView>(R.id.rvPileList)
            // Reads only the rows currently attached to the RecyclerView, mapping each
            // pile-and-gun name to whether its test and V2G icons are visible.
            fun marks() = (0 until pileRows.childCount).map { pileRows.getChildAt(it) }.associate { row -> row.findViewById<TextView>(R.id.txvPileName).text.toString() to
                listOf(R.id.imvTest, R.id.imvV2G).map { row.findViewById<View>(it).visibility == View.VISIBLE } }
            val marked = mapOf("1号直流桩-A枪" to listOf(true, true), "2号交流桩-A枪" to listOf(false, false))
            // The result of this wait is ignored on purpose, so that the assertEquals that follows
            // reports the two maps when they differ.
            ProgramStart.runUntil(20_000) { marks() == marked }
            assertEquals(marked, marks())
            // Returns to the first tab before using the price rule list.
            detail.findViewById<TabLayout>(R.id.tabStationTabs).getTabAt(0)!!.select()

            // its price rule opens the rule's periods
            val rules = detail.findViewById<RecyclerView>(R.id.rvPriceRule)
            (rules.adapter as BaseQuickAdapter<*, *>).let { it.getOnItemClickListener()!!.onItemClick(it, rules, 0) }
            // The price page is built from the intent that the rule click started, as the detail
            // was built from the Home list's intent.
            val prices = Robolectric.buildActivity(StationPriceDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // The seeded station is expected to have one period covering the whole day at a basic
            // electric price of 0.7.
            assertEquals(listOf("00:00-24:00" to 0.7), (prices.findViewById<RecyclerView>(R.id.rvStationPriceList).adapter as BaseQuickAdapter<*, *>)
                .data.map { (it as PriceDetail).let { p -> "${p.beginTime}-${p.endTime}" to p.basicElectricPrice } })

            // Favourite toggled twice from the detail's "more" menu: on then off (or off then on)
            val favourites = server.user("U9002")!!.getAsJsonArray("favorites")
            fun isFavourite() = favourites.any { it.asString == started.getStringExtra("BUNDLE_STATION_ID") }
            val before = isFavourite()
            for (on in listOf(!before, before)) {
                shadowOf(detail).clickMenuItem(R.id.item_more)
                // A condition that never holds just runs the main looper for a second, so the
                // sheet can appear before it is looked up.
                ProgramStart.runUntil(1_000) { false }
                val sheet = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("ShareStationDialog") as DialogFragment
                sheet.dialog!!.findViewById<View>(R.id.txvFav).performClick()
                // Checks both the server's state and favLiveData, so neither the request alone nor
                // the screen alone can pass the test.
                assertTrue(ProgramStart.runUntil(10_000) { isFavourite() == on && (detail as StationDetailActivity).stationDetailViewModel.favLiveData.value == on })
            }

            // the repair button at the station, now not collected: the pile picked collects it, then opens the repair report
            detail.findViewById<View>(R.id.btnStationFix).performClick()
            // The pile picker is looked up by a tag equal to the detail activity's class name.
            fun pileSheet() = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag(StationDetailActivity::class.java.name)?.view
            assertTrue(ProgramStart.runUntil(2_000) { pileSheet() != null })
            // single() fails unless exactly one view in the picker bears the DC pile's name.
            ArrayList<View>().also { pileSheet()!!.findViewsWithText(it, "1号直流桩", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
            // peekNextStartedActivity leaves the intent on the queue and only checks that the
            // repair report is being opened.
            assertTrue(ProgramStart.runUntil(10_000) { shadowOf(detail).peekNextStartedActivity()?.component?.className == EquipFailureActivity::class.java.name })
            // After the favourite toggles left the station as it started, picking a pile for the
            // repair is expected to have added it to the favourites.
            assertTrue(isFavourite())
        } finally {
            server.stop()
        }
    }

    /** The detail turned with its service, scan and pile sheets open: the first two keep the station, the pile picker closes. */
    @Test
    fun stationSheetsOutliveATurn() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val screen = Robolectric.buildActivity(StationDetailActivity::class.java,
                Intent(home, StationDetailActivity::class.java).putExtra("BUNDLE_STATION_ID", "S1001")).setup().visible()
            // Waits for the station data first, so that the three buttons have a station to work
            // with.
            assertTrue(ProgramStart.runUntil(20_000) { screen.get().stationDetailViewModel.stationLiveData.value?.data != null })
            // Opens the service sheet, the scan sheet and the pile picker one after another before
            // the activity is recreated.
            listOf(R.id.btnCustomer, R.id.imvScanCode, R.id.btnStationFix).forEach { screen.get().findViewById<View>(it).performClick() }
            // Lets the sheets settle before the activity is recreated, and lets it settle again
            // afterwards.
            ProgramStart.runUntil(1_000) { false }
            screen.recreate()
            ProgramStart.runUntil(1_000) { false }
            fun sheet(tag: String) = screen.get().supportFragmentManager.findFragmentByTag(tag)
            // After recreation the service sheet is expected to still show the station's phone
            // number, and the scan sheet to still show its name.
            assertTrue("呼叫：0591-87000001" in ProgramStart.texts(sheet("service")!!.requireView()))
            assertTrue("三坊七巷充电站" in ProgramStart.texts(sheet("StationChargeIntentDetailDialog")!!.requireView()))
            // The pile picker is expected to be gone after the turn rather than restored.
            assertEquals(null, sheet(StationDetailActivity::class.java.name))
        } finally {
            server.stop()
        }
    }

    /** A price rule with no period at the current time still shows its periods once opened, not the loading page. */
    @Test
    fun priceRuleWithoutCurrentPeriodShowsItsList() {
        val server = BackendStandIn()
        // Two hours from now, on the hour: at 14:35, for example, the only period becomes
        // 16:00–17:00, so no period covers the current time.
        val later = LocalTime.now().plusHours(2).withMinute(0)
        AddedData.station(server, "S9006", "错峰充电站", 26.0746, 119.2966).getAsJsonArray("prices")[0].asJsonObject.apply {
            // Only the hours are formatted, so near midnight they wrap: at 23:10 the period is
            // 01:00–02:00.
            addProperty("start", "%02d:00".format(later.hour)); addProperty("end", "%02d:00".format(later.plusHours(1).hour))
        }
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java,
                Intent(home, StationDetailActivity::class.java).putExtra("BUNDLE_STATION_ID", "S9006")).setup().get()
            val rules = detail.findViewById<RecyclerView>(R.id.rvPriceRule)
            val rulesAdapter = rules.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { rulesAdapter.data.isNotEmpty() })
            rulesAdapter.getOnItemClickListener()!!.onItemClick(rulesAdapter, rules, 0)
            val prices = Robolectric.buildActivity(StationPriceDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
            // The list itself must become visible, which rules out the loading page staying on
            // screen.
            assertTrue(ProgramStart.runUntil(2_000) { prices.findViewById<View>(R.id.rvStationPriceList).visibility == View.VISIBLE })
        } finally {
            server.stop()
        }
    }

    /** A rule's price page opened with its piles but without a rule name (none on the rule) lists the piles. */
    @Test
    fun pricePageWithoutRuleNameListsItsPiles() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Opens the price page directly with two pile names and a null rule name.
            navigateStationPriceDetail(home, false, arrayListOf("1号快充桩", "2号快充桩"), null, emptyList<Any>(), false, null, false)
            val prices = Robolectric.buildActivity(StationPriceDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // The pile names are expected joined with "、" in the order they were passed.
            assertEquals("1号快充桩、2号快充桩", prices.findViewById<TextView>(R.id.txvPileCode).text.toString())
        } finally {
            server.stop()
        }
    }

    /** A station reloaded (here on a login) after its evaluations were paged on lists each evaluation once, from the first page. */
    @Test
    fun stationReloadListsItsEvaluationsOnce() {
        // Seeds twelve evaluations by one user, dated 1 to 12 January, and opens their station
        // directly.
        val server = BackendStandIn()
        AddedData.user(server, "U9012", "13700009012", "仓山车友")
        AddedData.station(server, "S9005", "评价测试站", 26.0746, 119.2966).add("evaluations", JsonArray().apply {
            (1..12).forEach { add(JsonParser.parseString("""{"userId": "U9012", "grade": 5, "content": "评价$it", "evaluateTime": "2026-01-${"%02d".format(it)} 10:00:00"}""")) }
        })
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val detail = Robolectric.buildActivity(StationDetailActivity::class.java,
                Intent(home, StationDetailActivity::class.java).putExtra("BUNDLE_STATION_ID", "S9005")).setup().get()
            @Suppress("UNCHECKED_CAST")
            val evaluations = detail.findViewById<RecyclerView>(R.id.rvStaionEvaluation).adapter as BaseQuickAdapter<StationEvaluation, *>
            // The first page is expected to hold at least ten evaluations.
            assertTrue(ProgramStart.runUntil(20_000) { evaluations.data.size >= 10 })
            // Asks for the second page only if the first answer did not already bring all twelve.
            if (evaluations.data.size < 12) evaluations.loadMoreModule.loadMoreToLoading()   // the second page
            assertTrue(ProgramStart.runUntil(20_000) { evaluations.data.size == 12 })

            // Counts the evaluation requests, so that the reload after the login event can be told
            // apart from the earlier ones.
            fun asked() = server.log.count { it.startsWith("GET /app/home/station/stationEvaluation/S9005") }
            val before = asked()
            // A login success event makes the detail load its station again.
            LiveEventBus.get("EVENT_LOGIN_SUCCESS", Boolean::class.java).post(true)
            // Waits for a new request and for the list to change size, since the reload should
            // replace the twelve rows.
            assertTrue(ProgramStart.runUntil(20_000) { asked() > before && evaluations.data.size != 12 })
            // Ten rows, newest first, 评价12 down to 评价3: only the first page again, with no rows
            // appended twice.
            assertEquals((12 downTo 3).map { "评价$it" }, evaluations.data.map { it.content })
        } finally {
            server.stop()
        }
    }
}
