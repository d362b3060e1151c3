package com.prilelor.newenergyandroid.model

/**
 * value is a code, not the kilowatt figure. PT_7 is 1, while PT_3 is 3.
 */
enum class PowerType(val value:Int ){
    PT_7(1),  //7千瓦
    PT_11(2),  //11千瓦
    PT_3(3),  //3千瓦
    PT_16(4)  //16千瓦
}
