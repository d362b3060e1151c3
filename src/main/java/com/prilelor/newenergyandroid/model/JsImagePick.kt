/*
 * Holds a single nullable url, so data-class equality compares only that url.
 */
package com.prilelor.newenergyandroid.model

data class JsImagePick(val url: String?)
