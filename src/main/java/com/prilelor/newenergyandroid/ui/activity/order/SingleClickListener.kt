/*
 * Maps a tap on an order-detail view to the listener class chosen for that view's id and forwards
 * each onClick to it. The choice is made once, when this object is built, from target.id, so the
 * id must already be set at that point. Views whose id is not listed get no delegate, and their
 * taps do nothing. Each delegate receives the same target and activity.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.R

/**
 * The order detail's tap handler for one view: hands the tap to that view's listener, which locks
 * the view for 1500 ms.
 */
class SingleClickListener(private val target: View, private val activity: MyOrderDetailActivity) :
    View.OnClickListener {

    /**
     * Each delegate is built once per SingleClickListener and reused for every later tap.
     */
    private val listener: View.OnClickListener? = when (target.id) {
        R.id.titleXin -> OrderSafeServiceClickListener(target, activity)
        R.id.btnInsurance -> CallCustomerListener(target, activity)
        R.id.addPlateNumber -> ShowCarChoiceListener(target, activity)
        R.id.changePlateNumber -> ChangeCarChoiceListener(target, activity)
        R.id.txvCarReport -> CarTestReportListener(target, activity)
        R.id.txvCheckTest -> TestReportListener(target, activity)
        R.id.txvContinueCharge -> ChargeSelectionListener(target, activity)
        R.id.txvEvaluate -> OrderEvaluateListener(target, activity)
        R.id.btnCopy -> CopyOrderCodeToastListener(target, activity)
        R.id.txvStationName -> OrderStationDetailClickListener(target, activity)
        R.id.imvLawReport -> LawReportClickListener(target, activity)
        R.id.rlParkingAmount -> ParkingOrderDialogClickListener(target, activity)
        R.id.btnHelp -> TestResultHelpClickListener(target, activity)
        R.id.rlParkOccupy -> OccupyDetailClickListener(target, activity)
        R.id.txvGun1 -> FirstGunCurveClickListener(target, activity)
        R.id.txvGun2 -> SecondGunCurveClickListener(target, activity)
        R.id.rlOrderCode -> CopyOrderCodeListener(target, activity)
        else -> null
    }

    override fun onClick(v: View) {
        // The view passed to onClick is forwarded as is, while the delegate was built with target.
        listener?.onClick(v)
    }
}
