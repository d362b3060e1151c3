package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * It is stateless, so one shared instance serves; errors leave chargingCurveLiveData unchanged.
 */
internal object ChargingCurveFailure : Function1<Throwable, Unit> {
    override fun invoke(err: Throwable) {}
}
