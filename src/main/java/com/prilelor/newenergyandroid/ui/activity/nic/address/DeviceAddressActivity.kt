/*
 * Lets the user edit a device address by picking a place in ChoiceDeviceAddressActivity and typing
 * a detail address. initData builds addressItem from the intent, and onCreate and both click
 * handlers then read and change that one shared object. On submit, type 0 sends the address
 * through PersonalPileViewModel, and the screen closes only when updateBasicSettingLiveData emits.
 * Any other type returns the edited address to the caller as a JSON result.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.address

import android.content.Intent
import android.os.Bundle
import com.afollestad.inlineactivityresult.startActivityForResult
import com.amap.api.services.core.LatLonPoint
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityDeviceAddressBinding
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.MyPoiItem
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.theme.BlackTheme
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.PersonalPileViewModel
import com.zhan.mvvm.annotation.BindViewModel

class DeviceAddressActivity : BaseThemeActivity<ActivityDeviceAddressBinding>() {

    /**
     * Set only in initData; every later read assumes that has already run, since a lateinit read
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var addressItem: PersonalPileBasicSettingRO

    /**
     * Read from BUNDLE_ADDRESS_PREFIX; when true, onCreate shows the province, city and district
     * line above the selected address.
     */
    private var showAddressPrefix = false

    @BindViewModel
    lateinit var personalPileViewModel: PersonalPileViewModel

    /**
     * 0 means a saved device address that is submitted through the view model; any other value
     * means the edited address goes back to the caller as an activity result.
     */
    private var addressType = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_device_address
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_device_address
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    lateinit var myAppTheme: ParentTheme

    /**
     * The cast throws ClassCastException for any AppTheme that is not a ParentTheme.
     */
    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme

        commonSync(myAppTheme)

        binding.txvSelectAddressLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvSelectAddress.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvSelectAddress.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.edtDetailAddressLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtDetailAddress.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.edtDetailAddress.setHintTextColor(myAppTheme.activityHintTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return BlackTheme()
    }

    override fun initData() {
        super.initData()

        showAddressPrefix = intent.getBooleanExtra("BUNDLE_ADDRESS_PREFIX", false)

        addressType = intent.getIntExtra("BUNDLE_ADDRESS_TYPE", 0)

        // Type 0 expects a full PersonalPileBasicSettingRO JSON; otherwise the web JSON is mapped
        // field by field, with deviceId left empty.
        if (addressType == 0) {
            addressItem = Gson().fromJson(intent.getStringExtra("BUNDLE_DEVICE_ADDRESS"), PersonalPileBasicSettingRO::class.java)
        } else {
            val addressWebJson = intent.getStringExtra("BUNDLE_ADDRESS_WEB_JSON")
            val jsRspAddress = Gson().fromJson(addressWebJson, JsRspAddress::class.java)
            addressItem = PersonalPileBasicSettingRO(
                deviceId = "",
                deviceAddress = jsRspAddress.detailAddress,
                deviceAddressLat = jsRspAddress.lat,
                deviceAddressLng = jsRspAddress.lng,
                deviceSelectAddress = jsRspAddress.address,
                deviceSelectAddressName = jsRspAddress.name,
                province = jsRspAddress.province,
                pcode = jsRspAddress.pcode,
                city = jsRspAddress.city,
                citycode = jsRspAddress.citycode,
                district = jsRspAddress.district,
                adcode = jsRspAddress.adcode,
                realLat = jsRspAddress.realLat,
                realLng = jsRspAddress.realLng
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null fields show as empty text rather than the word null.
        binding.txvSelectAddress.text = addressItem.deviceSelectAddressName ?: ""
        binding.edtDetailAddress.text = addressItem.deviceAddress?.toEditable()

        if (showAddressPrefix) {
            binding.txvSelectAddressPrefix.visible()
            // Parts are joined with no separator, and null parts are dropped, so province "A",
            // city null and district "C" give "AC".
            binding.txvSelectAddressPrefix.text =
                "${addressItem.province ?: ""}${addressItem.city ?: ""}${addressItem.district ?: ""}"
        }

        // Only type 1 changes the title; other nonzero types keep the default title, though they
        // still return a result.
        if (addressType == 1) {
            updateToolbarTitle("选择地址")
        }
    }

    override fun initListener() {
        super.initListener()

        binding.llSelectAddress.setOnSingleClickListener {
            val bundle = Bundle()
            // The current address is passed so the chooser can start from it.
            bundle.putString("BUNDLE_POI_ITEM_OLD", Gson().toJson(addressItem))

            val intent = Intent(this, ChoiceDeviceAddressActivity::class.java).putExtras(bundle)
            // The callback changes addressItem only on success, reading the extras BUNDLE_POI_ITEM
            // and BUNDLE_POI_ITEM_LAT_LNG.
            startActivityForResult(intent, 100) { success, result ->
                if (success) {
                    val bundleItem = result.getStringExtra("BUNDLE_POI_ITEM")
                    val poiItem = Gson().fromJson(bundleItem, MyPoiItem::class.java)

                    val bundleItemLatLng = result.getStringExtra("BUNDLE_POI_ITEM_LAT_LNG")
                    val latLonPoint = Gson().fromJson(bundleItemLatLng, LatLonPoint::class.java)

                    // Falls back to the place name when the place has no address text.
                    val address = if (!poiItem?.address.isNullOrEmpty()) poiItem?.address else poiItem?.name

                    // Prepend province, city and district unless the address already starts with them
                    if (address?.startsWith(poiItem?.pname + poiItem?.cityname + poiItem?.adname) == true || poiItem?.pname.isNullOrEmpty()) {
                        addressItem.deviceSelectAddress = "$address"
                    } else {
                        // A pname of "P", cityname "C", adname "D" and address "Road 1" give
                        // "PCDRoad 1"; a null or empty pname skips the prefix in the branch above.
                        addressItem.deviceSelectAddress = "${poiItem?.pname}${poiItem?.cityname}${poiItem?.adname}${address}"
                    }

                    addressItem.deviceSelectAddressName = poiItem?.name

                    // The location string is read as "lng,lat", so "116.4,39.9" stores lat "39.9"
                    // and lng "116.4"; if location is null, both fields become the literal text
                    // "null".
                    val locationSplit = poiItem?.location?.split(",")

                    addressItem.deviceAddressLat = "${locationSplit?.get(1)}"
                    addressItem.deviceAddressLng = "${locationSplit?.get(0)}"

                    addressItem.province = poiItem?.pname
                    addressItem.pcode = poiItem?.pcode
                    // When cityname is empty, the district name is stored as the city.
                    addressItem.city = if (!poiItem?.cityname.isNullOrEmpty()) poiItem?.cityname else poiItem?.adname
                    addressItem.citycode = poiItem?.citycode
                    addressItem.district = poiItem?.adname
                    addressItem.adcode = poiItem?.adcode

                    // The real coordinates come from the separate LatLonPoint extra when one is
                    // present, and otherwise from the same location split used above.
                    if (latLonPoint != null) {
                        addressItem.realLat = latLonPoint.latitude.toString()
                        addressItem.realLng = latLonPoint.longitude.toString()
                    } else {
                        val locationSplit = poiItem?.location?.split(",")
                        addressItem.realLat = "${locationSplit?.get(1)}"
                        addressItem.realLng = "${locationSplit?.get(0)}"
                    }

                    binding.txvSelectAddress.text = poiItem?.name
                    // The prefix text is refreshed even when showAddressPrefix left the view
                    // hidden.
                    binding.txvSelectAddressPrefix.text =
                        "${poiItem.pname ?: ""}${poiItem.cityname ?: ""}${poiItem.adname ?: ""}"
                }
            }
        }

        binding.txvSubmitAddress.setOnSingleClickListener {
            // Validation runs in order: a selected address must exist, then the detail text must
            // be non-empty, and only then does addressType choose the submit path.
            if (addressItem.deviceSelectAddress == null) {
                showToast("请选择地址")
            } else if (binding.edtDetailAddress.text.toString().isEmpty()) {
                showToast("请填写详细地址")
            } else if (addressType == 0) {
                updateDeviceAddress()
            } else {
                choiceDeviceAddress()
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // Success closes the screen here, because updateDeviceAddress does not finish the activity
        // itself.
        personalPileViewModel.updateBasicSettingLiveData.observe(this) {
            showToast("设置成功")

            finish()
        }
    }

    /**
     * The detail text is copied into addressItem first, so the returned JSON carries both the
     * picked place and the typed detail.
     */
    private fun choiceDeviceAddress() {
        addressItem.deviceAddress = binding.edtDetailAddress.text.toString()

        val intent = Intent()
        intent.putExtra("BUNDLE_DEVICE_ADDRESS", Gson().toJson(addressItem))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The request sends realLat and realLng as its coordinates, not deviceAddressLat and
     * deviceAddressLng, and takes the place name from the text view; only these six fields are set
     * here.
     */
    private fun updateDeviceAddress() {
        val ro = PersonalPileBasicSettingRO(
            deviceId = addressItem.deviceId,
            deviceAddress = binding.edtDetailAddress.text.toString(),
            deviceAddressLat = addressItem.realLat,
            deviceAddressLng = addressItem.realLng,
            deviceSelectAddress = addressItem.deviceSelectAddress,
            deviceSelectAddressName = binding.txvSelectAddress.text.toString()
        )

        personalPileViewModel.updateBasicSetting(ro)
    }
}
