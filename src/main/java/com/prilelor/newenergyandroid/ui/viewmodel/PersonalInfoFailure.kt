/*
 * A failed personal-info fetch is only passed to the HTTP exception parser.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class PersonalInfoFailure(
    private val viewModel: AccountViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }
}
