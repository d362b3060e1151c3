/*
 * Suspending second bind step, which sends the redisKey taken from step one's response to
 * repository.thirdPartyBindStep2.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.zhan.mvvm.bean.KResponse

suspend fun AccountViewModel.thirdPartyBindStep2Request(redisKey: String): KResponse<String> {
    return this.repository.thirdPartyBindStep2(redisKey)
}
