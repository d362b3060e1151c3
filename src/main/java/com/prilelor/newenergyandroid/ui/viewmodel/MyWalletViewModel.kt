/*
 * Backs the wallet screen: each public method starts a request on the repository through
 * quickLaunch and posts the result to its own LiveData for observers. The balance, bank list and
 * agreement-sign calls publish only on success and pass failures to parseHttpException. The SMS
 * call wraps both outcomes in Resource, so its observers also hear about failures. postValue lets
 * results be published from a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AgreementSignRO
import com.prilelor.newenergyandroid.model.AgreementSignRsp
import com.prilelor.newenergyandroid.model.BaseBankRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WalletBalanceInfoRsp

class MyWalletViewModel : MyBaseViewModel<HttpRepository>() {

    val walletInfoRspLiveData = MutableLiveData<WalletBalanceInfoRsp>()

    val baseBankListLiveData = MutableLiveData<List<BaseBankRsp>>()

    val walletAgreementSignLiveData = MutableLiveData<AgreementSignRsp>()

    var walletAgreementSignSendSmsLiveData:MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * action defaults to 0 and is written onto the response, so an observer can tell which call
     * produced the posted balance; passing null keeps the action the response already carries.
     */
    fun walletInfo(action:Int? = 0) = quickLaunch<WalletBalanceInfoRsp>{
        request { repository.walletBalanceInfo("NE1001") }
        onSuccess { rsp ->
           // Tag the response with the caller's action before publishing it
           rsp?.apply {
               action?.let { this.action = it }
           }
            walletInfoRspLiveData.postValue(rsp)
        }
        onException {
            parseHttpException(it)
        }
    }

    fun baseBankInfo() = quickLaunch<List<BaseBankRsp>> {
        request { repository.bankByGs("") }
        onSuccess { rsp->
            baseBankListLiveData.postValue(rsp)
        }
        onException {
            parseHttpException(it)
        }
    }

    fun walletAgreementSign(agreementSignRO: AgreementSignRO) = quickLaunch<AgreementSignRsp>{
        request { repository.walletAgreementSign(agreementSignRO) }
        onSuccess { rsp->
            walletAgreementSignLiveData.postValue(rsp)
        }
        onException {
            parseHttpException(it)
        }
    }

    fun walletAgreementSignSendSms() = quickLaunch<String>{
        request { repository.walletAgreementSignSendSms() }
        onSuccess { rsp->
            walletAgreementSignSendSmsLiveData.postValue(Resource.success(rsp))
        }
        onException {
            val parseHttpException = parseHttpException(it, false)
            // Unlike the other methods, the parsed failure is also posted, so the SMS observer
            // sees every outcome.
            walletAgreementSignSendSmsLiveData.postValue(Resource.failure(parseHttpException))
        }
    }

}
