/*
 * Shows a charging price breakdown in a dialog: the original price is the retail service price
 * plus the retail electric price, followed by optional discount rows and an optional coupon card.
 * All data comes in through the constructor and is read once, while the dialog is built. Each
 * discount row follows the same rule on its text, and rows that share a container reveal that
 * container on their own, so one qualifying discount is enough to show it. The only button just
 * closes the dialog and reports nothing back.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.DialogMemberDiscountBinding
import com.prilelor.newenergyandroid.extensions.toMoneyBoldAndRelativeSizeNew
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.model.StationDetailCouponInfo
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.getDp2px

/**
 * The defaults let the class be created with no arguments: an empty PriceDetail, no level text and
 * no coupon.
 */
class MemberDiscountDialog(
    private val myLevel: String? = null,
    private val priceDetail: PriceDetail = PriceDetail(),
    private val stationDetailCouponInfoDTO: StationDetailCouponInfo? = null,
) : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Same fixed width as the other dialogs: 300 dp in pixels, with the height wrapping the
        // content.
        dialog?.window?.setLayout(300.getDp2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Made again by the system (screen turned or process restored), it has lost its prices, so it
    // closes itself.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        showMemberDiscountDialog().also { if (savedInstanceState != null) dismissAllowingStateLoss() }

    private fun showMemberDiscountDialog(): Dialog {
        val dialog: AlertDialog
        val viewBinding = DialogMemberDiscountBinding.inflate(LayoutInflater.from(context))
        val servicePrice = when (priceDetail.pricePlanType) {
            2 -> {
                priceDetail.retailServicePrice
            }

            else -> {
                priceDetail.retailServicePrice //零售
            }
        }

        // Worked example: a retail service price of 0.8 plus a retail electric price of 1.0 gives
        // an original price of 1.8, which is then formatted into txvOriginalPrice.
        val originalPrice =
            servicePrice + priceDetail.retailElectricPrice

        val memberServicePrice = when (priceDetail.pricePlanType) {
            2 -> {
                priceDetail.memberTimePrice //会员 尖峰、 平、高峰-尖峰、 平、高
            }

            else -> {
                priceDetail.memberPrice
            }
        }
        val stationPrice = priceDetail.stationPrice
        val useCouponPrice = priceDetail.useCouponPrice
        val discount = priceDetail.stationDiscountPrice
        val memberServiceDiscountPrice = priceDetail.memberServiceDiscountPrice

        viewBinding.txvOriginalPrice.toMoneyBoldAndRelativeSizeNew(originalPrice, 14, 14)

        //场站电费折扣
        if (!priceDetail.stationElectricDiscount.isNullOrEmpty() && priceDetail.stationElectricDiscount != "10折") {
            // Rule shared by every discount row: null, empty or exactly "10折" keeps the row
            // hidden, "0折" is shown as "免费", and any other text, such as "8折", is shown unchanged.
            viewBinding.llStationDiscount.visible()
            viewBinding.txvStationEleDiscountTitle.visible()
            if (priceDetail.stationElectricDiscount == "0折") {
                viewBinding.txvStationEleDiscount.text = "免费"
            } else {
                viewBinding.txvStationEleDiscount.text = priceDetail.stationElectricDiscount
            }
            viewBinding.txvStationEleDiscount.visible()
        }
        //场站服务费折扣
        if (!priceDetail.stationServiceDiscount.isNullOrEmpty() && priceDetail.stationServiceDiscount != "10折") {
            // llStationDiscount may already be visible from the electric check, and making it
            // visible a second time changes nothing.
            viewBinding.llStationDiscount.visible()
            viewBinding.txvStationServiceDiscountTitle.visible()
            if (priceDetail.stationServiceDiscount == "0折") {
                viewBinding.txvStationServiceDiscount.text = "免费"
            } else {
                viewBinding.txvStationServiceDiscount.text = priceDetail.stationServiceDiscount
            }
            viewBinding.txvStationServiceDiscount.visible()
        }

        // The member row appears only when memberLevelFlag is 1. A null flag skips the whole
        // block, and as with the station checks, a null or empty memberServiceDiscount hides
        // the row.
        priceDetail.memberLevelFlag?.let {
            if (it == 1) {
                if (!priceDetail.memberServiceDiscount.isNullOrEmpty() && priceDetail.memberServiceDiscount != "10折") {
                    viewBinding.llMemberDiscount.visible()
                    // A null myLevel is shown as the text "null", because Kotlin's toString on a
                    // null receiver returns that string.
                    viewBinding.txvMemberLevel.text = myLevel.toString()
                    if (priceDetail.memberServiceDiscount == "0折") {
                        viewBinding.txvMemberServiceDiscount.text = "免费"
                    } else {
                        viewBinding.txvMemberServiceDiscount.text = priceDetail.memberServiceDiscount
                    }
                }
            }
        }

        //场站会员服务费折扣
        if (!priceDetail.stationUserMemberServiceDiscount.isNullOrEmpty() && priceDetail.stationUserMemberServiceDiscount != "10折") {
            // The member service and member electric rows share llStationMemberDiscount, so either
            // one alone reveals it.
            viewBinding.llStationMemberDiscount.visible()
            viewBinding.labStationMemberServiceDiscount.visible()
            if (priceDetail.stationUserMemberServiceDiscount == "0折"){
                viewBinding.txvStationMemberServiceDiscount.text = "免费"
            } else {
                viewBinding.txvStationMemberServiceDiscount.text = priceDetail.stationUserMemberServiceDiscount
            }
            viewBinding.txvStationMemberServiceDiscount.visible()
        }

        //场站会员电费折扣
        if (!priceDetail.stationUserMemberElectricDiscount.isNullOrEmpty() && priceDetail.stationUserMemberElectricDiscount != "10折") {
            viewBinding.llStationMemberDiscount.visible()
            viewBinding.labStationUserMemberElectricDiscount.visible()
            if (priceDetail.stationUserMemberElectricDiscount == "0折"){
                viewBinding.txvStationUserMemberElectricDiscount.text = "免费"
            } else {
                viewBinding.txvStationUserMemberElectricDiscount.text = priceDetail.stationUserMemberElectricDiscount
            }
            viewBinding.txvStationUserMemberElectricDiscount.visible()
        }

        //优惠券
        if (stationDetailCouponInfoDTO != null) {
            // The three coupon views appear only when coupon info is passed; otherwise they keep
            // their state from the layout.
            viewBinding.llCouponTitle1.visible()
            viewBinding.llCouponTitle2.visible()
            viewBinding.llCouponCard.visible()
            // Splits the text after its first character. "8" becomes "8折", so txvMoneyAccount gets
            // "8" and txvDiscountUnit gets "折". "8.5" gives "8" and ".5折". A null discount gives "
            // 折", so the two views get " " and " 折".
            val couponDiscount = "${stationDetailCouponInfoDTO.couponDiscount ?: "  "}折"
            viewBinding.txvMoneyAccount.text = couponDiscount.substring(0, 1)
            viewBinding.txvDiscountUnit.text =
                couponDiscount.substring(1, couponDiscount.length)
            viewBinding.txvCouponName.text = stationDetailCouponInfoDTO.couponName
            viewBinding.txvCouponCon.text =
                "最高可抵扣${Utils.replaceDoubleZero(stationDetailCouponInfoDTO.maxDiscountAmount)}元"
            // Kotlin templates print null as "null", so a missing start or end time shows up as
            // that word around the "~".
            viewBinding.txvValidTime.text =
                "${stationDetailCouponInfoDTO.couponValidStartTime} ~ ${stationDetailCouponInfoDTO.couponValidEndTime}"
        }
        // The only button just dismisses. Unlike the agreement dialog, there is no listener to
        // notify.
        viewBinding.txvIKown.setOnClickListener {
            dismiss()
        }
        // Cancelable, so back or an outside tap closes the dialog the same way the button does.
        dialog =
            AlertDialog.Builder(requireContext(), R.style.dialog_translucent)
                .setCancelable(true)
                .setView(viewBinding.root)
                .create()
        return dialog
    }
}
