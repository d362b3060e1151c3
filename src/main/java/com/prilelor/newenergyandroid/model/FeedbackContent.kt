/*
 * Holds one feedback entry as immutable values, with every field required; status and recoverType
 * each come with a separate display-name field.
 */
package com.prilelor.newenergyandroid.model

data class FeedbackContent(
    val id: String,
    val content: String,
    val handleTime: String,
    val name: String,
    val recoverType: String,
    val recoverTypeName: String,
    val status: Int,
    val statusName: String,
    val type: Int,
    val userId: String,
    val userName: String,
    val userPhone: String
)
