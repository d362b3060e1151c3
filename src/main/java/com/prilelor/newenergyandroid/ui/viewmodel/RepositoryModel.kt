package com.prilelor.newenergyandroid.ui.viewmodel

/** Some view models name their repository model. */
internal val <T> MyBaseViewModel<T>.model: T get() = repository
