/*
 * Runs when the personal-info request fails: it posts null to shareLiveData without inspecting the
 * error.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * 个人信息失败回调
 */
class SharePersonalFailure(private val viewModel: PersonalIndexViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.shareLiveData.postValue(null)
    }
}
