/*
 * Sends a share-manage log entry through the view model's repository and returns its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ShareManage

private suspend fun CommonWebViewModel.addBasicShareManageLogRequest(shareManage: ShareManage) =
    repository.addBasicShareManageLog(shareManage)
