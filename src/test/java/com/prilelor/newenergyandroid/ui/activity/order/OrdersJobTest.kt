package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** "My orders" from the Mine tab lists the stand-in's orders; tapping a paid one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    @Test
    fun myOrdersListsOrdersAndOpensTheDetail() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("orders").add(JsonObject().apply {
            listOf("userId" to "U1001", "orderCode" to "C3", "mainOrderCode" to "C3", "chargeStatus" to "3",
                "stationId" to "S1001", "stationName" to "三坊七巷充电站", "pileCode" to "35010100102",
                "gunCode" to "3501010010201", "chargeTime" to "00:30:00", "createTime" to "2026-01-02 10:00:00",
                "startTime" to "2026-01-02 10:00:00").forEach { addProperty(it.first, it.second) }
            addProperty("chargeQuantity", 3.5)
            addProperty("chargingAmount", 5.08)
            addProperty("paid", true)
        })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } }
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlChargeOrder).performClick()
            val orders = Robolectric.buildActivity(MyOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
            var list: RecyclerView? = null
            assertTrue(ProgramStart.runUntil(20_000) {
                list = orders.findViewById(R.id.rvOrderList)
                (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true && list!!.childCount > 1
            })
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the app's fast-click guard (1 s)
            val header = (list!!.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
            list!!.findViewHolderForAdapterPosition(header)!!.itemView.performClick()
            val intent = shadowOf(orders).nextStartedActivity
            assertEquals(MyOrderDetailActivity::class.java.name, intent.component?.className)
            val detail = Robolectric.buildActivity(MyOrderDetailActivity::class.java, intent).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { "三坊七巷充电站" in ProgramStart.visibleTexts(detail.window.decorView) })
            assertTrue(server.log.any { it == "GET /order/recharge/detailNew?orderCode=C3" })
        } finally {
            server.stop()
        }
    }
}
