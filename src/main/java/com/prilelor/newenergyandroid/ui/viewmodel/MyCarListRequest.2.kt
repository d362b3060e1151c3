package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

/**
 * FileName: MyCarListRequest
 */
internal class MyCarListRequest(
    private val viewModel: ChargeSelectionViewModel
) : KSuspendDataRequest<List<MyCar>> {
    override suspend operator fun invoke(): KResponse<List<MyCar>> {
        // Takes no parameters; the repository's car-list response is returned unchanged.
        return viewModel.repository.myCarList()
    }
}
