/*
 * Draws five line charts of battery test results from a TotalReportDTO passed in through the
 * fragment arguments, and lets the user open any of them full-screen in the host activity.
 * onCreate reads the report and picks how many recent points to show. onViewCreated either shows
 * the no-data text or turns each series into IncomeBean points dated by testTime, stores them in
 * the field lists and hands the last few to a LineChartManager. The click handlers in initListener
 * read those same lists, so they get whatever the last onViewCreated built, not cut down by
 * takeLastCount.
 */
package com.prilelor.newenergyandroid.ui.fragment

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.manager.LineChartManager
import com.prilelor.newenergyandroid.model.IncomeBean
import com.prilelor.newenergyandroid.model.TotalReportDTO
import com.prilelor.newenergyandroid.ui.activity.report.VehicleReportActivity
import com.prilelor.newenergyandroid.ui.base.BaseFragment

class ReportSummaryFragment(
    private val summaryType: Int = 0
) : BaseFragment<ViewBinding>() {
    companion object {
        private const val KEY_TOTAL_REPORT = "KEY_TOTAL_REPORT"

        /**
         * Always builds the fragment with the default summaryType of 0, so fragments made through
         * this factory chart the last 7 points.
         */
        fun newInstance(totalReportDTO: TotalReportDTO): ReportSummaryFragment {
            val args = Bundle(1)
            args.putParcelable(KEY_TOTAL_REPORT, totalReportDTO)
            val instance = ReportSummaryFragment()
            instance.arguments = args
            return instance
        }
    }

    /**
     * Stays null when the arguments lack the report, which sends onViewCreated down the no-data
     * branch.
     */
    private var totalReportDTO: TotalReportDTO? = null
    private var takeLastCount = 7
    /**
     * Each list keeps the full series, not just the charted tail, because the full-screen view
     * receives the whole list.
     */
    private val dataList = ArrayList<IncomeBean>()
    private val dcrList = ArrayList<IncomeBean>()
    private val socList = ArrayList<IncomeBean>()
    private val voltageList = ArrayList<IncomeBean>()
    private val currentList = ArrayList<IncomeBean>()

    private var lineChartManager: LineChartManager? = null
    private var dcrChartManager: LineChartManager? = null
    private var socChartManager: LineChartManager? = null
    private var voltageChartManager: LineChartManager? = null
    private var currentChartManager: LineChartManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { totalReportDTO = it.getParcelable(KEY_TOTAL_REPORT) }

        // Summary type 1 shows the last 5 entries, type 0 the last 7
        takeLastCount = when (summaryType) {
            // Any summaryType other than 1 falls to the else branch and gets 7.
            1 -> 5
            else -> 7
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the null check below smart-cast the report for the rest of the method.
        val totalReportDTO = this.totalReportDTO
        val testTime = totalReportDTO?.testTime
        // An empty or null testTime counts as no data, since every point takes its date from it.
        if (totalReportDTO == null || testTime.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.txvNoData).visibility = View.VISIBLE
            view.findViewById<ConsecutiveScrollerLayout>(R.id.llChartContent).visibility =
                View.GONE
            return
        }
        // The lists are fields that outlive the view, so clearing them stops a second
        // onViewCreated call, such as after the view is rebuilt, from appending a duplicate
        // series.
        dataList.clear()
        dcrList.clear()
        socList.clear()
        voltageList.clear()
        currentList.clear()

        //电池容量保持率
        totalReportDTO.capacityRetentionRate!!.forEachIndexed { index, value ->
            val incomeBean = IncomeBean()
            // Values are paired with testTime by position, so each series needs no more entries
            // than testTime has. A longer series throws on this index, and a null series fails at
            // the !! above.
            incomeBean.tradeDate = testTime[index]
            incomeBean.value = value
            dataList.add(incomeBean)
        }
        lineChartManager = LineChartManager(view.findViewById(R.id.lcCapacityRetentionRate))
        // Only the tail is charted. With 10 points and takeLastCount 7, entries 3 to 9 are drawn;
        // with 4 points, all 4 are drawn.
        lineChartManager?.showLineChart(
            dataList.takeLast(takeLastCount),
            "\u7535\u6c60\u5bb9\u91cf\u4fdd\u6301\u7387",
            ContextCompat.getColor(requireContext(), R.color.test_chart_1)
        )

        // DCR
        totalReportDTO.dcImpedance!!.forEachIndexed { index, value ->
            val incomeBean = IncomeBean()
            incomeBean.tradeDate = testTime[index]
            // Impedance values are converted because IncomeBean.value takes a Double here.
            incomeBean.value = value.toDouble()
            dcrList.add(incomeBean)
        }
        dcrChartManager = LineChartManager(view.findViewById(R.id.lcDCR))
        dcrChartManager?.showLineChart(
            dcrList.takeLast(takeLastCount),
            "DCR",
            ContextCompat.getColor(requireContext(), R.color.test_chart_2)
        )

        //SOC
        totalReportDTO.soc!!.forEachIndexed { index, value ->
            val incomeBean = IncomeBean()
            incomeBean.tradeDate = testTime[index]
            // A null SOC reading is plotted as 0.0 so the point keeps its place against testTime
            // instead of shifting the later dates.
            if (value == null) {
                incomeBean.value = 0.0
            } else {
                incomeBean.value = value
            }

            socList.add(incomeBean)
        }

        socChartManager = LineChartManager(view.findViewById(R.id.lcSOC))
        socChartManager?.showLineChart(
            socList.takeLast(takeLastCount),
            "SOC",
            ContextCompat.getColor(requireContext(), R.color.test_chart_3)
        )

        //电压精度
        totalReportDTO.bmsVoltageAccuracy!!.forEachIndexed { index, value ->
            val incomeBean = IncomeBean()
            incomeBean.tradeDate = testTime[index]
            incomeBean.value = value
            voltageList.add(incomeBean)
        }

        voltageChartManager = LineChartManager(view.findViewById(R.id.lcVoltage))
        voltageChartManager?.showLineChart(
            voltageList.takeLast(takeLastCount),
            "\u7535\u538b\u7cbe\u5ea6",
            ContextCompat.getColor(requireContext(), R.color.test_chart_4)
        )

        //电流精度
        totalReportDTO.bmsCurrentAccuracy!!.forEachIndexed { index, value ->
            val incomeBean = IncomeBean()
            incomeBean.tradeDate = testTime[index]
            incomeBean.value = value
            currentList.add(incomeBean)
        }

        currentChartManager = LineChartManager(view.findViewById(R.id.lcCurrent))
        currentChartManager?.showLineChart(
            currentList.takeLast(takeLastCount),
            "\u7535\u6d41\u7cbe\u5ea6",
            ContextCompat.getColor(requireContext(), R.color.test_chart_5)
        )

    }

    /**
     * Each icon opens its series full-screen. The host must be a VehicleReportActivity or the cast
     * throws ClassCastException, and requireView needs the view to exist when this runs.
     */
    override fun initListener() {
        super.initListener()
        // The complete list goes to the activity, not the takeLastCount tail, and summaryType is
        // passed through unchanged.
        requireView().findViewById<ImageView>(R.id.imvCapacityRetentionRate).setOnClickListener {
            (activity as VehicleReportActivity).changeToHscreen(
                getString(R.string.lable_capacity_retention_rate),
                R.color.text_blue,
                dataList,
                summaryType
            )
        }
        requireView().findViewById<ImageView>(R.id.imvDcr).setOnClickListener {
            (activity as VehicleReportActivity).changeToHscreen(
                getString(R.string.lable_dcr),
                R.color.text_green_4,
                dcrList,
                summaryType
            )
        }

        requireView().findViewById<ImageView>(R.id.imvSOC).setOnClickListener {
            (activity as VehicleReportActivity).changeToHscreen(
                getString(R.string.lable_soc_accuracy),
                R.color.text_green_4,
                socList,
                summaryType
            )
        }

        requireView().findViewById<ImageView>(R.id.imvVoltage).setOnClickListener {
            (activity as VehicleReportActivity).changeToHscreen(
                getString(R.string.lable_voltage_accuracy),
                R.color.text_blue,
                voltageList,
                summaryType
            )
        }

        // If onViewCreated took the no-data branch, these lists are still empty when clicked, so
        // the activity receives an empty series.
        requireView().findViewById<ImageView>(R.id.imvCurrent).setOnClickListener {
            (activity as VehicleReportActivity).changeToHscreen(
                getString(R.string.lable_current_accuracy),
                R.color.text_green_4,
                currentList,
                summaryType
            )
        }

    }
}
