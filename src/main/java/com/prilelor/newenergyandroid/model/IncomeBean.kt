package com.prilelor.newenergyandroid.model

/**
 * One chart point: the date label and its value.
 */
class IncomeBean {
    var tradeDate: String? = null
    var value: Double = 0.0
}
