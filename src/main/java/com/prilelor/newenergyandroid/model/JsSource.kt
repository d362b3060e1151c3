/*
 * Holds one non-null source string, compared by value in equals and hashCode.
 */
package com.prilelor.newenergyandroid.model

data class JsSource(val source: String)
