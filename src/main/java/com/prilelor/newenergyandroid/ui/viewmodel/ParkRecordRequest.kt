/*
 * Forwards the park-record request object to the repository's order park-result query and returns
 * its response, suspending until done.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddParkRecordRO
import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.zhan.mvvm.bean.KResponse

//	查询停车缴费结果
suspend fun PaymentViewModel.parkRecordRequest(addParkRecordRO: AddParkRecordRO): KResponse<ParkResultRsp> {
    return repository.selectOrderParkResult(addParkRecordRO)
}
