/*
 * Suspending shortcut that sends a bank-card recognition request to the repository's unlimited
 * call.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BankDistinguishRO

internal suspend fun IDCardViewModel.requestBankDistinguishUnLimited(ro: BankDistinguishRO) = repository.bankDistinguishUnLimited(ro)
