// Stand-in for the kotlin-android-extensions synthetic views of layout activity_device_main (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_device_main

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.FlowLayout
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * Each of these getters calls findViewById on every read and keeps nothing. The
 * kotlin-android-extensions synthetic properties instead cache each view they look up per
 * activity, so a later read is answered from that cache without searching the view tree again.
 */
val Activity.flowFunc: FlowLayout get() = findViewById(R.id.flowFunc)
val Activity.frlProgress: FrameLayout get() = findViewById(R.id.frlProgress)
val Activity.imvBleLoading: ImageView get() = findViewById(R.id.imvBleLoading)
val Activity.imvChargingWater: ImageView get() = findViewById(R.id.imvChargingWater)
val Activity.imvPile4G: ImageView get() = findViewById(R.id.imvPile4G)
val Activity.imvPileBle: ImageView get() = findViewById(R.id.imvPileBle)
val Activity.imvPileWifi: ImageView get() = findViewById(R.id.imvPileWifi)
val Activity.llFuncAccount: LinearLayout get() = findViewById(R.id.llFuncAccount)
val Activity.llFuncBluetooth: LinearLayout get() = findViewById(R.id.llFuncBluetooth)
val Activity.llFuncChargeData: LinearLayout get() = findViewById(R.id.llFuncChargeData)
val Activity.llFuncChargeOrder: LinearLayout get() = findViewById(R.id.llFuncChargeOrder)
val Activity.llFuncChargeSetting: LinearLayout get() = findViewById(R.id.llFuncChargeSetting)
val Activity.llFuncForbidden: LinearLayout get() = findViewById(R.id.llFuncForbidden)
val Activity.llFuncNicInvest: LinearLayout get() = findViewById(R.id.llFuncNicInvest)
val Activity.llFuncNicRepair: LinearLayout get() = findViewById(R.id.llFuncNicRepair)
val Activity.llFuncNicShare: LinearLayout get() = findViewById(R.id.llFuncNicShare)
val Activity.llFuncNoFeelCharge: LinearLayout get() = findViewById(R.id.llFuncNoFeelCharge)
val Activity.llFuncTimingCharge: LinearLayout get() = findViewById(R.id.llFuncTimingCharge)
val Activity.llFuncUpgrade: LinearLayout get() = findViewById(R.id.llFuncUpgrade)
val Activity.llPileChargeInfo: LinearLayout get() = findViewById(R.id.llPileChargeInfo)
val Activity.txvAccountNum: TextView get() = findViewById(R.id.txvAccountNum)
val Activity.txvBluetoothOnline: TextView get() = findViewById(R.id.txvBluetoothOnline)
val Activity.txvChargeDesc: TextView get() = findViewById(R.id.txvChargeDesc)
val Activity.txvChargeDetail: TextView get() = findViewById(R.id.txvChargeDetail)
val Activity.txvChargeSetting: TextView get() = findViewById(R.id.txvChargeSetting)
val Activity.txvLastCharge: TextView get() = findViewById(R.id.txvLastCharge)
val Activity.txvNoFeelingSw: TextView get() = findViewById(R.id.txvNoFeelingSw)
val Activity.txvNoNetworkNotice: TextView get() = findViewById(R.id.txvNoNetworkNotice)
val Activity.txvPileState: TextView get() = findViewById(R.id.txvPileState)
val Activity.txvStartCharge: RoundTextView get() = findViewById(R.id.txvStartCharge)
val Activity.txvTimingText: TextView get() = findViewById(R.id.txvTimingText)
val Activity.txvUpgrade: TextView get() = findViewById(R.id.txvUpgrade)
