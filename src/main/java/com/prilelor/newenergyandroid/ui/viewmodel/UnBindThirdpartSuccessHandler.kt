/*
 * Success callback for the unbind: it calls personalInfo on the view model and leaves the response
 * data unused.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class UnBindThirdpartSuccessHandler(
    @JvmField val viewModel: AccountViewModel
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.personalInfo()
    }
}
