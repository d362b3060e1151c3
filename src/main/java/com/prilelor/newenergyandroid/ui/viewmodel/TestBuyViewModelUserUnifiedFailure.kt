/*
 * Failure callback for the user unified request: it passes the throwable to parseHttpException,
 * then posts its raw message as a failed Resource.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

internal class TestBuyViewModelUserUnifiedFailure(private val viewModel: TestBuyViewModel) : Function1<Throwable?,Unit> {
    override fun invoke(it: Throwable?) {
        viewModel.parseHttpException(it)
        // A null throwable leaves userUnifiedLiveData unchanged; a throwable without a message
        // posts a failure whose message is null.
        it?.let {
            viewModel.userUnifiedLiveData.postValue(
                Resource.failure(
                    it.message
                )
            )
        }
    }
}
