package com.prilelor.newenergyandroid.ui.activity.car.mvp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.model.MonthlyRule
import com.prilelor.newenergyandroid.model.OrderObj
import com.prilelor.newenergyandroid.model.PaymentMethod
import com.prilelor.newenergyandroid.ui.activity.car.ReductionPlateActivity
import com.prilelor.newenergyandroid.ui.activity.car.ReductionResultActivity
import com.prilelor.newenergyandroid.ui.activity.order.MyOrderDetailActivity
import com.prilelor.newenergyandroid.ui.activity.parking.ParkingMapActivity
import com.prilelor.newenergyandroid.ui.activity.parking.ParkingQueryActivity
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import java.time.LocalDate

/**
 * Monthly parking: pick a lot (the signed-in user's first car is taken), its plans show; a plan is paid from the balance
 * at the cashier (refused while the balance is short), the car's card runs a month on and the record lists it (none when filtered
 * to parking fees); the parking map opens with its lot list collapsed at the bottom. A charge's parking is reduced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ParkingJobTest {

    /** The car chooser, open when the screen is made again (turned), closes itself (its cars and listener are gone) and the screen stays. */
    @Test
    fun carChooserClosesWhenTheScreenTurns() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val screen = Robolectric.buildActivity(TemporaryQueriesActivity::class.java, Intent(home, TemporaryQueriesActivity::class.java)).setup().visible()
            fun chooser() = screen.get().supportFragmentManager.findFragmentByTag("ChoiceCarDialog") as DialogFragment?
            assertTrue(ProgramStart.runUntil(10_000) { screen.get().findViewById<TextView>(R.id.txvPlateNumber).text.toString() == "闽A12345" })
            screen.get().findViewById<View>(R.id.btnPlateNumber).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { chooser()?.dialog?.isShowing == true })
            screen.recreate()
            assertTrue(ProgramStart.runUntil(5_000) { chooser() == null })
            assertFalse(screen.get().isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aMonthlyPlanIsPaidAndListed() {
        val server = BackendStandIn().start()
        server.state.getAsJsonArray("parkLots").asList().add(0, JsonParser.parseString("""{"id": "PL9", "code": "PL9", "name": "鼓山停车场",
            "cityCode": "350111", "cityName": "晋安区", "monthlyRules": [{"id": "MR9", "ruleName": "包月", "basicMoney": 150.0, "startTimeType": 1, "months": 1}]}"""))
        server.state.getAsJsonArray("users").add(server.user("U1001")!!.deepCopy().apply {
            addProperty("userId", "U9104"); addProperty("balance", 100.0)
            add("cars", JsonParser.parseString("""[{"id": "CAR9", "plateNumber": "闽A9K104", "defaultCar": 1, "identifyStatus": 1}]"""))
        })
        try {
            val home = ProgramStart.launch(server, "U9104").get()
            // no screen of the app starts the temporary query; it is started as an activity of the app
            val query = Robolectric.buildActivity(TemporaryQueriesActivity::class.java, Intent(home, TemporaryQueriesActivity::class.java)).setup().visible().get()
            val plate = query.findViewById<TextView>(R.id.txvPlateNumber)
            assertTrue(ProgramStart.runUntil(10_000) { plate.text.toString() == "闽A9K104" })
            query.findViewById<View>(R.id.btnParkingLot).performClick()
            var picker: RelativeLayout? = null
            assertTrue(ProgramStart.runUntil(10_000) {
                picker = ProgramStart.shownDialogs().firstNotNullOfOrNull { it.findViewById<RelativeLayout>(R.id.rv_topbar) }
                picker != null
            })
            // the picker opens on the first city's first lot; confirm it
            picker!!.getChildAt(2).performClick()
            assertEquals("鼓山停车场", query.findViewById<TextView>(R.id.txvParkingLot).text.toString())

            query.findViewById<View>(R.id.btnSubmit).performClick()
            val month = Robolectric.buildActivity(MonthChargeActivity::class.java, shadowOf(query).nextStartedActivity).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val plans = month.findViewById<RecyclerView>(R.id.rvMyCarList).adapter as BaseQuickAdapter<MonthlyRule, *>
            // the plans and the card's validity come in two replies
            assertTrue(ProgramStart.runUntil(10_000) { plans.data.isNotEmpty() && month.findViewById<TextView>(R.id.txvTime).text.isNotEmpty() })
            assertEquals(listOf("包月"), plans.data.map { it.ruleName })
            assertEquals("已失效", month.findViewById<TextView>(R.id.txvTime).text.toString())
            // the first tap on a plan shows the monthly agreement; reading it chooses the plan
            plans.getOnItemClickListener()!!.onItemClick(plans, month.findViewById(R.id.rvMyCarList), 0)
            assertTrue(ProgramStart.runUntil(10_000) { ProgramStart.shownDialogs().isNotEmpty() })
            ProgramStart.shownDialogs().last().findViewById<TextView>(R.id.btnOk).performClick()
            month.findViewById<View>(R.id.txvPay).performClick()

            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(month).peekNextStartedActivity() != null })
            val pay = shadowOf(month).nextStartedActivity
            assertEquals("13", pay.getStringExtra("BUNDLE_ACTION_TYPE"))
            val cashierScreen = Robolectric.buildActivity(CashierActivity::class.java, pay).setup().visible()
            val cashier = cashierScreen.get()
            @Suppress("UNCHECKED_CAST")
            val other = cashier.findViewById<RecyclerView>(R.id.rcListOther).adapter as BaseQuickAdapter<PaymentMethod, *>
            assertTrue(ProgramStart.runUntil(20_000) { other.data.isNotEmpty() })
            other.getOnItemClickListener()!!.onItemClick(other, cashier.findViewById(R.id.rcListOther), other.data.indexOfFirst { it.payWay == "16" })
            // 100 yuan does not cover the 150 of the plan: refused, nothing paid
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST /pay/park/immediatePayment" } == 1 })
            ProgramStart.runUntil(1_000) { false }
            assertFalse(cashier.isFinishing)
            assertEquals(100.0, server.user("U9104")!!.get("balance").asDouble, 0.001)
            server.user("U9104")!!.addProperty("balance", 200.0)
            cashier.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { server.log.count { it == "POST /pay/park/immediatePayment" } == 2 })
            assertTrue(ProgramStart.cashierPaid(cashierScreen))
            assertEquals(50.0, server.user("U9104")!!.get("balance").asDouble, 0.001)

            shadowOf(month).receiveResult(pay, Activity.RESULT_OK, shadowOf(cashier).resultIntent)
            val records = Robolectric.buildActivity(MonthRecordActivity::class.java, shadowOf(month).nextStartedActivity).setup().visible().get()
            @Suppress("UNCHECKED_CAST")
            val list = records.findViewById<RecyclerView>(R.id.rvOrderList).adapter as BaseQuickAdapter<OrderObj, *>
            assertTrue(ProgramStart.runUntil(20_000) { list.data.isNotEmpty() })
            val today = LocalDate.now()
            assertEquals(listOf("鼓山停车场", "闽A9K104", "$today", "${today.plusMonths(1).minusDays(1)}"),
                list.data.single().let { listOf(it.stationName, it.plateNumber, it.startTime, it.endTime) })
            // filtered to the last month's parking fees it lists none
            listOf(R.id.txvMenuScreen, R.id.rbQueryPark, R.id.rbQueryOneMonth, R.id.btnQueryOK).forEach { records.findViewById<View>(it).performClick() }
            assertTrue(ProgramStart.runUntil(20_000) { list.data.isEmpty() })

            // no screen of the app starts the parking map either
            val map = Robolectric.buildActivity(ParkingMapActivity::class.java, Intent(home, ParkingMapActivity::class.java)).setup().get()
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(map.findViewById<View>(R.id.bottomSheet)).state)
        } finally {
            server.stop()
        }
    }

    /**
     * A charge's parking at a station with a parking service is reduced from the plate screen a paid order opens: while the car is
     * not in the park it reads failed, there and on the order; with the plate of a car billed at the service's lot typed through the cells, asked
     * again it reads success and closes.
     */
    @Test
    fun aChargesParkingIsReduced() {
        val server = BackendStandIn()
        AddedData.user(server, "U9105", "13700009105", "停车车主")
        AddedData.station(server, "S9105", "鼓山停车充电站", 26.07, 119.38)
            .add("parkService", JsonParser.parseString("""{"serviceName": "停车减免", "serviceType": 2, "reductionHours": 2, "limitAmount": 10.0, "parkLotId": "PL9105"}"""))
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9105", "orderCode": "C9105", "mainOrderCode": "C9105",
            "chargeStatus": "3", "stationId": "S9105", "stationName": "鼓山停车充电站", "plateNumber": "闽A9K105", "pileCode": "S910501", "gunCode": "S91050101",
            "chargeTime": "00:30:00", "createTime": "2026-01-05 10:00:00", "startTime": "2026-01-05 10:00:00", "chargeQuantity": 3.5, "chargingAmount": 3.68, "paid": true}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9105").get()
            // as navigatePaymentOrderActivity opens it for a paid order
            val plate = Robolectric.buildActivity(ReductionPlateActivity::class.java, Intent(home, ReductionPlateActivity::class.java)
                .putExtra("BUNDLE_ORDER_CODE", "C9105").putExtra("BUNDLE_ORDER_PLATE_NUMBER", "闽A9K105")).setup().visible().get()
            ProgramStart.runUntil(1_000) { false }
            fun reduce(): ReductionResultActivity {
                plate.findViewById<View>(R.id.btnConfirm).performClick()
                assertTrue(ProgramStart.runUntil(20_000) { shadowOf(plate).peekNextStartedActivity() != null })
                return Robolectric.buildActivity(ReductionResultActivity::class.java, shadowOf(plate).nextStartedActivity).setup().get()
            }
            fun texts(screen: Activity, vararg ids: Int) = ids.map { screen.findViewById<TextView>(it).text.toString() }
            fun detail() = Robolectric.buildActivity(MyOrderDetailActivity::class.java, Intent(home, MyOrderDetailActivity::class.java)
                .putExtra("BUNDLE_ORDER_CODE", "C9105")).setup().visible().get()

            assertEquals(listOf("减免失败", "车辆未在场内，减免失败"), texts(reduce(), R.id.txvResult, R.id.txvContent))
            assertFalse(plate.isFinishing)
            val failed = detail()
            assertTrue(ProgramStart.runUntil(20_000) { failed.findViewById<TextView>(R.id.txvBreaksResult).text.isNotEmpty() })
            assertEquals(listOf("减免失败", "车辆未在场内，减免失败"), texts(failed, R.id.txvBreaksResult, R.id.txvFailReason))

            // the car in the lot is another: its plate is typed through the cells, from the first
            server.state.add("parkBills", JsonParser.parseString("""[{"parkLotId": "PL9105", "plateNo": "闽A9K106", "parkBillNo": "PB9105"}]"""))
            ProgramStart.runUntil(1_600) { false }
            plate.findViewById<View>(R.id.txvValue1).performClick()
            "闽A9K106".forEachIndexed { i, key ->
                @Suppress("UNCHECKED_CAST")
                val keys = plate.findViewById<RecyclerView>(if (i == 0) R.id.rcList else R.id.rcList2).adapter as BaseQuickAdapter<EditPlate, *>
                keys.getOnItemClickListener()!!.onItemClick(keys, plate.findViewById(R.id.rcList), keys.data.indexOfFirst { it.name == "$key" })
            }
            assertEquals(listOf("减免成功", "温馨提示", "已减免停车费2小时"), texts(reduce(), R.id.txvResult, R.id.txvContentTitle, R.id.txvContent))
            assertTrue(plate.isFinishing)
            val reduced = detail()
            assertTrue(ProgramStart.runUntil(20_000) { reduced.findViewById<TextView>(R.id.txvBreaksResult).text.isNotEmpty() })
            assertEquals("减免成功", reduced.findViewById<TextView>(R.id.txvBreaksResult).text.toString())
        } finally {
            server.stop()
        }
    }

    /** The parking fee query: the lot picked by its name is the lot chosen, though a lot without a name comes first in its city. */
    @Test
    fun theLotPickedForTheFeeQueryIsTheNamedOne() {
        val server = BackendStandIn().start()
        server.routes["POST /app/parklot/findParkLotsGroupByCity"] = { _ ->
            listOf(mapOf("cityCode" to "350100", "cityName" to "福州市", "parkLotAppVOS" to listOf(
                mapOf("id" to "PL8", "code" to "PL8", "name" to null), mapOf("id" to "PL2", "code" to "PL2", "name" to "五一广场停车场"))))
        }
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val query = Robolectric.buildActivity(ParkingQueryActivity::class.java, Intent(home, ParkingQueryActivity::class.java)).setup().visible().get()
            assertTrue(ProgramStart.runUntil(20_000) { query.parkingQueryViewModel.parkLotListLiveData.value != null })
            query.findViewById<View>(R.id.txvSelectPark).performClick()
            val picker = ProgramStart.shownDialogs().last { it.findViewById<View>(R.id.rv_topbar) != null }
            val lots = picker.findViewById<ViewGroup>(R.id.optionspicker).getChildAt(1) as NumberPicker
            lots.value = lots.displayedValues.indexOf("五一广场停车场")
            picker.findViewById<ViewGroup>(R.id.rv_topbar).getChildAt(2).performClick()
            assertEquals("五一广场停车场", query.findViewById<TextView>(R.id.txvSelectPark).text.toString())
        } finally {
            server.stop()
        }
    }
}
