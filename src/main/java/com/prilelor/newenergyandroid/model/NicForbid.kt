package com.prilelor.newenergyandroid.model

/**
 * A forbid/enable command given over Bluetooth while offline, sent to the server later.
 */
data class NicForbid(
    val deviceId: String,
    val isForbid: Int,
    val isBluetoothOperator: Int,
    val createTime: Long
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<NicForbid>(NicForbid::class.java)
}
