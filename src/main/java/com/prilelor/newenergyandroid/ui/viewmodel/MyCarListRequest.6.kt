package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

/**
 * Takes no paging arguments; the whole car list comes in one response.
 */
internal suspend fun PersonalPileViewModel.myCarListRequest(): KResponse<List<MyCar>> {
    return repository.myCarList()
}
