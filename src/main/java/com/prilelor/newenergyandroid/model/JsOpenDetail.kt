/*
 * Holds a single nullable id with no default, so callers must pass it explicitly.
 */
package com.prilelor.newenergyandroid.model

data class JsOpenDetail(val id: String?)
