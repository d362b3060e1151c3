/*
 * Posts the test order detail wrapped in a success Resource, sharing getTestOrderDetailLiveData
 * with postTestOrderDetailFailure.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

fun ChargingViewModel.postTestOrderDetailSuccess(result: OrderDataRsp) {
    getTestOrderDetailLiveData.postValue(Resource.success(result))
}
