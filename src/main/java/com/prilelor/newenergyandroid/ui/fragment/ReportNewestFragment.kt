/*
 * Shows one newest report in a fragment: the report object arrives through the fragment arguments,
 * is read back in onCreate, and fills the header text views and a test-result list in
 * onViewCreated. The list's adapter is created before the report is checked, so the early exit for
 * a missing basic-info block still leaves an empty list wired up. A report with basic info shows
 * its own test rows first, then the fixed rows appended at the end of onViewCreated.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.NewReportDetailDTO
import com.prilelor.newenergyandroid.model.TestInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestInfoAdapter
import com.prilelor.newenergyandroid.ui.base.BaseFragment
import com.zhan.ktwing.ext.getDp2px
import io.cabriole.decorator.LinearDividerDecoration

class ReportNewestFragment : BaseFragment<ViewBinding>() {

    private var newReportDetailDTO: NewReportDetailDTO? = null

    companion object {
        private const val KEY_NEW_REPROT = "KEY_TAB_NAME"

        /**
         * Stores the report as a Parcelable under the companion key, so onCreate can read it back
         * from the arguments.
         */
        fun newInstance(newReportDetailDTO: NewReportDetailDTO):ReportNewestFragment{
            val reportNewestFragment =  ReportNewestFragment()
            val bundle = Bundle(1)
            bundle.putParcelable(KEY_NEW_REPROT, newReportDetailDTO)
            reportNewestFragment.arguments = bundle
            return reportNewestFragment
        }
    }

    /**
     * Read from application resources once per fragment instance, not per view; indexed by the
     * report's model classification.
     */
    private val carTypeList =
        CustomApplication.inst.resources.getStringArray(R.array.modelClassArray)

    /**
     * Assigned in onViewCreated before the report data is bound, so both the report rows and the
     * appended rows go through this one adapter.
     */
    private lateinit var testInfoAdapter: TestInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Arguments are kept by the framework across fragment recreation, so the report is
        // restored here without separate saved-state handling.
        newReportDetailDTO = arguments?.getParcelable(KEY_NEW_REPROT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater?.inflate(R.layout.fragment_report_newest, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //============= set rv ===============
        requireView().findViewById<RecyclerView>(R.id.rvTestInfo)?.run {
            // Draws a 1dp line between list rows, converted to pixels and tinted with the divider
            // color resource.
            LinearDividerDecoration.create(
                color = ContextCompat.getColor(context, R.color.colorDivider),
                size = 1.getDp2px()
            ).let {
                addItemDecoration(it)
            }

            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager

            testInfoAdapter = TestInfoAdapter()
            adapter = testInfoAdapter
        }


        val basicInfoDTO = newReportDetailDTO?.basicInfoDTO
        // Without basic info, the placeholder text is shown, the whole content block is hidden,
        // and no further fields or rows are filled.
        if (basicInfoDTO == null) {
            requireView().findViewById<TextView>(R.id.txvNoData)?.run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ConsecutiveScrollerLayout>(R.id.llReportNewestContent)?.run {
                visibility = View.GONE
            }
            return
        }

        //=============== orderTime ============
        requireView().findViewById<TextView>(R.id.txvOrderTime)?.run {
            this.text = basicInfoDTO.createTime
        }

        //=============== orderNo ==============
        requireView().findViewById<TextView>(R.id.txvOrderNo)?.run {
            this.text = basicInfoDTO.orderCode
        }

        //=============== carBand ==============
        requireView().findViewById<TextView>(R.id.txvCarBand)?.run {
            this.text = basicInfoDTO.carBrand
        }

        //=============== carType ==============
        basicInfoDTO.modelClassification
        // Zero leaves the type blank; any other value is one-based, so a classification of 1 reads
        // carTypeList[0] and 3 reads carTypeList[2].
        if (basicInfoDTO.modelClassification == 0){
            requireView().findViewById<TextView>(R.id.txvCarType)?.run {
                text = ""
            }
        } else {
            requireView().findViewById<TextView>(R.id.txvCarType)?.run {
                text = carTypeList[basicInfoDTO.modelClassification - 1]
            }
        }

        //============== batteryModel ============
        requireView().findViewById<TextView>(R.id.txvBatteryModel)?.run {
            this.text = basicInfoDTO.batteryModel
        }

        //============ rv测试结果 ================
        val testInfoDTOList = newReportDetailDTO?.testInfoDTOList
        testInfoDTOList?.let {
            // An empty or null list leaves the adapter's current data untouched rather than
            // replacing it.
            if (it.isNotEmpty()){
                testInfoAdapter.setNewInstance(it.toMutableList())
            }
        }

        //============= adviser1 textView =========
        requireView().findViewById<TextView>(R.id.txvReportAdvise)?.run {
            // A missing advice value shows as an empty string instead of the text "null".
            this.text = newReportDetailDTO?.testAdvise?:""
        }

        // fixed sample rows appended after the report's own entries
        val testInfoDTO1 = TestInfoDTO(
            resultValue = "1-2V",
            result = 1,
            referenceValue = "2-3",
            testItem = "电池",
            testMethod = "常规检测"
        )

        val testInfoDTO2 = TestInfoDTO(
            resultValue = "1-2V",
            result = 2,
            referenceValue = "2-3",
            testItem = "其他",
            testMethod = "常规检测"
        )

        // testInfoDTO2 is added four times as the same object, giving four identical rows after
        // the one testInfoDTO1 row.
        testInfoAdapter.addData(testInfoDTO1)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)

    }
}
