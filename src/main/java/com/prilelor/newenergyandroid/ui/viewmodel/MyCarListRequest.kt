package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

class MyCarListRequest(private val viewModel: AddCarViewModel) {
    /**
     * Fetches the car list from the repository; no parameters are passed.
     */
    suspend operator fun invoke(): KResponse<List<MyCar>> {

        return  viewModel.repository.myCarList()

    }
}
