/*
 * Exposes the wallet and recharge server calls to the UI through LiveData. Each public method runs
 * a quickLaunch block whose request calls HttpRepository and whose onSuccess posts the result into
 * that method's own LiveData field. Failures go to parseHttpException, except in chargePromotion.
 * Observers read the four fields, and no method reads another's state.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BalanceInfoRsp
import com.prilelor.newenergyandroid.model.BasicInfoRsp
import com.prilelor.newenergyandroid.model.Promotion
import com.prilelor.newenergyandroid.model.RechargeRO
import com.prilelor.newenergyandroid.model.RechargeRsp

class RechargeViewModel: MyBaseViewModel<HttpRepository>()  {

    //基础信息
    val basicInfoRspLiveData = MutableLiveData<BasicInfoRsp>()

    //充值预下单
    val payLiveData = MutableLiveData<RechargeRsp>()

    //充值优惠活动
    val promotionList = MutableLiveData<List<Promotion>>()

    //钱包对象
    val balanceInfoRspLiveData = MutableLiveData<BalanceInfoRsp>()

    /**
     * 余额明细
     */
    fun balanceInfo() {
        quickLaunch<BalanceInfoRsp> {
            request {
                repository.balanceInfo()
            }

            onSuccess {
                // postValue can be called off the main thread. If several values are posted before
                // the main thread runs, observers get only the last one.
                balanceInfoRspLiveData.postValue(it)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 获取充值活动
     */
    fun chargePromotion(amount: String) {
        quickLaunch<List<Promotion>> {

            request {
                repository.chargePromotion(amount)
            }

            onSuccess {
                promotionList.postValue(it)
            }

            onException {

            }
        }
    }

    /**
     * 充值
     * @param amount 充值金额
     * @param fundsFrom 支付渠道
     */
    fun recharge(amount: Double, fundsFrom: Int) {
        // The platform is fixed at 4 for every recharge, so only amount and fundsFrom vary between
        // calls.
        val rechargeRO = RechargeRO(amount = amount, fundsFrom = fundsFrom, platform = 4)
        quickLaunch<RechargeRsp> {
            request {
                repository.recharge(rechargeRO)
            }

            onSuccess {
                // Observers of payLiveData receive the pre-order response and take the next
                // payment step from it.
                payLiveData.postValue(it)
            }

            onException {
                parseHttpException(it)
            }
        }
    }

    /**
     * 获取余额和赠送余额等信息
     */
    @Deprecated(message = "2.0版本接口")
    fun basicInfo() {
        quickLaunch<BasicInfoRsp>() {
            request {
                repository.basicInfo()
            }

            onSuccess {
                basicInfoRspLiveData.postValue(it)
            }

            onException {
                parseHttpException(it)
            }
        }
    }
}
