/*
 * Restores clickability on the view CategoryClickListener disabled when clicked.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.view.View

class CategoryClickResetRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
