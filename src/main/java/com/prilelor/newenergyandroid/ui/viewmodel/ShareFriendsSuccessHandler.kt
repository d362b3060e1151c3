/*
 * Posts a successful share-friends result as a success Resource on shareFriendsLiveData. Because
 * it uses postValue, it may be called from a background thread.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.ShareFriends

class ShareFriendsSuccessHandler(private val viewModel: RechargeCardListViewModel) : (ShareFriends) -> Unit {
    override fun invoke(result: ShareFriends) {
        viewModel.shareFriendsLiveData.postValue(Resource.success(result))
    }
}
