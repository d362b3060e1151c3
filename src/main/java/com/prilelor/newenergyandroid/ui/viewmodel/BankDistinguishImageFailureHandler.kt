/*
 * Reports a failed bank-card image recognition as a failure Resource on
 * bankDistinguishImageLiveData. It never calls parseHttpException, so any other error posts an
 * empty message.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.JsonSyntaxException
import com.prilelor.newenergyandroid.model.Resource

internal class BankDistinguishImageFailureHandler(
    private val from: Boolean?,
    private val viewModel: IDCardViewModel
) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Only an unparsable response for a request flagged by `from` gets a message
        val msg = when (e) {
            is JsonSyntaxException -> {
                // A null from counts as not flagged and yields the empty message.
                if (from == true) {
                    "识别失败"
                } else {
                    ""
                }
            }

            else -> ""
        }
        viewModel.bankDistinguishImageLiveData.postValue(Resource.failure(msg))

    }
}
