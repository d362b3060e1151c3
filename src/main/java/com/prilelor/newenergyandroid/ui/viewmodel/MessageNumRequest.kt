/*
 * Packages one repository call as an invokable object: the view model and query are captured at
 * construction, so the request runs later with no arguments.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.LatestContentsDataRO
import com.prilelor.newenergyandroid.model.ListCategory
import com.zhan.mvvm.bean.KResponse

class MessageNumRequest(private val viewModel: DeviceMainViewModel, private val latest: LatestContentsDataRO) {

    /**
     * Suspends until listCategory returns and hands back its KResponse unwrapped.
     */
    suspend operator fun invoke(): KResponse<BaseParkResponse<List<ListCategory>>> {
        return viewModel.repository.listCategory(latest)
    }
}
