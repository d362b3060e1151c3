/*
 * Loads payment order detail, pages of recharge orders, pages of bean flow records and the list of
 * trade types from the HttpRepository. Each result is published through its own LiveData. Every
 * public method starts one quickLaunch request. On success it posts the response. On failure the
 * three list calls post a Resource failure holding the message from parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.MeowBeanRecordRO
import com.prilelor.newenergyandroid.model.MeowPaymentOrderInfo
import com.prilelor.newenergyandroid.model.MeowPaymentOrderItem
import com.prilelor.newenergyandroid.model.MeowTrade
import com.prilelor.newenergyandroid.model.MeowTradeType
import com.prilelor.newenergyandroid.model.Resource

class MeowRechargeResultViewModel : MyBaseViewModel<HttpRepository>(){
    /**
     * Holds the bare order info rather than a Resource, so observers only ever receive successful
     * results. Because it is a var, assigning a new instance leaves existing observers on the old
     * one.
     */
    var detailInfoLiveData = MutableLiveData<MeowPaymentOrderInfo>()

    val meowBeanLiveData = MutableLiveData<Resource<BasePageResponse<MeowPaymentOrderItem>>>()

    val recordListLiveData = MutableLiveData<Resource<BasePageResponse<MeowTrade>>>()
    val busTypesLiveData = MutableLiveData<Resource<List<MeowTradeType>>>()

    fun appPaymentOrderDetail(payOrderCode : String,actionType:String) {
        quickLaunch<MeowPaymentOrderInfo> {
            request { repository.meowBeanPaymentOrderDetail(payOrderCode, actionType) }
            onSuccess { appPaymentOrderDetail ->
                detailInfoLiveData.postValue(appPaymentOrderDetail)
            }
            // On failure nothing is posted to detailInfoLiveData. The exception only goes to
            // parseHttpException with its default arguments.
            onException { e ->
                parseHttpException(e)
            }
        }
    }

    fun meowRecordPage(pageNum : Int){
        quickLaunch<BasePageResponse<MeowPaymentOrderItem>> {
            // Page size is fixed at 10, and pageNum is passed through unchanged.
            request { repository.meowBeanChargeOrder(pageNum, 10) }
            onSuccess { appPaymentOrderPage ->
                meowBeanLiveData.postValue(Resource.success(appPaymentOrderPage))
            }
            onException { e ->
                val failureMessage = parseHttpException(e, false)
                meowBeanLiveData.postValue(Resource.failure(failureMessage))
            }
        }
    }

    fun transactionList(page : Int,busiType : Int){
        // The business type is wrapped in a request object, and page size is fixed at 10 as in
        // meowRecordPage.
        val meowBeanRecordRO =
            MeowBeanRecordRO(busiType)
        quickLaunch<BasePageResponse<MeowTrade>> {
            request { repository.meowBeanFlowRecord(page, 10,meowBeanRecordRO) }
            onSuccess { flowRecordList ->
                recordListLiveData.postValue(Resource.success(flowRecordList))
            }
            onException { e ->
                val failureMessage = parseHttpException(e, false)
                recordListLiveData.postValue(Resource.failure(failureMessage))
            }
        }
    }

    fun meowBeanBusTypes(){
        quickLaunch<List<MeowTradeType>> {
            // Requests the trade types without paging, unlike the other two list calls.
            request { repository.meowBeanBusTypes() }
            onSuccess { meowBeanBusTypes ->
                busTypesLiveData.postValue(Resource.success(meowBeanBusTypes))
            }
            onException { e ->
                val failureMessage = parseHttpException(e, false)
                busTypesLiveData.postValue(Resource.failure(failureMessage))
            }
        }
    }
}
