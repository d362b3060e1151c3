/*
 * Uploads settings and requests that were queued locally through MMKVHelper, then deletes each one
 * the server accepts. doWork drains the queues in a fixed order: appointments, NIC upgrade
 * versions, forbid flags, charge periods, trickle charging, grounding protection, current, CC
 * time, plug charge and parse settings. Each section reads its list, sends one
 * ServiceFactory.apiService call per entry, and removes that entry from storage only on success.
 * After the appointments, it also refreshes the stored no-feeling list and may start no-feeling
 * charging.
 */
package com.prilelor.newenergyandroid.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.prilelor.newenergyandroid.ble.NoFeelChargeManager
import com.prilelor.newenergyandroid.common.ServiceFactory
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.service.NoFeelingService
import com.prilelor.newenergyandroid.utils.MMKVHelper

/**
 * Holds no fields of its own; all the state it reads and changes lives in the queues behind
 * MMKVHelper, so entries that stay stored are read again by any later run.
 */
class BleUploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    /**
     * Each entry is deleted only after its request returns a successful response; otherwise it
     * stays stored. If a call throws, the work fails and
     * that entry and all later ones stay stored.
     */
    override suspend fun doWork(): Result {
        // A null or empty appointment queue skips this whole block, including the no-feeling list
        // refresh below.
        MMKVHelper.getAppointmentList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { appointment ->
                    val response = ServiceFactory.apiService.chargeAppointment(appointment)
                    if (response.isSuccess()) MMKVHelper.delAppointmentList(appointment)
                }
                // Fetched once per run, after every stored appointment has been tried, whether or
                // not any of those uploads succeeded.
                val response2 = ServiceFactory.apiService.noFeelingList()
                if (response2.isSuccess()) {
                    // Null data leaves the stored no-feeling list as it was; an empty list still
                    // overwrites it but starts nothing.
                    response2.data?.let {
                        MMKVHelper.setNoFeelingList(it)
                        if (it.isNotEmpty()) {
                            // Starting is skipped while NoFeelingService reports itself running,
                            // so one run does not start no-feeling charging a second time.
                            if (!NoFeelingService.isServiceRunning())
                                NoFeelChargeManager.startNoFeelingCharge()
                        }
                    }
                }
            }
        }
        MMKVHelper.getNicUpgradeVersionList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.nicUpgradeUpdateVersion(entity)
                    if (response.isSuccess()) MMKVHelper.delNicUpgradeVersion(entity)
                }
            }
        }
        MMKVHelper.getNicForbidList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.personalPileForbid(
                        entity.deviceId,
                        entity.isForbid,
                        entity.isBluetoothOperator,
                        entity.createTime
                    )
                    if (response.isSuccess()) MMKVHelper.delNicForbid(entity)
                }
            }
        }
        MMKVHelper.getChargePeriodList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.chargePeriodSet(entity)
                    if (response.isSuccess()) MMKVHelper.delChargePeriodList(entity)
                }
            }
        }
        MMKVHelper.getNicTrickleChargingList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val request = PersonalPileBasicSettingRO(
                        deviceId = entity.deviceId,
                        isBase = 1,
                        trickleCharging = entity.trickleCharging
                    )
                    // Trickle and grounding entries share this endpoint: each request sets isBase
                    // to 1 and only its own field, leaving the rest of PersonalPileBasicSettingRO
                    // at its constructor defaults.
                    val response = ServiceFactory.apiService.personalPileBasicSettingUpdate(request)
                    if (response.isSuccess()) MMKVHelper.delNicTrickleCharging(entity)
                }
            }
        }
        MMKVHelper.getNicGroundingProtectionList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val request = PersonalPileBasicSettingRO(
                        deviceId = entity.deviceId,
                        isBase = 1,
                        groundingProtection = entity.groundingProtection
                    )
                    val response = ServiceFactory.apiService.personalPileBasicSettingUpdate(request)
                    if (response.isSuccess()) MMKVHelper.delNicGroundingProtection(entity)
                }
            }
        }
        // The remaining queues follow the same send-then-delete pattern, each with its own
        // endpoint and delete method.
        MMKVHelper.getNicCurrentSetList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.nicCurrentUpdate(entity)
                    if (response.isSuccess()) MMKVHelper.delNicCurrentSetList(entity)
                }
            }
        }
        MMKVHelper.getNicCCTimeList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.nicCCBreakTimeUpdate(entity)
                    if (response.isSuccess()) MMKVHelper.delNicCCTime(entity)
                }
            }
        }
        MMKVHelper.getPlugChargeList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.plugChargeSet(entity)
                    if (response.isSuccess()) MMKVHelper.delPlugChargeList(entity)
                }
            }
        }
        MMKVHelper.getNicParseSetList()?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entity ->
                    val response = ServiceFactory.apiService.nicParseUpdate(entity)
                    if (response.isSuccess()) MMKVHelper.delNicParseSet(entity)
                }
            }
        }
        // Success is returned even when some uploads failed; those entries stay queued for a later
        // run.
        return Result.success()
    }
}
