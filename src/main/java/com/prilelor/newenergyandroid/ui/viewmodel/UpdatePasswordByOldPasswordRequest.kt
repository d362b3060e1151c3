/*
 * Suspending request that sends an UpdatePasswdByOldPasswdRO through the repository to change the
 * password, and returns that KResponse unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UpdatePasswdByOldPasswdRO
import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.updatePasswordByOldPasswordRequest(ro: UpdatePasswdByOldPasswdRO): KResponse<String> {
    return this.repository.updatePasswordByOldPassword(ro)
}
