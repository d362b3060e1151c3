package com.prilelor.newenergyandroid.model

/**
 * balance is an Int, so 1050 means 10.50 in the main unit, while estimateElectric is a Double.
 */
data class ValidBalanceRsp (
     val balance:Int,        // 余额 分为单位
     val enoughFlag:Boolean, // 余额是否足够
     val estimateElectric:Double  // 预计充电金额
)
