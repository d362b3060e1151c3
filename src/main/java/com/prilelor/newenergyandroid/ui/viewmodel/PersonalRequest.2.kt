package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * Raw repository call; PersonalSaver and IgnoredPersonalError handle its outcomes.
 */
internal suspend fun IDCardViewModel.requestPersonal() = repository.personal()
