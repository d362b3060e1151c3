/*
 * Loads occupancy settlement details for an order code and publishes the outcome as a Resource.
 * occupySettlement sets up a quickLaunch block: its request calls the repository's occupyDetail,
 * and its success and exception callbacks both post to settlementInfo.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.OccupyDetailInfo
import com.prilelor.newenergyandroid.model.Resource

class ParkSpaceSettlementViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Observers get either a success with the details or a failure carrying the parsed error.
     */
    val settlementInfo = MutableLiveData<Resource<OccupyDetailInfo>>()

    fun occupySettlement(orderCode: String) {
        quickLaunch<OccupyDetailInfo>(
        ) {
            request {
                repository.occupyDetail(orderCode = orderCode)
            }
            onSuccess {
                settlementInfo.postValue(Resource.success(it))
            }
            onException {
                settlementInfo.postValue(
                    Resource.failure(
                        parseHttpException(
                            it
                        )
                    )
                )
            }
        }
    }
}
