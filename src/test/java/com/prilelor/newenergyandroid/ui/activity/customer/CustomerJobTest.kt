package com.prilelor.newenergyandroid.ui.activity.customer

import android.content.Intent
import com.prilelor.newenergyandroid.ProgramStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Customer service, opened as the Mine tab opens it: the FAQ categories, their first page and the user's feedback list load. */
@RunWith(RobolectricTestRunner::class)
class CustomerJobTest {

    @Test
    fun customerServiceLoadsFaqAndFeedback() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup()
            assertTrue(ProgramStart.runUntil(20_000) {
                listOf("findQuestionCategoryList", "findFaqPage", "user/complaint/list").all { p -> server.log.any { it.contains(p) } }
            })
        } finally {
            server.stop()
        }
    }
}
