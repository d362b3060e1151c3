package com.prilelor.newenergyandroid.model

// 默认绑定车辆
data class DefaultCarRO(val carId: String, val plateNumber: String, val brand: String, val model: String, val modelId: String)
