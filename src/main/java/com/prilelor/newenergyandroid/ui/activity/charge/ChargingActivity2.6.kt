package com.prilelor.newenergyandroid.ui.activity.charge

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.model.DualChargeDeviceDTO
import com.prilelor.newenergyandroid.model.OrderDetailRsp
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Utils

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {


    /**
     * Set only by the picker callback in showChoiceGun; null until a gun has been picked.
     */
    internal var gunSelected: DualChargeDeviceDTO? = null
    private val gunList = ArrayList<String>()

    /**
     * Applies the super-charging colour scheme to the screen.
     */
    private fun superUI() {
        binding.rootMain.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.text_black_10))
        binding.llTitleLayout.setBackgroundColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.skin1_endColor))
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, com.prilelor.newenergyandroid.R.drawable.ic_title_white_back)
        binding.txvToolbarTitle.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.white))
        binding.txvStationName.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_15))

        binding.btnBindCar.delegate.apply {
            setGradientDrawable(
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#FFF0BD99"),
                "TOP_BOTTOM"
            )
        }

        binding.txvBindCar.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.text_gray_14))
        binding.txvBindCarTips.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_13))
        binding.txvTimeStr.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_14))

        binding.svOrderContent.setBackgroundResource(com.prilelor.newenergyandroid.R.mipmap.ic_charging_super)
        binding.prgPileSoc.setProColor(Color.parseColor("#FFC296"))
        binding.line.setBackgroundColor(Color.parseColor("#FF828A99"))

        binding.btnChargingPower.delegate.setGradientDrawable(
            Color.parseColor("#FF16181C"),
            Color.parseColor("#FF25282E"),
            "LEFT_RIGHT"
        )

        binding.rlBindCar.delegate.apply {
            setBackgroundColor(Color.parseColor("#FF25282E"))
            setStrokeColor(Color.parseColor("#FF45403C"))
        }

        // Three stops here, unlike the two-stop gradients elsewhere.
        binding.rlBgBindCar.delegate.setGradientDrawable(
            Color.parseColor("#FF25282E"),
            Color.parseColor("#FF433B3A"),
            Color.parseColor("#FF383335"),
            "LEFT_RIGHT"
        )

        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.icon_bind_car_super).into(binding.imgBindCar)
        // This and the tips colour below run after the resource colours set earlier, so these
        // literal colours are the ones shown.
        binding.txvBindCar.setTextColor(Color.parseColor("#FFF4CDB2"))
        binding.btnBindCar.setTextColor(Color.parseColor("#FF44434F"))
        binding.btnBindCar.delegate.setGradientDrawable(
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFF0BD99"),
            "TOP_BOTTOM"
        )
        binding.txvBindCarTips.setTextColor(Color.parseColor("#FFF4CDB2"))

        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.icon_charging_super).into(binding.imgCurrentSoc)
        binding.txvCurrentSoc.setVColor()
        binding.txvCurrent.setVColor()
        binding.txvNoSoc.setVColor()
        binding.txvChargingVoltage.setVColor()
        binding.txvChargingCurrent.setVColor()
        binding.txvChargingPower.setVColor()
        Glide.with(this).load(com.prilelor.newenergyandroid.R.mipmap.bg_prg_soc_super).into(binding.imgPileSoc)
        binding.txvChargingVoltageUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        binding.txvChargingCurrentUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        binding.txvChargingPowerUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_15))
        // 0xFFF0BD99 is too large for Int and is a Long (4293967257); toInt keeps the low 32 bits,
        // giving the ARGB int -1000039. This is the same gold as the end of the setVColor
        // gradient. SRC_IN paints it only where the icon is opaque, keeping the arrow's shape.
        binding.imgArrowRight.setColorFilter(0xFFF0BD99.toInt(), PorterDuff.Mode.SRC_IN)
        binding.txvChargeQuantity.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))
        binding.txvTimeRemaining.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))
        binding.txvChargingAmount.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.colorGrayLight))

        binding.txvChargeQuantityUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvTimeRemainingUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvChargingAmountUnit.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))

        binding.txvChargeQuantityLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvTimeRemainingLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))
        binding.txvChargingAmountLab.setTextColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_gray_16))

        binding.bgBottomLayout.delegate.apply {
            setStrokeColor(ContextCompat.getColor(CustomApplication.inst, com.prilelor.newenergyandroid.R.color.bg_yellow_14))
            setGradientDrawable(
                Color.parseColor("#FF3F383F"),
                Color.parseColor("#FF272030"),
                "LEFT_RIGHT"
            )
        }

        binding.txvStopCharge.delegate.setGradientDrawable(
            Color.parseColor("#FFF5D5BE"),
            Color.parseColor("#FFFFFBEB"),
            Color.parseColor("#FFFFF0E6"),
            "LEFT_RIGHT"
        )

    }

    // Vertical white-to-gold gradient on the text
    private fun TextView.setVColor() {
        Utils.setVerticalGradient(this, "#FFFFFFFF", "#FFF0BD99")
    }

    internal fun showChoiceGun() {
        val gunModel =
            (chargingViewModel.orderDetailLiveData.value as OrderDetailRsp?)
        // When there is no order detail or no device list, gunList stays empty and the picker
        // opens with no rows.
        val list = gunModel?.dualChargeDeviceDTOList

        // Cleared first so repeated calls do not append duplicates, which would break the
        // row-to-list index match.
        gunList.clear()
        list?.forEach {
            // A string template turns a null deviceGunName into the text "null" rather than
            // skipping the row, so the index match holds.
            gunList.add("${it.deviceGunName}")
        }

        // The picker reports a row index; it maps back into list only because gunList was filled
        // from the same list, in the same order, just above.
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, _, _, _ ->
            gunSelected = list?.get(options1)
            binding.txvStationName.text = gunSelected?.deviceGunName
            // Missing values fall back to "" or zero, but remainingChargingTime is passed through
            // and may be null.
            showGunChange(
                gunSelected?.chargeTime ?: "",
                gunSelected?.remainingChargingTime,
                gunSelected?.soc ?: 0,
                gunSelected?.startSoc ?: 0,
                gunSelected?.DCChargingVoltage ?: 0.0,
                gunSelected?.DCChargingCurrent ?: 0.0,
                gunSelected?.chargingPower ?: 0.0
            )

        }.setContentTextSize(16).setLineSpacingMultiplier(2.5f)
            .setCancelColor(ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_gray_1))
            .setSubmitColor(ContextCompat.getColor(this, com.prilelor.newenergyandroid.R.color.text_green_4))
            .setTitleBgColor(ContextCompat.getColor(this, android.R.color.white)).build()
        // The `as` cast throws if the built picker has no RelativeLayout with this id.
        val view = pvOptions.findViewById(R.id.rv_topbar) as RelativeLayout
        view.setBackgroundResource(R.drawable.picker_title_corner)
        // toMutableList hands the picker a copy, so a later clear of gunList does not empty a
        // picker already shown.
        pvOptions.setPicker(gunList.toMutableList())
        pvOptions.show()

    }


}
