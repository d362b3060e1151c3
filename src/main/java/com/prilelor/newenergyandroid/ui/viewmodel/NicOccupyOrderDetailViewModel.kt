/*
 * Fetches an occupy order's detail, changes its state and binds a privacy phone, each through
 * quickLaunch with request, onSuccess and onException blocks calling the shared repository. Each
 * method writes its result into one of three LiveData fields as a success or failure Resource. It
 * uses postValue, which can be called off the main thread. The three methods share no state and
 * need no call order.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.NicOccupyOrderDetail
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.UpdateOccupyStateRO

/**
 *    desc   : 占用订单详情
 */
class NicOccupyOrderDetailViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Each of these fields is written only by one method below, and only with Resource.success or
     * Resource.failure.
     */
    val orderDetailLiveData = MutableLiveData<Resource<NicOccupyOrderDetail>>()
    val privacyPhoneLiveData = MutableLiveData<Resource<String>>()
    val occupyStateLiveData = MutableLiveData<Resource<String>>()

    /**
     * 修改订单状态
     */
    fun nicOccupyUpdateStatus(updateRO: UpdateOccupyStateRO) = quickLaunch {
        request {
            repository.nicOccupyUpdateStatus(updateRO)
        }
        onSuccess {
            occupyStateLiveData.postValue(Resource.success(it))
        }
        onException {
            val failure = parseHttpException(it, false)
            occupyStateLiveData.postValue(Resource.failure(failure))
        }
    }

    /**
     * 订单详情
     */
    fun nicOccupyOrderDetail(orderCode: String) = quickLaunch {
        request {
            repository.nicOccupyOrderDetail(orderCode)
        }
        onSuccess {
            orderDetailLiveData.postValue(Resource.success(it))
        }
        onException {
            val failure = parseHttpException(it, false)
            orderDetailLiveData.postValue(Resource.failure(failure))
        }
    }

    fun bindPrivacyPhone(answerPhone: String, orderCode: String) = quickLaunch {
        request {
            repository.bindPrivacyPhone(answerPhone, orderCode, "4")
        }
        onSuccess {
            privacyPhoneLiveData.postValue(Resource.success(it))
        }
        onException {
            // Unlike the two methods above, parseHttpException gets no second argument here, so
            // its default applies.
            val failure = parseHttpException(it)
            privacyPhoneLiveData.postValue(Resource.failure(failure))
        }
    }
}
