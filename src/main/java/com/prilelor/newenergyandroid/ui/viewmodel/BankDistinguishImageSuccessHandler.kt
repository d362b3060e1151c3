/*
 * Copies a bank-card image recognition reply into a BankDistinguishRsp and posts it as a success
 * Resource on bankDistinguishImageLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.BankDistinguishRspServer
import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishImageSuccessHandler(private val viewModel: IDCardViewModel) :
    (BankDistinguishRspServer?) -> Unit {
    override fun invoke(server: BankDistinguishRspServer?) {
        // A null reply still posts a success with every field null; the third argument is always
        // null here.
        val rsp = BankDistinguishRsp(
            server?.bank_name,
            server?.card_number,
            null,
            server?.expiry_date,
            server?.id,
            server?.issue_date,
            server?.type
        )
        viewModel.bankDistinguishImageLiveData.postValue(Resource.success(rsp))
    }
}
