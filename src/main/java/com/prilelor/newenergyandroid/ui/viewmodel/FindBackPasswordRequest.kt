/*
 * Carries a FindPasswdRO and, when invoked from a coroutine, sends it through the view model's
 * repository's findBackPassword call, returning the wrapped string reply.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.FindPasswdRO
import com.zhan.mvvm.bean.KResponse

internal class FindBackPasswordRequest(
    private val viewModel: AccountViewModel,
    private val findPasswdRO: FindPasswdRO
) {
    suspend operator fun invoke(): KResponse<String> = viewModel.repository.findBackPassword(findPasswdRO)
}
