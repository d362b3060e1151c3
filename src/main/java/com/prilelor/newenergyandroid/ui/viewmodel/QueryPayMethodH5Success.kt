/*
 * Posts the whole PayListRsp from a successful pay-method query to payMethodH5LiveData as a
 * success Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayListRsp
import com.prilelor.newenergyandroid.model.Resource

private class QueryPayMethodH5Success(private val model: CommonWebViewModel) : (PayListRsp) -> Unit {
    override fun invoke(rsp: PayListRsp) {
        model.payMethodH5LiveData.postValue(Resource.success(rsp))
    }
}
