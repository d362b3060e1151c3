package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun orderDetailRequest(testOrderCode:String?,model:MyOrderDetailViewModel,orderCode:String) =
     if (testOrderCode.isNullOrEmpty()){
         model.repository.orderData(orderCode)
     }else{
         model.repository.getTestOrderDetail(orderCode)
     }
