/*
 * Holds a DeviceMainViewModel and, when invoked in a coroutine, returns its repository's
 * nicCurrentListNew KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.NicCurrentSet2
import com.zhan.mvvm.bean.KResponse

class NicCurrentListRequest(private val viewModel: DeviceMainViewModel) {

    suspend operator fun invoke(): KResponse<List<NicCurrentSet2>> {
        return viewModel.repository.nicCurrentListNew()
    }
}
