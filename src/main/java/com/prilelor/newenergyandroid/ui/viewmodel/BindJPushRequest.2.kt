package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.JPushBindRO

/**
 * Forwards ro to repository.bindJPush and returns its result unchanged.
 */
internal suspend fun LoginViewModel.bindJPushRequest(ro: JPushBindRO) = repository.bindJPush(ro)
