/*
 * Reacts to the test switch: turning it on opens the test plan choice, and turning it off cancels
 * the test.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class TestSwitchTask(private val activity: ChargeSelectionActivity2) {
    fun run() {
        val switch = activity.binding.switchTest

        if (switch.isChecked) {
            // While either later-payment view is visible, testing is refused: a dialog shows and
            // the switch is forced back off.
            if (activity.binding.llLater.visibility == View.VISIBLE || activity.binding.laterAuthorizationAmount.visibility == View.VISIBLE) {
                activity.showUnDialog(false)
                switch.isChecked = false
            } else {
                activity.showChoiceTest()
            }
        } else {
            activity.cancelTest()
        }

    }
}
