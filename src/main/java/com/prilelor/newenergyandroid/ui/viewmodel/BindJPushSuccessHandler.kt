/*
 * After a successful JPush binding, sets the binding flag in MMKV storage and stores the ID held
 * by the shared reference.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.utils.MMKVHelper

import kotlin.jvm.internal.Ref

class BindJPushSuccessHandler(
    private val id: Ref.ObjectRef<String>
) : Function1<String?, Unit> {

    override fun invoke(message: String?) {
        MMKVHelper.setJGFlag(true)
        // The reference must hold a non-null ID when this runs, or the !! throws.
        MMKVHelper.setJPushId(id.element!!)
    }
}
