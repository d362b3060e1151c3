package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonClass

/** A thread's group: its name, its parent group's name and its count of live threads. */
@JsonClass(generateAdapter = true)
data class ThreadGroupData(
    val name: String,
    val parent: String,
    val activeCount: Int,
)
