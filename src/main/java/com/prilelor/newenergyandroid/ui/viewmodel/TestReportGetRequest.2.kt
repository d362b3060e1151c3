package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ConfirmInfoRsp
import com.zhan.mvvm.bean.KResponse

//获取确认信息
suspend fun TestBuyViewModel.requestTestReportGet(orderCode: String): KResponse<ConfirmInfoRsp?> {

    // orderCode is passed through unchecked; the body can be null.
    return repository.testReportGet(orderCode)

}
