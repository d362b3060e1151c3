package com.prilelor.newenergyandroid.ui.viewmodel

internal class DeleteOrderSuccess(private val viewModel: PersonalPileViewModel) : Function1<String, Unit> {
    override fun invoke(data: String) {
        viewModel.run {
            // The server's string is posted directly, with no Resource wrapper.
            orderDeleteLiveData.postValue(data)
        }
    }
}
