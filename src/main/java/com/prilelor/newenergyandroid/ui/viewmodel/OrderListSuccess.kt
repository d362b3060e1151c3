/*
 * Success callbacks for order list loads that wrap the received page in Resource.success and post
 * it to orderListLiveData; OrderListViewModel's takes OrderPageRsp, PersonalPileViewModel's takes
 * a BasePageResponse of PersonalPileOrder.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderPageRsp
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.BasePageResponse
import com.prilelor.newenergyandroid.model.PersonalPileOrder

class OrderListSuccess(private val viewModel: OrderListViewModel) : (OrderPageRsp) -> Unit {
    override fun invoke(rsp: OrderPageRsp) {
        viewModel.orderListLiveData.postValue(Resource.success(rsp))
    }
}

/**
 * （个人充电桩列表）: 接口请求成功的发射结果.
 *
 * @property viewModel PersonalPileViewModel
 *
 * @see .OrderListFailure
 *
 */
internal class PersonalPileViewModelOrderListSuccess constructor(
  private val viewModel: PersonalPileViewModel
) : (BasePageResponse<PersonalPileOrder>) -> Unit {

  override fun invoke(response: BasePageResponse<PersonalPileOrder>) {
    // postValue may be called off the main thread, and observers receive the value on the main
    // thread.
    viewModel.orderListLiveData.postValue(Resource.success(response))
  }
}
