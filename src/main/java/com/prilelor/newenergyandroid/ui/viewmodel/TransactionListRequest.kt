/*
 * Loads one page of charging-card trades through the repository, passing on the caller's page
 * number and filter object with a fixed page size. Changing that size changes how many trades
 * every page request asks for.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.ChargingCardTransactionsRO
import com.prilelor.newenergyandroid.model.CharingCardTrade
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.transactionListRequest(
    page: Int,
    queryTradeRO: ChargingCardTransactionsRO
): KResponse<BasePageResponse<CharingCardTrade>> {
    // page size of 10
    return repository.chargingCardTransactionsList(
        page,
        10,
        queryTradeRO
    )
}
