/*
 * Suspend extension forwarding phone and code to repository.checkValidCodeV2.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun LoginViewModel.checkValidCodeV2Request(
    phone: String,
    code: String
) = repository.checkValidCodeV2(phone, code)
