/*
 * Runs two Robolectric tests of the settings of a Bluetooth-connected personal pile. The first
 * turns on trickle charging from the home and checks the pile's setting 48, the cloud detail and
 * the PUT request. It then opens PileSettingActivity through the more menu and clicks each
 * settings row in turn, checking which activity each one starts. It also inspects the power,
 * period and Wi-Fi pages and turns on no-feel charging. The second sends a scanned network and
 * password to the pile over Bluetooth, then disconnects it. openBasicSettings walks the popup menu
 * that both tests use.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.app.Activity
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ui.activity.account.GridAccountInfoActivity
import com.prilelor.newenergyandroid.ui.activity.nic.NicPileHome
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn

/**
 * Pile settings: on the personal pile home with Bluetooth connected, trickle charging turned on reaches the pile (2009 no. 48)
 * and the cloud; the more menu's basic settings show the pile's settings and open their sub-screens (the Wi-Fi one, with the
 * phone's Wi-Fi off, only asks to turn it on); no-feel charging is turned on.
 */
@RunWith(RobolectricTestRunner::class)
class NicSettingJobTest {

    @Test
    fun trickleChargingReachesPileAndCloudAndBasicSettingsOpen() {
        // Each test starts its own server and stops it in finally.
        val server = BackendStandIn().start()
        try {
            val nic = NicPileHome(server)
            // These fields are set before openConnected, so they are part of the detail from the
            // first load.
            nic.detail.apply {
                addProperty("power", "7"); addProperty("account", "0591000123"); addProperty("accountName", "张三")
                addProperty("deviceSelectAddressName", "金山小区车库")
                // Two periods, of periodType 1 and 2, cover the day. With periods present, the row
                // below reads as turned on.
                add("dataSetList", JsonParser.parseString("""[{"beginTime":"00:00","endTime":"08:00","periodType":1},{"beginTime":"08:00","endTime":"23:59","periodType":2}]"""))
            }
            val home = nic.openConnected()
            home.findViewById<View>(R.id.llFuncTrickleCharge).performClick()
            // Trickle charging asks for confirmation before anything is sent.
            nic.confirmDialog()

            // The cloud detail turns true only after the request is handled. By then the pile's
            // setting 48 must be 1.
            assertTrue(ProgramStart.runUntil(10_000) { nic.detail.get("trickleCharging")?.asBoolean == true })
            assertEquals(1, nic.pile.settings[48])
            assertTrue(server.log.contains("PUT /app/personal/pile/set/basic/set"))

            // Waits out the one-second tap guard before the next tap.
            ProgramStart.runUntil(1_500) { false }
            val settings = openBasicSettings(home).get()
            assertTrue(ProgramStart.runUntil(10_000) { settings.findViewById<TextView>(R.id.txvDeviceAddress).text == "金山小区车库" })
            assertEquals("已开启", settings.findViewById<TextView>(R.id.txvTimeInterval).text)
            // Maps each row id to the activity it must start. mapOf keeps insertion order, so
            // opened[i] lines up with rows.keys; the indexes 0, 1 and 4 used below rely on that.
            val rows = mapOf(R.id.txvDeviceParams to DeviceParamsActivity::class.java, R.id.rlTimeInterval to DeviceTimeIntervalActivity::class.java,
                R.id.rlvDeviceAddress to DeviceAddressActivity::class.java, R.id.rlvGridAccount to GridAccountInfoActivity::class.java,
                R.id.rlvDeviceWifi to WIFISettingActivity::class.java)
            // Before each click, a 1.1 s wait lets the tap guard pass the click, and the intent it
            // started is taken right away. A null intent gives a null class name and fails the
            // comparison.
            val opened = rows.keys.map { row ->
                ProgramStart.runUntil(1_100) { false }
                settings.findViewById<View>(row).performClick()
                shadowOf(settings).nextStartedActivity
            }
            assertEquals(rows.values.map { it.name }, opened.map { it.component?.className })
            val params = Robolectric.buildActivity(DeviceParamsActivity::class.java, opened[0]).setup().get()
            // The power text comes from the detail's power field, set to 7 above.
            assertEquals("7", params.findViewById<TextView>(R.id.txvPower).text.toString())
            val periods = Robolectric.buildActivity(DeviceTimeIntervalActivity::class.java, opened[1]).setup().get()
            // The switch follows the two dataSetList periods added above.
            assertTrue(ProgramStart.runUntil(10_000) { periods.findViewById<CompoundButton>(R.id.swTime).isChecked })
            // With the phone's Wi-Fi off the Wi-Fi page asks to turn it on and offers no form: the password, its 连接 and
            // 重新连接 are for a scanned network (连接 without one crashed)
            (RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
            // Wi-Fi is turned off before the page is built, so the page sees it off from its first
            // check.
            val wifi = Robolectric.buildActivity(WIFISettingActivity::class.java, opened[4]).setup().get()
            assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { "请先打开WiFi" in ProgramStart.visibleTexts(it.window!!.decorView) } })
            // None of the form views may be shown while Wi-Fi is off.
            assertTrue(listOf(R.id.linWifiPasswd, R.id.txvWifiContect, R.id.llRetry).none { wifi.findViewById<View>(it).isShown })
            // its captions, states and 连接 have their words, and the password starts hidden: the eye's first tap shows it
            assertEquals(listOf("WiFi名称", "WiFi密码", "已连接", "未连接", "连接"), listOf(R.id.spWifiNameLab, R.id.txvPasswdTitle,
                R.id.txvHasConnect, R.id.rxvNoConnect).map { wifi.findViewById<TextView>(it).text.toString() } + wifi.findViewById<TextView>(R.id.txvWifiContect).hint.toString())
            // The field starts with a PasswordTransformationMethod. One tap on the eye swaps in
            // HideReturnsTransformationMethod, which shows the text.
            val passwd = wifi.findViewById<TextView>(R.id.edtWifiPasswd)
            assertTrue(passwd.transformationMethod is PasswordTransformationMethod)
            wifi.findViewById<View>(R.id.imvPasswdEye).performClick()
            assertTrue(passwd.transformationMethod is HideReturnsTransformationMethod)

            // no-feel charging, turned on from its screen (its switch takes only a touch), reaches the cloud
            ProgramStart.runUntil(1_100) { false }
            // The 1.1 s wait before this clears the tap guard, and the tap starts
            // NoFeelingActivity.
            home.findViewById<View>(R.id.llFuncNoFeelCharge).performClick()
            val noFeel = Robolectric.buildActivity(NoFeelingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            // MotionEvent.obtain with downTime, eventTime and metaState all 0 gives a single
            // ACTION_UP at the view's origin.
            noFeel.findViewById<View>(R.id.swNoFeeling).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            // Turning it on asks for confirmation, and the cloud's noFeeling turns true only after
            // that.
            nic.confirmDialog()
            assertTrue(ProgramStart.runUntil(10_000) { nic.detail.get("noFeeling")?.asBoolean == true })
        } finally {
            server.stop()
        }
    }

    @Test
    fun wifiSetOverBluetoothReachesPileAndDisconnectDropsIt() {
        val server = BackendStandIn().start()
        // nic is created outside try, so the finally block can remove its pile.
        val nic = NicPileHome(server)
        try {
            val phoneWifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
            phoneWifi.isWifiEnabled = true
            // With Wi-Fi on and one network scanned at -48 dBm, the page has exactly one network
            // to select.
            shadowOf(phoneWifi).setScanResults(listOf(ScanResult().apply { SSID = "车库网络5G"; BSSID = "0a:1b:2c:3d:4e:5f"; level = -48 }))
            val home = nic.openConnected()
            // Keeps the controller rather than the activity, so the page can be paused and resumed
            // later.
            val settings = openBasicSettings(home)
            // Each call waits out the tap guard, taps the Wi-Fi row, and builds a new
            // WIFISettingActivity from the intent that tap started.
            val openWifi = {
                ProgramStart.runUntil(1_500) { false }
                settings.get().findViewById<View>(R.id.rlvDeviceWifi).performClick()
                Robolectric.buildActivity(WIFISettingActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
            }
            assertTrue(ProgramStart.runUntil(10_000) { settings.get().findViewById<View>(R.id.rlvDeviceWifi).isShown })

            val wifi = openWifi()
            // The spinner must select the only scanned SSID.
            assertTrue(ProgramStart.runUntil(5_000) { wifi.findViewById<Spinner>(R.id.spWifiName).selectedItem == "车库网络5G" })
            wifi.findViewById<EditText>(R.id.edtWifiPasswd).setText("mima#2024")
            wifi.findViewById<View>(R.id.txvWifiContect).performClick()
            // Success finishes the page. The toast, the pile's SSID and password pair, and the
            // detail fields are checked after that.
            assertTrue(ProgramStart.runUntil(20_000) { wifi.isFinishing })
            assertEquals("连接成功", ShadowToast.getTextOfLatestToast())
            assertEquals("车库网络5G" to "mima#2024", nic.pile.wifi)
            // The cloud detail records a result of 0 and the chosen SSID.
            assertTrue(ProgramStart.runUntil(5_000) { nic.detail.get("wifiSetResult")?.asInt == 0 })
            assertEquals("车库网络5G", nic.detail.get("wifiSsid").asString)

            // the pile, on the network now, is online for the cloud: the page offers 断开WiFi, which drops the network
            nic.detail.addProperty("wifiOnline", 1)
            // Runs the settings page's pause and resume again, so the changed detail can be picked
            // up before the Wi-Fi page reopens.
            settings.pause().resume()
            // The 2 s wait covers that reload and the tap guard.
            ProgramStart.runUntil(2_000) { false }
            val online = openWifi()
            assertTrue(online.findViewById<View>(R.id.txvDisconnectWifi).isShown)
            online.findViewById<View>(R.id.txvDisconnectWifi).performClick()
            (ProgramStart.shownDialogs().last { it is MaterialDialog } as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
            assertTrue(ProgramStart.runUntil(10_000) { online.isFinishing })
            assertEquals("断开成功", ShadowToast.getTextOfLatestToast())
            // Disconnecting clears the pile's network pair to null, and the wait below sees the
            // detail's SSID cleared as well.
            assertNull(nic.pile.wifi)
            assertTrue(ProgramStart.runUntil(5_000) { nic.detail.get("wifiSsid")?.asString == "" })
        } finally {
            // the next test's pile has the same address: this one leaves the air
            BleManager.getInstance().disconnectAllDevice()
            ProgramStart.runUntil(500) { false }
            BleManager.getInstance().peers.remove(nic.pile)
            server.stop()
        }
    }

    /** The pile home's more menu → 基础设置 (its first row). */
    private fun openBasicSettings(home: Activity): ActivityController<PileSettingActivity> {
        home.findViewById<View>(R.id.imvActionList).performClick()
        // The more button shows a PopupWindow. Robolectric keeps the latest one, and its content
        // view holds the menu list.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The content view is measured up to 1000 px each way and laid out by hand, so the
        // RecyclerView binds its rows. Without a bound holder at position 0, the !! below would
        // throw.
        menu.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        menu.layout(0, 0, menu.measuredWidth, menu.measuredHeight)
        menu.findViewById<RecyclerView>(R.id.rvPopupList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // 基础设置
        // Returns the controller already set up, and callers call get() for the activity.
        return Robolectric.buildActivity(PileSettingActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }
}
