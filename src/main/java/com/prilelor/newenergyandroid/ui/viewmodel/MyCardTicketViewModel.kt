/*
 * Calls coupon and phone endpoints on the repository and publishes each outcome as a Resource in
 * its own LiveData. Every method runs one quickLaunch block: the request calls the repository,
 * success posts Resource.success with the response, and an exception posts Resource.failure. The
 * calls share no state, so a later call just replaces the previous value in its LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.CouponListRsp
import com.prilelor.newenergyandroid.model.GiveCouponByPhoneRO
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.SharedCouponsRes

/**
 * @ClassName MyCardTicketViewModel
 */
class MyCardTicketViewModel : MyBaseViewModel<HttpRepository>() {

    val couponListLiveData = MutableLiveData<Resource<CouponListRsp>>()
    val wechatSendGiftCardLiveData = MutableLiveData<Resource<SharedCouponsRes>>()
    val sendGiftCardToPhoneLiveData = MutableLiveData<Resource<String>>()
    val userPhoneExistLiveData = MutableLiveData<Resource<String>>()


    fun userPhoneExist(phone: String) {
        quickLaunch<String> {
            request { repository.userPhoneExist(phone) }

            onSuccess { rsp ->
                userPhoneExistLiveData.postValue(Resource.success(rsp))
            }

            onException { e ->
                parseHttpException(e)
                // The failure carries an empty message, so observers only learn that the check
                // failed.
                userPhoneExistLiveData.postValue(Resource.failure(""))
            }

        }
    }

    /**
     * 赠送优惠券给好友（非手机）
     */
    fun wechatSendGiftCard(couponId: String) {
        quickLaunch<SharedCouponsRes> {
            request {

                repository.couponShareFriends(couponId)
            }

            onSuccess { rsp ->
                wechatSendGiftCardLiveData.postValue(Resource.success(rsp))
            }

            onException { e ->
                parseHttpException(e)
                wechatSendGiftCardLiveData.postValue(Resource.failure(""))
            }

        }
    }

    fun sendGiftCardToPhone(couponId: String, phone: String) {
        // The request object is built once before launching and is captured by the request block.
        val req = GiveCouponByPhoneRO(couponId, phone)
        quickLaunch<String> {
            request {
                repository.giveCouponByPhone(req)
            }
            onSuccess { rsp ->
                sendGiftCardToPhoneLiveData.postValue(Resource.success(rsp))
            }
            onException { e ->
                parseHttpException(e)
                sendGiftCardToPhoneLiveData.postValue(Resource.failure(""))
            }
        }
    }

    fun couponList(couponStatus: Int, page: Int) {
        quickLaunch<CouponListRsp> {
            // Page size is fixed at 10, and the last argument is 1 only for status 0:
            // couponList(0, 3) requests (0, 3, 10, 1), while couponList(2, 3) requests (2, 3, 10,
            // 0).
            request { repository.couponListM(couponStatus, page, 10, if (couponStatus == 0) 1 else 0) }

            onSuccess { rsp ->
                couponListLiveData.postValue(Resource.success(rsp))
            }

            // Unlike the other methods, the failure carries the value returned by
            // parseHttpException(e, false) instead of an empty string.
            onException { e ->
                couponListLiveData.postValue(Resource.failure(parseHttpException(e, false)))
            }

        }
    }
}
