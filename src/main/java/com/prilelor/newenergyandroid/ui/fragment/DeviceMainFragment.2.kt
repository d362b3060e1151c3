package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import androidx.core.view.forEach
import com.bumptech.glide.Glide
import com.carlt.networklibs.NetType
import com.carlt.networklibs.NetworkManager
import com.carlt.networklibs.annotation.NetWork
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.loadDetailData4GStrength
import com.prilelor.newenergyandroid.extensions.loadDetailDataBle
import com.prilelor.newenergyandroid.extensions.loadDetailDataWifiStrength
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.PileStyle
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    /**
     * [deviceId]  设备主键
     */
    private var deviceId: String = ""

    /**
     * 记录设备图片加载状态 0： 未加载 ， 1： 正在加载
     */
    private var deviceImageUrlStatus: Int = 0

    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel

    private var emptyData: Boolean = false

    private var hasInitScanRule: Boolean = false

    private lateinit var myAppTheme: ParentTheme

    /**
     * 用于记录图标的更多菜单项目
     */
    private var menuMore: Array<String> = arrayOf()

    @NetWork(netType = NetType.AUTO)
    fun network(netType: NetType?) {
        // NONE shows the no-network notice, hides the function grid and falls back to BLE polling,
        // or to the unknown state when BLE is not connected; any other type restarts detail
        // polling.
        when (netType) {
            // 无网络情况
            NetType.NONE -> {
                binding.txvNoNetworkNotice.visibility = View.VISIBLE
                showHideFlowFunc(false)
                if (NicBleManager.isConnected()) {
                    // 无网下 又有 ble 连接
                    NicBleManager.loopGetPileState()
                } else {
                    // 无网下 又没有 ble 连接
                    showUnknownUI()
                }
                // Offline, the last detail held in LiveData is re-rendered through the offline
                // path.
                getDeviceMainViewModel().getPileDetailLiveData().value?.let {
                    loadDetailDataUnNetwork(it)
                }
            }
            // 恢复网络
            else -> {
                // 恢复网络 定时获取详情数据
                binding.txvNoNetworkNotice.gone()
                showHideFlowFunc(true)
                getDeviceMainViewModel().loopGetPersonalPileDetail(deviceId)
                // 有网状态下 隐藏禁充功能
                binding.llFuncForbidden.gone()
            }
        }
    }

    /**
     * 获取充电桩外观信息
     * 本地不存在对应外观图片时 ， 重新下载文件
     */
    private fun getStyle(pileStyle: PileStyle?) {
        pileStyle ?: return
        // 这里判断是否需要重新获取图片
        if (pileStyle.styleUrl.isNullOrEmpty()) return
        // The image path is cache/styleType/styleColor/<replaceLast(styleUrl)>/faceplate.png, e.g.
        // type "A" and colour "white" give .../A/white/<…>/faceplate.png.
        val lastStyleUrlPath: String = StyleUtils.replaceLast(pileStyle.styleUrl)
        val styleUrlPath =
            FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + pileStyle.styleType + File.separator + pileStyle.styleColor
        val deviceImage = File(styleUrlPath + File.separator + lastStyleUrlPath, "faceplate.png")
        // 图片存在， 直接显示
        if (deviceImage.exists()) {
            // 如果加载未完成， 再加载一次详情数据
            if (binding.loading.llLoading.visibility == View.VISIBLE) {
                if (NetworkUtils.isAvailable()) {
                    getDeviceMainViewModel().getPileDetailLiveData().value?.let {
                        loadDetailData(
                            it
                        )
                    }
                } else {
                    loadDetailDataUnNetwork(getDeviceMainViewModel().getPileDetailLiveData().value)
                }
            }

            hideLoadingDevice(deviceImage)
            deviceImageUrlStatus = 0
        } else {
            // 检查并下载
            if (deviceImageUrlStatus == 0) {
                deviceImageUrlStatus = 1
                showLoadingDevice()
                // 删除子目录
                FileUtil.recursionDeleteChildFile(File(styleUrlPath + File.separator + lastStyleUrlPath))
                getDeviceImageUrlViewModel().downloadFile(pileStyle)
            }
        }
    }

    /**
     * 显示加载动画
     */
    private fun showLoadingDevice() {
        binding.lavGunInserted.cancelAnimation()
        binding.lavGunInserted.gone()
        binding.imvDevice.gone()
        binding.loading.llLoading.visible()
    }

    /**
     * A null file falls back to the default faceplate resource.
     */
    private fun hideLoadingDevice(deviceImage: File?) {
        binding.loading.llLoading.gone()
        Glide.with(this)
            .load(deviceImage ?: R.mipmap.img_pile_default_style_faceplate)
            .into(binding.imvDevice)
        binding.imvDevice.visible()
    }

    /**
     * 判断蓝牙状态是否同步
     * 以防蓝牙断开后没有及时通知UI更新
     */
    private fun updateBluetoothState() {
        deviceMainViewModel.getPileDetailLiveData().value?.let {
            // The BLE label text is the only record of the shown state; a "connected" label whose
            // device is no longer connected is corrected here.
            if (binding.txvBluetoothOnline.text.toString() == getString(R.string.label_ble_connected)) {
                if (!NicBleManager.isConnected(it.deviceId, it.macAddress)) {
                    updateBluetoothUI(getString(R.string.label_ble_connect))
                }
            }
        }

    }

    /**
     * Polling is cancelled and the network observer removed before super.onDestroy so no callback
     * reaches a destroyed fragment.
     */
    override fun onDestroy() {
        deviceMainViewModel.cancelGetPersonalPileDetail()
        NetworkManager.getInstance().unRegisterObserver(this)
        super.onDestroy()
    }

    /**
     * 清空数据
     */
    fun emptyData() {
        // ViewModel 尚未注入时直接返回
        if (!::deviceMainViewModel.isInitialized) return
        emptyData = true
        // Offline, the cached local detail is reposted instead of clearing the screen, and the
        // return skips every reset below.
        if (!NetworkUtils.isAvailable()) {
            deviceMainViewModel.getPileDetailLiveData()
                .postValue(deviceMainViewModel.getLocalPersonalPileDetail(deviceId))
            return
        }
        updateLottie(-3)

        // 显示loading
        showLoadingDevice()

        binding.txvDeviceTitle.text = "-"
        // 电桩外观
        deviceImageUrlStatus = 0
        updateLottie(-3)
        hasInitScanRule = false
        loadNicConfig(null)
        // 蓝牙
        binding.imvPileBle.loadDetailDataBle(false, myAppTheme)      // 蓝牙连接信号
        // wifi
        binding.imvPileWifi.loadDetailDataWifiStrength(0, 0, myAppTheme)
        // 4g
        binding.imvPile4G.loadDetailData4GStrength(0, 0, myAppTheme)
        // 定时充电
        binding.llFuncTimingCharge.setFuncDesc("-", R.color.text_gray_2)
        // 注册和绑定
        binding.llFuncAccount.setFuncDesc("")
        binding.llFuncAccountBig.setFuncDesc("未设置", R.color.skin1_unknown)

        // 调试工具
        binding.llFuncDebugTool.gone()
        // 无感充电
        binding.llFuncNoFeelCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
        // 插拔枪充电
        binding.llFuncPlugCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)
        // 涓流充电
        binding.llFuncTrickleCharge.setFuncDesc(getString(R.string.label_not_open), R.color.text_gray_2)

        // 重置 "更多" 数据
        menuMore = arrayListOf<String>().apply {
            add("客服热线")
            add("操作说明")
        }.toTypedArray()

        // 充值区域
        // 开始充电 按钮
        binding.txvStartCharge.text = ""
        binding.txvStartCharge.setBackgroundResource(R.mipmap.skin1_txvstartcharge_bg4)
        binding.txvStartCharge.setTextColorEx(R.color.text_black_4)
        // 订单详情按钮
        binding.txvChargeDetail.gone()
        // 上次订单
        binding.txvLastCharge.gone()
        binding.txvChargeDesc.text = ""
        updateEndChargeDesc(null, null, null)
        // 桩状态
        binding.txvPileState.text = ""
        binding.txvPileState.setTextColorEx(R.color.colorWhite)
        // nic分享
        binding.llFuncNicShare.setFuncDesc("-", R.color.text_gray_2)

        // 隐藏所有功能
        binding.flowFunc.forEach {
            it.gone()
        }

        // 隐藏消息提示
        binding.txvMsgTip.gone()
    }
}
