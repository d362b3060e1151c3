/*
 * Lets the user choose a station from a list and returns it to the calling screen as an activity
 * result. onCreate builds the list and asks the view model for nearby stations. dataObserver feeds
 * two LiveData streams, nearby results and keyword-search results, into one shared adapter, and
 * each stream sets its own title and empty message. A search runs from the keyboard's search
 * action. Clearing the field shows the cached nearby list again, or requests it when none is
 * cached.
 */
package com.prilelor.newenergyandroid.ui.activity.repair

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityRepairStationBinding
import com.prilelor.newenergyandroid.ui.adapter.RepairNearbyStationAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.EquipFailureViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.widget.EditTextWithDel
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearDividerDecoration

/**
 * Acts as the search field's text listener so that afterTextChanged can restore the nearby list.
 */
class RepairStationActivity : BaseActivity<ActivityRepairStationBinding>()
        , EditTextWithDel.OnTextChangedListener {

    /**
     * This is never assigned in this class; it is set only through the annotation and is read in
     * onCreate, dataObserver and afterTextChanged.
     */
    @BindViewModel
    lateinit var equipFailureViewModel: EquipFailureViewModel

    /**
     * Both observers and afterTextChanged replace this adapter's contents, so it always holds
     * whichever list arrived last.
     */
    private lateinit var repairNearbyStationAdapter: RepairNearbyStationAdapter

    override fun showToolbar(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_repair_station

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(binding.llRootView)

        binding.rvStationList.let {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(it.context, R.color.line),
                    getDp2px(1),
                    getDp2px(15),
                    orientation = RecyclerView.VERTICAL
                )
            )
            repairNearbyStationAdapter = RepairNearbyStationAdapter()
            // The tapped position indexes the list on screen, which may be nearby or search
            // results.
            repairNearbyStationAdapter.setOnItemClickListener { _, view, position ->
                if (FastClickUtils.isFastClick()) return@setOnItemClickListener
                val nearbyStation = repairNearbyStationAdapter.data[position]
                val result = Intent()
                // The caller reads the chosen station back from the "BUNDLE_NEARBY_STATION" extra.
                result.putExtra("BUNDLE_NEARBY_STATION", nearbyStation)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            it.adapter = repairNearbyStationAdapter
        }

        equipFailureViewModel.repairNearbyStation()
    }

    override fun dataObserver() {
        super.dataObserver()
        equipFailureViewModel.nearbyStationLiveData.observe(this) { resource ->
            binding.txvSearchTitle.text = "附近电站"
            if (resource.isSuccess()) {
                val data = resource.data
                // The data may be null here, and only a non-null, empty list shows the empty view.
                repairNearbyStationAdapter.setNewInstance(data?.toMutableList())
                if (data != null && data.isEmpty()) {
                    val emptyContentView =
                        layoutInflater.inflate(R.layout.view_empty_content, null)
                    val txvEmptyTitle =
                        emptyContentView.findViewById<TextView>(R.id.txvEmptyTitle)
                    txvEmptyTitle.text = "附近暂无电站"
                    repairNearbyStationAdapter.setEmptyView(emptyContentView)
                }
            }
        }

        equipFailureViewModel.wordStationLiveData.observe(this) {
            // Search results use their own title and empty message, so the screen shows which list
            // is visible.
            binding.txvSearchTitle.text = "搜索电站"
            if (it.isSuccess()) {
                repairNearbyStationAdapter.setNewInstance(it.data!!.toMutableList())
                if (it.data!!.isEmpty()) {
                    val emptyContentView =
                        layoutInflater.inflate(R.layout.view_empty_content, null)
                    val txvEmptyTitle = emptyContentView.findViewById<TextView>(R.id.txvEmptyTitle)
                    txvEmptyTitle.text = "暂无相关搜索电站"
                    repairNearbyStationAdapter.setEmptyView(emptyContentView)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        binding.txvSearchCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val searchCancle = v
                // The button stays unclickable for 1500 ms after finish, so taps while the screen
                // closes do nothing.
                searchCancle.isClickable = false
                finish()
                searchCancle.postDelayed(object : Runnable {
                    override fun run() {
                        searchCancle.isClickable = true
                    }
                }, 1500)
            }

        })

        binding.edtSearchWord.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(this@RepairStationActivity)
                val wrods = binding.edtSearchWord.text.toString()
                equipFailureViewModel.repairNearbyStation(wrods)
            }
            return@setOnEditorActionListener false
        }

        binding.edtSearchWord.setOnTextChangedListener(this@RepairStationActivity)
    }

    /**
     * This is intentionally empty; only afterTextChanged matters here.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable?) {
        // For example, after searching, deleting every character brings back the earlier nearby
        // results without a new request. If no nearby data was cached, it fetches the list again.
        if (text.toString().isEmpty()) {
            binding.txvSearchTitle.text = "附近电站"
            val nearbyStation =
                equipFailureViewModel.nearbyStationLiveData.value?.data
            if (nearbyStation != null) {
                repairNearbyStationAdapter.setNewInstance(nearbyStation.toMutableList())
            } else {
                equipFailureViewModel.repairNearbyStation()
            }
        }
    }
}
