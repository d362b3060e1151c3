/*
 * Opens ChargeSelectionActivity2 for the order's pile and gun after a tap; targetView is locked
 * first, and ChargeSelectionEnableClickRunnable unlocks it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.content.Intent
import android.view.View
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeSelectionActivity2

class ChargeSelectionListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击"充电选择"
        // 获取当前充电桩编号、枪编号用于选择充电
        val resource = activity.myOrderDetailViewModel.orderLiveData.value
        // No activity starts until the order LiveData holds data, but the unlock is posted either
        // way.
        resource?.data?.let { data ->
            activity.startActivity(
                Intent(activity, ChargeSelectionActivity2::class.java).apply {
                    // These extra keys must match the keys ChargeSelectionActivity2 reads for the
                    // pile code and gun code.
                    putExtra("BUNDLE_PILE_CODE", data.pileCode)
                    putExtra("BUNDLE_GUN_CODE", data.gunCode)
                },
            )
        }
        targetView.postDelayed(ChargeSelectionEnableClickRunnable(targetView), 1500)
    }
}
