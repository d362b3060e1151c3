/*
 * Makes clickable again the view that a login-share click disabled.
 */
package com.prilelor.newenergyandroid.ui.activity

class LoginShareReenable(private val target: android.view.View) : Runnable {
    override fun run() { target.isClickable = true }
}
