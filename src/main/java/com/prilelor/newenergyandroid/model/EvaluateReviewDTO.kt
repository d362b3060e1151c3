/*
 * Immutable record that wraps a single non-null string, replyContent.
 */
package com.prilelor.newenergyandroid.model

data class EvaluateReviewDTO(
    val replyContent: String
)
