/*
 * Shows a full-screen image viewer for the URL list passed under BUNDLE_STATION_IMG_LIST, loading
 * images with PhotoLoader and opening at the first image.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.app.Activity
import android.os.Bundle
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.utils.PhotoLoader
import kotlinx.android.synthetic.main.activity_station_img.*

@Deprecated("暂时不需要")
class StationImgActivity : Activity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imgList = intent.getStringArrayListExtra("BUNDLE_STATION_IMG_LIST")

        setContentView(R.layout.activity_station_img)
        imageViewer
            .overlayStatusBar(false)
            .imageData(imgList)
            .imageLoader(PhotoLoader())
        imageViewer.watch(0)
        imageViewer.setOnDragStatusListener {
            // Only drag status 8 closes the activity; all other statuses are ignored.
            if (it == 8) {
                finish()
            }
        }
    }
}
