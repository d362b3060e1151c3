/*
 * Runs four remote calls on a device's family list, each through quickLaunch with a request, a
 * success handler and an exception handler, and reports results through LiveData for observers.
 * Only the list call posts its data or its failure; add, update and delete post an empty string
 * just to signal completion, and their failures go only to parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.Family
import com.prilelor.newenergyandroid.model.FamilyAddRO
import com.prilelor.newenergyandroid.model.Resource

class FamilyViewModel : MyBaseViewModel<HttpRepository>() {

    /**
     * Holds Resource.success with the fetched families, or Resource.failure carrying the parsed
     * exception.
     */
    val familyListLiveData = MutableLiveData<Resource<List<Family>>>()
    val familyAddLiveData = MutableLiveData<String>()
    val familyDelLiveData = MutableLiveData<String>()
    val familyUpdateLiveData = MutableLiveData<String>()

    fun personalPileFamilyList(deviceId: String) {
        quickLaunch<List<Family>> {
            request { repository.personalPileFamilyList(deviceId) }
            onSuccess {
                familyListLiveData.postValue(Resource.success(it))
            }
            onException {
                val ex = parseHttpException(it, false)
                familyListLiveData.postValue(Resource.failure(ex))
            }
        }
    }

    fun personalPileFamilyUpdate(familyAddRO: FamilyAddRO) {
        quickLaunch<String> {
            request { repository.personalPileFamilyUpdate(familyAddRO) }
            onSuccess {
                // The posted value carries nothing; observers should react to the emission itself,
                // and postValue works from any thread.
                familyUpdateLiveData.postValue("")
            }
            onException { parseHttpException(it) }
        }
    }

    fun personalPileFamilyAdd(familyAddRO: FamilyAddRO) {
        quickLaunch<String> {
            request { repository.personalPileFamilyAdd(familyAddRO) }
            onSuccess {
                familyAddLiveData.postValue("")
            }
            onException { parseHttpException(it) }
        }
    }

    fun personalPileFamilyDel(familyId: String) {
        quickLaunch<String> {
            request { repository.personalPileFamilyDel(familyId) }
            onSuccess {
                familyDelLiveData.postValue("")
            }
            onException { parseHttpException(it) }
        }
    }

}
