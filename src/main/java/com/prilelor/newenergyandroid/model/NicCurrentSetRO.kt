package com.prilelor.newenergyandroid.model

/**
 * A current setting, kept locally while offline and sent later; current is in mA.
 */
data class NicCurrentSetRO(
    val current: Int,
    val deviceId: String,
    val isBluetoothOnline: Int,
    val createTime: Long
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<NicCurrentSetRO>(NicCurrentSetRO::class.java)
}
