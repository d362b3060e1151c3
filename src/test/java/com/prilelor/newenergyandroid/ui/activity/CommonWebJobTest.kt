/*
 * Drives CommonWebActivity's Html5Webview and the Home news list against BackendStandIn. A bridge
 * call is made by handing a prompt message and its argument to the view's chrome client. The
 * JsPromptResult's confirm(String) keeps the JSON answer with its code and data. The first test
 * checks the token answer on the member page, then opens a news item added to the server state; it
 * checks that this page gets code 400 and that the read and a like are recorded. The second test
 * picks a time period through TimeSlotDialog. The third pulls the Home list while the contents are
 * emptied and restored, calling SwipeRefreshLayout's private listener read by reflection.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.ui.dialog.TimeSlotDialog
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * A web page (the Mine tab's PLUS member page) opens in CommonWebActivity's Html5Webview and its bridge answers
 * getUserToken with the signed-in token. Robolectric's WebView runs no JS, so the page's prompt is sent the way
 * X5 sends it: to the view's chrome client's onJsPrompt. A news content of the test's own, tapped in the Home's news,
 * opens its page in CommonWebActivity (another origin, so its getUserToken fails); the read and a like are kept on
 * the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebJobTest {

    @Test
    fun webPageGetsTheUserTokenThroughTheBridge() {
        // Built but not started, so the user and the content can be added to its state first.
        val server = BackendStandIn()
        AddedData.user(server, "U9009", "13700009009", "资讯车主")
        server.state.getAsJsonArray("contents").add(JsonParser.parseString("""{"id": "CT9", "categoryId": "CC2", "headTitle": "新站上线送券",
            "subheadTitle": "", "cities": [], "createTime": "2026-01-05 09:00:00", "jumpsType": "1", "thumbsAndShare": "1",
            "remarkOne": "https://h5.example/news/9"}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9009").get()
            val url = Environments.getWebUrl(WebType.PLUS_MEMBER)
            // The helper only records a start on home, so the intent is fetched and the activity
            // built by hand.
            navigateCommonWebActivity(home, "", url)
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
            val view = web.findViewById<Html5Webview>(R.id.wbCommonWeb)
            assertEquals(url, view.url)

            var answer: String? = null
            // The prompt message names the bridge call, the empty string is its argument, and the
            // answer comes through confirm(String).
            view.webChromeClient.onJsPrompt(view, url, "__com_ne_soft__getUserToken", "", object : JsPromptResult {
                override fun confirm(result: String?) { answer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
            val js = JSONObject(answer!!)
            val token = MMKVHelper.getTokenInfo()!!
            assertEquals(200, js.getInt("code"))
            // The token is the token type and the access token joined by a space, as kept in
            // MMKVHelper.
            assertEquals("${token.token_type} ${token.access_token}", js.getJSONObject("data").getString("token"))

            // The Mine tab once (it keeps the user's profile, as a log-in does), back to Home; the Home list pulled down:
            // its refresh asks for the banner, then the news (the list's header, laid out or not)
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown }) // the splash is over
            home.findViewById<View>(R.id.i_mine).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { UserManager.getPersonal() != null })
            home.findViewById<View>(R.id.i_index).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<View>(R.id.srlRefresh) != null })
            // Reads the listener that a pull-down would call, since no swipe gesture is made.
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(home.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Null whenever the list, its adapter, its header or the flipper is missing.
            fun news() = (home.findViewById<RecyclerView>(R.id.rvIndexList)?.adapter as BaseQuickAdapter<*, *>?)
                ?.headerLayout?.findViewById<ViewFlipper>(R.id.vfNewsList)
            assertTrue(ProgramStart.runUntil(20_000) { (news()?.childCount ?: 0) > 0 })
            val news = news()!!
            (0 until news.childCount).map { news.getChildAt(it).findViewById<TextView>(R.id.txvItem) }.single { it.text == "新站上线送券" }.performClick()
            val open = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val page = Robolectric.buildActivity(CommonWebActivity::class.java, open).setup().get()
            // The page opened is the content's remarkOne.
            assertTrue(ProgramStart.runUntil(20_000) { page.findViewById<Html5Webview>(R.id.wbCommonWeb).url == "https://h5.example/news/9" })
            // the news page is of another origin: asked for the token, it gets a failure, not the token
            val newsView = page.findViewById<Html5Webview>(R.id.wbCommonWeb)
            var newsAnswer: String? = null
            newsView.webChromeClient.onJsPrompt(newsView, newsView.url, "__com_ne_soft__getUserToken", "", object : JsPromptResult {
                override fun confirm(result: String?) { newsAnswer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
            // The other page gets code 400 where the member page got 200 and a token.
            assertEquals(400, JSONObject(newsAnswer!!).getInt("code"))
            assertTrue(ProgramStart.runUntil(20_000) { server.user("U9009")!!.getAsJsonArray("readContents").any { it.asString == "CT9" } })
            page.findViewById<View>(R.id.btnParse).performClick()
            // This is the content added above, since it was appended last.
            val content = server.state.getAsJsonArray("contents").last().asJsonObject
            // likes can be absent until the first like, hence the null-safe check.
            assertTrue(ProgramStart.runUntil(20_000) { content.getAsJsonArray("likes")?.any { it.asString == "U9009" } == true })
        } finally {
            server.stop()
        }
    }

    @Test
    fun webPagePicksATimePeriodAcrossNoon() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val url = Environments.getWebUrl(WebType.PLUS_MEMBER)
            navigateCommonWebActivity(home, "", url)
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
            val view = web.findViewById<Html5Webview>(R.id.wbCommonWeb)
            var answer: String? = null
            // An empty disableItems leaves every slot pickable.
            view.webChromeClient.onJsPrompt(view, url, "__com_ne_soft__onTimePeriodPicker", """{"disableItems":[]}""", object : JsPromptResult {
                override fun confirm(result: String?) { answer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
            // Null until the dialog is shown and its view exists.
            fun sheet() = (web.supportFragmentManager.findFragmentByTag("TimeSlotDialog") as TimeSlotDialog?)?.view
            assertTrue(ProgramStart.runUntil(10_000) { sheet()?.findViewById<RecyclerView>(R.id.rvTimeSlot)?.adapter != null })
            val list = sheet()!!.findViewById<RecyclerView>(R.id.rvTimeSlot)
            val slots = list.adapter as BaseQuickAdapter<*, *>
            // 11:00 is the start, 12:30 the end
            for (time in listOf("11:00", "12:30")) {
                // The slots are the time strings themselves; the first click sets the start and
                // the second the end, on either side of noon.
                slots.getOnItemChildClickListener()!!.onItemChildClick(slots, list, slots.data.indexOfFirst { it == time })
            }
            sheet()!!.findViewById<View>(R.id.txvOk).performClick()
            assertTrue(ProgramStart.runUntil(5_000) { answer != null })
            val data = JSONObject(answer!!).getJSONObject("data")
            // Begin and end come back exactly as picked.
            assertEquals("11:00" to "12:30", data.getString("beginTime") to data.getString("endTime"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun homeNewsComeBackAfterARefreshWithoutNews() {
        val server = BackendStandIn()
        // no banner ads, so each pull of the Home list asks for the banner and then the news
        val ads = server.state.getAsJsonArray("ads")
        // filter returns a separate list, so removing from ads while going through it is allowed.
        ads.filter { it.asJsonObject.get("advApaceId").asString == "AD2001" }.forEach { ads.remove(it) }
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            assertTrue(ProgramStart.runUntil(5_000) { !home.findViewById<View>(R.id.rlSplashLayout).isShown })
            assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<View>(R.id.srlRefresh) != null })
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            fun refresh() = (pull.get(home.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            fun news() = (home.findViewById<RecyclerView>(R.id.rvIndexList)?.adapter as BaseQuickAdapter<*, *>?)
                ?.headerLayout?.findViewById<ViewFlipper>(R.id.vfNewsList)
            // A live reference into the server state, so the edits below change what the next pull
            // gets.
            val contents = server.state.getAsJsonArray("contents")
            // A deep copy, so the kept items survive the live array being emptied.
            val kept = contents.deepCopy()
            refresh()
            assertTrue(ProgramStart.runUntil(20_000) { (news()?.childCount ?: 0) > 0 })
            // the news gone from the server, a pull takes them off; back again, the next pull shows them again
            while (contents.size() > 0) contents.remove(0)
            refresh()
            // With no news the flipper leaves the header entirely; it is not left empty.
            assertTrue(ProgramStart.runUntil(20_000) { news() == null })
            contents.addAll(kept)
            refresh()
            assertTrue(ProgramStart.runUntil(20_000) { (news()?.childCount ?: 0) > 0 })
        } finally {
            server.stop()
        }
    }
}
