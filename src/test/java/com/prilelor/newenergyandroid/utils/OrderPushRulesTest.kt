/*
 * Pins the rules that charging, orders, payments and notifications rest on. These are Timestamp's
 * home display and date-range checks, the Utils day and month ranges, JPushExtras' hand-off of
 * opened push extras, NoticeService's choice of screen for its notification tap, the delayed SOC
 * dial update in ChargingActivity2, and CashierActivity's action-type renumbering. The
 * notification test sets the static NoticeService.chargingOrder before each service is created,
 * then destroys the service. The dial test drives the paused main looper clock by hand.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.DischargeDataRsp
import com.prilelor.newenergyandroid.ui.activity.charge.ChargingActivity2
import com.prilelor.newenergyandroid.ui.activity.charge.updateCompleteDegree
import com.prilelor.newenergyandroid.widget.DashBoardView
import kotlinx.coroutines.launch
import java.time.Duration
import cn.jpush.android.api.NotificationMessage
import com.google.gson.Gson
import com.prilelor.newenergyandroid.jiguang.JPushExtras
import com.prilelor.newenergyandroid.jiguang.JPushReceiver
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.ui.activity.pay.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The rules charging, orders, payments and notifications rest on: shown times, date ranges, push extras, the notification's tap, the SOC dial, the cashier's action types. */
@RunWith(RobolectricTestRunner::class)
class OrderPushRulesTest {

    @Test
    fun homeChargingTimeInHoursAndMinutes() {
        // The result is turned into text with create().toString(); a null result would come out as
        // the text null.
        fun shown(time: String) = Timestamp.getShowTimeHome(time)?.create().toString()
        assertEquals("2 小时5 分钟", shown("02:05:00"))
        assertEquals("12 分钟", shown("00:12:00"))
        // Seconds under a minute show as 1 minute, and all zeros show --.
        assertEquals("1 分钟", shown("00:00:30"))
        assertEquals("--", shown("00:00:00"))
    }

    @Test
    fun dateRangesEndTodayAndStayWithinMonths() {
        val today = LocalDate.now()
        // Both ranges end today and start the given number of days or months earlier. They are
        // compared as yyyy-MM-dd because that is how LocalDate prints.
        assertEquals(mapOf("endDate" to "$today", "startDate" to "${today.minusDays(7)}"), Utils.getNearlyDayRange(7).toMap())
        assertEquals(mapOf("endDate" to "$today", "startDate" to "${today.minusMonths(3)}"), Utils.getNearlyMonthRange(3).toMap())
        assertTrue(Timestamp.isDateRangeWithinMonths("2024-01-31", "2024-07-31"))
        assertFalse(Timestamp.isDateRangeWithinMonths("2024-01-01", "2024-07-02"))
        // A reversed range and an empty start both give false rather than throwing.
        assertFalse(Timestamp.isDateRangeWithinMonths("2024-03-01", "2024-02-01"))
        assertFalse(Timestamp.isDateRangeWithinMonths("", "2024-02-01"))
        // Both the format and the month count can be passed: with yyyy/MM/dd and one month, Jan 10
        // to Feb 10 is accepted.
        assertTrue(Timestamp.isDateRangeWithinMonths("2024/01/10", "2024/02/10", "yyyy/MM/dd", 1))
    }

    @Test
    fun openedPushExtrasAreHandedOutOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Nothing is pending at first, so the result is null.
        assertNull(JPushExtras.handleOpenClick(null))
        // Opening a notification through JPushReceiver stores its extras string for JPushExtras to
        // hand out.
        JPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = """{"orderCode":"C9"}""" })
        assertEquals("""{"orderCode":"C9"}""", JPushExtras.handleOpenClick(null))
        // The extras are handed out once, so the second read is null and one tap is not acted on
        // twice.
        assertNull(JPushExtras.handleOpenClick(null))
    }

    @Test
    fun chargingNotificationTapOpensTheScreenOfTheOrdersState() {
        fun tapTarget(vararg fields: Pair<String, Any>): String? {
            // The order is built by sending a map through Gson, so only the chosen fields are set.
            // The map plus operator keeps the right-hand value, so a passed field overrides the
            // base one.
            NoticeService.chargingOrder = Gson().fromJson(Gson().toJson(mapOf("mainOrderCode" to "C7", "soc" to "40") + fields), ChargingOrder::class.java)
            val service = Robolectric.buildService(NoticeService::class.java).create().get()
            // The tap target is the intent saved in the PendingIntent of the service's foreground
            // notification.
            val intent = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
            // Destroying each service means the next call builds a fresh one from the new order.
            service.onDestroy()
            assertEquals("C7", intent.getStringExtra("BUNDLE_ORDER_CODE"))
            return intent.component?.shortClassName?.substringAfterLast('.')
        }
        // With outAccountStatus 0 the tap opens CompleteBillingActivity. With 1 the choice depends
        // on orderStatus: for 3 it splits on paymentMethod (9 opens PaymentGoActivity, 1 opens
        // PaymentSuccessfulActivity), 2 opens settlement, 4 opens the order detail, and 1 splits
        // on chargeStatus.
        assertEquals("CompleteBillingActivity", tapTarget("outAccountStatus" to "0", "orderStatus" to 3))
        assertEquals("PaymentGoActivity", tapTarget("outAccountStatus" to "1", "orderStatus" to 3, "paymentMethod" to 9))
        assertEquals("PaymentSuccessfulActivity", tapTarget("outAccountStatus" to "1", "orderStatus" to 3, "paymentMethod" to 1))
        assertEquals("PaymentSettlementActivity", tapTarget("outAccountStatus" to "1", "orderStatus" to 2))
        assertEquals("MyOrderDetailActivity", tapTarget("outAccountStatus" to "1", "orderStatus" to 4))
        assertEquals("ChargingActivity2", tapTarget("outAccountStatus" to "1", "orderStatus" to 1, "chargeStatus" to 2))
        // a charge still starting: the tap opens the start screen, and drawing the notification opens nothing by itself
        assertEquals("ChargeStartActivity", tapTarget("outAccountStatus" to "1", "orderStatus" to 1, "chargeStatus" to 0))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun chargingDialTakesTheSocAfterItsDelay() {
        val charging = Robolectric.buildActivity(ChargingActivity2::class.java).create().get()
        val dial = charging.findViewById<DashBoardView>(R.id.prgPileSoc)
        val before = dial.completeDegree
        // The update is launched in lifecycleScope on the paused main looper, so its delayed work
        // only moves as the looper clock is advanced.
        charging.lifecycleScope.launch { charging.updateCompleteDegree(Gson().fromJson("""{"currentSoc":57}""", DischargeDataRsp::class.java)) }
        // At 299 ms the dial still holds its old value, and one more millisecond sets it to 57,
        // which pins the delay at exactly 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertEquals(before, dial.completeDegree)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(57, dial.completeDegree)
    }

    @Test
    fun cashierSendsItsActionTypeAsThePaymentKind() {
        val cashier: Activity = Robolectric.buildActivity(CashierActivity::class.java).get()
        // The field and method are reached by reflection with access checks off, on an activity
        // that has only been built, not created.
        val field = CashierActivity::class.java.getDeclaredField("actionType").apply { isAccessible = true }
        val change = CashierActivity::class.java.getDeclaredMethod("changeActionType").apply { isAccessible = true }
        // Some action types are renumbered while 1, 7 and 15 keep their number. So 4 and 1 both
        // send 1, and 6 and 7 both send 7.
        val mapped = listOf("2", "3", "4", "6", "9", "11", "12", "13", "1", "7", "15").associateWith {
            field.set(cashier, it)
            change.invoke(cashier) as Int
        }
        assertEquals(mapOf("2" to 10, "3" to 11, "4" to 1, "6" to 7, "9" to 8, "11" to 6, "12" to 13, "13" to 12,
            "1" to 1, "7" to 7, "15" to 15), mapped)
    }
}
