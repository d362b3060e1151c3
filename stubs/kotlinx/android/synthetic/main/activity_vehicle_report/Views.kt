// Stand-in for the kotlin-android-extensions synthetic views of layout activity_vehicle_report (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_vehicle_report

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.prilelor.newenergyandroid.R

/**
 * Each getter searches the view tree with findViewById on every read, while
 * kotlin-android-extensions synthetic properties keep a per-activity cache of found views.
 */
val Activity.imvChartSmall: ImageView get() = findViewById(R.id.imvChartSmall)
val Activity.lineChart: LineChart get() = findViewById(R.id.lineChart)
val Activity.llHContent: LinearLayout get() = findViewById(R.id.llHContent)
val Activity.llReportContent: LinearLayout get() = findViewById(R.id.llReportContent)
val Activity.llReportEmpty: LinearLayout get() = findViewById(R.id.llReportEmpty)
val Activity.llVContent: LinearLayout get() = findViewById(R.id.llVContent)
val Activity.tabReportTabs: TabLayout get() = findViewById(R.id.tabReportTabs)
val Activity.txvBatteryCapacity: TextView get() = findViewById(R.id.txvBatteryCapacity)
val Activity.txvBatteryType: TextView get() = findViewById(R.id.txvBatteryType)
val Activity.txvBatteryVoltage: TextView get() = findViewById(R.id.txvBatteryVoltage)
val Activity.txvChartTitle: TextView get() = findViewById(R.id.txvChartTitle)
val Activity.txvCurrentCar: TextView get() = findViewById(R.id.txvCurrentCar)
val Activity.txvCurrentVinCode: TextView get() = findViewById(R.id.txvCurrentVinCode)
val Activity.txvToAddCar: TextView get() = findViewById(R.id.txvToAddCar)
val Activity.vpReportPager: ViewPager get() = findViewById(R.id.vpReportPager)
