package com.prilelor.newenergyandroid.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.Environments
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.FragmentDeviceMainBinding
import com.prilelor.newenergyandroid.extensions.OnLazyClickListener
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.WebType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.adapter.ImageNetAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeFragment
import com.prilelor.newenergyandroid.ui.popup.CommonMenuPop
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceMainViewModel
import com.prilelor.newenergyandroid.utils.FileUtil
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.StyleUtils
import com.prilelor.newenergyandroid.utils.navigateCommonWebActivity
import com.prilelor.newenergyandroid.utils.navigatePhone
import com.prilelor.newenergyandroid.utils.navigatePileSettingActivity
import com.prilelor.newenergyandroid.utils.navigateToActivityByAd
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.mvvm.annotation.BindViewModel
import java.io.File

class DeviceMainFragment : BaseThemeFragment<FragmentDeviceMainBinding>(), OnLazyClickListener {

    private var deviceId: String = ""

    var menuMore: Array<String> = arrayOf()

    private lateinit var myAppTheme: ParentTheme


    /**
     * 检测是否展示升级按钮小红点
     */
    private fun checkShowUpgradeRedDot() {
        // With no network the red dot is always hidden, whatever the upgrade state.
        if (!NetworkUtils.isAvailable()) {
            binding.txvMsgTip.gone()
            return
        }
        // The dot needs both an available upgrade and an admin user.
        if (hasUpgrade(deviceMainViewModel.pileDetailLiveData.value) && deviceMainViewModel.isAdmin()) {
            binding.txvMsgTip.visible()
        } else {
            binding.txvMsgTip.gone()
        }
    }

    private fun showMenuMore(item: View) {
        // -1 means no menu item gets the message mark.
        var msgIndex = -1
        if (hasUpgrade(
                deviceMainViewModel.pileDetailLiveData.value
            ) && menuMore.contains(
                "基础设置"
            )
        ) {
            // The mark goes to index 0 only when the menu holds "基础设置".
            msgIndex = 0
        }

        CommonMenuPop(requireActivity())
            .showPop(item)
            .setData(menuMore)
            .addMsg(msgIndex)
            .setOnPopItemClick(object : CommonMenuPop.OnPopItemClick {
                override fun itemClick(position: Int) {
                    val deviceInfo = deviceMainViewModel.pileDetailLiveData.value
                    // Items are matched by their label text, so labels in menuMore must equal
                    // these strings exactly; any other label does nothing.
                    when (menuMore[position]) {
                        "客服热线" ->
                            navigatePhone(
                                requireActivity(),
                                MMKVHelper.getSystemSettingItem("PersonalPilePhone")
                            )

                        "基础设置" ->
                            deviceInfo?.deviceId?.let {
                                navigatePileSettingActivity(requireActivity(),it,deviceInfo.snCode)
                            }


                        "操作说明" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.label_help),
                                Environments.getWebUrl(WebType.NIC_HELP)
                            )

                        "故障报修" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.title_device_repair),
                                Environments.getWebUrl(WebType.NIC_REPAIR) + deviceInfo?.deviceId,
                                isShare = true
                            )

                        "满意度调查" ->
                            navigateCommonWebActivity(
                                requireActivity(),
                                getString(R.string.title_nic_question),
                                Environments.getWebUrl(WebType.NIC_QUESTION) + deviceInfo?.deviceCode
                            )
                    }
                }
            })
    }

    @BindViewModel
    lateinit var deviceMainViewModel: DeviceMainViewModel
    override fun syncTheme(appTheme: AppTheme) {
        // syncTheme can arrive before the view model is bound; returning early leaves myAppTheme
        // unset, so nothing below may run until binding has happened.
        if(!::deviceMainViewModel.isInitialized)
            return
        myAppTheme = appTheme as ParentTheme
        binding.root.findViewById<View>(R.id.viewStatusBar)
            .setBackgroundColor(myAppTheme.setViewStatusBar(requireActivity()))
        binding.txvHomeTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
        binding.txvTestDeviceTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
        binding.txvPersonalTopTab.setTextColor(myAppTheme.activityTitleTextColor(requireActivity()))
    }

    /**
     * 初始化更新Lottie动画
     */
    private fun updateLottie(gunStatus: Int) {
        val assetName = StyleUtils.initAssetName(gunStatus)
        val deviceInfo = deviceMainViewModel.pileDetailLiveData.value
        if (deviceInfo?.styleUrl.isNullOrEmpty()) {
            StyleUtils.defaultAnimation(assetName, binding.lavGunInserted)
        } else {
            // A non-empty styleUrl means deviceInfo is non-null here.
            val cacheAssets = StyleUtils.replaceLast(deviceInfo!!.styleUrl)
            val localCacheName =
                FileUtil.getUrlCachePath(CustomApplication.inst) + File.separator + deviceInfo.styleType + File.separator + deviceInfo.styleColor
            // With no cache asset name nothing is played and the current animation stays.
            if (!cacheAssets.isNullOrEmpty()) {
                StyleUtils.playAnimation(localCacheName, cacheAssets, assetName, binding.lavGunInserted)
            }
        }
    }

    private var bannerHeight = 0

    private lateinit var banner: Banner<AdItem, ImageNetAdapter>
    private lateinit var bannerAdapter: ImageNetAdapter

    private fun initBannerView() {
        banner = binding.llRootDeviceMain.findViewById(R.id.bannerIndex)
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // 横幅按 326:83 的宽高比铺满屏幕宽度
        val height = width * 83 / 326
        val lp = banner.layoutParams
        lp.width = width
        lp.height = height
        bannerHeight = height
        banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setLoopTime(3000)
            .isAutoLoop(true)
            .setAdapter(
                ImageNetAdapter(requireActivity(), ArrayList()).also {
                    bannerAdapter = it
                }
            )
            .setIndicator(CircleIndicator(context)) //圆点指标器
        banner.apply {
            // Both indicator states are white; the selected dot differs only by width, 8 dp
            // against 6 dp.
            setIndicatorSelectedColor(ContextCompat.getColor(CustomApplication.inst, android.R.color.white))
            setIndicatorNormalColor(ContextCompat.getColor(CustomApplication.inst, android.R.color.white))
            setIndicatorNormalWidth(BannerUtils.dp2px(6f))
            setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
            setIndicatorSpace(BannerUtils.dp2px(10f))
            setIndicatorRadius(0)
            setOnBannerListener { _, position ->
                val toData = bannerAdapter.getData(position)
                // Video ads are not navigated on click; a click there belongs to playback.
                if(!bannerAdapter.isVideoAd(toData)){
                    navigateToActivityByAd(requireActivity(), toData)
                }
            }
        }.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any page change stops the playing video and restores its cover and play button.
                resetVideoAd()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Once a video starts, auto-loop stops so the banner does not slide away mid-playback;
        // resetVideoAd turns it back on.
        bannerAdapter.setOnVideoPlayListener {
            banner.isAutoLoop(false)
        }
    }

    override fun onPause() {
        // The video is stopped before the fragment pauses so it does not keep playing in the
        // background.
        resetVideoAd()
        super.onPause()
    }

    override fun onStop() {
        clearViewFlipper()
        super.onStop()
    }

    /**
     * 还原视频广告的控制控件
     */
    fun resetVideoAd(){
        // onPause can run before initBannerView has created the adapter, so there is nothing to
        // reset yet.
        if (!::bannerAdapter.isInitialized) return
        bannerAdapter.getCurrentVideoHolder()?.apply {
            videoView.stopPlayback()
            imvStartPlay.visibility = View.VISIBLE
            imvVideoCover.visibility = View.VISIBLE
            // Clearing the holder makes a second reset a no-op until another video plays.
            bannerAdapter.setCurrentVideoHolder(null)
            // Auto-loop is restarted only when a video holder existed, undoing the stop from the
            // play listener.
            banner.isAutoLoop(true).start()
        }
    }

}
