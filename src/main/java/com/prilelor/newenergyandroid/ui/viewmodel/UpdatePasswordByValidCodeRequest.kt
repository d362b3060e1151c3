/*
 * Suspending request that changes the password with a validation code, passing the
 * UpdatePasswordByValidCodeRO to the repository and returning its KResponse.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.UpdatePasswordByValidCodeRO
import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.updatePasswordByValidCodeRequest(ro: UpdatePasswordByValidCodeRO): KResponse<String> {
    return this.repository.updatePasswordByValidCode(ro)
}
