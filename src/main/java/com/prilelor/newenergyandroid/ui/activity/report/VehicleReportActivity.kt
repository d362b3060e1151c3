/*
 * Shows a battery report for one of the user's vehicles, with a portrait report view and a
 * landscape full-screen chart. onCreate asks the view model for the VIN code list, and
 * dataObserver handles the result: an empty list shows the empty state, otherwise the first
 * vehicle becomes currentVinCode and its newest report is requested. When a report arrives, the
 * battery labels are filled in and a fresh ReportPagerAdapter with its tabs is built. Picking a
 * vehicle in the bottom-sheet dialog or through the item-selected callback sets currentVinCode
 * before requesting that vehicle's report, because the adapter reads currentVinCode with !!.
 * changeToHscreen and changeToVscreen switch between the two layouts, and back in landscape
 * returns to portrait.
 */
package com.prilelor.newenergyandroid.ui.activity.report

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityVehicleReportBinding
import com.prilelor.newenergyandroid.manager.LineChartManager
import com.prilelor.newenergyandroid.model.IncomeBean
import com.prilelor.newenergyandroid.model.TestReportNewRsp
import com.prilelor.newenergyandroid.model.VinCode
import com.prilelor.newenergyandroid.ui.activity.car.MyCarListActivity
import com.prilelor.newenergyandroid.ui.adapter.VinCodeAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.fragment.ReportHistoryFragment
import com.prilelor.newenergyandroid.ui.fragment.ReportNewestFragment
import com.prilelor.newenergyandroid.ui.fragment.ReportSummaryFragment
import com.prilelor.newenergyandroid.ui.viewmodel.VehicleReportViewModel
import com.prilelor.newenergyandroid.utils.TabLayoutHelper
import com.zhan.ktwing.ext.getDp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration
import kotlinx.android.synthetic.main.activity_vehicle_report.*

class VehicleReportActivity : BaseActivity<ActivityVehicleReportBinding>(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    // Set through the @BindViewModel annotation, not in this class; onCreate uses it at once, so
    // it must be set by then.
    @BindViewModel
    lateinit var vehicleReportViewModel: VehicleReportViewModel
    // Recreated each time the vehicle dialog opens, so it is only used inside
    // showVinCodeChoiceDialog.
    private lateinit var vinCodeAdapter: VinCodeAdapter
    // Set before every getNewReport call, because ReportPagerAdapter dereferences it with !! when
    // a report arrives.
    private var currentVinCode: VinCode? = null
    // Indexed with batteryType - 1 for types 1 to 8, so the array needs at least eight entries.
    private var batteryTypeArray = CustomApplication.inst.resources.getStringArray(R.array.batteryTypeArray)

    override fun getLayoutId() = R.layout.activity_vehicle_report

    override fun showTitleBottomLine() = false

    override fun getToolbarTitleId() = R.string.title_vehicle_report

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Battery labels stay blank until a report for the selected vehicle arrives.
        txvBatteryType.text = ""
        txvBatteryCapacity.text = ""
        txvBatteryVoltage.text = ""
        vehicleReportViewModel.carVinCodeList()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Only success is handled here; a failed list load leaves both the empty view and the
        // content view as they were. Success is assumed to carry non-null data.
        vehicleReportViewModel.vinCodeListLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                if (res.data!!.isEmpty()) {
                    showEmptyVinCode()
                } else {
                    showVinCodeContent(res.data!!)
                }
            }
        })
        vehicleReportViewModel.newReportLiveData.observe(this, { res ->
            if (res.isSuccess()) {
                val reportRsp = res.data!!
                reportRsp.newReportDetailDTO.basicInfoDTO?.let {
                    // Type 0x00 or 0xFF shows "other", types 1 to 8 map to array entries (type 3
                    // gives index 2), and any other value, such as 9, also falls back to "other".
                    if (it.batteryType == 0xFF || it.batteryType == 0x00) {
                        txvBatteryType.text = getString(R.string.lable_other_battery)
                    } else if (it.batteryType > 0 && it.batteryType < 9) {
                        txvBatteryType.text = batteryTypeArray[it.batteryType - 1]
                    } else {
                        txvBatteryType.text = getString(R.string.lable_other_battery)
                    }
                    txvBatteryCapacity.text = "${it.ratedCapacity}Ah"
                    txvBatteryVoltage.text = "${it.ratedVoltage}V"
                } ?: run {
                    txvBatteryType.text = ""
                    txvBatteryCapacity.text = ""
                    txvBatteryVoltage.text = ""
                }
                // FragmentPagerAdapter reuses fragments it finds in the fragment manager by tag,
                // so the old report's fragments are removed before the new adapter is attached;
                // otherwise the tabs would keep showing the previous report.
                vpReportPager.let {
                    ReportPagerAdapter(reportRsp, supportFragmentManager).apply {
                        clear(it)
                    }.also { adapter ->
                        it.adapter = adapter
                    }
                }
                // Tabs are bound again for each new adapter, taking their titles from
                // getPageTitle, and the indicator styling is applied again.
                tabReportTabs.setupWithViewPager(vpReportPager)
                TabLayoutHelper.Builder(tabReportTabs)
                    .setIndicatorColor(ContextCompat.getColor(this, R.color.text_yellow_4))
                    .setIndicatorHeight(4)
                    .setIndicatorWith(90)
                    .setNormalTextSize(13f)
                    .setSelectedTextSize(14f)
                    .setSelectedBold(true)
                    .setNormalTextColor(ContextCompat.getColor(this, R.color.text_black_1))
                    .setSelectedTextColor(ContextCompat.getColor(this, R.color.text_black_4))
                    .build()
            } else if (res.isFailure()) {
                // The failure message is assumed to be non-null.
                showToast(res.message!!)
            }
        })
    }

    override fun initListener() {
        super.initListener()
        txvToAddCar.setOnClickListener(this)
        // Restores the portrait layout from the chart view.
        imvChartSmall.setOnClickListener { changeToVscreen() }
        txvCurrentCar.setOnClickListener {
            showVinCodeChoiceDialog()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txvToAddCar -> {
                toAddCar()
            }
        }
    }

    // In landscape, back leaves the chart view instead of closing the screen.
    override fun onBackPressed() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeToVscreen()
            return
        }
        super.onBackPressed()
    }

    private fun showEmptyVinCode() {
        llReportEmpty.visibility = View.VISIBLE
        llReportContent.visibility = View.GONE
    }

    private fun showVinCodeContent(vinCodeList: List<VinCode>) {
        llReportEmpty.visibility = View.GONE
        llReportContent.visibility = View.VISIBLE
        // Only called with a non-empty list, so the first vehicle is the default selection.
        vinCodeList[0].let { vinCode ->
            txvCurrentCar.text = vinCode.plateNo
            txvCurrentVinCode.text = "VIN码：${vinCode.vinCode}"
        }
        currentVinCode = vinCodeList[0]
        currentVinCode?.let {
            vehicleReportViewModel.getNewReport(it)
        }
    }

    private fun toAddCar() {
        startActivity(Intent(this, MyCarListActivity::class.java))
        // This screen is finished, so after adding a car it has to be reopened to reload the
        // vehicle list.
        finish()
    }

    // Builds a new dialog and adapter each time it opens. The adapter gets the current plate text
    // and the list from the latest vinCodeListLiveData value.
    private fun showVinCodeChoiceDialog() {
        val view = View.inflate(this, R.layout.dialog_car_vincode, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        view.findViewById<RecyclerView>(R.id.rvVinCode).apply {
            addItemDecoration(
                LinearMarginDecoration(
                    10.getDp2px(), 8.getDp2px(), 10.getDp2px(), 8.getDp2px(),
                    RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@VehicleReportActivity)
            vinCodeAdapter = VinCodeAdapter(txvCurrentCar.text.toString())
            // Selecting a row switches currentVinCode, requests that vehicle's report and closes
            // the dialog; the observer then rebuilds the pager.
            vinCodeAdapter.setOnItemClickListener { _, _, position ->
                val vinCode = vinCodeAdapter.data[position]
                currentVinCode = vinCode
                vehicleReportViewModel.getNewReport(vinCode)
                dialog.dismiss()
            }
            adapter = vinCodeAdapter
        }
        vinCodeAdapter.setNewInstance(
            vehicleReportViewModel.vinCodeListLiveData.value?.data?.toMutableList()
        )
        view.findViewById<ImageView>(R.id.imvCloseDialog).apply {
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Switches to landscape, shows the chart container, hides the status bar and draws the chart.
    // lineColor is a color resource id resolved through ContextCompat. summaryType 0 plots every
    // point; any other value plots only the last five, so 12 points give entries 8 to 12.
    @SuppressLint("SourceLockedOrientationActivity")
    fun changeToHscreen(title: String, lineColor: Int, dataList: ArrayList<IncomeBean>, summaryType: Int) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        llHContent.visibility = View.VISIBLE
        llVContent.visibility = View.GONE

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
        txvChartTitle.text = title
        val chartHelper = LineChartManager(lineChart)
        when (summaryType) {
            0 -> chartHelper.showLineChart(dataList, title, ContextCompat.getColor(this, lineColor), true)
            else -> chartHelper.showLineChart(dataList.takeLast(5), title, ContextCompat.getColor(this, lineColor), true)
        }
    }

    // Reverses changeToHscreen: portrait orientation, portrait content visible, system bars shown
    // again.
    @SuppressLint("SourceLockedOrientationActivity")
    fun changeToVscreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        llHContent.visibility = View.GONE
        llVContent.visibility = View.VISIBLE
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    // Holds four fragments: two summary pages built from the same totalReportDTO, the newest
    // report and the history list. Only the visible page is resumed, because of
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
    inner class ReportPagerAdapter(
        testReportNewRsp: TestReportNewRsp, fragmentManager: FragmentManager,
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val tabsTitle = CustomApplication.inst.resources.getStringArray(R.array.reportTabs)
        private val fragments: ArrayList<Fragment> = ArrayList()

        init {
            fragments.add(ReportSummaryFragment.newInstance(testReportNewRsp.totalReportDTO))
            fragments.add(ReportSummaryFragment.newInstance(testReportNewRsp.totalReportDTO))
            fragments.add(ReportNewestFragment.newInstance(testReportNewRsp.newReportDetailDTO))
            // Needs currentVinCode to be set, which every report request path does first.
            fragments.add(
                ReportHistoryFragment.newInstance(
                    currentVinCode!!, testReportNewRsp.historyReportDTOList
                )
            )
        }

        override fun getItem(position: Int) = fragments[position]

        /**
         * The count comes from the tab titles, while getItem indexes fragments, so reportTabs and
         * the fragment list must be the same length.
         */
        override fun getCount(): Int = tabsTitle.size

        override fun getPageTitle(position: Int): CharSequence? {
            return tabsTitle[position]
        }

        /**
         * 刷新ViewPager与Fragment
         */
        fun clear(container: ViewGroup) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager?.beginTransaction()
            }
            for (i in fragments.indices) {
                // The default getItemId returns the position, so the tags are built from ids 0 to
                // 3.
                val itemId = getItemId(i)
                val name = makeFragmentName(container.id, itemId)
                val fragment = mFragmentManager!!.findFragmentByTag(name)
                if (fragment != null) {
                    mCurTransaction!!.remove(fragment)
                }
            }
            mCurTransaction!!.commitNowAllowingStateLoss()
        }

        /**
         * Starts as null on each new adapter, so clear always opens its own transaction.
         */
        private var mCurTransaction: FragmentTransaction? = null
        private var mFragmentManager: FragmentManager? = fragmentManager

        /**
         * Uses the same tag format FragmentPagerAdapter uses for its fragments, so
         * findFragmentByTag finds the pages the previous adapter added.
         */
        private fun makeFragmentName(viewId: Int, id: Long): String {
            return "android:switcher:$viewId:$id"
        }

    }

    // The position indexes the loaded VIN list, and the !! requires that the list has already been
    // loaded. The selected vehicle becomes current before its report is requested.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        vehicleReportViewModel.vinCodeListLiveData.value!!.data?.let {
            currentVinCode = it[position]
            vehicleReportViewModel.getNewReport(it[position])
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
