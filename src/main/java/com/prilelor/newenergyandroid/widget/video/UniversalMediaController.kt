package com.prilelor.newenergyandroid.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.prilelor.newenergyandroid.databinding.UvvPlayerControllerBinding

/**
 * The overlay over a [UniversalVideoView] (uvv_player_controller): a loading panel while the video
 * prepares, an error panel when it can't play, nothing while it plays. Taps go to the owner's
 * click listener (the ad banners open the ad).
 */
class UniversalMediaController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = UvvPlayerControllerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.titlePart.visibility = View.GONE
        binding.controlLayout.visibility = View.GONE
        binding.centerPlayBtn.visibility = View.GONE
        showState(loading = false, error = false)
    }

    internal fun showState(loading: Boolean, error: Boolean) {
        binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.errorLayout.visibility = if (error) View.VISIBLE else View.GONE
    }
}
