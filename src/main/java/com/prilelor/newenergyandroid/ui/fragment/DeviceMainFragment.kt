package com.prilelor.newenergyandroid.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.carlt.networklibs.NetworkManager
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.manager.UserManager
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.LatestContents
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.activity.MainActivity
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceImageUrlViewModel
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.youth.banner.Banner
import com.zhan.mvvm.annotation.BindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(),
    OnLazyClickListener {
    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel

    @BindViewModel
    lateinit var deviceImageUrlViewModel: DeviceImageUrlViewModel

    @JvmField
    var param2009Mode = 0
    private var param2009QueryMode = 0

    var menuMore = arrayOf<String>()

    private var deviceId = ""
    /**
     * This is a public view of deviceId and adds no logic of its own.
     */
    var deviceHomeId: String
        get() = deviceId
        set(deviceHomeId) {
            deviceId = deviceHomeId
        }

    private var bannerAdapter: ImageNetAdapter? = null
    private var banner: Banner<AdItem, ImageNetAdapter>? = null
    private var bannerHeight = 0

    private var msgList = listOf<LatestContents>()

    private var emptyData = false

    private var forbidFlag = false

    private var hasInitScanRule = false

    private var myAppTheme: ParentTheme? = null

    private var deviceImageUrlStatus = 0


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initBannerView()

        if (!NetworkUtils.isAvailable()) {
            binding.txvNoNetworkNotice.visible()
            showHideFlowFunc(false)
        } else {
            binding.txvNoNetworkNotice.gone()
            showHideFlowFunc(true)
        }

        // This reads the current LiveData value only, so no dialog appears if the detail has not
        // arrived by now.
        showFlowCardBecomeDueDialog()
    }

    private fun showFlowCardBecomeDueDialog() {
        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
        // A status of -1 or 0 shows nothing. A status of 1 shows the tip with the expiry time, and
        // any other value shows the second tip.
        if (pileDetail != null && pileDetail.simCardExpiredStatus != -1) {
            val simCardExpiredStatus = pileDetail.simCardExpiredStatus
            val simCardExpiredTime = pileDetail.simCardExpiredTime
            val deviceId = pileDetail.deviceId
            var message : String
            if (simCardExpiredStatus == 0) {
                return
            } else if (simCardExpiredStatus == 1) {
                message =
                    getString(
                        R.string.label_sim_card_overdue_tip_1,
                        simCardExpiredTime
                    )
            } else {
                message = getString(R.string.label_sim_card_overdue_tip_2)
            }
            val title = getString(R.string.dialog_title_warm_tips)
            val dialog = CommonBlackDialog(
                title,
                message,
                simCardExpiredStatus == 1,
                getString(R.string.dialog_button_close),
                getString(R.string.dialog_button_sim_info),
                true
            )
            dialog.setOnDialogWithNotRemindListener(
                DialogNotRemindListener(
                    deviceId,
                    simCardExpiredStatus,
                    this
                )
            )
            dialog.show(childFragmentManager, "CommonBlackDialog")
        }
    }

    private fun showHideFlowFunc(online: Boolean) {
        // With empty data or no detail yet, every function tile keeps its previous visibility.
        if (emptyData) return

        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
                ?: return

        binding.llFuncAccount.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncChargeOrder.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncChargeData.setVisibility(if (online) View.VISIBLE else View.GONE)
        binding.llFuncNoFeelCharge.setVisibility(if (online) View.VISIBLE else View.GONE)
        // The plug-charge tile depends only on isAdmin == 1, not on network state.
        binding.llFuncPlugCharge.setVisibility(if (pileDetail.isAdmin == 1) View.VISIBLE else View.GONE)

        binding.llFuncForbidden.setVisibility(if (online) View.GONE else View.VISIBLE)
        binding.llFuncTimingCharge.setVisibility(View.VISIBLE)
        binding.llFuncUpgrade.setVisibility(if (online) View.GONE else View.VISIBLE)
        binding.llFuncTrickleCharge.setVisibility(if (online) View.GONE else View.VISIBLE)

        binding.llFuncFlow.setVisibility(if (pileDetail.isSimCard == 1) View.VISIBLE else View.GONE)

        binding.llFuncDoctor.visible()

        binding.llFuncCurrentSetting.visible()

        binding.llFuncDebugTool.setVisibility(if (pileDetail.debuggingSwitch == 1) View.VISIBLE else View.GONE)

        // This block must stay after the online/offline block. For PT_3 it hides the order, data
        // and account tiles even when online and shows the large account tile instead.
        if (pileDetail.powerType == PowerType.PT_3.value) {
            binding.llFuncChargeData.gone()
            binding.llFuncChargeOrder.gone()
            binding.llFuncAccount.gone()
            binding.llFuncNicShare.gone()

            binding.llFuncAccountBig.setVisibility(if (online) View.VISIBLE else View.GONE)
            binding.llFuncGroundingProtection.visible()
        } else {
            binding.llFuncNicShare.setVisibility(if (online) View.VISIBLE else View.GONE)
            binding.llFuncGroundingProtection.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            // An empty-data state skips the reload, but the space below is still updated.
            if (emptyData) return
            refreshData()
        }
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        binding.space.setVisibility(if ((activity as MainActivity).needShowSpace()) View.VISIBLE else View.GONE)
    }

    /**
     * The default is the current deviceId, so a bare refreshData() reloads the same device.
     */
    fun refreshData(deviceHomeId: String? = deviceId) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The reload waits half a second and then stops if deviceMainViewModel has not been
            // bound yet, so an early call does nothing.
            delay(500)
            if (this@DeviceMainFragment::deviceMainViewModel.isInitialized.not()) return@launch
            emptyData = false

            // A non-empty argument wins; null or "" falls back to the stored id. For example,
            // refreshData("") reloads whatever MMKVHelper last held.
            if (deviceHomeId != null && deviceHomeId.isNotEmpty()) {
                deviceId = deviceHomeId
            } else {
                deviceId = MMKVHelper.getDeviceId()
            }
            // The chosen id is written back, so the stored id always matches the device being
            // shown.
            MMKVHelper.setDeviceId(deviceId)

            // The scan rule is marked uninitialised on every refresh, so it is set up again for
            // the new device.
            hasInitScanRule = false


            if (this@DeviceMainFragment::deviceMainViewModel.isInitialized) {
                loadDetailOtherDeviceCharging(0)

                // The running poll is cancelled before a new one starts for deviceId.
                deviceMainViewModel.cancelGetPersonalPileDetail()
                deviceMainViewModel.loopGetPersonalPileDetail(deviceId)

                deviceMainViewModel.noFeelingList()
                deviceMainViewModel.personal()

                // When offline, the locally stored detail is posted instead. postValue delivers it
                // later on the main thread, not during this call.
                if (!NetworkUtils.isAvailable()) {
                    val personalPileDetail =
                        deviceMainViewModel.getLocalPersonalPileDetail(deviceId)
                    deviceMainViewModel.pileDetailLiveData.postValue(
                        personalPileDetail
                    )
                }

                updateBluetoothState()

                //是测试设备就显示测试模式顶部tab
                if ((activity as MainActivity).getHomeTestDevice()) {
                    binding.rlTestDeviceTopTab.visible()
                } else {
                    binding.rlTestDeviceTopTab.gone()
                }
            }
        }
    }

    private fun showMsg() {
        // Flipping stops only when a detail is present, but the message list is requested either
        // way.
        clearViewFlipper()

        deviceMainViewModel.messageListNew()
    }

    private fun clearViewFlipper() {
        val pileDetail =
            deviceMainViewModel.pileDetailLiveData.value
        if (pileDetail != null) {
            binding.viewFlipper.stopFlipping()
            binding.viewFlipper.clearAnimation()
        }
    }

    fun logout() {
        if (this@DeviceMainFragment::deviceMainViewModel.isInitialized) {
            // Clearing the id makes the next bare refreshData() fall back to the stored id.
            deviceId = ""
            deviceMainViewModel.cancelGetPersonalPileDetail()
        }
    }

    override fun onStart() {
        super.onStart()
        NetworkManager.getInstance().registerObserver(this)
    }
}
