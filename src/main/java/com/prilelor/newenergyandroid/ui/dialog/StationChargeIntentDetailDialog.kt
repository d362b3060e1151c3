package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.CarrierType
import com.prilelor.newenergyandroid.model.StationDetail

/**
 * How to start charging at this station (StationDetailActivity's scan icon): the operator, and for
 * the ELE_ENERGY kinds that the pile is started by scanning its code in this app.
 */
class StationChargeIntentDetailDialog() : BottomSheetDialogFragment() {
    // The operator kind and the station (as its JSON) go in the arguments, as the system makes the
    // dialog again through the empty constructor.
    constructor(carrierType: CarrierType?, station: StationDetail) : this() {
        arguments = Bundle().apply {
            putSerializable("BUNDLE_CARRIER_TYPE", carrierType)
            putString("BUNDLE_STATION", Gson().toJson(station))
        }
    }
    private val carrierType get() = requireArguments().getSerializable("BUNDLE_CARRIER_TYPE") as CarrierType?
    private val station by lazy { Gson().fromJson(requireArguments().getString("BUNDLE_STATION"), StationDetail::class.java) }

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
