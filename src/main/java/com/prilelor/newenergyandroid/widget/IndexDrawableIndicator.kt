package com.prilelor.newenergyandroid.widget

import android.content.Context
import androidx.annotation.DrawableRes
import com.youth.banner.indicator.DrawableIndicator

/**
 * The home and station banners' page indicator: one drawable per page, the selected page's
 * drawable differing from the others.
 */
class IndexDrawableIndicator(
    context: Context,
    @DrawableRes normalResId: Int,
    @DrawableRes selectedResId: Int
) : DrawableIndicator(context, normalResId, selectedResId)
