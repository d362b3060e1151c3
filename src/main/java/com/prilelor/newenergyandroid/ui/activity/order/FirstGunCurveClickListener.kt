/*
 * Selects the order's first dual-charge device as the activity's gun, restyles both gun labels to
 * mark it, shows a progress dialog and requests that gun's charging curve; the view stays
 * unclickable for 1500 ms until FirstGunCurveReenableRunnable runs.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R

class FirstGunCurveClickListener(private val view:View, private val activity: MyOrderDetailActivity):View.OnClickListener {
    override fun onClick(v: View?) {

        // Locks the constructor's view, not v, against repeat taps.
        view.isClickable = false
        val orderResp = activity.myOrderDetailViewModel.orderLiveData.value?.data

        // A null order or list leaves gunSelected null; get(0) needs the list to hold at least one
        // entry.
        activity.gunSelected = orderResp?.dualChargeDeviceDTOList?.get(0)

        activity.binding.txvGun1.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.white
            )
        )
        activity.binding.txvGun1.delegate.backgroundColor =
            ContextCompat.getColor(CustomApplication.inst, R.color.gun_enable_color)
        activity.binding.txvGun2.setTextColor(
            ContextCompat.getColor(
                CustomApplication.inst,
                R.color.text_black_4
            )
        )
        activity.binding.txvGun2.delegate.backgroundColor =
            ContextCompat.getColor(CustomApplication.inst, R.color.transparent)
        activity.showKProgressHUDDialog("")

        // With no gun selected the request is sent with an empty gun code.
        activity.myOrderDetailViewModel.chargingCurveDetail(
            activity.orderCode,
            activity.gunSelected?.gunCode ?: ""
        )

        view.postDelayed(FirstGunCurveReenableRunnable(view),1500)

    }

}
