/*
 * Two success callbacks for the charging order list. The ChargingViewModel one posts the list
 * sorted by soc, highest first. The CommonNaviViewModel one posts the list unsorted, then takes
 * the first order with businessType 1 and drives the EVENT_NOTICE_C bus. It posts null when no
 * order qualifies, posts the order when NoticeService is running, and otherwise hands it to
 * NoticeUtils.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.ChargingOrder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.service.NoticeService
import com.prilelor.newenergyandroid.utils.NoticeUtils

class ChargingListSuccess(
    private val viewModel: ChargingViewModel
) : (
    List<ChargingOrder>?
    ) -> Unit {
    override fun invoke(list: List<ChargingOrder>?) {
        // A null list stays null and is posted that way, and sortedByDescending returns a new
        // list, leaving the input order untouched.
        val sorted = list?.sortedByDescending { it.soc }
        viewModel.chargingListLiveData.postValue(sorted)
    }
}

internal class CommonNaviViewModelChargingListSuccess(private val viewModel: CommonNaviViewModel) :
    Function1<List<ChargingOrder>?, Unit> {
    override fun invoke(it: List<ChargingOrder>?) {
        viewModel.chargingListLiveData.postValue(it)
        val chargingOrder = it?.firstOrNull { order ->
            order.businessType == 1
        }
        if(chargingOrder == null){
            LiveEventBus.get<ChargingOrder?>("EVENT_NOTICE_C").post(null)
            return
        }
        // Only notify while the order is unsettled, charging (status 2..3) or in order status 3
        if(  chargingOrder.outAccountStatus != "0" &&
                (chargingOrder.chargeStatus < 2 || chargingOrder.chargeStatus >= 4) && chargingOrder.orderStatus != 3 ){
            // For example, outAccountStatus "1", chargeStatus 4 and orderStatus 1 fail all three
            // tests, so the notice is cleared with null.
            LiveEventBus.get<ChargingOrder?>("EVENT_NOTICE_C").post(null)
            return
        }
        // Only a qualifying order reaches here, and it goes either to the bus or to NoticeUtils,
        // never to both.
        if(NoticeService.isServiceRunning()){
            LiveEventBus.get<ChargingOrder?>("EVENT_NOTICE_C").post(chargingOrder)
        } else {
            NoticeUtils.postNOTIFICATIONSC(chargingOrder)
        }

    }

}
