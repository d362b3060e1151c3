/*
 * Handles a failed pile-list request by falling back to the list cached in MMKVHelper.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.utils.MMKVHelper

private class PersonalPileListError(
    private val viewModel: OrderListViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val list = MMKVHelper.nicList
        // An empty cache counts as absent, so a stored empty list still leads to the failure
        // branch.
        if (list.isNotEmpty()) {
            //本地有列表，直接返回
            viewModel.pileListLiveData.postValue(Resource.success(list))
            // Returning early means the exception is never parsed when cached data can be shown.
            return
        }
        //解析错误信息
        val parseHttpException: String = viewModel.parseHttpException(e, false)
        viewModel.pileListLiveData.postValue(Resource.failure(parseHttpException))
    }

}
