package com.prilelor.newenergy_flutter.model

import android.os.Parcelable
import com.prilelor.newenergyandroid.model.NicConfig
import kotlinx.parcelize.Parcelize

/**
 * Also the app's model.PersonalPileDetail (a typealias there). The fields the app reads as plain
 * values (deviceId, snCode, pileStatus, chargingTime, ...) are non-null; the rest are nullable and
 * default to null. isForbid and macAddress are var, and data class equality and hashCode
 * cover them, so changing either on an instance held in a HashSet or used as a HashMap key leaves
 * it in the wrong bucket. copy() is shallow: incomingPartStatusDTO is shared with the original,
 * not duplicated.
 */
@Parcelize
data class PersonalPileDetail(
    val appointmentChargingCapacity: Int? = null,
    val appointmentChargingTime: Int? = null,
    val appointmentCycle: String? = null,
    val appointmentCycleTime: String? = null,
    val appointmentTime: Long = 0,
    val attachmentId: String? = null,
    val batchCode: String? = null,
    val bluetoothOnline: Int? = null,
    val bluetoothStrength: Int? = null,
    val carBrand: String? = null,
    val carId: String? = null,
    val chargeStrategy: Int? = null,
    val chargingTime: Long = 0,
    val deviceCode: String = "",
    val deviceId: String = "",
    val deviceName: String? = null,
    val downloadStatus: Int? = null,
    val endTime: String? = null,
    val familyAccountNum: Int = 0,
    val familyAuthority: String? = null,
    val fourGOnline: Int = 0,
    val fourGStrength: Int = 0,
    val hasNewVersion: Int? = null,
    val isAdmin: Int? = null,
    val isAppointmentCharge: Int = 0,
    var isForbid: Int? = null,
    val isNoFeel: Int? = null,
    val isPre: Int? = null,
    var macAddress: String = "",
    val macPassword: String = "",
    val needSatisSurvey: Boolean = false,
    val orderCode: String? = null,
    val pileStatus: Int = -1,
    val plateNumber: String? = null,
    val snCode: String = "",
    val startTime: String? = null,
    val stopReason: String? = null,
    val updateContent: String? = null,
    val version: String? = null,
    val wifiOnline: Int = 0,
    val wifiStrength: Int = 0,
    val lastOrderCode: String? = null,
    val lastEndTime: String? = null,
    val isShare: Int? = null,
    val isEnableShare: Int? = null,
    val shareStatus: Int? = null,
    val hasPowerGridInfo: Int? = null,
    val toType: Int? = null,
    val deviceAttach: String? = null,
    val powerType: Int = 0,
    val currentHardVersion: String? = null,
    val incomingPartStatusDTO: IncomingPartStatus? = null,
    val hasOtherChargeDevice: Int = 0,
    val bindTime: String? = null,
    val errorContent: String? = null,
    val styleUrl: String? = null,
    val styleType: String? = null,
    val styleColor: String? = null,
    val styleSize: Int? = null,
    val model: String? = null,
    val groundingProtection: Boolean = false,
    val trickleCharging: Boolean = false,
    val identityAuthentication: Boolean = false,
    val protocolType: Int? = null,
    val mainFlag: String? = null,
    val readFlag: String? = null,
    val writeFlag: String? = null,
    val chargedCapacity: String? = null,
    val debuggingSwitch: Int? = null,
    val threeSingleParse: Int? = null,
    val currentSetting: Int = 0,
    val ccBreak: Int? = null,
    val isSimCard: Int? = null,
    val personalPileConfigDTO: NicConfig? = null,
    val simCardExpiredStatus: Int? = null,
    val simCardExpiredTime: String? = null,
    val firmware: Int? = null,
    val lastChargeFlag: Int? = null,
    val soc: Int? = null,
    val deviceType: String? = null
) : Parcelable {
    @JvmName("isForbidValue")
    fun isForbid() = isForbid

    fun setForbid(forbid: Int) { isForbid = forbid }
}
