/*
 * Handles the add-photo tap by disabling the target view, calling the activity's photo menu, then
 * re-enabling the view 1.5 seconds later.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

internal class AddPhotoClickListener(
    private val clickTarget: View,
    private val activity: ChargeScanActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickTarget.isClickable = false
        activity.menuAddPhoto()
        // 重新点击
        clickTarget.postDelayed({
            clickTarget.isClickable = true
        }, 1500)
    }
}
