/*
 * Holds a phone number and code, and when invoked from a coroutine asks the view model's
 * repository to check them, returning the wrapped string reply.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

internal class CheckValidCodeRequest(
    private val viewModel: AccountViewModel,
    private val phone: String,
    private val validCode: String
) {
    suspend operator fun invoke(): KResponse<String> = viewModel.repository.checkValidCode(phone, validCode)
}
