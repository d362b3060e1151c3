/*
 * Queries the valid pay methods for an order by passing the PayListRO to the repository's
 * orderValidPayList.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PayListRO

private suspend fun CommonWebViewModel.queryPayMethodH5Request(payListRO: PayListRO) =
    repository.orderValidPayList(payListRO)
