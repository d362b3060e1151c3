/*
 * Posts the default car returned by a successful query to the view model's LiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.MyCar

internal class DefaultCarSuccess(private val self:ChargeSelectionViewModel):Function1<MyCar, Unit> {
  public override fun invoke(it: MyCar): Unit {
    return self.defaultCarLiveData.postValue(it)
  }
}
