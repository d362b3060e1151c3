/*
 * Checks rules reached directly rather than through screens. A CommonWebActivity is built but not
 * created, and its private helpers are called by reflection through call(). The JS bridge is
 * driven through Html5Webview's chrome client, using a JsPromptResult that captures the confirm
 * text and parses it as JSON. Token state goes through MMKVHelper and is cleared again after use.
 * The shortcut test uses ShortcutFuncManager's stored lists, and the log test runs against an
 * in-memory Room database that is closed in finally.
 */
package com.prilelor.newenergyandroid.ui.activity

import androidx.room.Room
import com.prilelor.newenergyandroid.data.Log
import com.prilelor.newenergyandroid.data.LogRoomDatabase
import com.prilelor.newenergyandroid.manager.ShortcutFuncManager
import com.prilelor.newenergyandroid.model.LoginRsp
import com.prilelor.newenergyandroid.model.ShortcutFunc
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the web bridge, the shortcut catalogue and the diagnostics log. */
@RunWith(RobolectricTestRunner::class)
class WebShortcutLogRulesTest {

    /**
     * buildActivity without create() gives the bare instance, with none of the lifecycle run, so
     * the helpers called on it must work on an uncreated screen.
     */
    private val web = Robolectric.buildActivity(CommonWebActivity::class.java).get()

    /**
     * Picks the first declared method with the given name and argument count, so two overloads of
     * the same arity would be ambiguous. The arguments are passed as they are, so their types must
     * fit the Java signature.
     */
    private fun call(name: String, vararg args: Any): Any? =
        CommonWebActivity::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
            .apply { isAccessible = true }.invoke(web, *args)

    @Test
    fun changeTypeMapsThePageTypes() {
        // The mapping is 1→4, 7→6, 8→9 and 10→2, while 3 comes back as itself.
        assertEquals("4", call("changeType", "1"))
        assertEquals("6", call("changeType", "7"))
        assertEquals("9", call("changeType", "8"))
        assertEquals("2", call("changeType", "10"))
        assertEquals("3", call("changeType", "3"))
    }

    @Test
    fun extractParamInfoReadsTheNamedQueryParameters() {
        val url = "https://m.example/page?type=1&title=abc&stationId=S1#x"
        // Only the names joined by "|" are read, so title is left out. The fragment "#x" stays in
        // the last value, so values are not cut at '#'. A name absent from the query gives an
        // empty map rather than a null entry.
        assertEquals(mapOf("type" to "1", "stationId" to "S1#x"), call("extractParamInfo", url, "type|stationId"))
        assertEquals(emptyMap<String, String>(), call("extractParamInfo", url, "missing"))
    }

    @Test
    fun theBridgeAnswers401WhenNotLoggedIn() {
        MMKVHelper.removeTokenInfo()
        // answer() hands the callback a JsPromptResult that keeps the string passed to
        // confirm(result). A callback that never confirms makes answer!! throw.
        fun answer(ask: (JsPromptResult) -> Unit): JSONObject {
            var answer: String? = null
            ask(object : JsPromptResult {
                override fun confirm(result: String?) { answer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
            return JSONObject(answer!!)
        }
        // the page's prompts as X5 hands them to Html5Webview's chrome client, and a message the screen answers itself
        val view = Html5Webview(RuntimeEnvironment.getApplication()).apply { setOnWebViewListener(web) }
        val answers = listOf("__com_ne_soft__getUserToken", "__com_ne_soft__openIndividualPileOrderDetail")
            .map { msg -> answer { view.webChromeClient.onJsPrompt(view, "", msg, "{}", it) } } + answer { web.openIndividualPileList(it) }
        answers.forEach {
            assertEquals(401, it.getInt("code"))
            assertEquals("app未登录", it.getString("message"))
        }
    }

    @Test
    fun theLoginCallOfALoggedInUserIsAnsweredWithTheToken() {
        // The expected token "bearer T1" is token_type, a space, then access_token.
        MMKVHelper.setTokenInfo(LoginRsp(access_token = "T1", token_type = "bearer"))
        var answer: String? = null
        try {
            web.onLogin(object : JsPromptResult {
                override fun confirm(result: String?) { answer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
        } finally {
            MMKVHelper.removeTokenInfo()
        }
        val js = JSONObject(answer!!)
        assertEquals(listOf(200, "bearer T1"), listOf(js.getInt("code"), js.getJSONObject("data").getString("token")))
    }

    @Test
    fun shortcutDefaultsAndSortOrder() {
        // The defaults add four shortcuts, in this order, out of fourteen in the full catalogue.
        assertEquals(listOf("NIC个人桩", "订单", "充值", "收藏"), ShortcutFuncManager.getShortcutFuncListAdded().map { it.funcName })
        assertEquals(14, ShortcutFuncManager.getShortcutFuncList().size)
        // Of the three names saved, 未知 is dropped. The others keep their index in the saved list
        // as funcAddSort: 钱包 gets 0 and 订单 gets 2.
        ShortcutFuncManager.saveShortcutFuncAll(listOf("钱包", "未知", "订单").map { ShortcutFunc("个人", it, "", true) })
        assertEquals(listOf("钱包" to 0, "订单" to 2), ShortcutFuncManager.getShortcutFuncListAdded().map { it.funcName to it.funcAddSort })
    }

    @Test
    fun logDaoDeletesBeforeTheCutoffAndFiltersByUser() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LogRoomDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            val dao = db.LogDao()
            dao.insert(Log(content = "a", createDateLong = 1_000, createDate = "", uid = "U1"))
            dao.insert(Log(content = "b", createDateLong = 2_000, createDate = "", uid = "U1"))
            dao.insert(Log(content = "c", createDateLong = 3_000, createDate = "", uid = "U2"))
            // the cutoff is inclusive (LogDao: createDateLong <= :createDate): the row stamped at it goes too
            assertEquals(2, dao.deleteTime(2_000))
            assertEquals(listOf("c"), dao.getItems().map { it.content })
            assertEquals(emptyList<String>(), dao.getItems("U1").map { it.content })
            assertEquals(1, dao.deleteAll("U2"))
            assertEquals(emptyList<String>(), dao.getItems().map { it.content })
        } finally {
            db.close()
        }
    }
}
