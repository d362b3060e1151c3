/*
 * Binds a car to an order through the repository. When the car has no id, it returns null without
 * making a request.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.bean.KResponse

//	车辆绑定
suspend fun PaymentViewModel.orderBandCarRequest(car: MyCar, orderCode: String): KResponse<String>? {
    val id = car.id ?: return null
    return repository.orderBandCar(orderCode, id)
}
