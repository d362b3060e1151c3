/*
 * Holds the user's car list. myCarList loads it through the repository and posts it to
 * carListLiveData. deleteCar removes one car and then calls myCarList again, so observers receive
 * the refreshed list after each successful delete.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MyCar

class MyCarListViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * A null value means the load failed or the response carried no list.
     */
    val carListLiveData = MutableLiveData<MutableList<MyCar>>()

    fun myCarList() {
        quickLaunch {
            request({
                repository.myCarList()
            })
            // Sorts descending by defaultCar so the default car comes first. A null result is
            // posted as null.
            onSuccess { result ->
                carListLiveData.postValue(result?.sortedByDescending { it.defaultCar }?.toMutableList())
            }
            onException {
                parseHttpException(it)
                // Posts null so observers see a failed load the same way as an empty response.
                carListLiveData.postValue(null)
            }
        }
    }

    fun deleteCar(carId: String) {
        quickLaunch {
            request({
                repository.deleteCar(carId)
            })
            onSuccess { result ->
                showToast(R.string.toast_delete_success)
                // Refetches so that carListLiveData reflects the deletion.
                myCarList()
            }
            onException {
                // On failure the list is not reloaded; only the error is reported.
                parseHttpException(it)
            }
        }
    }
}
