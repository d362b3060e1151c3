package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.MMKVHelper

internal class BindJPushSuccess(private val id: String) {
    operator fun invoke(succeed: String) {
        // Stores the id given to the constructor, not the returned string.
        MMKVHelper.setJGFlag(true)
        MMKVHelper.setJPushId(id)
    }
}
