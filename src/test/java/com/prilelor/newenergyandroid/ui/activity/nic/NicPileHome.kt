/*
 * Sets up one Bluetooth personal pile for the UI tests and drives the app to that pile's home with
 * a Bluetooth session up. The pile object and the cloud detail JSON share one MAC address, serial
 * code and password, so the two stay matched. openConnected adds the pile to the BLE peers and the
 * detail to user U1001's personalPiles, grants the permissions, then clicks through the home.
 * confirmDialog accepts the common confirm dialog that later steps raise.
 */
package com.prilelor.newenergyandroid.ui.activity.nic

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.clj.fastble.BleManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.utils.MyPermissionUtils
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.pile.NicPileStandIn

/** A user's Bluetooth personal pile: the pile stand-in, its cloud detail, and the way to its home with Bluetooth connected. */
class NicPileHome(val server: BackendStandIn) {
    /**
     * This is 32 space-separated hex bytes: six set bytes followed by 26 zero bytes. The same
     * string goes to the pile and into macPassword, so the two must stay equal.
     */
    private val password = "31 32 33 34 35 36" + " 00".repeat(26)
    val pile = NicPileStandIn("AA:BB:CC:00:00:01", "PILE001", password)
    /**
     * Tests add fields to this object before openConnected and read it back afterwards. That works
     * because this same instance goes into the user's personalPiles, so the server's writes show
     * up here.
     */
    val detail: JsonObject = JsonParser.parseString(
        """{"deviceId":"D1","deviceCode":"PILE001","snCode":"PILE001","deviceName":"我的桩","pileStatus":0,"toType":2,"isAdmin":1,
           "macAddress":"AA:BB:CC:00:00:01","macPassword":"$password","powerType":1,"currentHardVersion":"V02.00.00",
           "trickleCharging":false,"personalPileConfigDTO":{"isSupportBluetooth":1}}""").asJsonObject

    /** Home → the personal pile top tab → the Bluetooth entry, until the pile stand-in is signed in. */
    fun openConnected(): Activity {
        // The pile must be among the BLE peers before launch, so the Bluetooth entry can find it.
        BleManager.getInstance().peers.add(pile)
        server.user("U1001")!!.getAsJsonArray("personalPiles").add(detail)
        // The location and Bluetooth permissions are granted up front, so no permission prompt
        // stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*MyPermissionUtils.ACCESS_LOCATION_BLUETOOTH.toTypedArray())
        val home = ProgramStart.launch(server, "U1001").get()
        // Each wait polls for up to 20 s, and assertTrue fails the test if the view never shows.
        assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<View>(R.id.rlPersonalTopTab)?.isShown == true })
        home.findViewById<View>(R.id.rlPersonalTopTab).performClick()
        assertTrue(ProgramStart.runUntil(20_000) { home.findViewById<TextView>(R.id.txvDeviceTitle)?.text == "我的桩" })
        ProgramStart.runUntil(1_500) { false }   // taps within 1 s of the last are ignored
        home.findViewById<View>(R.id.llFuncBluetooth).performClick()
        // Both the manager's state and the shown label must agree before returning, so callers
        // start from a signed-in session.
        assertTrue(ProgramStart.runUntil(20_000) {
            NicBleManager.isConnected() && home.findViewById<TextView>(R.id.txvBluetoothOnline).text == "蓝牙已连接"
        })
        // This is the same one-second tap guard, so the caller's first click is not dropped.
        ProgramStart.runUntil(1_500) { false }
        return home
    }

    /** Confirms the CommonBlackDialog on screen. */
    fun confirmDialog() {
        // Waits up to 5 s for any shown dialog holding the OK view. first() then takes the
        // earliest such dialog if several are shown.
        assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { it.findViewById<View>(R.id.txvCommonBackOK) != null } })
        ProgramStart.shownDialogs().first { it.findViewById<View>(R.id.txvCommonBackOK) != null }.findViewById<View>(R.id.txvCommonBackOK).performClick()
    }
}
