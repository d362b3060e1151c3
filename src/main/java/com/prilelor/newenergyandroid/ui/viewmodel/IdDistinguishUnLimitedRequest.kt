/*
 * Sends the request object to the repository's idDistinguishUnLimited call rather than
 * idDistinguish. Both calls return the same response type, so their results reach the same
 * LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.IdDistinguishRO
import com.prilelor.newenergyandroid.model.IdDistinguishRsp
import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.idDistinguishUnLimitedRequest(ro: IdDistinguishRO) : KResponse<IdDistinguishRsp>{
    return repository.idDistinguishUnLimited(ro)
}
