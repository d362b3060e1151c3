package com.prilelor.newenergyandroid.ui.activity.car

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** Cars: the "爱车" shortcut's car list shows the user's car; adding one opens the model picker on the stand-in's brands. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CarJobTest {

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun myCarsListTheCarAndAddingOneOffersTheBrands() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            ShortcutFuncManager.switchToAct(home, ShortcutFuncManager.getShortcutFuncList().first { it.funcName == "爱车" })
            val cars = Robolectric.buildActivity(MyCarListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { "闽A12345" in texts(cars.window.decorView) })

            cars.findViewById<View>(R.id.txvAddCar).performClick()
            val add = Robolectric.buildActivity(AddCarActivity::class.java, shadowOf(cars).nextStartedActivity).setup().get()
            add.findViewById<View>(R.id.btnCarBand).performClick()
            val models = Robolectric.buildActivity(ModelListActivity::class.java, shadowOf(add).nextStartedActivityForResult.intent).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) {
                texts(models.window.decorView).containsAll(listOf("比亚迪", "特斯拉"))
            })
        } finally {
            server.stop()
        }
    }
}
