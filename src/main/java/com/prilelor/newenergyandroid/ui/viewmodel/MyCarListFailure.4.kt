package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * On error it posts nothing to carListLiveData and only calls parseHttpException.
 */
internal class MyCarListFailure(private val viewModel: PersonalPileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.run {
            parseHttpException(err)
        }
    }
}
