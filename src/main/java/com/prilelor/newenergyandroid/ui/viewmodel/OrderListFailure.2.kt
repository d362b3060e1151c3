package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

/**
 * （个人充电桩列表）: 接口请求失败的发射结果.
 *
 * @property viewModel PersonalPileViewModel
 *
 * @see .OrderListSuccess
 *
 */
internal class OrderListFailure constructor(
  private val viewModel: PersonalPileViewModel
) : (Throwable) -> Unit {

  override fun invoke(exception: Throwable) {
    // Passes false here, unlike the basic-setting failure path. The parsed error is then posted so
    // list observers get a failure Resource.
    val appException = viewModel.parseHttpException(exception, false)
    viewModel.orderListLiveData.postValue(
      Resource.failure(appException)
    )
  }
}
