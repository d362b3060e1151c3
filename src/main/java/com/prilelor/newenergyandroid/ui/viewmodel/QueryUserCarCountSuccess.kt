/*
 * On success, posts the UserCarCountRsp to userCarCountLiveData, and postValue lets this run off
 * the main thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UserCarCountRsp

 internal  class QueryUserCarCountSuccess(private val model: AddCarViewModel):  (UserCarCountRsp) -> Unit {
    override fun invoke(rsp: UserCarCountRsp) {
        model.userCarCountLiveData.postValue(rsp)
    }
}
