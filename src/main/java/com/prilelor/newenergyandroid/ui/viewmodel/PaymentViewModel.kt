/*
 * Backs an order payment screen. Each public method builds a request, hands it to quickLaunch's
 * request/onSuccess/onException blocks on the repository, and writes the result or failure into
 * its own MutableLiveData for the screen to observe. orderPay, checkCoupon and getMDDeductionInfo
 * turn a coupon list into coupon codes plus one deduction value in nearly the same way, but differ
 * in which coupons and deduction fields they send. A single Timer field drives once-per-second
 * polling of orderPayFinish; it is replaced on each new poll and cancelled on request or when the
 * view model is cleared.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.ActivityJoinTaskRO
import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.CouponsOptimal
import com.prilelor.newenergyandroid.model.DrainerParkRecordRO
import com.prilelor.newenergyandroid.model.MDDeductionRO
import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.prilelor.newenergyandroid.model.OrderPayFinishRsp
import com.prilelor.newenergyandroid.model.OrderSettlement
import com.prilelor.newenergyandroid.model.OrderSettlementDetail
import com.prilelor.newenergyandroid.model.OrderSettlementRO
import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.Resource
import java.util.Timer
import java.util.TimerTask

class PaymentViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Holds at most one polling Timer, because each new poll cancels and replaces the previous one
     * so pollers never stack.
     */
    private var timer: Timer? = null

    /**
     * Both this and checkOrderSettlementLiveData are filled from the same orderSettlementDetail
     * request, so the screen can tell a first load from a later re-check.
     */
    val orderSettlementLiveData: MutableLiveData<Resource<OrderSettlementDetail>> = MutableLiveData()
    val checkOrderSettlementLiveData: MutableLiveData<Resource<OrderSettlementDetail>> = MutableLiveData()
    val orderPayLiveData: MutableLiveData<Resource<OrderSettlement>> = MutableLiveData()
    val orderPayStatusLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
    val orderPayFinishLiveData: MutableLiveData<Resource<OrderPayFinishRsp>> = MutableLiveData()
    val couponsLiveData: MutableLiveData<Resource<AvailableCouponRsp>> = MutableLiveData()
    val deductionInfoLiveData: MutableLiveData<Resource<MDDeductionRsp>> = MutableLiveData()
    val couponsOptimalLLiveData: MutableLiveData<Resource<List<CouponsOptimal>>> = MutableLiveData()
    /**
     * Unlike most fields here, this one and addParkRecordLiveData and orderStatusLiveData carry no
     * Resource wrapper, and a failed request posts null, so observers must treat null as failure.
     */
    val carListLiveData: MutableLiveData<List<MyCar>> = MutableLiveData()
    val addParkRecordLiveData: MutableLiveData<BaseParkResponse<DrainerParkRecordRO>> = MutableLiveData()
    val queryParkRecordLiveData: MutableLiveData<Resource<ParkResultRsp>> = MutableLiveData()
    /**
     * Receives the bound car only when orderBandCar runs with action not true; that call's
     * failures still go to actionBandCarLiveData.
     */
    val orderBandCarLiveData: MutableLiveData<MyCar> = MutableLiveData()
    val actionBandCarLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val checkCouponLiveData: MutableLiveData<Resource<OrderSettlement>> = MutableLiveData()
    val orderStatusLiveData: MutableLiveData<OrderDataRsp> = MutableLiveData()
    val activityJoinTaskLiveData: MutableLiveData<Resource<ActivityJoinTaskRO>> = MutableLiveData()
    /**
     * Set only on a successful getMDDeductionInfo with action true, while failures from that call
     * always land in deductionInfoLiveData.
     */
    val mdLiveData: MutableLiveData<Resource<MDDeductionRsp>> = MutableLiveData()

    fun chooseCoupon(orderCode: String) {
        quickLaunch<AvailableCouponRsp> {
            request { repository.chooseCoupon(ChooseCouponRO(orderCode)) }
            onSuccess { couponsLiveData.value = Resource.success(it) }
            onException { couponsLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun getCouponsOptimalList(orderCode: String) {
        quickLaunch<List<CouponsOptimal>> {
            request { repository.getCouponsOptimalList(ChooseCouponRO(orderCode)) }
            onSuccess { couponsOptimalLLiveData.value = Resource.success(it) }
            onException { couponsOptimalLLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun orderPayFinish(orderCode: String) {
        quickLaunch<OrderPayFinishRsp> {
            request { repository.orderPayFinish("$orderCode") }
            onSuccess { orderPayFinishLiveData.value = Resource.success(it) }
            onException { orderPayFinishLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    // Polls the pay-finish result once per second until cancelled
    fun loopGetOrderPayStatus(orderCode: String) {
        // Stops any earlier poll first; a cancelled Timer cannot be rescheduled, so a fresh one is
        // created below.
        timer?.cancel()
        timer = Timer()
        // A delay of 0 with a period of 1000 ms makes the first check immediate and then one per
        // second, each tick calling orderPayFinish from the Timer's own thread.
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    orderPayFinish("$orderCode")
                }
            },
            0,
            1000
        )
    }

    /**
     * Stops the poll but keeps the cancelled Timer in the field; a later loopGetOrderPayStatus
     * replaces it, and cancelling it again has no effect.
     */
    fun cancleGetOrderPayStatus() {
        timer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the Timer thread would go on calling orderPayFinish after the view model
        // is gone.
        timer?.cancel()
    }

    fun orderPayStatus(orderCode: String) {
        quickLaunch<String> {
            request { repository.orderPayStatus("$orderCode") }
            onSuccess { orderPayStatusLiveData.value = Resource.success(it) }
            onException { orderPayStatusLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    /**
     * Sends the chosen coupons and optional deduction data to pay the order and posts the
     * OrderSettlement, or code and errMsg on failure, to orderPayLiveData.
     */
    fun orderPay(orderCode: String, couponList: List<CouponsOptimal>, testResult: String, deductionInfo: MDDeductionRsp?) {
        var orderSettlementRO: OrderSettlementRO

        // With no coupons, the request carries only the order code, an empty code list and
        // testResult, with no deduction fields.
        if (couponList.isNullOrEmpty()) {
            orderSettlementRO = OrderSettlementRO(orderCode, emptyList(), testResult)
        } else {
            val couponCodes: MutableList<String> = ArrayList()
            // Starts at 0 and takes the deduction of the last coupon whose businessType is "2"; it
            // stays 0 if no such coupon exists.
            var deduction: Int? = 0
            for (couponsOptimal in couponList) {
                // Only non-empty ids without a hyphen are sent: for ids "A1", "tmp-3" and "", only
                // "A1" is added.
                if (!couponsOptimal.id.isNullOrEmpty() && couponsOptimal.id?.contains("-") == false) {
                    // When testResult is "2", type-"2" coupons are left out of the codes, yet the
                    // check below still takes their deduction; for coupons "A1" (type 1) and "B2"
                    // (type 2, deduction 5) with testResult "2", codes are ["A1"] and deduction is
                    // 5.
                    if (!(couponsOptimal.businessType == "2" && testResult == "2")) {
                        couponCodes.add(couponsOptimal.id!!)
                    }
                }
                if (couponsOptimal.businessType == "2") {
                    deduction = couponsOptimal.deduction
                }
            }
            // Here the deduction quantity and amount are attached whenever deductionInfo is
            // non-null, with none of the extra conditions checkCoupon applies.
            orderSettlementRO = if(deductionInfo != null) OrderSettlementRO(orderCode, couponCodes, testResult, deduction, deductionInfo.mdDeductionQuantity, deductionInfo.mdDeductionAmount) else OrderSettlementRO(orderCode, couponCodes, testResult, deduction)
        }


        quickLaunch<OrderSettlement> {
            request { repository.orderPay(orderSettlementRO) }
            onSuccess { orderPayLiveData.value = Resource.success(it) }
            // Failures here report errMsg rather than message.
            onException { orderPayLiveData.value = Resource.failure(it.code, it.errMsg) }
        }
    }

    /**
     * Builds the same kind of request as orderPay but sends it to checkCoupon, posting to
     * checkCouponLiveData; type-"2" coupons are always included in the codes, whatever testResult
     * is.
     */
    fun checkCoupon(orderCode: String, couponList: List<CouponsOptimal>, testResult: String, deductionInfo: MDDeductionRsp?, isUseDeduction: Boolean) {
        var orderSettlementRO: OrderSettlementRO

        if (couponList.isNullOrEmpty()) {
            orderSettlementRO = OrderSettlementRO(orderCode, emptyList(), testResult)
        } else {
            val couponCodes: MutableList<String> = ArrayList()
            var deduction: Int? = 0
            for (couponsOptimal in couponList) {
                if ((!couponsOptimal.id.isNullOrEmpty()) && couponsOptimal.id?.contains("-") == false) {
                    couponCodes.add(couponsOptimal.id!!)
                }
                if (couponsOptimal.businessType == "2") {
                    deduction = couponsOptimal.deduction
                }
            }

            // Deduction data is attached only if deductionInfo exists, its amount is above 0, its
            // action is true and isUseDeduction is set; with amount 0 the request carries only
            // codes, testResult and deduction.
            orderSettlementRO = if (deductionInfo != null && deductionInfo.mdDeductionAmount > 0 && deductionInfo.action == true && isUseDeduction) OrderSettlementRO(orderCode, couponCodes, testResult, deduction, deductionInfo.mdDeductionQuantity, deductionInfo.mdDeductionAmount) else OrderSettlementRO(orderCode, couponCodes, testResult, deduction)
        }

        quickLaunch<OrderSettlement> {
            request { repository.checkCoupon(orderSettlementRO) }
            onSuccess { checkCouponLiveData.value = Resource.success(it) }
            onException { checkCouponLiveData.value = Resource.failure(it.code, it.errMsg) }
        }
    }

    fun orderSettlement(orderCode: String) {
        quickLaunch<OrderSettlementDetail> {
            request { repository.orderSettlementDetail(orderCode) }
            onSuccess { orderSettlementLiveData.value = Resource.success(it) }
            onException { orderSettlementLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun checkOrderSettlement(orderCode: String) {
        quickLaunch<OrderSettlementDetail> {
            request { repository.orderSettlementDetail(orderCode) }
            onSuccess { checkOrderSettlementLiveData.value = Resource.success(it) }
            onException { checkOrderSettlementLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    /**
     * A failed request posts null instead of a failure Resource, so observers cannot see an error
     * code.
     */
    fun myCarList() {
        quickLaunch<List<MyCar>> {
            request { repository.myCarList() }
            onSuccess { carListLiveData.value = it }
            onException { carListLiveData.value = null }
        }
    }

    fun addParkRecord(addParkRecordRO: AddParkRecordRO) {
        quickLaunch<BaseParkResponse<DrainerParkRecordRO>> {
            request { repository.addParkRecord(addParkRecordRO) }
            onSuccess { addParkRecordLiveData.value = it }
            onException { addParkRecordLiveData.value = null }
        }
    }

    fun getParkRecordByOrderCode(addParkRecordRO: AddParkRecordRO) {
        quickLaunch<ParkResultRsp> {
            // A null orderCode on the record is sent as an empty string rather than skipping the
            // request.
            request { repository.getParkRecordByOrderCode(addParkRecordRO.orderCode ?: "") }
            onSuccess { queryParkRecordLiveData.value = Resource.success(it) }
            onException { queryParkRecordLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    /**
     * Binds the car to the order; action null counts the same as false, so only true routes
     * success to actionBandCarLiveData.
     */
    fun orderBandCar(orderCode: String, car: MyCar, action: Boolean? = false) {
        quickLaunch<String> {
            request { repository.orderBandCar(orderCode, car.id) }
            onSuccess {
                if (action == true) actionBandCarLiveData.value = Resource.success(true)
                else orderBandCarLiveData.value = car
            }
            onException { actionBandCarLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun activityJoinTask(orderCode: String) {
        quickLaunch<ActivityJoinTaskRO> {
            request { repository.activityJoinTask("$orderCode") }
            onSuccess { activityJoinTaskLiveData.value = Resource.success(it) }
            onException { activityJoinTaskLiveData.value = Resource.failure(it.code, it.message) }
        }
    }

    fun orderDetail(orderCode: String) {
        // An empty order code sends no request and posts nothing, leaving orderStatusLiveData
        // unchanged.
        if (orderCode.isEmpty()) return
        quickLaunch<OrderDataRsp> {
            request { repository.orderDetail(orderCode) }
            onSuccess { orderStatusLiveData.value = it }
            onException { orderStatusLiveData.value = null }
        }
    }

    /**
     * Asks for deduction info for the order and coupons at a station; the result goes to
     * mdLiveData when action is true, otherwise to deductionInfoLiveData.
     */
    fun getMDDeductionInfo(orderCode: String, couponList: List<CouponsOptimal>, testResult: String, stationId: String, action: Boolean? = false, deductionInfo: MDDeductionRsp?, isUseDeduction: Boolean) {
        var mdDeductionRO: MDDeductionRO

        if (couponList.isNullOrEmpty()) {
            mdDeductionRO = MDDeductionRO(orderCode, emptyList(), testResult, stationId)
        } else {
            val couponCodes: MutableList<String> = ArrayList()
            var deduction: Int? = 0
            for (couponsOptimal in couponList) {
                if ((!couponsOptimal.id.isNullOrEmpty()) && couponsOptimal.id?.contains("-") == false) {
                    couponCodes.add(couponsOptimal.id!!)
                }
                if (couponsOptimal.businessType == "2") {
                    deduction = couponsOptimal.deduction
                }
            }

            // Same conditions as in checkCoupon, but the fallback branch leaves out the deduction
            // value as well as the quantity and amount.
            mdDeductionRO = if (deductionInfo != null && deductionInfo.mdDeductionAmount > 0 && deductionInfo.action == true && isUseDeduction)
                MDDeductionRO(orderCode, couponCodes, testResult, stationId, deduction, deductionInfo.mdDeductionQuantity, deductionInfo.mdDeductionAmount)
            else
                MDDeductionRO(orderCode, couponCodes, testResult, stationId)
        }

        quickLaunch<MDDeductionRsp> {
            request { repository.getMDDeductionInfo(mdDeductionRO) }
            onSuccess {
                if (action == true) mdLiveData.value = Resource.success(it)
                else deductionInfoLiveData.value = Resource.success(it)
            }
            // Failures go to deductionInfoLiveData even when action is true, so observers of
            // mdLiveData see only successes.
            onException { deductionInfoLiveData.value = Resource.failure(it.code, it.message) }
        }
    }
}
