/*
 * Shows one test device's details, fetched by the code passed in the intent, and lets the user
 * edit its site name, device name and address. On each resume, onResume asks
 * TestDeviceDetailViewModel for the detail, and the detailLiveData observer fills the text views.
 * Each edit opens another activity through the inline activity-result helper, shows the returned
 * value at once and sends testDeviceUpdate using the equipId from the last loaded detail. A
 * successful update triggers a reload. addressItem keeps the last address pick so that later
 * picker launches start from it rather than from the loaded detail.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.content.Intent
import android.os.Bundle
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestDeviceDetailBinding
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.model.TestDeviceDetail
import com.prilelor.newenergyandroid.model.TestDeviceUpdateRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoModifyActivity
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceDetailViewModel
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 测试设备详情页面
 */
class TestDeviceDetailActivity : BaseThemeActivity<ActivityTestDeviceDetailBinding>() {

    /**
     * Set only by the address picker callback and never refreshed from reloaded detail, so after
     * the first pick it stays the picker's starting point for the life of this activity instance.
     */
    private var addressItem: JsRspAddress? = null

    override
    fun getLayoutId(): Int {
        return R.layout.activity_test_device_detail
    }

    override
    fun getToolbarTitleId(): Int {
        return R.string.title_device_detail
    }

    override
    fun showTitleBottomLine(): Boolean {
        return false
    }

    override
    fun syncTheme(appTheme: AppTheme) {
        // The cast requires the supplied theme to be a ParentTheme; any other AppTheme throws
        // ClassCastException before commonSync runs.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    @BindViewModel
    lateinit var detailViewModel: TestDeviceDetailViewModel

    /**
     * Assigned only in syncTheme; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myAppTheme: ParentTheme

    override
    fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override
    fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the detail every time the activity returns
        // to the foreground, including after an editor closes; a missing extra sends an empty
        // code.
        detailViewModel.testDeviceDetail(intent.getStringExtra("BUNDLE_TEST_DEVICE_CODE") ?: "")
    }

    override
    fun initListener() {
        super.initListener()
        binding.txvEquipName.setOnClickListener { toModifyDeviceName() }
        binding.txvEquipAddress.setOnClickListener { toSelectAddress() }
        binding.txvSiteName.setOnClickListener{ toModifySiteName() }
    }

    override
    fun dataObserver() {
        super.dataObserver()
        // Unsuccessful results are ignored, so the views keep their previous text; a successful
        // result is assumed to carry non-null data.
        detailViewModel.detailLiveData.observe(this) { resourse ->
            if (resourse.isSuccess) {
                resourse.data!!.run {
                    binding.txvSiteName.text = siteName?:""
                    binding.txvEquipName.text = equipName ?: ""
                    binding.txvEquipNumber.text = equipNumber ?: ""
                    binding.txvEquipModel.text = equipModel ?: ""
                    // The two parts are joined with no separator, so the label reads as
                    // selectAddress followed directly by address.
                    binding.txvEquipAddress.text = selectAddress + address
                    binding.txvEquipSoftwareVersion.text = equipVersion ?: ""
                }
            }
        }

        detailViewModel.updateLiveData.observe(this) { resource ->
            if (resource.isSuccess) {
                // Refetching after a successful update shows the server's values and keeps
                // detailLiveData.value, which later edits read equipId from, current.
                detailViewModel.testDeviceDetail(intent.getStringExtra("BUNDLE_TEST_DEVICE_CODE") ?: "")
            }
        }
    }

    /**
     * 网点名称
     */
    private fun toModifySiteName() {
        val bundle = Bundle().apply {
            // The editor screen gets a label for the field and the current text to prefill.
            putString("BUNDLE_USER_INFO_ITEM", "网点名称")
            putString("BUNDLE_TO_BE_EDIT_TEXT", binding.txvSiteName.text.toString())
        }
        with(Intent(this, MyUserInfoModifyActivity::class.java).putExtras(bundle)){
            startActivityForResult(this, 101){ success, result ->
                if (success) {
                    // Both the site-name and device-name flows read the edited value back under
                    // this same result key.
                    val siteName= result.getStringExtra("BUNDLE_TEST_DEVICE_NAME")
                    // The view changes before the update request completes; if the detail has not
                    // loaded yet, equipId falls back to an empty string.
                    binding.txvSiteName.text = siteName
                    detailViewModel.run {
                        testDeviceUpdate(TestDeviceUpdateRO(equipId = detailLiveData.value?.data?.equipId
                                ?: "",
                            siteName = siteName))
                    }
                }
            }
        }
    }

    /**
     * 终端名称
     */
    private fun toModifyDeviceName() {
        val bundle = Bundle().apply {
            putString("BUNDLE_USER_INFO_ITEM", "绑定设备")
            putString("BUNDLE_TO_BE_EDIT_TEXT", binding.txvEquipName.text.toString())
        }
        with(Intent(this, MyUserInfoModifyActivity::class.java).putExtras(bundle)) {
            startActivityForResult(this, 100) { success: Boolean, result: Intent ->
                if (success) {
                    val deviceName= result.getStringExtra("BUNDLE_TEST_DEVICE_NAME")
                    // Same pattern as the site-name edit, but the value goes into equipName
                    // instead of siteName.
                    binding.txvEquipName.text = deviceName
                    detailViewModel.run {
                        testDeviceUpdate(TestDeviceUpdateRO(equipId = detailLiveData.value?.data?.equipId
                            ?: "",
                            equipName = deviceName))
                    }
                }
            }
        }
    }

    /**
     * 修改位置
     */
    private fun toSelectAddress() {
        val jsRspAddress = if (addressItem != null) {
            // A previous pick is serialised as-is, so the picker reopens on the user's last choice
            // rather than on the saved detail.
            Gson().toJson(addressItem)
        } else {
            // Without a previous pick, the picker opens only once the detail has loaded. selectAddress
            // and lat/lng each fill two slots of JsRspAddress.
            with(detailViewModel.detailLiveData.value?.data ?: return) {
                Gson().toJson(
                    JsRspAddress(
                        selectAddress,
                        address,
                        lat,
                        lng,
                        selectAddress,
                        provinceName,
                        provinceCode,
                        cityName,
                        cityCode,
                        countyName,
                        countyCode,
                        lat,
                        lng
                    )
                )
            }
        }
        val bundle = Bundle().apply {
            putInt("BUNDLE_ADDRESS_TYPE", 1)
            putBoolean("BUNDLE_ADDRESS_PREFIX", true)
            putString("BUNDLE_ADDRESS_WEB_JSON", jsRspAddress)
        }
        startActivityForResult(
            Intent(this, DeviceAddressActivity::class.java).putExtras(
                bundle
            ),
            70
        ) { success, result ->
            if (success) {
                // Gson returns null when the extra is absent, which is why every field below is
                // read through a safe call.
                val addressResponse: PersonalPileBasicSettingRO? = Gson().fromJson(
                    result.getStringExtra("BUNDLE_DEVICE_ADDRESS"),
                    PersonalPileBasicSettingRO::class.java
                )
                // The picker's fields are mapped into JsRspAddress in the same slot order used to
                // seed the picker above, so this object can be handed straight back to it on the
                // next launch.
                addressItem = JsRspAddress(
                    addressResponse?.deviceSelectAddress.toString(),
                    addressResponse?.deviceAddress.toString(),
                    addressResponse?.deviceAddressLat.toString(),
                    addressResponse?.deviceAddressLng.toString(),
                    addressResponse?.deviceSelectAddressName.toString(),
                    addressResponse?.province.toString(),
                    addressResponse?.pcode.toString(),
                    addressResponse?.city.toString(),
                    addressResponse?.citycode.toString(),
                    addressResponse?.district.toString(),
                    addressResponse?.adcode.toString(),
                    addressResponse?.realLat.toString(),
                    addressResponse?.realLng.toString()
                )
                // Here the label is address followed by detailAddress, taken from the new pick
                // rather than from the loaded detail.
                binding.txvEquipAddress.text = addressItem?.address + addressItem?.detailAddress

                detailViewModel.run {
                    val cityCode =
                        with(this@TestDeviceDetailActivity.addressItem?.adcode ?: "") {
                            // The city code is derived from the county adcode: its first four
                            // characters followed by "00". For example, "123456" becomes "123400".
                            // A non-empty adcode must have at least four characters; an empty one
                            // uses the fixed fallback.
                            if (isNotEmpty()) this.substring(0, 4) + "00" else "350100"
                        }
                    // equipId is passed positionally as the first argument. Province code comes
                    // from pcode and county code from the full adcode, while cityCode is the
                    // derived value above.
                    testDeviceUpdate(
                        TestDeviceUpdateRO(
                            detailViewModel.detailLiveData.value?.data?.equipId ?: "",
                            detailAddress = addressItem?.detailAddress,
                            address = addressItem?.address,
                            lat = addressItem?.lat,
                            lng = addressItem?.lng,
                            code = addressItem?.pcode,
                            provinceName = addressItem?.province,
                            cityCode = cityCode,
                            cityName = addressItem?.city,
                            countyCode = addressItem?.adcode,
                            countyName = addressItem?.district
                        )
                    )
                }
            }
        }
    }
}
