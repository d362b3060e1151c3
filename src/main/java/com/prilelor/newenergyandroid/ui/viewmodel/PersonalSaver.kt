/*
 * Callback that passes each received PersonalRsp to MMKVHelper.setPersonal, returning nothing and
 * posting no LiveData update.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

internal object PersonalSaver : Function1<PersonalRsp, Unit> {
    override fun invoke(personalRsp: PersonalRsp) {
        MMKVHelper.setPersonal(personalRsp)
    }
}
