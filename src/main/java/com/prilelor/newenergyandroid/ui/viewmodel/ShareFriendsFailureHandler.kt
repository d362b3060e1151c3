/*
 * Reports a failed share-friends request by parsing the throwable and posting the result as a
 * failure Resource on shareFriendsLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class ShareFriendsFailureHandler(private val viewModel: RechargeCardListViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val error = viewModel.parseHttpException(throwable)
        viewModel.shareFriendsLiveData.postValue(Resource.failure(error))
    }
}
