/*
 * Contract for a theme: a numeric id and an optional save flag.
 */
package com.prilelor.newenergyandroid.theme.base

interface AppTheme {
    fun id(): Int
    /**
     * 是否保存主题
     */
    fun isSave(): Boolean?
}
