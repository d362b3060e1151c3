/*
 * Publishes loaded park-order detail as a success resource through value, which must be called on
 * the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ParkOrderRsp
import com.prilelor.newenergyandroid.model.Resource

class ParkOrderDetailSuccess(val model: MyOrderDetailViewModel) : (ParkOrderRsp) -> Unit{
    override fun invoke(value: ParkOrderRsp) {
        model.parkOrderLiveData.value = Resource.success(value)
    }
}
