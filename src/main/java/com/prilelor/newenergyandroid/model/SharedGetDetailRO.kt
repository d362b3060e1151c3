package com.prilelor.newenergyandroid.model

data class SharedGetDetailRO(val id: String?)
