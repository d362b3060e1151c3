package com.prilelor.newenergyandroid.device

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * This device's id for the server (log-in device list, request headers): made once from
 * ANDROID_ID (a random one when that is missing) and kept in the app's preferences.
 */
class DeviceUuidFactory(context: Context) {
    val uuid: UUID

    init {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        val saved = prefs.getString("device_id", null)
        uuid = if (saved != null) {
            UUID.fromString(saved)
        } else {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val made = if (androidId.isNullOrEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray())
            prefs.edit().putString("device_id", made.toString()).apply()
            made
        }
    }
}
