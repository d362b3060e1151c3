package com.prilelor.newenergyandroid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The OAuth token the server returns on sign-in; requests send "token_type access_token".
 */
@Parcelize
data class LoginRsp(
    val access_token: String? = null,
    val token_type: String? = null
) : Parcelable
