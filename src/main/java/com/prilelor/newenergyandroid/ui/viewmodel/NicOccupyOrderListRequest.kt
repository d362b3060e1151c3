/*
 * Loads one page of occupy orders for the given query.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.NicOccupyOrder
import com.prilelor.newenergyandroid.model.NicOccupyOrderRO
import com.zhan.mvvm.bean.KResponse

internal suspend fun PersonalPileViewModel.nicOccupyOrderListRequest(
    ro: NicOccupyOrderRO,
    page: Int
): KResponse<BasePageResponse<NicOccupyOrder>> {
    // The third argument is fixed at 10 for every call, so callers supply only the query and page.
    return repository.nicOccupyOrderList(ro, page, 10)
}
