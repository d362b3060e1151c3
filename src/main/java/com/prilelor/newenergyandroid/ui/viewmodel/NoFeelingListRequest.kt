/*
 * Invokable wrapper that suspends on the DeviceMainViewModel repository's noFeelingList and
 * returns its KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NoFeeling
import com.zhan.mvvm.bean.KResponse

class NoFeelingListRequest(private val viewModel: DeviceMainViewModel) {

    suspend operator fun invoke(): KResponse<List<NoFeeling>> {
        return viewModel.repository.noFeelingList()
    }
}
