/*
 * Copies a bank-card recognition reply into a BankDistinguishRsp and posts it as success on
 * bankDistinguishLiveData. It then asks the view model to refresh the times count.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.BankDistinguishRspServer
import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishSuccessHandler(private val viewModel: IDCardViewModel) :
    (BankDistinguishRspServer?) -> Unit {
    override fun invoke(server: BankDistinguishRspServer?) {
        val rsp = BankDistinguishRsp(
            server?.bank_name,
            server?.card_number,
            null,
            server?.expiry_date,
            server?.id,
            server?.issue_date,
            server?.type
        )
        viewModel.bankDistinguishLiveData.postValue(Resource.success(rsp))
        // Runs only after the result is posted. The unlimited success handler posts the same data
        // without this call.
        viewModel.bankDistinguishTimes()
    }
}
