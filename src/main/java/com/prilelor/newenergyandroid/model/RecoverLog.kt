/*
 * Records one handling entry for a complaint.
 */
package com.prilelor.newenergyandroid.model

/**
 * Handler fields, images and msg are nullable, while the complaint fields and handleTime are not.
 */
data class RecoverLog(
    val complainId: String,
    val complainName: String,
    val handleId: String?,
    val handleName: String?,
    val handleTime: String,
    val images: String?,
    val msg: String?,
)
