/*
 * Holds one place record as a data class whose fields are all nullable strings defaulting to null,
 * so any may be left out.
 */
package com.prilelor.newenergyandroid.model

/**
 * Only id is a val; every other field can be reassigned after construction.
 */
data class MyPoiItem(
    var parent: String? = null,
    var address: String? = null,
    var distance: String? = null,
    var pcode: String? = null,
    var adcode: String? = null,
    var pname: String? = null,
    var cityname: String? = null,
    var type: String? = null,
    var typecode: String? = null,
    var adname: String? = null,
    var citycode: String? = null,
    var name: String? = null,
    var location: String? = null,
    val id: String? = null,
) {}
