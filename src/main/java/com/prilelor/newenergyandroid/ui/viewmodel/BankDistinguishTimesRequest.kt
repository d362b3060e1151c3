/*
 * Suspending shortcut that asks the repository for the bank recognition times value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun IDCardViewModel.requestBankDistinguishTimes() = repository.bankDistinguishTimes()
