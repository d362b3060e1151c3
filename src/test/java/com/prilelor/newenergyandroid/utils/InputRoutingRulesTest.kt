/*
 * Checks, under Robolectric, three input rules of the app: how navigateToActivityByAd and
 * navigateToActivityByBanner turn an AdItem into a started screen, how MoneyTextWatcher rewrites
 * what is typed into an EditText, and which strings EmojiFilter.containsEmoji flags. Each test
 * builds its own host activity or uses the application context, so no state passes between tests.
 * Started intents are read back from the shadow of whichever context launched them.
 */
package com.prilelor.newenergyandroid.utils

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.ui.activity.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Where an ad the server sends leads, and the rules for typed money and emoji. */
@RunWith(RobolectricTestRunner::class)
class InputRoutingRulesTest {

    @Test
    fun adRoutesByJumpTypeAndModuleCode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call pops the next intent the activity started, or gives null if none is queued, so
        // it is read once after every navigation; otherwise a later assertion would see a stale
        // intent.
        val started = { shadowOf(activity).nextStartedActivity }

        navigateToActivityByAd(activity, AdItem(jumpType = 1, jumpUrl = "https://h5.example/act?id=7", verifyType = 2))
        val web = started()
        assertEquals(CommonWebActivity::class.java.name, web.component?.className)
        assertEquals("https://h5.example/act?id=7", web.getStringExtra("BUNDLE_WEB_URL"))
        assertTrue(web.getBooleanExtra("BUNDLE_WEB_VERIFY", false))
        // With verifyType 1 the verify extra must be false; asking with a default of true means a
        // missing extra would also fail the check.
        navigateToActivityByAd(activity, AdItem(jumpType = 1, jumpUrl = "https://h5.example/b", verifyType = 1))
        assertFalse(started().getBooleanExtra("BUNDLE_WEB_VERIFY", true))

        navigateToActivityByAd(activity, AdItem(jumpType = 3, inAppCode = "M3005"))
        val module = started()
        assertEquals(SettingActivity::class.java.name, module.component?.className)
        // Launched from an activity, the intent carries no FLAG_ACTIVITY_NEW_TASK, so the masked
        // flags are 0.
        assertEquals(0, module.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // A module or jump type this version doesn't know opens nothing and asks for an update.
        navigateToActivityByAd(activity, AdItem(jumpType = 3, inAppCode = "M9999"))
        assertNull(started())
        assertEquals("使用该功能，需更新APP版本", ShadowToast.getTextOfLatestToast())
        // Clearing the recorded toasts stops the next toast check from passing on the text left by
        // the previous case.
        ShadowToast.reset()
        // A null jumpType is treated like an unknown one, even when a URL is present.
        navigateToActivityByAd(activity, AdItem(jumpType = null, jumpUrl = "https://h5.example/c"))
        assertNull(started())
        assertEquals("使用该功能，需更新APP版本", ShadowToast.getTextOfLatestToast())

        // From a context that is not a screen, the screen opens in a new task.
        val app = RuntimeEnvironment.getApplication()
        navigateToActivityByBanner(app, AdItem(jumpType = 3, inAppCode = "M3005"))
        val fromApp = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, fromApp.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fromApp.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun moneyKeepsAtMostTwoDecimals() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The watcher is given the same EditText it listens to, so it can rewrite that field's
        // text and cursor.
        val edit = EditText(activity).apply { addTextChangedListener(MoneyTextWatcher(this)) }
        // A third decimal is cut rather than rounded (12.345 becomes 12.34), a leading dot gets a
        // zero, and leading zeros before a whole number go (007 becomes 7), while 0. stays as
        // typed so a decimal can still follow.
        val typed = listOf("12.345" to "12.34", ".5" to "0.5", "05" to "5", "0.5" to "0.5", "100" to "100",
            "0." to "0.", "3.1" to "3.1", "007" to "7")
        typed.forEach { (input, shown) ->
            edit.setText(input)
            assertEquals(input, shown, edit.text.toString())
            // When the text was rewritten, the cursor must sit after the last character: 12.34
            // leaves selectionEnd at 5. Inputs that are kept unchanged get no cursor check.
            if (input != shown) assertEquals(input, shown.length, edit.selectionEnd)
        }
    }

    @Test
    fun emojiFound() {
        // Besides picture emoji, a lone symbol, a digit with a combining keycap and a zero-width
        // joiner between letters all count as emoji.
        listOf("充电😀", "☀", "❤️", "1⃣", "a\u200Db").forEach { assertTrue(it, EmojiFilter.containsEmoji(it)) }
        // CJK text, the yuan sign, digits and brackets pass, and both empty and null report no
        // emoji.
        listOf("充电桩A-01", "¥12.50 (优惠)", "", null).forEach { assertFalse("$it", EmojiFilter.containsEmoji(it)) }
    }
}
