/*
 * Success counterpart of postSctTestingDataFailure: getSctTestingDataLiveData observers receive
 * the response wrapped in a success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ZTestSCDataRsp

fun ChargingViewModel.postSctTestingDataSuccess(result: ZTestSCDataRsp) {
    getSctTestingDataLiveData.postValue(Resource.success(result))
}
