/*
 * Shows an occupancy fee plan as a station sheet. newInstance puts the plan in the arguments as a
 * Parcelable, and onCreateView reads it back and turns each part into a plain text row.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.model.StationOccupyPrice

/**
 * The station's occupancy fee rules (StationDetailActivity's occupy price row): free minutes, the
 * price of each time slot, the cap and the remarks.
 */
class StationOccupyDescDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(price: StationOccupyPrice?) = StationOccupyDescDialog().apply {
            // A null plan is stored as well. It leads to the default title and no rows except
            // close.
            arguments = Bundle().apply { putParcelable("BUNDLE_OCCUPY_PRICE", price) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val price = arguments?.getParcelable<StationOccupyPrice>("BUNDLE_OCCUPY_PRICE")
        val lines = mutableListOf<String>()
        price?.let {
            lines.add("免费时长：${it.freeDuration}分钟")
            // For example, 08:00 to 12:00 at 0.5 with priceTime 15 gives "08:00-12:00  0.5元/15分钟",
            // while priceTime 1 gives "/分钟".
            it.priceTimeList.forEach { t ->
                val unit = if (t.priceTime == 1) "/分钟" else "/" + t.priceTime + "分钟"
                lines.add("${t.beginTime}-${t.endTime}  ${t.occupyPrice}元$unit")
            }
            it.capAmount?.let { cap -> lines.add("封顶：${cap}元") }
            if (it.remarks.isNotEmpty()) lines.add(it.remarks)
        }
        return stationSheet(inflater.context, price?.pricePlanName ?: "占位费说明", lines.map { it to null }) { dismiss() }
    }
}
