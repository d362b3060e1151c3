/*
 * Opens the order evaluation screen after a tap, locking targetView until
 * OrderEvaluateEnableClickRunnable unlocks it 1500 ms later.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.utils.navigateOrderEvaluateActivity

class OrderEvaluateListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        targetView.isClickable = false

        // 点击"去评价"
        // 调用"订单评价"页面
        val resource = activity.myOrderDetailViewModel.orderLiveData.value
        // orderCode and testOrderCode come from the activity, while stationName and stationId come
        // from the loaded data; nothing opens while data is null.
        resource?.data?.let { data ->
            navigateOrderEvaluateActivity(
                activity,
                activity.orderCode,
                data.stationName,
                "1",
                data.stationId,
                activity.testOrderCode,
            )
        }
        targetView.postDelayed(OrderEvaluateEnableClickRunnable(targetView), 1500)
    }
}
