/*
 * Holds the old password and the new password entered twice; nothing here compares them.
 */
package com.prilelor.newenergyandroid.model

data class UpdatePasswdByOldPasswdRO(
    val checkNewPassword: String,
    val newPassword: String,
    val oldPassword: String
)
