/*
 * Immutable value holding a single nullable equipment number, with data-class equality and copy.
 */
package com.prilelor.newenergyandroid.model

data class TestDeviceUnbindRO(
    val equipNumber:String?
)
