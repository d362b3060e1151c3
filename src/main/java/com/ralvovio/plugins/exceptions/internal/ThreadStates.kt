package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonClass

/** The process's threads at one moment. */
@JsonClass(generateAdapter = true)
data class ThreadStates(
    val states: List<ProcessThread>,
)
