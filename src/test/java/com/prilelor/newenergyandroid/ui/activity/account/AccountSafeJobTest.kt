/*
 * Runs the account-safety journey for a user created in the test. started() drains the activities
 * a screen has started until one of the wanted class turns up, and open() builds that class from
 * the recorded intent and makes it visible, so each step needs the screen before it to have just
 * started the next. The test edits the server's user object in place after start() and reads it
 * back after each action to check what the app sent. WeChat binding is fed through LiveEventBus,
 * and unbinding goes through the confirmation MaterialDialog.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.WeiXin
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/**
 * A user of the test's own. Mine → settings → account safety: a password is set, a device is deleted from the device
 * list, a WeChat account is bound (the WeChat app's answer) and unbound.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSafeJobTest {

    /**
     * Intents of other classes are consumed and lost. If none matches, the sequence ends at null
     * and first() throws.
     */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T = Robolectric.buildActivity(cls, started(from, cls)).setup().visible().get()

    @Test
    fun setPasswordAndDeleteDevice() {
        val server = BackendStandIn()
        val user = AddedData.user(server, "U9004", "13700009004", "安全车主")
        // Registers auth code WXCODE4 together with the unionid and nickname the server hands back
        // for it.
        server.state.add("wechatAuths", JsonParser.parseString("""{"WXCODE4": {"unionid": "wx-u9004", "nickname": "微信安全"}}"""))
        server.start()
        try {
            // The test relies on user being the record the server reads, so edits made after
            // start() are seen by the next request.
            user.addProperty("password", "") // signed up by SMS: no password yet
            user.add("devices", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", "PAD-1"); addProperty("deviceId", "PAD-1"); addProperty("deviceName", "旧平板")
            }) })
            val home = ProgramStart.launch(server, "U9004").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            home.findViewById<View>(R.id.i_mine).performClick()
            // rlSetting may not exist right after the tab tap, so it is polled for before being
            // clicked.
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.rlSetting) != null })
            home.findViewById<View>(R.id.rlSetting).performClick()
            val settings = open(home, SettingActivity::class.java)
            settings.findViewById<View>(R.id.txvSettingAccountSafe).performClick()
            val safe = open(settings, AccoutSafeActivity::class.java)

            safe.findViewById<View>(R.id.txvPasswdState).performClick() // the user has no password yet: set one
            val set = open(safe, AccoutSetPasswdActivity::class.java)
            set.findViewById<EditText>(R.id.edtNewPasswd).setText("newpass99")
            set.findViewById<EditText>(R.id.edtNewPasswdAgain).setText("newpass99")
            ProgramStart.runUntil(1_200) { false } // a user's tap comes later than the fast-click guard
            set.findViewById<View>(R.id.btnSetPasswd).performClick()
            // Finishing the set-password screen is the success signal. The server record must then
            // hold the password exactly as typed.
            assertTrue(ProgramStart.runUntil(20_000) { set.isFinishing })
            assertEquals("newpass99", user.get("password").asString)

            safe.findViewById<View>(R.id.rlDeviceList).performClick()
            val devices = open(safe, AccoutDeviceListActivity::class.java)
            val list = devices.findViewById<RecyclerView>(R.id.rvDeviceList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.size == 1 })
            ProgramStart.runUntil(200) { false }
            // Deletion goes through the delete icon of the first laid-out row. Success shows both
            // in the adapter and in the user's devices array on the server.
            list.getChildAt(0).findViewById<View>(R.id.imvDeviceDel).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.isEmpty() })
            assertEquals(0, user.getAsJsonArray("devices").size())

            // WeChat: the WeChat app's answer (the auth code WXEntryActivity posts) binds the account; its nickname shows
            LiveEventBus.get("EVENT_WECHAT_LOGIN", WeiXin::class.java).post(WeiXin(1, 0, "WXCODE4"))
            val nickname = safe.findViewById<TextView>(R.id.txvWechatNickname)
            assertTrue(ProgramStart.runUntil(20_000) { nickname.isShown && nickname.text.toString() == "微信安全" })
            // Binding stores the unionid on the server user, while the auth record's nickname is
            // what the screen shows.
            assertEquals("wx-u9004", user.get("wxUnionid").asString)
            nickname.performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { safe.findViewById<View>(R.id.txvWechatBind).isShown })
            assertTrue(user.get("wxNickname").isJsonNull)
        } finally {
            server.stop()
        }
    }
}
