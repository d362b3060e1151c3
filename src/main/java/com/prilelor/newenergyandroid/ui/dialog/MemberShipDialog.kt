package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo

/**
 * The station's member coupon (StationDetailActivity's member border and "look" button): its name,
 * discount, what it takes off and how long it holds.
 */
class MemberShipDialog() : BottomSheetDialogFragment() {
    // The coupon (as its JSON) goes in the arguments, as the system makes the dialog again through
    // the empty constructor.
    constructor(info: StationDetailCouponInfo) : this() {
        arguments = Bundle().apply { putString("BUNDLE_COUPON_INFO", Gson().toJson(info)) }
    }
    private val info by lazy { Gson().fromJson(requireArguments().getString("BUNDLE_COUPON_INFO"), StationDetailCouponInfo::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lines = listOfNotNull(
            info.couponDiscount?.let { "折扣：${it}折" },
            info.maxDiscountAmount?.let { "最高优惠：${it}元" },
            info.deductionChargingElectric?.takeIf { it == 1 }?.let { "减免充电电费" },
            info.deductionChargingService?.takeIf { it == 1 }?.let { "减免充电服务费" },
            if (info.couponValidStartTime != null || info.couponValidEndTime != null)
                "有效期：${info.couponValidStartTime ?: ""} - ${info.couponValidEndTime ?: ""}" else null
        ).map { it to null }
        return stationSheet(inflater.context, info.couponName ?: "会员权益", lines) { dismiss() }
    }
}
