/*
 * Makes clickable again the view that a category click disabled.
 */
package com.prilelor.newenergyandroid.ui.activity

class LoginCategoryReenable(private val target: android.view.View) : Runnable {
    override fun run() { target.isClickable = true }
}
