/*
 * Posts a success Resource holding the distinguish response, then calls idDistinguishTimes. The
 * result is posted before that call, so its value is queued first.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.prilelor.newenergyandroid.model.Resource

internal class IdDistinguishOnSuccess(private val model: IDCardViewModel) :
    (IdDistinguishRsp) -> Unit {
    override fun invoke(rsp: IdDistinguishRsp) {
        model.idDistinguishLiveData.postValue(Resource.success(rsp))
        model.idDistinguishTimes()
    }
}
