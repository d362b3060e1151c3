/*
 * Posts the unlimited distinguish response as a success on idDistinguishLiveData. Unlike
 * IdDistinguishOnSuccess, it does not call idDistinguishTimes afterwards.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.Resource

internal class IdDistinguishUnLimitedOnSuccess(private val model: IDCardViewModel):(IdDistinguishRsp)->Unit{
    override fun invoke(rsp: IdDistinguishRsp) {
        model.idDistinguishLiveData.postValue(Resource.success(rsp))
    }
}
