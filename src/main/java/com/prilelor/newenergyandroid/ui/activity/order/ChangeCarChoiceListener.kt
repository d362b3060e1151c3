package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View

class ChangeCarChoiceListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    /**
     * Same lock as ShowCarChoiceListener, but released through ChangeCarChoiceEnableClickRunnable after 1500 ms.
     */
    override fun onClick(view: View) {
        targetView.isClickable = false

        // 选择车型
        activity.showChoiceMyCar()
        targetView.postDelayed(ChangeCarChoiceEnableClickRunnable(targetView), 1500)
    }
}
