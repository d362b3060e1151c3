/*
 * Describes one personal pile: its identity, Bluetooth pairing data, per-link online and signal
 * state, appointment charging settings and style. Every field has a default, so the class also has
 * a no-argument constructor. pileStatus starts at -1, and the link online and strength ints start
 * at 0. macAddress and isForbid are var and all other fields are fixed, so only those two change
 * after construction.
 */
package com.prilelor.newenergyandroid.model

/**
 * A personal charging pile of the pile list (kept locally for offline use). Its fields are a
 * subset of PersonalPileDetail's.
 * @param isForbid 0 启用 1 禁用
 * @param isShare 0 共享桩
 */
data class PersonalPile(
    val deviceId: String = "",
    val deviceCode: String = "",
    val deviceName: String = "",
    val snCode: String = "",
    var macAddress: String = "",
    val macPassword: String = "",
    val protocolType: Int? = null,
    val mainFlag: String? = null,
    val readFlag: String? = null,
    val writeFlag: String? = null,
    val powerType: Int = 0,
    val model: String? = null,
    val batchCode: String? = null,
    val version: String? = null,
    val currentHardVersion: String? = null,
    val hasNewVersion: Int? = null,
    val updateContent: String? = null,
    val attachmentId: String? = null,
    val downloadStatus: Int? = null,
    val pileStatus: Int = -1,
    val errorContent: String? = null,
    val isAdmin: Int? = null,
    var isForbid: Int? = null,
    val familyAuthority: String? = null,
    val isShare: Int? = null,
    val shareStatus: Int? = null,
    val hasPowerGridInfo: Int? = null,
    val bindTime: String? = null,
    val bluetoothOnline: Int? = null,
    val bluetoothStrength: Int? = null,
    val wifiOnline: Int = 0,
    val wifiStrength: Int = 0,
    val fourGOnline: Int = 0,
    val fourGStrength: Int = 0,
    val personalPileConfigDTO: NicConfig? = null,
    val isAppointmentCharge: Int = 0,
    val appointmentCycle: String? = null,
    val appointmentCycleTime: String? = null,
    val appointmentTime: Long = 0,
    val appointmentChargingCapacity: Int? = null,
    val appointmentChargingTime: Int? = null,
    val chargeStrategy: Int? = null,
    val carBrand: String? = null,
    val carId: String? = null,
    val plateNumber: String? = null,
    val chargedCapacity: String? = null,
    val groundingProtection: Boolean = false,
    val trickleCharging: Boolean = false,
    val toType: Int? = null,
    val deviceAttach: String? = null,
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null
) : JsonParcelable {
    // The JVM name is renamed because the var property already has a JVM getter named isForbid.
    // Kotlin callers use isForbid(), Java callers use isForbidValue(), and both return the same
    // Int?.
    @JvmName("isForbidValue")
    fun isForbid() = isForbid

    // It takes a non-null Int, so this path can set 0 or 1 but cannot clear isForbid back to null.
    fun setForbid(forbid: Int) { isForbid = forbid }

    // It parcels as Gson JSON of the current state, so changes to macAddress or isForbid carry
    // over to the copy.
    companion object CREATOR : JsonParcelCreator<PersonalPile>(PersonalPile::class.java)
}
