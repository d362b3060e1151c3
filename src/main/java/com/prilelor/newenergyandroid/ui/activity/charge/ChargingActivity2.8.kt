package com.prilelor.newenergyandroid.ui.activity.charge

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dialog.CommonDialogFragment
import com.prilelor.newenergyandroid.ui.dialog.DialogFragmentHelper
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import kotlinx.coroutines.launch

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    private var customScene: String? = null

    private var testChildType: String? = null
    private lateinit var dialogOrderCar: CommonDialogFragment

    var isDischarge = false // 是否放电，默认false是充电
    private var isFirst = true
    private var isFirstDialog = true


    private fun showAd() {
        if (isFirst) {
            var bannerData: ArrayList<AdItem>? = null
            if (!isDischarge) {
                val orderDetailRsp = getChargingViewModel().orderDetailLiveData.value
                if (orderDetailRsp != null) {
                    bannerData = orderDetailRsp.stationBannerList
                }
            } else {
                val dischargeDataRsp = getChargingViewModel().dischargeProcessLiveData.value
                if (dischargeDataRsp != null) {
                    bannerData = dischargeDataRsp.stationBannerList
                }
            }
            // Cleared before the data is checked, so the banner is set up only on the first call,
            // even if no data had arrived yet.
            isFirst = false
            if (bannerData.isNullOrEmpty()) {
                binding.llBannerAd.gone()
            } else {
                // Only CHARGE_DETAIL banners go to the banner area. If there are none, the area
                // stays hidden.
                val list = bannerData.filter { it.bannerType == "CHARGE_DETAIL" }
                if (list.isEmpty()) {
                    binding.llBannerAd.gone()
                } else {
                    loadAdBannerData(list.toMutableList())
                }
            }
        }
    }


    private fun showAdDialog() {
        if (isFirstDialog) {
            var bannerData: ArrayList<AdItem>? = null
            if (!isDischarge) {
                bannerData = getChargingViewModel().orderDetailLiveData.value?.stationBannerList
            } else {
                bannerData = getChargingViewModel().dischargeProcessLiveData.value?.stationBannerList
            }
            // Cleared before the data is checked, so the popup check runs only once per activity
            // instance.
            isFirstDialog = false
            if (bannerData.isNullOrEmpty()) {

            } else {
                val filter = bannerData.filter { it.bannerType == "CHARGE_POPUP" }
                val newData = arrayListOf<AdItem>()
                if (filter.isNotEmpty()) {
                    val saveData: ArrayList<AdSaveItem> = arrayListOf()
                    val bannerData = MMKVHelper.getBannerData("CHARGE_POPUP")
                    if (!bannerData.isNullOrEmpty()) {
                        // Each stored record holds a popup id, whether the user closed it, and the
                        // day it was last stamped.
                        val fromJson: List<AdSaveItem> = Gson().fromJson<List<AdSaveItem>>(
                            bannerData,
                            object : TypeToken<List<AdSaveItem>>() {}.type
                        )


                        val localData: MutableList<AdSaveItem> = fromJson.toMutableList()
                        // A popup joins newData only if it has no stored record, or its record is
                        // not closed and its day is empty or not today. saveData gets at most one
                        // record per id.
                        for (item in filter) {
                            val size = localData.size
                            for (i in 0 until size) {
                                val index =
                                    localData.firstOrNull() { it1 -> it1.id == item.id }
                                if (index == null) {
                                    if (saveData.none { it2 -> it2.id == item.id }) {
                                        // When num == 1, today's date is stamped so the popup
                                        // shows at most once a day. Otherwise the day is empty and
                                        // the popup shows every time.
                                        saveData.add(AdSaveItem(item.id,
                                            false,
                                            if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            item.bannerType))
                                        newData.add(item)
                                    }

                                } else {
                                    if (saveData.none { it3 -> it3.id == item.id }) {
                                        if (index.closeFlag) {

                                        } else {
                                            if (index.day == "") {
                                                newData.add(item)
                                            } else {
                                                if (index.day != Timestamp.currentTime("yyyy-MM-dd")) {
                                                    newData.add(item)
                                                }
                                            }
                                        }
                                        // The stored closeFlag is carried over, so a popup the
                                        // user closed stays hidden.
                                        saveData.add(AdSaveItem(item.id,
                                            index.closeFlag,
                                            if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                            item.bannerType))
                                    }
                                }
                            }
                        }
                    } else {
                        // With no stored data, every CHARGE_POPUP item is shown and recorded.
                        for (item in filter) {
                            saveData.add(AdSaveItem(item.id,
                                false,
                                if (item.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                item.bannerType))
                        }
                        newData.addAll(filter)
                    }
                    // The list written here holds only popups from the current response, so
                    // records for ids no longer sent are dropped.
                    val string = Gson().toJson(saveData)
                    MMKVHelper.saveBannerData(string, "CHARGE_POPUP")

                }
                if (newData.isEmpty()) {
                } else {
                    lifecycleScope.launch {
                        // Launched in lifecycleScope, so the delayed dialog is cancelled if the
                        // activity is destroyed within 300 ms.
                        kotlinx.coroutines.delay(300)
                        DialogFragmentHelper.showChargingADDialog(supportFragmentManager,
                            this@ChargingActivity2,
                            newData,
                            "CHARGE_POPUP")
                    }
                }

            }
        }
    }



    private fun isDialogShowing(): Boolean {
        // Guards the lateinit field, since reading it before assignment would throw
        // UninitializedPropertyAccessException.
        if (!::dialogOrderCar.isInitialized) {
            return false
        }
        if (dialogOrderCar.isAdded && dialogOrderCar.dialog != null && dialogOrderCar.dialog!!.isShowing) {
            return true
        }
        // Counts as showing whenever showsDialog is set, even if the fragment is not added.
        if (dialogOrderCar.showsDialog) {
            return true
        }
        return false

    }

    /**
     * Test mode hides the charging and normal bottom views and shows the test layouts. Any other
     * scene uses the normal UI.
     */
    private fun zTestUI() {
        // 自检
        if (Utils.isZTest(customScene)) {
            updateToolbarTitle("电池检测")
            //0 为电池自检
            if (testChildType == "0") {
                binding.llTopLayout.visible()
            }
            binding.rlCharging.gone()
            binding.llBottomLayout.gone()
            binding.llBottomLayoutTest.visible()
            binding.llCurrentTest.visible()
        } else {
            normalUI()
        }
    }

    private fun normalUI() {
        binding.llBottomLayout.visible()
        binding.rlCharging.visible()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charging_2
    }

    override fun getToolbarBackId(): Int {
        return R.drawable.ic_title_back
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_charging
    }
}
