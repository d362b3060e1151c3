/*
 * Watches page changes of the charging ad banner. Each selection records the new index, shows or
 * hides the show toggle based on the ad's popup flag, and resets the video ad. When the toggle is
 * shown, a fresh click handler is installed for that page. It flips the page's membership in the
 * checked list, updates the icon and saves the choice into the banner list stored for the tag.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toDrawableLeft
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AdSaveItem
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.Timestamp
import com.youth.banner.listener.OnPageChangeListener
import kotlin.jvm.internal.Ref

class ChargingAdPageListener(
    private val currentAdIndex: Ref.IntRef,
    private val btnShowView: TextView,
    private val checkedAdIndexList: ArrayList<Int>,
    private val tag: String
) :
    OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        //轮播图切换
        currentAdIndex.element = position
        //当前广告数据
        val data = DialogFragmentHelper.bannerAdapter.getData(position)
        //记录广告显示状态
        var clickShow = Ref.BooleanRef()
        if (data.popupFlag) {
            btnShowView.visible()
            if (checkedAdIndexList.contains(currentAdIndex.element)) {
                btnShowView.toDrawableLeft(R.mipmap.icon_charging_dialog_on)
            } else {
                btnShowView.toDrawableLeft(R.mipmap.icon_charging_dialog_off)
            }
            // Setting a new listener replaces the one from the previous page, so taps act on the
            // page data and position captured here.
            btnShowView.setOnClickListener {
                //防止重复点击
                btnShowView.isClickable = false
                if (checkedAdIndexList.contains(currentAdIndex.element)) {
                    checkedAdIndexList.remove(position)
                } else {
                    checkedAdIndexList.add(position)
                }
                clickShow.element = checkedAdIndexList.contains(currentAdIndex.element)
                if(!clickShow.element)
                    btnShowView.toDrawableLeft(R.mipmap.icon_charging_dialog_off)
                else btnShowView.toDrawableLeft(R.mipmap.icon_charging_dialog_on)
                //获取已保存列表
                val bannerData = MMKVHelper.getBannerData(tag)
                val bannerItemList = Gson().fromJson<List<AdSaveItem>>(
                    bannerData,
                    object : TypeToken<List<AdSaveItem?>?>() {}.type
                ).toMutableList()
                try {
                    // Throwing after the replacement ends the loop at the first matching id; the
                    // catch prints and swallows it so the save below still runs.
                    bannerItemList.forEachIndexed { index, adSaveItem ->
                        if (adSaveItem.id == data.id) {
                            bannerItemList[index] = AdSaveItem(
                                data.id,
                                clickShow.element,
                                if (data.num == 1) Timestamp.currentTime("yyyy-MM-dd") else "",
                                data.bannerType
                            )
                            throw IllegalStateException("")
                        }
                    }
                } catch (err: Throwable) {
                    err.printStackTrace()
                }
                val bannerListStr = Gson().toJson(bannerItemList)
                MMKVHelper.saveBannerData(bannerListStr, tag)
                // The button becomes clickable again 1500 ms after the save, blocking double taps
                // in between.
                btnShowView.postDelayed(object : Runnable {
                    override fun run() {
                        btnShowView.isClickable = true
                    }
                }, 1500)
            }
        } else {
            // Ads without the popup flag hide the toggle entirely.
            btnShowView.gone()
        }
        //轮播图切换后重置视频广告
        DialogFragmentHelper.resetVideoAd()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
