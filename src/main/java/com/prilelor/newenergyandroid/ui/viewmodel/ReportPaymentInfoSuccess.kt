/*
 * Posts the payment info response unwrapped, with no Resource and possibly null, to its LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ReportBuyRsp

fun TestBuyViewModel.reportPaymentInfoSuccess(): (ReportBuyRsp?) -> Unit = { rsp ->
    reportPaymentInfoLiveData.postValue(rsp)
}
