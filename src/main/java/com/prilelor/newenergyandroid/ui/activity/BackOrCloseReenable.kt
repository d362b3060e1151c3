/*
 * Makes clickable again the view that a back-or-close click disabled.
 */
package com.prilelor.newenergyandroid.ui.activity

class BackOrCloseReenable(private val target: android.view.View) : Runnable {
    override fun run() { target.isClickable = true }
}
