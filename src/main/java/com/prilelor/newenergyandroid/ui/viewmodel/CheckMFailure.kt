/*
 * A failure callback that accepts a null throwable and ignores it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

internal object CheckMFailure : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
    }
}
