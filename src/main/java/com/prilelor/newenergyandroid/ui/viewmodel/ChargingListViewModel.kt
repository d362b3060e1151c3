/*
 * Loads the user's charging orders and cars through the repository and publishes the results to
 * LiveData. Binding a car to an order refreshes the charging list on success, and a Timer can
 * repeat that refresh on its own background thread. The timer is cancelled when polling restarts,
 * when it is stopped explicitly, and when the view model is cleared.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.Resource
import java.util.Timer
import java.util.TimerTask

class ChargingListViewModel : MyBaseViewModel<HttpRepository>() {

    var chargingListLiveData = MutableLiveData<Resource<MutableList<ChargingOrder>>>()

    private var timer: Timer? = null

    fun orderBandCar(orderCode: String, carId: String) {
        quickLaunch {
            request {
                repository.orderBandCar(orderCode, carId)
            }
            onSuccess {
                chargingList()
            }
            onException {
                showToast(parseHttpException(it, false))
            }
        }
    }

    // Polls the charging list immediately and then every 5 seconds
    fun loopGetChargingList() {
        // Cancelling the previous timer first keeps at most one polling loop per view model.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, so results are published with postValue rather
                    // than setValue.
                    chargingList()
                }

            }, 0, 5000)
        }
    }

    fun cancleGetChargingList() {
        timer?.cancel()
    }

    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    fun chargingList() {
        quickLaunch {
            request {
                repository.chargingList()
            }
            onSuccess {
                chargingListLiveData.postValue(Resource.success(it.toMutableList()))
            }
            onException {
                chargingListLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    val carListLiveData = MutableLiveData<MutableList<MyCar>>()
    fun myCarList() {
        quickLaunch {
            request {
                repository.myCarList()
            }
            onSuccess {
                // Cars are sorted ascending by defaultCar, and a null response posts null.
                carListLiveData.postValue(it?.sortedBy { car -> car.defaultCar }?.toMutableList())
            }
            onException {
                // Errors post nothing to carListLiveData, so observers keep their previous value.
                parseHttpException(it)
            }
        }
    }
}
