package com.prilelor.newenergyandroid.ui.viewmodel

val orderCheckSuccess: (String) -> Unit = { data ->

}
