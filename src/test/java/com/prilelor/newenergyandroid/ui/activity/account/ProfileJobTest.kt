package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** Mine → my info → nickname: the new nickname is saved on the stand-in and shown when the info screen comes back. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    /** The intent [from] started for [target] (earlier ones are skipped). */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun changeNicknameFromMyInfo() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            val infoScreen = Robolectric.buildActivity(MyUserInfoActivity::class.java, started(home, MyUserInfoActivity::class.java)).setup()
            val nickname = infoScreen.get().findViewById<TextView>(R.id.txvNickname)
            assertTrue(ProgramStart.runUntil(20_000) { nickname.text.toString() == "福州车主" })
            nickname.performClick()
            val modify = Robolectric.buildActivity(MyUserInfoModifyActivity::class.java, started(infoScreen.get(), MyUserInfoModifyActivity::class.java))
                .setup().get()
            infoScreen.pause().stop()
            modify.findViewById<EditText>(R.id.edtModifyContent).setText("鼓楼充电人")
            modify.findViewById<View>(R.id.btnSave).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { modify.isFinishing })
            assertEquals("鼓楼充电人", server.user("U1001")!!.getAsJsonObject("profile").get("userNickname").asString)

            infoScreen.restart().start().resume()
            assertTrue(ProgramStart.runUntil(20_000) { nickname.text.toString() == "鼓楼充电人" })
        } finally {
            server.stop()
        }
    }
}
