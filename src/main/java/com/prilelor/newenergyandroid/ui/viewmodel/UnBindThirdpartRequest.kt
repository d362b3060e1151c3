/*
 * Suspending unbind request that always passes the fixed value 1 to repository.unBindThirdpart.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.unBindThirdpartRequest(): KResponse<String> {
    return this.repository.unBindThirdpart(1)
}
