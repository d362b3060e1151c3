/*
 * Shows a bottom sheet of support phone options, built from an optional NearbyPhone that may hold
 * station and order details. The station and order cards each appear only when their part of
 * NearbyPhone is present. Tapping a card passes that item's own phone number to navigatePhone, or
 * the stored "CustomerPhone" setting when that number is null. Two fixed rows close the sheet and
 * use stored settings only.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.DialogCustomerPhoneBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.model.NearbyPhone
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigatePhone

/**
 * When phone is null, both cards and the shared heading are hidden.
 */
class CustomerPhoneDialog(val phone: NearbyPhone? = null) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogCustomerPhoneBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be set here before onViewCreated reads it.
        binding = DialogCustomerPhoneBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stationFqa = phone?.stationPageSpeed
        val orderFqa = phone?.orderPageDTO
        if (stationFqa != null) {
            binding.txvStationName.text = "站点名称:" + stationFqa.stationName;
            binding.txvStationAddress.text = "站点地址:" + stationFqa.placeAddress;
            binding.rlStationFqaLayout.setOnClickListener {
                // A station's own number takes priority over the global customer number.
                val phone = stationFqa.phone ?: MMKVHelper.getSystemSettingItem("CustomerPhone");
                navigatePhone(requireContext(), phone)
            }
        } else {
            binding.txvStationFqaTitle.gone()
            binding.rlStationFqaLayout.gone()
        }

        if (orderFqa != null) {
            binding.txvOrderTime.text = orderFqa.startTime;
            binding.txvOrderStationName.text = orderFqa.stationName;
            // The amount is formatted by Utils.formatMoney5 and then inserted into the label_money
            // string.
            binding.txvOrderAmount.text =
                getString(R.string.label_money, Utils.formatMoney5(orderFqa.actualAmount))
            binding.rlOrderFqaLayout.setOnClickListener {
                val phone = orderFqa.phone ?: MMKVHelper.getSystemSettingItem("CustomerPhone");
                navigatePhone(requireContext(), phone)
            }
        } else {
            binding.txvOrderFqaTitle.gone()
            binding.rlOrderFqaLayout.gone()
        }

        // The heading and divider stay visible if at least one card is shown.
        if (stationFqa == null && orderFqa == null) {
            binding.txvFqaTitle.gone()
            binding.txvFqaLine.gone()
        }

        // These rows ignore the NearbyPhone data and use a single-click listener, unlike the plain
        // click listeners on the cards.
        binding.txvStationPhone.setOnSingleClickListener {
            dismiss()
            val phone = MMKVHelper.getSystemSettingItem("CustomerPhone");
            navigatePhone(requireContext(), phone)
        }

        binding.txvNicPhone.setOnSingleClickListener {
            dismiss()
            val phone = MMKVHelper.getSystemSettingItem("PersonalPilePhone");
            navigatePhone(requireContext(), phone)
        }
    }
}
