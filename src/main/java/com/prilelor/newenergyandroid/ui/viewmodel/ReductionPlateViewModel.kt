/*
 * Each public function builds a request object from its arguments, runs the matching repository
 * call through quickLaunch, and posts the result to its paired LiveData. On success the response
 * is posted unchanged. On an exception, parseHttpException handles the error and then null is
 * posted, so observers must read null as a failed request. Each function writes only its own
 * LiveData, so the calls can run in any order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.prilelor.newenergyandroid.model.InitiativeOrderRO
import com.prilelor.newenergyandroid.model.InitiativeOrderRsp
import com.prilelor.newenergyandroid.model.InitiativeRO

class ReductionPlateViewModel : MyBaseViewModel<HttpRepository>() {

    fun initiativePlateNumber(cityCode: String? = "") {
        // A null cityCode and an empty one both produce InitiativeRO(""), so the request never
        // carries null.
        val initiativeRO = if (!cityCode.isNullOrEmpty()) InitiativeRO(cityCode) else InitiativeRO("")
        quickLaunch<BaseParkResponse<String>> {
            request { repository.initiativePlateNumber(initiativeRO) }
            onSuccess {
                initiativePlateNumberLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
                initiativePlateNumberLiveData.postValue(null)
            }
        }
    }

    /**
     * Holds either the last server response or null after a failure, so an observer sees every
     * outcome.
     */
    val initiativePlateNumberLiveData = MutableLiveData<BaseParkResponse<String>>()

    fun initiativeOrderList(plateNumber: String) {
        val initiativeRO = InitiativeOrderRO(plateNumber)
        quickLaunch<BaseParkResponse<List<InitiativeOrderRsp>>> {
            request { repository.initiativeOrderList(initiativeRO) }
            onSuccess {
                initiativeOrderListLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
                initiativeOrderListLiveData.postValue(null)
            }
        }
    }

    val initiativeOrderListLiveData = MutableLiveData<BaseParkResponse<List<InitiativeOrderRsp>>>()

    /**
     * Mirrors initiativeOrderList except for the repository call, and posts to its own LiveData so
     * both lists can be shown side by side.
     */
    fun initiativeSuccessOrderList(plateNumber: String) {
        val initiativeRO = InitiativeOrderRO(plateNumber)
        quickLaunch<BaseParkResponse<List<InitiativeOrderRsp>>> {
            request { repository.initiativeSuccessOrderList(initiativeRO) }
            onSuccess {
                initiativeSuccessOrderListLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
                initiativeSuccessOrderListLiveData.postValue(null)
            }
        }
    }

    val initiativeSuccessOrderListLiveData = MutableLiveData<BaseParkResponse<List<InitiativeOrderRsp>>>()

    val addParkRecordLiveData = MutableLiveData<BaseParkResponse<DrainerParkRecordRO>>()

    fun addParkRecord(mainOrderCode: String?, plateNumber: String?) {
        // Only the fourth and sixth arguments are filled, with plateNumber and mainOrderCode.
        // Either may itself be null, and the other four are always null.
        val addParkRecordRO = AddParkRecordRO(
            null, null,
            null, plateNumber, null, mainOrderCode
        )
        quickLaunch<BaseParkResponse<DrainerParkRecordRO>> {
            request { repository.addParkRecord(addParkRecordRO) }
            onSuccess {
                addParkRecordLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
                addParkRecordLiveData.postValue(null)
            }
        }
    }
}
