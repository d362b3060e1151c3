/*
 * Holds one complaint's core fields, with its type given both as an Int code and as a name.
 */
package com.prilelor.newenergyandroid.model

data class ComplaintBasicInfo(
    val complaintContent: String,
    val complaintTime: String,
    val complaintType: Int,
    val complaintTypeName: String,
    val id: String,
    val ifFollowUp: Int,
    val status: Int,
    val userId: String,
    val userName: String,
    val userPhone: String
)
