package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 请求基本信息
 */
private suspend fun LoginViewModel.personalRequest() = repository.personal()
