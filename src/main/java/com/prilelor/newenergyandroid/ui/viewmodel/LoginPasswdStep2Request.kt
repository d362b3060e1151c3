/*
 * Suspend extension forwarding the password request object to repository.loginPasswd.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.LoginPasswdValidRO

internal suspend fun LoginViewModel.loginPasswdStep2Request(ro: LoginPasswdValidRO) = repository.loginPasswd(ro)
