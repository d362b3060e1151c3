/*
 * Drives the recharge-card family-number screens under Robolectric against a BackendStandIn server
 * that each test starts and stops. The first test goes from MyRechargeCardActivity to
 * FamilyListActivity, through the share dialog into AddRechargeCardFamilyActivity, and confirms
 * the add. It then resumes the list, checks the new row and toggles the detail screen's edit mode.
 * Finally it adds a second number straight into the server's user JSON and deletes one through the
 * swipe menu. Each screen is built by hand from the intent the previous activity recorded, so
 * every click must come before its nextStartedActivity call. The second test checks only the limit
 * field's input handling.
 */
package com.prilelor.newenergyandroid.ui.activity.rechargecard

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.FindFamilyNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Family numbers: from my recharge cards to the family list, a number added there is kept by the stand-in and listed; another is deleted from its swiped row. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobTest {

    @Test
    fun aFamilyNumberAddedIsListed() {
        // Stopping the server in finally runs even when an assertion fails, so no server outlives
        // its test.
        val server = BackendStandIn().start()
        try {
            // The home activity launched as U1001 only serves as the context for the first intent.
            val home = ProgramStart.launch(server, "U1001").get()
            val cards = Robolectric.buildActivity(MyRechargeCardActivity::class.java, Intent(home, MyRechargeCardActivity::class.java)).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) {
                cards.findViewById<View>(R.id.btnFamily).performClick(); shadowOf(cards).peekNextStartedActivity() != null
            })
            // The controller is kept so the list can be paused and resumed later, which makes it
            // load again.
            val familyController = Robolectric.buildActivity(FamilyListActivity::class.java, shadowOf(cards).nextStartedActivity).setup()
            val family = familyController.get()
            // The initial family list request must reach the server before the add flow begins.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /app/carrier/charging/card/family/number/findFamilyNumberAppList") } })
            family.findViewById<View>(R.id.btnAdd).performClick()
            // A condition that is always false only lets time pass, so the share dialog is
            // committed before the tag lookup. Without it the lookup could return null and the
            // cast would throw.
            ProgramStart.runUntil(2_000) { false }
            // The dialog has its own btnAdd, found inside the dialog's view and distinct from the
            // activity button clicked above.
            val shareDialog = family.supportFragmentManager.findFragmentByTag("FamilyShareDialog") as DialogFragment
            shareDialog.requireView().findViewById<View>(R.id.btnAdd).performClick()

            // The dialog's button started the add screen from the family activity, so the intent
            // comes from family's shadow.
            val add = Robolectric.buildActivity(AddRechargeCardFamilyActivity::class.java, shadowOf(family).nextStartedActivity).setup().get()
            add.findViewById<EditText>(R.id.editPhone).setText("13900000002")
            add.findViewById<EditText>(R.id.editNickName).setText("妈妈")
            // The limit is typed as the whole number 200. The detail screen later shows it as
            // "200.0元".
            add.findViewById<EditText>(R.id.editAccount).setText("200")
            add.findViewById<View>(R.id.btnOK).performClick()
            // The confirmation appears asynchronously. Its btnOk lives in the dialog's window, so
            // it is reached through dialog!! and not the fragment view.
            assertTrue(ProgramStart.runUntil(20_000) { add.supportFragmentManager.findFragmentByTag("CommonDialog") != null })
            (add.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
            // The setUp POST in the server log shows the add was actually sent.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("POST /app/carrier/charging/card/family/number/setUp") } })

            // Without this pause and resume, the adapter would keep the data loaded before the
            // add.
            familyController.pause().resume()
            val adapter = family.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 1 })
            val shown = adapter.data[0] as FindFamilyNumber
            // The masked phone comes from the server's desensitizationUserPhone field: 13900000002
            // is listed as 139****0002. Comparing pairs checks the phone and nickname in one
            // assertion.
            assertEquals("139****0002" to "妈妈", shown.desensitizationUserPhone to shown.userNickname)
            // The model check alone does not prove the row was drawn, so the visible texts of the
            // list are checked as well.
            assertTrue(ProgramStart.runUntil(5_000) { "139****0002" in ProgramStart.visibleTexts(family.findViewById(R.id.rvList)) })

            // Its detail shows the limit in the window; 修改 opens the edit form and 取消 closes it
            family.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).performClick()
            // Tapping the row's content view starts EditFamilyActivity from the family screen.
            val detail = Robolectric.buildActivity(EditFamilyActivity::class.java, shadowOf(family).nextStartedActivity).setup().get()
            val editNickName = detail.findViewById<View>(R.id.editNickName)
            // Defined as a function so that each poll reads the window's texts afresh.
            fun limitShown() = "200.0元" in ProgramStart.visibleTexts(detail.window.decorView)
            // The detail opens read-only, with the limit shown and the nickname editor hidden.
            assertTrue(ProgramStart.runUntil(20_000) { limitShown() && !editNickName.isShown })
            detail.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(2_000) { editNickName.isShown && detail.findViewById<View>(R.id.editAccount).isShown })
            detail.findViewById<View>(R.id.btnDel).performClick()
            assertTrue(ProgramStart.runUntil(2_000) { !editNickName.isShown && limitShown() })

            // with a second number, the first, deleted from its swiped row's menu, goes; the row left open comes up closed with the number that stays
            server.user("U1001")!!.getAsJsonArray("rechargeCards")[0].asJsonObject.getAsJsonArray("family").add(JsonParser.parseString(
                """{"id": "F71", "userPhone": "13900000071", "desensitizationUserPhone": "139****0071", "userNickname": "爸爸", "ifLimit": false}"""))
            // The server JSON was edited directly, so the list shows the new number only after
            // another pause and resume.
            familyController.pause().resume()
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 2 })
            val row = family.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView
            // The events go to the row itself, not through the RecyclerView: down at x 300, moves
            // to 200 and then 20, and up at 20. That is a 280-pixel drag to the left at y 20.
            listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)
                .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0)) }
            val menu = row.findViewById<ViewGroup>(R.id.rlDelStation)
            // getGlobalVisibleRect returns true only once part of the revealed delete menu is on
            // screen.
            assertTrue(ProgramStart.runUntil(2_000) { menu.getGlobalVisibleRect(Rect()) })
            // The menu's label is checked through its first child's hint, not its text.
            assertEquals("删除号码", (menu.getChildAt(0) as TextView).hint.toString())
            menu.performClick()
            assertTrue(ProgramStart.runUntil(5_000) { family.supportFragmentManager.findFragmentByTag("CommonDialog") != null })
            (family.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
            // Confirming the dialog must leave exactly one entry in the adapter.
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 1 })
            // The holder at position 0 is looked up again because rows are rebound after the
            // removal.
            val kept = family.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView
            assertTrue("139****0071" in ProgramStart.visibleTexts(kept) && !kept.findViewById<View>(R.id.rlDelStation).getGlobalVisibleRect(Rect()))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLimitTypedAsZeroPointIsRefusedWithoutACrash() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The add screen is built directly with a card id extra, skipping the navigation of
            // the first test.
            val add = Robolectric.buildActivity(AddRechargeCardFamilyActivity::class.java,
                Intent(home, AddRechargeCardFamilyActivity::class.java).putExtra("BUNDLE_RECHARGE_CARD_ID", "RC1")).setup().get()
            // a limit typed as 0 then the decimal point is under 1, so the field is emptied
            add.findViewById<EditText>(R.id.editAccount).setText("0.")
            // The field is read straight after setText with no wait, so the emptying has to happen
            // during setText itself.
            assertEquals("", add.findViewById<EditText>(R.id.editAccount).text.toString())
        } finally {
            server.stop()
        }
    }
}
