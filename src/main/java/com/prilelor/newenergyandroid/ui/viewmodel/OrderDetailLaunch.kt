/*
 * Sets up a RequestActuator that loads order data: the request passes both testOrderCode and
 * orderCode to orderDetailRequest, and the result goes to OrderDetailSuccess or OrderDetailFailure
 * on the same view model.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.OrderDataRsp
import com.zhan.mvvm.mvvm.actuator.RequestActuator

class OrderDetailLaunch(private val testOrderCode:String?,private val model:MyOrderDetailViewModel,private val orderCode:String) :
    (RequestActuator<OrderDataRsp>)-> Unit {
    override fun invoke(orderDetailLaunch: RequestActuator<OrderDataRsp>) {
        orderDetailLaunch.request {
            orderDetailRequest(testOrderCode,model,orderCode)
        }
        orderDetailLaunch.onSuccess(OrderDetailSuccess(model))
        orderDetailLaunch.onException(OrderDetailFailure(model))
    }
}
