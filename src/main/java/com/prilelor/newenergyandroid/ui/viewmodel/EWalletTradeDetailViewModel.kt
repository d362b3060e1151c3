/*
 * Fetches the detail of one e-wallet trade, by flow id, for one of four trade kinds: consume,
 * withdraw, recharge or refund. Each method sends its own repository request through quickLaunch
 * and writes the outcome only to its matching LiveData, as Resource.success or as Resource.failure
 * built by parseHttpException. The four paths share no state, so calls may run in any order, and a
 * newer call replaces what the same LiveData last showed.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.EWalletConsumeDetail
import com.prilelor.newenergyandroid.model.EWalletRechargeDetail
import com.prilelor.newenergyandroid.model.EWalletRefundDetail
import com.prilelor.newenergyandroid.model.EWalletWithdrawDetail
import com.prilelor.newenergyandroid.model.Resource

class EWalletTradeDetailViewModel:MyBaseViewModel<HttpRepository>(){

    /**
     * Each of these holds no value until its method's first request finishes, so observers get
     * nothing before then.
     */
    val rechargeLiveData = MutableLiveData<Resource<EWalletRechargeDetail>>()
    val withdrawLiveData = MutableLiveData<Resource<EWalletWithdrawDetail>>()
    val consumeLiveData = MutableLiveData<Resource<EWalletConsumeDetail>>()
    val refundLiveData = MutableLiveData<Resource<EWalletRefundDetail>>()


    /**
     * Consume trades use the same request, success and failure steps as the other three methods.
     */
    fun eWalletConsumeDetail(flowId:String){
        quickLaunch<EWalletConsumeDetail> {
            request {
                repository.eWalletConsumeDetail(flowId)
            }

            onSuccess {
                // postValue hands the value to the main thread. If two values are posted before it
                // runs, observers see only the later one.
                consumeLiveData.postValue(Resource.success(it))
            }

            onException {
                consumeLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }


    /**
     * Withdraw trades follow the consume path, but post to withdrawLiveData.
     */
    fun eWalletWithdrawDetail(flowId:String){
        quickLaunch<EWalletWithdrawDetail> {
            request {
                repository.eWalletWithdrawDetail(flowId)
            }

            onSuccess {
                withdrawLiveData.postValue(Resource.success(it))
            }

            onException {
                withdrawLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }

    /**
     * Recharge trades follow the consume path, but post to rechargeLiveData.
     */
    fun eWalletRechargeDetail(flowId:String){
        quickLaunch<EWalletRechargeDetail> {
            request {
                repository.eWalletRechargeDetail(flowId)
            }

            onSuccess {
                rechargeLiveData.postValue(Resource.success(it))
            }

            onException {
                rechargeLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }


    /**
     * Refund trades follow the consume path, but post to refundLiveData.
     */
    fun eWalletRefundDetail(flowId:String){
        quickLaunch<EWalletRefundDetail> {
            request {
                repository.eWalletRefundDetail(flowId)
            }

            onSuccess {
                refundLiveData.postValue(Resource.success(it))
            }

            onException {
                refundLiveData.postValue(Resource.failure(parseHttpException(it,false)))
            }
        }
    }
}
