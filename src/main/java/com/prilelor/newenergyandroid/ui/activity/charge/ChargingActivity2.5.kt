package com.prilelor.newenergyandroid.ui.activity.charge

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import com.afollestad.inlineactivityresult.startActivityForResult
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityCharging2Binding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdItem
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.activity.car.AddCarActivity
import com.prilelor.newenergyandroid.ui.adapter.BannerTestAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.ChargingViewModel
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.utils.navigateToActivityByBanner
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

class ChargingActivity2 : BaseActivity<ActivityCharging2Binding>() {

    @BindViewModel
    lateinit var chargingViewModel: ChargingViewModel

    // 广告轮播条
    private lateinit var banner: Banner<AdItem, BannerTestAdapter>
    private lateinit var bannerAdapter: BannerTestAdapter
    private var customScene: String? = ""
    private var isDischarge: Boolean = false
    private lateinit var mainOrderCode: String

    // 绑定车辆
    internal fun addCar() {
        startActivityForResult(
            Intent(this, AddCarActivity::class.java).putExtras(Bundle()),
            105
        ) { ok, data ->
            if (ok && data.hasExtra("BUNDLE_MY_CAR_ID")) {
                val carId = data.getStringExtra("BUNDLE_MY_CAR_ID")
                val car = data.getStringExtra("BUNDLE_MY_CAR")
                // If either extra is missing or empty, nothing happens and no progress dialog
                // appears.
                if (!carId.isNullOrEmpty() && !car.isNullOrEmpty()) {
                    showKProgressHUDDialog("")
                    // mainOrderCode must be set before this result arrives, or the lateinit read
                    // throws.
                    chargingViewModel.orderBandCar(mainOrderCode, MyCar(carId, car), isDischarge)
                }
            }
        }
    }

    // 展示soc
    private fun showSoc(soc: Int) {
        // The test scene shows the value in a separate view with the same rule.
        if (Utils.isZTest(customScene)) {
            // Counts up from 0 over one second only while the view is still blank; later values
            // are set directly.
            if (binding.txvCurrentSocTest.text.toString().isNullOrEmpty()) {
                val percentageChangeAnimator = ValueAnimator.ofInt(0, soc).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                }
                percentageChangeAnimator.addUpdateListener { animation ->
                    binding.txvCurrentSocTest.text = animation.animatedValue.toString()
                }
                percentageChangeAnimator.start()
            } else {
                binding.txvCurrentSocTest.text = soc.toString()
            }
        } else {
            if (binding.txvCurrentSoc.text.toString().isNullOrEmpty()) {
                val percentageChangeAnimator = ValueAnimator.ofInt(0, soc).apply {
                    duration = 1000
                    interpolator = LinearInterpolator()
                }
                percentageChangeAnimator.addUpdateListener { animation ->
                    binding.txvCurrentSoc.text = animation.animatedValue.toString()
                }
                percentageChangeAnimator.start()
            } else {
                binding.txvCurrentSoc.text = soc.toString()
            }
        }
    }

    // 加载Banner广告数据
    private fun loadAdBannerData(dataList: List<AdItem>?) {
        // Null and empty lists both hide the ad container.
        if (dataList.isNullOrEmpty()) {
            binding.llBannerAd.gone()
        } else {
            binding.llBannerAd.visible()
            bannerAdapter.setDatas(dataList)
            bannerAdapter.notifyDataSetChanged()
        }
    }

    // 初始化Banner广告轮播条
    private fun initAdBanner() {
        banner = binding.bannerAd as Banner<AdItem, BannerTestAdapter>
        banner.addBannerLifecycleObserver(this)
        banner.setLoopTime(3000)
        banner.isAutoLoop(true)
        bannerAdapter = BannerTestAdapter(this@ChargingActivity2, arrayListOf(), 50)
        banner.adapter = bannerAdapter
        // Keeps a 318:80 banner across the screen width minus 32dp. For example, 1080px at 3x
        // density gives 1080 - 96 = 984 wide and 984 * 80 / 318 = 247 high, with integer division
        // dropping the fraction.
        val imgWidth = resources.displayMetrics.widthPixels - 32.dp2px
        val imgHeight = imgWidth * 80 / 318
        val params = banner.layoutParams
        params.width = imgWidth
        params.height = imgHeight
        // 指示器配置
        banner.setIndicator(binding.indexIndicator, false)
        // Both states share one color, so the selected dot stands out only by its 16dp width
        // against 6dp.
        banner.setIndicatorSelectedColorRes(R.color.line_4)
        banner.setIndicatorNormalColorRes(R.color.line_4)
        banner.setIndicatorHeight(BannerUtils.dp2px(6f))
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(6f))
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(16f))
        banner.setIndicatorSpace(BannerUtils.dp2px(8f))
        banner.setIndicatorRadius(BannerUtils.dp2px(6f))
        // Assigning the params back is what applies the width and height set above.
        banner.layoutParams = params
        banner.setOnBannerListener { _, position ->
            val item = bannerAdapter.getData(position)
            // A click on a video ad never navigates.
            if (!bannerAdapter.isVideoAd(item)) {
                navigateToActivityByBanner(this@ChargingActivity2, item)
            }
        }
        // 监听页面变化，处理视频播放状态
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                resetVideoAd()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 广告视频播放时，停止自动轮播
        bannerAdapter.setOnVideoPlayListener {
            // Auto loop stays off until resetVideoAd turns it back on after a page change.
            banner.isAutoLoop(false)
        }
    }

    // 停止当前广告视频并恢复自动轮播
    fun resetVideoAd() {
        // Public and also run from onPageSelected, so it returns early if the banner has not been
        // set up yet.
        if (!::bannerAdapter.isInitialized) return
        bannerAdapter.getCurrentVideoHolder()?.let { holder ->
            holder.videoView.stopPlayback()
            holder.imvStartPlay.visibility = View.VISIBLE
            holder.imvVideoCover.visibility = View.VISIBLE
            // Clearing the holder makes a repeated call do nothing until another video starts.
            bannerAdapter.setCurrentVideoHolder(null)
            //开始自动轮播
            banner.isAutoLoop(true)
            banner.start()
        }
    }

}
