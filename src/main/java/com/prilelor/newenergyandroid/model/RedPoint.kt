/*
 * Marks a red badge by index, with visibility and an optional count.
 */
package com.prilelor.newenergyandroid.model

/**
 * num is nullable but defaults to 0 when omitted in a Kotlin call.
 */
data class RedPoint(val index: Int, val show: Boolean, val num: Int? = 0)
