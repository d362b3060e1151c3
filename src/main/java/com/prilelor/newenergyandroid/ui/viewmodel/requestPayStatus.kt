/*
 * Returns the repository's getPayStatus result for one pay order code.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun TestBuyViewModel.requestPayStatus(payOrderCode: String) =
    repository.getPayStatus(payOrderCode)
