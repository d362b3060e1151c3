/*
 * Immutable data holder for one FAQ entry, with its id, creation time and title all kept as
 * non-null strings.
 */
package com.prilelor.newenergyandroid.model

data class FaqRsp(
    val id: String,
    val createTime: String,
    val questionTitle: String
)
