/*
 * Requests coupon data through the repository and wraps each outcome in a success or failure
 * Resource on LiveData for the UI to observe. Each method hands quickLaunch three blocks: the
 * repository call, a success handler that posts the response, and an exception handler that posts
 * the error that parseHttpException builds. The two order-coupon methods share payCouponLiveData,
 * while the station lookup uses couponLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AvailableCouponRsp
import com.prilelor.newenergyandroid.model.ChooseCouponRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.StationCouponRO

class AvailableCouponViewModel :
    MyBaseViewModel<HttpRepository>() {


    val couponLiveData: MutableLiveData<Resource<AvailableCouponRsp?>> = MutableLiveData()
    /**
     * Written by both chooseCoupon and chooseCouponR, so an observer sees the latest result of
     * either call and cannot tell which one produced it.
     */
    val payCouponLiveData: MutableLiveData<Resource<AvailableCouponRsp?>> = MutableLiveData()

    /**
     * Builds the ChooseCouponRO from orderCode, passing businessType by name; when the caller
     * omits it, null goes into the request.
     */
    fun chooseCoupon(orderCode: String, businessType: String? = null) {

        quickLaunch<AvailableCouponRsp> {
            request {
                repository.chooseCoupon(ChooseCouponRO(orderCode,businessType = businessType))
            }
            onSuccess {
                payCouponLiveData.postValue(Resource.success(it))
            }
            onException {
                payCouponLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }

        }
    }

    fun chooseCouponR(chooseCouponRO: ChooseCouponRO?) {
        // A null request returns before quickLaunch, so no network call is made and
        // payCouponLiveData receives nothing.
        if(chooseCouponRO==null){
            return
        }
        quickLaunch<AvailableCouponRsp> {
            request {
                repository.chooseCoupon(chooseCouponRO)
            }
            onSuccess {
                payCouponLiveData.postValue(Resource.success(it))
            }
            onException {
                payCouponLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }

        }
    }

    /**
     * Failures are posted to couponLiveData too, so observers must check the Resource state and
     * not just whether a value arrived.
     */
    fun stationCoupons(stationId: String) {
        quickLaunch<AvailableCouponRsp> {
            request { repository.stationCoupons(StationCouponRO(stationId)) }
            onSuccess {
                couponLiveData.postValue(Resource.success(it))
            }
            onException {
                couponLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }


}
