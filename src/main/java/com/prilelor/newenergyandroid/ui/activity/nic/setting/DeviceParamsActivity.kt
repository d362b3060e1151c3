/*
 * Shows a read-only page of a device's parameters, decoded from a JSON string passed in the
 * launching intent. initData turns the BUNDLE_DEVICE_PARAMS extra into a DeviceParamsList,
 * onCreate copies its fields into the value text views, and syncTheme recolours labels and values
 * whenever a theme is applied. deviceParams has to be assigned by initData before onCreate reads
 * it.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.os.Bundle
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityDeviceParamsBinding
import com.prilelor.newenergyandroid.model.DeviceParamsList
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.utils.Utils

class DeviceParamsActivity : BaseThemeActivity<ActivityDeviceParamsBinding>() {

    /**
     * Assigned only in initData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceParams: DeviceParamsList

    lateinit var myAppTheme: ParentTheme
    /**
     * Each label view (the ones ending in Lab) gets the sub-text colour and each value view gets
     * the main text colour, so the two columns stay distinct in every theme. The cast throws
     * ClassCastException if the theme is not a ParentTheme.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.txvDeviceParamsLab1.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceNameLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceName.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceProducerNameLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceProducerName.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceModelNameLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceModelName.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDeviceSerialNumberLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvDeviceSerialNumber.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvProductionNumberLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvProductionNumber.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvVoltageLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvVoltage.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvCurrentLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvCurrent.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvPowerLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvPower.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargeTypeLab.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvChargeType.setTextColor(myAppTheme.activityTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from ThemeManager here as well, so myAppTheme is set even if syncTheme has not run
        // yet.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        // This requires initData to have filled deviceParams before this point. String fields are
        // shown exactly as they came from the JSON. Only the charge type is passed through
        // Utils.chargeMethod instead of being shown directly.
        binding.txvDeviceName.text = deviceParams.deviceName
        binding.txvDeviceProducerName.text = deviceParams.deviceProducerName
        binding.txvDeviceModelName.text = deviceParams.deviceModelName
        binding.txvDeviceSerialNumber.text = deviceParams.deviceSerialNumber
        binding.txvProductionNumber.text = deviceParams.snCode
        binding.txvVoltage.text = deviceParams.voltage
        binding.txvCurrent.text = deviceParams.current
        binding.txvPower.text = deviceParams.power
        binding.txvChargeType.text = Utils.chargeMethod(deviceParams.chargeType)
    }

    override fun initData() {
        super.initData()
        // The extra holds the whole parameter set as one JSON object. Its keys must match the
        // DeviceParamsList fields for Gson to fill them. Keys absent from the JSON leave the
        // matching fields at their defaults.
        deviceParams = Gson().fromJson(
            intent.getStringExtra("BUNDLE_DEVICE_PARAMS"),
            DeviceParamsList::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_params
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_device_params
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

}
