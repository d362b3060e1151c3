package com.prilelor.newenergyandroid.utils

import android.content.Intent
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.model.ChargingOrder
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.service.NoticeService

/**
 * Starts the notification service with a charging order (C) or a personal pile (P) when it is not
 * running yet; the service shows what it finds in its companion when it is created.
 */
object NoticeUtils {

    fun postNOTIFICATIONSC(order: ChargingOrder?) {
        NoticeService.chargingOrder = order
        startService()
    }

    fun postNOTIFICATIONSP(detail: PersonalPileDetail?) {
        NoticeService.personalPileDetail = detail
        startService()
    }

    private fun startService() {
        val context = CustomApplication.inst
        ContextCompat.startForegroundService(context, Intent(context, NoticeService::class.java))
    }
}
