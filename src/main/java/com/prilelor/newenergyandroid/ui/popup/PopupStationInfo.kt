/*
 * Shows a summary card for one charging station: name, score, tags, free fast and slow piles,
 * distance, last charge time and the lowest price for the current time. setStation fills the views
 * found in onViewCreated and keeps the item, so it must run after the content view exists and
 * before clicks can act on a station. Tapping the navigation icon starts AMap driving navigation
 * from the app's stored location to the station. Tapping the card opens StationDetailActivity with
 * the station id.
 */
package com.prilelor.newenergyandroid.ui.popup

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationItem
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import com.prilelor.newenergyandroid.utils.RelativeDateFormat
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout

import razerdp.basepopup.BasePopupWindow

@Deprecated("")
class PopupStationInfo(context: Context) : BasePopupWindow(context), View.OnClickListener {
    /**
     * Null until setStation runs; onClick reads it and skips navigation while it is null.
     */
    private var stationDto: StationItem? = null
    private lateinit var imvStationImg: ImageView
    private lateinit var txvStationName: TextView
    private lateinit var txvStationScore: TextView
    private lateinit var txvStationParamList: TextView
    private lateinit var txvFastFreeAmount: TextView
    private lateinit var txvSlowFreeAmount: TextView
    private lateinit var txvDistance: TextView
    private lateinit var txvChargeNear: TextView
    private lateinit var txvPriceNowUnit: TextView
    private lateinit var txvPriceNow: TextView

    // BasePopup 3.x takes the content view through setContentView; onCreateContentView is no longer called.
    init { setContentView(onCreateContentView()) }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_station_info)
    }

    /**
     * Caches the views that setStation writes to. The lateinit fields throw if setStation is
     * called before this runs.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<ImageView>(R.id.imvStationNav).setOnClickListener(this)
        contentView.findViewById<RoundRelativeLayout>(com.prilelor.chargemew.R.id.llStationInfo).setOnClickListener(this)
        imvStationImg = contentView.findViewById(com.prilelor.chargemew.R.id.imvStationImg)
        txvStationName = contentView.findViewById(com.prilelor.chargemew.R.id.txvStationName)
        txvStationScore = contentView.findViewById(com.prilelor.chargemew.R.id.txvStationScore)
        txvStationParamList = contentView.findViewById(R.id.txvStationParamList)
        txvFastFreeAmount = contentView.findViewById(com.prilelor.chargemew.R.id.txvFastFreeAmount)
        txvSlowFreeAmount = contentView.findViewById(R.id.txvSlowFreeAmount)
        txvDistance = contentView.findViewById(R.id.txvDistance)
        txvChargeNear = contentView.findViewById(R.id.txvChargeNear)
        txvPriceNowUnit = contentView.findViewById(R.id.txvPriceNowUnit)
        txvPriceNow = contentView.findViewById(R.id.txvPriceNow)

    }

    /**
     * Fills every cached view from the item and keeps it for the click handlers. Returns this for
     * chaining.
     */
    fun setStation(item: StationItem): PopupStationInfo {
        stationDto = item
        imvStationImg.setImageResource(R.drawable.station)
        txvStationName.text = item.stationName
        txvStationScore.text = item.evaluationGrade.toString()
        // A null stationParamList gives a null text, which leaves the view empty.
        txvStationParamList.text = item.stationParamList?.joinToString(" | ")
        txvFastFreeAmount.text = "空" + item.pileNum.fastFreeNum
        txvSlowFreeAmount.text = "空" + item.pileNum.slowFreeNum
        // Rounds to one decimal place: a distance of 2.36 shows as 2.4km.
        txvDistance.text = "${String.format("%.1f", item.myDistance)}km"
        // The recent charge line is hidden when there is no time, and otherwise shows the time in
        // relative form.
        if (item.latestChargeTime.isNullOrEmpty()) {
            txvChargeNear.visibility = View.GONE
        } else {
            txvChargeNear.visibility = View.VISIBLE
            txvChargeNear.text = "最近充电 ${RelativeDateFormat.format(item.latestChargeTime)}"
        }

        // More than one price list means the shown price is a starting price, so the unit gets the
        // 起/度 suffix instead of /度.
        if (item.stationPriceList.size > 1) {
            txvPriceNowUnit.text = "起/度"
        } else {
            txvPriceNowUnit.text = "/度"
        }
        // 1000.0 is the start value of the minimum search. Each detail whose beginTime to endTime
        // slot contains the current time offers its electric price plus service price, and the
        // lowest one wins. Example: active slots at 0.8 + 0.4 and 1.0 + 0.5 give 1.2, shown as
        // ¥1.2.
        var min = 1000.0
        item.stationPriceList.forEach { stationPrice ->
            stationPrice.priceDetailList.forEach { priceDetail ->
                if (Timestamp.inTimeSlot(
                        Timestamp.currentTime(),
                        priceDetail.beginTime,
                        priceDetail.endTime
                    )
                ) {
                    var price = priceDetail.basicElectricPrice + priceDetail.basicServicePrice
                    if (price < min) {
                        min = price
                    }
                }
            }
        }
        // No slot contained the current time, so the price shows as ¥0.0.
        if (min == 1000.0) {
            min = 0.00
        }
        val priceText = String.format("¥%.1f", min)
        txvPriceNow.text = priceText

        return this
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imvStationNav -> {
                stationDto?.run { navigation(this) }
            }
            // The station id extra is null when setStation was never called.
            com.prilelor.chargemew.R.id.llStationInfo -> {
                val intent = Intent(context, StationDetailActivity::class.java)
                intent.putExtra("BUNDLE_STATION_ID", stationDto?.stationId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Starts at CustomApplication.inst.myLocation under the localized my-location label, passes no
     * waypoint, and ends at the station's latitude and longitude in driving mode.
     */
    private fun navigation(stationDto: StationItem) {
        val myPoi = Poi(
            context.getString(R.string.lable_my_location),
            CustomApplication.inst.myLocation,
            ""
        )
        val endPoi =
            Poi(stationDto.stationName, LatLng(stationDto.latitude, stationDto.longitude), "")
        val params = AmapNaviParams(myPoi, null, endPoi, AmapNaviType.DRIVER)
        params.setUseInnerVoice(true)
        params.setMultipleRouteNaviMode(true) //多路径导航。选择该种导航方式，则可以在导航过程中看到其他备选的多条路径。

        // Asks AMap to destroy its drive manager instance when navigation exits.
        params.isNeedDestroyDriveManagerInstanceWhenNaviExit = true
        //启动页面，也可以启动fragment页面，具体参考导航页面开发章节
        AmapNaviPage.getInstance().showRouteActivity(context, params, null)
    }
}
