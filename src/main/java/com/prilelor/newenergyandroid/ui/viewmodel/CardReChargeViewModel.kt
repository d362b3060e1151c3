/*
 * Fetches a charging card's recharge details and verifies an activity task through the repository,
 * posting each outcome to its own LiveData as a success or failure Resource. Both methods run
 * their request in quickLaunch, whose onException and onSuccess blocks choose which Resource gets
 * posted.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ChargingCardDetailRO
import com.prilelor.newenergyandroid.model.ChargingCardRechargeDetailRsp
import com.prilelor.newenergyandroid.model.Resource

class CardReChargeViewModel : MyBaseViewModel<HttpRepository>() {
    var detailReChargeLiveData: MutableLiveData<Resource<ChargingCardRechargeDetailRsp>> =
        MutableLiveData()

    /**
     * Receives the result of verificationActivityByTaskId; a failure carries the exception's own
     * message.
     */
    val verificationLiveData = MutableLiveData<Resource<String>>()
    fun chargingCardRechargeDetail(
        carrierId: String,
        chargingCardNo: String,
        invitedUserId: String,
        activityId: String

    ) {
        val chargingCardDetailRO =
            ChargingCardDetailRO(chargingCardNo, carrierId, invitedUserId, activityId)
        quickLaunch {
            request { repository.chargingCardRechargeDetail(chargingCardDetailRO) }
            onException {
                // The failure text comes from parseHttpException with its second argument set to
                // false.
                val errorMsg = parseHttpException(it, false)
                detailReChargeLiveData.postValue(Resource.failure(errorMsg))
            }
            onSuccess {
                detailReChargeLiveData.postValue(Resource.success(it))
            }
        }
    }

     fun verificationActivityByTaskId(taskId:String){
        quickLaunch{
            request { repository.verificationActivityByTaskId(taskId) }
            onException {
                parseHttpException(it)
                // Nothing is posted when the exception is null, so observers get no update then.
                if (it != null) {
                    verificationLiveData.postValue(Resource.failure(it.message))
                }
            }
            onSuccess {
                verificationLiveData.postValue(Resource.success(it))
            }
        }
    }

}
