/*
 * Holds a single token, declared var so it can be reassigned after construction.
 */
package com.prilelor.newenergyandroid.model

data class JsRspToken(var token: String?)
