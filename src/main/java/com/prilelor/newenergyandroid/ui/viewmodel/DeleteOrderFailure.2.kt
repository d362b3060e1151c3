package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * On failure only parseHttpException runs; orderDeleteLiveData receives no value.
 */
internal class DeleteOrderFailure(private val viewModel: PersonalPileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.run {
            parseHttpException(err)
        }
    }
}
