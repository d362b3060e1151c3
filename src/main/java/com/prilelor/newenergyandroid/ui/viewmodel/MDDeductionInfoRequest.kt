/*
 * Passes the deduction request object straight to the repository and returns its response
 * unchanged, suspending until it completes.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MDDeductionRO
import com.prilelor.newenergyandroid.model.MDDeductionRsp
import com.zhan.mvvm.bean.KResponse

suspend fun PaymentViewModel.mdDeductionInfoRequest(ro: MDDeductionRO): KResponse<MDDeductionRsp> {
    return repository.getMDDeductionInfo(ro)
}
