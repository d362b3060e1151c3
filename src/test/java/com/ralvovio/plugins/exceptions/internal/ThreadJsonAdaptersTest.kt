/*
 * Round-trips thread data through the Moshi adapters for ThreadGroupData and ThreadStates, and
 * checks that JSON missing a required value raises JsonDataException instead of yielding a partial
 * object.
 */
package com.ralvovio.plugins.exceptions.internal

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ThreadJsonAdaptersTest {
    private val moshi = Moshi.Builder().build()
    private val group = ThreadGroupData("main", "system", 3)

    @Test
    fun roundTrip() {
        val groups = ThreadGroupDataJsonAdapter(moshi)
        assertEquals(group, groups.fromJson(groups.toJson(group)))
        val states = ThreadStatesJsonAdapter(moshi)
        val value = ThreadStates(listOf(ProcessThread("main", "RUNNABLE", 5, group, listOf("a.B.c(B.kt:1)"))))
        assertEquals(value, states.fromJson(states.toJson(value)))
    }

    @Test
    fun missingFieldFails() {
        assertThrows(JsonDataException::class.java) {
            // The object leaves out the group's middle value, and parsing throws rather than
            // filling it in.
            ThreadGroupDataJsonAdapter(moshi).fromJson("""{"name":"main","activeCount":3}""")
        }
        assertThrows(JsonDataException::class.java) { ThreadStatesJsonAdapter(moshi).fromJson("{}") }
    }
}
