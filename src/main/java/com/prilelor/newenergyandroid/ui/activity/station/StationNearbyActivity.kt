/*
 * Shows services near a charging station: it reads the station's id, name and coordinates from the
 * launching intent, asks the view model to search around those coordinates, and lists the results
 * it publishes. Five category tabs each log an analytics event, highlight their own icon, rerun
 * the search with their keyword, and block further taps for 1500 ms. Tapping a row starts map
 * navigation to that place. The adapter field is created in initView and is read later by the
 * divider lookup, the row click and the data observer.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationNearbyBinding
import com.prilelor.newenergyandroid.extensions.toDrawableTop
import com.prilelor.newenergyandroid.ui.adapter.NearbyServiceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.StationNearbyViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MobclickAgentUtil
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.navigateToAmap
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearDividerDecoration

class StationNearbyActivity : BaseActivity<ActivityStationNearbyBinding>() {

    /**
     * Assigned only in initView; the divider lookup and the poiListLiveData observer both read it,
     * so neither may run before initView.
     */
    private lateinit var nearbyServiceAdapter: NearbyServiceAdapter

    @BindViewModel
    lateinit var stationNearbyViewModel: StationNearbyViewModel

    /**
     * Centre point for every search, copied from the intent in initBefore; it stays 0.0 if the
     * extra is missing.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Station id and name are used only as values in the analytics events.
     */
    lateinit var stationId: String
    lateinit var stationName: String

    override fun initBefore() {
        super.initBefore()

        // A missing extra becomes an empty string, so both lateinit strings are always set once
        // initBefore has run.
        stationId = intent.getStringExtra("BUNDLE_STATION_ID") ?: ""
        stationName = intent.getStringExtra("BUNDLE_STATION_NAME") ?: ""
        latitude = intent.getDoubleExtra("BUNDLE_STATION_LAT", 0.0)
        longitude = intent.getDoubleExtra("BUNDLE_STATION_LONG", 0.0)
    }

    override fun initView() {
        super.initView()

        // Draws the service panel with a white fill and the bg_shadow shadow colour; the dp sizes
        // are converted to pixels by dp2px.
        ShadowDrawable.setShadowDrawable(
            binding.llStationDetailService,
            ContextCompat.getColor(this, R.color.white),
            15.dp2px,
            ContextCompat.getColor(this, R.color.bg_shadow),
            2.dp2px,
            0,
            0
        )

        // The decoration is added before nearbyServiceAdapter exists, which works only because the
        // lookup reads the field when items are laid out, not when it is created.
        binding.rvNearbyService.run {
            layoutManager = LinearLayoutManager(this@StationNearbyActivity)
            addItemDecoration(
                LinearDividerDecoration.create(
                    color = ContextCompat.getColor(context, R.color.line),
                    size = 1.dp2px,
                    leftMargin = 5.dp2px,
                    orientation = RecyclerView.VERTICAL,
                    decorationLookup = object : DecorationLookup {
                        // Gets no divider under the last row: with 4 rows, positions 0, 1 and 2
                        // get one and position 3 does not. The count comes from the adapter's
                        // data, not the itemCount argument.
                        override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean {
                            return position < nearbyServiceAdapter.data.size - 1
                        }
                    }
                )
            )

            nearbyServiceAdapter = NearbyServiceAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    //快速点击判断
                    if (FastClickUtils.isFastClick()) return@setOnItemClickListener

                    // location is "longitude,latitude"
                    val poiItem = data[position]
                    // Index 0 is passed as the longitude argument and index 1 as the latitude,
                    // e.g. "113.2,23.1" gives latitude 23.1 and longitude 113.2. A null location
                    // makes list null, and both coordinates fall back to 0.0.
                    val list = poiItem.location?.split(",")
                    navigateToAmap(
                        this@StationNearbyActivity,
                        poiItem.name,
                        list?.get(1)?.toDouble() ?: 0.0,
                        list?.get(0)?.toDouble() ?: 0.0
                    )
                }
            }

            // Set after the decoration and click listener are configured, so the adapter is
            // complete when the list first uses it.
            adapter = nearbyServiceAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the first search with the same keyword the food tab sends, so the list is filled
        // before any tab is tapped.
        stationNearbyViewModel.doSearchQuery(latitude, longitude, "餐饮服务")
    }

    override fun dataObserver() {
        super.dataObserver()

        // Every emission replaces the whole list with a mutable copy of the result; nothing is
        // merged with earlier searches.
        stationNearbyViewModel.poiListLiveData.observe(this) {
            nearbyServiceAdapter.setNewInstance(it?.toMutableList())
        }
    }

    override fun initListener() {
        super.initListener()

        // All five tab handlers follow one sequence: lock the tab, log the event, swap icons,
        // search, unlock after 1500 ms.
        binding.txvNearbyFood.run {
            setOnClickListener {
                // Blocks a second tap on this tab while its search is starting; the postDelayed
                // below turns clicks back on.
                isClickable = false;

                // The spread array is read as alternating key and value pairs: stationId,
                // stationName and the tab's display label.
                MobclickAgentUtil.createPoints(
                    this@StationNearbyActivity, lifecycleScope, "station_service_navigation", *arrayOf(
                        "stationId",
                        stationId,
                        "stationName",
                        stationName,
                        "serviceName",
                        getString(R.string.label_catering_service)
                    )
                )

                val txvNearbyWC = binding.txvNearbyWC
                val txvNearbyShop = binding.txvNearbyShop
                val txvNearbyHotel = binding.txvNearbyHotel
                val txvNearbyFix = binding.txvNearbyFix
                // The _s icon marks the selected tab and each other tab gets its _n icon, so only
                // one tab looks selected after any tap.
                this.toDrawableTop(R.drawable.icon_food_s)
                txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
                txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
                txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
                txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)

                // The keyword picks the category searched around the station's stored coordinates;
                // the observer then replaces the list.
                stationNearbyViewModel.doSearchQuery(latitude, longitude, "餐饮服务")

                // Runs on this view's message queue after 1500 ms. The other tabs stay clickable
                // during that time.
                postDelayed({
                    isClickable = true;
                }, 1500)
            }
        }

        // Same sequence as the food tab, using the public toilet label and its own keyword.
        binding.txvNearbyWC.run {
            setOnClickListener {
                isClickable = false;

                MobclickAgentUtil.createPoints(
                    this@StationNearbyActivity, lifecycleScope, "station_service_navigation", *arrayOf(
                        "stationId",
                        stationId,
                        "stationName",
                        stationName,
                        "serviceName",
                        getString(R.string.label_public_toilet)
                    )
                )
                val txvNearbyFood = binding.txvNearbyFood
                val txvNearbyShop = binding.txvNearbyShop
                val txvNearbyHotel = binding.txvNearbyHotel
                val txvNearbyFix = binding.txvNearbyFix
                txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
                // Only this tab gets its _s icon; food, shop, hotel and repair go back to _n.
                this.toDrawableTop(R.drawable.icon_wc_s)
                txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
                txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
                txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)

                stationNearbyViewModel.doSearchQuery(latitude, longitude, "公共厕所")

                postDelayed({
                    isClickable = true;
                }, 1500)
            }
        }

        // Same sequence again for the convenience store tab and its keyword.
        binding.txvNearbyShop.run {
            setOnClickListener {
                isClickable = false;

                MobclickAgentUtil.createPoints(
                    this@StationNearbyActivity, lifecycleScope, "station_service_navigation", *arrayOf(
                        "stationId",
                        stationId,
                        "stationName",
                        stationName,
                        "serviceName",
                        getString(R.string.label_convenience_store)
                    )
                )
                val txvNearbyFood = binding.txvNearbyFood
                val txvNearbyWC = binding.txvNearbyWC
                val txvNearbyHotel = binding.txvNearbyHotel
                val txvNearbyFix = binding.txvNearbyFix
                txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
                txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
                this.toDrawableTop(R.drawable.icon_shop_s)
                txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
                txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)

                stationNearbyViewModel.doSearchQuery(latitude, longitude, "便利店")

                postDelayed({
                    isClickable = true;
                }, 1500)
            }
        }

        // Same sequence for the hotel tab, with the hotel label in the event.
        binding.txvNearbyHotel.run {
            setOnClickListener {
                isClickable = false;

                MobclickAgentUtil.createPoints(
                    this@StationNearbyActivity, lifecycleScope, "station_service_navigation", *arrayOf(
                        "stationId",
                        stationId,
                        "stationName",
                        stationName,
                        "serviceName",
                        getString(R.string.label_hotel)
                    )
                )
                val txvNearbyFood = binding.txvNearbyFood
                val txvNearbyWC = binding.txvNearbyWC
                val txvNearbyShop = binding.txvNearbyShop
                val txvNearbyFix = binding.txvNearbyFix
                txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
                txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
                txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
                this.toDrawableTop(R.drawable.icon_hotel_s)
                txvNearbyFix.toDrawableTop(R.drawable.icon_fix_n)

                stationNearbyViewModel.doSearchQuery(latitude, longitude, "宾馆酒店")

                postDelayed({
                    isClickable = true;
                }, 1500)
            }
        }

        // Same sequence for the car repair tab; it is the last of the five handlers.
        binding.txvNearbyFix.run {
            setOnClickListener {
                isClickable = false;

                MobclickAgentUtil.createPoints(
                    this@StationNearbyActivity, lifecycleScope, "station_service_navigation", *arrayOf(
                        "stationId",
                        stationId,
                        "stationName",
                        stationName,
                        "serviceName",
                        getString(R.string.label_automobile_maintenance)
                    )
                )
                val txvNearbyFood = binding.txvNearbyFood
                val txvNearbyWC = binding.txvNearbyWC
                val txvNearbyShop = binding.txvNearbyShop
                val txvNearbyHotel = binding.txvNearbyHotel
                txvNearbyFood.toDrawableTop(R.drawable.icon_food_n)
                txvNearbyWC.toDrawableTop(R.drawable.icon_wc_n)
                txvNearbyShop.toDrawableTop(R.drawable.icon_shop_n)
                txvNearbyHotel.toDrawableTop(R.drawable.icon_hotel_n)
                // Marks this tab selected after resetting the other four, completing the
                // one-selected-tab rule.
                this.toDrawableTop(R.drawable.icon_fix_s)

                stationNearbyViewModel.doSearchQuery(latitude, longitude, "汽车维修")

                postDelayed({
                    isClickable = true;
                }, 1500)
            }
        }
    }

    /**
     * Layout that supplies the views reached through binding, such as the tabs and the list.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_station_nearby
    }

    /**
     * Returning false asks the base activity to leave out the line under the title bar.
     */
    override fun showTitleBottomLine(): Boolean {
        return false
    }

    /**
     * String resource used as the toolbar title for this screen.
     */
    override fun getToolbarTitleId(): Int {
        return R.string.title_station_nearby
    }
}
