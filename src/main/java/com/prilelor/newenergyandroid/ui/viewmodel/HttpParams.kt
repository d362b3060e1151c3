package com.prilelor.newenergyandroid.ui.viewmodel

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

/** Request parameters as a name-to-value map, for the endpoints that take a query map or a map body. */
object HttpParams {
    // Numbers keep their written form, so 1 is sent as 1 and not 1.0.
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()

    /** The fields of [obj] (a request object or a map); null fields are left out. */
    fun getParams(obj: Any): Map<String, Any> =
        gson.fromJson(gson.toJson(obj), object : TypeToken<Map<String, Any>>() {}.type)
}
