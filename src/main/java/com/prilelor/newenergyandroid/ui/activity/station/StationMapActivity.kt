/*
 * Opens a map of stations for a search. initBefore reads a JSON-encoded LatLng and a search word
 * from the launching intent into two fields. onCreate shows the word in the search bar and gives
 * the location to a new MapIndexFragment. Tapping the search bar or the back text closes the
 * screen, and the more icon opens the scan screen.
 */
package com.prilelor.newenergyandroid.ui.activity.station

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityStationMapBinding
import com.prilelor.newenergyandroid.ui.activity.MsgCenterActivity
import com.prilelor.newenergyandroid.ui.activity.charge.ChargeScanActivity
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.MapIndexFragment
import com.prilelor.newenergyandroid.ui.popup.CommonMenuPop
import com.prilelor.newenergyandroid.widget.BadgeFactory
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener

class StationMapActivity : BaseActivity<ActivityStationMapBinding>() {

    private var searchWord = ""
    private var queryLocation: LatLng? = null

    override fun getLayoutId(): Int = R.layout.activity_station_map

    override fun showToolbar(): Boolean = false

    override fun initBefore() {
        super.initBefore()
        // If the extra is missing, getStringExtra returns null and Gson returns null for it, so
        // queryLocation stays null and the fragment gets no location.
        queryLocation = Gson().fromJson(
            intent.getStringExtra("BUNDLE_QUERY_LOCATION"), LatLng::class.java
        )
        if (intent.hasExtra("BUNDLE_QUERY_WORD")) {
            // The fallback keeps searchWord non-null when the key exists but holds a null value.
            searchWord = intent.getStringExtra("BUNDLE_QUERY_WORD") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.txvSearchText.text = searchWord
        // A restored map fragment lacks the search arguments, so it is replaced by a new one.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.frlContent,
            MapIndexFragment(true, queryLocation)
        )
        transaction.commit()
    }

    override fun initListener() {
        super.initListener()
        // Tapping the search bar finishes this screen, going back to whatever launched it, rather
        // than opening a new search.
        binding.rlSearch.setOnSingleClickListener {
            finish()
        }
        binding.txvBack.setOnSingleClickListener {
            finish()
        }
        binding.imvTitleMore.setOnSingleClickListener {
            startActivity(Intent(this, ChargeScanActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun updateMsgCount(msgCont: Int) {
        if (binding.imvTitleMore == null) {
            return
        }
        // A count of 3 binds a dot badge to the more icon. A count of 0 or below binds a new dot
        // and then unbinds it right away.
        if (msgCont > 0) {
            BadgeFactory.createDot(this)
                .bind(binding.imvTitleMore)
        } else {
            BadgeFactory.createDot(this)
                .bind(binding.imvTitleMore)
                .unbind()
        }
    }

    private fun showMenuMore(ivMenu: Int) {
        val menu = CommonMenuPop(this)
        val pop = menu.showPop(findViewById<View>(ivMenu))
        val menuList = this.resources.getStringArray(R.array.menu_common)
        pop.setData(menuList).setOnPopItemClick(object :
            CommonMenuPop.OnPopItemClick {
            override fun itemClick(position: Int) {
                // Only position 1 of the menu_common array does anything: it opens the message
                // center. Any other tap is ignored.
                if (position == 1) {
                    startActivity(
                        Intent(this@StationMapActivity, MsgCenterActivity::class.java)
                    )
                }
            }
        })
    }
}
