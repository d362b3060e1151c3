/*
 * Exposes the refund screens' server calls to observers. Each public method starts one request on
 * the repository through quickLaunch, then posts the outcome to its own LiveData: the response
 * wrapped in Resource.success, or a failure built from the exception. The methods share no state
 * beyond these LiveData fields, so they can be called in any order and repeatedly, each call
 * posting again to the same field.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MeowBeanChargeOrderRefundDetail
import com.prilelor.newenergyandroid.model.MeowBeanRefundInfoRO
import com.prilelor.newenergyandroid.model.MeowBeanRefundRsp
import com.prilelor.newenergyandroid.model.MeowUserRefundRO
import com.prilelor.newenergyandroid.model.OrderRefundListRsp
import com.prilelor.newenergyandroid.model.OrderRefundPageRO
import com.prilelor.newenergyandroid.model.PayMethodsInfo
import com.prilelor.newenergyandroid.model.Resource

class MeowRefundViewModel : MyBaseViewModel<HttpRepository>() {
    var infoLiveData = MutableLiveData<Resource<MeowBeanRefundRsp>>()
    /**
     * The value type is nullable because the error path posts null itself rather than a Resource.
     */
    var detailLiveData = MutableLiveData<Resource<MeowBeanChargeOrderRefundDetail?>>()
    val userRefundLiveData: MutableLiveData<Resource<String?>> = MutableLiveData()
    val orderRefundListLiveData: MutableLiveData<Resource<OrderRefundListRsp?>> = MutableLiveData()
    var payMethodsInfoLiveData = MutableLiveData<Resource<List<PayMethodsInfo>>>()

    fun meowBeanRefundInfo() {
        val ro = MeowBeanRefundInfoRO(1)
        quickLaunch<MeowBeanRefundRsp> {
            request { repository.meowBeanRefundInfo(ro) }
            onSuccess {
                infoLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                infoLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }
    fun meowBeanRefundDetail(orderCode: String) {
        quickLaunch<MeowBeanChargeOrderRefundDetail?> {
            request {
                repository.meowBeanChargeOrderInfo(orderCode)
            }
            onSuccess {
                detailLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                // Unlike the other methods, a failure here posts a null value, not
                // Resource.failure, so observers must null-check before reading the status.
                detailLiveData.postValue(null)
            }
        }
    }

    // 单张充值订单退款
    fun userRefundBatch(allRefund:Int? = 1, orderCode:String? = "", refundAmount:String? = "") {
        // With no arguments this sends allRefund 1 with an empty order code and an empty refund
        // amount.
        val ro = MeowUserRefundRO(allRefund, orderCode, refundAmount)
        quickLaunch<String?> {
            request { repository.userRefundBatch(ro) }
            onSuccess {
                userRefundLiveData.postValue(Resource.success(it))
            }
            onException {
                parseHttpException(it)
                // The failure carries the raw exception message, not the text from
                // parseHttpException, and nothing is posted if the exception is null.
                it?.let { userRefundLiveData.postValue(Resource.failure(it.message)) }
            }
        }
    }
    // 可退款充值订单列表
    fun orderRefundPage(orderPageRsp: OrderRefundPageRO, pageNum:Int = 1) {
        quickLaunch<OrderRefundListRsp?> {
            // The page size is fixed at 10, and omitting pageNum requests the first page.
            request { repository.orderRefundPage(orderPageRsp, pageNum, 10) }
            onSuccess {
                orderRefundListLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it)
                orderRefundListLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }

    //收银台全部支付方式
    fun cashierAllPayMethods() {
        quickLaunch<List<PayMethodsInfo>> {
            request {
                repository.cashierAllPayMethods()
            }
            onSuccess {
                payMethodsInfoLiveData.postValue(Resource.success(it))
            }
            onException {
                val errorMsg = parseHttpException(it, false)
                payMethodsInfoLiveData.postValue(Resource.failure(errorMsg))
            }
        }
    }
}
