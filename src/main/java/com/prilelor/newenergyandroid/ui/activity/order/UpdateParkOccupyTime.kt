/*
 * Shows the remaining occupy time, and at zero or below switches the UI with -1 and launches
 * expireParkOccupy in the lifecycle scope.
 */
package com.prilelor.newenergyandroid.ui.activity.order

import androidx.lifecycle.lifecycleScope
import com.prilelor.newenergyandroid.utils.Timestamp
import kotlinx.coroutines.launch

/**
 * 更新停车占用时间
 */
internal fun MyOrderDetailActivity.updateParkOccupyTime(parkOccupyTime: Int) {
    binding.includeOccupy.txvParkTime.text = Timestamp.formatDateTimeToMS(parkOccupyTime)
    if (parkOccupyTime<=0){
        showParkOccupyUI(-1)
        lifecycleScope.launch {
            expireParkOccupy()
        }
    }
}
