package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 请求个人信息
 */
private suspend fun LoginViewModel.userInfoRequest() = repository.personalInfo()
