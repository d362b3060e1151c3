package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonClass

/** One thread of ThreadStates: state is a Thread.State name, stackTrace one line per frame. */
@JsonClass(generateAdapter = true)
data class ProcessThread(
    val name: String,
    val state: String,
    val priority: Int,
    val threadGroup: ThreadGroupData?,
    val stackTrace: List<String>,
)
