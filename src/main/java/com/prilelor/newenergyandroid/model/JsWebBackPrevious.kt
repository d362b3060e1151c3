/*
 * Data holder that wraps one Boolean, previousBack, with generated equals and copy.
 */
package com.prilelor.newenergyandroid.model

data class JsWebBackPrevious(
    val previousBack: Boolean
)
