/*
 * Gson TypeToken for List<String>, so a JSON string array deserializes with its element type kept.
 */
package com.prilelor.newenergyandroid.utils

import com.google.gson.reflect.TypeToken

class HotTagsType : TypeToken<List<String>>()
