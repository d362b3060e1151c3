/*
 * Sets down, by example, the input checks and display rules of Utils, IDCard, the plate editor and
 * TestReportAdapter. The static checks are called directly with accepted and refused inputs side
 * by side. The plate rules go through a real EditPlateActivity built with the plate as its
 * BUNDLE_MY_CAR extra. The report statuses come from rows the test creates and binds by hand.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.model.TestReport
import com.prilelor.newenergyandroid.ui.activity.car.EditPlateActivity
import com.prilelor.newenergyandroid.ui.adapter.TestReportAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules the car, invoice, real-name and battery-test screens rest on: VIN and engine numbers,
 * special characters, e-mail addresses, identity card numbers, the battery-test scene, plate numbers,
 * the test-result codes a report row shows.
 */
@RunWith(RobolectricTestRunner::class)
class CarTestRulesTest {

    @Test
    fun vinIsSeventeenUppercaseLettersAndDigitsWithoutIOQ() {
        // The accepted VIN has 17 uppercase letters and digits; each refused one breaks a single
        // rule.
        assertTrue(Utils.isVinCode("LGXCE4CB0N0000001"))
        assertFalse(Utils.isVinCode("lgxce4cb0n0000001"))
        // Sixteen characters are refused.
        assertFalse(Utils.isVinCode("LGXCE4CB0N000001"))
        assertFalse(Utils.isVinCode("LGXCE4CB0N000000I"))
        // A VIN made only of digits and one made only of letters are both refused, so a valid VIN
        // needs letters and digits together.
        assertFalse(Utils.isVinCode("12345678901234567"))
        assertFalse(Utils.isVinCode("ABCDEFGHJKLMNPRST"))
    }

    @Test
    fun engineNumberIsSixOrMoreLettersDigitsOrDashes() {
        assertTrue(Utils.isEngineCode("E0000001"))
        // A dash is allowed, and seven characters are enough.
        assertTrue(Utils.isEngineCode("BYD-123"))
        assertFalse(Utils.isEngineCode("E0001"))
        // A letter O is refused even inside an otherwise valid number of length seven.
        assertFalse(Utils.isEngineCode("E0000O1"))
        assertFalse(Utils.isEngineCode("e000001"))
    }

    @Test
    fun specialCharactersAreFound() {
        // Chinese characters and the marks - _ . are not counted as special.
        assertFalse(Utils.isSpecialChar("闽A12345"))
        assertFalse(Utils.isSpecialChar("A-1_b.c"))
        assertTrue(Utils.isSpecialChar("A@1"))
        // A space and full-width parentheses both count as special characters.
        assertTrue(Utils.isSpecialChar("闽A 12345"))
        assertTrue(Utils.isSpecialChar("张三（先生）"))
    }

    @Test
    fun aWrongEmailAddressIsRefused() {
        assertTrue(Utils.isEmailValid("invoice@example.com"))
        assertFalse(Utils.isEmailValid("invoice@example"))
        assertFalse(Utils.isEmailValid("invoice.example.com"))
        assertFalse(Utils.isEmailValid(""))
    }

    @Test
    fun identityCardNumbersAreChecked() {
        // An 18-character number whose check character is X is accepted in either case.
        assertTrue(IDCard.IDCardValidate("11010519491231002X"))
        assertTrue(IDCard.IDCardValidate("11010519491231002x"))
        // Changing only the last character makes the check character wrong.
        assertFalse(IDCard.IDCardValidate("110105194912310021"))
        // Month 13 is refused.
        assertFalse(IDCard.IDCardValidate("11010519491331002X"))
        assertFalse(IDCard.IDCardValidate("1101051949123100"))
        assertFalse(IDCard.IDCardValidate(null))
    }

    @Test
    fun onlyScene1003IsABatteryTest() {
        assertTrue(Utils.isZTest("1003"))
        assertFalse(Utils.isZTest("1001"))
        assertFalse(Utils.isZTest(""))
        assertFalse(Utils.isZTest(null))
    }

    @Test
    fun aPlateNeedsSevenCharactersAndMayHaveAnEighth() {
        val app = RuntimeEnvironment.getApplication()
        // Builds a new EditPlateActivity for each plate and reads whether confirm is enabled right
        // after setup, before any key is pressed.
        val confirmEnabled = { plate: String ->
            val intent = Intent(app, EditPlateActivity::class.java).putExtra("BUNDLE_MY_CAR", plate)
            Robolectric.buildActivity(EditPlateActivity::class.java, intent).setup().get().findViewById<View>(R.id.btnConfirm).isEnabled
        }
        // Seven and eight characters enable confirm; six characters or an empty plate do not.
        assertTrue(confirmEnabled("闽A12345"))
        assertTrue(confirmEnabled("闽AD12345"))
        assertFalse(confirmEnabled("闽A1234"))
        assertFalse(confirmEnabled(""))
    }

    @Test
    fun anEndingCharacterInTheSeventhCellEndsThePlate() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditPlateActivity::class.java).putExtra("BUNDLE_MY_CAR", "闽AD12345")
        val edit = Robolectric.buildActivity(EditPlateActivity::class.java, intent).setup().get()
        // For 闽AD12345 the cells hold 闽 A D 1 2 3 4 5, and the seventh cell holds 4.
        edit.findViewById<View>(R.id.txvValue7).performClick()
        val keys = edit.findViewById<RecyclerView>(R.id.rcList2).adapter as BaseQuickAdapter<*, *>
        // Calls the second keyboard's item click listener directly with the index of the 学 key,
        // instead of tapping a laid-out row.
        keys.getOnItemClickListener()!!.onItemClick(keys, edit.findViewById(R.id.rcList2), keys.data.indexOfFirst { (it as EditPlate).name == "学" })
        edit.findViewById<View>(R.id.btnConfirm).performClick()
        // 学 replaces the 4, and the plate ends there, so the eighth character 5 is dropped:
        // 闽AD123学.
        assertEquals("闽AD123学", shadowOf(edit).resultIntent.getStringExtra("BUNDLE_MY_CAR"))
    }

    @Test
    fun testResultCodesShowAsInProgressSuccessFailedOrPending() {
        // A bare RecyclerView in a plain AppCompatActivity gives the adapter a parent and a
        // context to inflate rows.
        val list = RecyclerView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = TestReportAdapter().also { list.adapter = it }
        adapter.setNewInstance(listOf("0", "1", "2", "3", "4").map { TestReport(testResult = it) }.toMutableList())
        // Each row is created and bound by hand, so all five are read no matter how many would fit
        // on screen.
        val shown = (0 until 5).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
                .getView<TextView>(R.id.txvStatus).text.toString()
        }
        // Codes 0, 1 and 2 have their own texts, and both 3 and 4 read as pending.
        assertEquals(listOf("检测中", "成功", "失败", "待生成", "待生成"), shown)
    }
}
