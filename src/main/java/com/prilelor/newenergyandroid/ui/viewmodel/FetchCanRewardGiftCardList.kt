/*
 * Suspends on the repository call for the gift cards that can be rewarded for the given carrierId,
 * and returns its KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.CanRewardGiftCardRsp
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.fetchCanRewardGiftCardList(carrierId: String): KResponse<List<CanRewardGiftCardRsp>> =
    repository.getCanRewardGiftCardList(carrierId)
