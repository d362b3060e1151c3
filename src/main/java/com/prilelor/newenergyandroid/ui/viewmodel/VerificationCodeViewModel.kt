/*
 * Drives the wallet-opening flow behind a verification-code screen: each public method starts one
 * request through quickLaunch on the HttpRepository and reports the result by posting to a
 * LiveData field that the UI observes. The bank-name lookup, opening-code and opening calls post
 * Resource success or failure values, and the failure text comes from parseHttpException with its
 * toast turned off. The query-result call posts only on success. walletOpen and walletSendSCode
 * share walletOpenLiveData, so an observer cannot tell which call produced a given value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NameByBankNo
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WalletOpenRO
import com.prilelor.newenergyandroid.model.WalletOpenVerificationCodeRO
import com.prilelor.newenergyandroid.model.WalletQueryResultRO
import com.prilelor.newenergyandroid.model.WalletQueryResultRsp

class VerificationCodeViewModel : MyBaseViewModel<HttpRepository>() {

    // 及时到账开户验证码 livedata
    var walletOpenVerificationCodeLiveData = MutableLiveData<Resource<String>>()
    // 及时到账开户 livedata
    var walletOpenLiveData = MutableLiveData<Resource<String>>()
    // 银行卡信息 livedata
    var findBankNameByBankNoLiveData = MutableLiveData<Resource<NameByBankNo>>()
    // 钱包查询结果 livedata
    var walletQueryResultLiveData = MutableLiveData<WalletQueryResultRsp>()

    // 查询银行卡识别是否成功
    fun walletQueryResult(walletQueryResultRO:WalletQueryResultRO){
        // Failures post nothing to walletQueryResultLiveData, so observers only ever see
        // successful results; errors are left to parseHttpException called with its default
        // arguments.
        quickLaunch<WalletQueryResultRsp> {
            request {
                repository.walletQueryResult(walletQueryResultRO)
            }

            onSuccess {
                // postValue can be called from any thread, unlike setValue, which must run on the
                // main thread.
                walletQueryResultLiveData.postValue(it)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    // 及时到账开户验证码 请求
    fun walletOpenVerificationCode(walletOpenVerificationCodeRO: WalletOpenVerificationCodeRO){
        quickLaunch<String> {
            request {
                repository.walletOpenVerificationCode(walletOpenVerificationCodeRO)
            }

            onSuccess {
                walletOpenVerificationCodeLiveData.postValue(Resource.success(it))
            }

            onException {
                // isShowToast = false keeps parseHttpException from showing the message itself, so
                // the observer decides how to present the failure carried in the Resource.
                val failureMessage = parseHttpException(it, isShowToast = false)
                walletOpenVerificationCodeLiveData.postValue(Resource.failure(failureMessage))
            }
        }
    }

    // 根据银行卡查询所属银行  信息
    fun findBankNameByBankNo(bankNo:String){
        quickLaunch<NameByBankNo>{
            request {
                repository.findBankNameByBankNo(bankNo)
            }
            onSuccess {
                findBankNameByBankNoLiveData.postValue(Resource.success(it))
            }
            onException {
                val failureMessage = parseHttpException(it, isShowToast = false)
                findBankNameByBankNoLiveData.postValue(Resource.failure(failureMessage))
            }
        }
    }

    // 及时到账开户 请求
    fun walletOpen(walletOpenRO: WalletOpenRO?){
        // A null request returns before anything is launched, so walletOpenLiveData receives no
        // value at all for it.
        if (walletOpenRO == null){
            return
        }
        quickLaunch<String> {
            request {
                    repository.walletOpen(walletOpenRO)
            }

            onSuccess {
                walletOpenLiveData.postValue(Resource.success(it))
            }

            onException {
                val failureMessage = parseHttpException(it, isShowToast = false)
                walletOpenLiveData.postValue(Resource.failure(failureMessage))
            }

        }
    }

    // 重新发送短信口令
    fun walletSendSCode(){
        quickLaunch<String> {
            request {
                repository.walletSendSCode()
            }

            onSuccess {
                // A resent code is posted to walletOpenLiveData, the same field walletOpen uses,
                // so it reaches observers as if it were an opening result.
                walletOpenLiveData.postValue(Resource.success(it))
            }

            onException {
                val failureMessage = parseHttpException(it, isShowToast = false)
                walletOpenLiveData.postValue(Resource.failure(failureMessage))
            }

        }

    }
}
