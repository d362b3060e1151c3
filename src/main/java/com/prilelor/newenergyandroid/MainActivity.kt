/*
 * Inflates the main layout, then logs each added shortcut function's name and funcAddSort value,
 * ordered ascending by funcAddSort, under the log tag "数据".
 */
package com.prilelor.newenergyandroid

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.prilelor.newenergyandroid.manager.ShortcutFuncManager

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ShortcutFuncManager.getShortcutFuncListAdded().sortedBy { it.funcAddSort }.forEach { item ->
            Log.i("数据", item.funcName + "-" + item.funcAddSort)
        }
    }
}
