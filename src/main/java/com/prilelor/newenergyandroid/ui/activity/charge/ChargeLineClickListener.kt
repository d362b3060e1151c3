/*
 * Switches the charge selection screen to its charge tab on click: it disables the tapped view,
 * shows the charge underline and highlight colour, hides the discharge ones, redraws the charge
 * UI, shows a progress dialog and refreshes.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View

import androidx.core.content.ContextCompat

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.visible

class ChargeLineClickListener(private val clickedView: View,
                              private val activity: ChargeSelectionActivity2) : View.OnClickListener {

    override fun onClick(view: View) {
        // 当前view不可点击
        clickedView.isClickable = false
        activity.isDischarge = false
        activity.binding.txvChargeLine.visible()
        activity.binding.txvCharge.setTextColor(ContextCompat.getColor(
          CustomApplication.inst, R.color.text_yellow_13))
        activity.binding.txvDischargeLine.visibility = View.INVISIBLE
        activity.binding.txvDischarge.setTextColor(ContextCompat.getColor(
          CustomApplication.inst, R.color.text_black_2))
        activity.chargeUIShow()
        activity.showKProgressHUDDialog("")
        activity.refresh()
        // After 1.5 seconds the posted runnable makes the view clickable again; without it, the
        // view would stay disabled.
        clickedView.postDelayed(ChargeLineClickRunnable(clickedView), 1500)
    }
}
