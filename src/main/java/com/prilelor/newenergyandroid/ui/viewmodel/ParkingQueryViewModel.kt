/*
 * Loads parking-lot lists, the user's cars and a parking bill number from the repository, and
 * publishes each result to its own LiveData for the UI to observe. Each method runs one
 * quickLaunch block with a request step, a success handler and an exception handler. Results are
 * sent with postValue, so observers see them on the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.ParkLotItem
import com.prilelor.newenergyandroid.model.ParkLotOrderRO
import com.prilelor.newenergyandroid.model.ParkLotOrderRsp
import com.prilelor.newenergyandroid.model.Resource

class ParkingQueryViewModel: MyBaseViewModel<HttpRepository>() {

    val parkLotListLiveData = MutableLiveData<Resource<List<ParkLotItem>>>()
    val carListLiveData = MutableLiveData<List<MyCar>>()
    val orderLiveData = MutableLiveData<Resource<String>>()

    fun queryParkOrder(parkLotId: String, plateNo: String) {
        quickLaunch<BaseParkResponse<ParkLotOrderRsp>> {
            request {
                val ro = ParkLotOrderRO(parkLotId, plateNo)
                repository.queryParkingPaymentInfo(ro)
            }
            onSuccess {
                // A success with no data still posts success with an empty bill number, so
                // observers must check for the empty string.
                orderLiveData.postValue(Resource.success(it?.data?.parkBillNo ?: ""))
            }
            onException {
                orderLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    fun myCarList() {
        quickLaunch<List<MyCar>> {
            request {
                repository.myCarList()
            }
            onSuccess {
                // Cars with the highest defaultCar value come first; a null list is posted as
                // null.
                carListLiveData.postValue(
                    it?.sortedByDescending { car -> car.defaultCar }?.toMutableList()
                )
            }
            onException {
                // A failure posts nothing to carListLiveData, so observers get no update.
                parseHttpException(it)
            }
        }
    }

    fun findParkLotsGroupByCity() {
        quickLaunch<List<ParkLotItem>> {
            request {
                repository.findParkLotsGroupByCity()
            }
            onSuccess {
                parkLotListLiveData.postValue(Resource.success(it))
            }
            // Errors are ignored here, so parkLotListLiveData never receives a failure.
            onException {}
        }
    }
}
