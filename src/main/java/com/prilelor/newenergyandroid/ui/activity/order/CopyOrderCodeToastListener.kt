/*
 * Copies activity.orderCode to the clipboard through Utils.copyText and shows a toast, but only
 * once the order LiveData holds data; the 1500 ms click lock on targetView is set and released
 * either way.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import android.view.View
import com.prilelor.newenergyandroid.utils.Utils

class CopyOrderCodeToastListener(
    private val targetView: View,
    private val activity: MyOrderDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 防止重复点击
        targetView.isClickable = false

        // 订单编号复制
        val resource = activity.myOrderDetailViewModel.orderLiveData.value
        resource?.data?.let {
            Utils.copyText(
                activity,
                activity.orderCode,
            )

            // 订单编号复制成功
            activity.showToast("订单编号复制成功")
        }
        targetView.postDelayed(CopyOrderCodeToastEnableClickRunnable(targetView), 1500)
    }
}
