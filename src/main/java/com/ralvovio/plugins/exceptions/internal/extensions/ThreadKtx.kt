/*
 * Labels a thread priority: only exact MIN_PRIORITY or MAX_PRIORITY get their own names, and every
 * other value reads as normal.
 */
package com.ralvovio.plugins.exceptions.internal.extensions

import com.ralvovio.utilities.extensions.capitalizeText

internal fun getPriorityString(priority: Int): String {
    return when (priority) {
        Thread.MIN_PRIORITY -> "minimum"
        Thread.MAX_PRIORITY -> "maximum"
        else -> "normal"
    }.capitalizeText()
}
