/*
 * On logout success, ignores the returned string, signs out locally and posts true to
 * logoutLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.manager.UserManager

class LogoutSuccess(private val model: PersonalIndexViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        UserManager.signOut()
        model.logoutLiveData.postValue(true)
    }
}
