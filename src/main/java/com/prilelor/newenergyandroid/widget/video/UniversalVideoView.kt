package com.prilelor.newenergyandroid.widget.video

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView whose [UniversalMediaController] shows loading until the video is ready and an error
 * panel (instead of the system dialog) when it can't be played.
 */
class UniversalVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    private var controller: UniversalMediaController? = null

    init {
        setOnPreparedListener { controller?.showState(loading = false, error = false) }
        setOnErrorListener { _, _, _ ->
            controller?.showState(loading = false, error = true)
            true
        }
    }

    fun setMediaController(controller: UniversalMediaController) {
        this.controller = controller
    }

    override fun setVideoPath(path: String?) {
        controller?.showState(loading = true, error = false)
        super.setVideoPath(path)
    }

    override fun stopPlayback() {
        super.stopPlayback()
        controller?.showState(loading = false, error = false)
    }
}
