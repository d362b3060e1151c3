// Stand-in for the kotlin-android-extensions synthetic views of layout activity_setting_deduction (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_setting_deduction

import android.app.Activity
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R

val Activity.rvAccountSort: RecyclerView get() = findViewById(R.id.rvAccountSort)
val Activity.rvCouponList: RecyclerView get() = findViewById(R.id.rvCouponList)
val Activity.swDeductSetting: Switch get() = findViewById(R.id.swDeductSetting)
val Activity.txvAccoutSortTitle: TextView get() = findViewById(R.id.txvAccoutSortTitle)
val Activity.txvCouponTitle: TextView get() = findViewById(R.id.txvCouponTitle)
val Activity.txvDeductSetting: TextView get() = findViewById(R.id.txvDeductSetting)
