/*
 * Exercises the car list, add and edit screens and the model list on a fixed screen configuration,
 * with the app launched as U1001 against the test server. A second car and an extra car use type
 * are seeded into the server's state, so the list shows two rows and the picker can offer that
 * type. The first test deletes the default car through its swipe menu and confirm dialog, adds a
 * car with a picked type, then edits it from its row, checking each step in the server's stored
 * cars. The second checks that the model list's first page survives recreate().
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.adapter.ModelListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** Cars: from the Mine tab's car list a car is deleted from its swiped row, a car is added with a use type picked from the stand-in's, then edited from its row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CarJobTest {

    /** Taps the car type row, waits for the stand-in's types and confirms [type] in the picker. */
    private fun pickType(form: View, type: String) {
        // The type picker only appears once the server's types arrive, so the wait looks for a
        // shown dialog holding rv_topbar.
        form.findViewById<View>(R.id.btnCarType).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.rv_topbar) != null } })
        val picker = ProgramStart.shownDialogs().last { it.findViewById<View>(R.id.rv_topbar) != null }
        // Collects every NumberPicker under a view, depth first; the first one found is the type
        // wheel.
        fun wheels(v: View): List<NumberPicker> =
            if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } }.orEmpty()
        val wheel = wheels(picker.window!!.decorView).first()
        // Selects the type by the position of its label among the wheel's displayed values.
        wheel.value = wheel.displayedValues.indexOf(type)
        // The third child of the top bar is the confirm button.
        picker.findViewById<ViewGroup>(R.id.rv_topbar).getChildAt(2).performClick()
        // Runs the loop for 1.1 seconds after confirming so the picked type reaches the form.
        ProgramStart.runUntil(1_100) { false }
    }

    @Test
    fun aCarIsAddedWithAPickedTypeAndEdited() {
        val server = BackendStandIn().start()
        server.user("U1001")!!.getAsJsonArray("cars").add(JsonParser.parseString("""{"id": "CAR71", "plateNumber": "闽C55555", "brand": "蔚来",
            "carModelInfo": {"id": "M71", "brand": "蔚来", "series": "ES6"}, "defaultCar": 0, "identifyStatus": 3}"""))
        server.state.getAsJsonArray("carUseTypes").add(JsonParser.parseString("""{"keyName": "物流车", "keyValue": 71, "moduleType": 1, "content": ""}"""))
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The ongoing-orders request shows the signed-in home screen has loaded.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.startsWith("GET /order/onGoing/list") } })
            // Switches to the Mine tab through the bottom navigation's selected item rather than a
            // click.
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_mine
            ProgramStart.runUntil(1_000) { false }
            home.findViewById<View>(R.id.rlCar).performClick()
            // visible() attaches the window, so visible rects and shown texts can be checked.
            val carsController = Robolectric.buildActivity(MyCarListActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
            val cars = carsController.get()
            // a row shows its brand and plate in the window, the default car its mark; swiped left, it brings its delete menu in
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(cars.window.decorView).containsAll(listOf("比亚迪 汉", "闽A12345", "蔚来 ES6", "闽C55555")) })
            val swipe = cars.findViewById<RecyclerView>(R.id.rvMyCarList).findViewHolderForAdapterPosition(0)!!.itemView
            // The default mark's text is in its hint; takeIf gives null when the mark is hidden.
            assertEquals("默认", swipe.findViewById<TextView>(R.id.carDefault).takeIf { it.isShown }?.hint?.toString())
            // The delete menu is part of the row from the start, even before it is swiped into
            // view.
            assertTrue(ProgramStart.texts(swipe.findViewById(R.id.rlDelStation)) { it.hint }.contains("删除车辆"))
            // True only when the delete menu has area on screen; a closed row keeps it out of
            // view.
            val menuShown = { swipe.findViewById<View>(R.id.rlDelStation).getGlobalVisibleRect(Rect()) }
            assertEquals(false, menuShown())
            // A leftward drag at y 40 from x 700 through 500 to 100, dispatched straight to the
            // row as down, two moves and up.
            listOf(MotionEvent.ACTION_DOWN to 700f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
                .forEach { (action, x) -> swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f, 0)) }
            assertTrue(ProgramStart.runUntil(2_000) { menuShown() })
            // deleted from its menu, the car goes; the row left open comes up closed with the car that stays
            swipe.findViewById<View>(R.id.rlDelStation).performClick()
            // The delete tap opens a CommonDialog fragment, whose OK button confirms.
            assertTrue(ProgramStart.runUntil(5_000) { cars.supportFragmentManager.findFragmentByTag("CommonDialog") != null })
            (cars.supportFragmentManager.findFragmentByTag("CommonDialog") as DialogFragment).dialog!!.findViewById<View>(R.id.btnOk).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { cars.findViewById<RecyclerView>(R.id.rvMyCarList).adapter!!.itemCount == 1 })
            // The remaining car's brand and plate must be visible, so the reused row is not left
            // in its open state.
            assertTrue(ProgramStart.runUntil(2_000) { ProgramStart.visibleTexts(cars.window.decorView).containsAll(listOf("蔚来 ES6", "闽C55555")) })

            cars.findViewById<View>(R.id.txvAddCar).performClick()
            val add = Robolectric.buildActivity(AddCarActivity::class.java, shadowOf(cars).nextStartedActivity).setup().get()
            add.findViewById<TextView>(R.id.txvPlateNumber).text = "闽D77777"
            pickType(add.window.decorView, "物流车")
            assertEquals("物流车", add.findViewById<TextView>(R.id.txvCarType).text.toString())
            add.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { add.isFinishing })
            val car = server.user("U1001")!!.getAsJsonArray("cars").map { it.asJsonObject }.single { it.get("plateNumber").asString == "闽D77777" }
            // The picked type is stored on the car as its keyValue 71 and its keyName.
            assertEquals(71 to "物流车", car.get("carUseType").asInt to car.get("carUseTypeName").asString)

            // Pausing and resuming makes the list screen load again, as coming back to it would.
            carsController.pause().resume()
            val list = cars.findViewById<RecyclerView>(R.id.rvMyCarList)
            assertTrue(ProgramStart.runUntil(20_000) { ProgramStart.visibleTexts(list).containsAll(listOf("闽C55555", "闽D77777")) })
            // Finds which of the two rows holds the new plate instead of assuming their order.
            val row = (0..1).first { ProgramStart.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).contains("闽D77777") }
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.content).performClick()
            val edit = Robolectric.buildActivity(AddCarActivity::class.java, shadowOf(cars).nextStartedActivity).setup().get()
            val plate = edit.findViewById<TextView>(R.id.txvPlateNumber)
            assertTrue(ProgramStart.runUntil(20_000) { plate.text.toString() == "闽D77777" })
            plate.text = "闽D77778"
            pickType(edit.window.decorView, "私家车")
            edit.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { edit.isFinishing })
            // The server keeps the edited car in its place in the list, now with the new plate.
            assertEquals(listOf("闽C55555", "闽D77778"), server.user("U1001")!!.getAsJsonArray("cars").map { it.asJsonObject.get("plateNumber").asString })
            // car is the JSON object read after adding; its new type name shows the server changed
            // that same object.
            assertEquals("私家车", car.get("carUseTypeName").asString)
        } finally {
            server.stop()
        }
    }

    /** The car model choice, made again (screen turned), still lists the passenger cars' brands on its first page. */
    @Test
    fun theModelChoiceKeepsItsPagesWhenTheScreenTurns() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The model list is opened directly from the home screen with an explicit intent.
            val models = Robolectric.buildActivity(ModelListActivity::class.java, Intent(home, ModelListActivity::class.java)).setup().visible()
            // Reads brands from the current activity each time, so after recreate() it looks at
            // the new views and adapter.
            fun brands() = (models.get().findViewById<RecyclerView>(R.id.rvModelList)?.adapter as? ModelListAdapter)?.data?.mapNotNull { it.carDto?.brand }
            assertTrue(ProgramStart.runUntil(20_000) { brands() == listOf("比亚迪", "特斯拉") })
            // recreate() rebuilds the activity as a configuration change does; the same two brands
            // must come back.
            models.recreate()
            assertTrue(ProgramStart.runUntil(20_000) { brands() == listOf("比亚迪", "特斯拉") })
        } finally {
            server.stop()
        }
    }
}
