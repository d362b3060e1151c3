/*
 * Builds a bottom popup of map apps for one station, or starts navigation at once and shows
 * nothing when none of the three apps is installed. createPopupWindow checks each app and pairs
 * its label with a launcher closure. It then turns each pair into a row through item and adds a
 * closing row last. The caller gets the shown PopupWindow, or null when no popup appeared; picking
 * a row dismisses the popup before the map launches.
 */
package com.prilelor.newenergyandroid.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.prilelor.newenergyandroid.model.StationDetail
import com.prilelor.newenergyandroid.utils.MapNaviUtils

/**
 * A bottom sheet listing the installed map apps (AMap, Baidu, Tencent); the chosen one plans a
 * route to the station. With none installed, navigation opens straight away in the browser
 * (MapNaviUtils.navigateToExternalMap). isVVC and hasVVC are accepted from the caller and do not
 * change the list.
 */
class PopBottomMapSelectView(
    private val context: Context,
    isVVC: Boolean = false,
    hasVVC: Boolean = false
) {

    fun createPopupWindow(station: StationDetail, anchor: View, x: Int, y: Int): PopupWindow? {
        val lat = station.latitude
        val lng = station.longitude
        val name = station.stationName
        // Rows appear in the order they are added here, and each closure uses the station
        // coordinates and name read above.
        val apps = mutableListOf<Pair<String, () -> Unit>>()
        if (MapNaviUtils.isGdMapInstalled()) {
            apps.add("高德地图" to { MapNaviUtils.openGaoDeNavi(context, 0.0, 0.0, "", lat, lng, name, 0) })
        }
        if (MapNaviUtils.isBaiduMapInstalled()) {
            apps.add("百度地图" to { MapNaviUtils.openBaiDuNavi(context, 0.0, 0.0, "", lat, lng, name, 0) })
        }
        if (MapNaviUtils.isTencentMapInstalled()) {
            apps.add("腾讯地图" to { MapNaviUtils.openTencentNavi(context, 0.0, 0.0, "", lat, lng, name, 0) })
        }
        // With no app found, the browser navigation has already started, and the null tells the
        // caller that no popup was shown.
        if (apps.isEmpty()) {
            MapNaviUtils.navigateToExternalMap(context, 0.0, 0.0, "", lat, lng, name, 0)
            return null
        }

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Created before the rows so their click closures can dismiss it; the last argument makes
        // it focusable while open.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        apps.forEach { (label, open) ->
            content.addView(item(label) {
                // Dismissed first, so the popup closes before the chosen map app is launched.
                popup.dismiss()
                open()
            })
        }
        content.addView(item("取消") { popup.dismiss() })
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.showAtLocation(anchor, Gravity.BOTTOM, x, y)
        return popup
    }

    private fun item(label: String, onClick: () -> Unit): TextView {
        // 16 dp in pixels, e.g. 48 px at density 3.0.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            text = label
            textSize = 16f
            setTextColor(Color.parseColor("#FF303133"))
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
    }
}
