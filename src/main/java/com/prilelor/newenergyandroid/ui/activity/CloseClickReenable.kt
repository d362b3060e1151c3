package com.prilelor.newenergyandroid.ui.activity

// Makes the view clickable again once the click debounce has passed
class CloseClickReenable(private val target: android.view.View) : Runnable {
    /**
     * Posted by CloseClickListener to run 1500 ms after a click.
     */
    override fun run() { target.isClickable = true }
}
