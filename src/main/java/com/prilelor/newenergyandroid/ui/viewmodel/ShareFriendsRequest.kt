/*
 * Requests share-friends data for one card id through the view model's repository and returns the
 * KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ShareFriends
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.shareFriendsRequest(carrierUserChargingCardId: String): KResponse<ShareFriends> {
    return repository.shareFriends(carrierUserChargingCardId)
}
