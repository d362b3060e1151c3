/*
 * Shows a station's price slots in a list built from a JSON array passed in the launching intent,
 * then scrolls to the slot that covers the current time. The intent extras are read in initBefore,
 * and onCreate later builds the adapter from them. onNewIntent reads the same extras again and
 * gives the new list to the existing adapter. An optional list of pile codes fills an overlay
 * panel, which an options-menu item toggles and a tap on the panel hides.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationPriceDetailBinding
import com.prilelor.newenergyandroid.extensions.updateMeneTitleAndColor
import com.prilelor.newenergyandroid.model.PriceDetail
import com.prilelor.newenergyandroid.ui.adapter.StationPriceAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.utils.Timestamp
import com.zhan.ktwing.ext.dp2px
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StationPriceDetailActivity: BaseActivity<ActivityStationPriceDetailBinding>() {

    /**
     * Stays null when the extra is missing, because Gson returns null for a null or empty JSON
     * string; both the adapter and the scroll loop accept null.
     */
    private var priceDetailList: ArrayList<PriceDetail>? = null

    private lateinit var stationPriceAdapter: StationPriceAdapter

    private var priceName: String = ""

    /**
     * Assigned in initBefore and onNewIntent with an empty-string fallback; onCreate reads it when
     * building the adapter, so it must be set by then or lateinit throws.
     */
    private lateinit var carrierType: String

    private var isDischarge: Boolean = false

    private var isMemberStation: Boolean = false

    /**
     * Starts from the extra and is switched on by fillPileCodeData when pile codes exist;
     * onCreateOptionsMenu reads it to decide whether the toggle item is added.
     */
    private var canShowMorePileCode: Boolean = false

    /**
     * Keeps its previous value when a later intent lacks the extra, because it is only overwritten
     * when the extra is present.
     */
    private var codeList: ArrayList<String>? = null

    override fun getLayoutId(): Int
        = R.layout.activity_station_price_detail
    override fun getToolbarTitleId(): Int
        = R.string.title_station_price_detail

    override fun initLoadSirView(): RecyclerView = binding.rvStationPriceList

    override fun initBefore() {
        super.initBefore()
        priceDetailList =
            Gson().fromJson<ArrayList<PriceDetail>>(
                intent.getStringExtra("BUNDLE_PRICE_RULE"),
                object : TypeToken<List<PriceDetail>>() {}.type
            )
        if (intent.hasExtra("BUNDLE_PRICE_NAME")){
            priceName = intent.getStringExtra("BUNDLE_PRICE_NAME") ?: ""
        }
        canShowMorePileCode = intent.getBooleanExtra("BUNDLE_PRICE_SHOW_MORE", false)

        if (intent.hasExtra("BUNDLE_CODE_LIST")){
           codeList = intent.getStringArrayListExtra("BUNDLE_CODE_LIST")
        }
        // Missing extras fall back to an empty string and false, and these values go straight into
        // the adapter constructor.
        carrierType = intent.getStringExtra("BUNDLE_CARRIER_TYPE") ?: ""
        isMemberStation = intent.getBooleanExtra("BUNDLE_IS_MEMBER_STATION", false)
        isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadSirLoading()
        binding.rvStationPriceList.apply {
            addItemDecoration(
                LinearMarginDecoration(
                    15.dp2px,
                    12.dp2px,
                    15.dp2px,
                    12.dp2px,
                    1
                )
            )
            layoutManager = LinearLayoutManager(this@StationPriceDetailActivity)
            // Created only after the extras are read, since its constructor takes isMemberStation,
            // carrierType and isDischarge.
            stationPriceAdapter = StationPriceAdapter(isMemberStation, carrierType, isDischarge)
            adapter = stationPriceAdapter
            stationPriceAdapter.setNewInstance(priceDetailList)
        }

        // Called in onCreate before the menu is built, so a non-empty code list can enable the
        // menu item even when BUNDLE_PRICE_SHOW_MORE was false.
        fillPileCodeData()

        // Scroll to the price slot that covers the current time
        priceDetailList?.forEachIndexed {index, priceDetail ->
            if (Timestamp.inTimeSlot(Timestamp.currentTime(), priceDetail.beginTime, priceDetail.endTime)){
                val layoutManager = binding.rvStationPriceList.layoutManager as LinearLayoutManager
                // Waits 300 ms, giving the list time to lay out before scrolling. Offset 0 puts
                // the matching slot at the top: if the third slot covers now, index 2 is pinned
                // there and the loading view is then replaced.
                lifecycleScope.launch {
                    delay(300L)
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    showLoadSirSuccess()
                }
            }
        }
        // With no slot covering the current time, or no list, nothing scrolls: the list shows as it is.
        if (priceDetailList.orEmpty().none { Timestamp.inTimeSlot(Timestamp.currentTime(), it.beginTime, it.endTime) }) showLoadSirSuccess()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When the flag is false, no item is added, so the overlay can only be opened from the
        // menu when codes or the extra allowed it.
        if (canShowMorePileCode){
            menuInflater.inflate(R.menu.menu_finish, menu)
            val menuItem = menu.findItem(R.id.finish)
            menuItem.updateMeneTitleAndColor(this, getString(R.string.label_pile_list_price),
                R.color.text_green_4)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.finish){
            // Each press of the item flips the overlay between VISIBLE and GONE.
            if (binding.frlMorePileInfo.visibility == View.VISIBLE){
                binding.frlMorePileInfo.visibility = View.GONE
            }else {
                binding.frlMorePileInfo.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initListener() {
        super.initListener()
        binding.frlMorePileInfo.setOnClickListener{
            // A tap hides the overlay and blocks further taps for 1500 ms; the postDelayed
            // runnable on the same view turns clicks back on.
            it.isClickable = false
            if (binding.frlMorePileInfo.visibility == View.VISIBLE){
                binding.frlMorePileInfo.visibility = View.GONE
            }
            it.postDelayed({
                it.isClickable = true
            }, 1500L)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            priceDetailList =
                Gson().fromJson<ArrayList<PriceDetail>>(
                    intent.getStringExtra("BUNDLE_PRICE_RULE"),
                    object : TypeToken<List<PriceDetail>>() {}.type
                )
            if (intent.hasExtra("BUNDLE_PRICE_NAME")){
                priceName = intent.getStringExtra("BUNDLE_PRICE_NAME") ?: ""
            }
            canShowMorePileCode = intent.getBooleanExtra("BUNDLE_PRICE_SHOW_MORE", false)

            if (intent.hasExtra("BUNDLE_CODE_LIST")){
                codeList = intent.getStringArrayListExtra("BUNDLE_CODE_LIST")
            }
            isMemberStation = intent.getBooleanExtra("BUNDLE_IS_MEMBER_STATION", false)
            carrierType = intent.getStringExtra("BUNDLE_CARRIER_TYPE") ?: ""
            isDischarge = intent.getBooleanExtra("BUNDLE_ORDER_TYPE", false)
            // Swaps only the list data; this path neither scrolls to the current slot nor changes
            // the loading view.
            stationPriceAdapter.setNewInstance(priceDetailList)

            fillPileCodeData()
        }
    }

    /**
     * Does nothing when codeList is null or empty, leaving the panel texts and the flag as they
     * were. Otherwise it joins the codes with "、" into one line and builds the title from
     * priceName.
     */
    private fun fillPileCodeData(){
        codeList?.let {
            if (it.isNotEmpty()){
                canShowMorePileCode = true
                binding.txvPileCode.text = it.joinToString("、")
                binding.txvPileTitle.text = "${priceName}定价方案适配以下桩"
            }
        }
    }
}
