/*
 * Success callback for the personal fetch that posts the response, possibly null, to the view
 * model's live data and then saves it locally.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalRsp
import com.prilelor.newenergyandroid.utils.MMKVHelper

class PersonalHandler(private val model: CommonNaviViewModel) : (PersonalRsp?) -> Unit {
    override fun invoke(rsp: PersonalRsp?) {
        model.setPersonalLiveData.postValue(rsp)
        MMKVHelper.setPersonal(rsp)
    }
}
