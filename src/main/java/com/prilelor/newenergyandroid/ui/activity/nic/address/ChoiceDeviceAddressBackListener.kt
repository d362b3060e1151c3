/*
 * Handles the back click: a visible search result list is closed first, and only otherwise does
 * the activity finish.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.view.View

class ChoiceDeviceAddressBackListener(
    private val clickedView: View,
    private val activity: ChoiceDeviceAddressActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        if (activity.binding.rvSearchAddressList.visibility == View.VISIBLE){
            activity.showSearchView(false)
        }else{
            activity.finish()
        }
        // The clicked view stays disabled for 1.5 seconds, so rapid repeat taps are ignored.
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500L)
    }
}
