/*
 * Failure callback for the charging curve request that ignores the error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 获取充电曲线详情失败
 */
object ChargingCurveFailure : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {

    }

}
