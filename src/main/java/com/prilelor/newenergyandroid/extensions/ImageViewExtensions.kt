/*
 * Extension functions for ImageView that apply colours, run animations and choose status icons.
 * initChargingAnim shows the view and starts an endless slide, and stopChargingAnim hides it and
 * clears the animation. The visibility check lets a second start call do nothing while the
 * animation is running. The signal functions map an online flag and a strength number to a
 * drawable by half-open ranges. The Detail and NicList functions use separate drawable sets.
 */
package com.prilelor.newenergyandroid.extensions

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.theme.ParentTheme

/**
 * id is a colour resource id, resolved against the view's own context before it is applied.
 */
fun ImageView.setBackgroundColorEx(id: Int) {
    val color = ContextCompat.getColor(context, id)
    setBackgroundColor(color)
}

/**
 * id is an animation resource, loaded with the given context rather than the view's own.
 */
fun ImageView.startAnimation(context: Context, id: Int) {
    startAnimation(AnimationUtils.loadAnimation(context, id))
}

/**
 * When isVisible() is already true nothing happens, so a running animation is not started again.
 */
fun ImageView.initChargingAnim() = when (isVisible()) {
    true -> {}

    false -> {
        visibility = View.VISIBLE
        // The horizontal offset stays 0, and the view moves vertically from its resting position
        // down by one full parent height.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f
        )
            .also {
                // Each pass lasts 3000 ms and jumps back to the start, repeating until
                // stopChargingAnim clears it.
                it.duration = 3000
                it.repeatCount = Animation.INFINITE
                it.repeatMode = Animation.RESTART
            }
            .run {
                startAnimation(this)
            }
    }
}

fun ImageView.stopChargingAnim() {
    visibility = View.GONE
    clearAnimation()
}

/**
 * myAppTheme is matched only by else, so every theme, null included, gets the same two Bluetooth
 * icons.
 */
fun ImageView.loadDetailDataBle(
    isConected: Boolean,
    myAppTheme: ParentTheme?
) = when (myAppTheme) {
    else -> {
        when (isConected) {
            true -> setImageResource(R.mipmap.skin1_ble_c_1)
            false -> setImageResource(R.mipmap.skin1_ble_c_0)
        }
    }
}

/**
 * myAppTheme is not read; the result depends only on the online flag and the strength.
 */
fun ImageView.loadDetailDataWifiStrength(
    wifiOnline: Int,
    wifiStrength: Int,
    myAppTheme: ParentTheme?
) = when {
    // The offline check comes before any strength check. With bands 1–10, 11–20 and 21–30, a
    // strength of 15 gives level 2, while 0, negatives and 31 or more fall back to the offline
    // icon.
    wifiOnline == 0 -> setImageResource(R.mipmap.skin1_wifi_c_0)
    1 <= wifiStrength && wifiStrength < 11 -> {
        setImageResource(R.mipmap.skin1_wifi_c_1)
    }
    11 <= wifiStrength && wifiStrength < 21 -> {
        setImageResource(R.mipmap.skin1_wifi_c_2)
    }
    21 <= wifiStrength && wifiStrength < 31 -> {
        setImageResource(R.mipmap.skin1_wifi_c_3)
    }
    else -> {
        setImageResource(R.mipmap.skin1_wifi_c_0)
    }
}

fun ImageView.loadDetailData4GStrength(
    fourGOnline: Int,
    fourGStrength: Int,
    myAppTheme: ParentTheme?
) = when {
    // There are four bands of eight: 8 gives level 1, 9 gives level 2 and 31 gives level 4. A
    // strength of 32 or more, 0 or a negative gives the offline icon.
    fourGOnline == 0 -> setImageResource(R.mipmap.skin1_network_c_0)
    1 <= fourGStrength && fourGStrength < 9 -> {
        setImageResource(R.mipmap.skin1_network_c_1)
    }
    9 <= fourGStrength && fourGStrength < 17 -> {
        setImageResource(R.mipmap.skin1_network_c_2)
    }
    17 <= fourGStrength && fourGStrength < 25 -> {
        setImageResource(R.mipmap.skin1_network_c_3)
    }
    25 <= fourGStrength && fourGStrength < 32 -> {
        setImageResource(R.mipmap.skin1_network_c_4)
    }
    else -> {
        setImageResource(R.mipmap.skin1_network_c_0)
    }
}

/**
 * The bands match loadDetailData4GStrength, but the icons come from the list drawable set.
 */
fun ImageView.loadNicList4GStrength(
    fourGOnline: Int,
    fourGStrength: Int,
) = when {
    fourGOnline == 0 -> setImageResource(R.mipmap.skin1_network_b_0)
    1 <= fourGStrength && fourGStrength < 9 -> {
        setImageResource(R.mipmap.skin1_network_b_1)
    }
    9 <= fourGStrength && fourGStrength < 17 -> {
        setImageResource(R.mipmap.skin1_network_b_2)
    }
    17 <= fourGStrength && fourGStrength < 25 -> {
        setImageResource(R.mipmap.skin1_network_b_3)
    }
    25 <= fourGStrength && fourGStrength < 32 -> {
        setImageResource(R.mipmap.skin1_network_b_4)
    }
    else -> {
        setImageResource(R.mipmap.skin1_network_b_0)
    }
}

/**
 * The bands match loadDetailDataWifiStrength, but the icons come from the list drawable set.
 */
fun ImageView.loadNicListWifiStrength(
    wifiOnline: Int,
    wifiStrength: Int
) = when {
    wifiOnline == 0 -> setImageResource(R.mipmap.skin1_wifi_b_0)
    1 <= wifiStrength && wifiStrength < 11 -> {
        setImageResource(R.mipmap.skin1_wifi_b_1)
    }
    11 <= wifiStrength && wifiStrength < 21 -> {
        setImageResource(R.mipmap.skin1_wifi_b_2)
    }
    21 <= wifiStrength && wifiStrength < 31 -> {
        setImageResource(R.mipmap.skin1_wifi_b_3)
    }
    else -> {
        setImageResource(R.mipmap.skin1_wifi_b_0)
    }
}
