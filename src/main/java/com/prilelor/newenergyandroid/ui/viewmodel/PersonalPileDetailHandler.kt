/*
 * Two success callbacks for a pile detail. The simpler one tells the view model to stop resetting
 * unless the detail exists with power type PT_3. The other reverses the MAC for HMS_UNPACK piles,
 * publishes the detail, and checks SIM expiry. It then routes the detail to the notice service or
 * to a direct notification, and finally loads the current list for its power type.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.model.ProtocolType
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.utils.NoticeUtils

class PersonalPileDetailHandler(private val model: CommonNaviViewModel) : (PersonalPileDetail?) -> Unit {
    override fun invoke(detail: PersonalPileDetail?) {
        // A null detail also triggers the stop, so a missing response is handled like a pile whose
        // power type is not PT_3.
        if (detail == null || detail.powerType != PowerType.PT_3.value) {
            model.stopResetLiveData.postValue(true)
        }
    }
}

internal class DeviceMainViewModelPersonalPileDetailHandler(
    private val viewModel: DeviceMainViewModel
) : (PersonalPileDetail?) -> Unit {
    override fun invoke(personalPileDetail: PersonalPileDetail?) {
        personalPileDetail?.let {
            // MAC segments are reversed in place before publishing; for example, "01:02:03"
            // becomes "03:02:01".
            if (personalPileDetail.protocolType == ProtocolType.PT_HMS_UNPACK.value) {
                val macList = personalPileDetail.macAddress.split(":").toMutableList()
                macList.reverse()
                personalPileDetail.macAddress = macList.joinToString(":")
            }
        }
        viewModel.pileDetailLiveData.postValue(personalPileDetail)
        viewModel.checkSimCardExpiredStatus(
            personalPileDetail?.deviceId,
            personalPileDetail?.simCardExpiredStatus
        )
        // When the notice service runs, it gets the detail over the event bus, even if null.
        // Otherwise a notification is posted only for an admin with a device id and a pile status
        // from 0 to 9.
        if (NoticeService.isServiceRunning()) {//通知栏服务开启
            LiveEventBus.get<PersonalPileDetail?>("EVENT_NOTICE_P").post(personalPileDetail)
        } else {
            if (personalPileDetail != null) {
                if (personalPileDetail.isAdmin == 1
                    && !personalPileDetail.deviceId.isNullOrEmpty()
                    && personalPileDetail.pileStatus in 0..9
                ) {
                    NoticeUtils.postNOTIFICATIONSP(personalPileDetail)
                }
            }
        }
        // This runs last in every case, with a null power type when the detail is null.
        viewModel.nicCurrentList(personalPileDetail?.powerType)
    }
}
