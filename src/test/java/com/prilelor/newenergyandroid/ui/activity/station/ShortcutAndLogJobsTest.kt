package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.data.XLogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Shortcut functions (the catalogue screen shows the four added by default) and the diagnostics log (kept only when logged in). */
@RunWith(RobolectricTestRunner::class)
class ShortcutAndLogJobsTest {

    @Test
    fun shortcutScreenShowsTheAddedFunctions() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val screen = Robolectric.buildActivity(ShortcutFuncActivity::class.java, Intent(home, ShortcutFuncActivity::class.java)).setup().get()
            val added = screen.findViewById<RecyclerView>(R.id.rvShortcutAdd).adapter as BaseQuickAdapter<*, *>
            assertEquals(4, added.data.size)
        } finally {
            server.stop()
        }
    }

    @Test
    fun diagnosticsLogIsKeptWhenLoggedIn() {
        val server = BackendStandIn().start()
        try {
            ProgramStart.launch(server, "U1001").get()
            val dao = CustomApplication.inst.getXLogData().LogDao()
            XLogUtils.insertItem(XLogUtils.COMMON, "job test")
            // Room refuses queries on the main thread, so the check runs on another one.
            val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
            assertTrue(ProgramStart.runUntil(10_000) { pool.submit<Boolean> { dao.getItems().any { it.content.contains("job test") } }.get() })
        } finally {
            server.stop()
        }
    }
}
