// Stand-in for the kotlin-android-extensions synthetic views of layout activity_device_main_offline (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_device_main_offline

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.widget.RoundTextView

/**
 * Every read here calls findViewById again, whereas kotlin-android-extensions synthetic properties
 * cache each found view per activity.
 */
val Activity.frlProgress: FrameLayout get() = findViewById(R.id.frlProgress)
val Activity.imvBleLoading: ImageView get() = findViewById(R.id.imvBleLoading)
val Activity.imvChargingWater: ImageView get() = findViewById(R.id.imvChargingWater)
val Activity.imvPile4G: ImageView get() = findViewById(R.id.imvPile4G)
val Activity.imvPileBle: ImageView get() = findViewById(R.id.imvPileBle)
val Activity.imvPileWifi: ImageView get() = findViewById(R.id.imvPileWifi)
val Activity.llFuncBluetooth: LinearLayout get() = findViewById(R.id.llFuncBluetooth)
val Activity.llFuncForbidden: LinearLayout get() = findViewById(R.id.llFuncForbidden)
val Activity.llPileChargeInfo: LinearLayout get() = findViewById(R.id.llPileChargeInfo)
val Activity.txvBluetoothOnline: TextView get() = findViewById(R.id.txvBluetoothOnline)
val Activity.txvNoNetworkNotice: TextView get() = findViewById(R.id.txvNoNetworkNotice)
val Activity.txvPileState: TextView get() = findViewById(R.id.txvPileState)
val Activity.txvStartCharge: RoundTextView get() = findViewById(R.id.txvStartCharge)
