// Stand-in for soft-input (com.drake.softinput), not served by any registry: only the members this app calls.
// The window resizes for the keyboard, which keeps the given view above it.
package com.drake.softinput

import android.app.Activity
import android.view.View
import android.view.WindowManager

fun Activity.setWindowSoftInput(float: View? = null) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
