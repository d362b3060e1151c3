/*
 * Loads the app's system settings and the splash advertisement, then stores both locally through
 * MMKVHelper for later use. Each public method runs a repository call inside quickLaunch, with a
 * request block and an onSuccess block. The settings call writes every returned key/value pair.
 * The ad call passes its response to cacheSplashAd. That method records the first ad only after
 * Glide has downloaded its image, and it clears the stored ad when there is nothing usable to
 * show.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.common.HttpRepository
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.AdDataRsp
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import java.io.File

/**
 * 启动页
 */
class SplashViewModel : MyBaseViewModel<HttpRepository>() {
    //系统设置信息
    fun systemSettings() {
        quickLaunch {
            request {
                // The comma-separated string asks for four setting keys in one request; onSuccess
                // writes one MMKV entry per returned bsCfgKey.
                repository.systemSettings("CustomerPhone,PersonalPilePhone,AMapKey,umengStatisOpen")
            }
            onSuccess {
                it?.let {
                    for (item in it) {
                        MMKVHelper.setSystemSettingItem(item.bsCfgKey, item.bsCfgValue)
                    }
                }
            }
        }
    }

    //广告数据
    fun advertisingList(advApaceId: String) {
        quickLaunch {
            request {
                // Screen width and height in pixels, along with the user's chosen city code, are
                // sent with the request so the server can pick an ad for this device and city.
                val screenWidthPixels = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)
                val screenHeightPixels = DisplayUtils.getScreenHeightPixels(CustomApplication.inst)
                val cityCode = MyLocationManager.getMyChoiceCityCode()
                repository.advertisingList("NE1001", advApaceId, screenWidthPixels, screenHeightPixels, cityCode)
            }

            onSuccess { rsp ->
                cacheSplashAd(rsp)
            }
            onException {
            }
        }
    }

    private fun cacheSplashAd(data: AdDataRsp?) {
        data?.advAdvertisingList?.let {
            if (it.isEmpty()) {
                MMKVHelper.setAdSplash(null)
            } else {
                // Index 0 is read only after the emptiness check, so a list of three ads caches
                // just the first one.
                val item = data.advAdvertisingList[0]
                val imgUrl = item.attachmentUrl
                if (imgUrl != null && imgUrl.isNotEmpty()) {
                    // downloadOnly().preload() fetches the image file into Glide's cache without
                    // showing it, so a later splash screen can load it from disk.
                    Glide.with(CustomApplication.inst).downloadOnly()
                        .load(item.attachmentUrl)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // A failed download writes nothing, so any ad stored by an earlier
                                // run stays in place.
                                return false
                            }

                            override fun onResourceReady(
                                resource: File,
                                model: Any,
                                target: Target<File?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // The ad item is recorded only once its image file is ready.
                                MMKVHelper.setAdSplash(item)
                                // Returning false lets Glide continue its normal handling of the
                                // resource.
                                return false
                            }

                        })
                        .preload()
                } else {
                    MMKVHelper.setAdSplash(null)
                }
            }
        } ?: run {
            // A null response or a null list clears the stored ad, the same as an empty list.
            MMKVHelper.setAdSplash(null)
        }
    }
}
