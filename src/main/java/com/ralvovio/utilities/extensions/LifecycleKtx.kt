package com.ralvovio.utilities.extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/** Runs block after timeMillis of the lifecycle being resumed; it waits while not resumed. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.delayedLaunchWhenResumed(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchWhenResumed {
    delay(timeMillis)
    block()
}

/** The same, with the scope as the first argument. */
@JvmName("delayedLaunchWhenResumedIn")
fun delayedLaunchWhenResumed(
    scope: LifecycleCoroutineScope,
    timeMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
): Job = scope.delayedLaunchWhenResumed(timeMillis, block)
