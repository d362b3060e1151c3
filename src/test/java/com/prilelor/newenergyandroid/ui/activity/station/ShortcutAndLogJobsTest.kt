package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.data.XLogUtils
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.ShortcutFunc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/** Shortcut functions (the catalogue screen shows the four added by default; the user swaps one) and the diagnostics log (kept only when logged in). */
@RunWith(RobolectricTestRunner::class)
class ShortcutAndLogJobsTest {

    @Test
    fun shortcutScreenShowsAndSavesTheAddedFunctions() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val screen = Robolectric.buildActivity(ShortcutFuncActivity::class.java, Intent(home, ShortcutFuncActivity::class.java)).setup().get()
            val addedList = screen.findViewById<RecyclerView>(R.id.rvShortcutAdd)
            val added = addedList.adapter as BaseQuickAdapter<*, *>
            assertEquals(4, added.data.size)
            // edit: drop the first one, add 钱包 from the full catalogue, finish: the choice is saved in that order
            val all = screen.findViewById<RecyclerView>(R.id.rvShortcutFindStation).adapter as BaseQuickAdapter<*, *>
            screen.findViewById<View>(R.id.txvShortcutEdit).performClick()
            added.getOnItemChildClickListener()!!.onItemChildClick(added, addedList, 0)
            all.getOnItemChildClickListener()!!.onItemChildClick(all, addedList, all.data.indexOfFirst { (it as ShortcutFunc).funcName == "钱包" })
            screen.findViewById<View>(R.id.txvShortcutFinish).performClick()
            assertEquals(listOf("订单", "充值", "收藏", "钱包"), ShortcutFuncManager.getShortcutFuncListAdded().map { it.funcName })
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
