/*
 * Error callbacks for order deletion, one for OrderListViewModel and one for
 * PersonalPileViewModel, that pass the throwable to that view model's parseHttpException and
 * ignore what it returns.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class DeleteOrderFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.parseHttpException(error)
    }
}

internal class PersonalPileViewModelDeleteOrderFailure(private val viewModel: PersonalPileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {
        viewModel.run {
            parseHttpException(err)
        }
    }
}
