/*
 * Wraps a mutable list of MyPoiItem records in one response object.
 */
package com.prilelor.newenergyandroid.model

data class MyPoiRsp(val pois: MutableList<MyPoiItem>) {
}
