/*
 * Fragment that lists a vehicle's history reports and lets the user filter them. newInstance
 * stores a VinCode and an initial report list in the arguments, and onCreate reads them back
 * before onViewCreated builds the list. That list gets a header whose button opens
 * ReportQueryItemFragment. Each ReportSearchRsp posted on the event bus relabels the header and
 * calls historyReportSearch, and the result arrives through reportsLiveData and replaces the
 * adapter's data. Tapping a row opens VehicleReportDetailActivity for that report's order code.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.viewbinding.ViewBinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.HistoryReportDTO
import com.prilelor.newenergyandroid.model.ReportSearchRsp
import com.prilelor.newenergyandroid.model.VinCode
import com.prilelor.newenergyandroid.ui.activity.report.VehicleReportDetailActivity
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.ui.adapter.TestReportForCarAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.prilelor.newenergyandroid.ui.viewmodel.ReportHistoryViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

class ReportHistoryFragment : BaseFragment<ViewBinding>(), OnItemClickListener {

    @BindViewModel
    lateinit var reportHistoryViewModel: ReportHistoryViewModel

    /**
     * Set in onCreate from the arguments. Its plate and VIN build the adapter's MyCar, and its
     * plateNo is passed to the query dialog.
     */
    private lateinit var vinCode: VinCode

    /**
     * Reports shown when the view is first built, until a search result replaces the adapter's
     * data.
     */
    private var datas = ArrayList<HistoryReportDTO>()

    private lateinit var testReportAdapter: TestReportForCarAdapter

    /**
     * Assigned only in initSearchHeader. The bus observer rewrites it to describe the current
     * query.
     */
    private lateinit var txvReportItem : TextView

    companion object {
        private const val KEY_REPORTS = "KEY_REPORTS"
        private const val KEY_VIN_CODE = "KEY_VIN_CODE"
        fun newInstance(vinCode: VinCode, datas: ArrayList<HistoryReportDTO>): ReportHistoryFragment {
            // The capacity passed to Bundle is only an initial size, so both entries are stored.
            val args = Bundle(1)
            args.putParcelableArrayList(KEY_REPORTS, datas)
            args.putParcelable(KEY_VIN_CODE, vinCode)
            val fragment = ReportHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws unless the fragment was given these arguments, as
        // newInstance does.
        vinCode = arguments?.getParcelable(KEY_VIN_CODE)!!
        // The cast also throws if the report list is missing from the arguments.
        datas = arguments?.getParcelableArrayList<HistoryReportDTO>(KEY_REPORTS) as ArrayList<HistoryReportDTO>
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvReportHistory = requireView().findViewById<RecyclerView>(R.id.rvReportHistory)
        val mLayoutManager = LinearLayoutManager(rvReportHistory.context)
        rvReportHistory.addItemDecoration(
            LinearMarginDecoration.create(
                margin = 10.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        rvReportHistory.layoutManager = mLayoutManager
        //init item
        testReportAdapter = TestReportForCarAdapter(MyCar("", vinCode.plateNo, vinCode = vinCode.vinCode))
        testReportAdapter.setOnItemClickListener(this)
        rvReportHistory.adapter = testReportAdapter
        testReportAdapter.setNewInstance(datas)
        // This must run after the adapter is created and attached, because it adds the header to
        // testReportAdapter and sets txvReportItem.
        initSearchHeader()
    }

    override fun dataObserver() {
        super.dataObserver()
        reportHistoryViewModel.reportsLiveData.observe(this, Observer{
            // On success, both branches replace the list. An empty result shows txvNoData and a
            // non-empty one hides it. On failure, a toast shows the message. If neither flag is
            // set, nothing changes.
            if(it.isSuccess){
                if(it.data!!.isEmpty()){
                    testReportAdapter.setNewInstance(it.data!!.toMutableList())
                    val txvNoData = requireView().findViewById<TextView>(R.id.txvNoData)
                    txvNoData.visibility = View.VISIBLE
                }else{
                    testReportAdapter.setNewInstance(it.data!!.toMutableList())
                    requireView().findViewById<TextView>(R.id.txvNoData).visibility = View.GONE
                }
            }else if(it.isFailure){
                showToast(it.message!!)
            }
        })
        // The header label follows a fixed order: orderTime, then orderCode, then testSearchDto,
        // and otherwise the query-all text. For example, a request carrying both a date and an
        // order code shows only the date.
        LiveEventBus.get("EVENT_REPROT_QUERY_ITEM", ReportSearchRsp::class.java)
            .observe(this, Observer
            {
                    rsp->
                //在此处改名字
                if(!rsp.orderTime.isNullOrEmpty()){
                    txvReportItem.text = getString(R.string.lable_date,rsp.orderTime)
                }else if(!rsp.orderCode.isNullOrEmpty()){
                    txvReportItem.text = getString(R.string.lable_order_no_text,rsp.orderCode)
                }else if(rsp.testSearchDto != null){
                    val result : String
                    val testSearchDto = rsp.testSearchDto
                    // A testResult of 0 means abnormal, and any other value, such as 1, means
                    // normal. The label reads as the test item, a full-width colon, then the
                    // result.
                    if(testSearchDto.testResult==0){
                        result = getString(R.string.lable_abnormal)
                    }else{
                        result = getString(R.string.lable_normal)
                    }
                    txvReportItem.text = testSearchDto.testItem+"："+result
                }else{
                    txvReportItem.text = getString(R.string.lable_query_all)
                }
                // The search runs for every event, whichever branch chose the label.
                reportHistoryViewModel.historyReportSearch(rsp)
            }
            )
    }

    private fun showQueryItemDialog() {
        // The dialog receives the plate number and is shown through the child fragment manager
        // with the tag "dialog".
        val fragment = ReportQueryItemFragment(vinCode.plateNo)
        fragment.show(childFragmentManager,"dialog")
    }

    //调出查询的dialog
    private fun initSearchHeader(){
        val headerView : View = LayoutInflater.from(context).inflate(R.layout.header_report_history,null)
        txvReportItem = headerView.findViewById(R.id.txvReportItem)
        headerView.findViewById<ImageView>(R.id.imvReportQuery)
            .setOnClickListener { showQueryItemDialog()}
        testReportAdapter.addHeaderView(headerView)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row's order code is the only report data passed on. The second extra is
        // always true from this screen.
        val item = testReportAdapter.data[position]
        val orderCode = item.orderCode
        val showReportIntent = Intent(context,VehicleReportDetailActivity::class.java)
        showReportIntent.putExtra("BUNDLE_ORDER_CODE",orderCode)
        showReportIntent.putExtra("BUNDLE_FROM_REPORT",true)
        startActivity(showReportIntent)
    }

}
