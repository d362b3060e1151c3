/*
 * Loads the friend list through the repository inside quickLaunch and publishes the outcome on
 * myFriendLiveData, as a success Resource or as a failure Resource built from the parsed
 * exception.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.MyFriend
import com.prilelor.newenergyandroid.model.Resource

class MyFriendViewModel : MyBaseViewModel<HttpRepository>() {

    val myFriendLiveData = MutableLiveData<Resource<List<MyFriend>>>()

    fun friendList() {
        quickLaunch {
            request {
                repository.friendList()
            }
            onSuccess {
                // postValue lets this run off the main thread, and observers get only the latest
                // value if several posts arrive before dispatch.
                myFriendLiveData.postValue(Resource.success(it))
            }
            onException {
                val apiException = parseHttpException(it)
                myFriendLiveData.postValue(Resource.failure(apiException))
            }
        }
    }


}
