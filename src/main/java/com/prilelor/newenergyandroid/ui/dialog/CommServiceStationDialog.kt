package com.prilelor.newenergyandroid.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.StationDetail

/**
 * The station's customer service (StationDetailActivity's customer button and phone rows): each
 * known number opens the dialer with it filled in.
 */
class CommServiceStationDialog : BottomSheetDialogFragment() {

    // The station (as its JSON) lives in the arguments, which the system keeps when it makes the
    // dialog again.
    private val station: StationDetail? by lazy {
        Gson().fromJson(requireArguments().getString("BUNDLE_STATION"), StationDetail::class.java)
    }

    companion object {
        fun newInstance(station: StationDetail) = CommServiceStationDialog().apply {
            arguments = Bundle().apply { putString("BUNDLE_STATION", Gson().toJson(station)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val phones = listOfNotNull(station?.newServicePhone, station?.handlePhone).filter { it.isNotEmpty() }.distinct()
        val lines = phones.map { phone ->
            "呼叫：$phone" to {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                dismiss()
            }
        }.ifEmpty { listOf("暂无客服电话" to null) }
        return stationSheet(inflater.context, station?.stationName ?: "客服", lines) { dismiss() }
    }
}
