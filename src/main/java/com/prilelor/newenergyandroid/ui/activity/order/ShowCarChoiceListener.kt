/*
 * Opens the car-model choice through showChoiceMyCar, with targetView unclickable until
 * ShowCarChoiceEnableClickRunnable runs 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class ShowCarChoiceListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击"选择车型"
        activity.showChoiceMyCar()
        targetView.postDelayed(ShowCarChoiceEnableClickRunnable(targetView), 1500)
    }
}
