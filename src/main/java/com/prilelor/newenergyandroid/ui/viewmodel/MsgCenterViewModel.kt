/*
 * Fetches message-center data through HttpRepository: each public method runs one repository call
 * inside quickLaunch and posts the result to one of four LiveData fields that the UI observes.
 * Both order lookups post the bare response, and on error they only call parseHttpException, so
 * nothing reaches their fields. The message list and mark-all-read calls wrap results in Resource,
 * so observers also get failures.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MessageContent
import com.prilelor.newenergyandroid.model.NicOrder
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.Resource

class MsgCenterViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * postValue may be called off the main thread; if several values are posted before the main
     * thread runs, observers see only the last one.
     */
    val messageAllReadLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    val msgLiveData: MutableLiveData<Resource<List<MessageContent>>> = MutableLiveData()

    val orderStatusLiveData: MutableLiveData<OrderDataRsp> = MutableLiveData()

    val nicOrderLiveData: MutableLiveData<NicOrder> = MutableLiveData()


    fun nicOrderDetail(orderCode: String) {
        quickLaunch<NicOrder> {
            request { repository.nicOrderDetail(orderCode) }
            onSuccess {
                nicOrderLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    fun orderDetail(orderCode: String) {
        quickLaunch<OrderDataRsp> {
            request { repository.orderData(orderCode) }
            onSuccess {
                orderStatusLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }


    fun messageContent(page: Int) {
        quickLaunch<List<MessageContent>> {
            // Page size is fixed at 10, and page is passed through unchanged, so the caller tracks
            // which page to request next.
            request { repository.messageContent(page,10) }
            onSuccess {
                msgLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                // The value returned by parseHttpException becomes the failure payload, unlike the
                // order methods, which discard it.
                msgLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }

    fun messageAllRead() {
        quickLaunch<String> {
            request { repository.messageAllRead() }
            onSuccess {
                messageAllReadLiveData.postValue(
                    Resource.success(it)
                )
            }
            onException {
                messageAllReadLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }


}
