/*
 * Posted after the share-with-login click to make the view clickable again.
 */
package com.prilelor.newenergyandroid.ui.activity

import android.view.View

internal class NativeWebLoginShareReenable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
