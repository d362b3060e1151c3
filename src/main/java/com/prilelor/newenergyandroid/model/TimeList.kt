package com.prilelor.newenergyandroid.model

/**
 * One reserved time slot, e.g. "09:00"-"10:00".
 */
data class TimeList(
    val startTime: String? = null,
    val endTime: String? = null
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<TimeList>(TimeList::class.java)
}
