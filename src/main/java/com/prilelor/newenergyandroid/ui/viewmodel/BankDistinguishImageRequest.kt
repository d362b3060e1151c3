/*
 * Suspending shortcut that forwards a bank-card image recognition request to the view model's
 * repository.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BankDistinguishImageRO

internal suspend fun IDCardViewModel.requestBankDistinguishImage(ro: BankDistinguishImageRO) = repository.bankDistinguishImage(ro)
