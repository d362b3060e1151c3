package com.prilelor.newenergyandroid.ui.viewmodel

/** Why a list page has nothing to show: the server sent no data, or the request failed. */
enum class ArrayIsEmpty { noData, error }
