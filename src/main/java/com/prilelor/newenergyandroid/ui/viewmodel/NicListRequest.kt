package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.BaseResponse
import com.prilelor.newenergyandroid.model.PersonalPile
import com.prilelor.newenergyandroid.utils.MMKVHelper
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CommonNaviViewModel.nicListRequest(): BaseResponse<List<PersonalPile>> {

    // Callers see no exception from this request but cancellation; the stored list replaces it.
    return try {
        repository.personalPileList()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Fall back to the locally stored list when the request fails
        BaseResponse(MMKVHelper.nicList)
    }

}
