/*
 * Applies the three-month preset. It resets the order-type group to all and checks the three-month
 * option. It then fills the labels and the shared Ref holders with the startDate and endDate
 * entries from Utils.getNearlyMonthRange(3). It does not run the query, because QueryClickListener
 * reads these values later.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.order

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.RadioGroupPlus
import kotlin.jvm.internal.Ref

class ThreeMonthClickListener(
    private val targetView: View,
    private val rgpOrderType: RadioGroupPlus,
    private val activity: NicOrderActivity,
    private val rgpQueryMonth: RadioGroup,
    private val startDate: Ref.ObjectRef<String?>,
    private val endDate: Ref.ObjectRef<String?>,
    private val txvQueryStarTime: TextView,
    private val txvQueryEndTime: TextView,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        targetView.isClickable = false

        rgpOrderType.check(R.id.rbQueryOrderAll)

        // Only tab 0 resets orderType to 0; both tabs record month choice 1 for this preset.
        if (activity.tabType == 0) {
            activity.orderType = 0
            activity.monthCheckId = 1
        } else {
            activity.monthCheckIdOccupy = 1
        }

        rgpQueryMonth.check(R.id.rbQueryThreeMonth)

        val map = Utils.getNearlyMonthRange(3)

        startDate.element = map["startDate"]
        endDate.element = map["endDate"]

        txvQueryStarTime.text = startDate.element
        txvQueryEndTime.text = endDate.element

        targetView.postDelayed(ThreeMonthClickReenableRunnable(targetView), 1500L)
    }

}
