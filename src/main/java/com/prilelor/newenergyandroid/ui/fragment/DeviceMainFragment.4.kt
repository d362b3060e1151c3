package com.prilelor.newenergyandroid.ui.fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.carlt.networklibs.utils.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.model.HomePersonalRO
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.activity.nic.NicListActivity
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.CommonBlackDialog
import com.prilelor.newenergyandroid.utils.Utils
import com.permissionx.guolindev.PermissionX

class DeviceMainFragment :
    BaseThemeFragment<FragmentDeviceMainBinding>(),
    OnLazyClickListener {

    //region ---------- 成员变量 ----------
    private var deviceId: String = ""
    private lateinit var myAppTheme: ParentTheme

    //endregion

    private var param2009Mode = 0

    private fun showUnknownUI() {
        binding.txvPileState.text = getText(R.string.label_pile_unknow)
        binding.txvPileState.setTextColorEx(R.color.skin1_unknown)
        binding.txvChargeDetail.gone()
        binding.txvLastCharge.gone()
        binding.txvChargeDesc.gone()
        updateLottie(-4)
        binding.imvPileBle.loadDetailDataBle(false, myAppTheme)
        binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
        binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
        binding.txvStartCharge.text = getString(R.string.label_start_charging)
        binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
        binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
        // Falls back to the last cached detail, which may be null. The NIC config is loaded in
        // either case.
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        loadNicConfig(pileDetail?.personalPileConfigDTO)
        // When a cached detail exists, the animation set to -4 above is replaced with -5, and the
        // last charge end is shown.
        if (pileDetail != null) {
            updateLottie(-5)
            updateEndChargeDesc(pileDetail.lastEndTime, pileDetail.stopReason, pileDetail.lastOrderCode)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) {
                LiveEventBus.get("EVENT_HOME_SCROLL")
                    .post(true)
            }
        }

        binding.txvStartCharge.setOnClickListener(this)
        binding.llFuncAccount.setOnClickListener(this)
        binding.llFuncAccountBig.setOnClickListener(this)
        binding.llFuncChargeOrder.setOnClickListener(this)
        binding.llFuncBluetooth.setOnClickListener(this)
        binding.llFuncNoFeelCharge.setOnClickListener(this)
        binding.llFuncPlugCharge.setOnClickListener(this)
        binding.llFuncTimingCharge.setOnClickListener(this)
        binding.llFuncCurrentSetting.setOnClickListener(this)
        binding.llFuncDebugTool.setOnClickListener(this)
        binding.llFuncGroundingProtection.setOnClickListener(this)
        binding.llFuncDoctor.setOnClickListener(this)
        binding.llFuncTrickleCharge.setOnClickListener(this)
        binding.txvChargeDetail.setOnClickListener(this)
        binding.llFuncChargeData.setOnClickListener(this)
        binding.llFuncNicShare.setOnClickListener(this)
        // 无网络提示：点击后打开系统网络设置
        binding.txvNoNetworkNotice.setOnSingleClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        binding.llFuncForbidden.setOnClickListener(this)
        binding.llFuncUpgrade.setOnClickListener(this)
        binding.llFuncFlow.setOnClickListener(this)
        binding.imvDeviceList.setOnClickListener(this)
        binding.rlHomeTopTab.setOnClickListener(this)
        binding.rlTestDeviceTopTab.setOnClickListener(this)
        binding.imvActionList.setOnClickListener(this)
        listenWorker()

        LiveEventBus.get("EVENT_HOME_NIC_NO_NETWORK", HomePersonalRO::class.java)
            .observe(this) {
                // The offline detail is loaded only when the network is unavailable and the event
                // carries no deviceId; in every other case the event is ignored.
                if (NetworkUtils.isAvailable() || !it.deviceId.isNullOrEmpty()) {
                } else {
                    loadDetailDataUnNetwork(it.personalPileDetail)
                }
            }
    }

    override fun onLazyClick(v: View) {
        val pileDetail = deviceMainViewModel.pileDetailLiveData.value
        // Every click, including the device list and the top tabs, needs a loaded pile detail.
        // Without it only the toast is shown.
        if (pileDetail == null) {
            showToast(R.string.toast_nic_device_empty_data)
            return
        }

        when (v.id) {
            R.id.imvActionList -> {
                showMenuMore(binding.imvActionList)
            }

            R.id.txvStartCharge -> {
                toStartCharge(pileDetail)
            }

            R.id.llFuncAccount -> {
                toFamilyAccount(pileDetail.deviceId)
            }

            R.id.llFuncAccountBig -> {
                toFamilyAccount(pileDetail.deviceId)
            }

            R.id.llFuncChargeOrder -> {
                toChargeOrder(pileDetail)
            }

            R.id.llFuncBluetooth -> {
                toBluetooth()
            }

            R.id.llFuncNoFeelCharge -> {
                toNoFeeling(pileDetail)
            }

            R.id.llFuncPlugCharge -> {
                toPlugCharge(pileDetail)
            }

            R.id.llFuncTimingCharge -> {
                toTimingCharge(pileDetail)
            }

            R.id.llFuncCurrentSetting -> {
                toCurrentSetting()
            }

            R.id.llFuncDebugTool -> {
                toDebugTool()
            }

            R.id.llFuncGroundingProtection -> {
                toGroundingProtection()
            }

            R.id.llFuncDoctor -> {
                toDoctor()
            }

            R.id.llFuncTrickleCharge -> {
                toFuncTrickleCharge()
            }

            R.id.txvChargeDetail -> {
                toChargeDetail(pileDetail)
            }

            R.id.llFuncChargeData -> {
                toChargeData(pileDetail.deviceId)
            }

            R.id.llFuncNicShare -> {
                // 发起分享时，先检查一下拍照的权限
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.dialog_message_permission_photograph),
                            getString(R.string.dialog_button_ok),
                            getString(R.string.dialog_button_cancle)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            switchToNicShare()
                        } else {
                            showToast(R.string.toast_no_camera_permission)
                        }
                    }
            }

            R.id.llFuncForbidden -> {
                toForbiddenDevice(pileDetail)
            }

            R.id.llFuncUpgrade -> {
                toUpgrade(pileDetail)
            }

            R.id.llFuncFlow -> { // 流量
                // The progress dialog is shown before the SIM card query starts.
                showKProgressHUDDialog(null)
                deviceMainViewModel.simCardInfoQuery()
            }

            R.id.imvDeviceList -> {
                val intent = Intent(context, NicListActivity::class.java)
                startActivity(intent)
            }

            R.id.rlHomeTopTab -> {
                clearViewFlipper()

                // This uses the fragment's own deviceId, which starts as "", not
                // pileDetail.deviceId.
                val personalRO = HomePersonalRO(deviceId, 0, pileDetail)
                LiveEventBus.get("EVENT_HOME_PERSONAL").post(personalRO)
            }

            R.id.rlTestDeviceTopTab -> {
                // The same as the home tab, but with 5 as the second argument.
                val personalRo = HomePersonalRO(deviceId, 5, pileDetail)
                LiveEventBus.get("EVENT_HOME_PERSONAL").post(personalRo)
            }
        }
    }

    private fun toFuncTrickleCharge() {
        // Family permission code "9" gates trickle charging.
        if (!deviceMainViewModel.hasFamilyAuthority("9")) {
            showToast("暂无此权限")
            return
        }
        val hardVersion = deviceMainViewModel.getNicPileDetail()?.currentHardVersion
        if (!hardVersion.isNullOrEmpty()) {
            // The leading "V" is stripped before comparing against "02.00.00", so "V01.05.00" is
            // compared as "01.05.00". A positive result shows the low-version dialog and sends
            // nothing.
            val versionCompare = Utils.versionCompare("02.00.00", hardVersion.replace("V", ""))
            if (versionCompare > 0) {
                showIKnowDialog(message = getString(R.string.toast_low_version))
                return
            }
        }

        //是否已经开启了涓流充电功能
        val isActivate = binding.llFuncTrickleCharge.funcDescView?.text.toString() == "已开启"

        // Here the permission and hardware-version checks run before the BLE connection check, so
        // those messages take priority over the prompt to connect.
        if (!NicBleManager.isConnected()) {
            showToast(R.string.toast_go_to_connect_ble)
            return
        }

        val dialogTitle: String
        val dialogMessage: String
        if (!isActivate) {
            dialogTitle =
                getString(R.string.dialog_title_open_trickle_charge)

            dialogMessage = getString(R.string.dialog_message_open_trickle_charge)
        } else {
            dialogTitle =
                getString(R.string.dialog_title_close_trickle_charge)

            dialogMessage = getString(R.string.dialog_message_close_trickle_charge)
        }

        // The value sent is the opposite of the current state: 1 turns the function on, 0 turns it
        // off.
        showTrickleChargeDialog(dialogTitle, dialogMessage, if (isActivate) 0 else 1)
    }

    private fun showTrickleChargeDialog(title: String, message: String, switchValue: Int) {
        val dialog = CommonBlackDialog(title, message)
        // The dialog cannot be dismissed by back or by an outside touch, so it closes only through
        // OK or Cancel.
        dialog.dialog?.setCancelable(false)
        dialog.dialog?.setCanceledOnTouchOutside(false)
        dialog.setOnDialogListener(object : CommonBlackDialog.OnDialogListener {
            override fun onDialogOK() {
                // The mode is assigned before the loading dialog opens and the BLE request is
                // sent.
                param2009Mode = 0x30
                BleLoadingDialogHelper.showKProgressHUDDialog(
                    requireActivity(),
                    "设置中",
                    timeOutCallBack = object : BleLoadingDialogHelper.TimeOutCallBack {
                        override fun onTimeOut() {
                            showToast("设置超时")
                        }
                    }
                )
                deviceMainViewModel.bleTrickleChargeSetting(switchValue)
            }

            override fun onDialogCancel() {
            }

        })
        dialog.show(childFragmentManager, "CommonBlackDialog")
    }

    //region ---------- 接地保护 ----------
    private fun toGroundingProtection() {
        // Family permission code "11" gates grounding protection.
        if (!deviceMainViewModel.hasFamilyAuthority("11")) {
            showToast("暂无此权限")
            return
        }
        // Here the BLE check comes before the on/off state is read, unlike trickle charging.
        if (!NicBleManager.isConnected()) {
            showToast(R.string.toast_go_to_connect_ble)
            return
        }

        val isActivate = binding.llFuncGroundingProtection.funcDescView?.text.toString() == "已开启"
        val dialogTitle: String
        val dialogMessage: String
        if (!isActivate) {
            dialogTitle =
                getString(R.string.dialog_title_open_grounding_protection)
            dialogMessage =
                getString(R.string.dialog_message_open_grounding_protection)
        } else {
            dialogTitle =
                getString(R.string.dialog_title_close_grounding_protection)
            dialogMessage = getString(R.string.dialog_message_close_grounding_protection)
        }

        // Same inversion as trickle charging: 1 when the label is not "已开启", otherwise 0.
        showGroundingProtectionSetting(dialogTitle, dialogMessage, if (isActivate) 0 else 1)
    }
    //endregion

}
