/*
 * Makes clickable again the view that a share click disabled.
 */
package com.prilelor.newenergyandroid.ui.activity

class ShareClickReenable(private val target: android.view.View) : Runnable {
    override fun run() { target.isClickable = true }
}
