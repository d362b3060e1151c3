/*
 * Displays a station's occupancy pricing, which arrives as a JSON string extra and is parsed with
 * Gson in initBefore. initView styles the two header panels and creates the list adapter. initData
 * then fills in the free duration, the cap amount and the time-based price rows from the parsed
 * object. Because initData uses the lateinit adapter, initView must run before it.
 */
package com.prilelor.newenergyandroid.ui.activity.parking

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityParkSpacePriceBinding
import com.prilelor.newenergyandroid.model.StationOccupyPrice
import com.prilelor.newenergyandroid.ui.adapter.ParkSpacePriceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.zhan.ktwing.ext.getDp2px

class ParkSpacePriceActivity : BaseActivity<ActivityParkSpacePriceBinding>() {
    /**
     * Stays null when the extra is missing, so every read below falls back to a default.
     */
    private var stationOccupyPrice: StationOccupyPrice? = null
    private lateinit var parkSpacePriceAdapter: ParkSpacePriceAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_park_space_price
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_occupy_price_detail
    }

    override fun initBefore() {
        super.initBefore()
        // Gson returns null for a null string, so a missing extra leaves the price unset instead
        // of throwing.
        stationOccupyPrice = Gson().fromJson(intent.getStringExtra("BUNDLE_PARK_SPACE"),StationOccupyPrice::class.java)
    }

    override fun initView() {
        super.initView()
        loadShadowView()
        binding.rvParkSpacePrice.apply {
            layoutManager = LinearLayoutManager(this@ParkSpacePriceActivity)
            parkSpacePriceAdapter = ParkSpacePriceAdapter()
            adapter = parkSpacePriceAdapter
        }
    }

    override fun initData() {
        // With no data this reads "0分钟".
        binding.txvParkFreeTime.text = "${stationOccupyPrice?.freeDuration ?: 0}分钟"
        val capAmount=stationOccupyPrice?.capAmount?:0.00
        // A missing cap and a cap of exactly 0.00 are both treated as uncapped and show "无封顶". Any
        // other value, such as 20.0, goes through label_money_format_2.
        if (capAmount==0.00){
            binding.txvParkCapAmount.text ="无封顶"
        }else{
            binding.txvParkCapAmount.text =getString(R.string.label_money_format_2, stationOccupyPrice?.capAmount ?: 0.00)
        }

        // The list is copied into a mutable list for the adapter. A missing list passes null
        // through.
        parkSpacePriceAdapter.setNewInstance(stationOccupyPrice?.priceTimeList?.toMutableList())
    }

    private fun loadShadowView() {
        val views = arrayOf(
            binding.llOccupyTitle,
            binding.llOccupyTime
        )
        // Both panels get the same white fill and shadow colour, with sizes given in dp and
        // converted to pixels.
        for (view in views) {
            ShadowDrawable.setShadowDrawable(
                view, ContextCompat.getColor(this, R.color.white), 15.getDp2px(),
                ContextCompat.getColor(this, R.color.bg_shadow), 2.getDp2px(), 0, 0
            )
        }
    }
}
