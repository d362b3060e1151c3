/*
 * Fetches a user's paged integral records and their integral summary for an activity, publishing
 * each result or parsed error as a Resource on its own LiveData for the UI to observe. Each method
 * starts an independent request through quickLaunch, so results arrive asynchronously.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.GreenFindUserIntegralRecord
import com.prilelor.newenergyandroid.model.GreenMyRsp
import com.prilelor.newenergyandroid.model.Resource

class GreenMyViewModel : MyBaseViewModel<HttpRepository>(){

    /**
     * Holds only the latest page posted, so observers must combine pages themselves.
     */
    val greenRecordLiveData = MutableLiveData<Resource<BasePageResponse<GreenFindUserIntegralRecord>>>()

    fun greenRecordPage(activityId : String,pageNum: Int) {
        quickLaunch {
            request {
                // The page size is fixed at 10, so pageNum alone selects the page.
                repository.greenElectricityFindUserIntegralRecordPage(activityId, pageNum, 10)
            }
            onSuccess {
                greenRecordLiveData.postValue(Resource.success(it))
            }
            onException {
                // Passes false to parseHttpException, unlike getUserIntegral, which uses its
                // default.
                greenRecordLiveData.postValue(Resource.failure(parseHttpException(it, false)))
            }
        }
    }

    val getUserIntegralLiveData = MutableLiveData<Resource<GreenMyRsp>>()

    fun getUserIntegral(activityId: String) {
        quickLaunch {
            request {
                repository.greenElectricityGetUserIntegral(activityId)
            }
            onSuccess {
                // If two results are posted before the main thread runs, observers receive only
                // the last.
                getUserIntegralLiveData.postValue(Resource.success(it))
            }
            onException {
                getUserIntegralLiveData.postValue(Resource.failure(parseHttpException(it)))
            }
        }
    }
}
