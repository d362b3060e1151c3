// Stand-in for the kotlin-android-extensions synthetic views of layout activity_charging_cancle (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_charging_cancle

import android.app.Activity
import android.widget.TextView
import com.prilelor.newenergyandroid.R

val Activity.txvRemark: TextView get() = findViewById(R.id.txvRemark)
