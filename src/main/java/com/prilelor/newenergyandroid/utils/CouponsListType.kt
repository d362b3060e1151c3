/*
 * Gson TypeToken that keeps the List<CouponsData> element type for deserializing.
 */
package com.prilelor.newenergyandroid.utils

import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.model.CouponsData

class CouponsListType : TypeToken<List<CouponsData>>()
