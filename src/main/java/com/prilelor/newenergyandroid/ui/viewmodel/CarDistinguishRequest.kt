/*
 * Suspending shortcut that passes a driver-licence recognition request to
 * repository.userDriverLicenseOcr.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.DriverLicenseRO

internal suspend fun IDCardViewModel.requestCarDistinguish(ro: DriverLicenseRO) = repository.userDriverLicenseOcr(ro)
