/*
 * Even when logout fails, signs the user out locally and posts true to logoutLiveData, just as
 * success does.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.manager.UserManager

class LogoutFailure(private val model: PersonalIndexViewModel) : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        UserManager.signOut()
        model.logoutLiveData.postValue(true)
    }
}
