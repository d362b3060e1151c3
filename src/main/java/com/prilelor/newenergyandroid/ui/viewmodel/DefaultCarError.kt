/*
 * Handles a failed default car query by parsing the error, then posting null to observers.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal class DefaultCarError(private val self:ChargeSelectionViewModel):Function1<Throwable, Unit> {
  public override fun invoke(err: Throwable): Unit {
    self.parseHttpException(err, false)
    return self.defaultCarLiveData.postValue(null)
  }
}
