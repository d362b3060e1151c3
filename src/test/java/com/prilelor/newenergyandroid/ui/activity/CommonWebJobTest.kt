package com.prilelor.newenergyandroid.ui.activity

import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.widget.Html5Webview
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * A web page (the Mine tab's PLUS member page) opens in CommonWebActivity's Html5Webview and its bridge answers
 * getUserToken with the signed-in token. Robolectric's WebView runs no JS, so the page's prompt is sent the way
 * X5 sends it: to the view's chrome client's onJsPrompt.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebJobTest {

    @Test
    fun webPageGetsTheUserTokenThroughTheBridge() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val url = Environments.getWebUrl(WebType.PLUS_MEMBER)
            navigateCommonWebActivity(home, "", url)
            val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
            val view = web.findViewById<Html5Webview>(R.id.wbCommonWeb)
            assertEquals(url, view.url)

            var answer: String? = null
            view.webChromeClient.onJsPrompt(view, url, "__com_ne_soft__getUserToken", "", object : JsPromptResult {
                override fun confirm(result: String?) { answer = result }
                override fun confirm() {}
                override fun cancel() {}
            })
            val js = JSONObject(answer!!)
            val token = MMKVHelper.getTokenInfo()!!
            assertEquals(200, js.getInt("code"))
            assertEquals("${token.token_type} ${token.access_token}", js.getJSONObject("data").getString("token"))
        } finally {
            server.stop()
        }
    }
}
