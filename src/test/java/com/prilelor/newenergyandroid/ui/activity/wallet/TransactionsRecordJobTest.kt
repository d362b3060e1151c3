/*
 * Robolectric tests of the transaction records screen for user U1001, with one transaction added
 * to the server that is timestamped now. The first test reaches the screen through the Mine tab
 * and checks that rows are grouped under month headers. It then applies the last-month filter and
 * checks that only the current month is left. The second builds the screen directly and checks
 * that a range picked before the filter panel was closed and reopened is still sent on OK. The
 * tests read the RecyclerView adapter's ContentMultiple list, and runUntil polls it until it
 * reaches the expected size.
 */
package com.prilelor.newenergyandroid.ui.activity.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ContentMultiple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Mine → transaction records: the records come grouped by month; the filter's "last month" asks for that range only. */
@RunWith(RobolectricTestRunner::class)
class TransactionsRecordJobTest {

    @Test
    fun recordsAreGroupedByMonthAndFilteredToTheLastMonth() {
        val server = BackendStandIn().start()
        // The "yyyy-MM-dd HH:mm:ss" form makes take(7) give the year and month, which is what
        // month headers are compared against below.
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The user must already exist in the server, or the !! throws; the transaction is added
        // before launch so the first load of the records already includes it.
        server.user("U1001")!!.getAsJsonArray("transactions").add(JsonObject().apply {
            addProperty("amount", 23.5); addProperty("transactionTime", now); addProperty("transactionType", 3); addProperty("type", 2); addProperty("status", 1)
        })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // Taps are only made once the splash layout is hidden, since the tabs behind it are
            // not ready before that.
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlTransactionRecord) != null })
            home.findViewById<View>(R.id.rlTransactionRecord).performClick()
            // Started intents are pulled until one targets the records screen, skipping any other
            // screens launched first; if none matches, the sequence ends at null and first throws.
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == MyTransactionsRecordActivity::class.java.name }
            // Robolectric does not start the captured intent by itself, so the screen is built
            // from it here.
            val records = Robolectric.buildActivity(MyTransactionsRecordActivity::class.java, intent).setup().get()
            @Suppress("UNCHECKED_CAST")
            val rows = records.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<ContentMultiple, *>
            // Only month headers carry a month, so mapNotNull drops the transaction rows and
            // leaves each header's year and month.
            fun months() = rows.data.mapNotNull { it.month?.date?.take(7) }
            // Six rows, three of which are the month headers checked on the next line; the current
            // month comes first, with the older months after it.
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.size == 6 })
            assertEquals(listOf(now.take(7), "2024-06", "2024-05"), months())

            // The screen menu item opens the filter panel that holds the range buttons.
            shadowOf(records).clickMenuItem(R.id.screen)
            records.findViewById<View>(R.id.rbQueryOneMonth).performClick()
            records.findViewById<View>(R.id.btnQueryOK).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.size == 2 })
            assertEquals(listOf(now.take(7)), months())
            // Row 0 is the current month's header, so row 1 is the added transaction; a delta of
            // 0.0 requires exactly 23.5.
            assertEquals(23.5, rows.data[1].content!!.amount, 0.0)
        } finally {
            // The server is stopped in finally, so a failed assertion still shuts it down.
            server.stop()
        }
    }

    @Test
    fun aRangePickedBeforeThePanelWasClosedIsStillAppliedOnOk() {
        val server = BackendStandIn().start()
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        server.user("U1001")!!.getAsJsonArray("transactions").add(JsonObject().apply {
            addProperty("amount", 23.5); addProperty("transactionTime", now); addProperty("transactionType", 3); addProperty("type", 2); addProperty("status", 1)
        })
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The records screen is built directly from an intent here, without going through the
            // Mine tab.
            val records = Robolectric.buildActivity(MyTransactionsRecordActivity::class.java, android.content.Intent(home, MyTransactionsRecordActivity::class.java)).setup().get()
            @Suppress("UNCHECKED_CAST")
            val rows = records.findViewById<RecyclerView>(R.id.rvTransRecord).adapter as BaseQuickAdapter<ContentMultiple, *>
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.size == 6 })

            // last month is picked, the panel closed and opened again; OK applies the range the panel still shows
            shadowOf(records).clickMenuItem(R.id.screen)
            records.findViewById<View>(R.id.rbQueryOneMonth).performClick()
            // The first click closes the panel and the second opens it again, with the last-month
            // choice still selected.
            shadowOf(records).clickMenuItem(R.id.screen)
            shadowOf(records).clickMenuItem(R.id.screen)
            records.findViewById<View>(R.id.btnQueryOK).performClick()
            // Two rows, a month header and the one transaction, show that the last-month range was
            // sent even though the panel was reopened.
            assertTrue(ProgramStart.runUntil(20_000) { rows.data.size == 2 })
        } finally {
            server.stop()
        }
    }
}
