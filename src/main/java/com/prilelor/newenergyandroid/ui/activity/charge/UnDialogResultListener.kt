/*
 * Reacts to a dialog result only when btnType is true, resetting the charge selection screen; the
 * result string is never read.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.ui.dialog.IDialogResultListener

class UnDialogResultListener(
    private val btnType: Boolean,
    private val activity: ChargeSelectionActivity2
):
    IDialogResultListener<String> {

    override fun onDataResult(result: String) {
        if (btnType) {
            activity.replayTest()
            // Without a chosen car, the car label reverts to the unselected text in gray.
            if (activity.choiceCar == null){
                activity.binding.txvChargeCarNo.text = activity.getString(R.string.label_un_selected_car)
                activity.binding.txvChargeCarNo.setTextColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_gray_1))
            }
            // An empty customScene switches the test option off and hides its row.
            if(activity.customScene.isEmpty()) {
                activity.binding.switchTest.isChecked = false
                activity.binding.llChargeTest.gone()
            }
            activity.showUseAccount()
            // Passes null to clear the test package adapter's choice.
            activity.testPkgAdapter.updateChoiceTest(null)
            activity.uILater()
        }
    }
}
