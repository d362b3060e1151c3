/*
 * Fetches report settings from the repository, and any exception reaches the caller.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal suspend fun CommonNaviViewModel.reportSettingRequest() = repository.reportSetting()
