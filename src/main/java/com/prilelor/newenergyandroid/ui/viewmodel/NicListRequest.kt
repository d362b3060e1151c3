package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.BaseResponse
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal suspend fun CommonNaviViewModel.nicListRequest(): BaseResponse<List<PersonalPile>> {

    // Callers never see an exception from this request; the stored list replaces it.
    return try {
        repository.personalPileList()
    } catch (e: Exception) {
        // Fall back to the locally stored list when the request fails
        BaseResponse(MMKVHelper.nicList)
    }

}
