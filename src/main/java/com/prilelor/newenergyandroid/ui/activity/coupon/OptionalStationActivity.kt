/*
 * Lists, page by page, the stations where a given coupon can be used, and lets the user open a
 * station's details or start driving navigation to it. The coupon id from the intent and the page
 * counter feed every nearbyStation request. onCreate requests page 1, and the load-more listener
 * raises page before asking for the next one. The observer on stationListLiveData uses page to
 * choose between replacing and appending rows, and it rolls the counter back when a request fails.
 */
package com.prilelor.newenergyandroid.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.MyLocationManager
import com.prilelor.newenergyandroid.model.StationItem
import com.prilelor.newenergyandroid.ui.activity.station.StationDetailActivity
import com.prilelor.newenergyandroid.ui.adapter.MyStationCollectAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.OptionalStationViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.android.synthetic.main.activity_optional_station.*

/**
 * 可使用该优惠卷的站点
 */
class OptionalStationActivity : BaseActivity() {

    private lateinit var couponId: String

    @BindViewModel
    lateinit var optionalStationViewModel: OptionalStationViewModel

    // Page of the most recent request. It starts at 1, is raised before each load-more request and
    // is lowered again on failure, so the next load-more asks for the same page.
    private var page = 1

    private lateinit var myStationCollectAdapter: MyStationCollectAdapter

    override fun getToolbarTitleId(): Int {
        return R.string.title_optional_station
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rvOptionalStation.addItemDecoration(LinearMarginDecoration(10.dp2px, 5.dp2px, 10.dp2px, 10.dp2px, RecyclerView.VERTICAL))
        rvOptionalStation.layoutManager = LinearLayoutManager(this)

        myStationCollectAdapter = MyStationCollectAdapter(false)
        myStationCollectAdapter.addChildClickViewIds(R.id.imvNavStation, R.id.content)
        myStationCollectAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myStationCollectAdapter.data[position] as StationItem
            when (view.id) {

                R.id.content ->{
                    val intent = Intent(rvOptionalStation.context, StationDetailActivity::class.java)
                    intent.putExtra("BUNDLE_STATION_ID", item.stationId)
                    startActivity(intent)
                }

                R.id.imvNavStation -> {
                    navigation(item)
                }
            }
        }
        myStationCollectAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request so the observer already sees the new number; after page 1
            // loads, the first scroll to the end requests page 2 and its rows are appended.
            page++
            optionalStationViewModel.nearbyStation(page, couponId)
        }
        rvOptionalStation.adapter = myStationCollectAdapter

        optionalStationViewModel.nearbyStation(page, couponId)
    }

    override fun dataObserver() {
        super.dataObserver()
        optionalStationViewModel.stationListLiveData.observe(this, {
            if (it.isSuccess){
                // A success result with null data throws here.
                val result = it.data!!

                // Only page 1 replaces the list, and only there is the empty view set when no
                // station comes back.
                if (page == 1){
                    myStationCollectAdapter.setNewInstance(result.toMutableList())
                    if (result.isEmpty()){
                        myStationCollectAdapter.setEmptyView(R.layout.view_empty_content)
                    }
                }else{
                    myStationCollectAdapter.addData(result)
                }
                // Together the two bounds mean only a result of exactly 10 rows keeps load-more
                // open; 7 or 0 rows, or 11, mark the list as finished.
                if (result.size >= 10
                    && result.size <= 10) {
                    myStationCollectAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    myStationCollectAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }else{
                page--
                myStationCollectAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun initData() {
        super.initData()
        // couponId is lateinit and is read by the first nearbyStation call in onCreate, so it must
        // be assigned before then.
        couponId = intent.getStringExtra("BUNDLE_COUPON_ID")
    }

    fun navigation(stationDto: StationItem){
        val myLocation = MyLocationManager.myLocation
        val poi = Poi(getString(R.string.lable_my_location), myLocation, "")

        val poi1 = Poi(stationDto.stationName,
            LatLng(
                stationDto.latitude,
                stationDto.longitude
            ), ""
        )
        // Start is the current location from MyLocationManager, end is the station's coordinates,
        // and no waypoints are passed.
        val amapNaviParams = AmapNaviParams(poi, null, poi1, AmapNaviType.DRIVER)
        amapNaviParams.setUseInnerVoice(true)
        amapNaviParams.setMultipleRouteNaviMode(true)
        // 设置退出导航SDK时销毁导航实例
        amapNaviParams.setNeedDestroyDriveManagerInstanceWhenNaviExit(true)
        AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_optional_station
    }
}
