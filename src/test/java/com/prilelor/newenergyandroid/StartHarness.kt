package com.prilelor.newenergyandroid

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn
import java.io.File

/**
 * The start harness: `mvn -B -q test -Dtest=StartHarness` (add -Dstart.user=U1001 to start signed in as that
 * stand-in user). Starts the backend stand-in, runs the program from its launcher intent until the Home tab
 * lists stations (or 20 s pass), prints the screen reached with its visible texts, and saves
 * target/start-screen.png (and the printout as target/start-screen.txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartHarness {

    @Test
    fun start() {
        val server = BackendStandIn().start()
        try {
            val activity = ProgramStart.launch(server, System.getProperty("start.user")).get()
            ProgramStart.runUntil(20_000) { ProgramStart.homeStations(activity).isNotEmpty() }
            ProgramStart.runUntil(1_000) { false }
            val decor = activity.window.decorView
            val report = buildString {
                appendLine("screen reached: ${activity.javaClass.name}")
                shadowOf(activity).peekNextStartedActivity()?.let { appendLine("it started (not followed): $it") }
                appendLine("visible texts: ${ProgramStart.visibleTexts(decor)}")
                ProgramStart.shownDialogs().forEach {
                    appendLine("dialog ${it.javaClass.name}: ${ProgramStart.visibleTexts(it.window!!.decorView)}")
                }
                appendLine("home tab stations: ${ProgramStart.homeStations(activity)}")
                appendLine("requests to the stand-in: ${server.log}")
                val shot = runCatching { ProgramStart.screenshot(decor, File("target/start-screen.png")).absolutePath }
                appendLine("screenshot: ${shot.getOrElse { "failed: $it" }}")
            }
            println(report)
            File("target/start-screen.txt").writeText(report)
        } finally {
            server.stop()
        }
    }
}
