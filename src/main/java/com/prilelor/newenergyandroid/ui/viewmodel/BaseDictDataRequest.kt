/*
 * Holds the view model and a BaseDictDataRO. Invoking it suspends on the view model's repository
 * and returns its KResponse of BaseDictDataRsp entries.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseDictDataRO
import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.zhan.mvvm.bean.KResponse

class BaseDictDataRequest(
    private val viewModel: AddCarViewModel,
    private val baseDictDataRO: BaseDictDataRO
) {
    suspend operator fun invoke():KResponse<List<BaseDictDataRsp>>{

        return viewModel.repository.baseDictData(baseDictDataRO)
    }
}
