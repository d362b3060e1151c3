/*
 * Handles a failed charge selection load by parsing the error, then posting null to observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class ChargeSelectDataError(private val self:ChargeSelectionViewModel):Function1<Throwable, Unit> {
  public override fun invoke(it: Throwable): Unit {
    self.parseHttpException(it)
    return self.chargeSelectLiveData.postValue(null)
  }
}
