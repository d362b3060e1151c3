/*
 * Describes a web view to open at url with an optional ui; closeSelf defaults to false.
 */
package com.prilelor.newenergyandroid.model

data class OpenWebView(val ui: Ui?, val url: String,val closeSelf:Boolean? = false)
