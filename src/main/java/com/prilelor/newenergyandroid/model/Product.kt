package com.prilelor.newenergyandroid.model

/**
 * Holds a product's id, price, type, count and amount.
 */
data class Product(
    val productId: String,
    val productPrice: Double,
    val productType: Int,
    val productNum: Int,
    val productAmount: Double
)
