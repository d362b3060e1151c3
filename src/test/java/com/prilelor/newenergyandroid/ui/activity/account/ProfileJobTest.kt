/*
 * Walks one user added with AddedData through the profile and settings screens against the test
 * server, with the app launched as U9005. Each screen is built by Robolectric from the intent its
 * caller started, and every change is checked both in the server's stored user JSON and on screen.
 * The info screen is paused and stopped while the modify screen saves, then restarted so it shows
 * the new nickname. The avatar step calls the picture selector's result listener directly, and the
 * settings steps read the user's params object, which the server changes in place.
 */
package com.prilelor.newenergyandroid.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingMsgAlertActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingPreferenceActivity
import com.zhan.ktwing.ext.getDp2px
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import java.io.File

/**
 * A user of the test's own. Mine → my info → nickname: the new nickname is saved on the stand-in and shown when the info
 * screen comes back; an album picture becomes the avatar. Mine → settings: message reminders (a switch, a time) and preferences are kept on the user.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    /** The intent [from] started for [target] (earlier ones are skipped). */
    private fun started(from: Activity, target: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == target.name }

    @Test
    fun changeNicknameFromMyInfo() {
        // The user is added before start() so the server has it from the first request.
        val server = BackendStandIn()
        AddedData.user(server, "U9005", "13700009005", "闽侯车主")
        server.start()
        try {
            // Launched with the user id, so tapping the username below opens the info screen
            // rather than log-in.
            val home = ProgramStart.launch(server, "U9005").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { home.findViewById<View>(R.id.txvUsername) != null })
            home.findViewById<View>(R.id.txvUsername).performClick()
            val infoScreen = Robolectric.buildActivity(MyUserInfoActivity::class.java, started(home, MyUserInfoActivity::class.java)).setup()
            val nickname = infoScreen.get().findViewById<TextView>(R.id.txvNickname)
            assertTrue(ProgramStart.runUntil(20_000) { nickname.text.toString() == "闽侯车主" })
            nickname.performClick()
            val modify = Robolectric.buildActivity(MyUserInfoModifyActivity::class.java, started(infoScreen.get(), MyUserInfoModifyActivity::class.java))
                .setup().get()
            // Pausing and stopping the info screen lets restart() below run its lifecycle again,
            // as coming back from the modify screen would.
            infoScreen.pause().stop()
            modify.findViewById<EditText>(R.id.edtModifyContent).setText("鼓楼充电人")
            modify.findViewById<View>(R.id.btnSave).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { modify.isFinishing })
            // The nickname is read from the profile object the server keeps for U9005.
            assertEquals("鼓楼充电人", server.user("U9005")!!.getAsJsonObject("profile").get("userNickname").asString)

            infoScreen.restart().start().resume()
            assertTrue(ProgramStart.runUntil(20_000) { nickname.text.toString() == "鼓楼充电人" })

            // the avatar: a picture picked from the album (the picker hands it back) is uploaded, kept in the state and set on the profile
            infoScreen.get().findViewById<View>(R.id.rlAvatar).performClick()
            // Taps the first row of the latest shown dialog's content list to choose the album.
            ProgramStart.shownDialogs().last().findViewById<ViewGroup>(R.id.lLayout_content).getChildAt(0).performClick()
            // Writes a 64-byte file holding the bytes 0 to 63 into the cache directory as the
            // picked picture.
            val picked = File(infoScreen.get().cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            // Hands the selector's result listener a LocalMedia whose cutPath is that file, as the
            // picker does when it returns.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { cutPath = picked.path }))
            val profile = server.user("U9005")!!.getAsJsonObject("profile")
            // profile is the server's live JSON object, so this waits until the upload is written
            // into it as headImgAttach.
            assertTrue(ProgramStart.runUntil(20_000) { profile.get("headImgAttach")?.isJsonObject == true })
            // The attachment id must also be a key in the server's uploads, so the profile points
            // at a stored file.
            assertTrue(server.state.getAsJsonObject("uploads").has(profile.getAsJsonObject("headImgAttach").get("id").asString))
            // then fetched from the URL the profile now holds and shown (the 50dp picture, not the 24px default)
            val avatar = infoScreen.get().findViewById<ImageView>(R.id.imvAvater)
            // Passes once the logo URL with that attachment id has been fetched and the avatar
            // view holds a bitmap 50dp wide, which tells the fetched picture from the smaller
            // default.
            assertTrue(ProgramStart.runUntil(20_000) {
                "GET /app/member/personal/center/logo/" + profile.getAsJsonObject("headImgAttach").get("id").asString in server.log &&
                    (avatar.drawable as? BitmapDrawable)?.bitmap?.width == getDp2px(50)
            })

            // Settings → message reminders: the charge-end reminder off, the before-full reminder at 15 minutes
            val params = server.user("U9005")!!.getAsJsonObject("params")
            // Settings is opened from the home screen's Mine tab, and its sub-screens from the
            // settings activity.
            home.findViewById<View>(R.id.rlSetting).performClick()
            val settings = Robolectric.buildActivity(SettingActivity::class.java, started(home, SettingActivity::class.java)).setup().get()
            settings.findViewById<View>(R.id.txvSettingMsgAlert).performClick()
            val alert = Robolectric.buildActivity(SettingMsgAlertActivity::class.java, started(settings, SettingMsgAlertActivity::class.java)).setup().get()
            val endSwitch = alert.findViewById<CompoundButton>(R.id.swChargeEndSetting)
            val times = alert.findViewById<RecyclerView>(R.id.rvChargeEndTime).adapter as BaseQuickAdapter<*, *>
            // shown on (the default), which the screen saves at once
            assertTrue(ProgramStart.runUntil(20_000) { endSwitch.isChecked && times.data.size == 3 && params.get("ChargeComplete")?.asString == "1" })
            endSwitch.performClick()
            assertTrue(ProgramStart.runUntil(20_000) { params.get("ChargeComplete")?.asString == "0" })
            // Calls the adapter's item click listener for position 2 directly; that position holds
            // the 15-minute choice, as the next two assertions show.
            times.getOnItemClickListener()!!.onItemClick(times, alert.findViewById(R.id.rvChargeEndTime), 2)
            assertTrue(ProgramStart.runUntil(20_000) { params.get("ChargeCompletingTime")?.asString == "15" })
            assertEquals("剩余充满时间为15分钟时会收到消息提醒", alert.findViewById<TextView>(R.id.txvChargeEndTipsTime).text.toString())

            // Settings → preferences: slow charging picked and saved
            settings.findViewById<View>(R.id.txvSettingPreference).performClick()
            val preference = Robolectric.buildActivity(SettingPreferenceActivity::class.java, started(settings, SettingPreferenceActivity::class.java)).setup().get()
            val rows = preference.findViewById<ViewGroup>(R.id.llPreferenceContent)
            // Two preference groups are expected; the second entry of the first group's list is
            // tapped, and saving stores PileType as 2.
            assertTrue(ProgramStart.runUntil(20_000) { rows.childCount == 2 })
            (rows.getChildAt(0).findViewById<ViewGroup>(R.id.flPreferenceList)).getChildAt(1).performClick()
            preference.findViewById<View>(R.id.txvSavePreference).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { preference.isFinishing })
            assertEquals("2", params.get("PileType").asString)
        } finally {
            server.stop()
        }
    }
}
