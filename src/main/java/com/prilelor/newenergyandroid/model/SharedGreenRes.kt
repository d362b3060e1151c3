/*
 * Holds four strings that cannot be null: h5ShareUrl, id, shareTitle and shareSubtitle, all
 * required at construction.
 */
package com.prilelor.newenergyandroid.model

data class SharedGreenRes(val h5ShareUrl: String, val id: String, val shareSubtitle: String, val shareTitle: String)
