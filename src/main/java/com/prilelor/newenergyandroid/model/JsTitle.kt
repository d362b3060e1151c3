/*
 * Holds a single nullable title string, and equality and hashCode depend on it alone.
 */
package com.prilelor.newenergyandroid.model

data class JsTitle(val title: String?)
