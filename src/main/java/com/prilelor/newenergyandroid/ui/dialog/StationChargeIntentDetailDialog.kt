package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.model.CarrierType
import com.prilelor.newenergyandroid.model.StationDetail

/**
 * How to start charging at this station (StationDetailActivity's scan icon): the operator, and for
 * the ELE_ENERGY kinds that the pile is started by scanning its code in this app.
 */
class StationChargeIntentDetailDialog(
    private val carrierType: CarrierType?,
    private val station: StationDetail
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lines = listOfNotNull(
            "运营商：${station.carrierSimpleName ?: station.carrierName}",
            if (carrierType == CarrierType.ELE_ENERGY || carrierType == CarrierType.ELE_ENERGY_FLOW)
                "扫描电桩上的二维码即可开始充电" else "请扫描电桩二维码或输入桩编号开始充电",
            station.placeAddress
        ).map { it to null }
        return stationSheet(inflater.context, station.stationName, lines) { dismiss() }
    }
}
