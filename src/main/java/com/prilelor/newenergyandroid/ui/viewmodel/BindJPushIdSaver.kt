/*
 * Each call sets the JG flag and stores the id given at construction, ignoring the passed value.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.MMKVHelper

class BindJPushIdSaver(private val id: String) : (String) -> Unit {
    override fun invoke(value: String) {
        MMKVHelper.setJGFlag(true)
        MMKVHelper.setJPushId(id)
    }
}
