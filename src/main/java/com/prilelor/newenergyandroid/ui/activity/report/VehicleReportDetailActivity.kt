/*
 * Shows a vehicle test report: a header of vehicle and battery details plus a list of test items.
 * onCreate sets up the test list with a divider, a vertical layout and an adapter, then fills it
 * with five placeholder rows. dataObserver subscribes to the view model's report detail LiveData.
 * Each emission writes the basic info fields into text views and replaces the whole list with the
 * report's test items. Both paths share the adapter field, so onCreate must assign it before any
 * report value is delivered.
 */
package com.prilelor.newenergyandroid.ui.activity.report

import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityVehicleReportDetailBinding
import com.prilelor.newenergyandroid.model.TestInfoDTO
import com.prilelor.newenergyandroid.ui.adapter.TestInfoAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.viewmodel.VehicleReportDetailViewModel
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel

import io.cabriole.decorator.LinearDividerDecoration

class VehicleReportDetailActivity : BaseActivity<ActivityVehicleReportDetailBinding>() {
    private var fromReport = false
    private var orderCode: String? = null

    @BindViewModel
    lateinit var vehicleReportDetailViewModel: VehicleReportDetailViewModel

    /**
     * Labels for model classification codes 1 to 8, looked up at code minus one. They are read
     * from the application's resources when the activity is constructed, so the array must hold at
     * least eight entries.
     */
    private var modelClassArray = CustomApplication.inst.resources.getStringArray(
        R.array.modelClassArray
    )
    private var batteryTypeArray = CustomApplication.inst.resources.getStringArray(
        R.array.batteryTypeArray
    )
    private lateinit var testInfoAdapter: TestInfoAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_vehicle_report_detail
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_car_report
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fromReport) {
            updateToolbarTitle(R.string.title_vehicle_report)
        }
        // init VIEW
        val rvTestInfo = findViewById<RecyclerView>(R.id.rvTestInfo)
        // The divider is 1 dp converted to pixels, drawn between vertical items in the
        // bg_blue_light_2 colour.
        rvTestInfo.addItemDecoration(LinearDividerDecoration.create(color = ContextCompat.getColor(rvTestInfo.context, R.color.bg_blue_light_2),
            size = 1.dp2px, orientation = RecyclerView.VERTICAL))
        rvTestInfo.layoutManager = LinearLayoutManager(this)
        testInfoAdapter = TestInfoAdapter()
        rvTestInfo.adapter = testInfoAdapter
        // Placeholder rows shown until a report arrives: one with second argument 1 and four
        // copies of the same row with second argument 2.
        val testInfoDTO1 = TestInfoDTO("1-2V", 1, "2-3", "电池", "常规检测")
        val testInfoDTO2 = TestInfoDTO("1-2V", 2, "2-3", "其他", "常规检测")
        testInfoAdapter.addData(testInfoDTO1)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)
        testInfoAdapter.addData(testInfoDTO2)
    }

    override fun initData() {
        super.initData()
    }

    override fun dataObserver() {
        super.dataObserver()
        vehicleReportDetailViewModel.reportDetailLiveData.observe(this) { rsp ->
            val data = rsp!!
            val txvCreateTime = findViewById<TextView>(R.id.txvCreateTime)
            txvCreateTime.text = data.basicInfoDTO.createTime
            val txvVinCode = findViewById<TextView>(R.id.txvVinCode)
            txvVinCode.text = data.basicInfoDTO.vinCode
            val txvOrderNo = findViewById<TextView>(R.id.txvOrderNo)
            txvOrderNo.text = data.basicInfoDTO.orderCode
            val txvCarBand = findViewById<TextView>(R.id.txvCarBand)
            txvCarBand.text = data.basicInfoDTO.carBrand
            val txvCarLince = findViewById<TextView>(R.id.txvCarLince)
            txvCarLince.text = data.basicInfoDTO.plateNumber
            // Codes outside 1..8 leave the car type text unchanged; for example, code 3 shows
            // modelClassArray[2].
            if (data.basicInfoDTO.modelClassification >= 1 && data.basicInfoDTO.modelClassification <= 8) {
                val txvCarType = findViewById<TextView>(R.id.txvCarType)
                txvCarType.text = modelClassArray[data.basicInfoDTO.modelClassification - 1]
            }
            run {
                // Both 0x00 and 0xff fall back to the other-battery label. Codes 1..8 index the
                // battery type array at code minus one, so 4 shows batteryTypeArray[3], and any
                // other value also gets the other-battery label.
                if (data.basicInfoDTO.batteryType == (0xff) || data.basicInfoDTO.batteryType == (0x00)) {
                    val txvBatteryType = findViewById<TextView>(R.id.txvBatteryType)
                    txvBatteryType.text = getString(R.string.lable_other_battery)
                } else {
                    if (data.basicInfoDTO.batteryType > 0 && data.basicInfoDTO.batteryType < 9) {
                        val txvBatteryType = findViewById<TextView>(R.id.txvBatteryType)
                        txvBatteryType.text =
                            batteryTypeArray[data.basicInfoDTO.batteryType - 1]
                    } else {
                        val txvBatteryType = findViewById<TextView>(R.id.txvBatteryType)
                        txvBatteryType.text = getString(R.string.lable_other_battery)
                    }
                }
            }
            val txvBatteryModel = findViewById<TextView>(R.id.txvBatteryModel)
            txvBatteryModel.text = data.basicInfoDTO.batteryModel
            val txvRatedCapacity = findViewById<TextView>(R.id.txvRatedCapacity)
            // Units are appended to the raw numbers; for example, a capacity of 60 shows as 60Ah.
            txvRatedCapacity.text = data.basicInfoDTO.ratedCapacity.toString() + "Ah"
            val txvRatedVoltage = findViewById<TextView>(R.id.txvRatedVoltage)
            txvRatedVoltage.text = data.basicInfoDTO.ratedVoltage.toString() + "V"
            // Replaces every row, including the five placeholders, with a mutable copy of the
            // report's test items.
            testInfoAdapter.setNewInstance(data.testInfoDTOList.toMutableList())
        }
    }
}
