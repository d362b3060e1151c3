/*
 * Pairs one test item string with its integer test result.
 */
package com.prilelor.newenergyandroid.model

data class TestSearchDto(
    val testItem: String,
    val testResult: Int
)
