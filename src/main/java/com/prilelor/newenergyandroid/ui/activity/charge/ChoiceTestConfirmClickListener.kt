/*
 * Handles the confirm tap in the test-plan sheet and locks the tapped view for 1500 ms to absorb
 * repeat taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

class ChoiceTestConfirmClickListener(
    private val clickedView: View,
    private val activity: ChargeSelectionActivity2
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        // A chosen test goes on to confirmation. With no custom scene and no choice, the test is
        // cancelled and the sheet closes. A custom scene without a choice only shows a toast.
        if (activity.customScene.isNullOrEmpty()||activity.testPkgAdapter.choiceTest != null) {
            if (activity.testPkgAdapter.choiceTest != null) {
                activity.needTestConfirm()
            } else {
                activity.cancelTest()
                activity.testSheetDialog.dismiss()
            }

        } else {
            activity.showToast("请选择检测方案")
        }
        clickedView.postDelayed(ChoiceTestConfirmResetRunnable(clickedView), 1500)

    }
}
