/*
 * Copies an unlimited bank-card recognition reply into a BankDistinguishRsp and posts it as
 * success on bankDistinguishLiveData. Unlike the limited handler, it does not refresh the times
 * count afterwards.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BankDistinguishRsp
import com.prilelor.newenergyandroid.model.BankDistinguishRspServer
import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishUnLimitedSuccessHandler(private val viewModel: IDCardViewModel) :
    (BankDistinguishRspServer?) -> Unit {
    override fun invoke(server: BankDistinguishRspServer?) {
        // A null reply gives a success with all fields null.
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
    }
}
