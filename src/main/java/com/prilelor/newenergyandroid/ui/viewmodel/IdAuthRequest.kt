/*
 * Passes the ID data to the repository's idAuth call and returns its wrapped string response.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.IdDistinguishServer
import com.zhan.mvvm.bean.KResponse

internal suspend fun IDCardViewModel.idAuthRequest(result: IdDistinguishServer): KResponse<String> {
    return repository.idAuth(result)
}
