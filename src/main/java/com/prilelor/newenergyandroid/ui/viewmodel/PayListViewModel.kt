/*
 * Sends payment, charging and order requests through the repository with quickLaunch, and
 * publishes each outcome into a LiveData as a Resource success or failure (code and message) for
 * the UI to observe. Several methods share one LiveData: immediatePayment, immediatePaymentH5,
 * buyProduct and payRechargeChargeCard all write immediatePaymentLiveData; userUnified and
 * getPaymentParams both write userUnifiedLiveData; startCharge and startChargeNic both write
 * chargeLiveData. Payment status polling is stateful: loopGetPayStatus starts a Timer that calls
 * getPayStatus every five seconds, and it keeps running until cancelGetPayStatus is called.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BuyProductRO
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentBackRO
import com.prilelor.newenergyandroid.model.ImmediatePaymentRO
import com.prilelor.newenergyandroid.model.JsPayCheckstand
import com.prilelor.newenergyandroid.model.ManualPayRO
import com.prilelor.newenergyandroid.model.ManualPayRsp
import com.prilelor.newenergyandroid.model.OrderRsp
import com.prilelor.newenergyandroid.model.PayListRO
import com.prilelor.newenergyandroid.model.PayListRsp
import com.prilelor.newenergyandroid.model.PayRechargeChargeCardRO
import com.prilelor.newenergyandroid.model.Product
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UserUnifiedRO
import com.prilelor.newenergyandroid.model.UserUnifiedRsp
import java.util.Timer
import java.util.TimerTask

/**
 * Each public method follows the same pattern: quickLaunch with a request block, a success branch
 * and an exception branch. An observer of a shared LiveData cannot tell from the value alone which
 * call produced it.
 */
class PayListViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     *统一支付
     */
    val userUnifiedLiveData: MutableLiveData<Resource<UserUnifiedRsp>> = MutableLiveData()

    /**
     * Written only by storeUserUnified. This keeps store results apart from userUnifiedLiveData.
     */
    val storeUserUnifiedLiveData: MutableLiveData<Resource<UserUnifiedRsp>> = MutableLiveData()

    /**
     * Holds the raw status string rather than a Resource. On failure it is set to null, so
     * observers must treat null as "no status".
     */
    val getPayStatusLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     *立即支付
     */
    val immediatePaymentLiveData: MutableLiveData<Resource<ImmediatePaymentBackRO>> =
        MutableLiveData()

    /**
     *z立即支付
     */
    val zTestImmediatePaymentLiveData: MutableLiveData<Resource<ManualPayRsp>> = MutableLiveData()

    /**
     *中心立即支付
     */
    val centerImmediatePaymentLiveData: MutableLiveData<Resource<ManualPayRsp>> = MutableLiveData()

    /**
     * Declared var, unlike its siblings. Observers attached to an earlier instance would not see
     * values set on a reassigned one.
     */
    var payMethodLiveData: MutableLiveData<Resource<PayListRsp>> = MutableLiveData()

    /**
     * Written by walletImmediatePayment on both branches, and also by unLockDeviceCouponById, but
     * only when that call fails.
     */
    val walletImmediatePaymentLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    /**
     * Shared by startCharge and startChargeNic.
     */
    val chargeLiveData: MutableLiveData<Resource<OrderRsp>> = MutableLiveData()

    /**
     *取消订单
     */
    val payOrderCloseLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    val manualPayLiveData: MutableLiveData<Resource<ManualPayRsp>> = MutableLiveData()

    fun queryPayMethod(payListRO: PayListRO) =
        quickLaunch<PayListRsp> {
            request { repository.queryPayMethod(payListRO) }
            onSuccess { payMethodLiveData.value = Resource.success(it) }
            onException { payMethodLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun immediatePayment(immediatePaymentRO: ImmediatePaymentRO, actionType: String?) =
        quickLaunch<ImmediatePaymentBackRO> {
            // Builds an ImmediatePaymentFetch from the action type, this view model and the
            // request object, then invokes it. Whatever that invocation returns becomes the
            // request result.
            request { ImmediatePaymentFetch(actionType, this@PayListViewModel, immediatePaymentRO)() }
            onSuccess { immediatePaymentLiveData.value = Resource.success(it) }
            onException { immediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun zTestImmediatePayment(manualPayRO: ManualPayRO) =
        quickLaunch<ManualPayRsp> {
            request { repository.zTestImmediatePayment(manualPayRO) }
            onSuccess { zTestImmediatePaymentLiveData.value = Resource.success(it) }
            onException { zTestImmediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun centerImmediatePayment(manualPayRO: ManualPayRO) =
        quickLaunch<ManualPayRsp> {
            request { repository.centerImmediatePayment(manualPayRO) }
            onSuccess { centerImmediatePaymentLiveData.value = Resource.success(it) }
            onException { centerImmediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun immediatePaymentH5(
        immediatePaymentRO: ImmediatePaymentRO
    ) = quickLaunch<ImmediatePaymentBackRO> {
        // Passes a request object instead of a lambda. The outcome goes to the same LiveData as
        // immediatePayment.
        request(ImmediatePaymentH5Request(immediatePaymentRO, this@PayListViewModel))
        onSuccess { immediatePaymentLiveData.value = Resource.success(it) }
        onException { immediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
    }

    fun storeUserUnified(userUnifiedRO: UserUnifiedRO?) {
        // A null request returns silently, so observers receive no update at all.
        if (userUnifiedRO == null)
            return
        quickLaunch<UserUnifiedRsp> {
            request { repository.storeUserUnified(userUnifiedRO) }
            onSuccess { storeUserUnifiedLiveData.value = Resource.success(it) }
            onException { storeUserUnifiedLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun manualPay(mainOrderNo: String, payWay: String) {
        // Only the order number and payWay are set; every other ManualPayRO field keeps its
        // default.
        val manualPayRO = ManualPayRO(mainOrderNo, payWay = payWay)
        quickLaunch<ManualPayRsp> {
            request { repository.manualPay(manualPayRO) }
            onSuccess { manualPayLiveData.value = Resource.success(it) }
            onException { manualPayLiveData.value = Resource.failure(it.code, it.message) }
        }
    }


    /**
     *查询订单是否支付
     */
    private var timer: Timer? = null

    /**
     * actionType selects the endpoint. "6" goes to userUnifiedRentPower and "10" to
     * parkUserUnified. Anything else, including the default "0" and null, goes to userUnified.
     * Every case publishes into userUnifiedLiveData.
     */
    fun userUnified(userUnifiedRO: UserUnifiedRO?, actionType: String? = "0") {
        if (userUnifiedRO == null)
            return
        quickLaunch<UserUnifiedRsp> {
            request {
                when (actionType) {
                    "6" -> repository.userUnifiedRentPower(userUnifiedRO)
                    "10" -> repository.parkUserUnified(userUnifiedRO)
                    else -> repository.userUnified(userUnifiedRO)
                }
            }
            onSuccess { userUnifiedLiveData.value = Resource.success(it) }
            onException { userUnifiedLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun loopGetPayStatus(payOrderCode: String?) {
        // While a timer exists, further calls are ignored. Calling loopGetPayStatus("A") and then
        // loopGetPayStatus("B") keeps polling "A" until cancelGetPayStatus clears the timer.
        if (timer == null) {
            timer = Timer()
            // polls the payment status every 5 seconds
            timer?.schedule(object : TimerTask() {
                // Runs on the Timer's own background thread. The first run happens at once (delay
                // 0), and then every 5000 ms. A null payOrderCode makes every tick a no-op, but
                // the timer keeps running.
                override fun run() {
                    if (payOrderCode != null) {
                        getPayStatus(payOrderCode)
                    }
                }
            }, 0, 5 * 1000)
        }
    }

    /**
     * Shares userUnifiedLiveData with userUnified, so observers handle both kinds of response
     * there.
     */
    fun getPaymentParams(userUnifiedRO: UserUnifiedRO) =
        quickLaunch<UserUnifiedRsp> {
            request { repository.getPaymentParams(userUnifiedRO) }
            onSuccess { userUnifiedLiveData.value = Resource.success(it) }
            onException { userUnifiedLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun getPayStatus(payOrderCode: String) =
        quickLaunch<String> {
            request { repository.getPayStatus(payOrderCode) }
            onSuccess { getPayStatusLiveData.value = it }
            // A failure is flattened to null; the error code and message are dropped.
            onException { getPayStatusLiveData.value = null }
        }

    fun cancelGetPayStatus() {
        // A cancelled java.util.Timer cannot schedule again. Setting the field back to null is
        // what lets a later loopGetPayStatus create a fresh timer. Calling this when no timer
        // exists does nothing.
        if (timer != null) {
            timer?.purge()
            timer?.cancel()
            timer = null
        }
    }

    fun unLockDeviceCouponById(testCouponId: String) =
        quickLaunch<String> {
            request { repository.unLockDeviceCouponById(testCouponId) }
            onSuccess { }
            // Success is ignored. Only a failure is reported, and it goes through the wallet
            // payment LiveData.
            onException { walletImmediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun walletImmediatePayment(immediatePaymentRO: ImmediatePaymentRO) =
        quickLaunch<String> {
            request { repository.walletImmediatePayment(immediatePaymentRO) }
            onSuccess { walletImmediatePaymentLiveData.value = Resource.success(it) }
            onException { walletImmediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }

    fun startCharge(chargeRO: ChargeRO) =
        quickLaunch<OrderRsp> {
            request { repository.startCharge(chargeRO) }
            onSuccess { chargeLiveData.value = Resource.success(it) }
            onException { chargeLiveData.value = Resource.failure(it.code, it.message) }
        }

    /**
     * Same flow as startCharge but a different repository endpoint. Both results land in
     * chargeLiveData.
     */
    fun startChargeNic(chargeRO: ChargeRO) =
        quickLaunch<OrderRsp> {
            request { repository.startChargeNic(chargeRO) }
            onSuccess { chargeLiveData.value = Resource.success(it) }
            onException { chargeLiveData.value = Resource.failure(it.code, it.message) }
        }

    /**
     *取消订单
     */
    fun payOrderClose(testCouponId: String) =
        quickLaunch<String> {
            // The argument is forwarded unchanged to the close-order request.
            request { repository.payOrderClose(testCouponId) }
            onSuccess { payOrderCloseLiveData.value = Resource.success(it) }
            onException { payOrderCloseLiveData.value = Resource.failure(it.code, it.message) }
        }

    /**
     *订单检查
     */
    fun orderCheck(mainOrderCode: String) =
        quickLaunch<String> {
            // Both outcomes are discarded, so callers get no signal from this check.
            request { repository.orderCheck(mainOrderCode) }
            onSuccess { }
            onException { }
        }

    fun buyProduct(
        payType: String?,
        jsPayCheckStand: JsPayCheckstand?,
        productList: List<Product>
    ) {
        // payType.toString() turns a null payType into the text "null". If jsPayCheckStand is
        // null, the amount, station and carrier are all passed as null.
        val buyProductRO = BuyProductRO(
            payType.toString(),
            "NE1001",
            jsPayCheckStand?.payAmount,
            productList,
            jsPayCheckStand?.stationId,
            jsPayCheckStand?.carrierId
        )
        quickLaunch<ImmediatePaymentBackRO> {
            request { repository.buyProduct(buyProductRO) }
            onSuccess { immediatePaymentLiveData.value = Resource.success(it) }
            onException { immediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    /**
     *充电卡充值
     */
    fun payRechargeChargeCard(payRechargeChargeCardRO: PayRechargeChargeCardRO) =
        quickLaunch<ImmediatePaymentBackRO> {
            // Reuses immediatePaymentLiveData, so a recharge result arrives where immediate
            // payment observers listen.
            request { repository.payRechargeChargeCard(payRechargeChargeCardRO) }
            onSuccess { immediatePaymentLiveData.value = Resource.success(it) }
            onException { immediatePaymentLiveData.value = Resource.failure(it.code, it.message) }
        }
}
