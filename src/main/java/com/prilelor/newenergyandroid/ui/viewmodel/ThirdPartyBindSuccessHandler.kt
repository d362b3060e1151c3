/*
 * Chains the bind by passing the step-one response string to thirdPartyBindStep2; null data throws
 * at the !! assertion.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ThirdPartyBindSuccessHandler(
    @JvmField val viewModel: AccountViewModel
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.thirdPartyBindStep2(data!!)
    }
}
