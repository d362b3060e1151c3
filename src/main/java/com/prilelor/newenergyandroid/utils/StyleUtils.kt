/*
 * Chooses and plays Lottie animations in a LottieAnimationView. initAssetName maps a numeric
 * status to an animation file name, and defaultAnimation plays that file from the bundled style
 * assets. playAnimation loads an animation from a file on disk instead, and replaceLast derives a
 * bare name from a URL. Both play methods restart playback only when the view is not already
 * animating.
 */
package com.prilelor.newenergyandroid.utils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.zhan.ktwing.ext.visible

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class StyleUtils {
    companion object {
        /**
         * Statuses 0, 3 and 5 share ready.json, and 4 and 6 share connected.json. Any status not
         * listed, such as 9 or a negative value, falls back to offline.json, and the when always
         * overwrites the initial value.
         */
        fun initAssetName(status: Int): String {
            var assetName = "connected.json"
            when (status) {
                0, 3, 5 -> {
                    assetName = "ready.json"
                }
                1 -> {
                    assetName = "charging.json"
                }
                2 -> {
                    assetName = "breakdown.json"
                }
                10 -> {
                    assetName = "ban.json"
                }
                4, 6 -> {
                    assetName = "connected.json"
                }
                7 -> {
                    assetName = "charge_complete.json"
                }
                8 -> {
                    assetName = "timing.json"
                }
                else -> {
                    assetName = "offline.json"
                }
            }
            return assetName
        }

        /**
         * 去除字符串中从最后一个‘/‘之前的字符
         */
        fun replaceLast(styleUrl: String): String {
            // Keeps the part after the last '/' and removes every ".zip" and ".rar" in it, not
            // only a suffix: "a/b/pack.zip" gives "pack". A string with no '/' is processed whole.
            return styleUrl.split("/").last().replace(".zip", "").replace(".rar","")
        }

        fun defaultAnimation(assetName: String, lavGunInserted: LottieAnimationView) {
            lavGunInserted.visible()
            // The animation reloads when the view shows a different asset folder or is stopped; a
            // call for the asset that is already running leaves it untouched.
            if (lavGunInserted.imageAssetsFolder != "style/${assetName}"||!lavGunInserted.isAnimating) {
                lavGunInserted.imageAssetsFolder = "style/${assetName}"
                lavGunInserted.setAnimation("style/${assetName}")
            }
            if (!lavGunInserted.isAnimating) {
                lavGunInserted.playAnimation()
            }

        }

        fun playAnimation(
            descDir: String,
            parentName: String,
            assetName: String,
            lavGunInserted: LottieAnimationView
        ) {
            lavGunInserted.visible()
            val file = File(descDir + File.separator + parentName, assetName)
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            lavGunInserted.imageAssetsFolder= "${descDir + File.separator + parentName}${File.separator}$assetName"
            // The full file path doubles as the composition cache key. The listener swaps in the
            // result only when it differs from the current composition, and the stream is closed
            // there once loading has finished.
            LottieCompositionFactory.fromJsonInputStream(fis, "${descDir + File.separator + parentName}${File.separator}$assetName").addListener { result ->
                if (lavGunInserted.composition != result) {
                    lavGunInserted.setComposition(result)
                }
                if (!lavGunInserted.isAnimating) {
                    lavGunInserted.playAnimation()
                }
                fis?.close()
            }
        }
    }
}
