/*
 * Extension that sends the car-binding request for one car and order code.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

//绑定车辆
suspend fun MyCar?.bandCarRequest(model:MyOrderDetailViewModel,orderCode:String) = this?.id?.let {
    // A null car or a null id gives null and never calls the repository.
    model.repository.orderBandCar(orderCode,it)
}
