package com.prilelor.newenergyandroid.ui.activity.customer

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Customer service, opened as the Mine tab opens it: the FAQ categories, their first page and the user's feedback list
 * load; then feedback is written and sent, and the stand-in keeps it on the user.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobTest {

    @Test
    fun customerServiceLoadsFaqAndTakesFeedback() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) {
                listOf("findQuestionCategoryList", "findFaqPage", "user/complaint/list").all { p -> server.log.any { it.contains(p) } }
            })

            service.findViewById<View>(R.id.txvFFeedback).performClick()
            val feedback = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            feedback.findViewById<EditText>(R.id.edtFeedbackContent).setText("充电桩屏幕不亮")
            feedback.findViewById<View>(R.id.txvSubmitFeedback).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { feedback.isFinishing })
            assertTrue(server.user("U1001")!!.getAsJsonArray("feedbacks").any { it.asJsonObject.get("feedbackContent").asString == "充电桩屏幕不亮" })
        } finally {
            server.stop()
        }
    }
}
