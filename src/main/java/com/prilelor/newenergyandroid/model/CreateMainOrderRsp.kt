/*
 * Holds the main order code, which defaults to null when it is omitted.
 */
package com.prilelor.newenergyandroid.model

data class CreateMainOrderRsp(val mainOrderCode: String? = null)
