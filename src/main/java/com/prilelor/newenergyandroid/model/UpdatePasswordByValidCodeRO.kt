/*
 * Holds the new password entered twice, with no old-password field, unlike
 * UpdatePasswdByOldPasswdRO.
 */
package com.prilelor.newenergyandroid.model

data class UpdatePasswordByValidCodeRO(
    val checkNewPassword: String,
    val newPassword: String
)
