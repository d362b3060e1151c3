/*
 * Covers app sharing and the Service tab's links against a BackendStandIn server whose data is
 * changed before start. AddedData adds user U9008, and two items are appended to the first block
 * of services section "2": a page with verifyType 2 and a mini program. The share path is Settings
 * to AboutUsActivity to ShareDialog, where tapping WeChat friends must show ShareDialog's notice
 * toast. The Service tab then checks the mini program's id and path. It clicks the page item and
 * follows the resulting CommonWebActivity until its web view loads the address with the current
 * token appended. Last, three of the seed's own items are clicked, and neither the update toast
 * nor a wrong help page address may appear.
 */
package com.prilelor.newenergyandroid.ui.activity.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.ServiceItem
import com.prilelor.newenergyandroid.model.ServiceSection
import com.prilelor.newenergyandroid.ui.activity.CommonWebActivity
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.widget.Html5Webview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * Settings → About us → share the app (the sheet names its items) → WeChat friends: with no WeChat app installed,
 * ShareDialog's own notice shows. The Service tab's items (two of the test's own) keep their links: a mini program its
 * id and path, a page that needs the user opens at the address the server signed; the seed's own items open too.
 */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest {

    @Test
    fun sharingWithoutWechatShowsTheNoticeAndServicesKeepTheirLinks() {
        // The server is not started yet, so changes to its state are served from the first
        // request.
        val server = BackendStandIn()
        AddedData.user(server, "U9008", "13700009008", "分享车主")
        server.state.getAsJsonObject("services").getAsJsonArray("2")[0].asJsonObject.getAsJsonArray("items").apply {
            add(JsonParser.parseString("""{"serviceName": "充电攻略", "serviceJumpType": 1, "externalLinks": "https://h5.example/guide", "verifyType": 2}"""))
            // A jump type 2 item: externalLinks holds the mini program's page path, next to its
            // miniProgramId.
            add(JsonParser.parseString("""{"serviceName": "积分商城", "serviceJumpType": 2, "miniProgramId": "gh_9008", "externalLinks": "pages/mall/index", "miniProgramVersion": 1}"""))
        }
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9008").get()
            val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(home, SettingActivity::class.java)).setup().get()
            settings.findViewById<View>(R.id.txvAboutUs).performClick()
            val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            about.findViewById<View>(R.id.txvShareApp).performClick()
            // Lets ShareDialog be committed before the tag lookup.
            ProgramStart.runUntil(1_000) { false }
            val dialog = about.supportFragmentManager.findFragmentByTag("ShareDialog") as DialogFragment
            // containsAll ignores the order of the texts and any other texts in the sheet.
            assertTrue(ProgramStart.visibleTexts(dialog.requireView()).containsAll(listOf("微信好友", "朋友圈", "取消")))
            dialog.requireView().findViewById<View>(R.id.txvWechatFriends).performClick()
            // Robolectric's ShadowToast returns the text of the most recent toast.
            assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast())

            // Setting selectedItemId switches the tab through the view's own selection handling,
            // without a touch.
            home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.i_service
            // Found again on each call because the Service tab's views exist only after the tab
            // loads.
            fun blocks() = home.findViewById<ViewGroup>(R.id.llServiceBlock)
            // The ?: 0 covers the container not existing yet.
            assertTrue(ProgramStart.runUntil(20_000) { (blocks()?.childCount ?: 0) > 0 })
            val list = blocks().getChildAt(0).findViewById<RecyclerView>(R.id.rvServiceList)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<ServiceSection, *>
            // Every entry is cast to ServiceItem through objectItem; any other payload fails the
            // test here.
            val items = adapter.data.map { it.objectItem as ServiceItem }
            // single fails if the name appears either not at all or more than once.
            assertEquals("gh_9008" to "pages/mall/index", items.single { it.serviceName == "积分商城" }.let { it.miniProgramId to it.externalLinks })
            // The click listener is invoked directly at the item's adapter index, skipping touch
            // handling.
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, items.indexOfFirst { it.serviceName == "充电攻略" })
            // Drains started intents until one targets CommonWebActivity. When the queue empties,
            // nextStartedActivity returns null, the sequence ends and first throws.
            val page = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CommonWebActivity::class.java.name }
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, page).setup().get().findViewById<Html5Webview>(R.id.wbCommonWeb)
            // The token the app itself stored after launch; the page address must carry this exact
            // value.
            val token = MMKVHelper.getTokenInfo()!!.access_token
            assertTrue(ProgramStart.runUntil(20_000) { web.url == "https://h5.example/guide?token=$token" })

            // the seed's own items open a mini program or a page: none asks for a newer app
            for (name in listOf("我的订单", "我的车辆", "帮助中心")) {
                // A short wait between clicks lets each click's work run before the next one.
                ProgramStart.runUntil(200) { false }
                adapter.getOnItemClickListener()!!.onItemClick(adapter, list, items.indexOfFirst { it.serviceName == name })
            }
            // showedToast looks at every toast shown during the test, not only the latest.
            assertFalse(ShadowToast.showedToast("使用该功能，需更新APP版本"))
            // The first CommonWebActivity intent left in the queue after the three clicks must
            // carry the help page address in BUNDLE_WEB_URL.
            assertEquals("https://h5.invalid/helpIndex.html", generateSequence { shadowOf(home).nextStartedActivity }
                .first { it.component?.className == CommonWebActivity::class.java.name }.getStringExtra("BUNDLE_WEB_URL"))
        } finally {
            server.stop()
        }
    }
}
