/*
 * Restores clickability; the click listeners post it 1500 ms after disabling.
 */
package com.prilelor.newenergyandroid.ui.fragment

import android.view.View

/**
 * @Description:防暴点
 */
class ReEnableClickRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
