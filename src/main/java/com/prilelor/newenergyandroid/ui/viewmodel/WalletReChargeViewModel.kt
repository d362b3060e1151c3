/*
 * Runs three wallet network calls through the repository and publishes each outcome to its own
 * LiveData for observers. Each method builds a quickLaunch block with a request, a success handler
 * and an exception handler, and the handlers post values rather than set them. The activity query
 * posts the raw response, or null on failure. Recharge and withdraw wrap their results in a
 * Resource success or failure that carries an error message.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ActivityDetailGlobalRO
import com.prilelor.newenergyandroid.model.ActivityDetailGlobalRsp
import com.prilelor.newenergyandroid.model.ICBCReChargeRO
import com.prilelor.newenergyandroid.model.ICBCResultRsp
import com.prilelor.newenergyandroid.model.ICBCWithdrawRO
import com.prilelor.newenergyandroid.model.Resource

class WalletReChargeViewModel : MyBaseViewModel<HttpRepository>() {

    val activityDetailGlobalLiveData: MutableLiveData<ActivityDetailGlobalRsp?> =
        MutableLiveData()

    /**
     * Declared var, so assigning a new instance would leave observers attached to the old one.
     */
    var iCBCReChargeLiveData: MutableLiveData<Resource<ICBCResultRsp?>> =
        MutableLiveData()

    var iCBCWithdrawLiveData: MutableLiveData<Resource<ICBCResultRsp?>> =
        MutableLiveData()

    fun activityDetailGlobal() {
        val ro = ActivityDetailGlobalRO("4")
        quickLaunch {
            request { repository.activityDetailGlobal(ro) }
            onSuccess {
                activityDetailGlobalLiveData.postValue(it)
            }
            onException {
                // JSON parse errors are not reported to the user
                if (it !is JsonSyntaxException) {
                    parseHttpException(it)
                }
                // Null is posted on every failure, including JSON parse errors, so observers must
                // treat null as the failed case.
                activityDetailGlobalLiveData.postValue(null)

            }
        }
    }

    fun iCBCReCharge(iCBCReChargeRO: ICBCReChargeRO) {
        quickLaunch {
            request { repository.iCBCReCharge(iCBCReChargeRO) }
            onSuccess {
                iCBCReChargeLiveData.postValue(Resource.success(it))
            }
            onException {
                // The string returned by parseHttpException becomes the failure payload of the
                // Resource, so observers get the error text through the same LiveData.
                var errMsg: String = parseHttpException(it, false)
                iCBCReChargeLiveData.postValue(Resource.failure(errMsg))
            }
        }
    }

    fun iCBCWithdraw(iCBCWithdrawRO: ICBCWithdrawRO) {
        quickLaunch {
            request { repository.iCBCWithdraw(iCBCWithdrawRO) }
            onSuccess {
                iCBCWithdrawLiveData.postValue(Resource.success(it))
            }
            onException {
                var errMsg: String = parseHttpException(it, false)
                iCBCWithdrawLiveData.postValue(Resource.failure(errMsg))
            }
        }
    }

}
