/*
 * Sets up a RequestActuator for car binding: the request calls bandCarRequest, and its result goes
 * to BandCarSuccess or BandCarFailure, which both get the same action flag.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar
import com.zhan.mvvm.mvvm.actuator.RequestActuator

class BandCarLaunch(private val myCar: MyCar,private val model:MyOrderDetailViewModel,private val orderCode:String,private val action:Boolean?) :
    (RequestActuator<String>)-> Unit {
    override fun invoke(it: RequestActuator<String>) {
        it.request {
            myCar.bandCarRequest(model,orderCode)
        }
        it.onSuccess(BandCarSuccess(action,model,myCar))
        it.onException(BandCarFailure(model,action))
    }
}
