package com.prilelor.newenergyandroid.ui.viewmodel

val orderCheckFailure: (Throwable) -> Unit = { throwable ->

}
