// Stand-in for the kotlin-android-extensions synthetic views of layout activity_shortcut_func (no compiler plugin for Maven):
// the views the importing activity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_shortcut_func

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R

val Activity.rvShortcutAdd: RecyclerView get() = findViewById(R.id.rvShortcutAdd)
val Activity.rvShortcutFindStation: RecyclerView get() = findViewById(R.id.rvShortcutFindStation)
val Activity.txvShortcutEdit: TextView get() = findViewById(R.id.txvShortcutEdit)
val Activity.txvShortcutFinish: TextView get() = findViewById(R.id.txvShortcutFinish)
