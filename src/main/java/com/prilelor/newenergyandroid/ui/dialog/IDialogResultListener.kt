/*
 * A single-method generic result callback. As a fun interface, it can be implemented by a Kotlin
 * lambda.
 */
package com.prilelor.newenergyandroid.ui.dialog

fun interface IDialogResultListener<T> {

    fun onDataResult(result: T)

}
