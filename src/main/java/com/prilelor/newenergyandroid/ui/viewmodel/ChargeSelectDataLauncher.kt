/*
 * Wires one charge selection call into a request actuator: the request object picks the endpoint,
 * success posts the response, and an exception posts null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargeSelectRsp
import com.zhan.mvvm.mvvm.actuator.RequestActuator

/**
 * Carries the call parameters unchanged into the request object.
 */
internal class ChargeSelectDataLauncher(private val customScene:String,private val self:ChargeSelectionViewModel,private val pileCode:String,private val gunCode:String,private val testDiscount:Boolean):Function1<RequestActuator<ChargeSelectRsp>, Unit> {
  public override fun invoke(it: RequestActuator<ChargeSelectRsp>): Unit {
    it.request(ChargeSelectDataRequest(self, customScene, pileCode, gunCode, testDiscount))
    it.onSuccess(ChargeSelectDataSuccess(self))
    return it.onException(ChargeSelectDataError(self))
  }
}
