/*
 * Checks that the IC card number and password are non-empty, showing a toast and stopping at the
 * first empty one. It then sends both as an AddICCardRO through the repository and reports the
 * result as a Boolean on bindingLiveData. Exceptions go to parseHttpException instead.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.model.AddICCardRO

/**
 * 绑定IC卡相关
 */
class AddICCardViewModel : MyBaseViewModel<HttpRepository>() {
    /**
     * Receives true on success and false on a failure result; nothing is posted when input is
     * empty or an exception occurs.
     */
    val bindingLiveData = MutableLiveData<Boolean>()


    /**
     * 绑定IC卡
     */
    fun addICCard(
        code: String,
        password: String
    ) {
        if (code.isEmpty()) {
            showToast(R.string.toast_please_input_ic_card_no)
            return
        }
        if (password.isEmpty()) {
            showToast(R.string.toast_please_input_ic_card_passwd)
            return
        }

        val ro = AddICCardRO(code, password)
        quickLaunch {
            request {
                repository.addICCard(ro)
            }

            onFailure {
                bindingLiveData.postValue(false)
            }

            onSuccess {
                bindingLiveData.postValue(true)
            }

            onException { parseHttpException(it) }
        }
    }

}
