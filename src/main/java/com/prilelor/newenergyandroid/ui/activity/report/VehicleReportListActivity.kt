/*
 * Shows the report history for one car passed in the launching intent, as a list whose first row
 * is a search header. onCreate builds the list and header, then asks the view model for reports
 * matching the car's plate number. dataObserver puts each search result into the adapter, or shows
 * a toast if the search fails. A query item sent under the LiveEventBus key updates the header
 * label and runs a new search with those criteria. Tapping a report opens
 * VehicleReportDetailActivity with that report's order code.
 */
package com.prilelor.newenergyandroid.ui.activity.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityVehicleReportListBinding
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.ui.adapter.TestReportForCarAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.ReportQueryItemFragment
import com.prilelor.newenergyandroid.ui.viewmodel.VehicleReportViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearMarginDecoration

class VehicleReportListActivity : BaseActivity<ActivityVehicleReportListBinding>(){

    @BindViewModel
    lateinit var vehicleReportViewModel: VehicleReportViewModel

    private lateinit var myCar: MyCar
    private lateinit var plateNo: String
    private var page = 0

    private lateinit var testReportAdapter: TestReportForCarAdapter
    private lateinit var txvReportItem:TextView

    override fun getLayoutId(): Int =  R.layout.activity_vehicle_report_list

    override fun initData() {
        super.initData()
        // The car extra is required: !! throws if it is missing. myCar must also be set before
        // onCreate creates the adapter, or the lateinit access throws.
        myCar = intent.getParcelableExtra("BUNDLE_CAR_ID")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rvReportList: RecyclerView = findViewById(R.id.rvReportList)
        // the header item at position 0 gets no margin
        val mDecoration = LinearMarginDecoration(
            10.dp2px,
            10.dp2px,
            10.dp2px,
            10.dp2px,
            RecyclerView.VERTICAL,
            false,
            object : DecorationLookup {
                // Position 0 is the header view added in initSearchHeader. Only the report rows
                // from position 1 on get 10dp of margin, converted to pixels, on each side.
                override fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean = position != 0
            })

        rvReportList.addItemDecoration(mDecoration)
        rvReportList.layoutManager = LinearLayoutManager(this)
        testReportAdapter = TestReportForCarAdapter(myCar)

        // Paging is switched off, so each search response replaces the whole list instead of
        // adding to it.
        testReportAdapter.loadMoreModule.isEnableLoadMore = false
        testReportAdapter.setOnItemClickListener { _, _, position ->
            val orderCode = testReportAdapter.data[position].orderCode
            startActivity(Intent(rvReportList.context, VehicleReportDetailActivity::class.java).apply {
                putExtra("BUNDLE_ORDER_CODE", orderCode)
            })
        }

        rvReportList.adapter = testReportAdapter
        // This must come after the adapter is created, because the header is attached to the
        // adapter.
        initSearchHeader()

        // A missing plate number becomes an empty string. The query dialog opened from the header
        // reuses the same value.
        plateNo = myCar.plateNumber.orEmpty()
        val reportSearch = ReportSearchRsp(plateNumber = plateNo)
        vehicleReportViewModel.historyReportSearch(reportSearch)
    }

    override fun getToolbarTitleId(): Int = R.string.title_car_report_record

    override fun dataObserver() {
        super.dataObserver()

        vehicleReportViewModel.historyReportsLiveData.observe(this) { activities ->
            if (activities.isSuccess) {
                val history = activities.data!!
                // Both branches replace the adapter data. An empty result also clears the old rows
                // and shows the no-data text.
                if (history.isEmpty()) {
                    testReportAdapter.setNewInstance(history.toMutableList())
                    val txvNoData: TextView = findViewById(R.id.txvNoData)
                    txvNoData.visibility = View.VISIBLE
                } else {
                    testReportAdapter.setNewInstance(history.toMutableList())
                    findViewById<TextView>(R.id.txvNoData).visibility = View.GONE
                }
            } else if (activities.isFailure) {
                // On failure the message must be non-null. It is shown as a toast, and the list
                // keeps its current rows.
                showToast(activities.message!!)
            }
        }

        LiveEventBus.get("EVENT_REPROT_QUERY_ITEM", ReportSearchRsp::class.java).observe(this){
            // The label follows the first criterion that is set, checked in this order: order
            // time, order code, test item, and otherwise query-all. For example, an event carrying
            // both an orderCode and a testSearchDto shows only the order number.
            if(!it.orderTime.isNullOrEmpty())
                txvReportItem.text = getString(R.string.lable_date,it.orderTime)
            else if(!it.orderCode.isNullOrEmpty()){
                txvReportItem.text = getString(R.string.lable_order_no_text,it.orderCode)
            }else if(it.testSearchDto != null) {
                // A testResult of 0 is shown as abnormal, and any other value as normal.
                val testResult = if(it.testSearchDto.testResult == 0) getString(R.string.lable_abnormal) else getString(R.string.lable_normal)
                txvReportItem.text = it.testSearchDto.testItem + "："+testResult
            }else{
                txvReportItem.text = getString(R.string.lable_query_all)
            }
            // The whole event object is sent as the new search criteria, whichever label was
            // shown.
            vehicleReportViewModel.historyReportSearch(it)
        }
    }

    private fun initSearchHeader(){
        // The header is inflated without a parent. Once added to the adapter as a header, it takes
        // list position 0.
        val headerSearchView = LayoutInflater.from(this).inflate(R.layout.header_report_history,null)
        txvReportItem = headerSearchView.findViewById<TextView>(R.id.txvReportItem)
        val imvReportQuery:ImageView = headerSearchView.findViewById(R.id.imvReportQuery)

        imvReportQuery.setOnClickListener {
            ReportQueryItemFragment(plateNo).show(supportFragmentManager,"dialog")
        }
        testReportAdapter.addHeaderView(headerSearchView)
    }

}
