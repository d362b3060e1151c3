/*
 * Passes the request object to the repository's idDistinguish call and returns the wrapped
 * distinguish response unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.IdDistinguishRO
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.idDistinguishRequest(ro: IdDistinguishRO): KResponse<IdDistinguishRsp> {
    return repository.idDistinguish(ro)
}
