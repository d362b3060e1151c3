/*
 * Creates a main order and fetches a store's channel details through the repository, publishing
 * each outcome as a Resource success or failure on its own LiveData. Each method runs one
 * quickLaunch call with request, onSuccess and onException blocks. Values are sent with postValue,
 * so they may come from a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.CreateMainOrderRO
import com.prilelor.newenergyandroid.model.CreateMainOrderRsp
import com.prilelor.newenergyandroid.model.MerchantDetailRsp
import com.prilelor.newenergyandroid.model.Resource

class MeowReChargeViewModel : MyBaseViewModel<HttpRepository>() {
    val createMainOrderLiveData =
        MutableLiveData<Resource<CreateMainOrderRsp>>()


    val storeChannelLiveData =
        MutableLiveData<Resource<MerchantDetailRsp>>()


    fun createMainOrder(
        createMainOrderRO: CreateMainOrderRO
    ) {
        quickLaunch<CreateMainOrderRsp> {
            request {
                repository.createMainOrder(
                    createMainOrderRO
                )
            }
            onSuccess {
                createMainOrderLiveData.postValue(Resource.success(it))

            }
            onException {
                val errorBean = parseHttpExceptionCommon(it, false)
                // The failure carries the parsed error turned into JSON by Gson, so observers can
                // parse it back into the same object.
                createMainOrderLiveData.postValue(
                    Resource.failure(
                        Gson().toJson(errorBean)
                    )
                )
            }

        }
    }


    fun storeChannel(
        id: String
    ) {
        quickLaunch<MerchantDetailRsp> {
            request {
                repository.storeChannel(
                    id
                )
            }
            onSuccess {
                storeChannelLiveData.postValue(Resource.success(it))

            }
            onException {
                // Unlike createMainOrder, the parsed error is not passed on, so observers only
                // learn that the call failed.
                parseHttpExceptionCommon(it, false)
                storeChannelLiveData.postValue(Resource.failure(""))
            }

        }
    }

}
