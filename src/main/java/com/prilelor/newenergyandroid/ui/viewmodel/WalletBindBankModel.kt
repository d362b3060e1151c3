/*
 * Runs wallet network calls through quickLaunch and publishes their results as LiveData for
 * observers. The two query methods post the raw response and leave failures to parseHttpException,
 * so their LiveData only changes on success. The bank-change method wraps both outcomes in
 * Resource, so observers also learn of failures.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.FindUserElectronicWalletInfoRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WalletBindBankInfo
import com.prilelor.newenergyandroid.model.WalletChangeBankRO

class WalletBindBankModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Stays empty until findWalletBindBankInfo succeeds at least once.
     */
    val findWalletBindBankInfoLiveData = MutableLiveData<WalletBindBankInfo>()

    val findUserElectronicWalletInfoRspLiveData =
        MutableLiveData<FindUserElectronicWalletInfoRsp>()

    /**
     * Observers receive Resource.success with the response string or Resource.failure with the
     * parsed error message.
     */
    var walletChangeBankLiveData = MutableLiveData<Resource<String>>()


    /**
     * 查询钱包绑定银行
     */
    fun findWalletBindBankInfo() {
        quickLaunch<WalletBindBankInfo> {
            request {
                repository.findWalletBindBankInfo()
            }
            onSuccess {
                // postValue lets the result be delivered from any thread; observers get it on the
                // main thread.
                findWalletBindBankInfoLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 查询用户电子钱包信息
     */
    fun findUserElectronicWalletInfoRsp() {
        quickLaunch<FindUserElectronicWalletInfoRsp> {
            request {
                repository.findUserElectronicWalletInfoRsp()
            }
            onSuccess {
                findUserElectronicWalletInfoRspLiveData.postValue(it)
            }
            onException {
                parseHttpException(it)
            }
        }
    }


    /**
     * 钱包更换绑定银行
     */
    fun walletChangeBank(walletChangeBankRO: WalletChangeBankRO?) {
        // A null request makes no call and posts nothing, so observers are not notified.
        if (walletChangeBankRO == null) return
        quickLaunch<String> {
            request {
                repository.walletChangeBank(walletChangeBankRO)
            }
            onSuccess {
                walletChangeBankLiveData.postValue(Resource.success(it))
            }
            onException {
                // The message from parseHttpException is passed to observers as a failure.
                val msg = parseHttpException(it, false)
                walletChangeBankLiveData.postValue(Resource.failure(msg))
            }
        }
    }


}
