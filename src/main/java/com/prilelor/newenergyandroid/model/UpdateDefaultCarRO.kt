package com.prilelor.newenergyandroid.model

data class UpdateDefaultCarRO(
    val defaultCar: Int?,
    val id: String?
)
