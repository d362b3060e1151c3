/*
 * Function-typed callback for Resource<ParkResultRsp> values; its invoke takes no action on the
 * value it receives.
 */
package com.prilelor.newenergyandroid.ui.activity.settlement

import com.prilelor.newenergyandroid.model.ParkResultRsp
import com.prilelor.newenergyandroid.model.Resource

object PaymentSettlementParkRecordObserver : (Resource<ParkResultRsp>) -> Unit {
    override fun invoke(it: Resource<ParkResultRsp>) {
    }
}
