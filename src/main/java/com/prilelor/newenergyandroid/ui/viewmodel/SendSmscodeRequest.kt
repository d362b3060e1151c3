/*
 * Holds a phone request object and a sign string. Invoking it from a coroutine passes both to the
 * repository's validCode call and returns the wrapped reply.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PhoneValidCodeRO
import com.zhan.mvvm.bean.KResponse

internal class SendSmscodeRequest(
    private val viewModel: AccountViewModel,
    private val phoneRO: PhoneValidCodeRO,
    private val sign: String
) {
    suspend operator fun invoke(): KResponse<String> = viewModel.repository.validCode(phoneRO, sign)
}
