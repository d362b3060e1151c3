/*
 * Toggles the activity's xinChoice flag on tap, saves it through MMKVHelper, swaps the checkbox
 * icon to match and recomputes the needed price, locking the view for 1500 ms against repeat taps.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.MMKVHelper

class XinChoiceClickListener(
    private val clickedView: View,
    private val activity: ChargeSelectionActivity2,
) : View.OnClickListener {
    override fun onClick(view: View) {
        clickedView.isClickable = false
        activity.xinChoice = !activity.xinChoice
        MMKVHelper.saveXinChoice(activity.xinChoice)
        activity.binding.imvChoiceXin.setImageResource(if (activity.xinChoice) R.drawable.ic_cb_yellow_checked else R.drawable.ic_cb_yellow_normal)
        // Runs after the flag flip, so the price is computed from the new value.
        activity.updateNeedPrice()

        // 1500ms 后恢复可点击状态
        clickedView.postDelayed({
            clickedView.isClickable = true
        }, 1500)
    }
}
