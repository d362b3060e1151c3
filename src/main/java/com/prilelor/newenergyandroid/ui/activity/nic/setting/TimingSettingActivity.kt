/*
 * Lets the user set up scheduled charging for the pile passed in the intent: start time,
 * repetition (once, every day or chosen weekdays), charge strategy (plain, by energy or by hours),
 * the car and an on/off switch. initBefore reads the pile, initView builds the two option grids,
 * and dataObserver fills the form whenever pileDetailLiveData emits. The selections live in shared
 * fields (chargeStrategy, chargePower, chargeTime, timingTimes, appointmentCycleText), which
 * toStartAppointment reads when saving. Saving sends an AppointmentRO to the server when online,
 * or a Bluetooth command otherwise. A Bluetooth success leads to uploadAppointment, and a
 * successful server reply closes the screen.
 */
package com.prilelor.newenergyandroid.ui.activity.nic.setting

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.carlt.networklibs.utils.NetworkUtils
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.ble.HexUtils
import com.prilelor.newenergyandroid.ble.NicBleManager
import com.prilelor.newenergyandroid.databinding.ActivityTimingSettingBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.toEditable
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.AppointmentRO
import com.prilelor.newenergyandroid.model.MyCar
import com.prilelor.newenergyandroid.model.PersonalPileDetail
import com.prilelor.newenergyandroid.model.PersonalPileRsp
import com.prilelor.newenergyandroid.model.PowerType
import com.prilelor.newenergyandroid.theme.ParentTheme
import com.prilelor.newenergyandroid.theme.base.AppTheme
import com.prilelor.newenergyandroid.theme.base.ThemeManager
import com.prilelor.newenergyandroid.ui.adapter.ChoiceMoneyAdapter
import com.prilelor.newenergyandroid.ui.base.BaseThemeActivity
import com.prilelor.newenergyandroid.ui.dialog.BleLoadingDialogHelper
import com.prilelor.newenergyandroid.ui.dialog.ChoiceCarDialog
import com.prilelor.newenergyandroid.ui.dialog.TimingCycleDialog
import com.prilelor.newenergyandroid.ui.dialog.TimingWeeksDialog
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.ui.viewmodel.TimingSettingViewModel
import com.prilelor.newenergyandroid.utils.FastClickUtils
import com.prilelor.newenergyandroid.utils.MMKVHelper
import com.prilelor.newenergyandroid.utils.ShadowDrawable
import com.prilelor.newenergyandroid.utils.Timestamp
import com.prilelor.newenergyandroid.utils.Utils
import com.zhan.ktwing.ext.dp2px
import com.zhan.mvvm.annotation.BindViewModel
import java.util.Calendar
import java.util.Date

/**
 * 充电桩充电预约设置界面
 */
class TimingSettingActivity : BaseThemeActivity<ActivityTimingSettingBinding>() {

    /**
     * Never assigned in this class; it must be set through the BindViewModel annotation before
     * initView, dataObserver or onResume touch it.
     */
    @BindViewModel
    lateinit var timingViewModel: TimingSettingViewModel
    /**
     * Reassigned from ThemeManager in syncTheme, initView and updateChoiceCar; every dialog
     * receives it, so it must be set before any dialog opens.
     */
    lateinit var myAppTheme: ParentTheme
    /**
     * Pile read from the "BUNDLE_NIC_DEVICE_MAIN" extra; null when the extra is absent.
     */
    private var nicPile: PersonalPileDetail? = null
    /**
     * deviceCode, deviceId and pileCode come from nicPile through toString, so a null pile leaves
     * each of them as the text "null" rather than unset.
     */
    private lateinit var deviceCode: String
    private lateinit var pileCode: String
    /**
     * A value of -1 sends the save down the Bluetooth branch even when the network is available.
     */
    private var pileStatus = 0
    private lateinit var deviceId: String
    /**
     * Top-level strategy grid; its positions 0, 1 and 2 map to chargeStrategy 0, 3 and 1.
     */
    private lateinit var chargeMode: ChoiceMoneyAdapter
    /**
     * Sub-option grid that shows either powerList or timeList, depending on the strategy.
     */
    private lateinit var chargeSubMode: ChoiceMoneyAdapter
    /**
     * Energy choices shown with the unit "度"; the sixth entry (index 5) opens the custom input
     * field.
     */
    private val powerList = arrayListOf("10", "20", "30", "40", "50", "自定义")
    /**
     * Hour choices shown with the unit "小时"; index 5 is again the custom entry.
     */
    private val timeList = arrayListOf("1", "2", "3", "4", "5", "自定义")
    /**
     * Strategy code sent unchanged to the server: 0 means no amount, 1 means by hours, 3 means by
     * energy. The Bluetooth branch translates it to a different code.
     */
    private var chargeStrategy = 0
    /**
     * Energy amount as text. It is empty only after the custom entry is picked and nothing has
     * been typed yet, and that blocks saving.
     */
    private var chargePower = "10"
    /**
     * Charge duration in hours as text; saving multiplies it by 60 to get minutes.
     */
    private var chargeTime = "1"
    /**
     * Repetition mode: 1 for once, 2 for every day, 3 for chosen weekdays.
     */
    private var timingTimes = 1
    /**
     * Comma-separated weekday numbers such as "1,3,5". Required when timingTimes is 3, and cleared
     * when the user picks once or every day.
     */
    private var appointmentCycleText: String? = null
    /**
     * Kept so that onActivityResult can dismiss the open car picker.
     */
    private var choiceCarDialog: ChoiceCarDialog? = null
    private var choiceCar: MyCar? = null
    /**
     * Car id returned through onActivityResult. The next carListLiveData emission selects that car
     * and then clears this field.
     */
    private var needUpdateCar = ""

    override fun syncTheme(appTheme: AppTheme) {
        myAppTheme = appTheme as ParentTheme
        commonSync(myAppTheme)
        binding.txvChoiceTimeLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChoiceTime.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChoiceTime.setHintTextColor(myAppTheme.activityHintTextColor(this))
        binding.txvRepeat.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvTimingTimes.setTextColor(myAppTheme.activityTextColor(this))

        binding.rvChargeModeLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvChargeStrategy.setTextColor(myAppTheme.activityTextColor(this))

        binding.txvCustomTitle.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtCustomInput.setTextColor(myAppTheme.activityTextColor(this))
        binding.edtCustomInput.setHintTextColor(myAppTheme.activityHintTextColor(this))

        binding.txvCarNoLab.setTextColor(myAppTheme.activityTextColor(this))
        binding.txvCarNo.setTextColor(myAppTheme.activitySubTextColor(this))
        binding.txvCarType.setTextColor(myAppTheme.activitySubTextColor(this))

        binding.swTimingLab.setTextColor(myAppTheme.activityTextColor(this))
    }

    override fun getStartTheme(): AppTheme {
        return ThemeManager.getInstance().currentTheme
    }

    override fun initBefore() {
        super.initBefore()
        // The typed getParcelableExtra overload exists only from API 33; older versions use the
        // deprecated untyped call.
        nicPile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BUNDLE_NIC_DEVICE_MAIN", PersonalPileDetail::class.java)
        } else {
            intent.getParcelableExtra("BUNDLE_NIC_DEVICE_MAIN")
        }
        deviceCode = nicPile?.deviceCode.toString()
        deviceId = nicPile?.deviceId.toString()
        pileCode = nicPile?.snCode.toString()
        pileStatus = nicPile?.pileStatus ?: 0
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_timing_charge
    }

    override fun initView() {
        super.initView()
        myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme

        // The bottom bar gets a drop shadow only under the theme with id 0.
        if (myAppTheme.id() == 0) {
            ShadowDrawable.setShadowDrawable(
                binding.llBottomLayout,
                myAppTheme.shadowDrawableBackgroundColor(this),
                0,
                myAppTheme.shadowDrawableColor(this),
                5.dp2px,
                0,
                (-6).dp2px
            )
        }

        binding.rvChargeMode.layoutManager = GridLayoutManager(this, 3)
        binding.rvChargeMode.addItemDecoration(SpaceItemDecoration(5.dp2px))
        chargeMode = ChoiceMoneyAdapter("", 0, 2)
        // Picking a strategy resets its amount to the first list entry, swaps the sub-list and its
        // unit, and hides the custom input.
        chargeMode.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    // Strategy 0 sends no amount: both chargePowerInt and chargeTimeInt become
                    // null when saving, so the stale chargePower and chargeTime values are
                    // harmless.
                    chargeStrategy = 0
                    binding.rvChargeSubMode.gone()
                    binding.txvChargeStrategy.gone()
                    binding.llCustomePower.gone()
                }
                1 -> {
                    chargeStrategy = 3
                    // Resetting to "10" discards any earlier custom value, so the field matches
                    // the first highlighted cell.
                    chargePower = powerList[0]
                    binding.rvChargeSubMode.visible()
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_power)
                    chargeSubMode.setNewInstance(powerList)
                    chargeSubMode.updateUnit("度", 0)
                    binding.llCustomePower.gone()
                }
                2 -> {
                    chargeStrategy = 1
                    chargeTime = timeList[0]
                    binding.rvChargeSubMode.visible()
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_time)
                    chargeSubMode.setNewInstance(timeList)
                    chargeSubMode.updateUnit("小时", 0)
                    binding.llCustomePower.gone()
                }
            }
            chargeMode.updateSelectMoney(position)
        }
        // The order of array_charge_mode must match the positions 0 to 2 handled in the click
        // listener above.
        chargeMode.setNewInstance(resources.getStringArray(R.array.array_charge_mode).toMutableList())
        binding.rvChargeMode.adapter = chargeMode

        binding.rvChargeSubMode.layoutManager = GridLayoutManager(this, 3)
        binding.rvChargeSubMode.addItemDecoration(SpaceItemDecoration(5.dp2px))
        chargeSubMode = ChoiceMoneyAdapter("度", 0, 3)
        chargeSubMode.setOnItemClickListener { _, _, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            chargeSubMode.updateSelectMoney(position)
            // Reads the adapter's current list, so the same position means energy or hours
            // depending on which list was last set.
            val value = chargeSubMode.data[position]
            if (value == "自定义") {
                when (chargeStrategy) {
                    1 -> {
                        binding.txvCustomTitle.text = getString(R.string.label_custom_time)
                        // Emptying the value blocks saving until the user types a number into the
                        // custom field.
                        chargeTime = ""
                    }
                    3 -> {
                        binding.txvCustomTitle.text = getString(R.string.label_custom_ele)
                        chargePower = ""
                    }
                }
                // Clearing the field fires afterTextChanged with empty text. That call returns
                // early, so the value just emptied stays empty.
                binding.edtCustomInput.text = "".toEditable()
                binding.llCustomePower.visible()
            } else {
                when (chargeStrategy) {
                    1 -> {
                        chargeTime = value
                    }
                    3 -> {
                        chargePower = value
                    }
                }
                // Same here: the watcher ignores the empty text, so the preset value chosen just
                // above is kept.
                binding.edtCustomInput.text = "".toEditable()
                binding.llCustomePower.gone()
            }
        }
        binding.rvChargeSubMode.adapter = chargeSubMode

        // For PT_3 piles the repeat row is hidden, so the user can't change timingTimes away from
        // its default or loaded value.
        if (nicPile != null && nicPile!!.powerType == PowerType.PT_3.value) {
            binding.rlRepeat.gone()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.edtCustomInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // Empty input, or input that Utils.isAllZeros accepts, is ignored and the previous
                // value is kept.
                if (TextUtils.isEmpty(text) || Utils.isAllZeros(text)) {
                    return
                }
                // A leading zero is stripped, so "05" becomes "5". Setting the text fires this
                // watcher again, and that second call stores "5" through the else branch.
                if (text.isNotEmpty() && text.startsWith("0")) {
                    val replaceFirstChar = text.replaceRange(0, 1, "")
                    binding.edtCustomInput.text = replaceFirstChar.toEditable()
                    binding.edtCustomInput.setSelection(replaceFirstChar.length)
                } else {
                    when (chargeStrategy) {
                        1 -> {
                            // Durations are capped at 24 hours, so typing "30" rewrites the field
                            // to "24". The rewrite re-enters the watcher, which stores "24" again.
                            if (text.toDouble() > 24) {
                                binding.edtCustomInput.text = "24".toEditable()
                                chargeTime = "24"
                            } else {
                                chargeTime = text
                            }
                        }
                        3 -> {
                            // Energy is capped at 1000 in the same way.
                            if (text.toDouble() > 1000) {
                                binding.edtCustomInput.text = "1000".toEditable()
                                chargePower = "1000"
                            } else {
                                chargePower = text
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.rlCarNoBg.setOnSingleClickListener {
            showChoiceMyCar()
        }

        binding.txvSaveSetting.setOnSingleClickListener {
            toStartAppointment()
        }

        binding.txvChoiceTime.setOnSingleClickListener {
            showChoiceTimeDialog()
        }

        binding.txvTimingTimes.setOnSingleClickListener {
            showChoiceTimingTimes()
        }
    }

    /**
     * Reading deviceId here throws unless initBefore has already assigned it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTimingDialogTips()

        // Only when offline is the form seeded here. The cached MMKV appointment takes priority,
        // then the intent's pile, and both go through the same pileDetailLiveData observer used
        // for server data.
        if (!NetworkUtils.isAvailable()) {
            val appointment = MMKVHelper.getAppointment(deviceId)
            if (appointment != null) {
                // Positional arguments; their order must follow the PersonalPileRsp constructor
                // exactly.
                val personalPileRsp = PersonalPileRsp(
                    appointment.appointmentChargingCapacity,
                    appointment.appointmentChargingTime, appointment.appointmentTime,
                    appointment.appointmentCycleTime, appointment.appointmentCycle,
                    appointment.carBrand, appointment.carId,
                    appointment.chargeStrategy, "", "",
                    deviceCode, deviceId, "", 0,
                    appointment.addOrCancel, 0,
                    pileStatus, appointment.plateNumber, null,
                    "", null, appointment.toType, appointment.deviceAttach, null
                )
                timingViewModel.pileDetailLiveData.value = personalPileRsp
            } else {
                if (nicPile != null) {
                    val personalPileRsp = PersonalPileRsp(
                        nicPile?.appointmentChargingCapacity,
                        nicPile?.appointmentChargingTime, nicPile?.appointmentTime ?: 0,
                        nicPile?.appointmentCycleTime, nicPile?.appointmentCycle,
                        nicPile?.carBrand, nicPile?.carId,
                        nicPile?.chargeStrategy ?: 0, "", "",
                        deviceCode, deviceId, "", 0,
                        nicPile?.isAppointmentCharge ?: 0, 0,
                        pileStatus, nicPile?.plateNumber, null,
                        "", null, nicPile?.toType ?: 0, nicPile?.deviceAttach, null
                    )
                    timingViewModel.pileDetailLiveData.value = personalPileRsp
                }
            }
        }
    }

    /**
     * Reloads the car list on every resume, which is also how a car id returned from
     * onActivityResult gets resolved.
     */
    override fun onResume() {
        super.onResume()
        if (::deviceCode.isInitialized) {
            timingViewModel.myCarList(deviceCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun showTitleBottomLine(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timing_setting
    }

    override fun dataObserver() {
        super.dataObserver()
        timingViewModel.carListLiveData.observe(this) {
            // A pending car id from onActivityResult wins: if the list contains that id, the car
            // is selected and the pending id is cleared.
            if (needUpdateCar.isNotEmpty()) {
                it.forEach { car ->
                    if (car.id == needUpdateCar) {
                        needUpdateCar = ""
                        choiceCar = car
                        updateChoiceCar()
                        return@observe
                    }
                }
            }
            // An existing selection is kept; only when nothing is selected does the label show the
            // choose-car placeholder.
            if (choiceCar != null) {
                return@observe
            }
            binding.txvCarNo.text = getString(R.string.label_choice_car)
            binding.txvCarType.visibility = View.GONE
        }

        // The server reply always hides the loading dialog, but the screen closes only on success.
        timingViewModel.appointmentLiveData.observe(this) {
            BleLoadingDialogHelper.dismissKProgressHUDDialog()
            if (it.isSuccess) {
                showToast(R.string.toast_setting_success)
                finish()
            }
        }

        // A successful Bluetooth write is followed by uploadAppointment to sync the server.
        // Offline, the spinner is closed first, since no server reply will dismiss it.
        timingViewModel.bleTimingSetLiveData.observe(this) {
            if (it) {
                if (!NetworkUtils.isAvailable()) {
                    BleLoadingDialogHelper.dismissKProgressHUDDialog()
                }
                uploadAppointment()
            } else {
                BleLoadingDialogHelper.dismissKProgressHUDDialog()
            }
        }

        timingViewModel.pileDetailLiveData.observe(this) {
            // No one-time instant and no cycle time means no appointment exists, so the form keeps
            // its defaults.
            if (it.appointmentTime == 0L && it.appointmentCycleTime == null) {
                return@observe
            }
            if (!it.appointmentCycle.isNullOrEmpty()) {
                // Only this exact string counts as every day; a list with all seven days in any
                // other order is shown as chosen weekdays.
                if (it.appointmentCycle == "1,2,3,4,5,6,7") {
                    binding.txvTimingTimes.text = "每天"
                    appointmentCycleText = it.appointmentCycle
                    timingTimes = 2
                } else {
                    binding.txvTimingTimes.text =
                        Utils.appointmentCycleTimeToText(it.appointmentCycle.toString())
                    appointmentCycleText = it.appointmentCycle
                    timingTimes = 3
                }
                binding.txvChoiceTime.text = it.appointmentCycleTime
            } else if (it.appointmentTime != 0L) {
                binding.txvChoiceTime.text = Timestamp.timeStamp2Date(it.appointmentTime, "HH:mm")
                binding.txvTimingTimes.text = "只一次"
                timingTimes = 1
            }
            chargeStrategy = it.chargeStrategy
            when (chargeStrategy) {
                1 -> {
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_time)
                    chargeMode.updateSelectMoney(2)
                    chargeSubMode.setNewInstance(timeList)
                    chargeSubMode.updateUnit("小时", 0)
                    binding.rvChargeSubMode.visible()
                    binding.txvCustomTitle.text = getString(R.string.label_custom_time)
                    // The stored duration is in minutes and uses integer division, so 90 gives "1"
                    // (the 1-hour cell) and 360 gives "6", which is not in the list and therefore
                    // opens the custom field.
                    val time = ((it.appointmentChargingTime ?: 0) / 60).toString()
                    chargeTime = time
                    var isCustomized = true
                    timeList.forEachIndexed { index, s ->
                        if (s == time) {
                            chargeSubMode.updateSelectMoney(index)
                            isCustomized = false
                        }
                    }
                    if (isCustomized) {
                        // Index 5 is the custom cell in both lists.
                        chargeSubMode.updateSelectMoney(5)
                        binding.edtCustomInput.text = time.toEditable()
                        binding.llCustomePower.visible()
                    }
                }
                3 -> {
                    binding.txvChargeStrategy.visible()
                    binding.txvChargeStrategy.text = getString(R.string.label_select_power)
                    chargeMode.updateSelectMoney(1)
                    chargeSubMode.setNewInstance(powerList)
                    chargeSubMode.updateUnit("度", 0)
                    binding.rvChargeSubMode.visible()
                    binding.txvCustomTitle.text = getString(R.string.label_custom_ele)
                    val power = it.appointmentChargingCapacity
                    // The amount is compared as text, so 25 matches no cell and shows up in the
                    // custom field.
                    chargePower = it.appointmentChargingCapacity.toString()
                    var isCustomized = true
                    powerList.forEachIndexed { index, s ->
                        if (s == power.toString()) {
                            chargeSubMode.updateSelectMoney(index)
                            isCustomized = false
                        }
                    }
                    if (isCustomized) {
                        chargeSubMode.updateSelectMoney(5)
                        binding.edtCustomInput.text = power.toString().toEditable()
                        binding.llCustomePower.visible()
                    }
                }
                0 -> {
                    chargeMode.updateSelectMoney(0)
                }
            }

            // The car is looked up in the loaded list. If the list is not loaded yet or lacks the
            // id, a placeholder MyCar is built from the stored plate and brand.
            if (it.carId != null) {
                val carList = timingViewModel.carListLiveData.value
                if (carList != null) {
                    if (carList.isNotEmpty()) {
                        carList.forEach { car ->
                            if (car.id == it.carId) {
                                choiceCar = car
                                updateChoiceCar()
                            }
                        }
                    }
                }
                if (choiceCar == null) {
                    choiceCar = MyCar(it.carId, it.plateNumber.toString(), "", it.carBrand, "", "0", 0, 2, 0, null, 0, "")
                    updateChoiceCar()
                }
            }

            binding.swTiming.isChecked = it.isAppointmentCharge == 1
        }
    }

    /**
     * Shown on every visit until the user taps the don't-show-again button, which stores the flag
     * in MMKV.
     */
    private fun showTimingDialogTips() {
        if (MMKVHelper.getTimingTips()) {
            return
        }
        val newDialog = MaterialDialog(this)
        newDialog.message(R.string.dialog_message_timing_tips)
        newDialog.negativeButton(R.string.not_again_tips, click = {
            MMKVHelper.setTimingTips(true)
        })
        newDialog.positiveButton(R.string.i_know, click = {
        })
        newDialog.show()
    }

    fun showChoiceTimeDialog() {
        // Presets the picker to the current time. This assumes Timestamp.currentTime starts with
        // hour and minute separated by ":".
        val current = Timestamp.currentTime().split(":")
        TimePickerDialog(this, { _, hourOfDay, minute ->
            binding.txvChoiceTime.text = "${String.format("%02d", hourOfDay)}:${
                String.format(
                    "%02d",
                    minute
                )
            }"
        }, current[0].toInt(), current[1].toInt(), true).show()
    }

    /**
     * Validates the form, then saves either through the server or through Bluetooth; the result
     * arrives through the LiveData observers.
     */
    fun toStartAppointment() {
        if (chargeStrategy == 3 && chargePower.isEmpty()) {
            showToast("请输入充电电量")
            return
        } else if (chargeStrategy == 1 && chargeTime.isEmpty()) {
            showToast("请输入充电时间")
            return
        }

        // The picked "HH:mm" text is sent for repeating schedules and set to null for the one-time
        // mode.
        var choiceTime: String? = binding.txvChoiceTime.text.toString()
        if (choiceTime.isNullOrEmpty()) {
            showToast("请选择时间")
            return
        }

        // Hours become minutes, so "3" gives 180.
        val chargeTimeInt = if (chargeStrategy == 1) {
            chargeTime.toInt() * 60
        } else null
        val chargePowerInt = if (chargeStrategy == 3) {
            chargePower.toInt()
        } else null

        var time = 0L
        var appointmentCycle: String? = null
        when (timingTimes) {
            1 -> {
                //指定时间
                val s = binding.txvChoiceTime.text.toString().split(":")
                time = Timestamp.getKnownTime(s[0].toInt(), s[1].toInt())
                // When the returned instant is not after now, it is moved forward by one calendar
                // day.
                if (time <= System.currentTimeMillis()) {
                    val instance = Calendar.getInstance()
                    instance.time = Date(time)
                    instance.add(Calendar.DATE, 1)
                    time = instance.timeInMillis
                }
                choiceTime = null
            }
            2 -> {
                //每天
                appointmentCycle = "1,2,3,4,5,6,7"
            }
            3 -> {
                //自定义
                appointmentCycle = appointmentCycleText
                // The chosen-weekdays mode can't be saved without at least one weekday selection.
                if (appointmentCycle == null) {
                    showToast("请选择星期")
                    return
                }
            }
            else -> {
                choiceTime = null
            }
        }
        val addOrCancel = if (binding.swTiming.isChecked) {
            1
        } else {
            0
        }

        // Server path only when online and the pile status is not -1; otherwise the command goes
        // over Bluetooth and needs a live connection.
        if (pileStatus != -1 && NetworkUtils.isAvailable()) {
            val appointmentRO = AppointmentRO(
                deviceId,
                deviceCode,
                chargePowerInt,
                chargeTimeInt,
                time,
                choiceTime,
                choiceCar?.brand,
                choiceCar?.id,
                chargeStrategy,
                choiceCar?.plateNumber,
                appointmentCycle,
                addOrCancel,
                toType = nicPile?.toType ?: 0, deviceAttach = nicPile?.deviceAttach
            )
            timingViewModel.chargeAppointment(appointmentRO)
            BleLoadingDialogHelper.showKProgressHUDDialog(this, "设置中")
        } else {
            val macAddress = nicPile?.macAddress
            if (macAddress == null || !NicBleManager.isConnected(deviceId, macAddress)) {
                showToast(R.string.toast_go_to_connect_ble)
                return
            }
            // Bluetooth timing code: "00" when the switch is off, "01" for once, and otherwise the
            // weekday list turned into bits by Utils.appointmentCycleTimeToBin and then into hex.
            val timingSetter = if (!binding.swTiming.isChecked) {
                "00"
            } else if (timingTimes == 1) {
                //指定时间
                "01"
            } else {
                HexUtils.bin2Hex(Utils.appointmentCycleTimeToBin(appointmentCycle.toString()))
            }
            val chargingStrategy: Int
            val value: Int
            // Bluetooth strategy codes differ from the app's: 0 becomes 2, 1 stays 1, and 3
            // becomes 0. The value is the minutes, the energy or 0.
            when (chargeStrategy) {
                0 -> {
                    chargingStrategy = 2
                    value = 0
                }
                1 -> {
                    chargingStrategy = 1
                    value = chargeTimeInt ?: 0
                }
                else -> {
                    chargingStrategy = 0
                    value = chargePower.toInt()
                }
            }

            if (nicPile!!.powerType == PowerType.PT_3.value) {
                val timingOpenClose = if (binding.swTiming.isChecked) {
                    1
                } else {
                    0
                }
                // PT_3 piles take the start as minutes from now, so a start 90 minutes away sends
                // 90.
                val minute = (time - System.currentTimeMillis()) / 60000 //距离预约时间的分钟数
                timingViewModel.toBleChargeAppointment2012(
                    pileCode,
                    timingOpenClose, chargingStrategy,
                    minute.toInt(), value
                )
            } else {
                // Other piles take the timing code plus the "HH:mm" label text.
                timingViewModel.toBleChargeAppointment(
                    pileCode,
                    timingSetter,
                    chargingStrategy,
                    binding.txvChoiceTime.text.toString(),
                    value
                )
            }

            // Closed by the bleTimingSetLiveData observer, or shows the timeout message if no
            // answer arrives.
            BleLoadingDialogHelper.showKProgressHUDDialog(
                this,
                "设置中",
                timeOutMsg = getString(R.string.toast_ble_time_out)
            )
        }
    }

    /**
     * Repeats the validation and request building of toStartAppointment after a Bluetooth success.
     * It differs from the online request only in the extra positional 1 passed to AppointmentRO.
     */
    private fun uploadAppointment() {
        if (chargeStrategy == 3 && chargePower.isEmpty()) {
            showToast("请输入充电电量")
            return
        } else if (chargeStrategy == 1 && chargeTime.isEmpty()) {
            showToast("请输入充电时间")
            return
        }

        var choiceTime: String? = binding.txvChoiceTime.text.toString()
        if (choiceTime.isNullOrEmpty()) {
            showToast("请选择时间")
            return
        }

        val chargeTimeInt = if (chargeStrategy == 1) {
            chargeTime.toInt() * 60
        } else null
        val chargePowerInt = if (chargeStrategy == 3) {
            chargePower.toInt()
        } else null

        var time = 0L
        var appointmentCycle: String? = null
        when (timingTimes) {
            1 -> {
                //指定时间
                val s = binding.txvChoiceTime.text.toString().split(":")
                time = Timestamp.getKnownTime(s[0].toInt(), s[1].toInt())
                if (time <= System.currentTimeMillis()) {
                    val instance = Calendar.getInstance()
                    instance.time = Date(time)
                    instance.add(Calendar.DATE, 1)
                    time = instance.timeInMillis
                }
                choiceTime = null
            }
            2 -> {
                //每天
                appointmentCycle = "1,2,3,4,5,6,7"
            }
            3 -> {
                //自定义
                appointmentCycle = appointmentCycleText
                if (appointmentCycle == null) {
                    showToast("请选择星期")
                    return
                }
            }
            else -> {
                choiceTime = null
            }
        }
        val addOrCancel = if (binding.swTiming.isChecked) {
            1
        } else {
            0
        }

        val appointmentRO = AppointmentRO(
            deviceId,
            deviceCode,
            chargePowerInt,
            chargeTimeInt,
            time,
            choiceTime,
            choiceCar?.brand,
            choiceCar?.id,
            chargeStrategy,
            choiceCar?.plateNumber,
            appointmentCycle,
            addOrCancel,
            1, toType = nicPile?.toType ?: 0, deviceAttach = nicPile?.deviceAttach
        )

        timingViewModel.chargeAppointment(appointmentRO)
    }

    /**
     * Options 1 and 2 apply at once. Option 3 changes nothing until the weekday dialog is
     * confirmed.
     */
    fun showChoiceTimingTimes() {
        val dialog = TimingCycleDialog(myAppTheme, timingTimes)
        dialog.setOnDialogListener(object : TimingCycleDialog.OnDialogListener {
            override fun onDialogClick(index: Int) {
                when (index) {
                    1 -> {
                        timingTimes = 1
                        binding.txvTimingTimes.text = "只一次"
                        appointmentCycleText = null
                    }
                    2 -> {
                        timingTimes = 2
                        binding.txvTimingTimes.text = "每天"
                        appointmentCycleText = null
                    }
                    3 -> {
                        showChoiceWeeks()
                    }
                }
            }
        })
        dialog.show(supportFragmentManager, "TimingCycleDialog")
    }

    private fun showChoiceWeeks() {
        // The current label is passed so the weekday dialog can preselect the days shown.
        val dialog =
            TimingWeeksDialog(myAppTheme, binding.txvTimingTimes.text.toString())
        dialog.setOnDialogListener(object : TimingWeeksDialog.OnDialogListener {
            override fun onDialogOk(weeksInt: ArrayList<Int>, weeksStr: String) {
                // Checked days [1, 3, 5] are stored as "1,3,5".
                appointmentCycleText = weeksInt.joinToString(",")
                binding.txvTimingTimes.text = weeksStr
                timingTimes = 3
            }

            override fun onDialogCancel() {
            }
        })
        dialog.show(supportFragmentManager, "TimingWeeksDialog")
    }

    fun showChoiceMyCar() {
        // Falls back to an empty list when cars have not loaded yet.
        choiceCarDialog = ChoiceCarDialog(timingViewModel.carListLiveData.value ?: emptyList(), myAppTheme, choiceCar)
        choiceCarDialog?.setOnDialogListener(object : ChoiceCarDialog.OnDialogListener {
            override fun onDialogDismiss(item: MyCar?) {
                choiceCar = item
                updateChoiceCar()
            }
        })
        choiceCarDialog?.show(supportFragmentManager, "ChoiceCarDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored unless the result carries a non-empty "BUNDLE_MY_CAR_ID".
        if (data == null || data.extras == null || data.extras?.getString("BUNDLE_MY_CAR_ID").isNullOrEmpty()) {
            return
        }

        // The car is not selected here; the reload in onResume resolves this id through the
        // carListLiveData observer.
        needUpdateCar = data.extras?.getString("BUNDLE_MY_CAR_ID").toString()
        choiceCarDialog?.dismiss()
    }

    private fun updateChoiceCar() {
        if (choiceCar != null) {
            binding.txvCarType.text = choiceCar?.brand ?: ""
            binding.txvCarNo.text = choiceCar?.plateNumber
            // The theme is re-read so the plate colour follows a theme change that happened while
            // the screen was open.
            myAppTheme = ThemeManager.getInstance().currentTheme as ParentTheme
            binding.txvCarNo.setTextColor(myAppTheme.activitySubTextColor(this))
            binding.txvCarType.visible()
        } else {
            // A gray placeholder marks that no car is chosen; saving then sends null brand, id and
            // plate.
            binding.txvCarNo.setTextColor(ContextCompat.getColor(this, R.color.text_gray_2))
            binding.txvCarNo.text = getString(R.string.label_choice_car)
            binding.txvCarType.gone()
        }
    }
}
