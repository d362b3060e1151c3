/*
 * Posts the created order response, which may be null, to the order creation LiveData as a success
 * Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ReportBuyCreateRsp
import com.prilelor.newenergyandroid.model.Resource

fun TestBuyViewModel.reportOrderCreateSuccess(): (ReportBuyCreateRsp?) -> Unit = { rsp ->
    orderCreateLiveData.postValue(Resource.success(rsp))
}
