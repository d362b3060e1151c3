package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse

/** Failures put in the park services' reply form, so observers read one type for both outcomes. */
object ParkPaseRepository {
    /** A failed reply with [msg] and [code] and no data. */
    @Suppress("UNCHECKED_CAST")
    fun <T> paseError(msg: String?, code: Int) = BaseParkResponse<T?>(null, code, msg, false) as BaseParkResponse<T>
}
