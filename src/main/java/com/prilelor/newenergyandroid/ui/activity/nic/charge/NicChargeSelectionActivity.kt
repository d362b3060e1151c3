/*
 * Builds the charge request for one personal pile from three chip lists: now or timed, charge
 * mode, and an energy or time preset with a custom entry. The taps write into shared fields:
 * isTiming, chargeStrategy, chargePower, chargeTime, timingTimes, appointmentCycleText and car.
 * initBefore reads the pile identity from the intent. onCreate then gives the view model snCode
 * and, when the pile is online, starts loading cars and polling the pile detail, and onDestroy
 * cancels that polling. toStartCharge reads the shared fields and takes one of three paths: an
 * appointment (timed), a Bluetooth start (offline) or an online order. The observers move on to
 * the charging screen or finish the screen on success.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.charge

import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.data.BleDevice
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityPersonalPileChargeSelectionBinding
import com.prilelor.newenergyandroid.databinding.DialogChoiceCarBinding
import com.prilelor.newenergyandroid.databinding.DialogChoiceWeeksBinding
import com.prilelor.newenergyandroid.databinding.DialogTimingTimesBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.ChargeRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.ui.adapter.CarChoiceAdapter
import com.prilelor.newenergyandroid.ui.adapter.ChoiceMoneyAdapter
import com.prilelor.newenergyandroid.ui.adapter.WeekAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.viewmodel.NicChargeSelectionViewModel
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.navigateNicBleChargingActivity
import com.prilelor.newenergyandroid.utils.navigateNicChargingActivity
import com.zhan.mvvm.annotation.BindViewModel
import java.util.Calendar
import java.util.Date

/**
 * Charge selection of a personal pile: charge mode (full / by energy / by time), now or timed
 * (once, daily, chosen weekdays), car; starts online (orderIndividualPile → NicChargingActivity),
 * over Bluetooth when offline (2003 → BleChargingActivity), or saves an appointment.
 */
class NicChargeSelectionActivity : BaseThemeActivity<ActivityPersonalPileChargeSelectionBinding>() {

    @BindViewModel
    lateinit var nicChargeSelectionViewModel: NicChargeSelectionViewModel

    /**
     * Set in initView and again whenever syncTheme delivers a theme. The car and week adapters are
     * built with it.
     */
    lateinit var myAppTheme: ParentTheme
    /**
     * Replaced by a fresh adapter each time the weekday dialog opens, so earlier ticks are not
     * shown again.
     */
    lateinit var weekAdapter: WeekAdapter

    /** 1 once, 2 every day, 3 the weekdays in appointmentCycleText. */
    var timingTimes = 1
    /**
     * Not set anywhere in this class. toAppointment reads it as the cycle when timingTimes is 3.
     */
    var appointmentCycleText: String? = null
    /**
     * Starts as the first car of the loaded list and is replaced when the user picks another in
     * the chooser.
     */
    var car: MyCar? = null

    private var deviceId = ""
    private var deviceCode = ""
    /**
     * Falls back to deviceCode when no BUNDLE_SN_CODE is given. It identifies the pile for the
     * view model, the Bluetooth start and the charging screens.
     */
    private var snCode = ""
    private var gunCode: String? = null
    private var deviceName: String? = null
    /**
     * Decides both the setup in onCreate and the start path in toStartCharge. Timed charging
     * ignores it.
     */
    private var offLine = false
    private var bleDevice: BleDevice? = null
    /**
     * The intent value (default 2) is overwritten by every pile detail update and passed on to
     * navigation and appointments.
     */
    private var toType = 2
    private var deviceAttach: String? = null

    /** 0 full, 3 by energy, 1 by time (the codes TimingSettingActivity uses). */
    private var chargeStrategy = 0
    /**
     * Kept as text. An empty string means the custom chip is selected and nothing is typed yet,
     * and toStartCharge refuses that case.
     */
    private var chargePower = "10"
    private var chargeTime = "1"
    private var isTiming = false
    private lateinit var chargeMode: ChoiceMoneyAdapter
    private lateinit var chargeSubMode: ChoiceMoneyAdapter
    private lateinit var selectionMode: ChoiceMoneyAdapter
    /**
     * The last entry is the custom chip, matched by value in the sub-mode click handler. The same
     * holds for timeList.
     */
    private val powerList = arrayListOf("10", "20", "30", "40", "50", "自定义")
    private val timeList = arrayListOf("1", "2", "3", "4", "5", "自定义")

    override fun getStartTheme(): AppTheme = ThemeManager.getInstance().currentTheme

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_pile_charge_selection

    override fun getToolbarTitleId(): Int = R.string.title_charge_selection

    override fun initBefore() {
        super.initBefore()
        offLine = intent.getBooleanExtra("BUNDLE_OFF_LINE", false)
        deviceId = intent.getStringExtra("BUNDLE_DEVICE_ID") ?: ""
        // The pile code extra wins over the device code extra, and an empty string remains when
        // neither is given.
        deviceCode = intent.getStringExtra("BUNDLE_PILE_CODE") ?: intent.getStringExtra("BUNDLE_DEVICE_CODE") ?: ""
        snCode = intent.getStringExtra("BUNDLE_SN_CODE") ?: deviceCode
        gunCode = intent.getStringExtra("BUNDLE_GUN_CODE")
        deviceName = intent.getStringExtra("BUNDLE_DEVICE_NAME")
        toType = intent.getIntExtra("BUNDLE_DEVICE_TO_TYPE", 2)
        deviceAttach = intent.getStringExtra("BUNDLE_DEVICE_DEVICE_ATTACH")
        // From API 33 the typed getParcelableExtra overload is used, and the untyped one below it.
        bleDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_BLE_DEVICE", BleDevice::class.java)
        } else {
            intent.getParcelableExtra("BUNDLE_BLE_DEVICE")
        }
    }

    override fun initView() {
        super.initView()
        // Read here as well because weekAdapter below needs a theme before any syncTheme call has
        // been seen in this method.
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
        weekAdapter = WeekAdapter(myAppTheme)
        binding.txvDeviceName.text = deviceName ?: deviceCode

        binding.rvSelectionMode.layoutManager = GridLayoutManager(this, 3)
        selectionMode = ChoiceMoneyAdapter("", 0, 2)
        selectionMode.setOnItemClickListener { _, _, position ->
            isTiming = position == 1
            selectionMode.updateSelectMoney(position)
            updateTimingUI()
        }
        selectionMode.setNewInstance(arrayListOf("立即充电", "定时充电"))
        binding.rvSelectionMode.adapter = selectionMode

        binding.rvChargeMode.layoutManager = GridLayoutManager(this, 3)
        chargeMode = ChoiceMoneyAdapter("", 0, 2)
        // Positions map to strategy codes as 0 → 0 (full), 1 → 3 (energy) and 2 → 1 (time).
        // Switching to a mode resets its value to the first preset, for example "10" kWh or "1"
        // hour, so an earlier custom value never carries over.
        chargeMode.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    chargeStrategy = 0
                    binding.rvChargeSubMode.gone()
                    binding.txvChargeStrategy.gone()
                }
                1 -> {
                    chargeStrategy = 3
                    chargePower = powerList[0]
                    binding.rvChargeSubMode.visible()
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_power)
                    chargeSubMode.setNewInstance(powerList)
                    chargeSubMode.updateUnit("度", 0)
                }
                2 -> {
                    chargeStrategy = 1
                    chargeTime = timeList[0]
                    binding.rvChargeSubMode.visible()
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_time)
                    chargeSubMode.setNewInstance(timeList)
                    chargeSubMode.updateUnit("小时", 0)
                }
            }
            // Closes the custom input on every mode change, including a switch back to full.
            binding.llCustomePower.gone()
            chargeMode.updateSelectMoney(position)
        }
        // The array order must match the positions handled above.
        chargeMode.setNewInstance(resources.getStringArray(R.array.array_charge_mode).toMutableList())
        binding.rvChargeMode.adapter = chargeMode

        binding.rvChargeSubMode.layoutManager = GridLayoutManager(this, 3)
        chargeSubMode = ChoiceMoneyAdapter("度", 0, 3)
        chargeSubMode.setOnItemClickListener { _, _, position ->
            chargeSubMode.updateSelectMoney(position)
            val value = chargeSubMode.data[position]
            // Choosing custom clears the field for the current strategy and the edit text. The
            // validation in toStartCharge then blocks starting until a value is typed.
            if (value == "自定义") {
                binding.txvCustomTitle.text =
                    getString(if (chargeStrategy == 1) R.string.label_custom_time else R.string.label_custom_ele)
                if (chargeStrategy == 1) chargeTime = "" else chargePower = ""
                // Setting the text also fires the TextWatcher with an empty string, which writes
                // the same empty value.
                binding.edtCustomInput.text = "".toEditable()
                binding.llCustomePower.visible()
            } else {
                if (chargeStrategy == 1) chargeTime = value else chargePower = value
                binding.llCustomePower.gone()
            }
        }
        binding.rvChargeSubMode.adapter = chargeSubMode
        binding.rvChargeSubMode.gone()
        binding.txvChargeStrategy.gone()
        binding.llCustomePower.gone()
        // The screen opens in charge-now mode with the full strategy and no sub-list.
        updateTimingUI()
    }

    private fun updateTimingUI() {
        if (isTiming) {
            binding.rlTiming.visible()
            binding.rlRepeat.visible()
            binding.lineTiming.visible()
            binding.txvStartCharge.text = "确认预约"
        } else {
            binding.rlTiming.gone()
            binding.rlRepeat.gone()
            binding.lineTiming.gone()
            binding.txvStartCharge.text = "开始充电"
        }
    }

    override fun initListener() {
        super.initListener()
        // Typed text goes to chargeTime when the strategy is 1, and otherwise to chargePower. In
        // full mode the input row is hidden, so that write has no effect on a request.
        binding.edtCustomInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                if (chargeStrategy == 1) chargeTime = text else chargePower = text
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The handlers are separate classes given this activity. The public show… and
        // toStartCharge methods have no caller inside this class.
        binding.rlCarNoBg.setOnClickListener(InitCarClickListener(binding.rlCarNoBg, this))
        binding.rlTiming.setOnClickListener(InitTimeClickListener(binding.rlTiming, this))
        binding.rlRepeat.setOnClickListener(InitTimingTimesClickListener(binding.rlRepeat, this))
        binding.txvStartCharge.setOnClickListener(InitStartChargeClickListener(binding.txvStartCharge, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets snCode before any charge call can use it.
        nicChargeSelectionViewModel.initSnCode(snCode)
        // Offline piles skip the car list and the status polling. The car row is hidden, so car
        // stays null and the Bluetooth path never reads it.
        if (offLine) {
            binding.rlCarNoBg.gone()
            binding.txvPileState.text = "蓝牙连接"
        } else {
            nicChargeSelectionViewModel.myCarList()
            nicChargeSelectionViewModel.loopGetPersonalPileDetail(deviceCode)
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the polling stops with the screen.
        nicChargeSelectionViewModel.cancleGetPersonalPileDetail()
        super.onDestroy()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each poll result refreshes deviceId, toType and deviceAttach, which later go into the
        // appointment and the charging screen's arguments.
        nicChargeSelectionViewModel.pileChargeSlectionLiveData.observe(this) {
            deviceId = it.deviceId
            toType = it.toType
            deviceAttach = it.deviceAttach
            binding.txvDeviceName.text = it.deviceName
            binding.txvPileVoltage.text = it.voltage
            binding.txvPileCurrent.text = it.current
            binding.txvPilePower.text = it.power ?: "-"
            binding.txvPileState.text = pileStateText(it.pileStatus)
        }
        nicChargeSelectionViewModel.pileStateLiveData.observe(this) {
            binding.txvPileState.text = pileStateText(it)
        }
        // A reloaded list keeps the user's pick and only fills car when none is chosen.
        nicChargeSelectionViewModel.carListLiveData.observe(this) { list ->
            if (car == null) car = list?.firstOrNull()
            showCar()
        }
        nicChargeSelectionViewModel.chargeLiveData.observe(this) {
            if (it.isSuccess) {
                navigateNicChargingActivity(this, deviceCode, it.data?.orderCode, snCode, toType, deviceAttach)
                finish()
            } else {
                showToast(it.message)
            }
        }
        nicChargeSelectionViewModel.chargeBleLiveData.observe(this) {
            // first is the success flag and second is the message. An empty message falls back to
            // a fixed failure text.
            if (it.first) {
                navigateNicBleChargingActivity(this, snCode, bleDevice, toType, deviceAttach, null, null, null, null)
                finish()
            } else {
                showToast(it.second.ifEmpty { "启动充电失败" })
            }
        }
        // Any emission counts as success, so the toast is shown and the screen closes.
        nicChargeSelectionViewModel.appointmentLiveData.observe(this) {
            showToast("预约成功")
            finish()
        }
    }

    /**
     * Codes 0, 1, 2 and -1 have labels, and any other code is shown as a fault.
     */
    private fun pileStateText(state: Int): String = when (state) {
        0 -> "空闲"
        1 -> "已插枪"
        2 -> "充电中"
        -1 -> "离线"
        else -> "故障"
    }

    private fun showCar() {
        binding.txvCarNo.text = car?.plateNumber ?: "请选择车辆"
        binding.txvCarType.text = car?.brand ?: ""
    }

    fun showChoiceMyCar() {
        val dialogBinding = DialogChoiceCarBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        dialogBinding.rvCarList.layoutManager = LinearLayoutManager(this)
        val adapter = CarChoiceAdapter(myAppTheme)
        // A chosen car is applied before the tap goes on to MyCarItemClickListener with the
        // dialog.
        adapter.setOnItemClickListener { _, view, position ->
            car = adapter.data[position]
            showCar()
            MyCarItemClickListener(view, dialog).onClick(view)
        }
        // Uses the last loaded car list. The current car, if any, is shown as selected.
        adapter.setNewInstance(nicChargeSelectionViewModel.carListLiveData.value)
        car?.id?.let { adapter.updateChoiceCarId(it) }
        dialogBinding.rvCarList.adapter = adapter
        dialogBinding.imvCloseDialog.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnAddCar.setOnClickListener(AddCarClickListener(dialogBinding.btnAddCar, this, dialog))
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    fun showChoiceTimeDialog() {
        // Takes the first two ":"-separated parts of Timestamp.currentTime() as hour and minute
        // for the picker's start.
        val current = Timestamp.currentTime().split(":")
        TimePickerDialog(this, { _, hourOfDay, minute ->
            binding.txvChoiceTime.text = String.format("%02d:%02d", hourOfDay, minute)
        }, current[0].toInt(), current[1].toInt(), true).show()
    }

    fun showChoiceTimingTimes() {
        val dialogBinding = DialogTimingTimesBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        dialogBinding.txvTimingOnce.setOnClickListener(OnceOptionClickListener(dialogBinding.txvTimingOnce, this, dialog))
        dialogBinding.txvTimingEveryday.setOnClickListener(DailyOptionClickListener(dialogBinding.txvTimingEveryday, this, dialog))
        dialogBinding.txvTimingCustom.setOnClickListener(WeeklyOptionClickListener(dialogBinding.txvTimingCustom, this, dialog))
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    fun showChoiceWeeks() {
        val dialogBinding = DialogChoiceWeeksBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        weekAdapter = WeekAdapter(myAppTheme)
        weekAdapter.setOnItemClickListener { _, _, position -> weekAdapter.updateChoiceWeek(position) }
        weekAdapter.setNewInstance(arrayListOf("周一", "周二", "周三", "周四", "周五", "周六", "周日"))
        dialogBinding.rvWeekList.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvWeekList.adapter = weekAdapter
        dialogBinding.imvCloseDialog.setOnClickListener(WeekOptionClickListener(dialogBinding.imvCloseDialog, dialog))
        dialogBinding.txvWeekChoice.setOnClickListener(ShowChoiceWeeksClickListener(dialogBinding.txvWeekChoice, this, dialog))
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    fun toStartCharge() {
        // Only emptiness is checked here. Strategy 0 needs no value.
        if (chargeStrategy == 3 && chargePower.isEmpty()) {
            showToast("请输入充电电量")
            return
        } else if (chargeStrategy == 1 && chargeTime.isEmpty()) {
            showToast("请输入充电时间")
            return
        }
        // Hours become minutes and energy is whole kWh, for example chargeTime "2" → 120 and
        // chargePower "30" → 30. The mode that is not selected stays null.
        val minutes = if (chargeStrategy == 1) chargeTime.toInt() * 60 else null
        val energy = if (chargeStrategy == 3) chargePower.toInt() else null
        // Timed charging always goes to an appointment, whether the pile is online or offline.
        if (isTiming) {
            toAppointment(minutes, energy)
            return
        }
        if (offLine) {
            // 2003 charge way: 0 by energy (kWh), 1 by time (minutes), 2 full.
            when (chargeStrategy) {
                3 -> nicChargeSelectionViewModel.startChargeBle(snCode, 0, energy ?: 0)
                1 -> nicChargeSelectionViewModel.startChargeBle(snCode, 1, minutes ?: 0)
                else -> nicChargeSelectionViewModel.startChargeBle(snCode, 2, 0)
            }
            return
        }
        // amount is the energy or the minutes, whichever is set, for example by time "3" → 180.0.
        // Full charge sends null. chargeWay passes the strategy code 0, 3 or 1 unchanged.
        nicChargeSelectionViewModel.startCharge(
            ChargeRO(
                amount = (energy ?: minutes)?.toDouble(),
                carId = car?.id,
                chargeWay = chargeStrategy,
                paymentMethodId = null,
                gunCode = gunCode,
                carrierId = null,
                pileCode = deviceCode
            )
        )
    }

    private fun toAppointment(minutes: Int?, energy: Int?) {
        // The text is empty until a time is picked in showChoiceTimeDialog.
        val choiceTime = binding.txvChoiceTime.text.toString()
        if (choiceTime.isEmpty()) {
            showToast("请选择时间")
            return
        }
        // Repeating cycles keep time at 0 and send the "HH:mm" text as cycleTime. A one-time
        // appointment sends a timestamp and no cycle text.
        var time = 0L
        var cycleTime: String? = choiceTime
        val cycle: String? = when (timingTimes) {
            // The picked hour and minute become a timestamp, and one that is not after now is
            // moved one day forward. For example, picking 07:30 at 18:00 yields tomorrow's 07:30.
            1 -> {
                val s = choiceTime.split(":")
                time = Timestamp.getKnownTime(s[0].toInt(), s[1].toInt())
                if (time <= System.currentTimeMillis()) {
                    val instance = Calendar.getInstance()
                    instance.time = Date(time)
                    instance.add(Calendar.DATE, 1)
                    time = instance.timeInMillis
                }
                cycleTime = null
                null
            }
            // Every day is sent as all seven day numbers.
            2 -> "1,2,3,4,5,6,7"
            else -> appointmentCycleText
        }
        // Weekday repetition needs a non-empty day list from appointmentCycleText, and the request
        // is not sent without it.
        if (timingTimes == 3 && cycle.isNullOrEmpty()) {
            showToast("请选择星期")
            return
        }
        nicChargeSelectionViewModel.chargeAppointment(
            AppointmentRO(
                deviceId = deviceId,
                deviceCode = deviceCode,
                appointmentChargingCapacity = energy,
                appointmentChargingTime = minutes,
                appointmentTime = time,
                appointmentCycleTime = cycleTime,
                carBrand = car?.brand,
                carId = car?.id,
                chargeStrategy = chargeStrategy,
                plateNumber = car?.plateNumber,
                appointmentCycle = cycle,
                addOrCancel = 1,
                toType = toType,
                deviceAttach = deviceAttach
            )
        )
    }
}
