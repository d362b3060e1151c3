/*
 * Fetches charging card transaction details for one order code through the repository and returns
 * the KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeCardTransactionsDetail
import com.zhan.mvvm.bean.KResponse

suspend fun RechargeCardListViewModel.fetchDetailsByOrderCode(orderCode: String): KResponse<ChargeCardTransactionsDetail> =
    repository.queryDetailsByOrderCode(orderCode)
