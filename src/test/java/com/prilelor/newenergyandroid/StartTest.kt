/*
 * Starts the app from its launcher intent against a fresh BackendStandIn server. It checks that
 * the first activity is MainActivity and that the Home tab lists exactly the stations seeded in
 * the server state, compared as sets, so order and duplicates do not matter.
 */
package com.prilelor.newenergyandroid

import com.prilelor.newenergyandroid.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartTest {

    @Test
    fun launcherIntentReachesHomeListingTheStandInStations() {
        val server = BackendStandIn().start()
        try {
            val activity = ProgramStart.launch(server).get()
            val seedNames = server.state.getAsJsonArray("stations").map { it.asJsonObject.get("stationName").asString }
            // The wait's result is not checked: if time runs out, the set comparison below fails
            // instead.
            ProgramStart.runUntil(20_000) { ProgramStart.homeStations(activity).containsAll(seedNames) }

            assertEquals(MainActivity::class.java, activity.javaClass)
            assertEquals(seedNames.toSet(), ProgramStart.homeStations(activity).toSet())
        } finally {
            // Stops the server whether or not the assertions pass.
            server.stop()
        }
    }
}
