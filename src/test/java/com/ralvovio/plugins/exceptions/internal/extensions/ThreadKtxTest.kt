/*
 * Thread priorities map to labels: minimum, normal and maximum get names, and any other value,
 * such as 42, falls back to Normal.
 */
package com.ralvovio.plugins.exceptions.internal.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadKtxTest {
    @Test
    fun priorityString() {
        assertEquals(
            listOf("Minimum", "Normal", "Maximum", "Normal"),
            listOf(Thread.MIN_PRIORITY, Thread.NORM_PRIORITY, Thread.MAX_PRIORITY, 42).map(::getPriorityString),
        )
    }
}
