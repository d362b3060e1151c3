/*
 * Lets the user edit a charging pile's list of time-of-use periods and send it either to the
 * server or to the pile over Bluetooth. On create it requests the pile's basic settings. The
 * result fills isShare, pileStatus, isOpen and oldTimeList, and loadDefaultData then shows the
 * switch state and the rows. Rows form a chain in which each new row starts at the previous row's
 * end time, and only the last row's end can be edited, until it reaches "23:59". Submitting checks
 * the chain and then calls chargePeriodSet when online, or toBleTimeInterval when pileStatus is -1
 * or the network is down; a successful Bluetooth write is also posted to the server when online.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityDeviceTimeIntervalBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setBackgroundColorEx
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.setTextColorEx
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.ChargePeriodRO
import com.prilelor.newenergyandroid.model.TimeInterval
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.TimeIntervalAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.TimeSlotDialog
import com.prilelor.newenergyandroid.ui.viewmodel.DeviceTimeIntervalViewModel
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import io.cabriole.decorator.LinearMarginDecoration

/**
 * Screen for one device, given by the BUNDLE_DEVICE_ID extra; on a successful save it returns the
 * switch state to its caller.
 */
class DeviceTimeIntervalActivity : BaseThemeActivity<ActivityDeviceTimeIntervalBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_device_time_interval
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_time_interval
    }

    /**
     * Used from onCreate onward, so it must already be bound when onCreate runs.
     */
    @BindViewModel()
    lateinit var timeIntervalViewModel: DeviceTimeIntervalViewModel
    private lateinit var timeIntervalAdapter: TimeIntervalAdapter
    private lateinit var deviceId: String
    /**
     * Set from the basic settings when isShare == 1; while true, submit shows a toast and sends
     * nothing.
     */
    var isShare = false
    lateinit var myAppTheme: ParentTheme
    /**
     * Picker labels in periodType order: the picked index plus one is stored, so these four
     * entries map to types 1 to 4.
     */
    private val intervalListData = arrayListOf(
        "尖时段",
        "峰时段",
        "平时段",
        "谷时段"
    )
    /**
     * Whether the switch starts checked and the rows start visible.
     */
    private var isOpen = false
    /**
     * Set to -1 when the settings request fails, which sends any later submit down the Bluetooth
     * path.
     */
    private var pileStatus = 0
    /**
     * Rows to show first; while it is still null, loadDefaultData leaves the adapter as it is.
     */
    private var oldTimeList: ArrayList<TimeInterval>? = null

    /**
     * Theme id 0 uses the theme's stroke background for the add button; id 1 uses a transparent
     * fill with a 1-width stroke; any other id leaves that background unchanged.
     */
    override fun syncTheme(appTheme: AppTheme) {
        // Every theme passed here must be a ParentTheme, or the cast throws.
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.swTimeLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvDelRow.setBackgroundColorEx(myAppTheme.buttonDelBackground(this))
        binding.txvDelRow.setTextColorEx(myAppTheme.buttonDelTextColor(this))
        when (myAppTheme.id()) {
            0 -> {
                binding.txvAddRow.setBackgroundColorEx(myAppTheme.buttonStrokeBackground(this))
            }
            1 -> {
                binding.txvAddRow.delegate.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorTransparent)
                )
                binding.txvAddRow.delegate.setStrokeColor(
                    ContextCompat.getColor(this, R.color.text_pile_slow)
                )
                binding.txvAddRow.delegate.setStrokeWidth(1)
            }
        }
        binding.txvAddRow.setTextColorEx(myAppTheme.buttonStrokeTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().getCurrentTheme()
    }

    override fun initBefore() {
        super.initBefore()
        // Without the extra, deviceId is an empty string, which is then used for every request and
        // for the cache lookup.
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
    }

    override fun initView() {
        super.initView()
        // Also assigned here, not only in syncTheme, so the picker and the dialog that read it
        // have a value.
        myAppTheme =
            ThemeManager.getInstance().getCurrentTheme() as ParentTheme

        binding.rvTimeInterval.layoutManager = LinearLayoutManager(this)
        binding.rvTimeInterval.addItemDecoration(
            LinearMarginDecoration(
                topMargin = 4.dp2px,
                bottomMargin = 4.dp2px,
                orientation = RecyclerView.VERTICAL
            )
        )
        timeIntervalAdapter = TimeIntervalAdapter()
        binding.rvTimeInterval.adapter = timeIntervalAdapter
        // The name opens the type picker for any row, but the time value opens only for the last
        // row, so earlier end times stay fixed once a later row starts from them.
        timeIntervalAdapter.addChildClickViewIds(R.id.txvTimeName, R.id.txvTimeValue)
        timeIntervalAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.txvTimeName -> {
                    choiceIntervalName(position)
                }
                R.id.txvTimeValue -> {
                    if (timeIntervalAdapter.data.size - 1 == position) {
                        showSelectTimeDialog(position)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This loading dialog is dismissed in the basicSettingLiveData observer.
        showKProgressHUDDialog(null)
        timeIntervalViewModel.personalPileBasicSetting(deviceId)
    }

    /**
     * When offline and a cached ChargePeriodRO exists, the cache replaces the list from the
     * request: addOrCancel 0 gives no rows, and any other value gives the cached list.
     */
    private fun loadDefaultData() {
        val chargePeriodRO = MMKVHelper.getChargePeriod(deviceId)
        if (!NetworkUtils.isAvailable() && chargePeriodRO != null) {
            oldTimeList = if (chargePeriodRO.addOrCancel == 0) {
                arrayListOf()
            } else {
                chargePeriodRO.chargingPeriodTypeList as ArrayList<TimeInterval>
            }
        }
        if (isOpen) {
            binding.llActionBar.visible()
            binding.rvTimeInterval.visible()
            binding.swTime.isChecked = true
        } else {
            binding.swTime.isChecked = false
            binding.rvTimeInterval.gone()
        }
        // A null list leaves the adapter's current rows in place.
        oldTimeList?.let { timeIntervalAdapter.setNewInstance(it) }
    }

    /**
     * options1 runs from 0 to 3, so picking the third label stores periodType 3; the whole list is
     * then redrawn.
     */
    private fun choiceIntervalName(position: Int) {
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            timeIntervalAdapter.data[position].periodType = options1 + 1
            timeIntervalAdapter.notifyDataSetChanged()
        }.setContentTextSize(16) //设置滚轮文字大小
            .setLineSpacingMultiplier(2.5f) //行间距
            .setCancelColor(myAppTheme.activitySubTextColor(this))
            .setSubmitColor(myAppTheme.activityOkTextColor(this))
            .setTextColorCenter(myAppTheme.activityTitleTextColor(this))
            .build<String>()
        // These ids come from the picker library's own layout and get the skin1 drawables whatever
        // the current theme is.
        pvOptions.findViewById<RelativeLayout>(R.id.rv_topbar)
            .setBackgroundResource(R.drawable.skin1_picker_title_corner)
        pvOptions.findViewById<LinearLayout>(R.id.optionspicker)
            .setBackgroundResource(R.drawable.skin1_picker_bg_corner)
        pvOptions.setPicker(intervalListData.toMutableList())
        pvOptions.show()
    }

    /**
     * Builds one start entry for the dialog: ("00:00","00:00") for a single row, otherwise "00:00"
     * to the last row's beginTime. For example, with rows 00:00–08:00 and 08:00–?, it passes
     * ("00:00","08:00") and a null endTime.
     */
    private fun showSelectTimeDialog(position: Int) {
        var startTimeList = arrayListOf<TimeInterval>()
        val endTime: String?
        if (timeIntervalAdapter.data.size == 1) {
            startTimeList.add(TimeInterval("00:00", "00:00"))
            endTime = timeIntervalAdapter.data[0].endTime
        } else {
            endTime = timeIntervalAdapter.data[timeIntervalAdapter.data.size - 1].endTime
            val lastIndex = timeIntervalAdapter.data.size - 1
            startTimeList.add(TimeInterval("00:00", timeIntervalAdapter.data[lastIndex].beginTime))
        }
        val timeSlotDialog = TimeSlotDialog(
            0,
            startTimeList,
            endTime,
            null,
            if (myAppTheme.id() == 1) R.layout.skin1_dialog_time_slot
            else R.layout.dialog_time_slot
        )
        timeSlotDialog.setOnDialogListener(object : TimeSlotDialog.OnDialogListener {
            override fun onDialogCancel() {

            }
            // Only the single-time callback is handled; the picked time becomes the row's end.
            override fun onDialogClick(time: String?) {
                // position is always the last row, because the click handler opens this dialog
                // only for that row.
                timeIntervalAdapter.data[position].endTime = time
                timeIntervalAdapter.notifyDataSetChanged()
            }

            override fun onDialogClick(startTime: String?, endTime: String?) {

            }
        })
        timeSlotDialog.show(supportFragmentManager, "TimeSlotDialog")

    }

    override fun initListener() {
        super.initListener()
        binding.txvDelRow.setOnSingleClickListener {
            delTimeRow()
        }
        binding.txvAddRow.setOnSingleClickListener {
            addTimeRow()
        }

        // Turning the switch on with no rows adds a first row starting at 00:00. Turning it off
        // only hides the list, and the rows are kept, but a submit with the switch off sends none
        // of them.
        binding.swTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rvTimeInterval.visible()
                binding.llActionBar.visible()
                if (timeIntervalAdapter.data.size == 0) {
                    addTimeRow()
                }
            } else {
                binding.rvTimeInterval.gone()
                binding.llActionBar.gone()
            }
        }
        binding.txvSubmit.setOnSingleClickListener {
            // Shared piles cannot submit periods.
            if (isShare) {
                showToast(R.string.toast_cannot_open_time_interval_share)
                return@setOnSingleClickListener
            } else {
                toSubmit()
            }
        }
    }

    /**
     * 分时设置数据监听
     */
    override fun dataObserver() {
        super.dataObserver()

        // Result of the server save. On success it returns the switch state under
        // BUNDLE_BLE_TIME_INTERVAL_IS_OPEN and finishes; both branches close the Bluetooth loading
        // dialog.
        timeIntervalViewModel.chargePeriodLiveData.observe(this) {
            if (it.isSuccess()) {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showToast(R.string.toast_setting_success)
                val intent = Intent()
                intent.putExtra("BUNDLE_BLE_TIME_INTERVAL_IS_OPEN", binding.swTime.isChecked)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
                showToast("设置失败")
            }
        }
        // After a successful Bluetooth write while online, the same state is posted to the server,
        // and the loading dialog stays until chargePeriodLiveData answers. Offline, the dialog
        // just closes, with no result and no finish.
        timeIntervalViewModel.bleIntervalSetLiveData.observe(this) {
            if (it) {//成功
                if (NetworkUtils.isAvailable()) {
                    if (binding.swTime.isChecked) {
                        val chargingPeriodTypeList = timeIntervalAdapter.data
                        val chargePeriodRO =
                            ChargePeriodRO(deviceId, 1, chargingPeriodTypeList, 1)
                        timeIntervalViewModel.chargePeriodSet(chargePeriodRO)
                    } else {
                        val chargingPeriodTypeList = emptyList<TimeInterval>()
                        val chargePeriodRO = ChargePeriodRO(deviceId, 0, chargingPeriodTypeList, 1)
                        timeIntervalViewModel.chargePeriodSet(chargePeriodRO)
                    }
                } else {
                    BleLoadingDialogHelper.dismissKProgressHUDDialog()
                }
            } else {
                //失败
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
            }
        }
        // isOpen needs a non-null dataSetList, which also implies data is non-null, plus
        // hasSetSuccess other than 0. For example, hasSetSuccess 0 leaves the switch off even when
        // a list exists. On failure, pileStatus is set to -1.
        timeIntervalViewModel.basicSettingLiveData.observe(this) {
            dismissKProgressHUDDialog()
            if (it.isSuccess()) {
                val data = it.data
                isShare = data?.isShare == 1
                pileStatus = data?.pileStatus ?: 0
                isOpen = (data == null || data.hasSetSuccess != 0) && data?.dataSetList != null
                oldTimeList = data?.dataSetList ?: arrayListOf()
            } else {
                isShare = false
                pileStatus = -1
                isOpen = false
                oldTimeList = arrayListOf()
            }
            loadDefaultData()
        }
    }

    /**
     * When on, the checks run in order: no rows, last end missing, last end not "23:59", fewer
     * than two rows. A single row 00:00–23:59 passes the first three and fails the count check.
     */
    fun toSubmit() {
        if (binding.swTime.isChecked) {
            val chargingPeriodTypeList = timeIntervalAdapter.data

            if (chargingPeriodTypeList.isEmpty()) {
                showToast("分段时间不能为空")
                return
            }
            if (chargingPeriodTypeList[chargingPeriodTypeList.size - 1].endTime == null) {
                showToast("请填写结束时间")
                return
            }
            if (chargingPeriodTypeList[chargingPeriodTypeList.size - 1].endTime != "23:59") {
                showToast("分段时间不满24小时")
                return
            }
            if (chargingPeriodTypeList.size < 2) {
                showToast("至少添加两个时间段")
                return
            }
            // Goes to Bluetooth when the settings request failed or the network is down; without a
            // connection to this device it only shows a toast.
            if (pileStatus == -1 || !NetworkUtils.isAvailable()){
                //离线蓝牙下发
                if (NicBleManager.isConnected(deviceId, NicBleManager.mac)) {
                    timeIntervalViewModel.toBleTimeInterval(NicBleManager.pileCode, true, chargingPeriodTypeList)
                    // The timeout grows with the rows for protocolType 3, as 10 plus 5 per row, so
                    // 4 rows give 30; other protocols use a flat 10.
                    val showTime = if (NicBleManager.bleBasicParam.protocolType == 3) {
                        10 + chargingPeriodTypeList.size * 5
                    } else {
                        10
                    }
                    BleLoadingDialogHelper.showKProgressHUDDialog(this,"设置中", showTime, getString(
                        R.string.toast_ble_time_out))
                } else {
                    showToast(R.string.toast_go_to_connect_ble)
                }
            } else {
                // Uses the three-argument constructor, unlike the four-argument one used after a
                // Bluetooth write.
                val chargePeriodRO = ChargePeriodRO(deviceId, 1, chargingPeriodTypeList)
                timeIntervalViewModel.chargePeriodSet(chargePeriodRO)
            }
        } else {
            // Switch off uses the same routing, sending false with an empty list over Bluetooth or
            // ChargePeriodRO(deviceId, 0) to the server.
            if (pileStatus == -1 || !NetworkUtils.isAvailable()){
                if (NicBleManager.isConnected(deviceId, NicBleManager.mac)) {
                    timeIntervalViewModel.toBleTimeInterval(NicBleManager.pileCode, false, mutableListOf())
                    BleLoadingDialogHelper.showKProgressHUDDialog(this,"设置中", 10, getString(
                        R.string.toast_ble_time_out))
                } else {
                    showToast(R.string.toast_go_to_connect_ble)
                }
            } else {
                val chargePeriodRO = ChargePeriodRO(deviceId, 0)
                timeIntervalViewModel.chargePeriodSet(chargePeriodRO)
            }
        }

    }

    /**
     * Removes only the last row, so the remaining rows still chain from 00:00; nothing happens on
     * an empty list.
     */
    fun delTimeRow() {
        if (timeIntervalAdapter.data.isEmpty()) return
        timeIntervalAdapter.removeAt(timeIntervalAdapter.data.size - 1)
    }

    /**
     * The first row starts at "00:00" with no end. Each later row needs the last end to be set and
     * not "23:59", and starts at that end, so a last end of "12:00" adds TimeInterval("12:00").
     */
    fun addTimeRow() {

        if (timeIntervalAdapter.data.isEmpty()) {
            val timeInterval = TimeInterval("00:00")
            timeIntervalAdapter.addData(timeInterval)
            return
        }
        val lastIndex = timeIntervalAdapter.data.size - 1
        if (timeIntervalAdapter.data[lastIndex].endTime == null) {
            showToast("请先填写结束时间")
            return
        } else if (timeIntervalAdapter.data[lastIndex].endTime == "23:59") {
            showToast("分段时间已满24小时")
            return
        } else {
            // The null case was handled above, so this let always adds the row.
            timeIntervalAdapter.data[lastIndex].endTime?.let {
                timeIntervalAdapter.addData(TimeInterval(it))
            }
        }
    }

}
