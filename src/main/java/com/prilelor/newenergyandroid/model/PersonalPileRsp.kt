/*
 * Models one pile's device, vehicle and appointment settings as an immutable value; generated
 * equality compares all twenty-four fields.
 */
package com.prilelor.newenergyandroid.model

/**
 * Fields without a question mark, such as appointmentTime, pileStatus and deviceCode, need a
 * non-null value at construction.
 */
data class PersonalPileRsp(
    val appointmentChargingCapacity: Int?,
    val appointmentChargingTime: Int?,
    val appointmentTime: Long,
    val appointmentCycleTime: String?,
    val appointmentCycle: String?,
    val carBrand: String?,
    val carId: String?,
    val chargeStrategy: Int,
    val current: String,
    val deviceChargeType: String,
    val deviceCode: String,
    val deviceId: String,
    val deviceName: String,
    val isAppointmentAuthority: Int,
    val isAppointmentCharge: Int,
    val isForbid: Int,
    val pileStatus: Int,
    val plateNumber: String?,
    val power: String?,
    val voltage: String,
    val familyAuthority: String?,
    val toType: Int,
    val deviceAttach: String?,
    val errorContent: String?,
)
