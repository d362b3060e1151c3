/*
 * Holds a result as three non-null strings: suc, code and msg.
 */
package com.prilelor.newenergyandroid.model

data class ICBCResultRsp(val suc: String, val code: String, val msg: String) {
}
