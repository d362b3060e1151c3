/*
 * Binds a scanned test device to a named site and address. The device number comes from the intent
 * and is never edited. The site name and device name each come back from an editor screen, and the
 * address comes back from an address picker as JSON; these are held in the text views and in
 * addressItem until submit. Submit checks the fields and calls the view model. Its result either
 * records the new equipment id, tells the home page, returns to MainActivity, or shows the failure
 * message.
 */
package com.prilelor.newenergyandroid.ui.activity.test_device

import android.content.Intent
import android.os.Bundle
import com.afollestad.inlineactivityresult.startActivityForResult
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityTestDeviceBindBinding
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.model.JsRspAddress
import com.prilelor.newenergyandroid.model.PersonalPileBasicSettingRO
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.activity.account.MyUserInfoModifyActivity
import com.prilelor.newenergyandroid.ui.activity.nic.address.DeviceAddressActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.TestDeviceBindViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.mvvm.annotation.BindViewModel

/**
 * 绑定测试设备: reached from a scanned code (ChargeScanActivity, action 10) with the device's name and
 * number; the user names the site and picks the address, then binds. A bound device opens on the home
 * page's test-device tab (itemId 5).
 */
class TestDeviceBindActivity : BaseActivity<ActivityTestDeviceBindBinding>() {

    @BindViewModel
    lateinit var bindViewModel: TestDeviceBindViewModel

    /**
     * Stays null until an address is picked. While it is null, submit refuses to bind. It is also
     * sent back to the picker as the starting value.
     */
    private var addressItem: JsRspAddress? = null
    /**
     * Empty when the intent has no number. Submit does not check it.
     */
    private var equipNumber = ""

    override fun getLayoutId(): Int = R.layout.activity_test_device_bind

    override fun getToolbarTitleId(): Int = R.string.title_bind_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        equipNumber = intent.getStringExtra("BUNDLE_TEST_DEVICE_NUMBER").orEmpty()
        binding.txvDeviceName.text = intent.getStringExtra("BUNDLE_TEST_DEVICE_NAME").orEmpty()
    }

    override fun initListener() {
        super.initListener()
        // Both rows use the same editor. The label tells the editor which field it is editing, and
        // the returned text replaces the row's text.
        binding.llStationName.setOnClickListener { toModifyName("网点名称") { binding.txvStationName.text = it } }
        binding.llDeviceName.setOnClickListener { toModifyName("绑定设备") { binding.txvDeviceName.text = it } }
        binding.llSelectAddress.setOnClickListener { toSelectAddress() }
        binding.txvSubmitAddress.setOnClickListener {
            // A tap that FastClickUtils reports as too quick is dropped, so it sends no second
            // bind request.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            val siteName = binding.txvStationName.text.toString()
            val address = addressItem
            // The site name is checked first. With neither field filled, only the site-name toast
            // appears. The device name is sent as shown, even if empty.
            when {
                siteName.isEmpty() -> showToast("请输入网点名称")
                address == null -> showToast("请选择设备地址")
                else -> {
                    // The progress dialog is closed in the bind observer for both outcomes.
                    showKProgressHUDDialog(null)
                    bindViewModel.testDeviceBind(siteName, equipNumber, binding.txvDeviceName.text.toString(), address)
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        bindViewModel.bindLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                // Becomes empty when the response has no data. The empty id is still stored and
                // posted.
                val equipId = it.data?.equipId.orEmpty()
                MMKVHelper.testDeviceId = equipId
                // The event is posted before MainActivity is brought forward, so the home page can
                // switch tabs as soon as it receives it.
                LiveEventBus.get<Any>("EVENT_HOME_TEST_DEVICE").post(HomePersonalRO(null, 5, null, testDeviceId = equipId))
                startActivity(Intent(this, MainActivity::class.java).apply {
                    // With both flags set, an existing MainActivity is reused rather than created
                    // again, and the activities above it, including this one, are closed.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
                finish()
            } else {
                showToast(it.message)
            }
        }
    }

    /**
     * The editor opens with empty text, not the current value.
     */
    private fun toModifyName(item: String, onName: (String) -> Unit) {
        val bundle = Bundle().apply {
            putString("BUNDLE_USER_INFO_ITEM", item)
            putString("BUNDLE_TO_BE_EDIT_TEXT", "")
        }
        // Only a successful result changes the field. The text is always read from the
        // BUNDLE_TEST_DEVICE_NAME extra, whichever item was edited. A missing extra writes an
        // empty string, so an emptied station name then fails the submit check.
        startActivityForResult(Intent(this, MyUserInfoModifyActivity::class.java).putExtras(bundle), 100) { success, result ->
            if (success) onName(result.getStringExtra("BUNDLE_TEST_DEVICE_NAME").orEmpty())
        }
    }

    private fun toSelectAddress() {
        // Sent when no address has been picked yet, so the picker always gets a JSON object. Gson
        // leaves out null fields by default, so this serializes as {}.
        val empty = JsRspAddress(null, null, null, null, null, null, null, null, null, null, null, null, null)
        val bundle = Bundle().apply {
            putInt("BUNDLE_ADDRESS_TYPE", 1)
            putBoolean("BUNDLE_ADDRESS_PREFIX", true)
            putString("BUNDLE_ADDRESS_WEB_JSON", Gson().toJson(addressItem ?: empty))
        }
        startActivityForResult(Intent(this, DeviceAddressActivity::class.java).putExtras(bundle), 70) { success, result ->
            if (success) {
                val rsp: PersonalPileBasicSettingRO? =
                    Gson().fromJson(result.getStringExtra("BUNDLE_DEVICE_ADDRESS"), PersonalPileBasicSettingRO::class.java)
                if (rsp != null) {
                    // The arguments are positional. Their order must match JsRspAddress's
                    // constructor, the same 13 slots as the empty value above.
                    addressItem = JsRspAddress(
                        rsp.deviceSelectAddress, rsp.deviceAddress, rsp.deviceAddressLat, rsp.deviceAddressLng,
                        rsp.deviceSelectAddressName, rsp.province, rsp.pcode, rsp.city, rsp.citycode,
                        rsp.district, rsp.adcode, rsp.realLat, rsp.realLng
                    )
                    // Missing parts become empty. For example, "A" and null display as "A".
                    binding.txvSelectAddress.text = "${rsp.deviceSelectAddress.orEmpty()}${rsp.deviceAddress.orEmpty()}"
                }
            }
        }
    }
}
