/*
 * Error callbacks for order list loads that convert the throwable with parseHttpException and post
 * the result as Resource.failure to the view model's orderListLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

class OrderListFailure(private val viewModel: OrderListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.orderListLiveData.postValue(Resource.failure(viewModel.parseHttpException(error)))
    }
}

/**
 * （个人充电桩列表）: 接口请求失败的发射结果.
 *
 * @property viewModel PersonalPileViewModel
 *
 * @see .OrderListSuccess
 *
 */
internal class PersonalPileViewModelOrderListFailure constructor(
  private val viewModel: PersonalPileViewModel
) : (Throwable) -> Unit {

  override fun invoke(exception: Throwable) {
    // Unlike the OrderListViewModel variant above, which uses the one-argument call, this passes
    // false as a second argument to parseHttpException.
    val appException = viewModel.parseHttpException(exception, false)
    viewModel.orderListLiveData.postValue(
      Resource.failure(appException)
    )
  }
}
