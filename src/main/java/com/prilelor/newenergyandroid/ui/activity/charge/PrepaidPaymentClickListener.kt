/*
 * Switches the charge screen to prepaid mode on a tap and blocks further taps for 1500 ms. It
 * reads the current charge-selection data from the activity's view model and sets which sections
 * are visible. It highlights the prepaid button over the pay-later one and records prepaid as the
 * pay action type. It then updates the needed price and redraws from that data.
 */
package com.prilelor.newenergyandroid.ui.activity.charge

import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible

class PrepaidPaymentClickListener(private val target: View,private val activity: ChargeSelectionActivity2):View.OnClickListener {
   override fun onClick(p0: View?) {
       target.isClickable=false
    val bean = activity.chargeSelectionViewModel.chargeSelectLiveData.value
    val insurancePriceDTO = bean?.insurancePriceDTO
    val insurancePrice = insurancePriceDTO?.insurancePrice
    // llXin shows only when an insurance price exists and pricePlanType is not 2. Missing data
    // hides it, and a price present with type 2 also hides it.
    if (insurancePrice != null && bean?.pricePlanType != 2){
        activity.binding.llXin.visible()
    } else {
        activity.binding.llXin.gone()
    }
    activity.binding.llPrepaid.visible()
    activity.binding.llPayLater.gone()
    activity.binding.llAutoSettlement.visible()
    activity.payActionType = ChargeSelectionActivity2.PAY_ACTION_TYPE_PRE_PAID
    // Prepaid gets the yellow fill, stroke and text, while pay-later is reset to a gray fill and
    // stroke with black text.
    activity.binding.txvPrepaidPayment.delegate.backgroundColor = ContextCompat.getColor(activity, R.color.bg_yellow_light_1)
    activity.binding.txvPrepaidPayment.delegate.strokeColor = ContextCompat.getColor(activity, R.color.text_yellow_9)
    activity.binding.txvPrepaidPayment.setTextColor(ContextCompat.getColor(activity, R.color.text_yellow_9))
    activity.binding.txvPayLater.delegate.backgroundColor = ContextCompat.getColor(activity, R.color.bg_gray_9)
    activity.binding.txvPayLater.delegate.strokeColor = ContextCompat.getColor(activity, R.color.bg_gray_9)
    activity.binding.txvPayLater.setTextColor(ContextCompat.getColor(activity, R.color.text_black_2))
    activity.binding.rlPrepaid.visible()
    activity.binding.llLater.gone()
    // This runs after payActionType has been set to prepaid.
    activity.updateNeedPrice()
    // showUI is skipped when the live data holds no value.
    bean?.let { activity.showUI(it) }
         target.postDelayed(PrepaidPaymentEnableRunnable(target),1500)
   }
}
