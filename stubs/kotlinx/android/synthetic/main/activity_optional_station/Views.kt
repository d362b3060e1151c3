// Stand-in for the kotlin-android-extensions synthetic views of layout activity_optional_station (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_optional_station

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R

val Activity.rvOptionalStation: RecyclerView get() = findViewById(R.id.rvOptionalStation)
