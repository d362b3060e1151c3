/*
 * Suspend extension forwarding the login request object to repository.login.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginRO

internal suspend fun LoginViewModel.loginRequest(ro: LoginRO) = repository.login(ro)
